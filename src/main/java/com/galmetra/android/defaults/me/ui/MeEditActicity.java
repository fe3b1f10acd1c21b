/*
 * Shows one profile field for editing: the USER_INFO_TYPE extra becomes the title and
 * USER_INFO_VALUE fills the text box. Saving returns RESULT_OK with the same type and the edited
 * text, so the caller can tell which field changed.
 */
package com.galmetra.android.defaults.me.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;

/**
 * 编辑一项个人信息，结果带回类型与新值
 */
public class MeEditActicity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_edit_activity);
        initFinishBtn(R.id.return_btn);
        // String.valueOf turns a missing extra into the text "null", which is then shown as the
        // title and returned as the type.
        final String type = String.valueOf(getIntent().getCharSequenceExtra("USER_INFO_TYPE"));
        ((TextView) findViewById(R.id.me_edit_title_tv)).setText(type);
        final EditText editText = findViewById(R.id.me_edit_et);
        editText.setText(getIntent().getStringExtra("USER_INFO_VALUE"));
        findViewById(R.id.me_edit_save_btn).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("USER_INFO_TYPE", type);
            data.putExtra("USER_INFO_VALUE", editText.getText().toString());
            setResult(Activity.RESULT_OK, data);
            finish();
        });
    }
}
