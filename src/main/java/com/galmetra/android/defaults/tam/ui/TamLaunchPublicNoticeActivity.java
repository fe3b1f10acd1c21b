/*
 * Lets the user write a public notice for an activity, up to 500 characters, and submit it through
 * TamLaunchPublicNoticePresenter. onCreate reads the activityId extra, builds the presenter and
 * input method manager, then wires the text field, its remaining-count label and the toolbar send
 * button. A non-blank notice hides the keyboard and goes to the presenter. The presenter reports
 * back through the progress, error and backToTamChat methods, and backToTamChat returns the notice
 * id, actMatId and text to the caller as an OK result.
 */
package com.galmetra.android.defaults.tam.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.eim.ui.EimChatActivity;
import com.galmetra.android.defaults.tam.presenter.TamLaunchPublicNoticePresenter;
import com.galmetra.android.defaults.tam.view.TamLaunchPublicNoticeView;
import com.galmetra.android.mc.character.StringUtils;

public class TamLaunchPublicNoticeActivity extends BaseAppCompatActivity
        implements
        TamLaunchPublicNoticeView {

    private Context mContext;
    /**
     * Caps input through a LengthFilter and serves as the base of the remaining-count label.
     */
    private static final int TEXT_MAX_LENGTH = 500;
    private EditText contentEt;
    private String mActivityId;
    private InputMethodManager inputManager; // 输入法管理器
    private TamLaunchPublicNoticePresenter mLaunchPublicNoticePresenter;
    private TbcProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_launch_public_notice);
        // ADJUST_RESIZE shrinks the layout when the keyboard opens, so the field and counter stay
        // in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initData();
        initComponents();
    }

    private void initData() {
        mContext = this;
        Intent intent = getIntent();
        mActivityId = intent.getStringExtra("activityId");
        mLaunchPublicNoticePresenter = new TamLaunchPublicNoticePresenter(this);
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void initComponents() {
        initFinishBtn(R.id.return_btn);
        initEditText();
        initLaunchBtn();
    }

    private void initEditText() {
        final TextView textCount = (TextView) findViewById(R.id.tam_public_notice_text_count_tv);
        if (textCount != null) {
            textCount.setText(ResourcesUtils.getString(R.string.app_word_edit_limit,
                    TEXT_MAX_LENGTH));
        }
        contentEt = (EditText) findViewById(R.id.tam_public_notice_content_et);
        // The filter stops text beyond 500 characters, so the remaining count stays between 0 and
        // 500.
        InputFilter[] filters = {new InputFilter.LengthFilter(TEXT_MAX_LENGTH)};
        contentEt.setFilters(filters);
        contentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: 120 characters typed leaves 500 - 120 = 380 shown in the label.
                int lastCount = TEXT_MAX_LENGTH - editable.length();
                if (textCount != null) {
                    textCount.setText(ResourcesUtils.getString(R.string.app_word_edit_limit,
                            lastCount));
                }
            }
        });
    }

    private void initLaunchBtn() {
        TextView launchBtn = (TextView) findViewById(R.id.right_btn);
        if (launchBtn != null) {
            launchBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    final String content = contentEt.getText().toString();
                    // Whitespace-only content counts as empty and shows the reminder toast instead
                    // of launching.
                    if (StringUtils.isNotBlank(content)) {
                        hideSoftInput();// 隐藏软键盘
                        launchNotice(content);
                    } else {
                        AppErrorInfo errorInfo = new AppErrorInfo();
                        errorInfo.setCause(ResourcesUtils.getString(
                                R.string.tam_public_notice_empty_content_remind));
                        showErrorMessage(errorInfo);
                    }
                }
            });
        }

    }

    /**
     * The keyboard is hidden through the text field's window token, and only when the input
     * manager was obtained.
     */
    private void hideSoftInput() {
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(contentEt.getWindowToken(), 0);
        }
    }

    private void launchNotice(final String content) {
        mLaunchPublicNoticePresenter.launchNotice(mActivityId, content);
    }

    @Override
    public void showProgress() {
        progressBar = new TbcProgressBar.Builder().createOn(mContext).build();
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    public void showErrorMessage(AppErrorInfo errorInfo) {
        ActivityUtils.showShortToast(mContext, errorInfo.getCause());
    }

    @Override
    public void backToTamChat(final String noticeId, final String actMatId, final String content) {
        // The result intent carries the notice id under materialId, plus the actMatId and the
        // text, for the caller's onActivityResult.
        Intent intent = new Intent(mContext, EimChatActivity.class);
        intent.putExtra("materialId", noticeId);
        intent.putExtra("actMatId", actMatId);
        intent.putExtra("material_content", content);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The keyboard is also hidden whenever the screen pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideSoftInput();
    }
}
