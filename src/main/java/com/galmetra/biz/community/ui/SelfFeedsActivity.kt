/*
 * Shows a paged list of comment notifications in one of three modes picked by the "ActivityName"
 * extra: "historyActivity", "systemActivity", or the default notification list for any other
 * value. Pull-to-refresh and load-more call fetchData, which sets mode flags on the shared
 * colleagueComment and paging fields on page, then asks the presenter for the self feed or, in
 * system mode, the system feed. The presenter's callbacks fill listColleagueComment, the list the
 * adapter was built on, and notify the adapter; the delete callbacks shrink that list the same
 * way. Only the default mode gets the system-count header and the history footer, and tapping
 * either starts a new instance of this activity in the matching mode.
 */
package com.galmetra.biz.community.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.contract.SelfFeedContract
import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.biz.community.mvp.model.bean.OpenPage
import com.galmetra.biz.community.mvp.model.bean.RequestSelfFeedBean
import com.galmetra.biz.community.mvp.model.bean.WorkmateCircleItem
import com.galmetra.biz.community.mvp.presenter.SelfFeedPresenter
import com.galmetra.biz.community.ui.adapter.SelfFeedAdapter
import com.galmetra.biz.community.ui.fragment.BottomFragmentDialog
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.utils.FastClickUtil
import com.yanzhenjie.recyclerview.SwipeMenuItem
import kotlinx.android.synthetic.main.biz_community_self_feed.*

class SelfFeedsActivity : BaseMvpActivity<SelfFeedPresenter>(), SelfFeedContract.View,
    BottomFragmentDialog.BottomSheetListener {
    // The same object sits inside requestSelfFeedBean, so the pageNo changes made in fetchData
    // reach every request without rebuilding the bean.
    private val page: OpenPage<ColleagueComment> by lazy { OpenPage<ColleagueComment>() }

    // Filter object whose flags fetchData sets per mode; requestSelfFeedBean holds this instance,
    // so it too is never replaced.
    private val colleagueComment: ColleagueComment by lazy { ColleagueComment() }
    // Backing list handed to the adapter; responses and delete callbacks change it in place and
    // then notify, so the adapter keeps seeing the same list.
    private val listColleagueComment: ArrayList<ColleagueComment> by lazy {
        ArrayList<ColleagueComment>()
    }
    private val selfFeedAdapter: SelfFeedAdapter by lazy { SelfFeedAdapter(listColleagueComment) }

    // Built once from the two lazy objects above and reused for every request, with their current
    // field values.
    private val requestSelfFeedBean: RequestSelfFeedBean by lazy {
        RequestSelfFeedBean(
            colleagueComment,
            page
        )
    }

    override fun layoutId(): Int = R.layout.biz_community_self_feed

    override fun createPresenter(): SelfFeedPresenter {
        return SelfFeedPresenter()
    }

    // Inflated without a parent, so its parent stays null until the adapter attaches it;
    // headerCount relies on that.
    private val headerView: View by lazy {
        View.inflate(mContext, R.layout.biz_community_notification, null)
    }
    private val footerView: View by lazy {
        View.inflate(mContext, R.layout.biz_community_footer_history, null)
    }
    // A missing extra gives null; Kotlin's equals on a nullable String is null-safe, so null
    // selects the default mode everywhere.
    private val activityName by lazy { intent.getStringExtra("ActivityName") }
    // Defaults to 0, which keeps the header from being added.
    private val systemCount by lazy { intent.getIntExtra("SystemCount", 0) }

    // History and system pages are not reloaded on resume. In default mode, each resume re-enables
    // pull refresh, which responseSelfFeedSuccess turns off in this mode, and then starts a
    // refresh, which calls fetchData(true) through the refresh listener.
    override fun onResume() {
        super.onResume()
        if (activityName.equals("historyActivity") || activityName.equals("systemActivity")){
            return
        }
        smart_refresh_layout.setEnableRefresh(true)
        smart_refresh_layout.autoRefresh()
    }

    override fun initView() {
        setLeftViewShowAndListener()
        //初始化标题
        when (activityName) {
            "systemActivity" -> {
                setActTitle(getString(R.string.biz_community_system_information))
            }
            "historyActivity" -> {
                setActTitle(getString(R.string.biz_community_circle_message))
            }
            else -> {
                setActTitle(R.string.biz_community_notification)
            }
        }
        // System messages get no delete-all button, matching the missing swipe delete below.
        if (!activityName.equals("systemActivity")) {
            setDeleteAllButton()
        }
        initRecyclerView()
    }

    // Starts a refresh, which runs the listener set in initRecyclerView.
    override fun startLoad() {
        smart_refresh_layout.autoRefresh()
    }

    // The right title button only opens the bottom sheet; delete-all is requested in
    // onButtonClicked, which this activity implements as the sheet's listener.
    private fun setDeleteAllButton() {
        setRightViewShowAndListener( R.drawable.biz_community_delete_all) {
            val bottomSheetDialogFragment = BottomFragmentDialog()
            bottomSheetDialogFragment.show(supportFragmentManager, "bottomSheet")
        }
    }

    // The button text is not read. With an empty list the call does nothing, and deleteAllSuccess
    // clears the list once the presenter reports success.
    override fun onButtonClicked(text: String) {
        if (listColleagueComment.size != 0) {
            mPresenter.deleteAll()
        }
    }

    // The header is added only in default mode and only when systemCount is non-zero; the footer
    // is added in default mode whatever the count. Both listeners are set here, so every later
    // refresh or load-more goes through fetchData.
    private fun initRecyclerView() {
        cycle_self_feed.layoutManager = LinearLayoutManager(this)
        if (!(activityName.equals("historyActivity") || activityName.equals("systemActivity"))) {
            if (systemCount != 0) {
                addHeaderView()
            }
            addFooterView()
        }
        if (!activityName.equals("systemActivity")) {//系统消息不需要删除功能
            setUpItemSwipeDelete()
        }
        cycle_self_feed.adapter = selfFeedAdapter
        //处理刷新的侦听
        smart_refresh_layout.setOnRefreshListener { fetchData(true) }
        smart_refresh_layout.setOnLoadMoreListener { fetchData(false) }
    }

    // Gives each item one right-side delete menu, sized from a dimension resource for width and
    // matching the parent for height.
    private fun setUpItemSwipeDelete() {
        cycle_self_feed.setSwipeMenuCreator { swipeLeftMenu, swipeRightMenu, viewType ->
            val width = resources.getDimensionPixelSize(R.dimen.biz_community_swipedelete_height)
            val deleteItem = SwipeMenuItem(mContext)
                .setBackground(R.drawable.biz_community_selector)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            swipeRightMenu.addMenuItem(deleteItem)
        }
        cycle_self_feed.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            val direction = menuBridge.getDirection()// 左侧还是右侧菜单。
            val menuPosition = menuBridge.getPosition() // 菜单在RecyclerView的Item中的Position。
            // The header takes adapter position 0 only while it is shown, so the position is
            // shifted back by one to index the list. For example, with systemCount 3, tapping the
            // first comment gives position 1, which is list index 0.
            val adapterPosition = if (headerCount() != 0) {
                adapterPosition - 1
            } else {
                adapterPosition
            }
            // The presenter gets the list index, not the adapter position; deleteSingleItemSuccess
            // adds the header offset back.
            val bean = listColleagueComment[adapterPosition]//通过菜单找到对应列表中的位置
            mPresenter.deleteSingleItem(bean?.commentId, adapterPosition)
        }
    }

    // Returns 1 only when a header was added and is still attached. After the header is tapped,
    // removeHeaderView detaches it, its parent becomes null and the count drops to 0, so later
    // deletes stop shifting positions.
    private fun headerCount(): Int =
        if (systemCount != 0 && headerView.parent != null) 1 else 0

    // The footer opens a history-mode copy of this activity; FastClickUtil drops rapid repeat
    // taps.
    private fun addFooterView() {
        footerView.findViewById<LinearLayout>(R.id.footerHistory).setOnClickListener {
            if (FastClickUtil.isFastClick()) {
                return@setOnClickListener
            }

            startActivity(
                Intent(
                    this,
                    SelfFeedsActivity::class.java
                ).apply { putExtra("ActivityName", "historyActivity") })
        }
        selfFeedAdapter.addFooterView(footerView)
    }

    // Hides the bell icon and shows the count, so systemCount 5 gives "5条新消息".
    private fun addHeaderView() {
        val cardView = headerView.findViewById<CardView>(R.id.cardNotification)
        cardView.findViewById<AppCompatImageView>(R.id.ivBellIcon).visibility = View.GONE
        cardView.findViewById<AppCompatTextView>(R.id.biz_community_appcompattextview).text =
            "${systemCount}条新消息"
        cardView.findViewById<AppCompatImageView>(R.id.ivUserFace)
            .setImageResource(R.drawable.ic_messege_xitong)
        headerView.setOnClickListener {
            if (FastClickUtil.isFastClick()) {
                return@setOnClickListener
            }

            // The header is removed before the system-mode activity starts, so when the user
            // returns, this list has no header and positions are no longer offset.
            selfFeedAdapter.removeHeaderView(headerView)
            startActivity(
                Intent(
                    this,
                    SelfFeedsActivity::class.java
                ).apply { putExtra("ActivityName", "systemActivity") })
        }
        selfFeedAdapter.addHeaderView(headerView)
    }

    // Mode flags are written into the shared colleagueComment on every call. History mode never
    // sets read, so that field keeps whatever value the bean already has.
    private fun fetchData(refresh: Boolean) {
       when(activityName){
            "systemActivity"->{
                colleagueComment.apply{
                    read = false
                    needUpdateRead = true
                }
            }
            "historyActivity"->{
                colleagueComment.apply{
                    needUpdateRead = true
                    showInHistory=true
                    isShowOtherInfo=false
                }
            }
            else->{
                colleagueComment.apply{
                    read = false
                    needUpdateRead = true
                    isShowOtherInfo=false
                }
            }
        }


        //页面加载状态确定
        if (refresh) {
            // Refresh restarts at page 1 and each load-more moves on by one, so a refresh followed
            // by two load-mores asks for page 3.
            page.pageNo = 1
        } else {
            page.pageNo = page.pageNo + 1
        }
        page.pageSize = 10
        // rows and sortName are cleared on each call, so the request carries only pageNo and
        // pageSize.
        page.rows = null
        page.sortName = null
        if (!activityName.equals("systemActivity")) {
            mPresenter.requestSelfFeed(requestSelfFeedBean, refresh)
        }else{
            mPresenter.requestSystemFeed(requestSelfFeedBean, refresh)
        }
    }

    override fun getToDetailSuccess(
        workmateCircleItem: WorkmateCircleItem,
        context: Context,
        from: String
    ) {
        // The item is sent as a JSON string under "workmateCircleItem".
        mContext.startActivity(
            Intent(
                mContext,
                CommunityDetailActivity::class.java
            ).apply {
               putExtra("workmateCircleItem",GsonUtils.toJson(workmateCircleItem))
            }
        )
    }

    // position is a list index. With the header shown, index 0 is removed from the list and
    // adapter position 1 is notified.
    override fun deleteSingleItemSuccess(position: Int) {
        listColleagueComment.removeAt(position)
        selfFeedAdapter.notifyItemRemoved(position + headerCount())
    }

    override fun deleteAllSuccess() {
        listColleagueComment.clear()
        selfFeedAdapter.notifyDataSetChanged()
    }


    // A refresh clears the list before adding the first page and resets the no-more-data state.
    // Pull refresh is turned off except in system mode, so onResume re-enables it in default mode
    // before refreshing.
    override fun responseSelfFeedSuccess(
        resultPage: OpenPage<ColleagueComment>,
        refresh: Boolean
    ) {
        //更新数据
        if (refresh) {
            listColleagueComment.clear()
            smart_refresh_layout.finishRefresh()
            smart_refresh_layout.setNoMoreData(false)
            if(activityName.equals("systemActivity")){smart_refresh_layout.setEnableRefresh(true)
            }else{smart_refresh_layout.setEnableRefresh( false)}
        } else {
            smart_refresh_layout.finishLoadMore()
        }
        resultPage.rows?.let { listColleagueComment.addAll(it) }
        //处理加载更多
        if (listColleagueComment.size >= resultPage.total) {
            smart_refresh_layout.finishLoadMoreWithNoMoreData()
            showToast(R.string.biz_community_no_more_data)
        }
        selfFeedAdapter.notifyDataSetChanged()
        // The click listener is set again on every response, and tapping an item asks the
        // presenter for the detail of its messageId.
        selfFeedAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtil.isFastClick()) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position) as ColleagueComment
            mPresenter.getToDetail(item.messageId, mContext, "message")
        }
    }

    // Same paging flow as responseSelfFeedSuccess, but pull refresh is always turned off after a
    // refresh.
    override fun responseSystemFeed(
        resultPage: OpenPage<ColleagueComment>,
        refresh: Boolean
    ) {
        //更新数据
        if (refresh) {
            listColleagueComment.clear()
            smart_refresh_layout.finishRefresh()
            smart_refresh_layout.setNoMoreData(false)
            smart_refresh_layout.setEnableRefresh(false)
        } else {
            smart_refresh_layout.finishLoadMore()
        }
        resultPage.rows?.let { listColleagueComment.addAll(it) }
        //处理加载更多
        if (listColleagueComment.size >= resultPage.total) {
            smart_refresh_layout.finishLoadMoreWithNoMoreData()
            showToast(R.string.biz_community_no_more_data)
        }
        selfFeedAdapter.notifyDataSetChanged()
        selfFeedAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtil.isFastClick()) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position) as ColleagueComment
            // statusType 2 opens the detail and 3 opens the publish page; any other value does
            // nothing.
            when(item.statusType){
                2->{mPresenter.getToDetail(item.messageId, mContext, "message")}
                3->{ activity2PublishPage(item)}
            }

        }
    }

    // Checks microVideo, then microCourse, then imColleagueShare, and uses the first that is
    // non-null; otherwise it treats the item as a plain message. The three Bundle routes open
    // CommunitySendActivity with SEND_TYPE 3, 2 or 1 and COMMUNITY_FROM_VERIFY as the source.
    private fun activity2PublishPage(item: ColleagueComment) {
        if (item.microVideo != null) {//来自被驳回的视频消息跳转至发布页面
            val bundle = Bundle().apply {
                putString("COMMUNITY_SEND_INTENT_DATA_COVER_PATH",item.microVideo?.microVideoCoverUrl)
                putString("COMMUNITY_SEND_INTENT_DATA_VIDEO_PATH", item.microVideo?.microVideoUrl)
                putString("COMMUNITY_SEND_INTENT_DATA_STRING", item.messageContent)
                putString("COMMUNITY_SEND_STORE_FILE_ID",item.microVideo?.microVideoStoreFileId)
                putString("COMMUNITY_SEND_MESSAGE_ID", item.messageId)
                putString("COMMUNITY_SEND_REFER_ID", item.colleagueMessageReferId)
                putString("COMMUNITY_SEND_INTENT_FROM", "COMMUNITY_FROM_VERIFY")
                putInt("SEND_TYPE", 3)
            }
            startActivity(Intent(this, CommunitySendActivity::class.java).apply {
                putExtra("COMMUNITY_SEND_INTENT_DATA", bundle)
            })
        } else if (item.microCourse != null) {//来自被驳回的微课消息跳转至发布页面
            val bundle = Bundle().apply {
                // The cover is taken from the first entry of courseResources, and the whole list
                // is passed as JSON under "graphic_list".
                putString("COMMUNITY_SEND_INTENT_DATA_COVER_PATH",item.microCourse?.courseResources?.get(0)?.imgUrl)
                putString("graphic_list",GsonUtils.toJson(item.microCourse?.courseResources))
                putString("COMMUNITY_SEND_MESSAGE_ID",item.messageId)
                putString("COMMUNITY_SEND_REFER_ID",item.colleagueMessageReferId)
                putString("COMMUNITY_SEND_INTENT_DATA_STRING",item.messageContent)
                putString("COMMUNITY_SEND_INTENT_FROM", "COMMUNITY_FROM_VERIFY")
                putInt("SEND_TYPE", 2)
            }

            startActivity(Intent(this, CommunitySendActivity::class.java).apply {
                putExtra("COMMUNITY_SEND_INTENT_DATA", bundle)
            })
        } else if (item.imColleagueShare != null) {//来自被驳回的资源分享跳转至发布页面
            // Shared resources are not opened through CommunitySendActivity but through a CC
            // component call by name and action, with the share fields passed in the parameter
            // map.
            val provider = CC.obtainBuilder("biz_endless_provide")
                .setActionName("provide_action_endless_share_from_self_feed")
                .setContext(mContext)
                .setParams(
                    mutableMapOf<String, Any?>(
                        "endless_share_videoId" to item.imColleagueShare?.resourceId,
                        "endless_share_videoName" to item.imColleagueShare?.shareTitle,
                        "endless_share_videoUrl" to item.imColleagueShare?.shareUrl,
                        "endless_share_videoType" to item.imColleagueShare?.resourceType,
                        "endless_share_description" to item.imColleagueShare?.shareDescription,
                        "messageContent" to item.messageContent,
                        "publishType" to item.colleagueMessagePublishType,
                        "messageId" to item.messageId
                    )
                )
            // Runs the component action built above with this activity's context.
            provider.build().call()
        } else  {//来自被驳回的普通消息跳转至发布页面
            val bundle = Bundle().apply {
                putString("COMMUNITY_SEND_MESSAGE_ID", item.messageId)
                putString("COMMUNITY_SEND_STORE_FILE_ID", item.storefileId)
                putString("COMMUNITY_SEND_PICTURES", GsonUtils.toJson(item.pictures))
                putString("COMMUNITY_SEND_INTENT_DATA_STRING", item.messageContent)
                putString("COMMUNITY_SEND_INTENT_FROM", "COMMUNITY_FROM_VERIFY")
                putInt("SEND_TYPE", 1)
            }
            startActivity(Intent(this, CommunitySendActivity::class.java).apply {
                putExtra("COMMUNITY_SEND_INTENT_DATA", bundle)
            })

        }

    }

}
