/*
 * A login field built in code as a horizontal row: an optional icon, a single-line edit box that
 * takes the remaining width, an optional password visibility toggle, and an image slot for a
 * verification code. Its look and input rules come from custom and android attributes read once in
 * the constructor. The public methods wrap the inner edit box for text access and for text-change,
 * done-action and verification-refresh callbacks.
 */
package com.galmetra.biz.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galmetra.biz.login.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 登录输入框：图标、输入框、密码可见切换、图片验证码
 */
public class LoginEditText extends LinearLayout {

    private final EditText editText;
    private final ImageView verifyView;
    /**
     * A label for the field: the content_des attribute if set, else the hint, else an empty
     * string.
     */
    private final String contentDes;

    public LoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoginEditText);
        String hint = ta.getString(R.styleable.LoginEditText_biz_login_let_hint);
        String des = ta.getString(R.styleable.LoginEditText_biz_login_let_content_des);
        contentDes = des == null ? (hint == null ? "" : hint) : des;
        int icon = ta.getResourceId(R.styleable.LoginEditText_biz_login_let_icon, 0);
        // The icon switch defaults to whether an icon was given, and the icon is added only when
        // both are present.
        boolean iconEnable = ta.getBoolean(R.styleable.LoginEditText_biz_login_let_icon_enable, icon != 0);
        boolean pwVisibility = ta.getBoolean(R.styleable.LoginEditText_biz_login_let_pw_visibility, false);
        boolean verifyVisibility = ta.getBoolean(R.styleable.LoginEditText_biz_login_let_verify_visibility, false);
        // -1 means no limit; only a positive value installs a length filter.
        int maxLength = ta.getInt(R.styleable.LoginEditText_android_maxLength, -1);
        int inputType = ta.getInt(R.styleable.LoginEditText_android_inputType, InputType.TYPE_CLASS_TEXT);
        // Without attributes the box takes plain text and its action key is Next.
        int imeOptions = ta.getInt(R.styleable.LoginEditText_android_imeOptions, EditorInfo.IME_ACTION_NEXT);
        // Every attribute is copied into locals before recycle, since the TypedArray cannot be
        // read afterwards.
        ta.recycle();

        if (iconEnable && icon != 0) {
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(icon);
            addView(iconView);
        }
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setImeOptions(imeOptions);
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // Zero width with weight 1 makes the edit box fill whatever the icon and trailing images
        // leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (pwVisibility) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ImageView eye = new ImageView(context);
            eye.setImageResource(R.drawable.biz_login_ic_pw_visibility);
            eye.setOnClickListener(v -> {
                // The toggle's selected state means visible: selected shows plain text, and
                // unselected masks it again.
                v.setSelected(!v.isSelected());
                // The selection end is saved first and restored afterwards so the cursor stays in
                // place across the switch.
                int end = editText.getSelectionEnd();
                editText.setTransformationMethod(v.isSelected()
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                editText.setSelection(end);
            });
            addView(eye);
        }
        verifyView = new ImageView(context);
        // The image slot is always added; the attribute only sets whether it starts visible.
        verifyView.setVisibility(verifyVisibility ? VISIBLE : GONE);
        addView(verifyView);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public String getContentDes() {
        return contentDes;
    }

    /**
     * Each call adds another watcher, so earlier listeners keep firing too; the text arrives as a
     * String after every change.
     */
    public void setTextChangedListener(final Function1<? super String, Unit> listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.invoke(s.toString());
            }
        });
    }

    public void setActionDoneListener(final Function0<Unit> listener) {
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                listener.invoke();
                // Only Done is consumed here; other actions fall through to default handling, such
                // as moving focus on Next.
                return true;
            }
            return false;
        });
    }

    public void setVerifyRefreshListener(final Function0<Unit> listener) {
        verifyView.setOnClickListener(v -> listener.invoke());
    }

    public void setVerifyImg(Bitmap bitmap) {
        verifyView.setImageBitmap(bitmap);
        // Setting an image always shows the slot, even when the attribute started it hidden.
        verifyView.setVisibility(View.VISIBLE);
    }
}
