/*
 * Runs a search screen for either live broadcasts or live rooms, chosen by an intent extra. A
 * keyword from the edit box, a tapped history tag or a load-more gesture goes through search(),
 * which restarts paging when the keyword changes and asks NewliveSearchViewModel to load a page.
 * Both adapters wrap lists read once from the view model's LiveData, so the observers only call
 * notifyDataSetChanged and end the load-more state. The history panel is hidden while results are
 * shown and made visible again when the box is cleared, and a text watcher and a touch listener
 * together add, remove and hit-test the clear icon at the right of the box.
 */
package com.galmetra.biz.newlive

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.newlive.adapters.LiveRoomAdapter
import com.galmetra.biz.newlive.adapters.NewliveListAdapter
import com.galmetra.biz.newlive.bean.Page
import com.galmetra.biz.newlive.bean.Row
import com.galmetra.biz.newlive.bean.RowRoom
import com.galmetra.biz.newlive.constant.NewliveConstant
import com.galmetra.biz.newlive.util.EnterLiveUtil
import com.galmetra.biz.newlive.viewmodels.NewliveSearchViewModel
import com.galmetra.lib.base.base.BaseViewModelActivity
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.setCompoundDrawableRight
import com.galmetra.lib.base.utils.ResUtils

import kotlinx.android.synthetic.main.biz_newlive_search_main.*

class NewLiveSearchActivity : BaseViewModelActivity() {
    companion object {
        const val TAG = "NewLiveSearchActivity"
    }
    // The last keyword passed to search(). Load-more sends it again, and comparing a new keyword
    // against it decides whether paging restarts.
    private var searchWords = ""

    // Defaults to true when the extra is missing. It selects the adapter, the hint, the observed
    // list and the data cleared by clearSearchData.
    val isSearchLive: Boolean by lazy {
        intent.getBooleanExtra("key_live_search_is_live", true)
    }

    // May be null; search() sends an empty string in that case.
    val status: String? by lazy {
        intent.getStringExtra("key_live_search_live_status")
    }

    private val searchLiveViewModel: NewliveSearchViewModel = ViewModelProvider.NewInstanceFactory().create(
        NewliveSearchViewModel::class.java)


    // 直播列表参数
    private val page: Page by lazy { Page(NewliveConstant.PAGE_START_NUM, NewliveConstant.PAGE_SIZE_DEFAULT) }
    // Read only once, when mLiveAdapter is first built. The adapter keeps this same list object,
    // so later results appear only through changes to it. The !! at the adapter needs the value to
    // be non-null at that moment.
    private val liveData: MutableList<Row>? by lazy {
        searchLiveViewModel.searchLiveListData.value
    }

    // 直播室列表数据
    private val liveRoomData: MutableList<RowRoom>? by lazy {
        searchLiveViewModel.searchLiveRoomData.value
    }

    // 直播列表适配器
    private val mLiveAdapter: NewliveListAdapter by lazy {
        NewliveListAdapter(liveData!!)
    }

    // 直播室列表适配器
    private val mLiveRoomAdapter: LiveRoomAdapter by lazy {
        LiveRoomAdapter(liveRoomData!!)
    }

    // Inflated without a parent and given to the adapter of the current mode as its empty view.
    private val emptyView: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.biz_newlive_empty_view_only_text, null, false)
    }

    override fun layoutId(): Int {
        return R.layout.biz_newlive_search_main
    }

    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
        // Puts focus back in the keyword box each time the screen returns to the foreground.
        search_main_keyword_edittext.requestFocus()
    }

    override fun initView() {
        super.initView()

        // Handles only the IME search action. Text in the box starts a search from the first page.
        // An empty box shows the history panel, and if the current mode has no results it only
        // shows a toast; otherwise it clears those results. Every path returns false.
        search_main_keyword_edittext.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(textView)
                val str = search_main_keyword_edittext.text
                if (str != null && !TextUtils.isEmpty(str.toString())) {
                    // search() resets the page only when the keyword differs from searchWords, so
                    // this reset makes a repeated submit of the same word start again from the
                    // first page.
                    page.pageNo = NewliveConstant.PAGE_START_NUM
                    search(str.toString())
                } else {
                    search_main_history_tag_ll.visibility = View.VISIBLE
                    if (isSearchLive) {
                        if (searchLiveViewModel.searchLiveListData.value.isNullOrEmpty()) {
                            ToastUtils.showShort(R.string.biz_newlive_keywords_can_not_be_empty)
                            return@setOnEditorActionListener false
                        }
                    }

                    if (!isSearchLive) {
                        if (searchLiveViewModel.searchLiveRoomData.value.isNullOrEmpty()) {
                            ToastUtils.showShort(R.string.biz_newlive_keywords_can_not_be_empty)
                            return@setOnEditorActionListener false
                        }
                    }
                    searchLiveViewModel.clearSearchData(isSearchLive)
                    search_main_keyword_edittext.setCompoundDrawables(null, null, null, null)
                }
                return@setOnEditorActionListener false
            }
            false
        }

        search_main_keyword_edittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Shows the clear icon only while the box has text, so the touch listener below finds
            // no right drawable when the box is empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    search_main_keyword_edittext.setCompoundDrawables(null, null, null, null)
                } else {
                    search_main_keyword_edittext.setCompoundDrawableRight(
                        ResUtils.getDrawable(R.drawable.biz_newlive_clear_icon)
                    )
                }
            }

        })

        // On ACTION_DOWN, a touch inside the right drawable's width at the box's right edge clears
        // the box. For example, with the box at screen x 100, a width of 600 and an icon 40 wide,
        // only 660 < rawX < 700 clears. Returning false lets the EditText still handle the touch
        // for focus and cursor.
        search_main_keyword_edittext.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val x = event.rawX
                    val location = IntArray(2)
                    search_main_keyword_edittext.getLocationOnScreen(location)
                    // Index 2 of compoundDrawables is the right drawable. It is null after
                    // setCompoundDrawables(null, ...), and the listener then returns at once.
                    val drawable = search_main_keyword_edittext.compoundDrawables[2]
                        ?: return false
                    if (x < location[0] + search_main_keyword_edittext.measuredWidth && x > location[0] + search_main_keyword_edittext.measuredWidth - drawable.bounds.width()) {
                        // Setting empty text fires onTextChanged, which removes the clear icon.
                        search_main_keyword_edittext.setText("")
                        search_main_history_tag_ll.visibility = View.VISIBLE
                        searchLiveViewModel.clearSearchData(isSearchLive)
                    }
                }
                return false
            }
        })

        // Looks up the tapped tag by position in the current history list, fills the box with it
        // and searches from the first page. A null list or null entry does nothing.
        search_main_history_tag.setOnTagClickListener { position ->
            val tag = searchLiveViewModel.tagListLiveData.value?.get(position)
            if (tag != null) {
                page.pageNo = NewliveConstant.PAGE_START_NUM
                search_main_keyword_edittext.setText(tag)
                search(tag)
            }
        }

        search_main_cancel_btn.setOnClickListener {
            finish()
        }

        rcLiveList.apply {
            if (isSearchLive) {
                mLiveAdapter.apply {
                    setEmptyView(emptyView)
                    // Opens the tapped broadcast through EnterLiveUtil using its id and liveType.
                    setOnItemClickListener { adapter, view, position ->
                        EnterLiveUtil.prepareEnterLive(
                            mContext,
                            mLiveAdapter.data[position].id,
                            mLiveAdapter.data[position].liveType
                        )
                    }

                    search_main_keyword_edittext.hint = ResUtils.getString(R.string.biz_newlive_pls_input_live_name)
                }.also { adapter = it }
            } else {
                // 搜索直播室
                mLiveRoomAdapter.apply {
                    setEmptyView(emptyView)
                    // Opens LiveRoomDetailActivity for the tapped room, passing its studio id,
                    // name and poster URL as extras.
                    setOnItemClickListener { adapter, view, position ->
                        val mStudioId = mLiveRoomAdapter.data[position].studioId
                        val mStudioName = mLiveRoomAdapter.data[position].studioName
                        val mPosterUrl = mLiveRoomAdapter.data[position].posterUrl
                        mContext.startActivity(Intent(mContext, LiveRoomDetailActivity::class.java).apply {
                            putExtra("key_newlive_studio_id", mStudioId)
                            putExtra("key_newlive_studio_name", mStudioName)
                            putExtra("key_newlive_studio_poster_url", mPosterUrl)
                        })
                    }

                    search_main_keyword_edittext.hint = ResUtils.getString(R.string.biz_newlive_search_hint)
                }.also { adapter = it }
            }
            this.layoutManager = LinearLayoutManager(mContext)
            // Starts with no clear icon even if the box is prefilled.
            search_main_keyword_edittext.setCompoundDrawableRight(
                null
            )
            // An empty history list hides the panel. A non-empty list only replaces the tags, so
            // the panel stays hidden until 103 or 156 shows it again.
            searchLiveViewModel.tagListLiveData.observe(this@NewLiveSearchActivity) {
                if (CommonConstant.debugMode) {
                    Log.d(TAG, "observe taglistlivedata changed " + it)
                }

                if (it.isEmpty()) {
                    search_main_history_tag_ll.setVisibility(View.GONE)
                } else {
                    search_main_history_tag.setTags(it)
                }
            }

            if (isSearchLive) {
                // Only the list for the current mode is observed. Each change refreshes the
                // adapter and ends the load-more animation.
                searchLiveViewModel.searchLiveListData.observe(this@NewLiveSearchActivity) {
                    if (CommonConstant.debugMode) {
                        Log.d("AllLiveFragment", "initView observe, search live list data changed")
                    }
                    mLiveAdapter.notifyDataSetChanged()
                    refreshLive.finishLoadMore()
                }
            } else {
                searchLiveViewModel.searchLiveRoomData.observe(this@NewLiveSearchActivity) {
                    if (CommonConstant.debugMode) {
                        Log.d("AllLiveFragment", "initView observe, search live room data changed")
                    }
                    mLiveRoomAdapter.notifyDataSetChanged()
                    refreshLive.finishLoadMore()
                }
            }

            // Only true is acted on. The no-more-data state is lifted in search() when the keyword
            // changes.
            searchLiveViewModel.dataLoadNoMoreFlag.observe(this@NewLiveSearchActivity) {
                if (it) {
                    refreshLive.finishLoadMoreWithNoMoreData()
                }
            }

            // Comparing with true treats a null value as "not loading".
            searchLiveViewModel.showLoadingFlagData.observe(this@NewLiveSearchActivity) {
                if (it == true) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            }

            // Pull-to-refresh is off; the only gesture is load-more, which repeats searchWords,
            // the last keyword passed to search().
            refreshLive.setEnableRefresh(false)
            refreshLive.setOnLoadMoreListener {
                search(searchWords)
            }

            // Asks for confirmation in a dialog before clearing the whole search history through
            // the view model. Cancel only closes the dialog.
            ivDelete.setOnClickListener {
                val dialog = Dialog(mContext)
                val rootViewDialog: View = View.inflate(
                    mContext,
                    R.layout.dialog_layout_bottom_two_buttons_only_title,
                    null
                )
                dialog.setContentView(rootViewDialog)
                dialog.show()
                rootViewDialog.findViewById<TextView>(R.id.tvTitle)
                    .text = ResUtils.getString(R.string.biz_newlive_confirm_delete_all_history)
                rootViewDialog.findViewById<TextView>(R.id.tvOk)
                    .setOnClickListener {
                        searchLiveViewModel.clearSearchHistory()
                        dialog.dismiss()
                    }
                rootViewDialog.findViewById<TextView>(R.id.tvCancel)
                    .setOnClickListener {
                        dialog.dismiss()
                    }
            }
        }
    }

    // Hides the history panel. For a new keyword it stores the word, moves back to the first page
    // and re-enables load-more. For the same keyword, as in load-more, pageNo is left as is. The
    // same Page object is passed on every call.
    private fun search(keyword: String) {
        search_main_history_tag_ll.setVisibility(View.GONE)
        if (searchWords != keyword) {
            searchWords = keyword
            page.pageNo = NewliveConstant.PAGE_START_NUM
            refreshLive.setNoMoreData(false)
        }
        // A null status becomes an empty string, so the !! below cannot fail.
        var statusOrEmpty = status
        if (status == null) {
            statusOrEmpty = ""
        }
        searchLiveViewModel.loadData(page, searchWords, isSearchLive, statusOrEmpty!!)
    }
}
