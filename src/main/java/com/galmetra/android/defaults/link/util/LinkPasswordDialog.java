/*
 * Shows a password prompt for a linked meeting and compares what is typed with the password held
 * by the OpenLinkMeeting. The constructor inflates the layout and wires the buttons at once, and
 * onCreate later attaches that same view and sizes the window. The OK button switches between two
 * states: the input row is showing, so the password gets checked, or a hint with a retry label is
 * showing, so the input comes back. A match dismisses the dialog and then calls the registered
 * OnSureBtnClickListener.
 */
package com.galmetra.android.defaults.link.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.link.domain.OpenLinkMeeting;
import com.galmetra.android.mc.util.DensityUtils;

public class LinkPasswordDialog extends Dialog {

    private Context mContext;
    private View    dialogView;
    private OpenLinkMeeting mOpenLinkMeeting;
    private OnSureBtnClickListener mListener;

    public LinkPasswordDialog(Context mContext, OpenLinkMeeting mOpenLinkMeeting) {
        super(mContext, R.style.app_dialog_with_shadow_theme);
        this.mContext = mContext;
        // Inflated here rather than in onCreate so that initComponents can look up its children
        // before the dialog is first shown.
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.link_password_dialog, null);
        this.mOpenLinkMeeting = mOpenLinkMeeting;
        initComponents();
    }

    public void setOnSureBtnClickListener(OnSureBtnClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 组件初始化
     */
    private void initComponents() {
        ImageView closeBtn = dialogView.findViewById(R.id.link_password_dialog_close_btn);
        final TextView hintText = dialogView.findViewById(R.id.link_password_dialog_hint_text);
        final AppCompatEditText passWordEditText = dialogView.findViewById(R.id.link_password_dialog_password_et);
        final TextView okBtn = dialogView.findViewById(R.id.link_password_dialog_ok_btn);
        ImageView hintIcon = dialogView.findViewById(R.id.live_password_dialog_hint_icon);
        final LinearLayout linearLayout = dialogView.findViewById(R.id.link_password_dialog_password_et_ll);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input row's visibility is the only state kept: visible means a check is
                // pending, gone means the last attempt failed and the hint is up.
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    // Trimmed, so spaces typed before or after the password never count against a
                    // match.
                    String password = passWordEditText.getText().toString().trim();
                    if (mOpenLinkMeeting.getPassword().equals(password)) {
                        // The dialog is dismissed before the listener runs, so the callback sees
                        // it already closed.
                        dismiss();
                        mListener.onClick();
                    } else {
                        // Cleared so a retry starts from an empty field.
                        passWordEditText.setText("");
                        linearLayout.setVisibility(View.GONE);
                        hintText.setVisibility(View.VISIBLE);
                        okBtn.setText(mContext.getString(R.string.input_again));
                    }
                } else {
                    hintText.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    okBtn.setText(ResourcesUtils.getString(R.string.ok));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080-pixel-wide screen gives 1080 / 1.25 = 864 pixels, four fifths of the
        // width.
        params.width = (int) (DensityUtils.getScreenWidth(mContext) / 1.25);
        window.setAttributes(params);
    }

    public interface OnSureBtnClickListener {
        void onClick();
    }
}
