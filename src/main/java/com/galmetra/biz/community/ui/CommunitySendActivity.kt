/*
 * Builds and submits a community post: plain text with up to nine pictures, a recorded short
 * video, or a micro audio course, chosen by a SEND_TYPE value in the launch bundle. Launch data is
 * read lazily from one intent bundle. For the text type, initView restores a draft of text and
 * pictures from shared preferences and then clears it, and the draft is written back only if the
 * user chooses to save on leaving. A text watcher keeps the 300-character counter and topic
 * colouring current, and opens the topic picker when "#" is typed. The send button checks the
 * length and hands the content to the presenter, which reports back through the View callbacks
 * that show toasts and progress and navigate to CommunityActivity.
 */
package com.galmetra.biz.community.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.contract.CommunitySendContract
import com.galmetra.biz.community.mvp.model.bean.AudioMicroRes
import com.galmetra.biz.community.mvp.model.bean.OpenColleagueMessage
import com.galmetra.biz.community.mvp.presenter.CommunitySendPresenter
import com.galmetra.biz.community.ui.adapter.PublishPicAdapter
import com.galmetra.biz.community.utils.TopicUtils
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.bean.EventFinishSVideoAct
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.FastClickUtil
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.MaterialDialogUtils
import com.galmetra.lib.base.utils.PermissionUtils
import com.galmetra.lib.base.utils.ProgressLoadingUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import com.galmetra.lib.base.utils.TbcSPUtils
import com.galmetra.lib.base.utils.pictureSelector
import com.galmetra.lib.base.weiget.RecycleViewDivider

import kotlinx.android.synthetic.main.biz_community_send_activity.*

import org.greenrobot.eventbus.EventBus

/**
 * The presenter from createPresenter does the publishing and calls sendColleagueResult or
 * sendUpdateColleagueAndStatusResult back here.
 */
class CommunitySendActivity : BaseMvpActivity<CommunitySendPresenter>(), CommunitySendContract.View {
    /**
     * All launch values come from this one nested bundle; if the intent has none, every lazy value
     * below resolves to null and isFromVerify is false.
     */
    private val dataBundle: Bundle? by lazy {
        intent.getBundleExtra("COMMUNITY_SEND_INTENT_DATA")
    }
    private val coverPath: String? by lazy {
        dataBundle?.getString("COMMUNITY_SEND_INTENT_DATA_COVER_PATH")
    }

    private val videoPath: String? by lazy {
        dataBundle?.getString("COMMUNITY_SEND_INTENT_DATA_VIDEO_PATH")
    }
    private val storeFileId: String? by lazy {
        dataBundle?.getString("COMMUNITY_SEND_STORE_FILE_ID")
    }
    private val stringContent: String? by lazy {
        dataBundle?.getString("COMMUNITY_SEND_INTENT_DATA_STRING")
    }
    private val messageId: String? by lazy {
        dataBundle?.getString("COMMUNITY_SEND_MESSAGE_ID")
    }
    private val referId: String? by lazy {
        dataBundle?.getString("COMMUNITY_SEND_REFER_ID")
    }
    /**
     * Bundle.getInt returns 0 for a missing key, which matches none of the publish type constants,
     * so initView sets up no type-specific layout and send does nothing; the value is null only
     * when the bundle itself is absent.
     */
    private val sendType: Int? by lazy {
        dataBundle?.getInt("SEND_TYPE")
    }
    private val intentFrom: String? by lazy {
        dataBundle?.getString("COMMUNITY_SEND_INTENT_FROM")
    }
    private val audioListJson: String? by lazy {
        dataBundle?.getString("graphic_list")
    }
    private val picListJson: String? by lazy {
        dataBundle?.getString("COMMUNITY_SEND_PICTURES")
    }

    //待审核
    private val isFromVerify: Boolean by lazy {
        // True only when the launch source string matches exactly; it switches picture loading,
        // adapter mode and which presenter call the send button makes.
        intentFrom == "COMMUNITY_FROM_VERIFY"
    }

    /**
     * Records how the pending topic pick started: true from the topic button, false when the user
     * typed "#". updateTopicText reads it to decide whether to prepend its own "#".
     */
    private var isClickAddTopic = true
    private var cameraPicPath: String? = null

    /**
     * Backing list shared with picAdapter: real picture paths followed by one empty string that
     * the grid shows as the add slot. The slot is present whenever there are fewer than nine
     * entries, so a full list holds nine pictures and no slot. Example: two pictures give ["p1",
     * "p2", ""], size 3.
     */
    internal val picList: ArrayList<String> by lazy {
        val picList = ArrayList<String>()
        // In verify mode the pictures come from the JSON in the bundle; other modes start with
        // only the add slot.
        if (isFromVerify) {
            picList.addAll(GsonUtils.fromJson(picListJson, object : TypeToken<ArrayList<String>>() {}.type))
        }

        if (picList.size < 9) {
            picList.add("")
        }
        picList
    }
    /**
     * Shares picList by reference, so every mutation of the list must be followed by
     * notifyDataSetChanged to redraw the grid.
     */
    private val picAdapter: PublishPicAdapter by lazy { PublishPicAdapter(picList, !isFromVerify) }

    /**
     * Three columns, so nine entries fill three rows.
     */
    private val picLayoutManager: GridLayoutManager by lazy { GridLayoutManager(mContext, 3) }

    override fun createPresenter(): CommunitySendPresenter {
        return CommunitySendPresenter()
    }

    override fun layoutId(): Int {
        return R.layout.biz_community_send_activity
    }

    override fun initData() {

        //发送文字之外的 要发送内容 关闭暂停
        EventBus.getDefault().post(EventFinishSVideoAct())
    }

    override fun initView() {
        //话题Tag
        val topicTag = TbcSPUtils.getSP().getString("community_topic_content", "")
        // A saved topic is shown first, coloured by TopicUtils, with the cursor after it; in text
        // mode it is replaced below when body text was also saved.
        topicTag?.apply {
            if (isNotEmpty()) {
                etCommunityReleaseContent.setText(
                        TopicUtils.formatTopicText(this, ResUtils.getColor(R.color.blue_link),
                                ResUtils.getColor(R.color.black))
                )
                etCommunityReleaseContent.setSelection(topicTag.length)
            }
        }

        // Only the text type uses the picture grid; video and micro audio share the cover view and
        // differ only in what tapping it opens.
        when (sendType) {
            PUBLISH_TYPE_TEXT -> {
                rcCommunityReleasePicLayout.visibility = View.VISIBLE
                rlCommunityReleaseShortVideoLayout.visibility = View.GONE
                //输入文字
                val contentTag = TbcSPUtils.getSP().getString("community_release_content", "")
                // The saved body is prefixed with the saved topic so both appear in one formatted
                // text, with the cursor at the end.
                if (contentTag.isNotEmpty()) {
                    val content = topicTag + contentTag
                    etCommunityReleaseContent.setText(
                            TopicUtils.formatTopicText(content, ResUtils.getColor(R.color.blue_link),
                                    ResUtils.getColor(R.color.black))
                    )
                    etCommunityReleaseContent.setSelection(content.length)
                }

                //图片List
                val imgJson = TbcSPUtils.getSP().getString("community_release_img_json", "")
                // The saved JSON is the whole picList, add slot included, so replacing the list
                // restores the slot too; an empty saved list keeps the default.
                if (imgJson.isNotEmpty()) {
                    val imgList = GsonUtils.fromJson<ArrayList<String>>(imgJson, object : TypeToken<ArrayList<String>>() {}.type)
                    if (imgList.isNotEmpty()) {
                        picList.clear()
                        picList.addAll(imgList)
                    }
                }
                // The draft is consumed as soon as it is loaded; it survives only if
                // onBackPressedSupport saves it again.
                clearContentAndImg()

                rcCommunityReleasePicLayout.layoutManager = picLayoutManager
                rcCommunityReleasePicLayout.addItemDecoration(
                        RecycleViewDivider(mutableDivider = SizeUtils.dp2px(12f),
                                mutableColor = ResUtils.getColor(R.color.white))
                )

                rcCommunityReleasePicLayout.adapter = picAdapter.apply {
                    // Tapping the add slot (an empty path) opens the picture selector; tapping a
                    // picture opens the full-screen browser at that position.
                    setOnItemClickListener { _, view, position ->
                        if (picAdapter.data[position].isEmpty()) {
                            PermissionUtils.requestCamera({
                                // maxCount is the remaining room, since picList.size - 1 real
                                // pictures are present. With ["p1","p2","p3",""] the selector
                                // allows 9 - 3 = 6 more. The chosen paths go through
                                // refreshPicList.
                                this@CommunitySendActivity.pictureSelector(isUseCamera = false, maxCount = (9 - (picList.size - 1)), listener = { paths ->
                                    refreshPicList(paths as ArrayList<String>)
                                })
                            }, {
                                ToastUtils.showShort("拒绝授予相关权限，无法打开相册")
                            })
                        } else {
                            // The browser gets the list without the add slot; because the slot is
                            // always last, the tapped position still indexes the same picture.
                            MNImageBrowser.with(mContext).setCurrentPosition(position).setImageEngine { _, uri, imageView, _, _ ->
                                imageView?.apply { ImageLoaderUtils.loadImage(this@apply, url = uri) }
                            }.setImageList(ArrayList(picAdapter.data.filter { it.isNotEmpty() })).show()
                        }
                    }
                    setOnItemChildClickListener { _, view, position ->
                        if (view.id == R.id.ivCommunityPublishPicCancel) {
                            // The slot is removed first and re-added afterwards so it stays last.
                            // It sits after every picture, so removing it does not shift the
                            // tapped position: ["a","b","c",""] with b deleted becomes ["a","c"],
                            // then ["a","c",""].
                            picList.remove("")
                            picList.removeAt(position)
                            if (picList.size < 9) {
                                picList.add("")
                            }
                            notifyDataSetChanged()
                        }
                    }
                }
            }
            PUBLISH_TYPE_VIDEO -> {
                ImageLoaderUtils.loadImageSkipCache(ivCommunityReleaseShortVideoCover, coverPath)
                // Plays the recorded video through the biz_svideo component, passing only its
                // path.
                rlCommunityReleaseShortVideoLayout.setOnClickListener {
                    CC.obtainBuilder("biz_svideo")
                            .setActionName("svideo_intent_to_play")
                            .setParamWithNoKey(videoPath)
                            .setContext(mContext)
                            .build()
                            .call()
                }
            }
            PUBLISH_TYPE_MICRO_AUDIO -> {
                ImageLoaderUtils.loadImageSkipCache(ivCommunityReleaseShortVideoCover, coverPath)
                rlCommunityReleaseShortVideoLayout.setOnClickListener {
                    // The preview receives the raw audio list JSON, not parsed objects.
                    mContext.startActivity(Intent(mContext, VoicePreviewActivity::class.java).apply {
                        putExtra("bundle_audio_list_json", audioListJson)
                    })
                }
            }
        }

        //输入文字
        etCommunityReleaseContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val s1 = s.subSequence(start, count + start).toString()
                // before == 0 means a pure insertion, and s1 is exactly the inserted characters. A
                // single typed "#" opens the picker with isClick false, because the user already
                // typed the leading "#". Pasting text that merely contains "#" does not trigger
                // it.
                if (before == 0 && "#" == s1) {
                    addTopic(false)
                }

            }

            override fun afterTextChanged(s: Editable) {
                // The watcher detaches while it edits the field, because setText below would
                // otherwise re-enter afterTextChanged; it is re-attached at the end.
                etCommunityReleaseContent.removeTextChangedListener(this)
                val index = etCommunityReleaseContent.selectionStart
                val length = s.length
                // Empty text hides the counter and dims the send button in text mode. Text over
                // the limit shows the negative remainder in red, e.g. 305 characters show "-5".
                // Otherwise the counter shows "length/300" in grey.
                when {
                    length == 0 -> {
                        if (sendType == PUBLISH_TYPE_TEXT) {
                            tvCommunityReleaseSend.alpha = 0.6f
                        }
                        tvCommunityReleaseWordCount.visibility = View.GONE
                    }
                    length > WORD_COUNT_MAX_LENGTH -> {
                        if (sendType == PUBLISH_TYPE_TEXT) {
                            tvCommunityReleaseSend.alpha = 1f
                        }
                        tvCommunityReleaseWordCount.visibility = View.VISIBLE
                        tvCommunityReleaseWordCount.text = (WORD_COUNT_MAX_LENGTH - length).toString()
                        tvCommunityReleaseWordCount.setTextColor(ResUtils.getColor(R.color.red_remind))
                    }
                    else -> {
                        if (sendType == PUBLISH_TYPE_TEXT) {
                            tvCommunityReleaseSend.alpha = 1f
                        }
                        tvCommunityReleaseWordCount.visibility = View.VISIBLE
                        tvCommunityReleaseWordCount.text = "$length/$WORD_COUNT_MAX_LENGTH"
                        tvCommunityReleaseWordCount.setTextColor(ResUtils.getColor(R.color.gray_9))
                    }
                }

                val string = s.toString()
                // Any "#" triggers a full reformat through TopicUtils, which replaces the text and
                // loses the cursor, so the earlier selection is restored; a selection of 0 places
                // the cursor at the end.
                if (string.contains("#")) {
                    val tagText = TopicUtils.formatTopicText(
                            string,
                            ResUtils.getColor(R.color.blue_link),
                            ResUtils.getColor(R.color.black)
                    )
                    etCommunityReleaseContent.setText(tagText)
                    etCommunityReleaseContent.setSelection(if (index == 0) tagText.length else index)
                }
                etCommunityReleaseContent.addTextChangedListener(this)

            }
        })

        //文字发布
        stringContent?.apply { etCommunityReleaseContent.setText(this) }
        //返回
        ivCommunityReleaseBack.setOnClickListener {
            // Sends the back arrow through the same draft-save prompt as the system back key.
            onBackPressedSupport()
        }
        //添加话题
        flCommunityReleaseTopic.setOnClickListener {
            addTopic(isClick = true)
        }

        //发布To 服务端
        tvCommunityReleaseSend.setOnClickListener {
            // Ignores repeated taps inside FastClickUtil's window so one post is not submitted
            // twice.
            if (FastClickUtil.isFastClick()) return@setOnClickListener

            //关闭键盘
            KeyboardUtils.hideSoftInput(etCommunityReleaseContent)

            val statusJson = etCommunityReleaseContent.text.toString()
            // Text over the limit blocks every type with a dialog; the counter already shows how
            // far over it is.
            if (statusJson.length <= WORD_COUNT_MAX_LENGTH) {
                when (sendType) {
                    PUBLISH_TYPE_TEXT -> {
                        // A text post needs either text or at least one picture; size 1 means only
                        // the add slot is left. Example: empty text with ["p1",""] still sends.
                        if (picList.size != 1 || statusJson.isNotEmpty()) {
                            // In verify mode the existing message is updated by messageId and
                            // storefileId; only the text goes with it, not picList.
                            if (isFromVerify) {
                                //待审核接口
                                mPresenter.sendUpdateColleagueAndStatus(OpenColleagueMessage(
                                        content = statusJson,
                                        messageId = messageId,
                                        publishType = "COLLEAGUE",
                                        storefileId = storeFileId
                                ))
                            } else {
                                mPresenter.publishTextTypeColleague(statusJson, picList)
                            }

                        } else {
                            showToast(ResUtils.getString(R.string.biz_community_send_empty_content))
                        }
                    }
                    PUBLISH_TYPE_VIDEO -> {
                        // Verify mode identifies the video by referId; otherwise the local cover
                        // and video files are published, with missing paths passed as empty
                        // strings.
                        if (isFromVerify) {
                            mPresenter.sendUpdateColleagueAndStatus(OpenColleagueMessage(
                                    content = statusJson,
                                    messageId = messageId,
                                    publishType = "MICRO_VIDEO",
                                    referId = referId
                            ))
                        } else {
                            mPresenter.publishVideoTypeColleague(contentStr = statusJson, coverPath = coverPath
                                    ?: "", videoPath = videoPath ?: "")
                        }
                    }
                    PUBLISH_TYPE_MICRO_AUDIO -> {
                        // The audio resources are parsed from the same JSON that initView hands to
                        // VoicePreviewActivity.
                        val audioList = GsonUtils.fromJson<List<AudioMicroRes>>(audioListJson,
                                object : TypeToken<List<AudioMicroRes>>() {}.type)
                        if (isFromVerify) {
                            mPresenter.sendUpdateColleagueAndStatus(OpenColleagueMessage(
                                    content = statusJson,
                                    messageId = messageId,
                                    publishType = "AUDIO_COURSE",
                                    referId = referId
                            ))
                        } else if (!isFromVerify) {
                            mPresenter.publishAudioTypeColleague(contentStr = statusJson, audioResList = audioList)
                        }
                    }
                }
            } else {
                // Shown instead of sending; the OK button only dismisses, leaving the text for the
                // user to shorten.
                MaterialDialogUtils(mContext).message("字数应该在300字以内")
                        .positiveButton(
                                text = StringFormatUtils.formatColorCharSequence(
                                        R.string.okay, R.color.gray_3),
                                click = { dialog -> dialog.dismiss() })
                        .show()
            }
        }
    }

    /**
     * 待审核点击发送回调
     */
    override fun sendUpdateColleagueAndStatusResult(success: Boolean) {
        // On success the user is taken to CommunityActivity: CLEAR_TOP with SINGLE_TOP reuses an
        // existing instance in the task and finishes the activities above it. On failure this
        // method does nothing, so the screen stays open.
        if (success) {
            showToast(R.string.biz_community_submit_review)
            //进入社区Tab
            mContext.startActivity(Intent(mContext, CommunityActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
        }
    }

    override fun showProgressLoading() {
        ProgressLoadingUtils.showLoading(mContext, true)
    }

    override fun dismissProgressLoading() {
        ProgressLoadingUtils.dismissLoading()
    }

    override fun setLoadingProgress(progress: Int) {
        ProgressLoadingUtils.setProgress(progress)
    }

    override fun sendColleagueResult(success: Boolean) {
        //发布结果返回
        if (success) {
            // With AUTHORIZE_FUNCTION released, the success toast reports the post as submitted
            // for review instead of published.
            if (FunctionReleaseUtils.isReleaseFunction(FunctionName.AUTHORIZE_FUNCTION)){
                showToast(R.string.biz_community_submit_review)
            }else{
                showToast(R.string.biz_community_send_success)
            }
            //删除 短视频 临时文件
            if (sendType == PUBLISH_TYPE_VIDEO) {
                // Only video posts delete the recording directory, and only after the presenter
                // reports success.
                FileUtils.delete(CommonConstant.TBC_SVIDEO_DIR)
                // Synchronous component call asking biz_endless whether its video screen is in the
                // back stack; that screen is reopened only if the call succeeds and returns true.
                val result = CC.obtainBuilder("biz_endless")
                        .setActionName("endless_videoisexistsinstack")
                        .setContext(mContext)
                        .build()
                        .call()
                if (result.isSuccess) {
                    val exists: Boolean = result.getDataItemWithNoKey()
                    if (exists) {
                        CC.obtainBuilder("biz_endless")
                                .setActionName("endless_intent_endless_video")
                                .setContext(mContext)
                                .build()
                                .call()
                    }
                }
            }

            //返回首页数据刷新
            mContext.startActivity(Intent(mContext, CommunityActivity::class.java).apply {
                // The extra tells CommunityActivity to reload its data; finish() below then closes
                // this screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                //通知首页更新数据
                putExtra("task_send_community", true)
            })
            finish()
        }
    }

    /**
     * 话题文本更新
     */
    private fun updateTopicText(topicContent: String) {
        // An empty topic result leaves the text unchanged.
        if (!StringUtils.isEmpty(topicContent)) {
            val index = etCommunityReleaseContent.selectionStart
            // With the cursor at 5, picking "abc" from the button inserts "#abc#" and moves the
            // cursor to 5 + 3 + 2 = 10. After a typed "#" it inserts "abc#" and moves to 5 + 3 + 1
            // = 9. The min keeps the cursor within the field's length.
            val insertText = "${if (isClickAddTopic) "#" else ""}${topicContent}#"
            val content = etCommunityReleaseContent.text.insert(index, insertText)
            etCommunityReleaseContent.setText(content)
            etCommunityReleaseContent.setSelection(
                    Math.min(index + topicContent.length + (if (isClickAddTopic) 2 else 1), etCommunityReleaseContent.length())
            )
        }
    }

    /**
     * 添加话题
     */
    private fun addTopic(isClick: Boolean) {
        // The flag must be set before the asynchronous picker call, because updateTopicText reads
        // it when the result arrives on the main thread.
        isClickAddTopic = isClick
        CC.obtainBuilder("biz_community_provide")
                .setActionName("community_add_topic_provide")
                .setContext(mContext)
                .build()
                .callAsyncCallbackOnMainThread { _, result ->
                    if (result.isSuccess) {
                        val content: String? = result.getDataItemWithNoKey("")
                        updateTopicText(content!!)
                    }
                }
    }

    /**
     * 刷新 图片 地址
     */
    internal fun refreshPicList(picPath: ArrayList<String>?) {
        // A null selection result changes nothing. Otherwise the new paths are appended before the
        // re-added slot: ["p1",""] plus two paths gives ["p1","n1","n2",""].
        picPath?.apply {
            picList.remove("")
            picList.addAll(this)
            if (picList.size < 9) {
                picList.add("")
            }
            picAdapter.notifyDataSetChanged()
            cameraPicPath = null
        }
    }

    /**
     * 保存图文信息
     */
    private fun saveContentAndImg() {
        //图文内容
        TbcSPUtils.getSP().put("community_release_content", etCommunityReleaseContent.text.toString())
        //图片
        TbcSPUtils.getSP().put("community_release_img_json", GsonUtils.toJson(picList))

    }

    /**
     * 不保存图文信息
     */
    private fun clearContentAndImg() {
        // Clears the topic key along with the text and picture draft keys, so the next launch
        // starts empty.
        TbcSPUtils.getSP().remove("community_topic_content")
        TbcSPUtils.getSP().remove("community_release_content")
        TbcSPUtils.getSP().remove("community_release_img_json")
    }

    override fun onBackPressedSupport() {
        KeyboardUtils.hideSoftInput(this@CommunitySendActivity)
        //判断是否发布了图文
        if (sendType == PUBLISH_TYPE_TEXT && (etCommunityReleaseContent.text.isNotEmpty() || picList.size > 1)) {
            // The prompt appears only for text posts with text or at least one real picture
            // (picList larger than the lone add slot); other types and empty drafts leave at once.
            // The neutral cancel button has no click handler, so the screen stays open.
            MaterialDialogUtils(mContext)
                    .message(ResUtils.getString(R.string.biz_community_publish_save_draft))
                    .positiveButton(
                            text = StringFormatUtils.formatColorCharSequence(
                                    R.string.biz_community_publish_save,
                                    R.color.gray_3),
                            click = object : MaterialDialogUtils.DialogCallback4Java() {
                                override fun invoke(dialog: MaterialDialog) {
                                    // Stores the current text and the whole picList, add slot
                                    // included, which initView restores on the next text launch.
                                    saveContentAndImg()
                                    super@CommunitySendActivity.onBackPressedSupport()
                                }
                            }.createDialogCallback()
                    )
                    .negativeButton(
                            text = StringFormatUtils.formatColorCharSequence(
                                    R.string.biz_community_publish_not_save,
                                    R.color.red_remind),
                            click = object : MaterialDialogUtils.DialogCallback4Java() {
                                override fun invoke(dialog: MaterialDialog) {
                                    // Drops the draft keys before leaving, so nothing is restored
                                    // next time.
                                    clearContentAndImg()
                                    super@CommunitySendActivity.onBackPressedSupport()
                                }
                            }.createDialogCallback()
                    ).neutralButton(
                            text = StringFormatUtils.formatColorCharSequence(
                                    R.string.cancel,
                                    R.color.gray_3)
                    ).show()
        } else {
            super.onBackPressedSupport()
        }

    }

    companion object {
        /**
         * Used by both the counter and the send check; text of exactly 300 characters can still be
         * sent.
         */
        private const val WORD_COUNT_MAX_LENGTH = 300
        private const val TOPIC_REQUEST_CODE = 1011

        /**
         * Compared with the SEND_TYPE int from the launch bundle.
         */
        private const val PUBLISH_TYPE_TEXT = 1
        private const val PUBLISH_TYPE_MICRO_AUDIO = 2
        private const val PUBLISH_TYPE_VIDEO = 3
    }
}
