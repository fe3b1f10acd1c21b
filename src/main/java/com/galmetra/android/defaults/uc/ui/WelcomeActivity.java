package com.galmetra.android.defaults.uc.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.uc.repository.HelpLocalDataSource;

/**
 * The launcher: the guide on the first run, otherwise the login, which doubles as the splash.
 */
public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (HelpLocalDataSource.isFirstLoginSp()) {
            startActivity(new Intent(this, HelpActivity.class).putExtra("login_method", "login_method_firstLogin"));
        } else {
            CC.obtainBuilder("biz_login")
                    .setActionName("action_login_intent_login")
                    .setContext(this)
                    .build().call();
        }
        finish();
    }
}
