/*
 * Lists selectable server environments and applies the one the user picks. onCreate inflates the
 * layout, then wires the back arrow and the list. Picking an adapter item rewrites the static
 * host, base URLs and app credentials in AppEnvConstants, stores the chosen AppEnv as JSON, points
 * the network layer at the new host, shows a toast and returns to LoginActivity. The back arrow
 * and a selection both leave through handleBack.
 */
package com.galmetra.android.defaults.uc.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.constants.AppEnvConstants;
import com.galmetra.android.defaults.app.business.domain.AppEnv;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.uc.adapter.AppEnvListAdapter;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.lib.base.api.UrlConstant;

public class AppEnvListActivity extends BaseAppCompatActivity {
    /**
     * Set to this in onCreate before the button and list are built, because the adapter, the toast
     * and handleBack's intent all use it.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_env_list);
        mContext = this;
        initFinishBtn();
        initListView();
    }

    private void initFinishBtn() {
        ImageView returnBtn = findViewById(R.id.return_btn);
        // The click is wired only if the inflated layout contains this view; otherwise the screen
        // shows without a working back arrow.
        if (returnBtn != null) {
            returnBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBack();
                }
            });
        }
    }

    private void initListView() {
        ListView listView = findViewById(R.id.app_env_listview);
        if(listView != null){
            AppEnvListAdapter adapter = new AppEnvListAdapter(mContext);
            listView.setAdapter(adapter);
            adapter.setEnvSelectListener(new AppEnvListAdapter.OnAppEnvSelectListener() {
                @Override
                public void onAppEnvSelected(final AppEnv appEnv) {
                    AppEnvConstants.host = appEnv.getHost();
                    AppEnvConstants.baseUrl = "https://" + AppEnvConstants.host + "/" + AppEnvConstants.baseDir + "/";
                    AppEnvConstants.customBaseUrl = "https://" + AppEnvConstants.host + "/" + AppEnvConstants.custom_baseDir + "/";

                    AppEnvConstants.appKey = appEnv.getAppKey();
                    AppEnvConstants.appSecret = appEnv.getAppSecret();

                    // The whole AppEnv, key and secret included, is stored as JSON under
                    // CURRENTENV, so the choice lasts beyond this screen.
                    TbcSharedpreferences.save("CURRENTENV", new Gson().toJson(appEnv));

                    //更新网络框架的URL base地址
                    UrlConstant.INSTANCE.setBASE_URL("https://" + AppEnvConstants.host);

                    ActivityUtils.showMiddleShortToast(
                            AppEnvListActivity.this.mContext, ResourcesUtils.getString(R.string.app_env_switch_success, appEnv.getName()));

                    handleBack();
                }
            });
        }
    }

    private void handleBack() {
        Intent backToLogin = new Intent(mContext, LoginActivity.class);
        // A negative request code means no result comes back, so this works like a plain start;
        // finish then removes this screen from the back stack.
        startActivityForResult(backToLogin, -1);

        finish();
    }
}
