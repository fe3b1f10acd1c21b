/*
 * Screen that publishes an audio micro course with a text post. It reads the cover path, the
 * course item list as JSON, the topic and the message details from the launching intent, then lets
 * the user write counted text, tag topics, preview the course and send. Topics come from
 * DisSearchTopicActivity, opened by the topic button or by typing '#', and are inserted into the
 * text wrapped in '#'. Send parses the JSON list and either saves and shares through the presenter
 * or, when the JSON holds http addresses, only updates an existing message. On success it routes
 * back to the topic detail or work circle screen.
 */
package com.galmetra.android.defaults.ugc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.reflect.TypeToken;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.ui.DisSearchTopicActivity;
import com.galmetra.android.defaults.dis.ui.DisTopicDetailActivity;
import com.galmetra.android.defaults.dis.ui.DisWorkCircleActivity;
import com.galmetra.android.defaults.dis.util.TopicUtils;
import com.galmetra.android.defaults.live.util.RoundImageView;
import com.galmetra.android.defaults.ugc.domain.AudioMicroRel;
import com.galmetra.android.defaults.ugc.domain.OpenColleagueMessage;
import com.galmetra.android.defaults.ugc.presenter.UgcAudioMicroPublishPresenter;
import com.galmetra.android.defaults.ugc.view.UgcAudioMicroPublishView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.ResUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 发布音频微课页面
 */
public class UgcAudioMicroPublishActivity extends BaseMVPActivity<UgcAudioMicroPublishPresenter>
        implements UgcAudioMicroPublishView {

    @BindView(R.id.etCommunityReleaseContent)
    EditText etCommunityReleaseContent;
    @BindView(R.id.tvCommunityReleaseWordCount)
    TextView tvCommunityReleaseWordCount;
    @BindView(R.id.rlCommunityReleaseMicroAudioLayout)
    RelativeLayout rlCommunityReleaseMicroAudioLayout;
    @BindView(R.id.ivCommunityReleaseMicroAudioCover)
    RoundImageView ivCommunityReleaseMicroAudioCover;

    // 音频微课封面图片路径
    private String mFruitCoverPath;
    // 音频微课内容列表JSON
    private String mMakeRelListJson;

    private String topicContent;
    private String mTopicId;
    /**
     * Entry source from the ENTER_FROM extra; the value COLLEAGUE_CIRCLE_TOPIC sends a successful
     * publish back to the topic detail screen instead of the work circle.
     */
    private String from;
    /**
     * List position from the pos extra, default 0, handed back to the topic detail screen on
     * success.
     */
    private int pos = 0;
    /**
     * 消息ID
     */
    private String messageId;
    /**
     * 消息内容
     */
    private String messageContent;

    /**
     * Read from the COMMUNITY_SEND_REFER_ID extra and used only when send builds a message for a
     * status update.
     */
    private String referId;

    /**
     * 是否来自微社区
     */
    private String bizCommunity;

    // 发表内容最大字数
    private final int WORD_COUNT_MAX_LENGTH = 300;
    /**
     * Request code for the topic search screen; onActivityResult reads topic and topicId only from
     * results carrying this code.
     */
    private final int TOPIC_REQUEST_CODE = 1011;

    /**
     * True when the topic picker was opened from the topic button, false when it was opened by
     * typing '#'. In the false case the '#' is already in the text, so updateTopicText adds only
     * the name and the closing '#'.
     */
    private boolean isClickAddTopic = true;

    @Override
    protected UgcAudioMicroPublishPresenter initPresenter() {
        return new UgcAudioMicroPublishPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_colleague_send);
        // initData must run before initView, which reads messageContent, topicContent and
        // mFruitCoverPath set there.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        mFruitCoverPath = intent.getStringExtra("ugc_cover_path");
        mMakeRelListJson = intent.getStringExtra("graphic_list");
        topicContent = intent.getStringExtra("topic");
        mTopicId = intent.getStringExtra("topicId");
        pos = intent.getIntExtra("pos", 0);
        from = intent.getStringExtra("ENTER_FROM");
        // A missing extra becomes an empty string, so bizCommunity is never null.
        bizCommunity = intent.getStringExtra("IS_FROM_BIZ_COMMUNITY") == null ? "" : intent.getStringExtra("IS_FROM_BIZ_COMMUNITY");
        messageContent = intent.getStringExtra("messageContent");
        messageId = intent.getStringExtra("COMMUNITY_SEND_MESSAGE_ID");
        referId = intent.getStringExtra("COMMUNITY_SEND_REFER_ID");
    }

    private void initView() {
        rlCommunityReleaseMicroAudioLayout.setVisibility(View.VISIBLE);

        etCommunityReleaseContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // edString is the text just inserted, and before == 0 means nothing was replaced.
                // Typing a single '#' (for example with start 2 and count 1) opens the topic
                // picker, while pasting a longer string that contains '#' does not.
                String edString = s.subSequence(start, start + count).toString();
                if (before == 0 && "#".equals(edString)) {
                    addTopic(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //必须先移除监听，不然会死循环
                etCommunityReleaseContent.removeTextChangedListener(this);
                // The cursor is saved here so it can be restored after setText below.
                int ox = etCommunityReleaseContent.getSelectionStart();
                int len = s.length();
                if (len == 0) {
                    tvCommunityReleaseWordCount.setVisibility(View.GONE);
                } else {
                    // Over the limit, the counter shows the negative remainder in red: 305
                    // characters gives 300 - 305 = -5. Within the limit, it shows the formatted
                    // count of len out of 300.
                    if (len > WORD_COUNT_MAX_LENGTH) {
                        tvCommunityReleaseWordCount.setVisibility(View.VISIBLE);
                        tvCommunityReleaseWordCount
                                .setText(String.valueOf(WORD_COUNT_MAX_LENGTH - len));
                        tvCommunityReleaseWordCount
                                .setTextColor(getResources().getColor(R.color.color_FD3259));
                    } else {
                        tvCommunityReleaseWordCount.setVisibility(View.VISIBLE);
                        tvCommunityReleaseWordCount.setText(ResUtils.INSTANCE.getString(R.string.els_comment_remain_input_count,len,WORD_COUNT_MAX_LENGTH));
                        tvCommunityReleaseWordCount
                                .setTextColor(getResources().getColor(R.color.praise_item));
                    }
                }
                String str = s.toString();
                // Any '#' in the text triggers a full reformat through TopicUtils, with topic
                // links in blue and the rest in black. The cursor then goes back to ox, or to the
                // end of the text when ox was 0.
                if (str.contains("#")) {
                    CharSequence spannable = TopicUtils
                            .formatTopicText(str, ResUtils.INSTANCE.getColor(R.color.blue_link),
                                    ResUtils.INSTANCE.getColor(R.color.black));
                    etCommunityReleaseContent.setText(spannable);
                    etCommunityReleaseContent.setSelection(ox == 0 ? spannable.length() : ox);

                }
                //这里重新添加之前remove掉的监听
                etCommunityReleaseContent.addTextChangedListener(this);

            }
        });

        // Prefilled message text is set before updateTopicText, so a topic from the intent is
        // inserted into it at the current selection.
        if (!StringUtils.isBlank(messageContent)) {
            etCommunityReleaseContent.setText(messageContent);
        }
        updateTopicText();


        Glide.with(this)
                .load(mFruitCoverPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivCommunityReleaseMicroAudioCover);

        rlCommunityReleaseMicroAudioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preview screen gets the same course list JSON that send parses.
                Intent intent = new Intent(UgcAudioMicroPublishActivity.this, UgcVoicePreviewActivity.class);
                intent.putExtra("graphic_list", mMakeRelListJson);
                startActivity(intent);
            }
        });
    }

    private void updateTopicText() {
        // Inserts the topic at the cursor as '#name#' after a button pick or as 'name#' after a
        // typed '#'. With cursor 5 and topic 'news', the cursor moves to 5 + 4 + 2 = 11 or 5 + 4 +
        // 1 = 10, the end of the inserted text, clamped to the text length. Nothing is inserted
        // when topicContent is null or empty.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(topicContent)) {
            int ox = etCommunityReleaseContent.getSelectionStart();
            Editable editable = etCommunityReleaseContent.getText()
                    .insert(ox, (isClickAddTopic ? "#" : "") + topicContent + "#");
            etCommunityReleaseContent.setText(editable);
            int index = ox + topicContent.length() + (isClickAddTopic ? 2 : 1);
            etCommunityReleaseContent.setSelection(Math.min(index, etCommunityReleaseContent.length()));
        }
        // The flag is reset after every call, so the next insertion assumes the button path unless
        // addTopic(false) sets it again.
        isClickAddTopic = true;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 (Activity.RESULT_CANCELED) or missing data leaves the topic as it
        // was. Only results for TOPIC_REQUEST_CODE replace topic and topicId and insert the new
        // topic.
        if (resultCode == 0) {
            return;
        } else if (data == null) {
            return;
        } else {
            if (requestCode == TOPIC_REQUEST_CODE) {
                topicContent = data.getStringExtra("topic");
                mTopicId = data.getStringExtra("topicId");
                updateTopicText();
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void onPublishSuccess() {
        // The toast reads as submitted for verification when the AUTHORIZE_FUNCTION release check
        // is on, and as sent otherwise.
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.AUTHORIZE_FUNCTION)) {
            showToast(ResourcesUtils
                    .getString(R.string.discover_colleague_verify_submit_success));
        } else {
            showToast(ResourcesUtils.getString(R.string.discover_colleague_send_success));
        }
        Intent targetIntent = new Intent();
        if ("COLLEAGUE_CIRCLE_TOPIC".equals(from)) {
            targetIntent.setClass(this, DisTopicDetailActivity.class);
            targetIntent.putExtra("topicId", mTopicId);
            targetIntent.putExtra("hasNew", true);
            targetIntent.putExtra("pos", pos);
        } else {
            targetIntent.setClass(this, DisWorkCircleActivity.class);
        }
        targetIntent.putExtra("TASK_SEND_COLLEAGUE_CIRCLE", true);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of the target
        // in the task, and this screen finishes after starting it.
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(targetIntent);
        this.finish();
    }

    @OnClick({R.id.ivCommunityReleaseBack, R.id.tvCommunityReleaseSend, R.id.flCommunityReleaseTopic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCommunityReleaseBack:
                onBackPressedSupport();
                break;
            case R.id.tvCommunityReleaseSend:
                // Taps in quick succession are ignored, so one publish is not started twice.
                if (TbcFastClickUtil.isFastDoubleClick()) return;
                Type type = new TypeToken<List<AudioMicroRel>>() {
                }.getType();
                List<AudioMicroRel> list = GsonUtils.fromJson(mMakeRelListJson, type);
                // Send does nothing when the parsed list is null or empty.
                if (ObjectUtils.isNotEmpty(list)) {
                    String content = etCommunityReleaseContent.getText().toString();
                    if (mMakeRelListJson.contains("http")) {// 内容已含远程地址时只更新消息状态
                        // The message carries the editor text, messageId, type AUDIO_COURSE and
                        // referId. The check above is a substring test on the whole JSON string,
                        // so an http anywhere in it takes this path.
                        OpenColleagueMessage msgModel = new OpenColleagueMessage(
                                etCommunityReleaseContent.getText().toString(), messageId,
                                "AUDIO_COURSE", null, referId);
                        mPresenter.updateColleagueAndStatus(msgModel);
                    } else
                        mPresenter.saveAndShare(list, content, topicContent, mTopicId);
                }
                break;
            case R.id.flCommunityReleaseTopic:
                addTopic(true);
                break;
            default:
                break;
        }
    }

    /**
     * Stores how the picker was opened; updateTopicText reads this when the result comes back
     * through onActivityResult.
     */
    private void addTopic(boolean isClick) {
        isClickAddTopic = isClick;
        Intent intent = new Intent(this, DisSearchTopicActivity.class);
        startActivityForResult(intent, TOPIC_REQUEST_CODE);
    }

}
