package com.galmetra.android.defaults.see.ui;

import android.os.Bundle;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;

/**
 * AR识别（本机无AR引擎，只显示识别页）
 */
public class SeeMainActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.see_main_activity);
        initFinishBtn(R.id.return_btn);
    }
}
