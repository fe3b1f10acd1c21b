/*
 * Shows a studio's details: its id, its anchors in a three-column grid and its introduction
 * rendered from HTML, all loaded once by the studio id from the fragment arguments. Each data
 * emission rebuilds the grid and resets the introduction text. A copy button puts the id on the
 * clipboard and briefly shows a hint.
 */
package com.galmetra.biz.newlive

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmetra.biz.newlive.adapters.AnchorsGridAdapter
import com.galmetra.biz.newlive.viewmodels.LiveRoomDetailSummaryViewModel
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.utils.AnimUtils
import com.galmetra.lib.base.utils.LoadingUtils
import com.galmetra.lib.base.utils.ResUtils

class LiveRoomDetailSummaryFragment : BaseFragment() {

    private val liveRoomDetailSummaryViewModel =
        ViewModelProvider.NewInstanceFactory().create(LiveRoomDetailSummaryViewModel::class.java)
    private val studioId by lazy { arguments?.getString("key_newlive_studio_id") }

    override fun layoutId(): Int = R.layout.biz_newlive_live_detail_fragment

    override fun initView() {
        super.initView()
        // A missing id is shown as an empty string in the formatted label.
        requireView().findViewById<TextView>(R.id.tvLiveRoomId).text = ResUtils.getString(R.string.biz_newlive_live_romm_id, studioId?:"")
        liveRoomDetailSummaryViewModel.showLoadingFlagData.observe(this){
            if (it == true) showLoading() else dismissLoading()
        }
        liveRoomDetailSummaryViewModel.liveObservableData.observe(this){
            requireView().findViewById<RecyclerView>(R.id.rvAnchorList).apply {
                // Every emission replaces both the layout manager and the adapter instead of
                // updating the old ones.
                layoutManager = GridLayoutManager(mContext,3)
                adapter = AnchorsGridAdapter(it.studioUserList as MutableList)
            }
            // A null or empty introduction shows the placeholder text instead.
            if (it.studioIntroduce != null && it.studioIntroduce.isNotEmpty()) {
                // From API 24 the flags overload is used, where 0 means legacy mode; older
                // versions only have the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    requireView().findViewById<TextView>(R.id.tvIntroductionDesc).text =
                        Html.fromHtml(it.studioIntroduce, 0)
                } else {
                    requireView().findViewById<TextView>(R.id.tvIntroductionDesc).text =
                        Html.fromHtml(it.studioIntroduce)
                }
            }else{
                requireView().findViewById<TextView>(R.id.tvIntroductionDesc).text = ResUtils.getString(R.string.biz_newlive_temporarily_no)
            }
        }
        requireView().findViewById<TextView>(R.id.tvCopy).setOnClickListener {
            (activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("studio id",studioId))
            // The hint is made visible right away, and the delayed task below fades it out.
            requireView().findViewById<TextView>(R.id.tvToast).visibility = View.VISIBLE
            // fade the copied hint out again after three seconds, if the view still exists
            requireView().findViewById<TextView>(R.id.tvToast).postDelayed({
                view?.findViewById<View>(R.id.tvToast)?.let { AnimUtils.viewAnimFadeOut(it) }
            },3000)
        }
        // The load happens only when an id is present and comes after the observers are set, so
        // its result is rendered.
        studioId?.let { liveRoomDetailSummaryViewModel.loadData(it) }

    }

    fun showLoading() {
        LoadingUtils.showLoading(mContext)
    }

    fun dismissLoading() {
        LoadingUtils.dismissLoading()
    }

}
