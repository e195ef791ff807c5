/*
 * Resolves the app's launcher entries through the package manager and starts each one as Android
 * would. It then gathers every visible, non-empty text from the activity's window and from any
 * showing dialogs. Finally it checks that exactly two entries exist and what each one shows.
 */
package com.meldadex.videolink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts each launcher activity of the manifest through its launcher intent, as Android does, and
 * prints what its screen shows. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherActivitiesStartWithTheirLayouts() throws Exception {
        // setPackage keeps the query to this application's own manifest entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        Map<String, List<String>> screens = new HashMap<>();
        for (ResolveInfo entry : entries) {
            // Copies the launcher intent and pins it to one entry, so the activity sees the same
            // action and category that a launcher sends.
            Intent intent = new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            // asSubclass fails fast if a manifest name is not an Activity.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            List<String> texts = new ArrayList<>();
            collectTexts(activity.getWindow().getDecorView(), texts);
            // The shown-dialog list keeps dialogs created earlier in the test, dismissed ones
            // included, so only those still showing are read.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    collectTexts(dialog.getWindow().getDecorView(), texts);
                }
            }
            System.out.println("== " + entry.activityInfo.name + "\n" + String.join("\n", texts));
            screens.put(entry.activityInfo.name, texts);
        }
        assertEquals(2, screens.size());
        List<String> connect = screens.get("com.meldadex.videolink.ui.ConnectActivity");
        // containsAll, so other texts from the screen or its dialog may appear alongside these, in
        // any order.
        assertTrue(String.valueOf(connect), connect.containsAll(List.of("蓝牙", "热点", "投屏", "不同意", "同意")));
        List<String> recorder = screens.get("com.meldadex.videolink.MainActivity");
        // Exact list in depth-first view order, so any added, removed or reordered visible text
        // breaks it.
        assertEquals(List.of("RECORD", "STOP", "点击按钮RECORD开始录屏"), recorder);
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden texts are
        // skipped, and empty texts are skipped too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
