/*
 * Builds the player's overlay in code: a title bar with a back button, a central play/pause
 * button, a hidden centre tip with up to two buttons and a hidden bottom tip with one button. It
 * acts on the VideoPlayer given through setPlayer, toggling playback. It reports button clicks
 * through that player's callback, where types 6 and 7 carry centerState and type 8 carries
 * bottomUrl. The centre tip and play/pause share the middle, so showing one hides the other. The
 * back button needs setActivity before it can close the screen.
 */
package com.ixrarel.android.uiframwork.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldalin.campo.R;

/** The player's layers: title bar with back, play/pause, a centre tip with two buttons and a bottom tip. */
public class VideoPlayerController extends FrameLayout {
    private Activity activity;
    private VideoPlayer player;
    private final LinearLayout titleLayout;
    private final TextView title;
    private final Button playPause;
    private final LinearLayout centerLayer;
    private final TextView centerText;
    private final Button centerLeft;
    private final Button centerRight;
    private final LinearLayout bottomLayer;
    private final TextView bottomText;
    private final Button bottomButton;
    /**
     * Set by showCenterTip and read when a centre button is clicked, so both buttons report the
     * state of the latest tip.
     */
    private Object centerState;
    /**
     * Read at click time, so the bottom button reports the url from the latest showBottomLayer
     * call.
     */
    private String bottomUrl;

    public VideoPlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleLayout = new LinearLayout(context);
        Button back = button(context.getString(R.string.video_player_back));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        titleLayout.addView(back);
        titleLayout.addView(title);
        addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        playPause = button(context.getString(R.string.video_player_pause));
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        centerLayer = new LinearLayout(context);
        centerLayer.setOrientation(LinearLayout.VERTICAL);
        centerLayer.setGravity(Gravity.CENTER);
        centerText = new TextView(context);
        centerText.setTextColor(Color.WHITE);
        centerLeft = button("");
        centerRight = button("");
        centerLayer.addView(centerText);
        centerLayer.addView(centerLeft);
        centerLayer.addView(centerRight);
        // The centre and bottom layers stay hidden until a show call.
        centerLayer.setVisibility(GONE);
        addView(centerLayer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        bottomLayer = new LinearLayout(context);
        bottomText = new TextView(context);
        bottomText.setTextColor(Color.WHITE);
        bottomButton = button("");
        bottomLayer.addView(bottomText);
        bottomLayer.addView(bottomButton);
        bottomLayer.setVisibility(GONE);
        addView(bottomLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // The exit callback fires before finish, and each step is skipped when its player,
        // callback or activity is missing.
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null && player.getCallback() != null) player.getCallback().onVideoExit();
                if (activity != null) activity.finish();
            }
        });
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                // After each click the label shows the action the next click will take: Play while
                // paused, Pause while playing.
                if (player.isPlaying()) {
                    player.pause();
                    playPause.setText(R.string.video_player_play);
                } else {
                    player.start();
                    playPause.setText(R.string.video_player_pause);
                }
            }
        });
        centerLeft.setOnClickListener(click(6));
        centerRight.setOnClickListener(click(7));
        bottomButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null && player.getCallback() != null) player.getCallback().onClickEvent(8, bottomUrl);
            }
        });
    }

    private Button button(String text) {
        Button b = new Button(getContext());
        b.setText(text);
        return b;
    }

    /**
     * One listener per centre button, differing only in the type it reports.
     */
    private OnClickListener click(final int type) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null && player.getCallback() != null) player.getCallback().onClickEvent(type, centerState);
            }
        };
    }

    /**
     * Called from VideoPlayer.setVideoPlayerController, which links the two.
     */
    void setPlayer(VideoPlayer player) {
        this.player = player;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void showTitleLayout() {
        titleLayout.setVisibility(VISIBLE);
    }

    public void show() {
        setVisibility(VISIBLE);
        playPause.setVisibility(VISIBLE);
    }

    /** A tip of width x height dp in the middle, without buttons. */
    public void setCLayerText(int widthDp, int heightDp, String text) {
        // Sizes the centre layer in dp, truncated: 200 by 100 dp at density 1.5 becomes 300 by 150
        // px. The previous centerState is passed on, so the buttons, now hidden, keep their old
        // state.
        float d = getResources().getDisplayMetrics().density;
        centerLayer.setLayoutParams(new LayoutParams((int) (widthDp * d), (int) (heightDp * d), Gravity.CENTER));
        showCenterTip(text, "", "", centerState);
    }

    /** The centre tip; an empty button text hides that button. Its buttons report state. */
    public void showCenterTip(String text, String leftButton, String rightButton, Object state) {
        centerState = state;
        centerText.setText(text);
        centerLeft.setText(leftButton);
        // Each call replaces the text, both button labels and the state left by any earlier tip.
        centerLeft.setVisibility(TextUtils.isEmpty(leftButton) ? GONE : VISIBLE);
        centerRight.setText(rightButton);
        centerRight.setVisibility(TextUtils.isEmpty(rightButton) ? GONE : VISIBLE);
        centerLayer.setVisibility(VISIBLE);
        // The tip takes the middle spot, so play/pause stays hidden until hideCenterTip restores
        // it.
        playPause.setVisibility(GONE);
    }

    public void hideCenterTip() {
        centerLayer.setVisibility(GONE);
        playPause.setVisibility(VISIBLE);
    }

    /** The tip under the video; its button (text colour "#rrggbb") reports url. */
    public void showBottomLayer(String tip, String buttonText, String buttonUrl, String buttonColor) {
        // With no tip and no button text nothing changes, not even bottomUrl or a layer already
        // shown.
        if (TextUtils.isEmpty(tip) && TextUtils.isEmpty(buttonText)) {
            return;
        }
        bottomText.setText(tip);
        bottomButton.setText(buttonText);
        bottomButton.setVisibility(TextUtils.isEmpty(buttonText) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(buttonColor)) {
            // Color.parseColor throws IllegalArgumentException on text it cannot read; an empty
            // colour leaves the current text colour.
            bottomButton.setTextColor(Color.parseColor(buttonColor));
        }
        bottomUrl = buttonUrl;
        bottomLayer.setVisibility(VISIBLE);
    }

    public void hideBottomLayer() {
        bottomLayer.setVisibility(GONE);
    }
}
