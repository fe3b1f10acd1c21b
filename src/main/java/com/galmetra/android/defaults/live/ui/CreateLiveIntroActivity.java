/*
 * Edits the live introduction: the current text arrives under LIVEINTRO, and the field is
 * prefilled only when that text is not blank. Pressing save returns the trimmed text with
 * RESULT_OK and closes the screen. The caller reads it back under the same key.
 */
package com.galmetra.android.defaults.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.mc.character.StringUtils;

/*
直播introActivity
 */
public class CreateLiveIntroActivity extends BaseAppCompatActivity {

    /**
     * Used as the extra key both for the incoming text and for the returned result, so both
     * activities must use this constant.
     */
    public static final String LIVEINTRO="live_intro";  // 传值标识
    private String liveIntro;                           // 直播简介
    private EditText contentEditText;                   // 直播简介EditText
    private TextView saveTextView;                      // 直播简介保存

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_live_intro);
        initData();
        initViews();
        initComponents();
    }

    // 接收传输过来的数据
    private void initData() {
        //直接引出Intent中的携带的Bundle对象
        // 以及赋值liveIntro
        liveIntro = getIntent().getStringExtra(CreateLiveIntroActivity.LIVEINTRO);
    }

    private void initViews() {
        contentEditText = (EditText) findViewById(R.id.create_live_intro_content);
        saveTextView = (TextView) findViewById(R.id.create_live_intro_save_btn);
    }

    private void initComponents() {
        initFinishBtn(R.id.return_btn);
        // A null or whitespace-only intro leaves the field as the layout sets it.
        if (StringUtils.isNotBlank(liveIntro)) {
            contentEditText.setText(liveIntro);
        }

        // 点击保存事件
        saveTextView.setOnClickListener(new View.OnClickListener() {

            // The text is trimmed before it is returned, so "  hi " comes back as "hi", and an
            // empty field returns "" rather than null.
            @Override
            public void onClick(View v) {
                //新建Intent对象
                Intent mdata=new Intent();
                //通过Intent对象引出Bundle 对象帮助传值
                mdata.putExtra(LIVEINTRO, contentEditText.getText().toString().trim());
                //设置返回数据
                CreateLiveIntroActivity.this.setResult(RESULT_OK,mdata);
                //关闭Activity
                CreateLiveIntroActivity.this.finish();
            }

        });
    }

}
