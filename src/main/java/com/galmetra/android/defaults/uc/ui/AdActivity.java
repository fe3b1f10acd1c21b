/*
 * Splash-ad screen that opens the main index tab activity after three seconds unless the user taps
 * first. The image comes from a locally downloaded file when MainApplication reports the download
 * finished and the file exists; otherwise it loads from the URL in the launch intent. Tapping the
 * ad, when a content URL is present, opens the index screen and then a web page for that URL. The
 * skip button goes straight on. clickSkip is shared between the tap handler and the delayed task,
 * and onDestroy clears the handler so the task cannot fire after the screen closes.
 */
package com.galmetra.android.defaults.uc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.billy.cc.core.component.CC;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.uc.constants.UcConstants;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.constant.CommonConstant;
import com.galmetra.lib.base.utils.DialogUtils;

import java.io.File;

public class AdActivity extends BaseAppCompatActivity {
    @BindView(R.id.uc_ad_img) ImageView ivAdImage;

    private String imgUrl;
    private String contentUrl;
    private String contentTitle;
    private Handler handler = new Handler();
    /**
     * Set by any tap, including an ad tap with no content URL. After that the timer no longer
     * navigates, and the screen stays until the skip button is used.
     */
    private boolean clickSkip = false;

    /**
     * Empty override without a super call, so the base class's status-bar setup does not run on
     * this screen.
     */
    @Override
    protected void setStatusBar() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_ad_activity);
        Intent intent = getIntent();
        imgUrl = intent.getStringExtra(UcConstants.AD_IMG_URL);
        contentUrl = intent.getStringExtra("AD_CONTENT_URL");
        contentTitle = intent.getStringExtra("AD_CONTENT_TITLE");

        File adFile = new File(CommonConstant.INSTANCE.getTBC_IMG_DIR(), "tbc_welcome.jpg");

        // Memory and disk caching are disabled so a file replaced under the same name is decoded
        // fresh instead of being served from a cache.
        if (MainApplication.isAdFileDownloadFinished && adFile.exists()) {
            Glide.with(this).load(adFile).apply(
                    new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(ivAdImage);
        } else {
            Glide.with(this).load(imgUrl).into(ivAdImage);
        }

        // Fires once after 3000 ms; the clickSkip check stops a second navigation when the user
        // has already left through a tap.
        handler.postDelayed(()->{
                    if (!clickSkip) {
                        intentNextAct();
                    }
                },
                3000);
    }

    @OnClick({R.id.uc_ad_img,R.id.uc_ad_skip_btn})
    public void onClick(View view) {
        clickSkip = true;
        switch (view.getId()) {
            case R.id.uc_ad_img:
                if (!StringUtils.isEmpty(contentUrl)) {
                    CkEventCollectionUtil.pushEntranceStartData(contentTitle);
                    // The CC call to the index component returns the target activity class as an
                    // unnamed data item, which is cast to Class to build the intent.
                    Intent intenttozhuye = new Intent(mContext, (Class<?>) CC
                            .obtainBuilder("biz_index")
                            .setActionName("index_intent_index_tab_activity")
                            .build()
                            .call()
                            .getDataItemWithNoKey());
                    intenttozhuye.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intenttozhuye);

                    // The index screen is started first and the web page after it, so the web page
                    // opens on top of the index screen.
                    String formatLink = LinkUtil.getFormatLink(contentUrl, "AD");
                    ExtensionsKt.intent2TbcWeb(mContext, contentTitle, formatLink, null);
                    finish();
                }
                break;
            case R.id.uc_ad_skip_btn:
                intentNextAct();
                break;
        }
    }

    private void intentNextAct() {
        Intent intent = new Intent(mContext,
                (Class<?>) CC.obtainBuilder("biz_index").setActionName("index_intent_index_tab_activity").build()
                        .call()
                        .getDataItemWithNoKey());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, including the delayed navigation posted in
        // onCreate.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressedSupport() {
        // Back opens the app-exit dialog instead of leaving the ad screen without a destination.
        DialogUtils.showAppExitDialog(mContext);
    }
}
