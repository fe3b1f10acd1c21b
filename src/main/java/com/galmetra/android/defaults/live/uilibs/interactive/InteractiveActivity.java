/*
 * Co-host interaction screen that reads the Param extra, which must be present, only for its
 * title, and closes itself when the hang-up button is pressed, returning to the screen that
 * started it.
 */
package com.galmetra.android.defaults.live.uilibs.interactive;

import android.os.Bundle;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.live.uilibs.Param;
import com.weikaiyun.fragmentation.SupportActivity;

/**
 * 上麦互动界面：显示直播标题，挂断返回观看
 */
public class InteractiveActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interactive_activity);
        Param param = (Param) getIntent().getSerializableExtra("param");
        ((TextView) findViewById(R.id.live_title)).setText(param.liveTitle);
        findViewById(R.id.live_interactive_hang_up).setOnClickListener(v -> finish());
    }
}
