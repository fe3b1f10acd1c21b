/*
 * Shows the purchases screen from its layout and wires the return button; this class itself loads
 * no data and sets no result.
 */
package com.galmetra.android.defaults.me.ui;

import android.os.Bundle;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;

/**
 * 我的购买
 */
public class MyStudyWalletActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_study_wallet_activity);
        initFinishBtn(R.id.return_btn);
    }
}
