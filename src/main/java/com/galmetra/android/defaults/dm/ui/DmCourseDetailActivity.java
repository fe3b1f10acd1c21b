/*
 * Screen listing the downloaded units of one course, named by the "courseId" intent extra.
 * onCreate registers the screen for download status callbacks, wires the views, then asks the
 * presenter for course info and the completed units; the answers come back through the
 * DmCourseDetailView callbacks. In manage mode the user selects completed units and deletes them
 * through FileDownloadManager, after which the list is reloaded. mIsHandeld records whether
 * anything changed here, so leaving the screen returns RESULT_OK to the caller.
 */
package com.galmetra.android.defaults.dm.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.mapper.DmSco;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dm.adapter.DmCourseDetailListAdapter;
import com.galmetra.android.defaults.dm.domain.DmDocument;
import com.galmetra.android.defaults.dm.presenter.DmCourseDetailPresenter;
import com.galmetra.android.defaults.dm.util.FileDownloadManager;
import com.galmetra.android.defaults.dm.view.DmCourseDetailView;
import com.galmetra.android.defaults.els.ui.ElsDownloadNewActivity;
import com.galmetra.android.defaults.els.ui.ElsVideoPlayerActivity;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;

import java.util.ArrayList;
import java.util.List;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;

public class DmCourseDetailActivity extends BaseMVPActivity<DmCourseDetailPresenter> implements DmCourseDetailView, FileDownloadManager.DownloadStatusUpdater {

    @BindView(R.id.dm_course_detail_course_cover)
    ImageView mCourseCover;

    @BindView(R.id.dm_course_detail_course_name)
    TextView mCourseName;

    @BindView(R.id.dm_course_detail_course_sco_downloaded_count)
    TextView mScoDownloadedCount;
    @BindView(R.id.dm_course_detail_course_recyclerview)
    RecyclerView mRecyclerview;
    private DmCourseDetailListAdapter mAdapter;

    @BindView(R.id.dm_course_detail_course_download_more_btn)
    TextView mDownloadMoreBtn;
    @BindView(R.id.dm_course_detail_manage_btn)
    TextView mManageBtn;
    @BindView(R.id.dm_course_detail_course_all_select_btn)
    TextView mAllSelectBtn;
    @BindView(R.id.dm_course_detail_course_delete_btn)
    TextView mDeleteBtn;

    @BindView(R.id.dm_course_detail_course_bottom_layout)
    RelativeLayout mBottomLayout;

    @BindView(R.id.dm_course_detail_course_sco_total_count)
    TextView mScoTotalCount;

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;

    @BindView(R.id.dm_course_detail_title_tv)
    TextView mTitleTv;


    /**
     * Toggled by the manage button; while true the adapter shows selection controls and the bottom
     * bar is visible.
     */
    private boolean mInManageMode = false;
    /**
     * True when at least one unit is selected; drives the all-select label and what the next
     * all-select tap does.
     */
    private boolean mHasSelected = false;

    private String mcourseId;
    private ElsCourseInfo mCourseInfo;
    /**
     * Set by updateCompletedScoList; select all copies from it, and manage mode can only be
     * entered while it is non-empty.
     */
    private List<DmSco> mCompletedScoList;

    /**
     * Kept in step with the adapter's own selection marks, which are tracked by scoId. Its size
     * feeds the delete button label and decides whether delete shows the confirmation.
     */
    private List<DmSco> mSelectedScoList;

    @Override
    protected DmCourseDetailPresenter initPresenter() {
        return new DmCourseDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dm_course_detail_activity);
        // initData must run before loadData, because it reads mcourseId, which the presenter
        // requests need.
        initData();
        setComponents();
        loadData();
    }

    private void initData() {

        // Registered here and removed in onDestroy, so completion events can refresh the list
        // while the screen exists.
        FileDownloadManager.getImpl().addDownloadStatusUpdater(this);
        FileDownloader.registerDownloadStatusListener(FileDownloadManager.getImpl().mOnFileDownloadStatusListener);
        mcourseId = getIntent().getStringExtra("courseId");
        mSelectedScoList = new ArrayList<>();
    }

    private void setComponents() {

        mReturnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();
            }
        });

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is filled by showCompletedFileList.
        mAdapter = new DmCourseDetailListAdapter(null, this);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new DmCourseDetailListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String scoId) {
                // Ignores a rapid second tap so the player is not opened twice.
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("sco_id", scoId);
                intent.putExtra("course_id", mcourseId);
                System.out.println("==DmCourseDetailActivity.onItemClick==" + scoId + "==" + mcourseId);
                intent.setClass(DmCourseDetailActivity.this, ElsVideoPlayerActivity.class);
                startActivity(intent);
            }

            @Override
            public void onItemSelect(boolean selected, DmSco sco) {
                // selected is the item's state before the tap, so true means the user is
                // deselecting it.
                if (selected) {
                    mAdapter.removeSelectedById(sco.getScoId());
                    mAdapter.notifyDataSetChanged();
                    if (mSelectedScoList != null) {
                        mSelectedScoList.remove(sco);
                    }
                } else {
                    mAdapter.setSelectedById(sco.getScoId());
                    mAdapter.notifyDataSetChanged();

                    mSelectedScoList.add(sco);
                }
                // Recomputed from the list, so the label returns to "select all" once the last
                // item is deselected.
                mHasSelected = ListUtil.isNotEmptyList(mSelectedScoList);
                updateAllSelectBtnText();
                updateDeleteBtn();
            }
        });


        // The color reflects connectivity only when the screen is created; the click handler does
        // not check the network.
        if (NetworkUtils.isConnected()) {
            mDownloadMoreBtn.setTextColor(ResourcesUtils.getColor(R.color.app_text_black));
        } else {
            mDownloadMoreBtn.setTextColor(ResourcesUtils.getColor(R.color.app_hint_text_color));
        }
        mDownloadMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Course info arrives asynchronously from the presenter, and taps before it
                // arrives are ignored.
                if (mCourseInfo == null) {
                    return;
                }
                Intent intent = new Intent(DmCourseDetailActivity.this, ElsDownloadNewActivity.class);
                intent.putExtra("courseInfo", mCourseInfo);
                intent.putExtra("courseId", mCourseInfo.getId());
                intent.putExtra("from", "DM_COURSE_DETAIL");
                // The outcome is handled in onActivityResult under this request code.
                startActivityForResult(intent, ELS_DOWNLOAD_REQUESET_CODE);
            }
        });

        mManageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Manage mode can only be toggled while there are completed units to manage.
                if( ListUtil.isNotEmptyList(mCompletedScoList)){
                    mInManageMode = !mInManageMode;
                    setManageMode(mInManageMode);
                }

            }
        });

        mAllSelectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Acts as a toggle, not a fill. For example, with 1 of 3 units selected
                // mHasSelected is true, so a tap clears the selection instead of selecting all.
                mHasSelected = !mHasSelected;
                setAllSelectMode(mHasSelected);
            }
        });

        mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // With nothing selected the tap does nothing, and no dialog is shown.
                if (ListUtil.isNotEmptyList(mSelectedScoList)) {
                    showDeleteConfirmDialog();
                }

            }
        });
    }

    // 弹出提示框，确认删除选中的课时
    private void showDeleteConfirmDialog() {

        new TbcDialog.Builder().context(DmCourseDetailActivity.this)
                .setContent(R.string.dm_delete_confirm_tip)
                .setBtnList(new String[]{ResourcesUtils.getString(R.string.cancel),
                        ResourcesUtils.getString(R.string.ok)})
                .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                    @Override
                    public void itemSelected(String btnName, int index, Dialog dialog) {
                        // Index 1 is the second button (ok); the cancel button only closes the
                        // dialog.
                        if (index == 1) {
                            deleteScoList();
                        }
                        dialog.dismiss();
                    }
                })
                .setShadow(true)
                .build()
                .show();
    }


    // 清除选中的课时缓存
    private void deleteScoList() {
        // Leaves manage mode, which clears the selection, then asks the presenter for the
        // completed list again so deleted units disappear.
        FileDownloadManager.getImpl().deleteDownloadedScoList(mSelectedScoList);
        setManageMode(false);
        mPresenter.getCompletedFileList(mcourseId);
        mIsHandeld = true;// 该页面进行过删除，退出时需要更新

    }

    /**
     * Both branches clear the selection and refresh the delete and all-select labels, so each
     * manage session starts with nothing selected.
     */
    private void setManageMode(boolean inManage) {

        if (inManage) {
            mManageBtn.setText(ResourcesUtils.getString(R.string.cancel));
            mBottomLayout.setVisibility(View.VISIBLE);
            mAdapter.setEditMode(true);
            mAdapter.notifyDataSetChanged();
        } else {
            mManageBtn.setText(ResourcesUtils.getString(R.string.app_manage));
            mBottomLayout.setVisibility(View.GONE);
            mAdapter.setEditMode(false);
            mAdapter.notifyDataSetChanged();
        }

        if (mSelectedScoList != null) {
            mSelectedScoList.clear();
        }
        updateDeleteBtn();
        updateAllSelectBtnText();
    }

    private void updateAllSelectBtnText() {
        if (mHasSelected) {
            mAllSelectBtn.setText(ResourcesUtils.getString(R.string.cancel_select_all));
        } else {
            mAllSelectBtn.setText(ResourcesUtils.getString(R.string.all_select));
        }
    }

    /**
     * Selecting all copies the whole completed list into the selection, so the delete count equals
     * the number of completed units.
     */
    private void setAllSelectMode(boolean select) {
        if (select) {
            mAdapter.setAllSelected();
            mAdapter.notifyDataSetChanged();
            mSelectedScoList.clear();
            mSelectedScoList.addAll(mCompletedScoList);
            mHasSelected = true;
        } else {
            mAdapter.removeAllSelected();
            mAdapter.notifyDataSetChanged();
            if (mSelectedScoList != null) {
                mSelectedScoList.clear();
            }
            mHasSelected = false;
        }
        updateDeleteBtn();
        updateAllSelectBtnText();
    }

    /**
     * With three units selected the label reads as the delete string followed by "(3)"; with none,
     * only the delete string.
     */
    private void updateDeleteBtn() {
        int size = ListUtil.isNotEmptyList(mSelectedScoList) ?
                mSelectedScoList.size() : 0;
        if (size == 0) {
            mDeleteBtn.setText(ResourcesUtils.getString(R.string.delete));
        } else {
            mDeleteBtn.setText(ResourcesUtils.getString(R.string.delete) + "(" + size + ")");
        }

    }


    /**
     * Three independent presenter requests; their results arrive through showCourseBaseInfo,
     * updateCompletedScoList and showCompletedFileList.
     */
    private void loadData() {
        mPresenter.getCourseBaseInfo(mcourseId);
        mPresenter.getFirstDownloadingFile();
        mPresenter.getCompletedFileList(mcourseId);
    }


    @Override
    public void updateDownloadingFileList(List<DmDocument> downloadingFileList) {
        // 不需要这里处理下载列表

    }

    @Override
    public void showCourseBaseInfo(ElsCourseInfo courseInfo) {
        // Kept for the download-more button, which passes it to the download screen.
        mCourseInfo = courseInfo;

        mTitleTv.setText(courseInfo.getCourseTitle());
        mCourseName.setText(courseInfo.getCourseTitle());
        ImageLoader.setRoundCornerCoverImage(mCourseCover,
                courseInfo.getCoverPath(), R.drawable.els_cover_default_transverse_img);
        // Shows the course's total unit count, next to the downloaded count set in
        // showCompletedFileList.
        mScoTotalCount.setText(ResourcesUtils.getString(R.string.course_sco_count,
                courseInfo.getScoSize()));
    }

    @Override
    public void updateCompletedScoList(List<DmSco> completedScoList) {
        mCompletedScoList = completedScoList;

        // Manage is disabled while nothing has been downloaded.
        mManageBtn.setEnabled(!ListUtil.isEmptyList(completedScoList));
    }

    @Override
    public void showCompletedFileList(List<DmSco> result) {
        mScoDownloadedCount.setText(ResourcesUtils.getString(R.string.dm_download_course_chapter_count, result.size()));
        mAdapter.updateData(result);
    }

    private final int ELS_DOWNLOAD_REQUESET_CODE = 1110;//下载课程页面的请求码
    private boolean mIsHandeld = false;// 管理状态，该状态变化，返回结果码设为-1

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from the download screen marks this screen as changed. If that result also
        // carries isClose true, this screen closes at once with RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == ELS_DOWNLOAD_REQUESET_CODE) {
            if (data != null) {
                mIsHandeld = data.getBooleanExtra("isHandled", false);
                //下载页面点了关闭，当前页面也关闭
                if (data.getBooleanExtra("isClose", false)) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
            mIsHandeld = true;
        }

    }


    @Override
    public void update(DownloadFileInfo downloadFileInfo, final byte status, boolean isCourse, float progress) {
        if (isCourse) {
            downloadFileInfo.getFileName();
            switch (status) {
                case -3: // 下载完成
                    // 更新已下载文件列表
                    mPresenter.getCompletedFileList(mcourseId
                    );
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addDownloadStatusUpdater in initData so callbacks stop reaching a destroyed
        // screen.
        FileDownloadManager.getImpl().removeDownloadStatusUpdater(this);
    }

    /**
     * Sets RESULT_OK only when something changed; otherwise the caller gets the activity's default
     * result.
     */
    private void handleBack() {
        if (mIsHandeld) {// 返回其他状态，告诉前一页面更新
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //设置捕获返回键监听
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBack();
            return true;//捕获按键事件: 点击返回键，不在向上传递事件
        }
        return super.onKeyDown(keyCode, event);
    }


}
