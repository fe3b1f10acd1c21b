/*
 * Shows the user's avatar with its current frame in a header, above a three-column grid of frames
 * split into available and unavailable sections. startLoad asks the presenter for frame info. The
 * result fills mData with section headers, a no-frame entry and the returned frames, and sets the
 * adapter's selection to the current frame. Tapping an available frame selects it and previews it
 * in the header. On back, a selection whose url differs from the stored frameUrl is written to
 * user info and saved through the presenter, and then RESULT_OK is set.
 */
package com.galmetra.android.defaults.me.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.galmetra.android.defaults.R
import com.galmetra.android.defaults.me.adapter.MeDetailFaceChooseTypeMultipleItemAdaptor
import com.galmetra.android.defaults.me.adapter.entity.MySection
import com.galmetra.android.defaults.me.api.bean.FaceFrameItem
import com.galmetra.android.defaults.me.api.bean.QueryFaceFrameInfoBean
import com.galmetra.android.defaults.me.contract.MeDetailFaceChooseTypeContract
import com.galmetra.android.defaults.me.presenter.MeDetailFaceChooseTypePresenter
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.glide.ImageLoaderUtils.loadImage
import com.galmetra.lib.base.glide.ImageLoaderUtils.loadImageCircle
import com.galmetra.lib.base.utils.ResUtils
import kotlinx.android.synthetic.main.activity_me_detail_face_choose_type.*

/**
 * 更换头像框
 */
class MeDetailFaceChooseType : BaseMvpActivity<MeDetailFaceChooseTypePresenter>(), MeDetailFaceChooseTypeContract.View {

    // The adapter holds this same list, and getQueryFaceFrameInfoResult appends to it.
    private val mData by lazy { arrayListOf<MySection>() }

    private val headerView: View by lazy { View.inflate(mContext, R.layout.activity_me_detail_face_choose_type_avatar_header_item, null) }

    override fun layoutId(): Int = R.layout.activity_me_detail_face_choose_type

    override fun createPresenter() = MeDetailFaceChooseTypePresenter()

    override fun startLoad() {
        mPresenter.getQueryFaceFrameInfo()
    }

    override fun initView() {
        setActTitle(getString(R.string.me_info_head_choose_type))
        setLeftViewShowAndListener()
        rvMeDetailFaceChooseTypeAvatarList.layoutManager = GridLayoutManager(mContext, 3)
        val adaptor = MeDetailFaceChooseTypeMultipleItemAdaptor(mData)
        adaptor.addHeaderView(headerView)
        adaptor.setOnItemClickListener { _, _, position ->
            val item = mData[position]
            val mAdaptor = (rvMeDetailFaceChooseTypeAvatarList.adapter as MeDetailFaceChooseTypeMultipleItemAdaptor)
            if (item.isHeader) {
                return@setOnItemClickListener
            }
            val entity = item.obj as FaceFrameItem
            // appendItem marks frames from the unavailable list as non-clickable, so tapping one
            // only shows a toast.
            if (!entity.isClickable) {
                ToastUtils.showShort("暂未拥有此挂件， 不可佩戴")
                return@setOnItemClickListener
            }
            // Tapping a frame that already equals the selection does nothing, so the preview is
            // not reloaded.
            if (mAdaptor.frameItemDefaultSelected == mAdaptor.getItem(position).obj) {
                return@setOnItemClickListener
            }
            mAdaptor.frameItemDefaultSelected = mAdaptor.getItem(position).obj as FaceFrameItem
            // Only previews the frame in the header's background image. Nothing is saved until
            // back is pressed.
            headerView.findViewById<ImageView>(R.id.iMeDetailFaceChooseTypeAvatarBgHeader).loadImage(url = entity.url)
        }
        rvMeDetailFaceChooseTypeAvatarList.adapter = adaptor
        // The header starts from the stored user info: the avatar as a circle with a default
        // placeholder, and the current frame behind it.
        headerView.findViewById<ImageView>(R.id.ivMeDetailFaceChooseTypeAvatarHeader).loadImageCircle(url = GlobalData.getInstance().getUserInfo()?.faceUrl, placeholder = R.drawable.ic_avatar_default)
        headerView.findViewById<ImageView>(R.id.iMeDetailFaceChooseTypeAvatarBgHeader).loadImage(url = GlobalData.getInstance().getUserInfo()?.frameUrl)
    }


    override fun onBackPressedSupport() {
        (rvMeDetailFaceChooseTypeAvatarList.adapter as MeDetailFaceChooseTypeMultipleItemAdaptor)
                .frameItemDefaultSelected?.let {
                    // Only a changed frame is saved. The local frameUrl is updated before the
                    // request, so the stored user info matches at once.
                    if (it.url != GlobalData.getInstance().getUserInfo()?.frameUrl) {
                        GlobalData.getInstance().getUserInfo()?.frameUrl = it.url
                        mPresenter.saveUserFaceFrame(it.id)
                    }
                }
        // RESULT_OK is set whether or not anything changed.
        setResult(Activity.RESULT_OK)
        super.onBackPressedSupport()
    }

    override fun getQueryFaceFrameInfoResult(queryFaceFrameInfoBean: QueryFaceFrameInfoBean) {
        mData.add(MySection(true, ResUtils.getString(R.string.me_info_pendant_available)))
        // A fixed clickable entry for wearing no frame, placed first under the available header.
        mData.add(MySection(false, FaceFrameItem("", ResUtils.getString(R.string.me_info_pendant_not_wear), "", true)))
        appendItem(queryFaceFrameInfoBean.availableFaceFrames, true)
        mData.add(MySection(true, ResUtils.getString(R.string.me_info_pendant_unavailable)))
        appendItem(queryFaceFrameInfoBean.unavailableFaceFrames, false)
        // Selects the frame returned as current, or clears the selection when none is returned.
        queryFaceFrameInfoBean.faceFrame?.let {
            (rvMeDetailFaceChooseTypeAvatarList.adapter as MeDetailFaceChooseTypeMultipleItemAdaptor)
                    .frameItemDefaultSelected = queryFaceFrameInfoBean.faceFrame
        }?: run {
            (rvMeDetailFaceChooseTypeAvatarList.adapter as MeDetailFaceChooseTypeMultipleItemAdaptor)
                    .frameItemDefaultSelected = null
        }
    }

    // Marks each frame with the given clickability and appends it as a non-header row. A null or
    // empty list adds nothing.
    private fun appendItem(faceFrames: List<FaceFrameItem>?, mIsClickable: Boolean) {
        faceFrames?.apply {
            if (isNotEmpty()) {
                forEach {
                    it.isClickable = mIsClickable
                    mData.add(MySection(false, it))
                }
            }
        }
    }

}
