/*
 * Lists local media from MediaStorage in a four-column grid, limited to videos at least 15 seconds
 * long. Tapping an item makes it the storage's current media, and the change listener then opens
 * SVideoCropActivity for a result, keeping a copy of the chosen MediaInfo. If cropping returns a
 * path and a positive duration, the copy is updated and passed to Transcoder. When transcoding
 * completes, the result list goes to SVideoEditorActivity along with the composition parameters.
 * The "from" extra is passed through unchanged, and an EventFinishSVideoAct event closes the
 * screen.
 */
package com.galmetra.biz.svideo.demo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.jasonparse.JSONSupportImpl;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.galmetra.lib.base.base.BaseActivity;
import com.galmetra.lib.base.bean.EventFinishSVideoAct;
import com.galmetra.lib.base.utils.LoadingUtils;
import com.galmetra.lib.svideo.R;
import com.galmetra.lib.svideo.bean.AlivcSvideoEditParam;
import com.galmetra.lib.svideo.bean.MediaInfo;
import com.galmetra.lib.svideo.other.GalleryAdapter;
import com.galmetra.lib.svideo.other.MediaStorage;
import com.galmetra.lib.svideo.other.ThumbnailGenerator;
import com.galmetra.lib.svideo.other.WrapContentGridLayoutManager;
import com.galmetra.lib.svideo.utils.FastClickUtil;
import com.galmetra.lib.svideo.utils.Transcoder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频选择界面
 */
public class SVideoMediaActivity extends BaseActivity {


    /**
     * The request code used to match the crop result in onActivityResult.
     */
    private static final int CROP_CODE = 3001;
    private GalleryAdapter galleryAdapter;
    private ThumbnailGenerator thumbnailGenerator;
    private MediaStorage storage;

    private MediaInfo mCurrMediaInfo;

    /**
     * 来源标识，原样传给编辑界面
     */
    private String from;
    /**
     * 视频转码工具类
     */
    private Transcoder mTransCoder;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.aliyun_svideo_import_activity_media;
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void initView() {
        findViewById(R.id.aliyun_gallery_closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        thumbnailGenerator = new ThumbnailGenerator(SVideoMediaActivity.this);

        storage = new MediaStorage(this,new JSONSupportImpl());
        storage.setSortMode(0);
        //只显示时长不少于15秒的视频
        storage.setVideoDurationRange(15*1000, Integer.MAX_VALUE);

        galleryAdapter = new GalleryAdapter(thumbnailGenerator);
        galleryAdapter.setData(storage.getMedias());
        galleryAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(GalleryAdapter adapter, int adapter_position) {
                final MediaInfo mediaInfo = adapter.getItem(adapter_position);
                // The click does not open the crop screen itself. Setting the current media
                // triggers onCurrentMediaInfoChanged, which does that.
                storage.setCurrentDisplayMediaData(mediaInfo);
                return true;
            }
        });

        RecyclerView galleryMedia = (RecyclerView) findViewById(R.id.aliyun_gallery_media);
        // Four columns, scrolling vertically.
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(SVideoMediaActivity.this, 4, GridLayoutManager.VERTICAL, false);
        galleryMedia.setLayoutManager(manager);
        galleryMedia.setAdapter(galleryAdapter);

        storage.setOnMediaDataUpdateListener(new MediaStorage.OnMediaDataUpdate() {
            @Override
            public void onDataUpdate(List<MediaInfo> mediaDatas) {
                int preSize =  galleryAdapter.getItemCount();
                int insertCount = mediaDatas.size();
                // start assumes the adapter's count already includes the new batch. For example,
                // with a count of 25 and 5 new items, start is 20 and positions 20 to 24 are
                // announced.
                int start = preSize -insertCount;
                galleryAdapter.notifyItemRangeInserted(start, insertCount);
                //选中本次新增的第一项
                if (insertCount == 5 ||
                    storage.getMedias().size() < 5) {
                    if (insertCount == 0) {
                        return;
                    }
                    MediaInfo first = mediaDatas.get(0);
                    galleryAdapter.setActiveDataItem(first);
                }

            }
        });

        storage.setOnCurrentMediaInfoChangeListener(new MediaStorage.OnCurrentMediaInfoChange() {
            @Override
            public void onCurrentMediaInfoChanged(MediaInfo mediaInfo) {
                // Changes that arrive in quick succession are dropped, so repeated taps open the
                // crop screen only once. A null media is ignored.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (mediaInfo != null) {
                    toCropActivity(mediaInfo);
                }
            }
        });

        // Fetching starts only after both listeners are attached, so the updates it produces reach
        // them.
        storage.startFetchmedias();

        //初始化转码器，转换视频的格式
        mTransCoder = new Transcoder();
        mTransCoder.init(this);
        mTransCoder.setTransCallback(new Transcoder.TransCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(final Throwable e, final int errorCode) {
                // The loading overlay is dismissed on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //处理视频的解码不成功的问题
                        LoadingUtils.INSTANCE.dismissLoading();
                    }
                });
            }

            @Override
            public void onComplete(List<MediaInfo> resultVideos) {
                LoadingUtils.INSTANCE.dismissLoading();
                //跳转到编辑界面
                toEditorActivity((ArrayList<MediaInfo>) resultVideos);
            }

            @Override
            public void onCancelComplete() {
                LoadingUtils.INSTANCE.dismissLoading();
            }
        });
    }

    /**
     * 跳转到裁剪界面，并记录当前选中的媒体信息
     */
    private void toCropActivity(MediaInfo mediaInfo) {
        Intent intent = new Intent(this, SVideoCropActivity.class);
        intent.putExtra("video_path", mediaInfo.filePath);
        startActivityForResult(intent, CROP_CODE);

        // A separate MediaInfo is built so that the path, start time and duration written after
        // cropping do not change the gallery's item. startTime is not copied here; it comes from
        // the crop result.
        mCurrMediaInfo = new MediaInfo();
        mCurrMediaInfo.addTime = mediaInfo.addTime;
        mCurrMediaInfo.mimeType = mediaInfo.mimeType;
        mCurrMediaInfo.duration = mediaInfo.duration;
        mCurrMediaInfo.filePath = mediaInfo.filePath;
        mCurrMediaInfo.id = mediaInfo.id;
        mCurrMediaInfo.isSquare = mediaInfo.isSquare;
        mCurrMediaInfo.thumbnailPath = mediaInfo.thumbnailPath;
        mCurrMediaInfo.title = mediaInfo.title;
        mCurrMediaInfo.type = mediaInfo.type;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CROP_CODE) {
            if (resultCode == RESULT_OK) {
                // If the crop result has a missing path or a non-positive duration, the method
                // returns early and keeps mCurrMediaInfo. A cancelled crop clears it instead.
                String cropPath = data.getStringExtra("crop_path");
                long duration = data.getLongExtra("duration", 0);
                long startTime = data.getLongExtra("start_time", 0);
                if (TextUtils.isEmpty(cropPath) || duration <= 0) {
                    return;
                }
                if (mCurrMediaInfo != null) {
                    mCurrMediaInfo.filePath = cropPath;
                    mCurrMediaInfo.startTime = startTime;
                    mCurrMediaInfo.duration = (int) duration;

                    // Clearing first means only this one clip is transcoded. The loading overlay
                    // is shown only if the transcoder reports at least one video.
                    mTransCoder.clearMedia();
                    mTransCoder.addMedia(mCurrMediaInfo);
                    if (mTransCoder.getVideoCount() > 0) {
                        //显示转码进度条
                        LoadingUtils.INSTANCE.showLoading(SVideoMediaActivity.this);
                        //开始转码
                        mTransCoder.transcode(VideoQuality.HD, VideoDisplayMode.FILL);
                    }
                }
            } else {
                mCurrMediaInfo = null;
            }

        }
    }

    /**
     * 跳转到视频编辑界面
     */
    private void toEditorActivity(ArrayList<MediaInfo> mediaInfos) {

        // The media info passed here is the first transcoded item.
        AlivcSvideoEditParam editParam = new AlivcSvideoEditParam.Build()
                .setRatio(2)//设置画幅比例
                .setResolutionMode(3)//设置分辨率
                .setHasTailAnimation(false)//设置有无片尾效果
                .setCropMode(VideoDisplayMode.FILL)//设置裁剪方式
                .setFrameRate(30)//设置帧率
                .setGop(5)//设置gop，单位s
                .setBitrate(0)//设置码率，单位kbps
                .setVideoQuality(VideoQuality.HD)//设置编码质量
                .setVideoCodec(VideoCodecs.H264_HARDWARE)//设置编码器类型
                .setMediaInfo(mediaInfos.get(0))
                .build();

        Intent intent = new Intent();
        intent.setClass(this, SVideoEditorActivity.class);
        // SVideoEditorActivity reads this as its AliyunVideoParam. Since no project path is sent,
        // the editor builds its project from key_media_info.
        intent.putExtra("video_param", editParam.generateVideoParam());
        intent.putParcelableArrayListExtra("key_media_info", mediaInfos);
        intent.putExtra("hasTailAnimation", false);
        intent.putExtra("from", from);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinish(EventFinishSVideoAct event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the current directory to cache, cancels the fetch, releases the transcoder and
        // cancels thumbnail work. All of these objects are created in initView.
        storage.saveCurrentDirToCache();
        storage.cancelTask();
        mTransCoder.release();
        thumbnailGenerator.cancelAllTask();
    }

}
