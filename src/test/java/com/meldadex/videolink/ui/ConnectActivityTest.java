/*
 * Builds a fresh ConnectActivity for each test and clicks its three connection rows and its bottom
 * text, checking row contents, the intents queued on the shadow activity and the toasts shown.
 * Starts are read with getNextStartedActivity, which pops one queued intent, so null means the
 * click started nothing.
 */
package com.meldadex.videolink.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.videolink.R;
import com.meldadex.videolink.ui.widget.ItemConnectSelect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnectActivityTest {

    private final ConnectActivity activity = Robolectric.buildActivity(ConnectActivity.class).setup().get();

    @Test
    public void rowsShowTheirIconAndTextAndOnlyMirroringHidesItsArrow() {
        assertRow(R.id.connect_select_bluetooth, "蓝牙", View.VISIBLE);
        assertRow(R.id.connect_select_hotspot, "热点", View.VISIBLE);
        // INVISIBLE, not GONE: the mirroring arrow is hidden but keeps its space, while the other
        // two rows show theirs.
        assertRow(R.id.connect_select_mirroring, "投屏", View.INVISIBLE);
    }

    private void assertRow(int id, String text, int arrowVisibility) {
        ItemConnectSelect row = activity.findViewById(id);
        assertEquals(text, ((TextView) row.findViewById(R.id.item_connect_select_text)).getText().toString());
        // Only checks that some background drawable is set on the icon, not which one.
        assertNotNull(row.findViewById(R.id.item_connect_select_icon).getBackground());
        assertEquals(arrowVisibility, ((ImageView) row.findViewById(R.id.item_connect_select_send)).getVisibility());
    }

    @Test
    public void bluetoothRowOpensBluetoothSettings() {
        activity.findViewById(R.id.connect_select_bluetooth).performClick();
        // Only the action is checked; no component is required.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void hotspotRowStartsTetherSettings() {
        activity.findViewById(R.id.connect_select_hotspot).performClick();
        assertEquals(new ComponentName("com.android.settings", "com.android.settings.Settings$TetherSettingsActivity"),
                shadowOf(activity).getNextStartedActivity().getComponent());

        // From here Robolectric makes startActivity throw for intents that nothing resolves; the
        // tether component is not registered, so the second click must absorb that failure and
        // start nothing.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.connect_select_hotspot).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void mirroringRowToastsItsTwoMessagesInTurn() {
        // The three clicks show the row alternating between two messages, returning to the first
        // on the third click.
        View mirroring = activity.findViewById(R.id.connect_select_mirroring);
        mirroring.performClick();
        assertEquals("对呀，设备端还没有连上呢", ShadowToast.getTextOfLatestToast());
        mirroring.performClick();
        assertEquals("请在车载端连接手机", ShadowToast.getTextOfLatestToast());
        mirroring.performClick();
        assertEquals("对呀，设备端还没有连上呢", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bottomTextOpensTheFilingSiteOnlyWhenABrowserResolves() {
        ShadowActivity shadow = shadowOf(activity);
        View bottomText = activity.findViewById(R.id.connect_bottom_text);
        // With no activity resolving the filing-site link, the click starts nothing.
        bottomText.performClick();
        assertNull(shadow.getNextStartedActivity());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/"));
        // Registers a made-up browser for that exact view intent, so the second click finds a
        // resolver and queues the start.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        bottomText.performClick();
        Intent started = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://beian.miit.gov.cn/", started.getDataString());
    }
}
