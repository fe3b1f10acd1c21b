/*
 * Shows an image picked from the local album and asks the user to confirm it. Select returns
 * RESULT_OK with the path in the "fPath" extra; Cancel or back returns RESULT_CANCELED.
 */
package com.galmetra.android.defaults.qrc.ui

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.galmetra.android.defaults.R
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.glide.ImageLoaderUtils

class QRLocalAlbumConfirmActivity : BaseActivity() {
    /**
     * Read on first use in initView. If "path" is absent, no image loads and fPath is null.
     */
    private val picPath by lazy { intent.getStringExtra("path") }

    override fun layoutId(): Int = R.layout.activity_qrcode_local_confirm

    override fun initView() {
        picPath?.let { ImageLoaderUtils.loadImageSkipCache(findViewById<ImageView>(R.id.ivQRLocal), it) }
        findViewById<TextView>(R.id.tvQRLocalCancel).setOnClickListener { onBackPressedSupport() }
        findViewById<TextView>(R.id.tvQRLocalSelect).setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("fPath", picPath)
            })
            finish()
        }
    }

    override fun onBackPressedSupport() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
