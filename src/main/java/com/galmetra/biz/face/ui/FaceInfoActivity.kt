/*
 * Shows either an entry prompt or the saved face record, chosen each time the screen resumes.
 * initView sets up the start button's click handler once. onResume reads the lazily loaded face
 * info and shows one of two layouts, setting the title and button text to match. For an existing
 * record it also fills in the update time and image, and enables the button only when shooting is
 * allowed.
 */
package com.galmetra.biz.face.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.galmetra.biz.face.R
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.bean.UserInfoBean
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.ResUtils

/**
 * @desc 人脸信息
 */
class FaceInfoActivity : BaseActivity() {

    /**
     * Computed on first access and then cached for this activity instance, so every later onResume
     * reuses the same value; it may be null, and every read goes through a safe call.
     */
    private val faceInfo by lazy {
        faceInfoLoader()
    }

    override fun layoutId(): Int = R.layout.biz_face_info_activity

    override fun initView() {
        setLeftViewShowAndListener()
        findViewById<Button>(R.id.btnDetectorStart).setOnClickListener(FaceInfoClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // A null faceInfo and a null or empty imgUrl both count as no record, which selects the
        // entry layout.
        val showEntryLayout = ObjectUtils.isEmpty(faceInfo?.imgUrl)
        if (showEntryLayout) {
            setActTitle(R.string.biz_face_info_entry)
            val entryLayout = findViewById<LinearLayout>(R.id.llFaceInfoEntryLayout)
            entryLayout.visibility = View.VISIBLE
            val infoLayout = findViewById<ConstraintLayout>(R.id.clFaceInfoLayout)
            infoLayout.visibility = View.GONE
            val startButton = findViewById<Button>(R.id.btnDetectorStart)
            startButton.text = ResUtils.getString(R.string.biz_face_info_entry_start)
        } else {
            setActTitle(R.string.biz_face_info)
            val entryLayout = findViewById<LinearLayout>(R.id.llFaceInfoEntryLayout)
            entryLayout.visibility = View.GONE
            val infoLayout = findViewById<ConstraintLayout>(R.id.clFaceInfoLayout)
            infoLayout.visibility = View.VISIBLE
            val updateTime = findViewById<TextView>(R.id.tvFaceInfoUpdateTime)
            updateTime.text = ResUtils.getString(R.string.biz_face_info_update_time) +
                    DateUtils.transferLongToDate("yyyy/MM/dd HH:mm", faceInfo?.lastModifyTime)
            val image = findViewById<ImageView>(R.id.ivFaceInfoImage)
            ImageLoaderUtils.loadImage(mContext, image, faceInfo?.imgUrl)
            val startButton = findViewById<Button>(R.id.btnDetectorStart)
            startButton.text = ResUtils.getString(R.string.biz_face_info_remake)
            // A null faceInfo or a null isShoot is treated as false, so the button is dimmed to
            // 0.6 alpha and disabled.
            val shoot: Boolean = faceInfo?.isShoot ?: false
            //true 正常    false 置灰
            startButton.alpha = if (shoot) 1.0f else 0.6f
            startButton.isEnabled = shoot
        }
    }

}
