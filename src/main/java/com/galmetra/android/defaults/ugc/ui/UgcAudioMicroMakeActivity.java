/*
 * Lets the user pick up to nine pictures, record one voice clip per picture, audition or retake
 * it, and then pass the whole set to the community publish component. A single list of
 * AudioMicroRel entries drives the ViewPager, the thumbnail strip, the recorder and the publish
 * bundle, and mCurrentIndex ties the shown page to its entry. Changing page, opening the picker or
 * publishing first stops recording and playback and saves the page being left, so its duration and
 * sound URL are stored before the recorder is pointed at another file. VoiceRecordUtil converts
 * recorded files asynchronously, and its encode callbacks finish the save, play, upload or
 * navigate step that asked for the conversion.
 */
package com.galmetra.android.defaults.ugc.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.util.VoicePlayerUtil;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.live.util.PermissionUtil;
import com.galmetra.android.defaults.map.util.CircleProgressBar;
import com.galmetra.android.defaults.ugc.adapter.UgcMakePicViewpagerAdapter;
import com.galmetra.android.defaults.ugc.adapter.UgcMakeThumbnailAdapter;
import com.galmetra.android.defaults.ugc.domain.AudioMicroRel;
import com.galmetra.android.defaults.ugc.domain.UserMake;
import com.galmetra.android.defaults.ugc.presenter.UgcAudioMicroMakePresenter;
import com.galmetra.android.defaults.ugc.util.UgcUtil;
import com.galmetra.android.defaults.ugc.util.VoiceRecordUtil;
import com.galmetra.android.defaults.ugc.view.UgcAudioMicroMakeView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.util.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 语音微课制作界面
 */
public class UgcAudioMicroMakeActivity extends BaseMVPActivity<UgcAudioMicroMakePresenter> implements UgcAudioMicroMakeView {
    private Context                   mContext;
    /**
     * Decides whether loadData opens the picker on start, and whether uploadUserMake calls the
     * presenter's save or edit; when true, the album opens at once with request code 100.
     */
    private boolean                   mIsNewMake        = true;
    private String                    mMakeId;
    private String                    mMakeStatus;
    /**
     * Cap on pictures, passed to the thumbnail adapter and used to compute REMAIN_COUNT for the
     * picker: with 3 pictures already chosen the picker is told 9 - 3 = 6.
     */
    private final int                 MAX_SELECTION     = 9;
    /**
     * Index into mAudioMicroRels of the picture whose audio is shown, where -1 means there are no
     * pictures; showAudioMicroInfo moves it to 0 when entries arrive. Most handlers index the list
     * with it directly, so it must stay in range whenever the list is non-empty.
     */
    private int                       mCurrentIndex     = -1;
    /**
     * The page being left when the ViewPager reports a new selection; onPageSelected saves that
     * page's recording before both indexes move to the new page.
     */
    private int                       mPreIndex         = 0;
    @BindView(R.id.ugc_audio_micro_make_viewpager) ViewPager       mViewpager;
    @BindView(R.id.ugc_audio_micro_make_pic_gridview) RecyclerView     mPicGridview;
    @BindView(R.id.ugc_audio_micro_make_title_layout) RelativeLayout   mTitleLayout;
    @BindView(R.id.ugc_audio_micro_make_title_left_next) ImageView        mNextStepBtn;
    @BindView(R.id.ugc_audio_micro_make_replace_btn) ImageView        mReplaceBtn;
    @BindView(R.id.ugc_audio_micro_make_delete_btn) ImageView        mDeleteBtn;
    private UgcMakePicViewpagerAdapter   mPagerAdapter;
    private UgcMakeThumbnailAdapter mThumbnailAdapter;
    /**
     * One entry per picture in display order, holding its image path, sound file name, sound URL
     * and duration; pager, thumbnails, recorder callbacks and the publish bundle all read this
     * same list.
     */
    private List<AudioMicroRel> mAudioMicroRels;


    private VoiceRecordUtil           mRecordUtil;
    /**
     * The limit of 60000 given to both recorder and player; wherever the recorder's current time
     * reaches it, the record button is disabled.
     */
    private final int                 MAX_RECORD_PERIOD = 1000 * 60;
    /**
     * Flipped by onRecordBtnClick on each tap that does not stop an audition, choosing between
     * startRecord and stopRecord; onOverTime clears it.
     */
    private boolean                   mIsRecording      = false;
    private boolean                   mIsAuditioning    = false;
    private VoicePlayerUtil           mPlayerUtil;
    @BindView(R.id.ugc_audio_micro_make_audio_play_time_tv) TextView              mAudioPlayTimeTv;
    @BindView(R.id.ugc_audio_micro_make_audio_record_time_tv) TextView              mAudioRecordTimeTv;
    @BindView(R.id.ugc_audio_micro_make_audio_audition_btn) Button                mAudioAuditionBtn;
    @BindView(R.id.ugc_audio_micro_make_audio_record_btn) Button                mAudioRecordBtn;
    @BindView(R.id.ugc_audio_micro_make_audio_retake_btn) Button                mAudioRetakeBtn;
    @BindView(R.id.ugc_audio_micro_make_audio_retake_text_tv)TextView mAudioRetakeTextTv;
    @BindView(R.id.ugc_audio_micro_make_audio_record_progressbar)CircleProgressBar mAudioRecordProgressbar;
    @BindView(R.id.ugc_audio_micro_make_audio_audition_progressbar)    CircleProgressBar mAudioAuditionProgressbar;
    @BindView(R.id.ugc_audio_micro_make_audition_text_tv) TextView mAudioAuditionTextTv;
    /**
     * Sound file name of the page last shown by showSelectAudio; the next-step button and the
     * upload and navigate encode callbacks derive the current page's file paths from it.
     */
    private String              mRecordFileName;
    private boolean mIsPlaySourceChanged = true;
    private String  mPlayState           = "INIT";
    private int     mPos;
    private String mTopic; //话题名称
    private String mTopicId; //话题id

    private String mEnterFrom; //入口来源

    @Override
    protected UgcAudioMicroMakePresenter initPresenter() {
        return new UgcAudioMicroMakePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ugc_audio_micro_make_activity);
        ImmersionBar.with(this).titleBar(mTitleLayout).statusBarColor(R.color.transparent)
                .statusBarDarkFont(false).init();
        // initData must run first, because initComponents uses the player and list it creates;
        // loadData comes last since it may open the picker, whose result fills the list the
        // components show.
        initData();
        initComponents();
        loadData();
    }

    private void initData() {
        mContext = this;
        Intent intent = getIntent();
        mMakeId = intent.getStringExtra("make_id");
        mEnterFrom = intent.getStringExtra("ENTER_FROM");
        mTopic = intent.getStringExtra("topic");
        mTopicId = intent.getStringExtra("topicId");
        mPos = intent.getIntExtra("pos", 0);
        mPlayerUtil = new VoicePlayerUtil();
        mAudioMicroRels = new ArrayList<>();
    }

    private void initComponents() {
        initFinishBtn(R.id.ugc_audio_micro_make_title_left_cancel);
        mNextStepBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Recording and playback are stopped first, so the file checks below see the
                // recorder paused.
                stopRecord();
                stopAudition();
                String wavFilePath;
                String pcmFilePath;
                // Only the current page is saved here, because saveAudio already stored the other
                // pages when the user left them. An existing wav means navigation can go ahead. A
                // pcm file alone starts a conversion whose onNavigatePrepared callback sets the
                // URL and navigates. With neither file, navigation goes ahead and
                // isAllPicturesHaveAudio decides.
                if (ListUtil.isNotEmptyList(mAudioMicroRels)) {
                    wavFilePath = mRecordUtil.getWavFilePath(mRecordFileName, mContext);
                    pcmFilePath = mRecordUtil.getPcmFilePath(mRecordFileName, mContext);
                    if (new File(pcmFilePath).exists()) {
                        mAudioMicroRels.get(mCurrentIndex).setSoundDuration(mRecordUtil.getCurrentTime());
                    }
                    if (new File(wavFilePath).exists()) {
                        mAudioMicroRels.get(mCurrentIndex).setSoundUrl(wavFilePath);
                        navigateToPublishActivity();
                    } else if (new File(pcmFilePath).exists()) {
                        mRecordUtil.createAudioFileForNavigate();
                    } else {
                        navigateToPublishActivity();
                    }
                } else {
                    // With no pictures the views are reset to the empty state before the hint is
                    // shown.
                    showAudioMicroInfo(mAudioMicroRels);
                    ActivityUtils.showMiddleShortToast(UgcAudioMicroMakeActivity.this, R.string.ugc_select_pic_empty_hint);
                }
            }
        });
        initPictureComponents();
        initVoiceComponents();
    }

    private void initPictureComponents() {
        mPagerAdapter = new UgcMakePicViewpagerAdapter(this);
        mViewpager.setAdapter(mPagerAdapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The order matters: recording and audition stop, then saveAudio stores the page
                // being left, and only then do both indexes move. Saving after the move would read
                // the new page's entry. Example: moving from page 0 to page 2 saves entry 0, then
                // sets both indexes to 2 and syncs the thumbnail and audio views.
                stopRecord();
                stopAudition();
                saveAudio(mPreIndex);
                setPreIndex(position);
                setCurrentIndex(position);
                // 缩略图联动
                mPicGridview.scrollToPosition(position);
                mThumbnailAdapter.setSelect(position);
                // 音频联动
                showSelectAudio(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The thumbnail strip is a horizontal RecyclerView limited to MAX_SELECTION; a tap on a
        // thumbnail goes through selectPage so the pager and audio follow it.
        mThumbnailAdapter = new UgcMakeThumbnailAdapter(MAX_SELECTION, this);
        mPicGridview.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPicGridview.setLayoutManager(linearLayoutManager);
        mPicGridview.setNestedScrollingEnabled(false);
        mPicGridview.setAdapter(mThumbnailAdapter);
        mThumbnailAdapter.setOnPictureSelectListener(new UgcMakeThumbnailAdapter.OnPictureSelectListener() {
            @Override
            public void onPictureSelected(int position) {
                // Tapping the thumbnail of the page already shown does nothing.
                if (position != mViewpager.getCurrentItem()) {
                    selectPage(position);
                }
            }

            /**
             * 添加图片
             */
            @Override
            public void onAddPicBtnClicked() {
                // Saves the current page's audio before the picker opens; request code 200 inserts
                // the new pictures after the current one.
                stopRecord();
                stopAudition();
                saveAudio(mCurrentIndex);
                navigateToAlbumByAskPermission(200);
            }
        });

        mReplaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 替换图片
                 */
                stopRecord();
                stopAudition();
                saveAudio(mCurrentIndex);
                // Replace and delete require a non-empty list whose first entry has an image path;
                // only entry 0 is checked.
                if (!ListUtil.isEmptyList(mAudioMicroRels) && !StringUtils
                        .isEmpty(mAudioMicroRels.get(0).getImgUrl())) {
                    // Code 300 opens the picker in mode 1, and onActivityResult puts the first
                    // picked path into the current entry, keeping its audio.
                    navigateToAlbumByAskPermission(300);
                } else {
                    showAudioMicroInfo(mAudioMicroRels);
                    ActivityUtils.showMiddleShortToast(UgcAudioMicroMakeActivity.this, R.string.ugc_select_pic_empty_hint);
                }
            }
        });

        mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 删除图片
                 */
                stopRecord();
                stopAudition();
                saveAudio(mCurrentIndex);
                if (!ListUtil.isEmptyList(mAudioMicroRels) && !StringUtils
                        .isEmpty(mAudioMicroRels.get(0).getImgUrl())) {
                    // Button order here is cancel then OK, so index 1 confirms; the retake dialog
                    // uses the opposite order.
                    int[] myEvents = {R.string.app_cancel, R.string.app_ok};
                    TbcDialog repeatTakeTbcDialog = new TbcDialog.Builder().context(
                            UgcAudioMicroMakeActivity.this).setContent(
                            R.string.ugc_audio_micro_make_delete_picture_confirm).setBtnList(myEvents)
                            .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                                @Override
                                public void itemSelected(String eventName, int index, Dialog dialog) {
                                    if (index == 1) {
                                        deletePicture(mCurrentIndex);
                                    }
                                    dialog.dismiss();
                                }
                            }).setShadow(true)
                            .build();
                    repeatTakeTbcDialog.show();
                } else {
                    ActivityUtils.showMiddleShortToast(UgcAudioMicroMakeActivity.this, R.string.ugc_select_pic_empty_hint);
                }
                // Runs right after the dialog is shown, before any choice is made, refreshing
                // views from the list; deletePicture refreshes again after a confirmed delete.
                showAudioMicroInfo(mAudioMicroRels);
            }
        });
    }

    private void deletePicture(int position) {
        /**
         * 操作影响当前项  删除选中项  当前位置处于末尾 当前位置需要向前移一位
         */
        if (mAudioMicroRels.size() - 1 == position) {
            setCurrentIndex(position - 1);
        } else {
            setCurrentIndex(position);
        }
        mAudioMicroRels.remove(position);
        showAudioMicroInfo(mAudioMicroRels);
    }

    private void selectPage(int position) {
        // When the pager is on another page, setCurrentItem lets onPageSelected save and sync.
        // When it already shows this position no page-change event follows, so the thumbnail and
        // audio views are synced here directly.
        if (mViewpager.getCurrentItem() != position) {
            mViewpager.setCurrentItem(position, true);
        } else {
            setCurrentIndex(position);
            // 缩略图联动
            mPicGridview.scrollToPosition(position);
            mThumbnailAdapter.setSelect(position);
            // 音频联动
            showSelectAudio(position);
        }
    }

    private void setCurrentIndex(int position) {
        mCurrentIndex = position;
    }

    private void setPreIndex(int position) {
        mPreIndex = position;
    }

    private void loadData() {
        // A new make starts by opening the picker; cancelling that first pick finishes the
        // activity in onActivityResult.
        if (mIsNewMake) {
            navigateToAlbumByAskPermission(100);
        }
    }

    /**
     * 导航至Album页面
     */
    private void navigateToAlbum(int REQUEST_CODE) {
        Intent intent = new Intent(this, UgcPicSelectActivity.class);
        // Codes 100 (first pick) and 200 (add) send mode 2, and replace (300) sends mode 1.
        // REMAIN_COUNT is MAX_SELECTION minus the pictures already in the list, for example 9 - 4
        // = 5.
        if (REQUEST_CODE == 100 || REQUEST_CODE == 200) {
            intent.putExtra("select_pic_mode", 2);
        } else {
            intent.putExtra("select_pic_mode", 1);
        }
        intent.putExtra("REMAIN_COUNT", MAX_SELECTION - mAudioMicroRels.size());
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void navigateToAlbumByAskPermission(int ACTION_CODE) {
        String[] permissions = new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // If the permissions are missing nothing opens here; onRequestPermissionsResult calls
        // navigateToAlbum with the same code once all of them are granted.
        if (PermissionUtil.hasPermissionsGranted(ACTION_CODE, permissions, this)) {
            navigateToAlbum(ACTION_CODE);
        }
    }

    private void initVoiceComponents() {
        setPlayer();
        mAudioRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 500 routes a later grant to onRequestPermissionsResult, which rebuilds the
                // recorder instead of starting a recording.
                if (PermissionUtil.hasPermission(
                        500,
                        Manifest.permission.RECORD_AUDIO,
                        UgcAudioMicroMakeActivity.this)) {
                    onRecordBtnClick();
                }
            }

        });

        mAudioAuditionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 试听按钮
                 */
                mAudioAuditionProgressbar.setVisibility(View.VISIBLE);
                mAudioPlayTimeTv.setVisibility(View.VISIBLE);
                mAudioRecordProgressbar.setVisibility(View.INVISIBLE);
                mAudioRecordTimeTv.setVisibility(View.INVISIBLE);
                mAudioRecordBtn.setBackgroundResource(R.drawable.ugc_audio_micro_make_record_stop_btn_normal);
                if (!mIsAuditioning) {
                    startNewAudition();
                }
            }
        });

        // Registered after the listener set in setPlayer; this one's completion handler runs the
        // full stopAudition reset.
        mPlayerUtil.setOnPlayListener(new VoicePlayerUtil.OnPlayListener() {

            @Override
            public void onSourceError(int errorCode) {

            }

            @Override
            public void onStartPlay(int position) {

            }

            @Override
            public void onPrepared() {

            }

            @Override
            public void onPlayCompleted() {
                stopAudition();
            }
        });

        mAudioRetakeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK comes first here, so index 0 confirms the retake.
                int[] myEvents ={R.string.app_ok, R.string.app_cancel};
                TbcDialog tbcDialog = new TbcDialog.Builder().context(UgcAudioMicroMakeActivity.this)
                        .setTitle(R.string.ugc_audio_micro_make_audition_reconfirm)
                        .setBtnList(myEvents).setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                            @Override
                            public void itemSelected(String eventName, int index, Dialog dialog) {
                                if(index == 0){
                                    // Clearing the stored URL and duration makes the entry count
                                    // as having no audio until it is recorded again, and the
                                    // record views come back with the start prompt.
                                    mRecordUtil.reRecord();
                                    AudioMicroRel audioMicroRel = mAudioMicroRels.get(mCurrentIndex);
                                    audioMicroRel.setSoundUrl("");
                                    audioMicroRel.setSoundDuration(0);
                                    mAudioRecordProgressbar.setVisibility(View.VISIBLE);
                                    mAudioRecordTimeTv.setVisibility(View.VISIBLE);
                                    mAudioRecordTimeTv.setText(R.string.ugc_audio_micro_make_start_record);
                                    mAudioAuditionProgressbar.setVisibility(View.INVISIBLE);
                                    mAudioPlayTimeTv.setVisibility(View.INVISIBLE);
                                    setAuditionBtnEnabled(false);
                                    setRetakeBtnEnabled(false);
                                }
                                dialog.dismiss();
                            }
                        })
                        .setShadow(true).build();
                tbcDialog.show();
            }
        });
        // Called last so the recorder exists before any of the handlers above can run;
        // onRequestPermissionsResult calls it again after the audio permission is granted.
        initRecordUtil();
    }

    private void initRecordUtil() {
        // Builds a recorder bound to the record progress bar and time text and capped at
        // MAX_RECORD_PERIOD; its encode listener completes the asynchronous conversions that other
        // methods of this activity request.
        mRecordUtil = new VoiceRecordUtil(this);
        mRecordUtil.setProgressBar(mAudioRecordProgressbar);
        mRecordUtil.setCurrentPeriod(mAudioRecordTimeTv);
        mRecordUtil.setMaxRecordTime(MAX_RECORD_PERIOD);
        mRecordUtil.setOnRecordListener(new VoiceRecordUtil.OnRecordListener() {
            @Override
            public void onOverTime() {
                // Reached when recording hits the limit: recording is no longer marked active,
                // record is disabled, and audition and retake become available.
                mIsRecording = false;
                mAudioRecordBtn.setBackgroundResource(R.drawable.ugc_make_record_btn_selector);
                setRecordBtnEnabled(false);
                setAuditionBtnEnabled(true);
                setRetakeBtnEnabled(true);
                ActivityUtils.showMiddleShortToast(
                        mContext,
                        R.string.ugc_audio_micro_make_record_overtime_hint);
            }
        });
        mRecordUtil.setOnEncodeListener(new VoiceRecordUtil.OnEncodeListener() {
            @Override
            public void onSavePrepared(String fileName) {
                // Matches by file name rather than by mCurrentIndex, because a conversion started
                // by saveAudio may finish after the user has moved to another page; every entry
                // with that name gets the wav path.
                for(int i = 0; i < mAudioMicroRels.size(); i++){
                    AudioMicroRel audioMicroRel = mAudioMicroRels.get(i);
                    if(audioMicroRel.getSoundFileName().equals(fileName)){
                        String wavFilePath = mRecordUtil.getWavFilePath(fileName,mContext);
                        audioMicroRel.setSoundUrl(wavFilePath);
                    }
                }
            }

            @Override
            public void onUploadPrepared() {
                // Uses mRecordFileName, the shown page's file, and then calls uploadUserMake,
                // which proceeds only if every entry has a sound URL.
                mAudioMicroRels.get(mCurrentIndex).setSoundUrl(
                        mRecordUtil.getWavFilePath(mRecordFileName, mContext));
                uploadUserMake();
            }

            @Override
            public void onNavigatePrepared() {
                mAudioMicroRels.get(mCurrentIndex).setSoundUrl(
                        mRecordUtil.getWavFilePath(mRecordFileName, mContext));
                navigateToPublishActivity();
            }

            @Override
            public void onPlayPrepared(String soundUrl) {
                // Plays the file produced by the conversion that startNewAudition requested when
                // only a pcm file existed.
                mPlayerUtil.play(soundUrl);
                mIsPlaySourceChanged = false;
            }
        });
    }

    private void setRecordBtnEnabled(boolean isEnabled) {
        mAudioRecordBtn.setEnabled(isEnabled);
    }

    private void setAuditionBtnEnabled(boolean isEnabled) {
        mAudioAuditionBtn.setEnabled(isEnabled);
        mAudioAuditionTextTv.setEnabled(isEnabled);
    }

    private void setRetakeBtnEnabled(boolean isEnabled) {
        mAudioRetakeBtn.setEnabled(isEnabled);
        mAudioRetakeTextTv.setEnabled(isEnabled);
    }

    private void onRecordBtnClick() {
        // While auditioning, the record button stops playback; otherwise each tap alternates
        // between startRecord and stopRecord.
        if (mIsAuditioning) {
            stopAudition();
        } else {
            mIsRecording = !mIsRecording;
            if (mIsRecording) {
                startRecord();
            } else {
                stopRecord();
            }
        }
    }

    private void setPlayer() {
        // Binds the audition progress bar and time text to the player with the same limit as the
        // recorder; the completion handler below re-enables record only while the recorded time is
        // under that limit.
        mPlayerUtil.setProgressBar(mAudioAuditionProgressbar);
        mPlayerUtil.setMax(MAX_RECORD_PERIOD);
        mPlayerUtil.setVoiceCurrentProgressTv(mAudioPlayTimeTv);
        mPlayerUtil.setOnPlayListener(new VoicePlayerUtil.OnPlayListener() {

            @Override
            public void onStartPlay(int position) {
                showProgress();
            }

            @Override
            public void onSourceError(int errorCode) {
            }

            @Override
            public void onPrepared() {
                hideProgress();
            }

            @Override
            public void onPlayCompleted() {
                System.out.println("==UgcAudioMicroMakeActivity.onPlayCompleted==" + mRecordUtil
                        .getCurrentTime());
                if (mRecordUtil.getCurrentTime() < MAX_RECORD_PERIOD) {
                    setRecordBtnEnabled(true);
                } else {
                    setRecordBtnEnabled(false);
                }
                setRetakeBtnEnabled(true);
                setPlayState("PAUSE");
            }
        });
    }

    private void startRecord() {
        ActivityUtils.showMiddleLongToast(
                mContext,
                R.string.ugc_audio_micro_make_record_ongoing_hint);
        mAudioRecordBtn.setBackgroundResource(R.drawable.ugc_audio_micro_make_record_stop_btn_normal);
        setAuditionBtnEnabled(false);
        setRetakeBtnEnabled(false);
        mAudioRecordProgressbar.setVisibility(View.VISIBLE);
        mAudioRecordTimeTv.setVisibility(View.VISIBLE);
        mAudioAuditionProgressbar.setVisibility(View.INVISIBLE);
        mAudioPlayTimeTv.setVisibility(View.INVISIBLE);
        mIsPlaySourceChanged = true;
        // Clearing the URL marks the entry as lacking finished audio until saveAudio or an encode
        // callback sets it again.
        mAudioMicroRels.get(mCurrentIndex).setSoundUrl("");
        mRecordUtil.start();
    }

    private void stopRecord() {
        // Pauses the recorder and enables audition and retake. It runs before every page change,
        // pick, replace, delete and publish, so it also runs when nothing is being recorded.
        mAudioRecordBtn.setBackgroundResource(R.drawable.ugc_make_record_btn_selector);
        setAuditionBtnEnabled(true);
        setRetakeBtnEnabled(true);
        mRecordUtil.pause();
    }

    public void setPlayState(String playStatus){
        this.mPlayState = playStatus;
    }
    private void stopAudition() {
        // Restores the recording views. Record stays disabled once the recorder's time reaches the
        // limit: a clip at 60000 leaves it off, while one at 45000 turns it on.
        mIsAuditioning = false;
        mPlayerUtil.pause();
        mAudioRecordBtn.setBackgroundResource(R.drawable.ugc_make_record_btn_selector);
        mAudioRecordProgressbar.setVisibility(View.VISIBLE);
        mAudioRecordTimeTv.setVisibility(View.VISIBLE);
        mAudioAuditionProgressbar.setVisibility(View.INVISIBLE);
        mAudioPlayTimeTv.setVisibility(View.INVISIBLE);
        System.out.println("==UgcAudioMicroMakeActivity.stopAudition==" + mRecordUtil
                .getCurrentTime());
        if (mRecordUtil.getCurrentTime() < MAX_RECORD_PERIOD) {
            setRecordBtnEnabled(true);
        } else {
            setRecordBtnEnabled(false);
        }
        setRetakeBtnEnabled(true);
        setAuditionBtnEnabled(true);
    }

    private void startNewAudition() {
        mIsAuditioning = true;
        // Picks a source in this order: the stored sound URL, an existing wav for the entry's file
        // name, then a pcm file. The pcm is converted first and played from onPlayPrepared. If
        // none exists, nothing is played.
        String soundUrl = mAudioMicroRels.get(mCurrentIndex).getSoundUrl();
        String fileName = mAudioMicroRels.get(mCurrentIndex).getSoundFileName();
        String wavFilePath = mRecordUtil.getWavFilePath(fileName,mContext);
        String pcmFilePath = mRecordUtil.getPcmFilePath(fileName,mContext);
        if (StringUtils.isNotEmpty(soundUrl)) {
            mPlayerUtil.play(soundUrl);
            mIsPlaySourceChanged = false;
        } else if(new File(wavFilePath).exists()){
            mPlayerUtil.play(wavFilePath);
            mIsPlaySourceChanged = false;
        } else if(new File(pcmFilePath).exists()){
            mRecordUtil.createAudioFileForPlay();
            mIsPlaySourceChanged = false;
        }
        // During an audition only the record button, acting as stop, is enabled.
        setRecordBtnEnabled(true);
        setRetakeBtnEnabled(false);
        setAuditionBtnEnabled(false);
    }

    private boolean isAllPicturesHaveAudio() {
        // Returns false at the first entry without a sound URL, after showing the missing-audio
        // hint; an empty list shows the empty-picture hint and returns true.
        if (ListUtil.isEmptyList(mAudioMicroRels)) {
            ActivityUtils.showMiddleShortToast(
                    mContext,
                    R.string.ugc_select_pic_empty_hint);
        } else {
            for (int i = 0; i < mAudioMicroRels.size(); i++) {
                if (StringUtils.isEmpty(mAudioMicroRels.get(i).getSoundUrl())) {
                    ActivityUtils.showMiddleShortToast(
                            mContext,
                            R.string.ugc_audio_micro_make_audio_empty_hint);
                    return false;
                }
            }
        }
        return true;
    }

    private void saveAudio(int position) {
        // Out-of-range positions, such as -1 before any picture exists, are ignored. Only entries
        // whose pcm file exists are changed. The duration comes from the recorder's current time,
        // so this must run before showSelectAudio points the recorder at another page. The URL is
        // set at once if the wav exists, or later by onSavePrepared.
        if (position >= 0 && position < mAudioMicroRels.size()) {
            AudioMicroRel audioMicroRel = mAudioMicroRels.get(position);
            String fileName = audioMicroRel.getSoundFileName();
            String pcmFilePath = mRecordUtil.getPcmFilePath(fileName, this);
            if (new File(pcmFilePath).exists()) {
                audioMicroRel.setSoundDuration(mRecordUtil.getCurrentTime());
                String wavFilePath = mRecordUtil.getWavFilePath(fileName,this);
                if(new File(wavFilePath).exists()){
                    audioMicroRel.setSoundUrl(wavFilePath);
                }else {
                    mRecordUtil.createAudioFileForSave(fileName);
                }
            }
        }
    }

    private void uploadUserMake() {
        if (isAllPicturesHaveAudio()) {
            // New makes go to the presenter's save call; others go to edit with the make id and
            // status.
            if (mIsNewMake) {
                mPresenter.saveHarvestMake(mAudioMicroRels);
            } else {
                mPresenter.editHarvestMake(mAudioMicroRels, mMakeId, mMakeStatus);
            }
        }
    }

    @Override
    public void onSaveSuccess(String makeId) {
    }

    @Override
    public void onEditSuccess(String makeId) {
    }

    private void navigateToPublishActivity() {
        // Packs send type 2, the first picture as cover, the whole list as JSON and the entry
        // source into a bundle for the community component's send action. The activity finishes
        // only when that call reports success.
        if (isAllPicturesHaveAudio()) {
            Bundle bundle = new Bundle();
            bundle.putInt("SEND_TYPE", 2);
            bundle.putString("COMMUNITY_SEND_INTENT_DATA_COVER_PATH",
                    mAudioMicroRels.get(0).getImgUrl());
            bundle.putString("graphic_list", GsonUtils.toJson(mAudioMicroRels));
            bundle.putString("COMMUNITY_SEND_INTENT_FROM", mEnterFrom);
            CCResult ccResult = CC.obtainBuilder("biz_community")
                    .setActionName("community_intent_send_activity")
                    .setContext(this)
                    .addParam("COMMUNITY_SEND_INTENT_DATA", bundle)
                    .build().call();
            if (ccResult.isSuccess()) {
                finish();
            }
        }
    }

    private void showSelectAudio(int position) {
        // Points the recorder at this entry's file name and stored duration so the progress bar
        // and time match the page. Audition and retake are enabled when a pcm file exists or a URL
        // is stored. The time text shows the start prompt at 0 and the formatted duration
        // otherwise.
        AudioMicroRel audioMicroRel = mAudioMicroRels.get(position);
        mRecordFileName = audioMicroRel.getSoundFileName();
        mRecordUtil.setCurrentAudioFileName(audioMicroRel.getSoundFileName());
        mRecordUtil.setCurrentTime(audioMicroRel.getSoundDuration());
        mRecordUtil.setProgress();

        mAudioRecordProgressbar.setVisibility(View.VISIBLE);
        mAudioRecordTimeTv.setVisibility(View.VISIBLE);
        mAudioAuditionProgressbar.setVisibility(View.INVISIBLE);
        mAudioPlayTimeTv.setVisibility(View.INVISIBLE);
        mIsPlaySourceChanged = true;
        System.out.println("==UgcAudioMicroMakeActivity.showSelectAudio==" + mRecordUtil
                .getCurrentTime());
        if (mRecordUtil.getCurrentTime() < MAX_RECORD_PERIOD) {
            setRecordBtnEnabled(true);
        } else {
            setRecordBtnEnabled(false);
        }
        String pcmFilePath = mRecordUtil
                .getPcmFilePath(audioMicroRel.getSoundFileName(), this);
        String soundUrl = mAudioMicroRels.get(position).getSoundUrl();
        if (new File(pcmFilePath).exists() || StringUtils.isNotEmpty(soundUrl)) {
            setAuditionBtnEnabled(true);
            setRetakeBtnEnabled(true);
        } else {
            setAuditionBtnEnabled(false);
            setRetakeBtnEnabled(false);
        }
        mAudioRecordTimeTv.setText(
                mRecordUtil.getCurrentTime() == 0 ?
                        ResourcesUtils
                                .getString(R.string.ugc_audio_micro_make_start_record) :
                        UgcUtil.formatTime(mRecordUtil.getCurrentTime()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // An OK result for code 400 finishes the activity.
            if (requestCode == 400) {
                finish();
            } else if (requestCode == 100) {
                // 添加图片
                if (null != data) {
                    ArrayList<String> picureList = data
                            .getStringArrayListExtra("picure_list");
                    // The first pick is inserted at index 0; showAudioMicroInfo then selects index
                    // 0 while mCurrentIndex is still -1.
                    addNewAudioMicroRelList(picureList, 0);
                    showAudioMicroInfo(mAudioMicroRels);
                }
            } else if (requestCode == 200) {
                // 添加图片
                if (null != data) {
                    ArrayList<String> picureList = data
                            .getStringArrayListExtra("picure_list");
                    if (ListUtil.isNotEmptyList(picureList)) {
                        // The current page is saved, the new pictures go right after it, and the
                        // index moves to the first of them. Example: on page 1 of 3, two picks
                        // land at 2 and 3, and page 2 is shown.
                        saveAudio(mCurrentIndex);
                        addNewAudioMicroRelList(picureList, mCurrentIndex + 1);
                        mCurrentIndex += 1;
                        showAudioMicroInfo(mAudioMicroRels);
                    }
                }
            } else if (requestCode == 300) {
                // 替换图片
                if (null != data) {
                    ArrayList<String> picureList = data
                            .getStringArrayListExtra("picure_list");
                    // Only the first picked path is used, and the entry keeps its sound file and
                    // URL.
                    String imageUrl = picureList.get(0);
                    if (StringUtils.isNotEmpty(imageUrl)) {
                        mAudioMicroRels.get(mCurrentIndex).setImgUrl(imageUrl);
                        showAudioMicroInfo(mAudioMicroRels);
                    }
                }
            }
        } else {
            // Cancelling the first pick finishes the activity; cancelling add or replace leaves
            // the current state unchanged.
            if (requestCode == 100) {
                //取消添加图片
                finish();
            }
        }
    }

    private void addNewAudioMicroRelList(List<String> picureList, int index) {
        // Each picture gets a new entry whose second constructor value is the timestamp combined
        // with its batch offset i, so entries from one batch differ; a null list adds nothing.
        List<AudioMicroRel> relList = new ArrayList<>();
        if (picureList != null) {
            for (int i = 0; i < picureList.size(); i++) {
                relList.add(new AudioMicroRel(picureList.get(i),
                        DateUtil.getTimestamp() + i));
            }
            mAudioMicroRels.addAll(index, relList);
        }
    }

    @Override
    public void showAudioMicroInfo(List<AudioMicroRel> audioMicroRels) {
        // Adopts the given list as the shared list, or a new empty one for null or empty input. An
        // empty list gets a fresh pager adapter, index -1 and all audio buttons disabled.
        // Otherwise an index of -1 becomes 0, and selectPage syncs the pager, thumbnails and
        // audio.
        mAudioMicroRels = audioMicroRels;
        if (ListUtil.isEmptyList(audioMicroRels)) {
            mAudioMicroRels = new ArrayList<>();
        }

        if(mAudioMicroRels.size() > 0) {
            mPagerAdapter.updateData(mAudioMicroRels);
        } else {
            mPagerAdapter = new UgcMakePicViewpagerAdapter(this);
            mViewpager.setAdapter(mPagerAdapter);
        }
        mThumbnailAdapter.updateData(mAudioMicroRels);
        if (ListUtil.isEmptyList(mAudioMicroRels)) {
            setCurrentIndex(-1);
            mAudioRecordBtn.setBackgroundResource(R.drawable.ugc_make_record_btn_selector);
            setRecordBtnEnabled(false);
            setAuditionBtnEnabled(false);
            setRetakeBtnEnabled(false);
        } else {
            if (mCurrentIndex == -1) {
                setCurrentIndex(0);
            }
            selectPage(mCurrentIndex);
        }
    }

    @Override
    public void getUserMake(UserMake userMake) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Nothing happens unless every requested permission was granted.
        if (!PermissionUtil.isUserAllGranted(grantResults)) {
            return;
        }
        if (requestCode == 500) {
            initRecordUtil();
            // the new recorder is pointed at the shown page's file, as the first one was
            showSelectAudio(mCurrentIndex);
        }else if (requestCode == 100 || requestCode == 200 || requestCode == 300){
            // Opens the picker that the earlier permission check held back, with the same request
            // code.
            navigateToAlbum(requestCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases player and recorder resources when the activity is destroyed.
        mPlayerUtil.release();
        mRecordUtil.release();
    }
}
