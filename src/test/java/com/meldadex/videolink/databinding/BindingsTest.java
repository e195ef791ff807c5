/*
 * Inflates four generated view bindings straight from the application's inflater, with no
 * activity, and checks that a named view in each is a direct child of its layout's root.
 */
package com.meldadex.videolink.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void layoutsThatNoScreenOpensInflateWithEveryNamedView() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // bind() throws for a missing view, and each field is read through its own layout's root.
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        // Parent equality fails if the named view sits deeper in the tree than the root's own
        // children.
        assertEquals(main.getRoot(), main.recordStatusTipTv.getParent());
        PlayerControllerLayoutBinding controller = PlayerControllerLayoutBinding.inflate(inflater);
        assertEquals(controller.getRoot(), controller.videoListView.getParent());
        VideoListItemBinding item = VideoListItemBinding.inflate(inflater);
        assertEquals(item.getRoot(), item.nameVideoListItem.getParent());
        VlcPlayerLayoutBinding player = VlcPlayerLayoutBinding.inflate(inflater);
        assertEquals(player.getRoot(), player.vlcSurface.getParent());
    }
}
