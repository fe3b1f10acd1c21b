/*
 * Robolectric tests of AppWebViewActivity. Each test opens the page with title and url extras and
 * finds its WebView. It takes the object registered there under "mobile_android" and calls its
 * methods directly, as page script would. After running the main looper, tests check views,
 * started activities, URLs loaded back into the page, and requests recorded by the StandIn rule's
 * server.
 */
package com.galmetra.android.defaults.app.business.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.x5.TbcJavascriptInterface;
import com.galmetra.android.defaults.dis.domain.ColleagueShare;
import com.galmetra.android.defaults.dis.ui.DisColleagueSendShareActivity;
import com.galmetra.android.defaults.qrc.ui.QRCodeMainActivity;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A page in the older H5 container calls "mobile_android": its title, and sharing to the colleague circle. */
@RunWith(RobolectricTestRunner.class)
public class AppWebViewActivityTest {

    /**
     * Gives the tests a server whose port the order test uses and whose recorded requests it
     * checks.
     */
    @Rule public StandIn standIn = new StandIn();

    @Test
    public void pageSetsItsTitleAndSharesToColleagues() {
        AppWebViewActivity page = Robolectric.buildActivity(AppWebViewActivity.class, new Intent()
                .putExtra("title", "知识").putExtra("url", "https://127.0.0.1/km/toKnowledgeView?knowledgeId=k1")).setup().get();
        // findWeb searches the decor view for the WebView. The shadow then returns the object the
        // activity added under that interface name.
        TbcJavascriptInterface js = (TbcJavascriptInterface) shadowOf(findWeb(page.getWindow().getDecorView())).getJavascriptInterface("mobile_android");

        js.setWebTitle("安全知识");
        // Runs the tasks queued on the main looper, so UI work the interface posted is done before
        // the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("安全知识", ((TextView) page.findViewById(R.id.app_webview_title_tv)).getText().toString());

        js.shareToDisWorkCircle("安全知识", "消防常识", "https://127.0.0.1/km/k1", "", "k1", "KNOWLEDGE");
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes the next activity the page started, here the share screen.
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(DisColleagueSendShareActivity.class.getName(), share.getComponent().getClassName());
        // The resource id is the fifth argument, "k1", passed to shareToDisWorkCircle.
        assertEquals("k1", ((ColleagueShare) share.getSerializableExtra("shareKmDetail")).getResourceId());
    }

    @Test
    public void shareWithoutTheWeChatAppCallsThePageBackWithTheFailure() {
        AppWebViewActivity page = Robolectric.buildActivity(AppWebViewActivity.class, new Intent()
                .putExtra("title", "知识").putExtra("url", "https://127.0.0.1/km/toKnowledgeView?knowledgeId=k1")).setup().get();
        WebView web = findWeb(page.getWindow().getDecorView());
        TbcJavascriptInterface js = (TbcJavascriptInterface) shadowOf(web).getJavascriptInterface("mobile_android");

        // A share request as JSON with title, description, page URL and thumbnail. The test name
        // covers the case where the WeChat app is not installed, which the Robolectric device
        // lacks.
        js.socializeShare("{\"title\":\"安全知识\",\"descr\":\"消防常识\",\"webpageUrl\":\"https://127.0.0.1/km/k1\",\"thumbImageUrl\":\"https://127.0.0.1/k1.png\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The failure comes back as a javascript: URL loaded into the same WebView, calling
        // appShareCallBack with shareState fail and shareType weixin.
        assertEquals("javascript:appShareCallBack('{\"shareState\":\"fail\",\"shareType\":\"weixin\"}')", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pageOrderGoesToTheOrderServiceSettingAndReturnsThePrepayId() {
        // Points the unified-order setting at the StandIn server's port before the page opens, so
        // the interface sends its order there.
        TbcSPUtils.getSP().put("WX_PAY_UNIFIEDORDER_URL", "https://127.0.0.1:" + standIn.server.getPort() + "/pay/unifiedorder");
        AppWebViewActivity page = Robolectric.buildActivity(AppWebViewActivity.class, new Intent()
                .putExtra("title", "商城").putExtra("url", "https://127.0.0.1/mall")).setup().get();
        TbcJavascriptInterface js = (TbcJavascriptInterface) shadowOf(findWeb(page.getWindow().getDecorView())).getJavascriptInterface("mobile_android");

        // unifiedorder returns its answer as a string directly, so no looper idle is needed before
        // checking it.
        String order = js.unifiedorder("{\"body\":\"精品课\",\"out_trade_no\":\"T1001\",\"total_fee\":990,\"spbill_create_ip\":\"127.0.0.1\",\"notify_url\":\"https://127.0.0.1/notify\"}");
        assertTrue(order, order.contains("\"prepay_id\":\"wx_standin_prepay_1\""));
        // Checks that the order request reached /pay/unifiedorder with the order's out_trade_no in
        // its body.
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/pay/unifiedorder") && r.body.contains("T1001")));
    }

    @Test
    public void courseSignAsksForTheCameraThenOpensTheScanner() throws Exception {
        AppWebViewActivity page = Robolectric.buildActivity(AppWebViewActivity.class, new Intent()
                .putExtra("title", "课程").putExtra("url", "https://127.0.0.1/tms/course")).setup().get();
        TbcJavascriptInterface js = (TbcJavascriptInterface) shadowOf(findWeb(page.getWindow().getDecorView())).getJavascriptInterface("mobile_android");

        js.goTms("SIGN", "sign1");
        shadowOf(Looper.getMainLooper()).idle();
        // the camera is not allowed yet: the permission prompt opens, and the user allows it
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds the prompt from its intent's class name, so the test needs no compile-time
        // reference to the prompt class.
        Activity ask = (Activity) Robolectric.buildActivity(Class.forName(prompt.getComponent().getClassName()).asSubclass(Activity.class), prompt).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // Granting in the shadow makes later permission checks pass; the result callback that
        // follows gives the prompt the user's answer. The flow needs both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length]; // PERMISSION_GRANTED (0) for each
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();

        // Once the permission is granted, the page itself starts the scanner, carrying optType and
        // signId from goTms's two arguments.
        Intent scan = shadowOf(page).getNextStartedActivity();
        assertEquals(QRCodeMainActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("SIGN", scan.getStringExtra("optType"));
        assertEquals("sign1", scan.getStringExtra("signId"));
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree has
     * none.
     */
    private static WebView findWeb(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
