/*
 * Reads the signed-in user's face data, and opens the face capture screen in its entry mode once
 * camera permission is granted.
 */
package com.galmetra.biz.face.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.bean.UserInfoBean
import com.galmetra.lib.base.utils.PermissionUtils

/**
 * 当前用户的人脸信息
 */
fun faceInfoLoader(): UserInfoBean.FaceInfoBean? = GlobalData.getInstance().userInfo?.faceInfo

/**
 * 人脸信息页按钮：授权相机后进入拍照录入
 */
class FaceInfoClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        PermissionUtils.requestCamera({
            activity.startActivity(Intent(activity, FaceCameraActivity::class.java).putExtra("layout_type", FaceCameraActivity.FACE_INFO_ENTRY_TAKE_PIC))
        }, {
            // On denial, a toast tells the user that face verification cannot start without the
            // permission.
            ToastUtils.showShort("拒绝授予相关权限，无法开启人脸验证")
        })
    }
}
