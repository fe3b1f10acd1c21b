/*
 * Shows a course's chapters in an expandable list and lets the user download one item or all
 * items, then reflects each download's progress. onCreate registers this screen with
 * FileDownloadManager, reads the course and its caller from the intent, wires the buttons and asks
 * the presenter for the chapters and the download count. The presenter answers through
 * showChapterList and updateDownloadCount. Download clicks pass first through the presenter's
 * check, while downloadAll and dowloadSingle hand items to FileDownloadManager. The manager
 * reports progress through update, which refreshes the adapter and the badge. mIsHandled records
 * whether any download was started and is returned to a caller that came from DM_COURSE_DETAIL.
 */
package com.galmetra.android.defaults.els.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dm.ui.DmCourseDetailActivity;
import com.galmetra.android.defaults.dm.ui.DmIndexActivity;
import com.galmetra.android.defaults.dm.util.FileDownloadManager;
import com.galmetra.android.defaults.els.adapter.ElsDownloadListAdapter;
import com.galmetra.android.defaults.els.domain.ElsCourseChapterItem;
import com.galmetra.android.defaults.els.presenter.ElsDownloadNewPresenter;
import com.galmetra.android.defaults.els.util.MemorySpaceCheck;
import com.galmetra.android.defaults.els.view.ElsDownloadNewView;
import com.galmetra.android.defaults.els.widget.CustomExpandableListView;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;

import java.io.File;
import java.util.List;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;

/**
 * @Title: ElsDownloadNewActivity.java
 * @Package com.galmetra.android.defaults.els.ui
 * @Description: 下载列表页面
 */
public class ElsDownloadNewActivity extends BaseMVPActivity<ElsDownloadNewPresenter> implements
        ElsDownloadNewView, FileDownloadManager.DownloadStatusUpdater {

    /**
     * View fields filled by ElsDownloadNewActivity_ViewBinding; they are usable only after the
     * layout has been set.
     */
    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.els_download_title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.els_download_listview)
    CustomExpandableListView mListview;
    @BindView(R.id.els_download_all)
    TextView mDownloadAllBtn;
    @BindView(R.id.els_news_badge_tv)
    TextView mNewsBadgeTv;
    @BindView(R.id.els_search_answer)
    LinearLayout mSeeDownloadBtn;
    @BindView(R.id.memorySize)
    TextView mMemorySize;
    @BindView(R.id.els_downloaded_bottom_layout)
    RelativeLayout mBottomLayout;
    /**
     * Serializable course from the "courseInfo" extra; it stays null when the extra is missing.
     */
    private ElsCourseInfo mCourseInfo;
    private final int DM_INDEX_CODE = 1001;
    private List<ElsCourseChapterItem> mChapterItemList;
    private ElsDownloadListAdapter mAdapter;
    private String mFrom;
    /**
     * Items received in showChapterList; downloadAll uses this list and does nothing while it is
     * still null.
     */
    private List<ElsScoInfo> mScoInfoList;
    private double mDownloadSize;
    private String mSystemMemorySize;
    /**
     * Becomes true once any download has been started and is never reset, so it reports whether
     * this visit started anything.
     */
    private boolean mIsHandled = false;
    /**
     * Id taken from mCourseInfo; it stays null when the course extra is absent and is passed as-is
     * to the presenter and the download manager.
     */
    private String mCourseId;

    @Override
    protected ElsDownloadNewPresenter initPresenter() {
        return new ElsDownloadNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.els_download_new_activity);
        initData();
        setComponents();
        loadData();
    }

    /**
     * @Title: initData
     * @Description: 注册下载监听，获取课程信息及来源
     */
    private void initData() {
        // The listeners are registered with the shared downloader each time this screen is
        // created; onDestroy unregisters only the file-change listener and removes this updater.
        FileDownloader
                .registerDownloadStatusListener(FileDownloadManager.getImpl().mOnFileDownloadStatusListener);
        FileDownloader
                .registerDownloadFileChangeListener(FileDownloadManager.getImpl().mOnDownloadFileChangeListener);
        FileDownloadManager.getImpl().addDownloadStatusUpdater(this);
        // The "from" extra decides where the see-download button and the back button lead.
        Intent intent = getIntent();

        mCourseInfo = (ElsCourseInfo) intent.getSerializableExtra("courseInfo");
        if (null != mCourseInfo) {
            mCourseId = mCourseInfo.getId();
        }
        mFrom = intent.getStringExtra("from");
        System.out.println("===ElsDownloadNewActivity.initData==" + mFrom);
    }

    /**
     * @Title: setComponents
     * @Description: 设置按钮点击事件及存储空间显示
     */
    private void setComponents() {

        mReturnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        mSeeDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast double tap is ignored so that one intent is not started, or one result
                // set, twice.
                if(TbcFastClickUtil.isFastDoubleClick()){
                    return;
                }
                // From ELS_DETAIL the download index screen opens on top; from DM_COURSE_DETAIL
                // this screen closes and returns isHandled and isClose=true to the caller; any
                // other value does nothing.
                if ("ELS_DETAIL".equals(mFrom)) {
                    Intent intent = new Intent(ElsDownloadNewActivity.this,
                            DmIndexActivity.class);
                    ElsDownloadNewActivity.this.startActivity(intent);
                } else if ("DM_COURSE_DETAIL".equals(mFrom)){
                    // This intent only carries the result extras back through setResult; no
                    // activity is started with it.
                    Intent intent = new Intent(ElsDownloadNewActivity.this,
                            DmCourseDetailActivity.class);
                    intent.putExtra("isHandled",mIsHandled);
                    intent.putExtra("isClose",true);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        mDownloadAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TbcFastClickUtil.isFastDoubleClick()){
                    return;
                }
                // Passes an empty url and no item, while a per-item click passes both, so the
                // presenter receives the same call for either case.
                startDownloading("",null);
            }
        });
        mSystemMemorySize = getSdAvailableSize();
        mMemorySize.setText(
                ResourcesUtils.getString(R.string.rom_can_used,
                        MemorySpaceCheck.getFormatSize(mDownloadSize), mSystemMemorySize));
        // Returning true consumes every group click, so the groups expanded in showChapterList
        // can't be collapsed by tapping.
        mListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                    long id) {
                return true;
            }
        });
    }

    @Override
    public void updateDownloadCount(long size) {

        if(size==0){
            mNewsBadgeTv.setVisibility(View.GONE);
        }else {
            mNewsBadgeTv.setVisibility(View.VISIBLE);
            mNewsBadgeTv.setText(String.valueOf(size));
        }

    }

    /**
     * Asks the presenter again so the badge follows status changes reported to update.
     */
    private void getDownloadCount() {
        mPresenter.getDownloadCount(mCourseId);
    }

    /**
     * onResume also calls this, so the first launch asks for the data twice and each return to the
     * screen reloads the list and the count.
     */
    private void loadData() {
        mPresenter.loadData(mCourseInfo);
        mPresenter.getDownloadCount(mCourseId);
    }

    /**
     * @Title: getSdAvailableSize
     * @Description: 获取外部存储可用空间
     */
    public String getSdAvailableSize() {
        File path = new File(Environment.getExternalStorageDirectory().getPath());
        return MemorySpaceCheck.getFormatSize(path.getUsableSpace());
    }

    @Override
    public void showChapterList(List<ElsCourseChapterItem> chapterItems,
            List<ElsScoInfo> scoInfoList) {
        mChapterItemList = chapterItems;
        mScoInfoList = scoInfoList;
        mCourseInfo.setScoSize(scoInfoList != null ? scoInfoList.size() : 0);
        mAdapter = new ElsDownloadListAdapter(chapterItems, ElsDownloadNewActivity.this);
        mListview.setAdapter(mAdapter);
        if (mChapterItemList != null) {
            for (int i = 0; i < mChapterItemList.size(); i++) {
                mListview.expandGroup(i);
            }
        }
        // A tap on an item goes through the presenter's check, like download all, instead of going
        // straight to the manager.
        mAdapter.setOnScoItemClickListener(new ElsDownloadListAdapter.OnScoItemClickListener() {
            @Override
            public void onScoClick(String url, ElsScoInfo scoInfo) {
                startDownloading(url, scoInfo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param videoUrl
     * @Title: startDownload
     * @Description: 开始下载视频
     */
    private void startDownload(String videoUrl, ElsScoInfo scoInfo) {

        FileDownloadManager.getImpl()
                .startDownloadCourse(videoUrl, scoInfo, mCourseId, this);
        mIsHandled = true;
    }

    @Override
    public void downloadAll() {
        if (mScoInfoList != null) {
            for (int i = 0; i < mScoInfoList.size(); i++) {
                ElsScoInfo scoInfo = mScoInfoList.get(i);
                startDownload(scoInfo.getVideoUrl(), scoInfo);
            }
            mIsHandled = true;
        }

    }

    @Override
    public void dowloadSingle(String url, ElsScoInfo scoInfo) {
        startDownload(url, scoInfo);
        mIsHandled = true;
    }

    /**
     * Every download request from this screen goes through the presenter first, together with the
     * course and the full item list.
     */
    private void startDownloading(String url, ElsScoInfo scoInfo) {
        mPresenter.checkAndSaveCourseAndScoList(mCourseInfo, mScoInfoList, url, scoInfo);
    }

    /**
     * @Title: handleBack
     * @Description: 处理返回按钮
     */
    private void handleBack() {

        if ("DM_COURSE_DETAIL".equals(mFrom)) {
            if (mIsHandled){
                setResult(RESULT_OK);
            }
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileDownloader.unregisterDownloadFileChangeListener(
                FileDownloadManager.getImpl().mOnDownloadFileChangeListener);
        FileDownloadManager.getImpl().removeDownloadStatusUpdater(this);
    }

    @Override
    public void update(DownloadFileInfo fileInfo, byte status, boolean isCourse, float speed) {
        System.out.println("==ElsDownloadNewActivity.update=="+status);
        if (isCourse) {
            // The file name is the key the adapter uses to find the item whose status changes.
            String fileName = fileInfo.getFileName();
            if (3 == status) {

                if (null != mAdapter) {
                    mAdapter.setDownloadStatus(fileName, (byte) 3);
                }
                getDownloadCount();
            } else if (-3 == status) {
                if (null != mAdapter) {
                    mAdapter.setDownloadStatus(fileName, (byte) -3);
                }
                getDownloadCount();
            } else if (8 == status) {
                if (null != mAdapter) {
                    mAdapter.setDownloadStatus(fileName, (byte) 0);
                }
                getDownloadCount();
            }
        }
    }

}
