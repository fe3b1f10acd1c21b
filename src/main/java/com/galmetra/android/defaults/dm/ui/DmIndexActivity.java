/*
 * Shows the user's downloaded courses and knowledge items in a RecyclerView, above which a single
 * summary row stands for all unfinished downloads and shows live progress for the first of them.
 * The presenter loads both lists and answers through showList, showDownloadingLayout and
 * hideDownloadingLayout, while FileDownloadManager pushes per-file status changes into update once
 * initData has registered this activity. A manage mode turns rows into checkboxes: checked
 * downloaded items live in mSelectedDocumentList, the summary row's check lives in
 * mHasDownloadingLayoutSelected, and mHasSelected combines both to drive the bottom buttons.
 * Deleting pauses and removes downloads through FileDownloader, deletes local files and asks the
 * presenter to drop the records; returning from the detail or downloading screen with RESULT_OK
 * reloads everything.
 */
package com.galmetra.android.defaults.dm.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.mapper.DmCourse;
import com.galmetra.android.defaults.app.mapper.DmSco;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dm.adapter.DmIndexListAdapter;
import com.galmetra.android.defaults.dm.domain.DmDocument;
import com.galmetra.android.defaults.dm.presenter.DmIndexPresenter;
import com.galmetra.android.defaults.dm.util.DmCourseUtil;
import com.galmetra.android.defaults.dm.util.FileDownloadManager;
import com.galmetra.android.defaults.dm.view.DmIndexView;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.km.ui.KmPicReadActivity;
import com.galmetra.android.defaults.km.ui.KmReadActivity;
import com.galmetra.android.defaults.km.util.KmUtil;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;

/**
 * Implements DmIndexView so the presenter can push list results here, and DownloadStatusUpdater so
 * FileDownloadManager can deliver progress and status per downloading file.
 */
public class DmIndexActivity extends BaseMVPActivity<DmIndexPresenter> implements DmIndexView, FileDownloadManager.DownloadStatusUpdater {

    @BindView(R.id.dm_main_listview) RecyclerView mListview;
    @BindView(R.id.dm_main_select_bottom_layout) RelativeLayout mSelectBottomLayout;
    @BindView(R.id.dm_index_list_downloading_layout) LinearLayout mDownloadingLayout;
    @BindView(R.id.dm_index_list_item_downloading_name_tv) TextView mFirstDownloadingTaskNameTv;
    @BindView(R.id.dm_index_list_item_downloading_count_iv) TextView mDownloadingTaskCountTv;
    @BindView(R.id.dm_index_list_item_downloading_state_tv) TextView mDownloadingTaskStateTv;
    @BindView(R.id.dm_index_list_item_downloading_progressbar) ProgressBar mDownloadingTaskProgressBar;
    @BindView(R.id.dm_index_list_item_progress_tv) TextView mDownloadingTaskProgressTv;
    @BindView(R.id.dm_index_list_item_check_btn) ImageView mDownloadingItemCheckBtn;
    @BindView(R.id.right_btn) TextView mEditBtn;
    @BindView(R.id.dm_index_delete_btn) TextView mDeleteBtn;
    @BindView(R.id.dm_index_all_select_btn) TextView mAllSelectBtn;
    @BindView(R.id.dm_index_empty_view) RelativeLayout mEmptyView;

    private DmIndexListAdapter mAdapter;
    /**
     * Toggled by the edit button and reset by checkAndSetEditMode and by the delete dialog;
     * setManageMode itself does not read it.
     */
    private boolean mInManageMode = false;
    /**
     * True while the summary row for unfinished downloads is checked; it counts as one extra item
     * in the delete count.
     */
    private boolean mHasDownloadingLayoutSelected = false;
    /**
     * Normally recomputed by checkHasSelected, but the all-select button flips it directly, so
     * there it also decides whether the button selects all or clears all.
     */
    private boolean mHasSelected = false;
    /**
     * Mirrors the adapter's checked rows and is the only source deleteSelectedTasks uses to find
     * downloaded items to remove.
     */
    private List<DmDocument> mSelectedDocumentList;
    /**
     * Holds the list last passed to showList; select-all copies it into the selection.
     */
    private List<DmDocument> mDownloadedDocumentList;
    /**
     * Holds the unfinished list last passed to showDownloadingLayout.
     */
    private List<DmDocument> mAllDownloadingDocumentList;
    /**
     * URL of the first unfinished task; update only redraws the summary row for a file whose URL
     * equals this, and it stays empty until showDownloadingLayout sets it.
     */
    private String mFirstTaskUrl = "";
    /**
     * Request codes that onActivityResult uses to tell the downloading screen and the course
     * detail screen apart.
     */
    private final int DOWNLOADING_PAGE_CODE = 1330;
    private final int DETAIL_PAGE_CODE = 1331;

    @Override protected DmIndexPresenter initPresenter() {
        return new DmIndexPresenter(this);
    }

    /**
     * The order matters: the updater is registered and the adapter is attached before loadData,
     * because the presenter's answers reach showList, which calls mAdapter.updateData.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dm_index_activity);
        initData();
        setComponents();
        loadData();
    }

    private void initData() {
        // Registers this screen with the shared manager and registers the manager's listener with
        // FileDownloader, so library events flow through the manager into update.
        FileDownloadManager.getImpl().addDownloadStatusUpdater(this);
        FileDownloader.registerDownloadStatusListener(FileDownloadManager.getImpl().mOnFileDownloadStatusListener);
        // Created here because item selection adds to it without a null check.
        mSelectedDocumentList = new ArrayList<>();
    }

    private void setComponents() {
        initFinishBtn(R.id.return_btn);
        mEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Ignores taps that TbcFastClickUtil reports as a fast double click, so one tap
                // cannot toggle the mode twice.
                if (TbcFastClickUtil.isFastDoubleClick())
                    return;
                // Manage mode cannot be entered while the empty view shows, because there is
                // nothing to select.
                if (mEmptyView.getVisibility() == View.VISIBLE)
                    return;
                mInManageMode = !mInManageMode;
                setManageMode(mInManageMode);
            }
        });

        mListview.setLayoutManager(new LinearLayoutManager(DmIndexActivity.this));
        mAdapter = new DmIndexListAdapter(DmIndexActivity.this);
        mListview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new DmIndexListAdapter.OnItemClickListener() {
            // Opens the course detail for a result; RESULT_OK from it triggers loadData.
            @Override public void onCourseClick(String courseId) {
                Intent intent = new Intent();
                intent.setClass(DmIndexActivity.this, DmCourseDetailActivity.class);
                intent.putExtra("courseId", courseId);
                startActivityForResult(intent, DETAIL_PAGE_CODE);
            }

            @Override public void onKmClick(KnowledgeInfo kminfo) {
                // -3: download completed
                if (kminfo != null && kminfo.getStatus() != null && kminfo.getStatus() == -3) {
                    // Only the non-media branch uses the local path; video, audio and picture
                    // items are passed to their readers by knowledge id alone.
                    String path = kminfo.getFileLocalPath();
                    if (kminfo.getKnowledgeType().equals("VIDEO") || kminfo.getKnowledgeType().equals("AUDIO")) {
                        Intent intent = new Intent();
                        intent.setClass(DmIndexActivity.this, KmReadActivity.class);
                        intent.putExtra("id", kminfo.getKnowledgeId());
                        startActivity(intent);
                    } else if (kminfo.getKnowledgeType().equals("PIC")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, KmPicReadActivity.class);
                        intent.putExtra("id", kminfo.getKnowledgeId());
                        mContext.startActivity(intent);
                    } else {
                        // The ActivityNotFoundException catch must come before the general
                        // Exception catch, since Java rejects a subclass catch that follows its
                        // superclass. It shows a dialog with the dont_find_wps text, and any other
                        // failure shows a short toast.
                        try {
                            KmUtil.openKmFile(path, kminfo.getKnowledgeType(), DmIndexActivity.this);
                        } catch (ActivityNotFoundException exp) {
                            new TbcDialog.Builder().context(DmIndexActivity.this).setContent(R.string.dont_find_wps)
                                    .setBtnList(new String[]{"确定"})
                                    .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                                        @Override public void itemSelected(String btn, int pos, Dialog dialog) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setShadow(true)
                                    .build()
                                    .show();
                        } catch (Exception exp) {
                            ActivityUtils.showShortToast(DmIndexActivity.this, R.string.cant_open_file);
                        }
                    }
                } else {
                    // Items whose status is not -3 cannot be opened, so a toast is shown instead.
                    ActivityUtils.showShortToast(DmIndexActivity.this, R.string.dont_download_km);
                }
            }

            // hasSelected is the row's state before the tap, so true means the tap unchecks it;
            // the adapter's id-based selection and mSelectedDocumentList are updated together to
            // stay in step.
            @Override public void onItemSelected(boolean hasSelected, DmDocument dmdocument) {
                if (hasSelected) {
                    mAdapter.removeSelectedById(dmdocument.getId());
                    System.out.println("==DmIndexActivity.onItemSelected=dmdocument.id=" + dmdocument.getId());
                    mAdapter.notifyDataSetChanged();
                    if (mSelectedDocumentList != null) {
                        // List.remove matches by equals, so the adapter must hand back the same
                        // DmDocument instance, or an equal one, for the removal to take effect.
                        mSelectedDocumentList.remove(dmdocument);
                    }
                } else {
                    mAdapter.setSelectedById(dmdocument.getId());
                    mAdapter.notifyDataSetChanged();
                    mSelectedDocumentList.add(dmdocument);
                }
                // checkHasSelected must run first because updateAllSelectBtnText reads
                // mHasSelected.
                checkHasSelected();
                updateAllSelectBtnText();
                updateDeleteBtn();
            }
        });

        mAllSelectBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (TbcFastClickUtil.isFastDoubleClick())
                    return;
                // When anything is selected the button reads cancel_select_all, so flipping the
                // flag from true clears every selection, and flipping it from false selects
                // everything.
                mHasSelected = !mHasSelected;
                setAllSelectMode(mHasSelected);
            }
        });

        mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (TbcFastClickUtil.isFastDoubleClick())
                    return;
                // Opens the confirmation only when at least one row, or the summary row, is
                // checked.
                if (mHasSelected)
                    showDeleteConfirmDialog();
            }
        });

        mDownloadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (TbcFastClickUtil.isFastDoubleClick())
                    return;
                // In manage mode the summary row acts as a checkbox; otherwise it opens the
                // downloading screen for a result.
                if (mInManageMode) {
                    mHasDownloadingLayoutSelected = !mHasDownloadingLayoutSelected;
                    setDownloadingLayoutSelect(mHasDownloadingLayoutSelected);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(DmIndexActivity.this, DmDownloadingActivity.class);
                    startActivityForResult(intent, DOWNLOADING_PAGE_CODE);
                }
            }
        });
    }

    /**
     * checkHasSelected reads the current mHasDownloadingLayoutSelected. Callers that set that flag
     * after this call, as setAllSelectMode does, then assign mHasSelected themselves.
     */
    private void setDownloadingLayoutSelect(boolean hasSelect) {
        setDownloadingCheckBtnSelected(hasSelect);
        checkHasSelected();
        updateAllSelectBtnText();
        updateDeleteBtn();
    }

    private void checkHasSelected() {
        // For example, no checked documents plus a checked summary row still gives true, which
        // enables deletion.
        mHasSelected = ListUtil.isNotEmptyList(mSelectedDocumentList) || mHasDownloadingLayoutSelected;
    }

    /**
     * Maps a selection state to the checked or unchecked drawable on the given image view.
     */
    public void setSelected(boolean selected, ImageView checkBtn) {
        if (selected) {
            checkBtn.setImageResource(R.drawable.ic_check_selected);
        } else {
            checkBtn.setImageResource(R.drawable.ic_check_unselected);
        }
    }

    private void checkAndShowEmptyView() {
        // Only GONE counts as hidden, so the empty view appears only when both the list and the
        // summary row are fully removed from layout.
        if (mListview.getVisibility() == View.GONE && mDownloadingLayout.getVisibility() == View.GONE) {
            mEmptyView.setVisibility(View.VISIBLE);
        }else{
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the title button text, the bottom bar, the adapter's edit mode and the summary
     * row's checkbox. Both directions then clear every selection, so entering or leaving manage
     * mode always starts with nothing checked.
     */
    private void setManageMode(boolean manageMode) {
        if (manageMode) {
            mEditBtn.setText(ResourcesUtils.getString(R.string.cancel));
            mSelectBottomLayout.setVisibility(View.VISIBLE);
            mAdapter.setEditMode(true);
            mAdapter.notifyDataSetChanged();
            downloadedSetEditMode(true);
        } else {
            mEditBtn.setText(ResourcesUtils.getString(R.string.app_manage));
            mSelectBottomLayout.setVisibility(View.GONE);
            mAdapter.setEditMode(false);
            mAdapter.notifyDataSetChanged();
            downloadedSetEditMode(false);
        }

        if (mSelectedDocumentList != null)
            mSelectedDocumentList.clear();
        mHasDownloadingLayoutSelected = false;
        setDownloadingCheckBtnSelected(false);
        checkHasSelected();
        updateDeleteBtn();
        updateAllSelectBtnText();
    }

    private void checkAndSetEditMode() {
        // Leaves manage mode automatically once a reload removes the summary row and nothing is
        // selected. This runs after every list or summary-row callback.
        if (mInManageMode && mDownloadingLayout.getVisibility() == View.GONE && ListUtil.isEmptyList(mSelectedDocumentList)) {
            setManageMode(false);
            mInManageMode = false;
        }
    }

    /**
     * Selecting copies all downloaded documents into the selection and checks the summary row only
     * when it is visible. Deselecting clears the adapter, the row and the list.
     */
    private void setAllSelectMode(boolean selectMode) {
        if (selectMode) {
            mAdapter.setAllSelected();
            mAdapter.notifyDataSetChanged();
            mSelectedDocumentList.clear();
            // addAll copies the elements, so later removals from the selection leave
            // mDownloadedDocumentList intact.
            mSelectedDocumentList.addAll(mDownloadedDocumentList);
            if (mDownloadingLayout.getVisibility() == View.VISIBLE) {
                setDownloadingLayoutSelect(true);
                mHasDownloadingLayoutSelected = true;
            }
            // Set explicitly because setDownloadingLayoutSelect ran checkHasSelected before
            // mHasDownloadingLayoutSelected was set.
            mHasSelected = true;
        } else {
            mAdapter.removeAllSelected();
            mAdapter.notifyDataSetChanged();
            setDownloadingLayoutSelect(false);
            mHasDownloadingLayoutSelected = false;
            if (mSelectedDocumentList != null)
                mSelectedDocumentList.clear();
            mHasSelected = false;
        }
        updateDeleteBtn();
        updateAllSelectBtnText();
    }

    private void updateAllSelectBtnText() {
        // The label mirrors mHasSelected, which tells the user what the next tap of the all-select
        // button will do.
        if (mHasSelected) {
            mAllSelectBtn.setText(ResourcesUtils.getString(R.string.cancel_select_all));
        } else {
            mAllSelectBtn.setText(ResourcesUtils.getString(R.string.all_select));
        }
    }

    private void showDeleteConfirmDialog() {
        new TbcDialog.Builder().context(DmIndexActivity.this).setContent(R.string.dm_delete_confirm_tip)
                .setBtnList(new String[]{ResourcesUtils.getString(R.string.cancel), ResourcesUtils.getString(R.string.ok)})
                .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                    @Override public void itemSelected(String btnLabel, int position, Dialog d) {
                        // Position 1 is the OK label in the button list; cancel at position 0 only
                        // dismisses. After deleting, manage mode is left, which also clears the
                        // selection.
                        if (position == 1) {
                            deleteSelectedTasks();
                            setManageMode(false);
                            mInManageMode = false;
                        }
                        d.dismiss();
                    }
                }).setShadow(true).build().show();
    }

    private void deleteDownloadedFiles() {
        // Works on a copy of the selection. The collected URLs are paused and then removed from
        // FileDownloader, and each collected local path is deleted through the manager.
        List<DmDocument> dmDocuments = new ArrayList<>();
        dmDocuments.addAll(mSelectedDocumentList);
        Map<String, List<String>> maps = getDownloadedFileUrls(dmDocuments);
        List<String> urls = maps.get("urls");
        FileDownloader.pause(urls);
        FileDownloader.delete(urls, true, null);

        List<String> paths = maps.get("paths");
        // paths can be shorter than urls, because knowledge items without a local path add a URL
        // but no path.
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            FileDownloadManager.getImpl().deleteFile(path);
        }
    }

    private void deleteDownloadedDataSource() {
        List<DmDocument> dmDocuments = new ArrayList<>();
        // The presenter gets its own copy because setManageMode clears mSelectedDocumentList right
        // after deletion in the confirm handler.
        dmDocuments.addAll(mSelectedDocumentList);
        mPresenter.deleteCompletedDocumentList(dmDocuments);
    }

    /**
     * Selecting the downloading row deletes every unfinished task. The files and database rows of
     * the checked downloaded items are deleted in both cases.
     */
    private void deleteSelectedTasks() {
        // Both branches delete the checked downloaded files; the checked-row branch first pauses
        // everything and asks the presenter to drop all unfinished records.
        if (mHasDownloadingLayoutSelected) {
            deleteAllDownloadingTasks();
            deleteDownloadedFiles();
        } else {
            deleteDownloadedFiles();
        }
        // Runs after the file deletion, so records are dropped only once their downloads have been
        // paused and removed.
        deleteDownloadedDataSource();
    }

    private void loadData() {
        // Two independent requests: the first answers through showList, the second through
        // showDownloadingLayout or hideDownloadingLayout.
        mPresenter.loadDownloadedDocuments();
        mPresenter.getUnCompletedDocumentsList();
    }

    private void downloadedSetEditMode(boolean editMode) {
        // When the summary row is hidden, its checkbox visibility is left unchanged.
        if (mDownloadingLayout.getVisibility() == View.GONE)
            return;

        if (editMode) {
            mDownloadingItemCheckBtn.setVisibility(View.VISIBLE);
        } else {
            mDownloadingItemCheckBtn.setVisibility(View.GONE);
        }
    }

    private void setDownloadingCheckBtnSelected(boolean selected) {
        if (selected) {
            mDownloadingItemCheckBtn.setImageResource(R.drawable.ic_check_selected);
        } else {
            mDownloadingItemCheckBtn.setImageResource(R.drawable.ic_check_unselected);
        }
    }

    @Override public void showList(List<DmDocument> dmDocuments) {
        // Stored before the emptiness check, so select-all sees exactly what the presenter sent.
        // An empty result only hides the list, and the adapter keeps its previous data.
        mDownloadedDocumentList = dmDocuments;
        if (ListUtil.isNotEmptyList(dmDocuments)) {
            mListview.setVisibility(View.VISIBLE);
            mAdapter.updateData(dmDocuments);
        } else {
            mListview.setVisibility(View.GONE);
        }
        // Manage mode is checked before the empty view so both reflect the new list.
        checkAndSetEditMode();
        checkAndShowEmptyView();
    }

    @Override public void hideDownloadingLayout() {
        // Clears the row's selection flag and refreshes the delete count, since a hidden row can
        // no longer be deleted.
        mDownloadingLayout.setVisibility(View.GONE);
        mHasDownloadingLayoutSelected = false;
        updateDeleteBtn();
        checkAndSetEditMode();
        checkAndShowEmptyView();
    }

    @Override public void showDownloadingLayout(List<DmDocument> dmDocuments) {
        // Only the first unfinished document is drawn; the others only add to the count, and the
        // first one's URL is kept so update can match live events to it.
        mAllDownloadingDocumentList = dmDocuments;
        DmDocument dmDocument = dmDocuments.get(0);
        mFirstTaskUrl = dmDocument.getUrl();
        System.out.println("==DmIndexActivity.showDownloadingLayout==" + mFirstTaskUrl);
        mDownloadingLayout.setVisibility(View.VISIBLE);
        mDownloadingTaskCountTv.setText(String.valueOf(dmDocuments.size()));
        // Course entries take their name and sizes from the sco info; all other types use the
        // knowledge info.
        if ("course".equals(dmDocument.getType())) {
            DmSco dmSco = dmDocument.getScoInfo();
            mFirstDownloadingTaskNameTv.setText(dmSco.getScoName());
            // Null sizes fall back to 0, and the division runs only for a nonzero total. For
            // example, soFar 512 and total 2048 give 0.25, so the bar shows 25 of 100.
            long total = 0;
            if (dmSco.getTotal() != null)
                total = dmSco.getTotal();
            long soFar = 0;
            if (dmSco.getSoFar() != null)
                soFar = dmSco.getSoFar();

            float progress = 0;
            if (0 != total)
                progress = soFar / (float) total;
            mDownloadingTaskProgressBar.setVisibility(View.VISIBLE);
            mDownloadingTaskProgressBar.setMax(100);
            mDownloadingTaskProgressBar.setProgress((int) (progress * 100));
            mDownloadingTaskProgressTv.setText(DmCourseUtil.bytes2mb(soFar) + " / " + DmCourseUtil.bytes2mb(total));
            // For status 4 the state text is left unchanged here, because update later fills it
            // with the current speed. This branch keeps the existing progress drawable.
            Byte status = dmSco.getStatus();
            // 4: downloading
            if (4 == status.byteValue()) {
                mDownloadingTaskStateTv.setTextColor(ResourcesUtils.getColor(R.color.themeColor));
            } else {
                mDownloadingTaskStateTv.setTextColor(ResourcesUtils.getColor(R.color.app_hint_text_color));
                mDownloadingTaskStateTv.setText(getStatus(status));
            }
        } else {
            KnowledgeInfo kmInfo = dmDocument.getKmInfo();
            mFirstDownloadingTaskNameTv.setText(kmInfo.getKnowledgeName());
            mFirstDownloadingTaskNameTv.setText(kmInfo.getKnowledgeName());

            long total = 0;
            if (kmInfo.getFileSize() != null)
                total = kmInfo.getFileSize();

            long soFar = 0;
            if (kmInfo.getFileDownloadSize() != null)
                soFar = kmInfo.getFileDownloadSize();
            float progress = 0;
            if (0 != total)
                progress = soFar / (float) total;
            mDownloadingTaskProgressBar.setVisibility(View.VISIBLE);
            mDownloadingTaskProgressBar.setMax(100);
            mDownloadingTaskProgressBar.setProgress((int) (progress * 100));
            mDownloadingTaskProgressTv.setText(DmCourseUtil.bytes2mb(soFar) + " / " + DmCourseUtil.bytes2mb(total));
            // Unlike the course branch, the knowledge branch also swaps the progress drawable: the
            // red one while status is 4, the plain one otherwise.
            Byte status = kmInfo.getStatus();
            Drawable progressDrawable;
            if (4 == status.byteValue()) {
                mDownloadingTaskStateTv.setTextColor(ResourcesUtils.getColor(R.color.themeColor));
                progressDrawable = ResourcesUtils.getDrawable(R.drawable.dm_progressbar_red);
                mDownloadingTaskProgressBar.setProgressDrawable(progressDrawable);
            } else {
                mDownloadingTaskStateTv.setTextColor(ResourcesUtils.getColor(R.color.app_hint_text_color));
                mDownloadingTaskStateTv.setText(getStatus(status));
                progressDrawable = ResourcesUtils.getDrawable(R.drawable.dm_progressbar);
                mDownloadingTaskProgressBar.setProgressDrawable(progressDrawable);
            }
        }
        // Re-evaluates manage mode and the empty view now that the downloading row is visible.
        checkAndSetEditMode();
        checkAndShowEmptyView();
    }

    // -3: completed, -2: paused, 3: waiting
    private String getStatus(byte status) {
        // Codes without a mapping return the empty string, so the state label is blanked.
        String statusStr = "";
        if (-3 == status) {
            statusStr = ResourcesUtils.getString(R.string.my_course_complete);
        } else if (-2 == status) {
            statusStr = ResourcesUtils.getString(R.string.paused);
        } else if (3 == status) {
            statusStr = ResourcesUtils.getString(R.string.wait_ing);
        }
        return statusStr;
    }

    private void updateDeleteBtn() {
        // The count is the checked documents plus one for the summary row. For example, two
        // documents plus the row give the delete label followed by "(3)".
        int count = 0;
        if (ListUtil.isNotEmptyList(mSelectedDocumentList)) {
            count = mSelectedDocumentList.size();
        }
        if (mHasDownloadingLayoutSelected) {
            count++;
        }
        if (count == 0) {
            mDeleteBtn.setText(ResourcesUtils.getString(R.string.delete));
        } else {
            mDeleteBtn.setText(ResourcesUtils.getString(R.string.delete) + "(" + count + ")");
        }
    }

    private void deleteAllDownloadingTasks() {
        // pauseAll stops every download known to FileDownloader before the presenter removes the
        // unfinished records.
        FileDownloader.pauseAll();
        mPresenter.deleteAllUnCompletedDocumentList();
    }

    /**
     * Returns a map with the keys "urls" and "paths". Each sco of a course contributes its URL and
     * path; a knowledge item contributes its document URL and, when present, its local path; other
     * types contribute nothing. For example, a three-sco course plus one knowledge item with a
     * path gives four of each.
     */
    private Map<String, List<String>> getDownloadedFileUrls(List<DmDocument> dmDocuments) {
        Map<String, List<String>> maps = new HashMap<>();
        List<String> urls = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        if (ListUtil.isNotEmptyList(dmDocuments)) {
            for (int i = 0; i < dmDocuments.size(); i++) {
                DmDocument dmDocument = dmDocuments.get(i);
                if ("course".equals(dmDocument.getType())) {
                    DmCourse dmCourse = dmDocument.getCourseInfo();
                    if (dmCourse != null) {
                        List<DmSco> dmScos = dmCourse.getScoList();
                        if (dmScos != null) {
                            for (int j = 0; j < dmScos.size(); j++) {
                                DmSco dmSco = dmScos.get(j);
                                String url = dmSco.getUrl();
                                System.out.println("==DmIndexActivity.getDownloadedFileUrls==" + url);
                                urls.add(url);
                                paths.add(dmSco.getPath());
                            }
                        }
                    }
                } else if ("km".equals(dmDocument.getType())) {
                    String url = dmDocument.getUrl();
                    System.out.println("==DmIndexActivity.getDownloadedFileUrls==" + url);
                    urls.add(url);
                    KnowledgeInfo kmInfo = dmDocument.getKmInfo();
                    if (kmInfo != null && kmInfo.getFileLocalPath() != null) {
                        paths.add(kmInfo.getFileLocalPath());
                    }
                }
            }
        }
        maps.put("urls", urls);
        maps.put("paths", paths);
        return maps;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the same way; any other result code leaves the screen as it
        // is.
        if (resultCode == RESULT_OK) {
            if (requestCode == DETAIL_PAGE_CODE) {
                loadData();
            } else if (requestCode == DOWNLOADING_PAGE_CODE) {
                loadData();
            }
        }
    }

    /**
     * Called per download event. Only events for mFirstTaskUrl redraw the summary row, but
     * statuses -3 and 8 trigger a full reload whatever the URL.
     */
    @Override public void update(DownloadFileInfo downloadFileInfo, byte status, boolean isCourse, float speed) {
        String url = downloadFileInfo.getUrl();
        System.out.println("==00DmIndexActivity.update==" + status + "==" + url + "===" + mFirstTaskUrl);
        if (mFirstTaskUrl.equals(url)) {
            System.out.println("==DmIndexActivity.update=gengxin");
            mDownloadingTaskProgressBar.setVisibility(View.VISIBLE);
            // Same progress calculation as in showDownloadingLayout, but it uses the library's
            // live byte counts instead of stored values.
            long total = downloadFileInfo.getFileSizeLong();
            long soFar = downloadFileInfo.getDownloadedSizeLong();
            float progress = 0;
            if (0 != total)
                progress = soFar / (float) total;
            mDownloadingTaskProgressBar.setMax(100);
            mDownloadingTaskProgressBar.setProgress((int) (progress * 100));
            mDownloadingTaskProgressTv.setText(DmCourseUtil.bytes2mb(soFar) + " / " + DmCourseUtil.bytes2mb(total));
            Drawable progressDrawable;
            if (4 == status) {
                // speed rounded to two decimals
                String speedStr = Math.round(speed * 100.0F) / 100.0F + "KB/s";
                mDownloadingTaskStateTv.setTextColor(ResourcesUtils.getColor(R.color.themeColor));
                mDownloadingTaskStateTv.setText(speedStr);
                progressDrawable = ResourcesUtils.getDrawable(R.drawable.dm_progressbar_red);
                mDownloadingTaskProgressBar.setProgressDrawable(progressDrawable);
            } else {
                mDownloadingTaskStateTv.setTextColor(ResourcesUtils.getColor(R.color.app_hint_text_color));
                mDownloadingTaskStateTv.setText(getStatus(status));
                progressDrawable = ResourcesUtils.getDrawable(R.drawable.dm_progressbar);
                mDownloadingTaskProgressBar.setProgressDrawable(progressDrawable);
            }
        }

        // A reload refetches both lists, so a finished item moves from the summary row into the
        // downloaded list, and the row hides once nothing remains unfinished.
        if (-3 == status) {
            mPresenter.loadDownloadedDocuments();
            mPresenter.getUnCompletedDocumentsList();
        } else if (8 == status) {
            mPresenter.loadDownloadedDocuments();
            mPresenter.getUnCompletedDocumentsList();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unregisters the updater so the manager no longer calls update on the destroyed activity.
        FileDownloadManager.getImpl().removeDownloadStatusUpdater(this);
    }
}
