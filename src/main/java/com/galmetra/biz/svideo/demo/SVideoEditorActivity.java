/*
 * Hosts an AlivcEditView that edits a video project and composes the output. The Intent supplies
 * the composition parameters and either an existing project JSON path or a list of media. When
 * only media is given, a project file is first generated through the SDK importer. Lifecycle
 * callbacks, activity results and back presses are all forwarded to the edit view. On a successful
 * compose, the cover path, video path and "from" tag are sent through a CC component call to the
 * community send screen. An EventFinishSVideoAct event also closes this screen.
 */
package com.galmetra.biz.svideo.demo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.aliyun.svideosdk.common.struct.common.AliyunImageClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.importer.AliyunIImport;
import com.aliyun.svideosdk.importer.impl.AliyunImportCreator;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.gyf.immersionbar.ImmersionBar;
import com.galmetra.lib.base.base.BaseActivity;
import com.galmetra.lib.base.bean.EventFinishSVideoAct;
import com.galmetra.lib.base.utils.ProgressLoadingUtils;
import com.galmetra.lib.svideo.R;
import com.galmetra.lib.svideo.bean.MediaInfo;
import com.galmetra.lib.svideo.view.AlivcEditView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频编辑界面
 */
public class SVideoEditorActivity extends BaseActivity {

    /**
     * 传递数据，是否合成了背景音乐
     */
    public static final String INTENT_PARAM_KEY_HAS_RECORD_MUSIC = "hasRecordMusic";
    /**
     * 编辑视图
     */
    private AlivcEditView editView;
    /**
     * 视频合成的参数配置类
     */
    private AliyunVideoParam mVideoParam;

    /**
     * 来源标识，合成成功后传给发布界面
     */
    private String from;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.bar_linear)
            .init();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_alivc_svideo_editor;
    }

    @Override
    protected void initView() {
        // 编辑主界面
        editView = findViewById(R.id.alivc_edit_view);

        // 初始化相关数据
        Intent intent = getIntent();
        // 1.视频合成的配置参数，指定了码率、分辨率等
        mVideoParam = (AliyunVideoParam)intent.getSerializableExtra("video_param");
        // 2.是否有片尾动画
        boolean hasTailAnimation = getIntent().getBooleanExtra("hasTailAnimation", false);
        // 3.传递过来的工程路径
        String json = intent.getStringExtra("project_json_path");
        from = getIntent().getStringExtra("from");

        Uri uri;
        // An existing project path takes precedence; the media list is only read when no path was
        // passed.
        if (json != null) {
            // 已有工程文件
            uri = Uri.fromFile(new File(json));
        } else {
            // 获取待编辑的视频文件数据
            ArrayList<MediaInfo> mediaInfos = intent.getParcelableArrayListExtra("key_media_info");
            uri = Uri.fromFile(new File(getProjectJsonPath(mediaInfos)));
        }

        // 设置配置参数
        editView.setParam(mVideoParam, uri, hasTailAnimation, false);
        // 是否已经合成过音乐
        boolean isReplaceMusic = getIntent().getBooleanExtra("isReplaceMusic", false);
        editView.setReplaceMusic(isReplaceMusic);
        boolean hasRecordMusic = getIntent().getBooleanExtra(INTENT_PARAM_KEY_HAS_RECORD_MUSIC, false);
        editView.setHasRecordMusic(hasRecordMusic);

        editView.setComposeListener(new AlivcEditView.ComposeListener() {
            @Override
            public void onComposeStart() {
                // The loading overlay stays up from compose start until error or success, and
                // onProgress updates it in between.
                ProgressLoadingUtils.INSTANCE.showLoading(SVideoEditorActivity.this);
            }

            @Override
            public void onComposeError() {
                ProgressLoadingUtils.INSTANCE.dismissLoading();
                Toast.makeText(SVideoEditorActivity.this, "合成失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComposeSuccess(String coverPath, String outPath) {
                ProgressLoadingUtils.INSTANCE.dismissLoading();
                Bundle bundle = new Bundle();
                bundle.putString("COMMUNITY_SEND_INTENT_DATA_COVER_PATH", coverPath);
                bundle.putString("COMMUNITY_SEND_INTENT_DATA_VIDEO_PATH", outPath);
                bundle.putString("COMMUNITY_SEND_INTENT_FROM", from);
                bundle.putInt("SEND_TYPE", 3);
                // call() returns the result directly. The bundle carries the cover and output
                // paths together with the from value received from the previous screen.
                CCResult result = CC.obtainBuilder("biz_community")
                                    .setActionName("community_intent_send_activity")
                                    .setContext(SVideoEditorActivity.this)
                                    .addParam("COMMUNITY_SEND_INTENT_DATA", bundle)
                                    .build().call();
                // The activity finishes only when the community call succeeds; on failure the user
                // stays on the editor.
                if (result.isSuccess()){
                    finish();
                }
            }

            @Override
            public void onProgress(int progress) {
                ProgressLoadingUtils.INSTANCE.setProgress(progress);
            }
        });
    }

    /**
     * Each lifecycle method calls super first and then forwards to the edit view. The null check
     * covers callbacks that arrive before initView has assigned it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (editView != null) {
            editView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (editView != null) {
            editView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (editView != null) {
            editView.onStop();
        }
    }

    /**
     * Runs on the main thread whenever an EventFinishSVideoAct is posted, so another screen can
     * close this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinish(EventFinishSVideoAct event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (editView != null) {
            editView.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (editView != null) {
            editView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (editView != null) {
            editView.onStart();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The edit view handles the back press first. Only when it returns false, or is null, does
        // the default back handling run, followed by finish.
        if (editView == null || !editView.onBackPressed()) {
            super.onBackPressedSupport();
            finish();
        }
    }

    /**
     * 此函数的逻辑是将 普同视频文件转为工程文件并，最后返回json的路径
     *
     * @param mediaInfos 视频文件
     * @return json path
     */
    private String getProjectJsonPath(List<MediaInfo> mediaInfos) {

        // The importer is configured with the composition parameters before any clips are added.
        // Clips are then added in list order.
        AliyunIImport iImport = AliyunImportCreator.getImportInstance(this);
        iImport.setVideoParam(mVideoParam);
        for (int i = 0, size = mediaInfos.size(); i < size; i++) {
            MediaInfo mediaInfo = mediaInfos.get(i);
            // A video clip runs from startTime to startTime plus duration; for example, start 2000
            // and duration 15000 give 2000 to 17000. Images get only a duration. Items whose MIME
            // type starts with neither "video" nor "image" are skipped.
            if (mediaInfo.mimeType.startsWith("video")) {
                //添加视频
                AliyunVideoClip clip = new AliyunVideoClip.Builder()
                                                          .source(mediaInfo.filePath)
                                                          .startTime(mediaInfo.startTime)
                                                          .endTime(mediaInfo.startTime + mediaInfo.duration)
                                                          .build();
                iImport.addMediaClip(clip);
            } else if (mediaInfo.mimeType.startsWith("image")) {
                AliyunImageClip clip = new AliyunImageClip.Builder()
                                                          .source(mediaInfo.filePath)
                                                          .duration(mediaInfo.duration)
                                                          .build();
                iImport.addMediaClip(clip);
            }
        }

        // The project path is generated before release, so it is still available after the
        // importer is freed.
        String path = iImport.generateProjectConfigure();
        iImport.release();
        return path;
    }
}
