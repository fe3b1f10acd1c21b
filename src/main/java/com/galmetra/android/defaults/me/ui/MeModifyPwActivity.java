/*
 * Lets the user change their password. The three fields are checked locally, then
 * MeModifyPwPresenter sends the login name, new password and old password to the server. The
 * presenter reports back through the MeModifyPwView methods: backWithNewPsw returns the encrypted
 * new password to the caller as the activity result, and showErrorMessage shows the error cause as
 * a toast. initData must run before the buttons are wired, because the click handler uses the
 * presenter and mContext.
 */
package com.galmetra.android.defaults.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.me.presenter.MeModifyPwPresenter;
import com.galmetra.android.defaults.me.view.MeModifyPwView;
import com.galmetra.android.mc.character.DesEncrypt;
import com.galmetra.android.mc.character.StringUtils;

public class MeModifyPwActivity extends BaseAppCompatActivity implements MeModifyPwView {

    private EditText oldEditText;
    private EditText newEditText;
    private EditText confirmEditText;

    private Context mContext;

    private MeModifyPwPresenter mMeModifyPwPresenter;
    /**
     * Read from USER_INFO_VALUE; the same key carries the encrypted new password back in the
     * result.
     */
    private String loginName;

    /**
     * Inclusive bounds for the new password length, also substituted into the length error
     * message.
     */
    private final int minLength = 6;
    private final int maxLength = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_modify_pw_activity);
        initData();
        initComponents();
    }

    private void initData() {
        mContext = this;
        mMeModifyPwPresenter = new MeModifyPwPresenter(this);
        loginName = getIntent().getStringExtra(
                "USER_INFO_VALUE");
    }

    private void initComponents() {
        initReturnBtn();
        initEditText();
        initSaveBtn();
    }

    private void initReturnBtn() {
        ImageView returnBtn = findViewById(R.id.return_btn);
        if (returnBtn != null) {
            returnBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void initEditText() {
        oldEditText = findViewById(R.id.me_pw_old_edittext);
        newEditText = findViewById(R.id.me_pw_new_edittext);
        confirmEditText = findViewById(R.id.me_pw_confirm_edittext);
    }

    private void initSaveBtn() {
        TextView saveBtn = findViewById(R.id.right_btn);
        if (saveBtn != null) {
            saveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isValid(oldEditText, newEditText, confirmEditText)) {
                        // The argument order is login name, new password, then old password.
                        mMeModifyPwPresenter.updatePwToServer(loginName,
                                newEditText.getText().toString(),
                                oldEditText.getText().toString());
                    }
                }
            });
        }
    }

    private boolean isValid(EditText oldEditText, EditText newEditText,
            EditText confirmEditText) {
        // The checks short-circuit, so at most one toast appears: first for any blank field, then
        // for a mismatch, then for a bad length.
        return isInfoNotEmpty(oldEditText, newEditText, confirmEditText) &&
                isTowNewPwMatch(newEditText, confirmEditText) &&
                isLengthValid(newEditText);
    }

    private boolean isInfoNotEmpty(EditText... components) {
        boolean valid = false;
        for (EditText component : components) {
            // A field holding only whitespace counts as blank; the toast text is that field's
            // content description, so each EditText needs one in the layout.
            if (StringUtils.isBlank(component.getText().toString())) {
                ActivityUtils.showShortToast(mContext,
                        component.getContentDescription().toString());
                return valid;
            }
        }
        valid = true;
        return valid;
    }

    private boolean isTowNewPwMatch(EditText... newPWs) {
        boolean valid = true;
        // Exact string comparison, so case and surrounding spaces both matter.
        if (!newPWs[0].getText().toString().equals(
                newPWs[1].getText().toString())) {
            valid = false;
            ActivityUtils.showShortToast(mContext,
                    R.string.me_new_password_not_match);
        }
        return valid;
    }

    private boolean isLengthValid(EditText password) {
        boolean valid = false;
        int passwordLength = password.getText().toString().length();
        // Length counts the chars of the raw text; with bounds 6 and 20, five characters fail, six
        // and twenty pass, and twenty-one fail.
        if (passwordLength >= minLength && passwordLength <= maxLength) {
            valid = true;
        } else {
            ActivityUtils.showShortToast(this, ResourcesUtils.getString(
                    R.string.me_password_length_wrong, minLength, maxLength));
        }
        return valid;
    }

    @Override
    public void backWithNewPsw() {
        showToast(ResourcesUtils
                .getString(R.string.me_modify_password_success));
        // The value returned is the new password passed through DesEncrypt with the fixed argument
        // tbc, not the plain text.
        String encryptPw = DesEncrypt.encrypt(
                newEditText.getText().toString(),
                "tbc");
        Intent intent = new Intent();
        // USER_INFO_TYPE tells the caller which piece of user info changed, using the password
        // label string.
        intent.putExtra("USER_INFO_TYPE",
                ResourcesUtils.getString(R.string.me_info_password));
        intent.putExtra("USER_INFO_VALUE",
                encryptPw);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showErrorMessage(AppErrorInfo errorInfo) {
        ActivityUtils.showShortToast(mContext, errorInfo.getCause());
    }
}
