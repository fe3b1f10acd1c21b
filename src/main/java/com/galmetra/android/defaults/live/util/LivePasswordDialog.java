/*
 * Asks for an access password before entering a live room and checks it locally against a password
 * decoded when the dialog is built. The OK button works as a two-state toggle keyed on whether the
 * input row is visible. In the input state it compares the trimmed entry: on a match it closes and
 * calls the listener; on a mismatch it clears the field and switches to a wrong-password hint. In
 * the hint state, pressing the same button brings the input row back. All views are looked up and
 * wired in onCreate.
 */
package com.galmetra.android.defaults.live.util;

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
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.lib.base.constant.CommonConstant;
import com.galmetra.lib.base.utils.FastClickUtil;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.TbcEncryptUtils;

/**
 * 进入直播间输入密码
 */
public class LivePasswordDialog extends Dialog {


    /**
     * Called only after a correct password and must be set before the user can submit.
     */
    private OnSureBtnClickListener mListener;
    /**
     * Decoded once in the constructor and compared with equals(), so the decoded value has to be
     * non-null for a submit to work.
     */
    private final String decryptPassword;

    public void setOnSureBtnClickListener(OnSureBtnClickListener l) {
        mListener = l;
    }

    /**
     * Reads the encoded password from the activity info; the other constructor takes the encoded
     * string directly and decodes it the same way.
     */
    public LivePasswordDialog(Context context, PelvaDorActivityInfo pelvaDorActivityInfo) {
        super(context, R.style.app_dialog_with_shadow_theme);
        decryptPassword = TbcEncryptUtils.INSTANCE.decode(pelvaDorActivityInfo.getPassword());
    }

    public LivePasswordDialog(Context context, String password) {
        super(context, R.style.app_dialog_with_shadow_theme);
        decryptPassword = TbcEncryptUtils.INSTANCE.decode(password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is set by resource id here, so findViewById below searches the dialog's own
        // content.
        setContentView(R.layout.live_password_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width comes from ScreenUtils and does not need a Context: 1080 px gives 864 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() / 1.25);
        window.setAttributes(layoutParams);

        ImageView close = findViewById(R.id.live_password_dialog_close_btn);
        TextView hintText = findViewById(R.id.live_password_dialog_hint_text);
        AppCompatEditText edEdPassword = findViewById(R.id.live_password_dialog_password_et);
        TextView btnOk = findViewById(R.id.live_password_dialog_ok_btn);
        ImageView hintIcon = findViewById(R.id.live_password_dialog_hint_icon);
        LinearLayout llEditPassword = findViewById(R.id.live_password_dialog_password_et_ll);

        // cancel() also fires any OnCancelListener, which the listener above does not cover.
        close.setOnClickListener(v -> cancel());

        btnOk.setOnClickListener(v -> {
            // The input row's visibility is the only state flag: visible means "check the entry",
            // gone means "show the input again".
            if (llEditPassword.getVisibility() == View.VISIBLE) {
                // Trimming means surrounding spaces are ignored, but otherwise the match is exact
                // and case-sensitive.
                String password = edEdPassword.getText().toString().trim();
                if (decryptPassword.equals(password)) {
                    dismiss();
                    mListener.onClick();
                } else {
                    // A wrong entry is cleared and the hint state is shown, and the button text
                    // changes to the input-again string.
                    edEdPassword.setText("");
                    llEditPassword.setVisibility(View.GONE);
                    hintText.setVisibility(View.VISIBLE);
                    btnOk.setText(ResUtils.INSTANCE.getString(R.string.input_again));
                    hintIcon.setImageResource(R.drawable.live_password_dialog_wrong_icon);
                }
            } else {
                // Returns to the input state and puts the OK text and the enter icon back, so the
                // next press checks the entry again.
                hintText.setVisibility(View.GONE);
                llEditPassword.setVisibility(View.VISIBLE);
                btnOk.setText(ResourcesUtils.getString(R.string.ok));
                hintIcon.setImageResource(R.drawable.live_password_dialog_enter_icon);
            }
        });

        // This listener is attached only when CommonConstant reports debug mode. There, a
        // hint-icon tap that FastClickUtil.isFastClick() accepts fills the field with the decoded
        // password.
        if (CommonConstant.getDebugMode()) {
            hintIcon.setOnClickListener(v -> {
                if (FastClickUtil.isFastClick()) {
                    edEdPassword.setText(decryptPassword);
                }
            });
        }

    }

    public interface OnSureBtnClickListener {
        void onClick();
    }
}
