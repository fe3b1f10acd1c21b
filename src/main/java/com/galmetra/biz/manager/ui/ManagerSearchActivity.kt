/*
 * Searches people in one organization by keyword and shows the results as a paged list, where
 * tapping a result offers to reset that person's password to a default. The keyboard's search
 * action resets paging and asks the presenter for page 1. Reaching the list end asks for the
 * current page again with the stored keyword. The presenter answers through showSearchResult or
 * showNoSearchResult, which fill mSearchDataList (the list the adapter draws from) and advance
 * mPageNo. Reset outcomes come back as short toasts.
 */
package com.galmetra.biz.manager.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.manager.constant.ManagerConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galmetra.biz.manager.R
import com.galmetra.biz.manager.mvp.contract.ManagerSearchContract
import com.galmetra.biz.manager.mvp.model.bean.ManagerSearchResultItem
import com.galmetra.biz.manager.mvp.presenter.ManagerSearchPresenter
import com.galmetra.biz.manager.ui.adapter.SearchResultAdapter
import com.galmetra.biz.manager.utils.ResetPasswordDialogUtil
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.SimpleItemDecoration

/**
 * description：人员搜索页面,在这个页面不做下拉刷新动作
 */
class ManagerSearchActivity : BaseMvpActivity<ManagerSearchPresenter>(),
    ManagerSearchContract.View {

    /**
     * Stays null until the first search action, and while it is null, load-more sends no request.
     * Later pages reuse this stored text, even if the edit box has changed since.
     */
    private var mKeyWord: String? = null

    /**
     * Read once from the launching intent, with an empty string if the extra is absent. It is
     * passed unchanged to every search call.
     */
    private val organizeId: String by lazy {
        intent.getStringExtra("key_search_manager_organize_id")
            ?: ""
    }

    /**
     * The page number to request next. It is set to 1 by each new search and raised only in
     * showSearchResult, so a search that returns nothing leaves it where it was.
     */
    private var mPageNo = 1

    // 数据集
    private var mSearchDataList: MutableList<ManagerSearchResultItem> = arrayListOf()

    override fun layoutId(): Int {
        return R.layout.biz_manager_search_layout
    }

    override fun createPresenter(): ManagerSearchPresenter {
        return ManagerSearchPresenter()
    }

    override fun initData() {
        super.initData()
        mPresenter.getUserDrefPwd()
    }

    override fun initView() {
        super.initView()
        //软件盘回车键 搜索
        findViewById<EditText>(R.id.search_main_keyword_edittext).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new search must start at page 1 and clear any earlier no-more-data state, or
                // auto load-more would stay disabled after a previous short page.
                mPageNo = 1
                findViewById<SmartRefreshLayout>(R.id.srl_search_result).setNoMoreData(false)
                mKeyWord = findViewById<EditText>(R.id.search_main_keyword_edittext).text.toString()
                // toString never returns null, so this always runs, and even an empty keyword is
                // sent.
                mKeyWord?.run {
                    mPresenter.search(this, mPageNo, ManagerConstants.QUERY_PAGE_SIZE, organizeId)
                }
            }
            // Returning false means the listener does not consume the action, so the editor's own
            // handling still runs.
            false
        }

        //搜索取消
        findViewById<AppCompatTextView>(R.id.search_cancel_btn).setOnClickListener {
            finish()
        }

        // 不需要下拉刷新，直接自动上拉加载更多
        findViewById<SmartRefreshLayout>(R.id.srl_search_result).setEnableAutoLoadMore(true)
        // With refresh off, paging is driven only by load-more.
        findViewById<SmartRefreshLayout>(R.id.srl_search_result).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.srl_search_result).setOnLoadMoreListener {
            mKeyWord?.run {
                // Logs only when debug mode is on.
                if (CommonConstant.debugMode) Log.d(TAG, "pull up to oad more")
                mPresenter.search(this, mPageNo, ManagerConstants.QUERY_PAGE_SIZE, organizeId)
            }
        }

        //搜索结果列表
        findViewById<RecyclerView>(R.id.rv_manager_search_result).run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = SearchResultAdapter(mSearchDataList).apply {
                setOnItemClickListener { _, _, position ->
                    GlobalData.getInstance().getManagerPermissionBean()?.run {
                        if (!accessRest) {
                            showToast(ResUtils.getString(R.string.biz_manager_no_permission_reset_password))
                            return@setOnItemClickListener
                        }
                    }
                    val dialog = BottomSheetDialog(mContext)
                    val view =
                        LayoutInflater.from(mContext)
                            .inflate(R.layout.biz_manager_bottom_dialog_reset_password, null)
                    view.findViewById<TextView>(R.id.tvBottomResetPassword)
                        .setOnClickListener {
                            //重置密码
                            dialog.dismiss()
                            val listener = View.OnClickListener {
                                // The clicked position is captured here, but the userId is read
                                // from the current list only when the confirm button is pressed.
                                // The reset request carries that single user.
                                mPresenter.resetToDefaultPassword(mutableListOf(mSearchDataList[position].userId))
                            }
                            // The confirm dialog receives the presenter's default password and
                            // default-password flag, and runs the listener only on confirm.
                            ResetPasswordDialogUtil().showResetPasswordConfirmDialog(
                                mContext,
                                mPresenter.getUserDrefPwd(),
                                mPresenter.isDefaultPwd(),
                                listener
                            )
                        }

                    view.findViewById<TextView>(R.id.tvBottomCancel).setOnClickListener {
                        dialog.dismiss()
                    }

                    dialog.setContentView(view)
                    dialog.show()
                }
            }
            addItemDecoration(
                SimpleItemDecoration(
                    mContext, DividerItemDecoration.VERTICAL,
                    getDrawable(R.drawable.biz_manager_vertical_line_2dp_height)
                )
            )
        }
    }

    /**
     * 显示搜索结果
     */
    override fun showSearchResult(datalist: List<ManagerSearchResultItem>, keyword: String) {
        //更新UI显示
        findViewById<TextView>(R.id.tvNoSearchResult).visibility =
            View.GONE
        findViewById<SmartRefreshLayout>(R.id.srl_search_result).visibility =
            View.VISIBLE
        // Page 1 means a fresh search, so old results are dropped before the new page is appended.
        if (mPageNo == 1) {//表示从新搜索,清空数据集
            mSearchDataList.clear()
        }
        mSearchDataList.addAll(datalist)
        (findViewById<RecyclerView>(R.id.rv_manager_search_result).adapter as SearchResultAdapter).run {
            val searchResultAdapter = this
            if (mPageNo == 1) {
                searchResultAdapter.apply {
                    markKeywork(keyword)
                }.notifyDataSetChanged()
            } else {
                // New rows start after the earlier pages. For example, if the page size were 20,
                // page 3 would insert its rows starting at position 40.
                notifyItemRangeInserted((mPageNo - 1) * ManagerConstants.QUERY_PAGE_SIZE, datalist.size)
            }
        }
        // 加载更多
        if (datalist.size < ManagerConstants.QUERY_PAGE_SIZE) {
            // A page shorter than the page size marks the end and stops auto load-more. A full
            // page lets the next scroll request more.
            findViewById<SmartRefreshLayout>(R.id.srl_search_result).finishLoadMoreWithNoMoreData()
        } else {
            findViewById<SmartRefreshLayout>(R.id.srl_search_result).finishLoadMore()
        }
        // Raised after every delivered page, so the next load-more asks for the following page.
        mPageNo++

    }

    /**
     * 显示空搜索结果
     */
    override fun showNoSearchResult() {
        // The shared list is emptied and the empty-result text replaces the list view. mPageNo is
        // not changed here, and the next search action sets it back to 1.
        mSearchDataList.clear()
        findViewById<TextView>(R.id.tvNoSearchResult).visibility =
            View.VISIBLE
        findViewById<SmartRefreshLayout>(R.id.srl_search_result).visibility =
            View.GONE
    }

    /**
     * Both reset outcomes are shown only as short toasts, and the list is left unchanged.
     */
    override fun showResetPasswordSuccessView() {
        ToastUtils.showShort(getString(R.string.biz_manager_reset_password_successfully))
    }

    override fun showResetPasswordFailedView() {
        ToastUtils.showShort(getString(R.string.biz_manager_reset_password_failed))
    }

    companion object {
        /**
         * Used as the log tag for the debug-only load-more message.
         */
        const val TAG = "ManagerSearchActivity"
    }
}
