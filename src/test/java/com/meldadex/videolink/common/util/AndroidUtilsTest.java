/*
 * Checks AndroidUtils' dip and px conversions against a fixed screen density, rounding to the
 * nearest integer.
 */
package com.meldadex.videolink.common.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {

    @Test
    public void dipAndPxConvertWithRoundingAtTheScreenDensity() {
        Context context = RuntimeEnvironment.getApplication();
        // At 2.75, 10×2.75=27.5 gives 28 and 9.8×2.75=26.95 gives 27, so results round rather than
        // truncate; 28/2.75≈10.18 gives 10, and 30/2.75≈10.91 gives 11.
        context.getResources().getDisplayMetrics().density = 2.75f;
        assertEquals(28, AndroidUtils.INSTANCE.dip2px(context, 10f));
        assertEquals(27, AndroidUtils.INSTANCE.dip2px(context, 9.8f));
        assertEquals(10, AndroidUtils.INSTANCE.px2dip(context, 28f));
        assertEquals(11, AndroidUtils.INSTANCE.px2dip(context, 30f));
    }
}
