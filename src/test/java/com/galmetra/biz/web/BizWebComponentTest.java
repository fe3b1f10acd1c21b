package com.galmetra.biz.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.blankj.utilcode.util.Utils;
import com.galmetra.biz.web.ui.TbcWebActivity;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.lib.base.utils.WebUrlUtils;
import com.galmetra.lib.jsbridge.BridgeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * An H5 page opened through CC biz_web loads in TbcWebActivity with the session appended.
 */
@RunWith(RobolectricTestRunner.class)
public class BizWebComponentTest {

    @Test
    public void webIntentOpensTbcWebAtHostUrlWithSession() {
        Utils.init(RuntimeEnvironment.getApplication());
        TbcSPUtils.getSP().put("SESSIONID", "sid-42");
        UrlConstant.INSTANCE.setWEB_BASE_URL("https://127.0.0.1:8443");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        ExtensionsKt.intent2TbcWeb(caller, "头条", WebUrlUtils.INSTANCE.getHeadlineNewsURL(), null);

        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(TbcWebActivity.class.getName(), next.getComponent().getClassName());
        TbcWebActivity web = Robolectric.buildActivity(TbcWebActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("头条", ((TextView) web.findViewById(R.id.tvTbcWebTitle)).getText().toString());
        String url = ((BridgeWebView) web.findViewById(R.id.bridgeWebView)).getUrl();
        assertTrue(url, url.startsWith("https://127.0.0.1:8443/frontend-h5/"));
        assertTrue(url, url.contains("eln_session_id=sid-42"));
        assertTrue(url, url.contains("#/headLine/list"));
    }

    @Test
    public void dialogActionShowsPageAndAnswersTheCall() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CCResult result = CC.obtainBuilder("biz_web").setActionName("web_open_dialog_contain_webview").setContext(caller)
                .addParam("web_open_dialog_title", "积分宝典").addParam("web_open_dialog_url", "https://127.0.0.1:8443/points")
                .build().call();

        assertTrue(result.isSuccess());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("积分宝典", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://127.0.0.1:8443/points", ((BridgeWebView) dialog.findViewById(R.id.bridgeWebView)).getUrl());
    }
}
