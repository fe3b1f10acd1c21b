/*
 * Sets the app language when one of four items is tapped. It saves the language code and the
 * matching cookie value, applies the language, then restarts the index activity in a fresh task
 * and finishes itself.
 */
package com.galmetra.android.defaults.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.utils.ActivityLifecycleManager;
import com.galmetra.android.mc.storage.TbcSharedpreferences;

/**
 * 切换语言：保存"language"(与getSystemLanguage同格式)与接口用的"languageCookie"，再回到首页
 */
public class MeChangeLanguageActivity extends BaseAppCompatActivity {

    /**
     * These three arrays are parallel: item i selects LANGUAGES[i] and COOKIES[i], so they must
     * keep the same order and length.
     */
    private static final int[] ITEM_IDS = {R.id.me_language_zh_cn, R.id.me_language_zh_tw,
            R.id.me_language_en, R.id.me_language_ja};
    private static final String[] LANGUAGES = {"CNzh", "TWzh", "USen", "JPja"};
    private static final String[] COOKIES = {"zh_CN", "zh_TW", "en_US", "ja_JP"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_change_language_activity);
        initFinishBtn(R.id.return_btn);
        for (int i = 0; i < ITEM_IDS.length; i++) {
            final int index = i;
            findViewById(ITEM_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeLanguage(index);
                }
            });
        }
    }

    private void changeLanguage(int index) {
        TbcSharedpreferences.save("language", LANGUAGES[index]);
        TbcSharedpreferences.save("languageCookie", COOKIES[index]);
        // The language is applied before the index activity is started, so that screen opens in
        // it.
        ActivityLifecycleManager.selectLanguage(this, LANGUAGES[index]);
        // The index activity class is fetched by a CC component call; if it comes back null, no
        // activity is started and this screen only finishes.
        Class mainActivity = (Class) CC.obtainBuilder("biz_index")
                .setActionName("index_intent_index_tab_activity").build().call().getDataItemWithNoKey();
        if (mainActivity != null) {
            Intent intent = new Intent(this, mainActivity);
            // NEW_TASK with CLEAR_TASK drops the current back stack, so every screen is rebuilt in
            // the new language.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}
