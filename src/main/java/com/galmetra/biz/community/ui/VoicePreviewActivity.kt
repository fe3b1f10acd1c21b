/*
 * Plays a list of audio items passed in the intent as JSON, starting at the item index given in
 * the intent. VoicePlayerUtil drives playback and is bound to the play button, seek bar and time
 * labels. Its listener calls showAudio and updates the list popup, so the page label, cover image
 * and previous/next arrows follow the playing index, including when the player moves to another
 * item on its own. Button clicks are forwarded to the player, startLoad sets currentPosition and
 * starts playback, and onDestroy releases the player.
 */
package com.galmetra.biz.community.ui

import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.model.bean.AudioMicroRes
import com.galmetra.biz.community.ui.popup.VoicePlayListPopup
import com.galmetra.biz.community.utils.VoicePlayerUtil
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.utils.ResUtils
import kotlin.properties.Delegates

class VoicePreviewActivity : BaseActivity() {

    companion object {
        const val BUNDLE_POSITION = "bundle_position"
        const val BUNDLE_AUDIO_LIST_JSON = "bundle_audio_list_json"
    }

    private val originPosition: Int by lazy {
        intent.getIntExtra(BUNDLE_POSITION, 0)
    }
    /**
     * Decoded once on first access. The popup and the player's URL list are both built from this
     * same list, so an index means the same item in the player, the popup and showAudio.
     */
    private val audioResList: ArrayList<AudioMicroRes> by lazy {
        GsonUtils.fromJson<ArrayList<AudioMicroRes>>(
            intent.getStringExtra(BUNDLE_AUDIO_LIST_JSON),
            object : TypeToken<List<AudioMicroRes>>() {}.type
        )
    }
    /**
     * Reading this before startLoad or showAudio assigns it throws IllegalStateException, for
     * example if the play button handler runs first.
     */
    private var currentPosition by Delegates.notNull<Int>()
    /**
     * Mirrors the checkbox state. It is read only when playerUtil is first created; later changes
     * reach the player through setAutoPlay.
     */
    private var autoPlay = true
    val listPopup: VoicePlayListPopup by lazy {
        VoicePlayListPopup(mContext, audioResList)
    }
    /**
     * Creating the player looks up views with findViewById, so its first access must come after
     * the layout is set.
     */
    val playerUtil: VoicePlayerUtil by lazy {
        VoicePlayerUtil().apply {
            voiceList = audioResList.map { it.soundUrl }
            setPlayBtn(
                findViewById<Button>(R.id.btnCommunityVoicePlay),
                R.drawable.biz_community_voice_play_pause,
                R.drawable.biz_community_voice_play_start
            )
            setSeekBar(findViewById<SeekBar>(R.id.skCommunityVoice))
            setAutoPlay(this@VoicePreviewActivity.autoPlay)
            setVoiceCurrentProgressTv(findViewById<TextView>(R.id.tvCommunityVoiceCurrentTime))
            setVoiceDurationTv(findViewById<TextView>(R.id.tvCommunityVoiceTotalTime))
            setOnPlayListener(object : VoicePlayerUtil.OnPlayListener {
                override fun onPrepared() {
                }

                // Every index change the player reports is routed through here. This includes
                // selections from the list popup, which do not call showAudio themselves.
                override fun onStartPlay(index: Int) {
                    showAudio(index)
                    listPopup.updateState(index, true)
                }

                override fun onPlayCompleted() {
                    // Uses the player's own currentPosition, because this@apply refers to the
                    // player, not to the activity's field of the same name.
                    listPopup.updateState(this@apply.currentPosition, false)
                }

                override fun onSourceError(errorCode: Int) {
                }

            })
        }
    }

    override fun layoutId(): Int {
        return R.layout.biz_community_voice_preview_activity
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .init()
    }

    override fun initView() {

        findViewById<ImageView>(R.id.ivCommunityVoiceBack).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.rlCommunityVoicePrevious).setOnClickListener {
            if (playerUtil.hasPrevious()) {
                // The target index is read before playPrevious, so it does not depend on whether
                // that call has already moved currentIndex. For example, currentIndex 3 gives
                // showAudio(2).
                val previous = playerUtil.currentIndex - 1
                playerUtil.playPrevious()
                showAudio(previous)
            } else {
                showToast(R.string.biz_community_voice_is_first_music)
            }
        }
        findViewById<Button>(R.id.btnCommunityVoicePlay).setOnClickListener {
            if (playerUtil.isPlaying()) {
                playerUtil.pause()
                // The popup row is marked by the activity's currentPosition, which showAudio keeps
                // in step with the player.
                listPopup.updateState(currentPosition, false)
            } else {
                playerUtil.play()
                listPopup.updateState(currentPosition, true)
            }
        }
        findViewById<RelativeLayout>(R.id.rlCommunityVoiceNext).setOnClickListener {
            if (playerUtil.hasNext()) {
                val next = playerUtil.currentIndex + 1
                playerUtil.playNext()
                showAudio(next)
            } else {
                showToast(R.string.biz_community_voice_is_last_music)
            }
        }
        findViewById<RelativeLayout>(R.id.rlCommunityVoiceList).setOnClickListener {
            // Only the player is told to play the chosen position; the label, image and popup
            // update when onStartPlay fires.
            listPopup.showPopupWindow { position ->
                playerUtil.play(position)
            }
        }
        findViewById<CheckBox>(R.id.cbCommunityVoiceAutoPlay)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                autoPlay = isChecked
                // Keeps the field and the player's flag in step, then confirms the new state with
                // a toast.
                playerUtil.setAutoPlay(isChecked)
                if (isChecked) {
                    showToast(R.string.biz_community_voice_auto_turned_on)
                } else {
                    showToast(R.string.biz_community_voice_auto_turned_off)
                }
            }
    }

    override fun startLoad() {
        currentPosition = originPosition
        playerUtil.play(currentPosition)
    }

    /**
     * Stores index as currentPosition and shows it as a 1-based page. For example, index 2 of 5
     * items fills the string with 3 and 5. The first item dims the previous arrow to 0.5 alpha and
     * the last item dims the next arrow. A single item dims both. Values are not bounds-checked,
     * so index must be within audioResList.
     */
    fun showAudio(index: Int) {
        currentPosition = index
        findViewById<TextView>(R.id.tvCommunityVoicePage).text =
            ResUtils.getString(
                R.string.biz_community_voice_title_page,
                index + 1,
                audioResList.size
            )
        // Glide rejects an activity that is destroyed, so the image load is skipped while this
        // activity is finishing or destroyed.
        if (isValidGlideContext(mContext)) {
            Glide.with(mContext)
                .load(audioResList[index].imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(findViewById<ImageView>(R.id.ivCommunityVoiceImg))
        }
        if (index == 0 && audioResList.size == 1) {
            findViewById<ImageView>(R.id.ivCommunityVoicePrevious).alpha = 0.5f
            findViewById<ImageView>(R.id.ivCommunityVoiceNext).alpha = 0.5f
        } else if (index == 0) {
            findViewById<ImageView>(R.id.ivCommunityVoicePrevious).alpha = 0.5f
            findViewById<ImageView>(R.id.ivCommunityVoiceNext).alpha = 1f
        } else if (index == audioResList.size - 1) {
            findViewById<ImageView>(R.id.ivCommunityVoicePrevious).alpha = 1f
            findViewById<ImageView>(R.id.ivCommunityVoiceNext).alpha = 0.5f
        } else {
            findViewById<ImageView>(R.id.ivCommunityVoicePrevious).alpha = 1f
            findViewById<ImageView>(R.id.ivCommunityVoiceNext).alpha = 1f
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player once the activity is torn down.
        playerUtil.release()
    }

    /**
     * Only an Activity is checked; any other context is treated as usable.
     */
    private fun isValidGlideContext(context: Context): Boolean {
        if (context is Activity) {
            return !context.isDestroyed && !context.isFinishing
        }
        return true
    }


}
