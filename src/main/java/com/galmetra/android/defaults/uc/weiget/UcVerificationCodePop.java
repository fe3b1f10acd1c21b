/*
 * A centered popup that draws a verification code as an image, takes the user's typed code and
 * reports actions through UCVerificationCodeListener. The constructor sets the layout, binds the
 * views through ViewHolder and draws any usable initial code. It then wires three clicks. Tapping
 * the image asks the listener for a new code, and setVerificationCode redraws the image for a new
 * code. Confirm sends the typed text to checkUCVerificationCode, and cancel dismisses the popup.
 */
package com.galmetra.android.defaults.uc.weiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.biz.login.utils.VerificationUtil;
import com.galmetra.android.mc.comp.edit.EditTextWithClear;
import com.galmetra.lib.base.utils.ResUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description: 验证码弹窗
 */
public class UcVerificationCodePop extends BasePopupWindow {

    private UCVerificationCodeListener listener;
    public Context context;
    public String mVerificationCode;
    /**
     * Overwritten with the edit text's content on every confirm tap, even when that text is empty.
     */
    public String inputVerificationCode;
    private VerificationUtil verificationUtil;
    private ViewHolder holder;


    public UCVerificationCodeListener getListener() {
        return listener;
    }

    public void setListener(UCVerificationCodeListener listener) {
        this.listener = listener;
    }

    public UcVerificationCodePop(Context context, String verificationCode) {
        super(context);
        // The content view must be set before init(), because the holder binds its views from
        // getContentView().
        setContentView(R.layout.uc_verification_pop);
        setPopupGravity(Gravity.CENTER);
        this.context = context;
        this.mVerificationCode = verificationCode;
        init();
    }

    //获取验证码
    public String getVerificationCode() {
        return mVerificationCode;
    }

    //传递验证码
    public void setVerificationCode(final String mVerificationCode) {
        this.mVerificationCode = mVerificationCode;
        showVerificationImg(mVerificationCode);
    }

    private void init() {
        holder = new ViewHolder(getContentView());

        // The initial draw is skipped for null, empty or the literal text "null".
        // setVerificationCode applies no such check.
        if (!StringUtils.isEmpty(mVerificationCode) && !mVerificationCode.equals("null")) {
            showVerificationImg(mVerificationCode);
        }


        holder.mUcVerificationDialogImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping the image does nothing.
                if (listener != null) {
                    listener.getUCVerificationCode();
                }
            }
        });

        holder.mUcVerificationDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                inputVerificationCode = holder.mUcVerificationDialogEdittext.getText().toString();
                // The hint toast also appears when text was typed but no listener is set, so the
                // input is never silently dropped.
                if (!StringUtils.isEmpty(inputVerificationCode) && listener != null) {
                    listener.checkUCVerificationCode(inputVerificationCode);
                } else {
                    ToastUtils.showShort(ResUtils.INSTANCE.getString(R.string.login_text_verification_hint));
                }
            }
        });

        holder.mUcVerificationDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    //回调接口
    public interface UCVerificationCodeListener {
        /**
         * Called when the image is tapped. checkUCVerificationCode receives only non-empty typed
         * text.
         */
        void getUCVerificationCode();

        void checkUCVerificationCode(String result);
    }

    static class ViewHolder {


        /**
         * The fields are package-private so the generated ViewBinding class can assign and clear
         * them.
         */
        @BindView(R.id.uc_verification_pop_edittext)
        EditTextWithClear mUcVerificationDialogEdittext;
        @BindView(R.id.uc_verification_pop_img)
        ImageView         mUcVerificationDialogImg;
        @BindView(R.id.uc_verification_pop_layout)
        LinearLayout      mUcVerificationDialogLayout;
        @BindView(R.id.uc_verification_pop_cancel)
        TextView mUcVerificationDialogCancel;
        @BindView(R.id.uc_verification_pop_sure)
        TextView mUcVerificationDialogSure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    private void showVerificationImg(final String decodeValidCode) {
        verificationUtil = VerificationUtil.getInstance();
        // The bitmap is rendered from the code string itself by VerificationUtil.
        final Bitmap bitmap = verificationUtil.createOpenBitmap(decodeValidCode);
        holder.mUcVerificationDialogImg.setImageBitmap(bitmap);
    }


}
