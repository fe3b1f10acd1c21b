/*
 * Shows an incoming Link invitation screen; the refuse button's only action is to finish the
 * activity, and nothing else on the screen is wired in this class.
 */
package com.galmetra.android.defaults.link.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.galmetra.android.defaults.R;

/**
 * Link 来电邀请（推送类型INVITE）：此处没有会议引擎，只显示邀请，拒绝后关闭
 */
public class CallAnswerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_answer);
        findViewById(R.id.call_answer_refuse_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
