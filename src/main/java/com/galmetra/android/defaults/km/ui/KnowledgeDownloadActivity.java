/*
 * Shows one downloadable knowledge item with its cover, name and a one-row list whose buttons
 * start, pause, resume or delete its download. initData registers FileDownloadManager's status
 * listener with FileDownloader and asks KnowledgePresenter to load the item named by the
 * KNOWLEDGEID extra. The presenter answers through showKnowledge, which fills the header and
 * resets the list. The adapter is registered with FileDownloadManager as a status updater in
 * initView and removed in onDestroy. Both the back key and the return button leave through
 * handleBack, which sets RESULT_OK when adapter.isHasDownloaded() is true.
 */
package com.galmetra.android.defaults.km.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.dm.util.FileDownloadManager;
import com.galmetra.android.defaults.km.adapter.KmDownloadNewDetailAdapter;
import com.galmetra.android.defaults.km.domain.KmKnowledgeDetail;
import com.galmetra.android.defaults.km.model.KmDownloadModel;
import com.galmetra.android.defaults.km.presenter.KnowledgePresenter;
import com.galmetra.android.defaults.km.repository.KmLocalDataSource;
import com.galmetra.android.defaults.km.util.KmUtil;
import com.galmetra.android.defaults.km.view.knowledgeView;

import java.util.ArrayList;

import org.wlf.filedownloader.FileDownloader;

public class KnowledgeDownloadActivity extends BaseMVPActivity<KnowledgePresenter> implements knowledgeView {

    KmDownloadNewDetailAdapter adapter;

    private ImageView kmCoverImageView;
    private TextView kmNameTextView;

    KmKnowledgeDetail detail;
    private RecyclerView mRecyclerview;
    /**
     * Intent extra key for the knowledge id that initData reads and passes to the presenter.
     */
    public static final String KNOWLEDGEID = "knowledgeId";
    String knowledgeId;
    private ImageView returnBtn;
    /**
     * Backing list handed to the adapter; showKnowledge refills this same instance each time.
     */
    ArrayList<KmKnowledgeDetail> data = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_download);

        initView();
        initReturnBtn();
        initData();
    }

    private void initReturnBtn() {
        returnBtn = (ImageView) findViewById(R.id.return_btn);
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();
            }
        });
    }

    @Override
    protected KnowledgePresenter initPresenter() {
        return new KnowledgePresenter(this);
    }

    private void initData() {
        FileDownloader.registerDownloadStatusListener(FileDownloadManager.getImpl().mOnFileDownloadStatusListener);
        knowledgeId = getIntent().getStringExtra(KNOWLEDGEID);
        mPresenter.loadData(knowledgeId);
    }

    private void initView() {
        kmCoverImageView = findViewById(R.id.km_download_detail_km_cover);
        kmNameTextView = findViewById(R.id.km_download_detail_km_name);

        mRecyclerview = findViewById(R.id.km_download_detail_recyclerview);

        adapter = new KmDownloadNewDetailAdapter(this);
        // Registered before any data arrives so the adapter is already attached when downloads
        // start; onDestroy removes it.
        FileDownloadManager.getImpl().addDownloadStatusUpdater(adapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setAdapter(adapter);
        adapter.setOnBtnClickListener(new KmDownloadNewDetailAdapter.OnBtnClickListener() {
            @Override
            public void onDelete(String url, final KnowledgeInfo knowledgeInfo) {
                // The transfer is paused before its record is deleted. Only after
                // FileDownloadManager reports success are the local knowledge entry and the file
                // removed and the item reloaded, so the row is redrawn from fresh data.
                FileDownloader.pause(url);
                FileDownloadManager.getImpl().deleteRecord(url, knowledgeInfo.getFileLocalPath(), new FileDownloadManager.OnDeleteListener() {
                    @Override
                    public void onSuccess() {
                        KmLocalDataSource.deleteKmInfo(knowledgeInfo.getKnowledgeId());
                        FileDownloadManager.getImpl().deleteFile(knowledgeInfo.getFileLocalPath());
                        mPresenter.loadData(knowledgeId);
                    }
                });
            }

            @Override
            public void onStart(KmKnowledgeDetail kmKnowledgeDetail) {
                // Starting a download also calls KmDownloadModel.addNumber for the item, and calls
                // addGuangCoin with the item's user id only when the current user id differs from
                // it.
                FileDownloadManager.getImpl().startDownloadKm(kmKnowledgeDetail.getFileUrl(), kmKnowledgeDetail, KnowledgeDownloadActivity.this);
                KmDownloadModel.addNumber(kmKnowledgeDetail.getKnowledgeId());
                if (MainApplication.getCurrentUserId() != kmKnowledgeDetail.getUserId()) {
                    KmDownloadModel.addGuangCoin(kmKnowledgeDetail.getUserId(), kmKnowledgeDetail.getKnowledgeId());
                }
            }

            @Override
            public void onPause(String downloadURL) {
                FileDownloader.pause(downloadURL);
            }

            @Override
            public void onContinueStart(String downloadURL) {
                FileDownloader.start(downloadURL);
            }
        });
    }

    @Override
    public void showKnowledge(KmKnowledgeDetail kmKnowledgeDetail) {
        detail = kmKnowledgeDetail;
        String fileType = kmKnowledgeDetail.getFileType();
        ImageLoader.setImageView(kmCoverImageView, kmKnowledgeDetail.getCoverPath(), KmUtil.getFileTypeCover(fileType), this);
        kmNameTextView.setText(kmKnowledgeDetail.getKnowledgeName());

        // Cleared and refilled with only this detail, so after each load, including the reload
        // after a delete, the list holds exactly one row.
        data.clear();
        data.add(kmKnowledgeDetail);
        adapter.setKmInfoList(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileDownloadManager.getImpl().removeDownloadStatusUpdater(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // A back key-down is consumed by returning true, so the superclass never runs its
                // own back handling and handleBack decides the result.
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    handleBack();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBack(){
        // When isHasDownloaded() is false no result is set, so the caller receives the default
        // RESULT_CANCELED.
        if (adapter != null && adapter.isHasDownloaded()) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
