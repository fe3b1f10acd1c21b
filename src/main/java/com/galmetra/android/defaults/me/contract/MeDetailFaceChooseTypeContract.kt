/*
 * Declares the roles for changing the avatar frame: the presenter fetches frame info and saves a
 * chosen frame id, and the view receives the fetched info.
 */
package com.galmetra.android.defaults.me.contract

import com.galmetra.android.defaults.me.api.bean.QueryFaceFrameInfoBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

/**
 * 更换头像框
 */
interface MeDetailFaceChooseTypeContract{

    interface View : IBaseView {
        fun getQueryFaceFrameInfoResult(queryFaceFrameInfoBean: QueryFaceFrameInfoBean)
    }

    interface Presenter : IPresenter<View> {
        fun getQueryFaceFrameInfo()
        fun saveUserFaceFrame(storeFileId: String)
    }

}
