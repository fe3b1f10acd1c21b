/*
 * Routes every launch to one of three places and then finishes, so it never stays on the back
 * stack. A data URI whose action parameter is sso sends the corp code, login name, sign and
 * timestamp to the biz_login login action. Otherwise, the first-login flag from
 * HelpLocalDataSource opens HelpActivity. When that flag is false, the same login action is called
 * with no extra data.
 */
package com.galmetra.android.defaults.uc.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
        Uri uri = getIntent().getData();
        // The URI is checked first, so an sso link skips the guide even on the first run.
        if (uri != null && "sso".equals(uri.getQueryParameter("action"))) {
            // cloudstudy://<package>?action=sso (SSOUtil): the login signs in to the other group
            Bundle sso = new Bundle();
            sso.putString("data_name_login_corp_code", uri.getQueryParameter("corpCode"));
            sso.putString("data_name_login_login_name", uri.getQueryParameter("loginName"));
            sso.putString("data_name_login_sign", uri.getQueryParameter("sign"));
            // The timestamp is parsed to a long. The other three values go in as strings, which
            // are null when the parameter is absent from the URI.
            sso.putLong("data_name_login_timestamp", Long.parseLong(uri.getQueryParameter("timestamp")));
            CC.obtainBuilder("biz_login").setActionName("action_login_intent_login").setContext(this)
                    .addParam("login_intent_login_data", sso).build().call();
        } else if (HelpLocalDataSource.isFirstLoginSp()) {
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
