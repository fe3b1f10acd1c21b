/*
 * Manages a chat input panel that starts hidden, is attached to the bottom of the activity's decor
 * view by add2Window, and is toggled by show and dismiss, which also open and close the soft
 * keyboard. show records the addressed user and sets an @ hint. The send button trims the text,
 * passes it with that user to the send listener, clears the field and hides the panel. While the
 * panel is visible, a layout listener measures the keyboard height and reports it with the current
 * orientation.
 */
package com.galmetra.android.defaults.live.uilibs.util.emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.galmetra.android.defaults.R;

/**
 * 直播聊天输入面板，加在窗口底部，发送后收起
 */
public class InputView {
    private final Activity activity;
    private final View contentView;
    private final EditText editText;
    private int keyboardHeight, keyboardHeightLandspace;
    private InputUser inputUser;
    private ClickCallback clickCallback;
    private SendMsgClickListener sendMsgClickListener;
    private KeyboardHeightListener keyboardHeightListener;

    public interface ClickCallback {
        void onEmojiClick();
    }

    public interface SendMsgClickListener {
        void onSendClick(String msg, InputUser user);
    }

    public interface KeyboardHeightListener {
        void onHeightReceived(int orientation, int height);
    }

    public InputView(Activity activity, int keyboardHeight, int keyboardHeightLandspace) {
        this.activity = activity;
        this.keyboardHeight = keyboardHeight;
        this.keyboardHeightLandspace = keyboardHeightLandspace;
        contentView = LayoutInflater.from(activity).inflate(R.layout.live_input_view, null);
        // Nothing appears until add2Window has attached the view and show makes it visible.
        contentView.setVisibility(View.GONE);
        editText = contentView.findViewById(R.id.live_input_edit);
        contentView.findViewById(R.id.live_input_emoji).setOnClickListener(v -> {
            if (clickCallback != null) clickCallback.onEmojiClick();
        });
        contentView.findViewById(R.id.live_input_send).setOnClickListener(v -> {
            String msg = editText.getText().toString().trim();
            // Blank or whitespace-only text is ignored, and the panel stays open.
            if (TextUtils.isEmpty(msg)) return;
            // The user is whatever the last show received, and may be null when nobody was
            // addressed.
            if (sendMsgClickListener != null) sendMsgClickListener.onSendClick(msg, inputUser);
            editText.setText("");
            dismiss();
        });
    }

    /**
     * Call once per panel: a second call would add a view that already has a parent, which the
     * framework rejects.
     */
    public void add2Window(Activity activity) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(contentView, lp);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Nothing is measured while the panel is hidden or no listener is set.
            if (contentView.getVisibility() != View.VISIBLE || keyboardHeightListener == null) return;
            Rect r = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // The keyboard height is the part of the decor view below the visible frame; for
            // example, a 2400 px decor view with visible bottom 1500 gives 900. Zero means no
            // keyboard, and the same value may be reported on every layout pass.
            int height = activity.getWindow().getDecorView().getHeight() - r.bottom;
            if (height > 0) {
                keyboardHeightListener.onHeightReceived(activity.getResources().getConfiguration().orientation, height);
            }
        });
    }

    public View getContentView() {
        return contentView;
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setOnSendClickListener(SendMsgClickListener listener) {
        this.sendMsgClickListener = listener;
    }

    public void setOnHeightReceivedListener(KeyboardHeightListener listener) {
        this.keyboardHeightListener = listener;
    }

    public void setLimitNo(int limitNo) {
        // Replaces every existing filter on the field with a single cap of limitNo characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitNo)});
    }

    public void show(boolean isShowEmoji, InputUser user) {
        inputUser = user;
        // Without a named user the hint is cleared, so an earlier @ hint does not linger.
        editText.setHint(user != null && !TextUtils.isEmpty(user.userName) ? "@" + user.userName : "");
        contentView.setVisibility(View.VISIBLE);
        // Focusing the field first gives showSoftInput a focused view to open the keyboard for.
        editText.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    public void dismiss() {
        // Returns early when already hidden, so repeated dismiss calls do not ask to hide the
        // keyboard again.
        if (contentView.getVisibility() != View.VISIBLE) return;
        contentView.setVisibility(View.GONE);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
