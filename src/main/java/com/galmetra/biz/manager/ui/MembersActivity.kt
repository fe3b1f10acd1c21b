/*
 * Shows a paged list of one organization's members and lets a user with reset permission reset
 * passwords for a single member or for a batch of them. The first page is requested in initData,
 * and each later page is requested by load-more. Both requests go through the presenter, which
 * calls back displayMembers; that method appends the page to mUserList, which the adapter
 * displays, and then advances mPageNo. The right title text acts as a toggle between single mode
 * and batch mode: batch mode shows checkboxes and a bottom reset bar, and single mode hides them.
 * Every reset, single or batch, goes through showResetPasswordDialog to the presenter, and a
 * success switches the screen back to single mode.
 */
package com.galmetra.biz.manager.ui

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.manager.constant.ManagerConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galmetra.biz.manager.R
import com.galmetra.biz.manager.mvp.contract.MembersContract
import com.galmetra.biz.manager.mvp.model.bean.User
import com.galmetra.biz.manager.mvp.presenter.MembersPresenter
import com.galmetra.biz.manager.ui.adapter.MembersAdapter
import com.galmetra.biz.manager.utils.ResetPasswordDialogUtil
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.SimpleItemDecoration
import kotlinx.android.synthetic.main.biz_manager_members_activity.*

/**
 *desc   : 组织成员列表页面
 */
class MembersActivity : BaseMvpActivity<MembersPresenter>(), MembersContract.View {

    // Lazily read from the launch intent; if the extra is absent this is null, and neither
    // initData nor load-more ever requests members.
    private val organizeId: String? by lazy {
        intent.getStringExtra("key_organize_ID")
    }
    private var mAdapter: MembersAdapter? = null
    // Next page to request, starting at 1; it only advances in displayMembers, so a request that
    // never calls back is retried with the same page number on the next load-more.
    private var mPageNo: Int = 1
    // Row positions from item clicks index straight into this list, so it must stay in step with
    // the adapter's rows.
    private val mUserList: MutableList<User> = mutableListOf()

    companion object {
        private const val TAG = "MembersActivity"
        // Dimmed alpha for the bottom reset button, used on entering batch mode, on leaving it,
        // and when the adapter reports empty.
        private const val ALPHA_30_PERCENT: Float = 0.3f
    }

    override fun layoutId(): Int {
        return R.layout.biz_manager_members_activity
    }

    override fun createPresenter(): MembersPresenter {
        return MembersPresenter()
    }

    override fun initData() {
        super.initData()
        // Requests page 1; later pages come only from the load-more listener below.
        organizeId?.let { mPresenter.getMemberList(mPageNo, ManagerConstants.QUERY_PAGE_SIZE, it) }
    }

    override fun initView() {
        super.initView()
        setActTitle(getString(R.string.biz_manager_title_main_name))
        setLeftViewShowAndListener()
        // The batch toggle is installed only when a permission bean exists and grants accessRest;
        // otherwise the right text is never set up.
        GlobalData.getInstance().getManagerPermissionBean()?.let {
            if (it.accessRest) {
                setRightTextShowAndListener(getString(R.string.biz_manager_right_batch_title), object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (CommonConstant.getDebugMode()) {
                            Log.d(TAG, "right batch title clicked")
                        }

                        mUserList ?: return

                        // The current mode is read from the button's own text: the batch title
                        // means single mode is active, and change2BatchMode replaces that text
                        // with the cancel string.
                        if ((v as TextView).text == getString(R.string.biz_manager_right_batch_title)) {
                            change2BatchMode()
                        } else {
                            change2SingleMode()
                        }
                    }
                })
            }
        }

        // Resets every user currently selected in the adapter; an empty selection shows a toast
        // and opens no dialog.
        flBottomResetPassword.setOnClickListener {
            mAdapter?.let {
                if (CommonConstant.getDebugMode()) {
                    Log.d(TAG, "size:" + mAdapter?.mSelectedUserIds?.size)
                }
                it.mSelectedUserIds?.let { userIds ->
                    if (userIds.size == 0) {
                        ToastUtils.showShort(getString(R.string.biz_manager_reset_password_no_user_selected))
                        return@setOnClickListener
                    }

                    //默认密码
                    showResetPasswordDialog(userIds)
                }
            }
        }

        // Pull-to-refresh is off, so the list only grows by appending pages and is never reloaded
        // from page 1.
        srl_account_list.setEnableRefresh(false)
        srl_account_list.setOnLoadMoreListener {
            organizeId?.let { mPresenter.getMemberList(mPageNo, ManagerConstants.QUERY_PAGE_SIZE, it) }
        }

        val rv = findViewById<RecyclerView>(R.id.rv_account_list)
        val layoutManager = LinearLayoutManager(mContext)
        rv.layoutManager = layoutManager
        mAdapter = MembersAdapter(mUserList)
        rv.adapter = mAdapter
        rv.addItemDecoration(SimpleItemDecoration(mContext, LinearLayoutManager.VERTICAL, getDrawable(R.drawable.biz_manager_vertical_line_2dp_height)))
        mAdapter?.let {
            it.setOnItemClickListener { adapter, view, position ->
                if (CommonConstant.getDebugMode()) {
                    Log.d(TAG, "itemClick position:" + position)
                }

                // With no permission bean available this check is skipped and the click proceeds;
                // only an explicit accessRest of false blocks it.
                GlobalData.getInstance().getManagerPermissionBean()?.let { permissionBean ->
                    if (!permissionBean.accessRest) {
                        showToast(ResUtils.getString(R.string.biz_manager_no_permission_reset_password))
                        return@setOnItemClickListener
                    }
                }

                val aapter = adapter as MembersAdapter
                // Batch mode toggles the clicked user's selection and redraws just that row, while
                // single mode offers a reset for that one user through a bottom sheet.
                if (aapter.mShowCheckBox) {
                    (adapter as MembersAdapter).toggleByIdUserId(mUserList[position].userId)
                    it.notifyItemChanged(position)
                } else {
                    val dialog = BottomSheetDialog(this@MembersActivity.mContext)
                    val view = LayoutInflater.from(this@MembersActivity.mContext)
                            .inflate(R.layout.biz_manager_bottom_dialog_reset_password, null)
                    (view.findViewById<TextView>(R.id.tvBottomResetPassword)).setOnClickListener {
                        dialog.dismiss()
                        // The single id is wrapped in a list so it follows the same
                        // confirm-and-reset path as a batch.
                        showResetPasswordDialog(mutableListOf(mUserList[position].userId))
                    }
                    (view.findViewById<TextView>(R.id.tvBottomCancel)).setOnClickListener { dialog.dismiss() }
                    dialog.setContentView(view)
                    dialog.show()
                }
            }
        }

        // The adapter decides what counts as empty; this only dims or restores the bottom reset
        // button.
        mAdapter?.mListEmptyObserver = (object : MembersAdapter.ListEmptyObserver {
            override fun notifyIsEmpty(isEmpty: Boolean) {
                if (isEmpty) {
                    tvBottomResetPassword.alpha = ALPHA_30_PERCENT
                } else {
                    tvBottomResetPassword.alpha = 1.0f
                }
            }
        })

        search_layout_container.setOnClickListener {
            with(mContext) {
                val intent = Intent(this, ManagerSearchActivity::class.java)
                // Passes organizeId even when it is null, leaving the search screen to handle a
                // missing organization.
                intent.putExtra("key_search_manager_organize_id", organizeId)
                startActivity(intent)
            }
        }
    }

    override fun displayMembers(userList: List<User>) {
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "displayMember size:" + userList.size)
        }
        mUserList.addAll(userList)

        //返回值数据小于请求数据,认定为已经加载到底部了
        if (userList.size < ManagerConstants.QUERY_PAGE_SIZE) {
            srl_account_list.finishLoadMoreWithNoMoreData()
        } else {
            srl_account_list.finishLoadMore()
        }

        mAdapter?.notifyDataSetChanged()
        // Incremented after appending, so once page 1 arrives the next load-more asks for page 2.
        mPageNo++
    }

    override fun showResetPasswordSuccessView() {
        ToastUtils.showShort(getString(R.string.biz_manager_reset_password_successfully))
        // Switching back to single mode hides the bottom bar and checkboxes and restores the batch
        // title.
        change2SingleMode()
    }

    override fun showResetPasswordFailedView() {
        ToastUtils.showShort(getString(R.string.biz_manager_reset_password_failed))
    }

    /**
     * @param userList 用户集合
     *desc  重置指定用户密码弹框
     */
    private fun showResetPasswordDialog(userList: List<String>) {
        // The reset request is sent only when this listener runs from the confirm dialog; the
        // dialog also receives the presenter's default password and its isDefaultPwd flag.
        val listener: View.OnClickListener = View.OnClickListener {
            mPresenter.resetToDefaultPassword(userList)
        }
        ResetPasswordDialogUtil().apply {
            this.showResetPasswordConfirmDialog(this@MembersActivity.mContext, mPresenter.getUserDrefPwd(), mPresenter.isDefaultPwd(), listener)
        }
    }

    /**
     *desc   1.更换title名称
     *       2.adapter显示勾选框
     *       3.底部tab显示
     */
    private fun change2BatchMode() {
        setRightText(getString(R.string.biz_manager_cancel))

        mAdapter?.let {
            //1.adapter
            it.setShowChcekBox(true)
            it.notifyDataSetChanged()

            //2.底部tab显示
            flBottomResetPassword.visibility = View.VISIBLE
            // The bottom button starts dimmed each time batch mode is entered.
            tvBottomResetPassword.alpha = ALPHA_30_PERCENT

            //3.列表显示重新设置
            val params = srl_account_list.layoutParams as FrameLayout.LayoutParams
            // The 50dp bottom margin keeps the last rows above the bottom bar; change2SingleMode
            // sets it back to 0.
            params.bottomMargin = ResUtils.getDimension(R.dimen.mc_dp_50).toInt()
        }
    }

    /**
     *desc   1.更换title名称
     *       2.adapter根据状态显示
     */
    private fun change2SingleMode() {
        setRightText(getString(R.string.biz_manager_right_batch_title))

        mAdapter?.let {
            //1.adapter
            it.setShowChcekBox(false)
            it.notifyDataSetChanged()

            //2.底部tab状态
            flBottomResetPassword.visibility = View.GONE
            // Set back to dimmed while the bar is hidden, so the next batch mode starts dimmed
            // too.
            flBottomResetPassword.findViewById<TextView>(R.id.tvBottomResetPassword).alpha = ALPHA_30_PERCENT

            //3.列表显示重新设置
            val params = srl_account_list.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = 0
        }
    }

    // Makes the empty-state view visible; nothing in this class hides it again.
    override fun showNoContent() {
        flNoContent.visibility = View.VISIBLE
    }
}
