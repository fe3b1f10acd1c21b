/*
 * Exercises the biz_web component in Robolectric. It opens H5 pages through intent2TbcWeb and the
 * CC dialog action, and covers the file chooser and the background listen service with its
 * notification. It also covers the course-finish and WeChat-pay bridge handlers, and the reward
 * sheet that falls back to the points book. Most cases start from a bare caller activity, take the
 * intent it recorded and build the target activity from that intent. They then inspect views,
 * results, or the next started activity or service. Settings such as the session id and the web
 * base URL are written in the test that needs them.
 */
package com.galmetra.biz.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import org.junit.Before;
import android.Manifest;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.blankj.utilcode.util.Utils;
import com.galmetra.android.defaults.wxapi.WXPayEntryActivity;
import com.galmetra.biz.web.service.PlayBackstageService;
import com.galmetra.biz.web.ui.PlayBackstageWebActivity;
import com.galmetra.biz.web.ui.TbcWebActivity;
import com.galmetra.biz.web.ui.WebCourseWebActivity;
import com.galmetra.lib.base.bean.AnchorsInfo;
import com.galmetra.lib.base.constant.WebBizConstant;
import com.galmetra.lib.base.dialog.PointsTipsDialogWrapper;
import com.galmetra.lib.jsbridge.BridgeHandler;
import com.galmetra.lib.jsbridge.CallBackFunction;
import com.galmetra.lib.base.bean.FinishCourseJSBridgeDataBean;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.lib.base.utils.WebUrlUtils;
import com.galmetra.lib.jsbridge.BridgeWebView;
import com.galmetra.test.StandIn;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.smtt.sdk.WebChromeClient;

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

    @Before
    public void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user allows storage, which the web page asks for first
    }

    @Test
    public void webIntentOpensTbcWebAtHostUrlWithSession() {
        // Utils.init hands the application to the utility library before stored preferences are
        // written and read.
        Utils.init(RuntimeEnvironment.getApplication());
        TbcSPUtils.getSP().put("SESSIONID", "sid-42");
        // The base URL set here is the prefix that the loaded page URL must start with below,
        // followed by the frontend-h5 path.
        UrlConstant.INSTANCE.setWEB_BASE_URL("https://127.0.0.1:8443");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        ExtensionsKt.intent2TbcWeb(caller, "头条", WebUrlUtils.INSTANCE.getHeadlineNewsURL(), null);

        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(TbcWebActivity.class.getName(), next.getComponent().getClassName());
        TbcWebActivity web = Robolectric.buildActivity(TbcWebActivity.class, next).setup().get();
        // Idling the main looper runs the work posted during setup before the title and URL are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("头条", ((TextView) web.findViewById(R.id.tvTbcWebTitle)).getText().toString());
        String url = ((BridgeWebView) web.findViewById(R.id.bridgeWebView)).getUrl();
        // Together, the three checks show that the URL starts from the base URL, carries the
        // stored session id as eln_session_id and keeps the headline route after the hash.
        assertTrue(url, url.startsWith("https://127.0.0.1:8443/frontend-h5/"));
        assertTrue(url, url.contains("eln_session_id=sid-42"));
        assertTrue(url, url.contains("#/headLine/list"));
    }

    @Test
    public void singleFileInputPicksOneFile() {
        // Camera is granted on top of the storage grants from allowStorage before the page asks
        // for a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ExtensionsKt.intent2TbcWeb(caller, "上传", "https://127.0.0.1:8443/upload", null);
        TbcWebActivity page = Robolectric.buildActivity(TbcWebActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        BridgeWebView web = page.findViewById(R.id.bridgeWebView);
        // Calls the chooser listener as the web view would for a file input, in MODE_OPEN with an
        // image accept type; the callback ignores the chosen URIs, since only the started intent
        // is checked.
        web.getOnShowFileChooserListener().invoke(web, uris -> { }, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // With true as the default, this passes only if the extra is present and set to false; a
        // missing extra would fail it.
        assertFalse(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
    }

    @Test
    public void dialogActionShowsPageAndAnswersTheCall() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The title and URL go in as named params, and the call returns a success result while the
        // dialog it shows stays open.
        CCResult result = CC.obtainBuilder("biz_web").setActionName("web_open_dialog_contain_webview").setContext(caller)
                .addParam("web_open_dialog_title", "积分宝典").addParam("web_open_dialog_url", "https://127.0.0.1:8443/points")
                .build().call();

        assertTrue(result.isSuccess());
        // getLatestDialog gives the most recently shown dialog, which here is the one this action
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("积分宝典", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://127.0.0.1:8443/points", ((BridgeWebView) dialog.findViewById(R.id.bridgeWebView)).getUrl());
    }

    @Test
    public void listenPageRunsTheBackgroundPlayService() {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ExtensionsKt.intent2TbcWeb(caller, "时光轻听", "https://127.0.0.1:8443/listen", WebBizConstant.WebType.PLAY_BACKSTAGE);

        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(PlayBackstageWebActivity.class.getName(), next.getComponent().getClassName());
        PlayBackstageWebActivity page = Robolectric.buildActivity(PlayBackstageWebActivity.class, next).setup().get();
        // Building the activity is enough to start the service, which the application's shadow
        // records as the next started service.
        assertEquals(PlayBackstageService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // Only the part before any query or fragment is compared, so parameters the activity adds
        // to the URL do not affect the check.
        assertEquals("https://127.0.0.1:8443/listen", ((BridgeWebView) page.findViewById(R.id.bridgeWebView)).getUrl().split("[?#]")[0]);
    }

    @Test
    public void listenNotificationTapOpensTheListenPage() throws Exception {
        // The service is only created, not started, so the foreground notification read next must
        // already be posted during onCreate.
        PlayBackstageService service = Robolectric.buildService(PlayBackstageService.class).create().get();
        PendingIntent tap = shadowOf(service).getLastForegroundNotification().contentIntent;
        assertNotNull(tap);
        // Sending the PendingIntent under Robolectric records its activity start on the
        // application, which the next line reads.
        tap.send();
        assertEquals(PlayBackstageWebActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void finishedCoursePageReturnsItsScoreToTheCaller() {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ExtensionsKt.intent2TbcWeb(caller, "视频课", "https://127.0.0.1:8443/course", WebBizConstant.WebType.WEB_COURSE);
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(WebCourseWebActivity.class.getName(), next.getComponent().getClassName());
        WebCourseWebActivity page = Robolectric.buildActivity(WebCourseWebActivity.class, next).setup().get();

        // The finishCourse handler is taken straight from the web view's handler map and called as
        // the page script would call it; the bean's first value, 5.0, is the score read back
        // below.
        BridgeWebView web = page.findViewById(R.id.bridgeWebView);
        ((BridgeHandler<FinishCourseJSBridgeDataBean, Object>) web.getMessageHandlers().get("finishCourse"))
                .handler(new FinishCourseJSBridgeDataBean(5.0, 2.0, 1.0), new CallBackFunction<Object>() {
                    @Override public void onCallBack(Object data) { }
                    @Override public Type getClassType() { return Object.class; }
                });
        // Runs the work the handler posted, so the page has finished and set its result before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
        // The result code and the score extra are what the caller receives in onActivityResult.
        assertEquals(511, shadowOf(page).getResultCode());
        assertEquals(5.0, shadowOf(page).getResultIntent().getDoubleExtra("score", 0), 0);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void payCancelledInWeChatAnswersThePage() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ExtensionsKt.intent2TbcWeb(caller, "精品课", "https://127.0.0.1:8443/pay", null);
        TbcWebActivity page = Robolectric.buildActivity(TbcWebActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Collects whatever the handler sends back to the page script.
        List<Object> replies = new ArrayList<>();
        ((BridgeHandler<String, Object>) ((BridgeWebView) page.findViewById(R.id.bridgeWebView)).getMessageHandlers().get("wechatPay"))
                .handler("wx_standin_prepay_1", new CallBackFunction<Object>() {
                    @Override public void onCallBack(Object data) { replies.add(data); }
                    @Override public Type getClassType() { return Object.class; }
                });
        // Waits until the handler has set the static WXPayEntryActivity.callId, so the cancelled
        // response below arrives after the payment call is in place.
        StandIn.await(() -> WXPayEntryActivity.callId != null);
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A new entry activity receives the cancelled response; callId is static, so this instance
        // sees the value the handler set.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancelled);
        StandIn.await(() -> !replies.isEmpty());
        // The user's cancel reaches the page as a single reply with success set to false.
        assertEquals(Collections.singletonList("{\"success\":false}"), replies);
    }

    @Test
    public void rewardAboveThePointsHeldLeadsToThePointsBook() {
        Utils.init(RuntimeEnvironment.getApplication());
        UrlConstant.INSTANCE.setWEB_BASE_URL("https://127.0.0.1:8443");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A minimal anchor with an id, a name and an empty avatar.
        AnchorsInfo anchor = new AnchorsInfo() {
            public String getAnchorAvator() { return ""; }
            public String getAnchorId() { return "u2"; }
            public String getAnchorName() { return "李雷"; }
        };
        // The dialog is given 10.0 as the points held, so the 18-point option asks for more than
        // the user has.
        PointsTipsDialogWrapper tips = new PointsTipsDialogWrapper(caller, 10.0, "打赏", Collections.singletonList(anchor));
        tips.show();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvPoints18).performClick();
        sheet.findViewById(R.id.btnSubmit).performClick();

        // Each click replaces the latest dialog in turn, first with the not-enough tip and then
        // with the points book, so getLatestDialog after each click gives the next one.
        Dialog notEnough = ShadowDialog.getLatestDialog();
        assertEquals("积分不足，去赚积分吧", ((TextView) notEnough.findViewById(R.id.tvTips)).getText().toString());
        // The tip's OK button leads to the points book, the same web dialog the CC dialog action
        // opens, recognised here by its title.
        notEnough.findViewById(R.id.tvOk).performClick();
        Dialog book = ShadowDialog.getLatestDialog();
        assertTrue(book.isShowing());
        assertEquals("积分宝典", ((TextView) book.findViewById(R.id.tvTitle)).getText().toString());
    }
}
