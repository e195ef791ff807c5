/*
 * Shows a list of connection choices. Bluetooth opens the system Bluetooth settings, hotspot tries
 * the system tether screen, and mirroring only alternates between two toast messages. The screen
 * also runs a privacy check and links its bottom text to a web page. All of this setup is redone
 * in onResume rather than onCreate.
 */
package com.meldadex.videolink.ui

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.TextView

import com.meldadex.videolink.R
import com.meldadex.videolink.databinding.ActivityConnectBinding
import com.meldadex.videolink.ui.base.BaseActivity
import com.meldadex.videolink.ui.widget.ItemConnectSelect
import com.hjq.toast.ToastUtils
import com.gardevo.privacysupport.Privacy
import com.gardevo.privacysupport.PrivacyCallback

class ConnectActivity: BaseActivity() {
    private lateinit var binding: ActivityConnectBinding
    /**
     * Its parity picks which mirroring message is shown.
     */
    var mirroringTapCount = 0
    override fun onResume() {
        super.onResume()
        // Every resume inflates a fresh layout and replaces the content view, so listeners are
        // attached again to the new views.
        binding = ActivityConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListen()
        val itemMirroring: ItemConnectSelect = findViewById(R.id.connect_select_mirroring)
        itemMirroring.hideArrow()
        ToastUtils.init(application)
    }

    private fun initListen(){
        binding.apply {
            connectSelectBluetooth.setOnClickListener { connectSelectBluetoothListen() }
            connectSelectHotspot.setOnClickListener { connectSelectHotspotListen() }
            connectSelectMirroring.setOnClickListener { noConnectSelectListen() }
        }
        // The check runs on each resume, and onAgree takes no action.
        val privacy = Privacy(this)
        privacy.check(object : PrivacyCallback {
            override fun onAgree() {
                //同意了允许使用
            }
        })
        val bottomText = findViewById<TextView>(R.id.connect_bottom_text)
        bottomText.setOnClickListener {
            openBrowser("https://beian.miit.gov.cn/")
        }

    }

    fun openBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // When no installed app can handle the URL, the tap does nothing and no exception is
        // thrown.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun connectSelectBluetoothListen() {
        startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }

    private fun connectSelectHotspotListen() {
        // Targets the system Settings tether screen by its class name; when the device has no such
        // activity, the tap does nothing.
        val intent = Intent()
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.action = Intent.ACTION_MAIN
        intent.component = ComponentName(
            "com.android.settings",
            "com.android.settings.Settings\$TetherSettingsActivity"
        )
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun noConnectSelectListen() {
        // The post-increment tests the old value. The first tap sees 0 and shows the first
        // message, the second sees 1 and shows the other, and so on alternately.
        if (mirroringTapCount++ % 2 == 0) {
            ToastUtils.show("对呀，设备端还没有连上呢")
        } else {
            ToastUtils.show("请在车载端连接手机")
        }


    }
}
