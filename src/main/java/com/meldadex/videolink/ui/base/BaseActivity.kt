/*
 * Gives every subclassed activity an immersive full-screen window: full setup on create, and the
 * navigation bar hidden again on each resume.
 */
package com.meldadex.videolink.ui.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.meldadex.videolink.common.util.AndroidUtils

open class BaseActivity:AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidUtils.immersionFull(window)

    }
    override fun onResume() {
        super.onResume()
        AndroidUtils.immersionFullOnResume(window)

    }

}
