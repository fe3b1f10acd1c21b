/*
 * Host-side live screen: onCreate keeps the screen on, reads the Param extra, shows its title and
 * starts an elapsed-time chronometer. The stop button and back both open a quit dialog, and only
 * its submit runs finishLive, which asks PelvaDorLiveService to finish the activity id and closes
 * the screen whether the call completes or fails.
 */
package com.galmetra.android.defaults.live.uilibs.broadcast;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.live.api.PelvaDorLiveService;
import com.galmetra.android.defaults.live.uilibs.Param;
import com.galmetra.android.defaults.live.util.LiveBroadcastQuitDialog;
import com.weikaiyun.fragmentation.SupportActivity;

import rx.Observer;

/**
 * 主持人发起直播：显示标题与已直播时长；退出时确认并结束直播
 */
public class BroadcastActivity extends SupportActivity {
    private Param param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.broadcast_activity);
        param = (Param) getIntent().getSerializableExtra("param");
        ((TextView) findViewById(R.id.live_title)).setText(param.liveTitle);
        Chronometer chronometer = findViewById(R.id.broadcast_time);
        // The base is set to now, so the chronometer counts from 00:00 at screen creation.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        findViewById(R.id.broadcast_stop).setOnClickListener(v -> onBackPressedSupport());
    }

    @Override
    public void onBackPressedSupport() {
        // A new dialog is made per press; back alone never closes the screen, since super is not
        // called.
        LiveBroadcastQuitDialog dialog = new LiveBroadcastQuitDialog(this);
        dialog.setOnSubmitClickListener(this::finishLive);
        dialog.show();
    }

    private void finishLive() {
        // Schedulers and error handling come from RxJavaUtil; onNext does nothing because the
        // response type is Void.
        ServiceManager.getService(PelvaDorLiveService.class).finishActivity(param.activityId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finishing on error too means a failed end request never keeps the host
                        // on this screen.
                        finish();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                });
    }
}
