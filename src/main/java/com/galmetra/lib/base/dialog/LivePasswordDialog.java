/*
 * Asks for a password and calls a listener only when the typed text equals a value decoded from
 * the constructor argument. The OK button switches between two states, read from the visibility of
 * the input row. In the input state, a tap checks the password. In the wrong-password state, a tap
 * brings the input row back. In debug mode, the hint icon can fill the field with the expected
 * value.
 */
package com.galmetra.lib.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ScreenUtils;
import com.galmetra.biz.widget.R;
import com.galmetra.lib.base.constant.CommonConstant;
import com.galmetra.lib.base.utils.FastClickUtil;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.TbcEncryptUtils;

public class LivePasswordDialog extends Dialog {
    /**
     * Decoded once in the constructor and compared with `equals`, so the match is exact and
     * case-sensitive.
     */
    private final String decryptPassword;
    /**
     * Called without a null check on a correct entry, so it must be set before the user can
     * submit.
     */
    private OnSureBtnClickListener mListener;

    public LivePasswordDialog(Context context,String pass) {
        super(context, R.style.app_dialog_with_shadow_theme);
        decryptPassword = TbcEncryptUtils.INSTANCE.decode(pass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.live_password_dialog);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 80% of the screen width: a 1080 px screen gives 1080 / 1.25 = 864 px, and
        // the cast drops any fraction.
        params.width = (int) (ScreenUtils.getScreenWidth() / 1.25);
        window.setAttributes(params);
        ImageView closeBtn = (ImageView) this.findViewById(R.id.live_password_dialog_close_btn);
        TextView hintText = (TextView) this.findViewById(R.id.live_password_dialog_hint_text);
        AppCompatEditText et = (AppCompatEditText) this.findViewById(R.id.live_password_dialog_password_et);

        TextView okBtn = (TextView) this.findViewById(R.id.live_password_dialog_ok_btn);
        ImageView icon = (ImageView) this.findViewById(R.id.live_password_dialog_hint_icon);
        LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.live_password_dialog_password_et_ll);
        // `cancel()` rather than `dismiss()`, so any cancel listener on the dialog also fires.
        closeBtn.setOnClickListener(view -> cancel());

        okBtn.setOnClickListener(view -> {
            // A visible input row means the user is entering a password; a hidden row means the
            // wrong-password hint is showing.
            if (linearLayout.getVisibility() == View.VISIBLE) {
                // Leading and trailing spaces are trimmed before comparing, so " abc " matches
                // "abc".
                String password = et.getText().toString().trim();
                if (decryptPassword.equals(password)) {
                    // The dialog is dismissed before the listener runs, so the callback may safely
                    // open other UI.
                    dismiss();
                    mListener.onClick();
                } else {
                    // Wrong entry: clears the field, hides the input row and shows the hint, and
                    // the button now reads "input again".
                    et.setText("");
                    linearLayout.setVisibility(View.GONE);
                    hintText.setVisibility(View.VISIBLE);
                    okBtn.setText(ResUtils.INSTANCE.getString(R.string.input_again));
                    icon.setImageResource(R.drawable.live_password_dialog_wrong_icon);
                }
            } else {
                // A tap in the hint state restores the input row, the OK label and the entry icon
                // without checking anything.
                hintText.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                okBtn.setText(ResUtils.INSTANCE.getString(R.string.okay));
                icon.setImageResource(R.drawable.live_password_dialog_enter_icon);
            }
        });
        // In debug mode, quick taps on the icon fill in the password
        if (CommonConstant.getDebugMode()) {
            icon.setOnClickListener(view -> {
                if(FastClickUtil.isFastClick()) {
                    et.setText(decryptPassword);
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnSureBtnClickListener(OnSureBtnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnSureBtnClickListener {
        void onClick();
    }
}
