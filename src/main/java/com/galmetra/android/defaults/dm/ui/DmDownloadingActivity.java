/*
 * Shows the list of unfinished downloads and lets the user start or pause one item or all of them;
 * in manage mode the user can select items and delete them. onCreate registers the download status
 * listener, builds the list and the buttons, then asks the presenter for the list. The presenter
 * answers through showDownloadingFileList, which fills the adapter and sets the empty view and the
 * pause-all button. mSelectedList mirrors the adapter's selection and supplies both the count on
 * the delete button and the delete request. After a delete, onDeleteFileSuccess leaves manage mode
 * and reloads, and handleBack returns RESULT_OK to the caller.
 */
package com.galmetra.android.defaults.dm.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.mapper.DmSco;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dm.adapter.DmDownloadingListAdapter;
import com.galmetra.android.defaults.dm.domain.DmDocument;
import com.galmetra.android.defaults.dm.presenter.DmDownloadingPresenter;
import com.galmetra.android.defaults.dm.repository.DmLocalDataSource;
import com.galmetra.android.defaults.dm.util.FileDownloadManager;
import com.galmetra.android.defaults.dm.view.DmDownloadingView;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;

import java.util.ArrayList;
import java.util.List;

import org.wlf.filedownloader.FileDownloader;

/**
 * 正在下载管理页面
 */
public class DmDownloadingActivity extends BaseMVPActivity<DmDownloadingPresenter> implements
    DmDownloadingView {

  @BindView(R.id.return_btn)
  ImageView mReturnBtn;
  @BindView(R.id.dm_downloading_manage_btn)
  TextView mManageBtn;
  @BindView(R.id.dm_downloading_pause_all_btn)
  TextView mPauseAllBtn;
  @BindView(R.id.dm_downloading_listview)
  RecyclerView mListview;
  @BindView(R.id.dm_downloading_select_btn)
  TextView mAllSelectBtn;
  @BindView(R.id.dm_index_delete_btn)
  TextView mDeleteBtn;
  @BindView(R.id.dm_downloading_select_bottom_layout)
  RelativeLayout mSelectBottomLayout;
  @BindView(R.id.dm_downloading_empty_view)
  RelativeLayout mEmptyView;

  /**
   * mInManageMode flips with each manage click. mHasSelected tells whether anything is selected
   * and chooses the label of the select-all button.
   */
  private boolean mInManageMode = false;
  private boolean mHasSelected = false;
  /**
   * True while the button offers "start all". showDownloadingFileList resets it from the item
   * statuses, and each click on the button flips it.
   */
  private boolean mIsAllPuase = false;
  /**
   * Set when a delete request is sent; handleBack then reports RESULT_OK.
   */
  private boolean mIsHandled = false;
  /**
   * The last list the presenter delivered. Select-all copies it into mSelectedList, and the manage
   * button ignores clicks while it is empty.
   */
  private List<DmDocument> mDownloadingFileList;
  private DmDownloadingListAdapter mAdapter;
  private List<DmDocument> mSelectedList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dm_downloading_activity);

    // The order matters. initData creates the lists that the listeners in initComponents use, and
    // loadData needs the adapter to exist because the presenter's reply fills it.
    initData();
    initComponents();
    loadData();
  }

  @Override
  protected DmDownloadingPresenter initPresenter() {
    return new DmDownloadingPresenter(this);
  }

  private void initData() {
    // Registers with FileDownloader the listener held by the shared FileDownloadManager.
    // initComponents then adds the adapter to that manager as a status updater, and onDestroy
    // removes it again.
    FileDownloader.registerDownloadStatusListener(
        FileDownloadManager.getImpl().mOnFileDownloadStatusListener);
    mDownloadingFileList = new ArrayList<>();
    mSelectedList = new ArrayList<>();
  }

  private void initComponents() {
    initFinishBtn(R.id.return_btn);
    // Sends the back arrow through handleBack so that a delete made on this screen reaches the
    // caller as a result.
    mReturnBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        handleBack();
      }
    });

    mListview.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new DmDownloadingListAdapter(mPresenter, DmDownloadingActivity.this);
    mListview.setAdapter(mAdapter);
    FileDownloadManager.getImpl().addDownloadStatusUpdater(mAdapter);

    mAdapter.setOnItemClickListener(new DmDownloadingListAdapter.OnItemClickListener() {

      @Override
      public void onItemClick(String url, byte status) {
        // Any status other than 4 starts the download for that url, and status 4 pauses it.
        // checkIsAllPaused uses the same value 4 to decide the state of the pause-all button.
        if (4 != status) {
          FileDownloader.start(url);
        } else {
          FileDownloader.pause(url);
        }
      }

      @Override
      public void onItemSelected(boolean isSelect, DmDocument dmDocument) {
        // isSelect is the item's state before this tap. A selected item is deselected and removed
        // from mSelectedList, and an unselected one is selected and added. For example, with two
        // items selected, tapping one of them leaves one, and the delete button then shows "(1)".
        if (isSelect) {
          mAdapter.removeSelectedById(dmDocument.getId());
          mAdapter.notifyDataSetChanged();

          if(mSelectedList != null){
            mSelectedList.remove(dmDocument);
          }
        } else {
          mAdapter.setSelectedById(dmDocument.getId());
          mAdapter.notifyDataSetChanged();
          mSelectedList.add(dmDocument);
        }
        // Recomputed from the list instead of toggled, so the select-all button keeps its cancel
        // label until the last selected item is removed.
        mHasSelected = ListUtil.isNotEmptyList(mSelectedList);

        updateAllSelectBtnText();
        updateDeleteBtn();
      }
    });

    mPauseAllBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TbcFastClickUtil.isFastDoubleClick()) return;

        // Flips the flag and updates the button before acting, so the label always shows what the
        // next click will do: after pausing all, the button offers start all.
        mIsAllPuase = !mIsAllPuase;
        setPauseAllBtnState(mIsAllPuase);
        if (mIsAllPuase) {
          pauseAll();
        } else {
          startAll();
        }
      }
    });

    mManageBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TbcFastClickUtil.isFastDoubleClick()) return;

        // Manage mode can only be entered while downloads are loaded; with an empty or null list
        // the click does nothing.
        if (ListUtil.isNotEmptyList(mDownloadingFileList)) {
          mInManageMode = !mInManageMode;
          setManageMode(mInManageMode);
        }
      }
    });

    mAllSelectBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TbcFastClickUtil.isFastDoubleClick()) return;

        // Because this toggles, a click made while only some items are selected clears the whole
        // selection instead of selecting the rest.
        mHasSelected = !mHasSelected;
        setAllSelectMode(mHasSelected);
      }
    });

    mDeleteBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TbcFastClickUtil.isFastDoubleClick()) return;

        // The click is ignored while nothing is selected; otherwise a confirmation dialog appears
        // first.
        if (ListUtil.isNotEmptyList(mSelectedList)) {
            showDeleteConfirmDialog();
        }
      }
    });
  }

  private void checkAndShowEmptyView() {
    // Depends on showDownloadingFileList having set the list's visibility first. The pause-all
    // button is hidden whenever the empty view shows.
    if (mListview.getVisibility() == View.GONE) {
      mEmptyView.setVisibility(View.VISIBLE);
      mPauseAllBtn.setVisibility(View.GONE);
    } else {
      mEmptyView.setVisibility(View.GONE);
      mPauseAllBtn.setVisibility(View.VISIBLE);
    }
  }

  private void handleBack() {
    if (mIsHandled) {
      //如果对正在下载列表进行了删除操作，需要设置回调标识
      setResult(RESULT_OK);
    }
    finish();
  }

  private void showDeleteConfirmDialog() {
    new TbcDialog.Builder()
        .context(this)
        .setContent(R.string.dm_delete_confirm_tip)
        .setBtnList(new String[]{ResourcesUtils.getString(R.string.cancel), ResourcesUtils.getString(R.string.ok)})
        .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
          @Override
          public void itemSelected(String btnText, int index, Dialog dialog) {
            // Index 1 is the second entry of the button array built above, the ok button. Cancel,
            // at index 0, only dismisses the dialog.
            if (index == 1) {
              deleteSelectedTaskList();
            }
            dialog.dismiss();
          }
        }).setShadow(true)
        .build().show();
  }

  private void deleteSelectedTaskList() {
    // Passes the current selection list, which is cleared only later, when onDeleteFileSuccess
    // calls setManageMode(false). mIsHandled is set as soon as the request is sent.
    mPresenter.deleteUnCompletedDocumentList(mSelectedList);
    mIsHandled = true;
  }

  private void setManageMode(boolean isManage) {
    if (isManage) {
      mManageBtn.setText(ResourcesUtils.getString(R.string.cancel));
      mSelectBottomLayout.setVisibility(View.VISIBLE);
      mAdapter.setEditMode(true);
      mAdapter.notifyDataSetChanged();
    } else {
      mManageBtn.setText(ResourcesUtils.getString(R.string.app_manage));
      mSelectBottomLayout.setVisibility(View.GONE);
      mAdapter.setEditMode(false);
      mAdapter.notifyDataSetChanged();
    }
    // Entering or leaving manage mode always clears the selection list, and the delete label then
    // returns to its plain form.
    if(mSelectedList != null){
      mSelectedList.clear();
    }
    updateDeleteBtn();
    updateAllSelectBtnText();
  }

  private void setAllSelectMode(boolean  isAllSelect) {
    if (isAllSelect) {
      mAdapter.setAllSelected();
      mAdapter.notifyDataSetChanged();
      // Replaces the selection with every loaded item, so the delete count equals the list size:
      // five items give "(5)".
      mSelectedList.clear();
      mSelectedList.addAll(mDownloadingFileList);
      mHasSelected = true;
    } else {
      mAdapter.removeAllSelected();
      mAdapter.notifyDataSetChanged();
      if(mSelectedList != null){
        mSelectedList.clear();
      }
      mHasSelected = false;
    }
    updateDeleteBtn();
    updateAllSelectBtnText();
  }

  /**
   * An empty or null selection shows the plain delete label; otherwise the count is appended in
   * parentheses, for example "(3)".
   */
  private void updateDeleteBtn() {
    int size = 0;
    if (ListUtil.isNotEmptyList(mSelectedList)) {
      size = mSelectedList.size();
    }
    if (size == 0) {
      mDeleteBtn.setText(ResourcesUtils.getString(R.string.delete));
    } else {
      mDeleteBtn.setText(ResourcesUtils.getString(R.string.delete) + "(" + size + ")");
    }
  }

  private void updateAllSelectBtnText(){
    if(mHasSelected){
      mAllSelectBtn.setText(ResourcesUtils.getString(R.string.cancel_select_all));
    }else{
      mAllSelectBtn.setText(ResourcesUtils.getString(R.string.all_select));
    }
  }

  /*============================ 暂停或继续详细的任务 =====================*/

  /**
   * 暂停所有的任务
   */
  private void pauseAll() {
    // Pauses every task through FileDownloader directly, without going through the list.
    FileDownloader.pauseAll();
  }

  /**
   * 开始所有的任务
   */
  private void startAll() {
    // Reads the downloading list fresh from DmLocalDataSource instead of using
    // mDownloadingFileList, and hands it to FileDownloadManager to restart.
    List<DmDocument> allDownloadingTaskList = DmLocalDataSource.getDownloadingFileList();
    FileDownloadManager.getImpl().startAll(allDownloadingTaskList);
  }

  private void setPauseAllBtnState(boolean isAllPause) {
    //全部暂停状态
    if (isAllPause) {
      Drawable drawable = getResources().getDrawable(R.drawable.dm_start_icon);
      // setCompoundDrawables draws with the bounds already set on the drawable, so they are set to
      // its minimum size first; without bounds the icon has no size to draw.
      drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
      mPauseAllBtn.setCompoundDrawables(drawable,null,null,null);
      mPauseAllBtn.setText(ResourcesUtils.getString(R.string.dm_start_all));

    } else {
      Drawable drawable = getResources().getDrawable(R.drawable.dm_pause_icon);
      drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
      mPauseAllBtn.setCompoundDrawables(drawable,null,null,null);
      mPauseAllBtn.setText(ResourcesUtils.getString(R.string.dm_pause_all));
    }
  }

  /*============================= DmDownloadingView ===============================*/

  private void loadData() {
    mPresenter.getDownloadingFileList();
  }

  @Override
  public void showDownloadingFileList(List<DmDocument> downloadingFileList) {
    mDownloadingFileList = downloadingFileList;
    // An empty or null list hides the RecyclerView without updating the adapter, so the old rows
    // stay in the adapter but cannot be seen.
    if (ListUtil.isNotEmptyList(downloadingFileList)) {
      mListview.setVisibility(View.VISIBLE);
      mAdapter.updateData(downloadingFileList);
    } else {
      mListview.setVisibility(View.GONE);
    }
    checkAndShowEmptyView();

    //判断所有的item是否都是暂停状态,设置暂停或继续按钮的状态
    boolean isAllPause = checkIsAllPaused(downloadingFileList);
    // The pause-all state is derived from the loaded items, so after every reload it matches their
    // statuses rather than the last click.
    setPauseAllBtnState(isAllPause);
    mIsAllPuase = isAllPause;
  }

  private boolean checkIsAllPaused(List<DmDocument> downloadingFileList) {
    // Starts as true, so an empty or null list counts as all paused and the button offers start
    // all. An item counts as not paused if its sco status or its km info status equals 4, and the
    // first such item ends the scan. For statuses 2, 4, 2 the scan returns false at the second
    // item.
    boolean isAllPaused = true;
    if (downloadingFileList != null) {
      for (int i = 0; i < downloadingFileList.size(); i++) {
        DmDocument dmDocument = downloadingFileList.get(i);
        DmSco dmSco = dmDocument.getScoInfo();
        KnowledgeInfo kmInfo = dmDocument.getKmInfo();
        if (dmSco != null && dmSco.getStatus() != null
            && 4 == dmSco.getStatus().byteValue()) {
          isAllPaused = false;
          break;
        } else if (kmInfo != null && kmInfo.getStatus() != null
            && 4 == kmInfo.getStatus().byteValue()) {
          isAllPaused = false;
          break;
        }
      }
    }
    return isAllPaused;
  }

  @Override
  public void onDeleteFileSuccess() {
    // Leaving manage mode clears the selection and hides the bottom bar before the list is
    // requested again.
    setManageMode(false);
    //加载本地
    mPresenter.getDownloadingFileList();
  }

  @Override
  public void getDownloadingFileListSuccess(List<DmDocument> downloadingFileList) {
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Handles the back key on its down action so that it also goes through handleBack and the
    // result flag. Returning true stops the default back handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      handleBack();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes the adapter from the shared manager so it stops receiving status updates once the
    // screen is gone.
    FileDownloadManager.getImpl().removeDownloadStatusUpdater(mAdapter);
  }
}
