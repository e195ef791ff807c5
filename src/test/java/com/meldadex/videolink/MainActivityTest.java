/*
 * Drives MainActivity's record and stop buttons under Robolectric. It inspects the static
 * MediaRecorder through reflection, along with the static virtual display and the presentation
 * field. Record must start a surface-sourced recording into record.mp4 under the app's RecordFile
 * directory while PresentationMain shows on the virtual display. Stop must release all three and
 * restore the tip. Recording again without stopping must tear down the previous set first.
 */
package com.meldadex.videolink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.display.DisplayManager;
import android.media.MediaRecorder;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void recordShowsThePresentationOnAVirtualDisplayAndStopReleasesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.recordStatusTip_tv);
        String output = new File(activity.getExternalFilesDir("RecordFile"), "record.mp4").getAbsolutePath();
        // Two rounds check that stop leaves nothing behind that would block a second record.
        for (int round = 0; round < 2; round++) {
            activity.findViewById(R.id.record).performClick();
            // Re-read every round, since record installs a new recorder in the static field; the
            // shadow exposes that recorder's state and settings.
            ShadowMediaRecorder recorder = shadowOf(ReflectionHelpers.<MediaRecorder>getStaticField(MainActivity.class, "mediaRecorder"));
            assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
            assertEquals(output, recorder.getOutputPath());
            assertEquals(MediaRecorder.VideoSource.SURFACE, recorder.getVideoSource());
            assertEquals(1600, recorder.getVideoWidth());
            Display display = MainActivity.virtualDisplay.getDisplay();
            assertEquals("Cluster-App-VD", display.getName());
            assertEquals(1080, display.getHeight());
            assertTrue(activity.presentation.isShowing());
            assertEquals(display, activity.presentation.getDisplay());
            // android.R.id.content is the presentation's content frame; its first child is the
            // root that PresentationMain inflated.
            ViewGroup shown = activity.presentation.findViewById(android.R.id.content);
            assertTrue(shown.getChildAt(0) instanceof LinearLayout);
            assertEquals("正在录屏", status.getText().toString());

            activity.findViewById(R.id.stopRecord).performClick();
            assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
            assertEquals("点击按钮RECORD开始录屏", status.getText().toString());
            // Stop clears both fields and releases the virtual display, so DisplayManager no
            // longer knows its id.
            assertNull(activity.presentation);
            assertNull(MainActivity.virtualDisplay);
            assertNull(activity.getSystemService(DisplayManager.class).getDisplay(display.getDisplayId()));
        }
    }

    @Test
    public void stopBeforeRecordKeepsTheTipAndRecordAgainReleasesTheRunningRecording() {
        // Clears the static recorder, which outlives activities, so the first stop runs with no
        // recording whatever an earlier test left behind.
        ReflectionHelpers.setStaticField(MainActivity.class, "mediaRecorder", null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Stop with nothing recording must leave the idle tip in place and not fail.
        activity.findViewById(R.id.stopRecord).performClick();
        assertEquals("点击按钮RECORD开始录屏", ((TextView) activity.findViewById(R.id.recordStatusTip_tv)).getText().toString());

        activity.findViewById(R.id.record).performClick();
        MediaRecorder first = ReflectionHelpers.getStaticField(MainActivity.class, "mediaRecorder");
        Display firstDisplay = MainActivity.virtualDisplay.getDisplay();
        PresentationMain firstPresentation = activity.presentation;
        // Record while already recording: the first recorder is released, its display removed and
        // its presentation dismissed, while a new set starts.
        activity.findViewById(R.id.record).performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).getState());
        assertNull(activity.getSystemService(DisplayManager.class).getDisplay(firstDisplay.getDisplayId()));
        assertFalse(firstPresentation.isShowing());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING,
                shadowOf(ReflectionHelpers.<MediaRecorder>getStaticField(MainActivity.class, "mediaRecorder")).getState());
        assertTrue(activity.presentation.isShowing());
    }
}
