/*
 * Shows the recognition page and wires its help button to open SeeHelpActivity with a title and a
 * help URL.
 */
package com.galmetra.android.defaults.see.ui;

import android.content.Intent;
import android.os.Bundle;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.uc.repository.WelcomeLocalDataSource;

/**
 * AR识别（本机无AR引擎，只显示识别页）；帮助按钮（see_main_help_btn）打开云设置的帮助页 SeeHelpActivity
 */
public class SeeMainActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.see_main_activity);
        initFinishBtn(R.id.return_btn);
        // SeeHelpActivity has to read the extras under the keys "title" and "url"; the URL is
        // fetched from WelcomeLocalDataSource on each tap, not once at creation.
        findViewById(R.id.see_main_help_btn).setOnClickListener(v -> startActivity(new Intent(this, SeeHelpActivity.class)
                .putExtra("title", getString(R.string.see_help_title))
                .putExtra("url", WelcomeLocalDataSource.getHelpUrl())));
    }
}
