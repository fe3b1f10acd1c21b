/*
 * Plays a list of audio clips, each paired with an image, that arrives in the launching intent as
 * a JSON string, and shows the image, page number and play progress for the current clip. initData
 * parses the list and picks the starting clip by resource id; it must run before setComponents,
 * which hands the clips' sound URLs and the controls to the player, then shows and starts the
 * starting clip. The player reports each clip it starts through onStartPlay, and the prev/next
 * handlers also call showAudio, so mCurrentPosition is written from both paths; isStop tracks
 * completion so getCurrentPosition can report -1. A bottom popup lists every clip for direct
 * selection, and back closes that popup before it closes the screen.
 */
package com.galmetra.android.defaults.ugc.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.comp.previewImg.TbcImageView;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.app.utils.StatusBarUtil;
import com.galmetra.android.defaults.els.util.VoicePlayerUtil;
import com.galmetra.android.defaults.els.widget.ElsSeekBar;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.ugc.adapter.UgcVoicePlayListAdapter;
import com.galmetra.android.defaults.ugc.domain.AudioMicroRel;
import com.galmetra.android.defaults.ugc.presenter.UgcVoicePreviewPresenter;
import com.galmetra.android.defaults.ugc.view.UgcVoicePreviewView;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.util.DensityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UgcVoicePreviewActivity extends BaseMVPActivity<UgcVoicePreviewPresenter> implements UgcVoicePreviewView{
    
    @BindView(R.id.ugc_voice_preview_page_no)
    TextView mUgcVoicePreviewPageNo;
    @BindView(R.id.ugc_voice_preview_total_page_num)
    TextView mUgcVoicePreviewTotalPageNum;
    @BindView(R.id.ugc_voice_preview_current_play_time)
    TextView mUgcVoicePreviewCurrentPlayTime;
    @BindView(R.id.ugc_voice_preview_play_seekbar)
    ElsSeekBar mUgcVoicePreviewPlaySeekbar;
    @BindView(R.id.ugc_voice_preview_total_play_time)
    TextView mUgcVoicePreviewTotalPlayTime;
    @BindView(R.id.ugc_voice_preview_play_list_btn)
    RelativeLayout mUgcVoicePreviewPlayListBtn;
    @BindView(R.id.ugc_voice_preview_previous_btn)
    RelativeLayout mUgcVoicePreviewPreviousBtn;
    @BindView(R.id.ugc_voice_preview_play_btn)
    Button mUgcVoicePreviewPlayBtn;
    @BindView(R.id.ugc_voice_preview_next_btn)
    RelativeLayout mUgcVoicePreviewNextBtn;
    @BindView(R.id.ugc_voice_preview_auto_play_btn)
    ImageView mUgcVoicePreviewAutoPlayBtn;
    @BindView(R.id.ugc_voice_preview_auto_play_btn_layout)
    RelativeLayout mUgcVoicePreviewAutoPlayBtnLayout;
    @BindView(R.id.return_btn)
    ImageView    mReturnBtn;
    @BindView(R.id.ugc_voice_preview_img)
    TbcImageView mUgcVoicePreviewImg;
    
    
    /**
     * Replaced wholesale in initData by the parsed list; its indexes line up with the player's
     * clip indexes because getVoiceList copies sound URLs in the same order.
     */
    private List<AudioMicroRel> mAudioMicroRels = new ArrayList<>();
    // 是否自动播放 默认自动播放
    private boolean                    mIsAutoPlay      = true;
    // 当前显示图文位置
    private int                        mCurrentPosition = 0;
    
    /**
     * Identifies the clip to start on; when the extra is absent it is null and playback starts at
     * index 0.
     */
    private String mResourceId      = "";
    //audio play list dialog
    private View          mVoiceListPopView;
    private PopupWindow   mVoiceListWindow;
    private VoicePlayerUtil mPlayerUtil;
    private UgcVoicePlayListAdapter voiceListAdapter;
    /**
     * Set true when the player reports completion and back to false when the next clip starts.
     */
    private boolean          isStop    = false;

    @Override
    protected UgcVoicePreviewPresenter initPresenter() {
        return new UgcVoicePreviewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ugc_voice_preview_activity);
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        initData();
        setComponents();
    }

    private void initData() {
        // JSON array of AudioMicroRel objects, parsed through the TypeToken below so Gson keeps
        // the generic element type.
        String audioList = getIntent().getStringExtra("graphic_list");
        mResourceId = getIntent().getStringExtra("resource_id");
        Type type = new TypeToken<List<AudioMicroRel>>() {
        }.getType();
        mAudioMicroRels = new Gson().fromJson(audioList, type);
        mPlayerUtil = new VoicePlayerUtil();
        // The loop does not break, so the last matching clip wins: ids [a, b, a] with resource id
        // a start at index 2. With no match the position stays 0.
        if (mResourceId != null) {
            for (int i = 0; i < mAudioMicroRels.size(); i++) {
                AudioMicroRel audioMicroRel = mAudioMicroRels.get(i);
                if (audioMicroRel.getResourceId().compareTo(mResourceId) == 0) {
                    mCurrentPosition = i;
                }
            }
        }
    }

    private void setComponents() {
        setPlayer();
        mReturnBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        mUgcVoicePreviewTotalPageNum.setText(String.valueOf(mAudioMicroRels.size()));
        mUgcVoicePreviewPlayBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // One button toggles between pause and play according to the player's current
                // state.
                if(mPlayerUtil.isPlaying()){
                    mPlayerUtil.pause();
                }else{
                    mPlayerUtil.play();
                }
            }
        });
        
        mUgcVoicePreviewPreviousBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Repeated taps that TbcFastClickUtil reports as a fast double click are dropped.
                if(TbcFastClickUtil.isFastDoubleClick())return ;
                if (mPlayerUtil.hasPrevious()) {
                    // The index is read before playPrevious changes it, so the page shown is old
                    // index minus one: from index 3 showAudio gets 2 and the page reads "3".
                    int mCurrentIndex = mPlayerUtil.getCurrentIndex();
                    mPlayerUtil.playPrevious();
                    showAudio(mCurrentIndex-1);
                } else {
                    ActivityUtils.showMiddleShortToast(UgcVoicePreviewActivity.this, ResourcesUtils.getString(R.string.ugc_is_first_music));
                }
            }
        });

        mUgcVoicePreviewNextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(TbcFastClickUtil.isFastDoubleClick())return ;
                if (mPlayerUtil.hasNext()) {
                    // Same as previous: from index 1 showAudio gets 2 and the page reads "3".
                    int mCurrentIndex = mPlayerUtil.getCurrentIndex();
                    mPlayerUtil.playNext();
                    showAudio(mCurrentIndex+1);
                } else {
                    ActivityUtils.showMiddleShortToast(UgcVoicePreviewActivity.this, ResourcesUtils.getString(R.string.ugc_is_last_music));
                }
            }
        });
        
        mUgcVoicePreviewAutoPlayBtnLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The new value is pushed to the player at the end, so it decides whether
                // completion moves on to the next clip.
                mIsAutoPlay = !mIsAutoPlay;
                if(mIsAutoPlay){
                    mUgcVoicePreviewAutoPlayBtn.setBackgroundResource(R.drawable.ugc_voice_auto_play_btn);
                    ActivityUtils.showMiddleShortToast(UgcVoicePreviewActivity.this, ResourcesUtils.getString(R.string.ugc_auto_preview_turned_on));
                }else{
                    mUgcVoicePreviewAutoPlayBtn.setBackgroundResource(R.drawable.ugc_voice_auto_play_cancel_btn);
                    ActivityUtils.showMiddleShortToast(UgcVoicePreviewActivity.this, ResourcesUtils.getString(R.string.ugc_auto_preview_turned_off));
                }
                mPlayerUtil.setAutoPlay(mIsAutoPlay);
            }
        });
        
        mUgcVoicePreviewPlayListBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showVoiceListWindow(mAudioMicroRels);
            }
        });
        
        // Must run before any back press or list tap, since handleBack and showVoiceListWindow use
        // mVoiceListWindow without a null check.
        initVoiceListWindow();
        // Updates the page number, image and button alpha before playback starts at the same
        // index.
        showAudio(mCurrentPosition);
        mPlayerUtil.play(mCurrentPosition);
        // With one clip showAudio(0) has just set next to full alpha through its first branch;
        // both buttons are dimmed again here.
        if(mAudioMicroRels.size() == 1) {
            mUgcVoicePreviewNextBtn.setAlpha(0.5f);
            mUgcVoicePreviewPreviousBtn.setAlpha(0.5f);
        }
        
    }

    /**
     * Returns -1 after playback has completed and before the next clip starts; otherwise the index
     * last passed to showAudio.
     */
    public int getCurrentPosition() {
        return (isStop) ? -1 : mCurrentPosition;
    }
    
    /**
     * Returns the index unconditionally, ignoring isStop.
     */
    public int mCurrentPosition(){
        return mCurrentPosition;
    }

    /**
     * Needs mPlayerUtil and mAudioMicroRels from initData; the list is handed to the player as
     * sound URLs only.
     */
    private void setPlayer() {
        // 设置播放list
        mPlayerUtil.setVoiceList(
                getVoiceList(mAudioMicroRels));
        // 设置播放按钮,暂停播放的icon,开始播放的icon
        mPlayerUtil.setPlayBtn(mUgcVoicePreviewPlayBtn, R.drawable.ugc_voice_preview_play_pause_btn,
                R.drawable.ugc_voice_preview_play_start_btn);
        mPlayerUtil.setSeekBar(mUgcVoicePreviewPlaySeekbar);
        // 设置是否自动播放,false,单首播放完成,true,播放下一首
        mPlayerUtil.setAutoPlay(mIsAutoPlay);
        // 设置播放进度和总时长显示
        mPlayerUtil.setVoiceCurrentProgressTv(mUgcVoicePreviewCurrentPlayTime);
        mPlayerUtil.setVoiceDurationTv(mUgcVoicePreviewTotalPlayTime);
        // 设置播放状态回调接口,返回播放片段Index,和完成回调接口
        mPlayerUtil.setOnPlayListener(new VoicePlayerUtil.OnPlayListener() {
            
            @Override
            public void onStartPlay(int audioIndex) {
                // Keeps the page, image and buttons in step when the player itself moves to
                // another clip, for example under auto play.
                showAudio(audioIndex);              
                isStop = false;
                //播放同步音频列表UI
                if(mVoiceListWindow != null && mVoiceListWindow.isShowing()){
                    voiceListAdapter.notifyDataSetChanged();
                }
            }
            
            @Override
            public void onSourceError(int errorCode) {
            }
            
            @Override
            public void onPrepared() {
            }
            
            @Override
            public void onPlayCompleted() {
                // From here getCurrentPosition returns -1 until onStartPlay runs again.
                isStop = true;
                //播放完停止同步音频列表UI
                if(mVoiceListWindow != null && mVoiceListWindow.isShowing()){
                    voiceListAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    
        /**
         * position must be a valid index into mAudioMicroRels, since the image lookup calls get on
         * it. Alpha rule, with 5 clips: position 0 dims previous, position 4 dims next, positions
         * 1 to 3 show both at full alpha.
         */
        private void showAudio(int position) {
            mCurrentPosition = position;
            //页码显示
            mUgcVoicePreviewPageNo.setText(String.valueOf(position+1));
            //图片显示
            if(Util.isOnMainThread()){
                Glide.with(UgcVoicePreviewActivity.this)
                    .load(mAudioMicroRels.get(position).getImgUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(mUgcVoicePreviewImg);
            }
            if (position == 0) {
                mUgcVoicePreviewPreviousBtn.setAlpha(0.5f);
                mUgcVoicePreviewNextBtn.setAlpha(1.0f);
            } else if (position == mAudioMicroRels.size() - 1) {
                mUgcVoicePreviewPreviousBtn.setAlpha(1.0f);
                mUgcVoicePreviewNextBtn.setAlpha(0.5f);

            } else {
                mUgcVoicePreviewPreviousBtn.setAlpha(1.0f);
                mUgcVoicePreviewNextBtn.setAlpha(1.0f);
                
            }
        }
    
        private void initVoiceListWindow() {
            mVoiceListPopView = LayoutInflater.from(this).inflate(R.layout.ugc_voice_play_list_pop_window, null);
            // Height is two thirds of the screen, multiplied before dividing in integer math: a
            // 1920-pixel screen gives 1280.
            mVoiceListWindow = new PopupWindow(mVoiceListPopView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getScreenHeight(this)*2/3, true);
            mVoiceListWindow.setOutsideTouchable(true);
            mVoiceListWindow.setAnimationStyle(R.style.album_folder_popupAnimation);
            mVoiceListWindow.setFocusable(false);
        }
    
        private void showVoiceListWindow(final List<AudioMicroRel> audioMicroRelList) {
            // Each showing rebuilds the adapter and re-registers the close and item listeners on
            // the same inflated view.
            mVoiceListWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            GridView audio_folder_list = (GridView) mVoiceListPopView.findViewById(R.id.ugc_voice_play_list_pop_window_gridview);
            LinearLayout ll= (LinearLayout)mVoiceListPopView.findViewById(R.id.ugc_voice_play_list_pop_window_close);
            ll.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    hideVoiceListWindow();
                
                }
            });
            // voiceListAdapter is reassigned on every showing, so the playback callbacks always
            // refresh the adapter currently in the grid.
            voiceListAdapter = new UgcVoicePlayListAdapter(audioMicroRelList, UgcVoicePreviewActivity.this);
            audio_folder_list.setAdapter(voiceListAdapter);
            audio_folder_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The grid is filled from the same list the player was given, so the tapped
                    // row position is also the player's clip index.
                    mPlayerUtil.play(position);
                    if(position != mPlayerUtil.getCurrentIndex()){
                        if(Util.isOnMainThread()){
                            Glide.with(UgcVoicePreviewActivity.this)
                                .load(mAudioMicroRels.get(position).getImgUrl())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(mUgcVoicePreviewImg);
                        }
                    }
                    (UgcVoicePreviewActivity.this).hideVoiceListWindow();
                }
            });
        }
    
        private void hideVoiceListWindow() {
            mVoiceListWindow.dismiss();
       
        }
        
        /**
         * Returns an empty list for a null or empty input, otherwise one sound URL per clip in
         * list order.
         */
        private List<String> getVoiceList(List<AudioMicroRel> audioMicroRelList) {
            List<String> voiceList = new ArrayList<>();
            if (ListUtil.isNotEmptyList(audioMicroRelList)) {
                for (int i = 0; i < audioMicroRelList.size(); i++) {
                    voiceList.add((audioMicroRelList.get(i).getSoundUrl()));
                }
            }
            return voiceList;
        }
        
        /**
         * A back press first closes the popup if it is open and only finishes the screen when it
         * is not.
         */
        private void handleBack() {
            if (mVoiceListWindow.isShowing()) {
                hideVoiceListWindow();
            } else {
                finish();
            }
        }
        
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back key-downs are consumed here so the default finish does not bypass handleBack.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                handleBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    
        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Releases the player once the screen is destroyed, then clears Glide's memory cache
            // when on the main thread.
            mPlayerUtil.release();
            if(Util.isOnMainThread()){
                Glide.get(this).clearMemory();
            }
        }
}
