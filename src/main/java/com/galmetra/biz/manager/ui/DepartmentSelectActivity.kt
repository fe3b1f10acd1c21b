/*
 * Lets the user walk an organization tree one level at a time and open a department's member list.
 * A horizontal breadcrumb row (headerHorizontalScrollDepartmentList) holds the path from the root
 * level. A vertical paged list (mDataList) shows the children of the current level, and below the
 * root its first row can open the members of that level. Clicking a child asks the presenter for
 * its first page, and the presenter answers through showDepartmentStructure, which extends the
 * breadcrumb, fills the list, caches pages per organize id and advances mPageNo. Clicking a
 * breadcrumb entry cuts the path back to that entry and rebuilds the list from mCache when that id
 * has been loaded.
 */
package com.galmetra.biz.manager.ui

import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galmetra.biz.manager.constant.ManagerConstants
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galmetra.biz.manager.R
import com.galmetra.biz.manager.mvp.contract.DepartmentSelectContract
import com.galmetra.biz.manager.mvp.model.bean.Department
import com.galmetra.biz.manager.mvp.model.bean.Organize
import com.galmetra.biz.manager.mvp.presenter.DepartmentSelectPresenter
import com.galmetra.biz.manager.ui.adapter.DepartmentAdapter
import com.galmetra.biz.manager.ui.adapter.DepartmentHorizontalScrollAdapter
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.SimpleItemDecoration

class DepartmentSelectActivity : BaseMvpActivity<DepartmentSelectPresenter>(),
    DepartmentSelectContract.View {
    companion object {
        const val TAG = "ManagerMainActivity"
    }

    /**
     * Root breadcrumb entry, set only in initData, so the cache guard in showDepartmentStructure
     * passes whenever data arrives after that.
     */
    private var mCurrentDepartment: Department? = null

    private lateinit var mDepartmentHorizontalScrollAdapter: DepartmentHorizontalScrollAdapter
    /**
     * Breadcrumb path, root first; the last entry is the level whose children fill the list below.
     */
    private val headerHorizontalScrollDepartmentList = mutableListOf<Department>()
    /**
     * Children received per organize id, with pages joined in order, so going back to a loaded
     * level through the breadcrumb needs no new request.
     */
    private val mCache = mutableMapOf<String, List<Organize>>()
    /**
     * Shared by reference with DepartmentAdapter; below the root, row 0 may be an added entry
     * labelled with the current-department-members string and carrying the current level's id.
     */
    private val mDataList = mutableListOf<Organize>()
    // 当前组织id
    private var mCurrentOrganizeId = ""
    /**
     * Next page to request for the current level; showDepartmentStructure increments it after each
     * response and a breadcrumb click recomputes it from the restored rows.
     */
    private var mPageNo = 1

    override fun layoutId(): Int = R.layout.biz_manager_department_select_activity

    override fun initData() {
        super.initData()
        // The root entry takes mCurrentOrganizeId as it stands before any response has set it.
        mCurrentDepartment = Department(getString(R.string.biz_manager_ruled_department), mCurrentOrganizeId)
        headerHorizontalScrollDepartmentList.add(mCurrentDepartment!!)

    }

    override fun createPresenter(): DepartmentSelectPresenter = DepartmentSelectPresenter()

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.ivLeftArrow).setOnClickListener {
           finish()
        }
        findViewById<LinearLayout>(R.id.llSearch).setOnClickListener {
            if (CommonConstant.getDebugMode()) {
                Log.d(TAG, "click search and jump to search page")
            }
            // 搜索框
            mContext.startActivity(Intent(mContext, ManagerSearchActivity::class.java).putExtra("key_search_manager_organize_id", mCurrentOrganizeId))
        }
        // 顶部的路径展示
        findViewById<RecyclerView>(R.id.rv_my_department_container).apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            mDepartmentHorizontalScrollAdapter = DepartmentHorizontalScrollAdapter(headerHorizontalScrollDepartmentList)
            // 点击上边标题，层级变化
            mDepartmentHorizontalScrollAdapter.setOnItemClickListener { _, _, position ->
                    val departmentId = headerHorizontalScrollDepartmentList[position].departmentId

                        // Removes every entry after the clicked one, from the end backwards; with
                        // 4 entries and position 1, indices 3 and 2 go, leaving 2. Clicking the
                        // last entry removes nothing.
                        var count = headerHorizontalScrollDepartmentList.size-1
                        if (count >= position + 1) {
                            do {
                                headerHorizontalScrollDepartmentList.removeAt(count--)
                            } while (position + 1 != count + 1)
                        }
                    mCurrentOrganizeId = departmentId
                    this@DepartmentSelectActivity.findViewById<RecyclerView>(R.id.rv_my_department_container)?.adapter?.notifyDataSetChanged()
                    // Only a cached level rebuilds the list here; otherwise mDataList keeps the
                    // rows it already had.
                    if (mCache.containsKey(departmentId)) {
                        mDataList.clear()
                        if (departmentId != "") {
                            mDataList.add(
                                Organize(
                                organizeId = mCurrentOrganizeId,
                                organizeName = ResUtils.getString(R.string.biz_manager_current_department_members)
                            ))
                        }
                        // The cache holds every page received so far for an id, so a level loaded
                        // over several pages comes back with all of them.
                        mCache[departmentId]?.let { mDataList.addAll(it) }
                    }
                    this@DepartmentSelectActivity.findViewById<RecyclerView>(R.id.rv_departments_structure_container).adapter?.notifyDataSetChanged()

                // Page number comes from the restored rows: the root level has no members row,
                // other levels subtract it. With a page size of 20 and 40 cached children plus the
                // members row, (41-1)/20+1 gives page 3.
                if(position == 0){
                    mPageNo = (mDataList.size / ManagerConstants.QUERY_PAGE_SIZE) + 1

                }else{
                    mPageNo = ((mDataList.size-1) / ManagerConstants.QUERY_PAGE_SIZE) + 1
                }
                // Turns load more back on, since the level left behind may have ended with no more
                // data.
                this@DepartmentSelectActivity.findViewById<SmartRefreshLayout>(R.id.srlDepartmentList).setNoMoreData(false)
            }
            this.adapter = mDepartmentHorizontalScrollAdapter
        }

        findViewById<SmartRefreshLayout>(R.id.srlDepartmentList).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.srlDepartmentList).setEnableAutoLoadMore(true)
        // 部门加载更多
        findViewById<SmartRefreshLayout>(R.id.srlDepartmentList).setOnLoadMoreListener {
            if (CommonConstant.getDebugMode()) {
                Log.d(TAG, "load more")
            }
            // Passes no organize name, unlike the item click below, which passes the clicked name
            // that showDepartmentStructure uses to add a breadcrumb entry.
            mPresenter.getMobileManagerStructure(mPageNo, ManagerConstants.QUERY_PAGE_SIZE, "ORGANIZE",mCurrentOrganizeId)
        }

        // 填充列表
        findViewById<RecyclerView>(R.id.rv_departments_structure_container).apply {
            layoutManager = LinearLayoutManager(mContext)
            val adapter = DepartmentAdapter(mDataList)
            adapter.setOnItemClickListener{ _, _, position ->
                if (CommonConstant.getDebugMode()) {
                    Log.d(TAG, "MembersAndDepartmentAdapter clicked:position:$position")
                }
                // The members row is told apart by being at position 0 and carrying that label
                // text, not by a separate flag.
                if(position == 0 && mDataList[0].organizeName == (ResUtils.getString(R.string.biz_manager_current_department_members))){
                    val departmentId = mDataList[0].organizeId
                    departmentId?.let { jumpToUsersPage(it) }
                }else {
                    // Going down a level starts from page 1, which makes showDepartmentStructure
                    // clear the list and replace the cache entry for that id.
                    mPageNo = 1
                    mPresenter.getMobileManagerStructure(mPageNo,
                        ManagerConstants.QUERY_PAGE_SIZE,
                        "ORGANIZE",
                        mDataList[position].organizeId,
                        mDataList[position].organizeName
                    )
                }
            }
            this.adapter = adapter
            this.addItemDecoration(SimpleItemDecoration(mContext,RecyclerView.VERTICAL))

        }
        // First request, for page 1 of the root level.
        mPresenter.getMobileManagerStructure(mPageNo,ManagerConstants.QUERY_PAGE_SIZE,"ORGANIZE",mCurrentOrganizeId)


    }

    override fun showDepartmentStructure(dataList: List<Organize>?, organizeName: String?, organizeId: String) {
            if (CommonConstant.getDebugMode()) {
                Log.d(TAG, "showManagerStructure size:${dataList?.size}")
            }
        // 同步一下组织id
        mCurrentOrganizeId = organizeId
        // 更新头部
        if(organizeName != null) {
            // Each response that carries a name adds a breadcrumb entry, and the row then scrolls
            // so the newest entry is visible.
            headerHorizontalScrollDepartmentList.add(
                Department(
                    organizeName,
                    organizeId
                )
            )
            findViewById<RecyclerView>(R.id.rv_my_department_container).adapter?.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.rv_my_department_container).scrollToPosition(headerHorizontalScrollDepartmentList.size-1)
        }

            val organizeList = mDataList
        // Page 1 means a new level, so the earlier rows are dropped before the new ones are added.
        if (mPageNo == 1) {
            organizeList.clear()
        }
        if(dataList != null) {
            // The members row is added only on page 1 and only below the root, that is, when the
            // breadcrumb has more than one entry.
            if(headerHorizontalScrollDepartmentList.size > 1 && mPageNo == 1){
                organizeList.add(Organize(organizeId = mCurrentOrganizeId, organizeName = ResUtils.getString(R.string.biz_manager_current_department_members)))
            }
            organizeList.addAll(dataList)
            }
        if (mCurrentDepartment != null && dataList != null) {
                // Page 1 replaces the cached list for this id and later pages append to it; after
                // pages 1 and 2 of 20 rows each, the entry holds 40 rows in order.
                mCurrentOrganizeId?.let { mCache.put(it, if (mPageNo == 1) dataList else mCache[it].orEmpty() + dataList) }
            }
        // A full page leaves load more open; a short or null page ends it for this level.
        if (dataList != null && dataList.size >= ManagerConstants.QUERY_PAGE_SIZE) {
                findViewById<SmartRefreshLayout>(R.id.srlDepartmentList).finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.srlDepartmentList).setNoMoreData(false)
            } else {
                findViewById<SmartRefreshLayout>(R.id.srlDepartmentList).finishLoadMoreWithNoMoreData()
            }
            // Incremented even when dataList is null, so the next load more asks for the following
            // page.
            mPageNo++
            findViewById<RecyclerView>(R.id.rv_departments_structure_container).adapter?.notifyDataSetChanged()
    }

    /**
     * Opens the member list for the given organize id; the list reaches it when the members row is
     * clicked.
     */
    override fun jumpToUsersPage(organizeId: String) {
        // 部门成员
        mContext.startActivity(Intent(mContext,MembersActivity::class.java).putExtra("key_organize_ID",organizeId))
    }
}
