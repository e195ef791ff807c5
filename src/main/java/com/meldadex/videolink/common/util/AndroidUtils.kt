/*
 * Provides window helpers that switch an activity into full-screen immersive mode and convert
 * between dp and px using the display density. immersionFull sets up the window once, and
 * immersionFullOnResume hides the navigation bar again on later resumes.
 */
package com.meldadex.videolink.common.util

import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object AndroidUtils {
    fun immersionFull(window: Window) {
        hideSystemBars(window)
        useSpecialScreen(window)
        @Suppress("DEPRECATION")
        hideSystemUI(window)
    }

    /**
     * Uses the legacy decor-view flags: content lays out behind the bars and stays stable, and
     * with IMMERSIVE_STICKY a swipe shows the bars briefly before they auto-hide.
     */
    @Suppress("DEPRECATION")
    private fun hideSystemUI(window: Window) {
        val decorView = window.decorView
        val uiOptions = (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
        decorView.systemUiVisibility = uiOptions
    }

    private fun hideSystemBars(window: Window) {
        // Passing false lets content draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).apply {
            hide(WindowInsetsCompat.Type.navigationBars())
            // A swipe from the edge shows the navigation bar only briefly, then it hides again.
            systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun useSpecialScreen(window: Window) {
        // Display cutout modes exist only from API 28. The attributes must be written back for the
        // change to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    /**
     * Only the navigation bar is hidden again here. The fitting, cutout and legacy flags from
     * immersionFull are not reapplied.
     */
    fun immersionFullOnResume(window: Window) {
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).apply {
            hide(WindowInsetsCompat.Type.navigationBars())
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5f before truncating rounds non-negative results to the nearest int: at density
        // 2.75, 10dp gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Rounds the same way: at density 2.75, 28px gives 10.18 + 0.5 = 10.68, which truncates to
        // 10.
        return (pxValue / scale + 0.5f).toInt()
    }
}
