/*
 * Covers each login job the login component offers, with one Robolectric test per job. Every test
 * works on its own temporary copy of the stubs/server/data tree, so it can overwrite single
 * answers through put before serve starts a BackendServer on that copy. Preferences, the
 * GlobalData user and app base info, and the click guards are reset before each test. After each
 * test, pending work is settled, the app is ended and the server is stopped. Screens are reached
 * the way a user reaches them, through CC calls and taps; started finds the Intent each screen was
 * opened with, and waitFor polls for results that arrive on other threads.
 */
package com.galmetra.biz.login.ui;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.blankj.utilcode.util.GsonUtils;
import com.galmetra.android.defaults.dm.ui.DmIndexActivity;
import com.galmetra.android.defaults.index.ui.FastModeIndexActivity;
import com.galmetra.android.defaults.index.ui.LoginOverrideActivity;
import com.galmetra.biz.index.ui.IndexTabActivity;
import com.galmetra.biz.login.R;
import com.galmetra.biz.login.mvp.model.bean.LoginIntentBean;
import com.galmetra.biz.login.widget.LoginEditText;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.galmetra.lib.base.bean.UserInfoBean;
import com.galmetra.lib.base.utils.TbcEncryptUtils;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;
import com.galmetra.test.StandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login jobs from the start screen, against a copy of the stand-in's data with each job's answers. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * A saved user as JSON, parsed into UserInfoBean by the tests that need a known last user. The
     * logout test expects its loginName back in the reopened login form.
     */
    private static final String USER = "{\"userId\":\"u1001\",\"corpCode\":\"hrbj\",\"loginName\":\"zhangsan\",\"password\":\"123456\"}";
    /**
     * Null until serve runs; stop checks for null before stopping it.
     */
    private BackendServer server;
    /**
     * Root of this test's private copy of the server data; put writes into it and serve serves
     * from it.
     */
    private Path data;

    @Before
    public void copyData() throws Exception {
        // A fresh temporary directory per test keeps one test's put answers out of every other
        // test.
        data = Files.createTempDirectory("login");
        Path from = new File("stubs/server/data").toPath();
        try (var files = Files.walk(from)) {
            // Files.walk also yields directories, so only regular files are copied. Each file
            // keeps its relative path, and its parent directories are created first.
            for (Path p : (Iterable<Path>) files::iterator) {
                if (Files.isRegularFile(p)) {
                    Files.createDirectories(data.resolve(from.relativize(p)).getParent());
                    Files.copy(p, data.resolve(from.relativize(p)));
                }
            }
        }
        TbcSPUtils.getSP().clear(); // blankj keeps the "tbc" preferences object from test to test
        // The user, the app base info and the click guards are reset as well, so a saved user or a
        // loginCheckType set by one test is not seen by the next.
        GlobalData.getInstance().setUserInfo(null);
        GlobalData.getInstance().saveAppBaseInfo(new AppBaseInfoBean());
        StandIn.clearClickGuards();
    }

    @After
    public void stop() throws Exception {
        StandIn.settle();
        StandIn.endApp();
        // The server is stopped last, and only if serve ran, because a test can end before
        // starting it.
        if (server != null) server.stop();
    }

    private void put(String path, String json) throws Exception {
        // path is the request path without the .json suffix. For example,
        // put("biz-oim/user/loginV4.do", ...) writes biz-oim/user/loginV4.do.json under the data
        // copy that serve hands to the server; every test calls put before serve.
        Files.createDirectories(data.resolve(path).getParent());
        Files.write(data.resolve(path + ".json"), json.getBytes(StandardCharsets.UTF_8));
    }

    private void serve() throws Exception {
        // Starts the server on the data copy, trusts its certificate and points BASE_URL at the
        // loopback address and the port the server picked, so the app's HTTPS calls reach it. The
        // http.agent property is set to an Android-style agent string.
        server = new BackendServer(data.toFile());
        int port = server.start();
        AppHost.trust(server.getCertificate());
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
    }

    private boolean sent(String path) {
        // Answers at once, without waiting, whether any request went to /biz-oim/ plus path. Tests
        // use it to assert that a call was not made, or after the flow that makes the call has
        // finished.
        return server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/" + path));
    }

    private String body(String path) throws InterruptedException {
        // Waits until a request to /biz-oim/ plus path has been recorded and returns the body of
        // the first such request; waitFor keeps polling while the lambda returns null.
        return waitFor(() -> server.requests.stream().filter(r -> r.path.equals("/biz-oim/" + path))
                .map(r -> r.body).findFirst().orElse(null));
    }

    private static Intent started(Class<?> screen) throws InterruptedException {
        // Waits for the Intent that opened the given screen. Each poll drains the application's
        // queue of started activities until a match turns up, and the other Intents taken off the
        // queue are dropped, so a later call for a screen already passed over will not see it. The
        // AtomicReference keeps a match across polls, because the lambda cannot assign a local
        // variable.
        AtomicReference<Intent> found = new AtomicReference<>();
        return waitFor(() -> {
            Intent i;
            while (found.get() == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found.set(i);
            }
            return found.get();
        });
    }

    /** Lets the clock pass the code's fast-click guard before the next tap. */
    private static void later() throws InterruptedException {
        // Both clocks are advanced: the 900 ms sleep moves real time, and idleFor moves the main
        // looper's clock by one second and runs whatever is posted within that second.
        Thread.sleep(900);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Returns the text of the view that StandIn.find returns from the latest toast's view for
        // an empty search text, or null if no toast was shown. waitFor(LoginJobsTest::toast)
        // therefore waits for the first toast to appear.
        return t == null ? null : find(t.getView(), "").getText().toString();
    }

    /** The text view showing text in a window over the screen (a popup). */
    private static View inPopup(String text) throws InterruptedException {
        return waitFor(() -> {
            var views = android.view.WindowManagerGlobal.getInstance().getWindowViews();
            // Windows are scanned from the last added to the first, so the topmost shown window
            // holding the text wins; windows that are not shown are skipped.
            for (int i = views.size() - 1; i >= 0; i--) {
                View found = views.get(i).isShown() ? find(views.get(i), text) : null;
                if (found != null) return found;
            }
            return null;
        });
    }

    private static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the login screen as the launcher does: CC biz_login / action_login_intent_login. */
    private LoginActivity openLogin(Bundle data) throws Exception {
        CC.Builder b = CC.obtainBuilder("biz_login").setActionName("action_login_intent_login").setContext(caller());
        // The Bundle, when given, goes in under login_intent_login_data, the key under which the
        // started Intent carries the LoginIntentBean; with null no param is added.
        if (data != null) b.addParam("login_intent_login_data", data);
        b.build().call();
        // The Intent the component started is replayed into a real LoginActivity, so the screen
        // gets exactly the extras the component set.
        return Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((LoginEditText) a.findViewById(id)).setText(text);
    }

    private LoginActivity typedLogin(String password) throws Exception {
        // Opens the plain login screen and fills in the fixed login name and the given password,
        // without pressing login.
        LoginActivity login = openLogin(null);
        type(login, R.id.leLoginName, "zhangsan");
        type(login, R.id.leLoginPassword, password);
        return login;
    }

    @Test
    public void autoLoginFromSavedPreferencesOpensTheTabs() throws Exception {
        serve();
        // With a saved user in GlobalData, auto_login set and a plaintext_password in preferences,
        // opening the login screen shows the auto-login layout and logs in with no typing or tap.
        GlobalData.getInstance().setUserInfo(GsonUtils.fromJson(USER, UserInfoBean.class));
        TbcSPUtils.getSP().put("auto_login", true);
        TbcSPUtils.getSP().put("plaintext_password", "123456");
        LoginActivity login = openLogin(null);
        assertTrue(login.findViewById(R.id.autoLoginLayout).getVisibility() == View.VISIBLE);
        assertNotNull(started(IndexTabActivity.class));
        assertTrue(body("user/loginV4.do").contains("zhangsan"));
    }

    @Test
    public void emptyFieldAndWrongPasswordAreToasted() throws Exception {
        // The login answer is replaced by error code 2001 with a message. With an empty password,
        // the login must stop before any request and toast the password field's content
        // description.
        put("biz-oim/user/loginV4.do", "{\"code\":2001,\"msg\":\"密码错误\",\"bizResult\":null}");
        serve();
        LoginActivity login = typedLogin("");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(((LoginEditText) login.findViewById(R.id.leLoginPassword)).getContentDes(), waitFor(LoginJobsTest::toast));
        assertFalse(sent("user/loginV4.do"));

        type(login, R.id.leLoginPassword, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The second try reaches the server. waitFor here waits for that exact message, because
        // the toast from the first try stays the latest until the new one appears.
        assertEquals("密码错误", waitFor(() -> "密码错误".equals(toast()) ? "密码错误" : null));
        // After the failed login, the manual login layout is still on screen.
        assertTrue(login.findViewById(R.id.manualLoginLayout).isShown());
    }

    @Test
    public void afterLoginDataIsLoadedAndTheStartupAdvertShown() throws Exception {
        // The advert list answer holds one entry whose URLs contain a ${HOST} placeholder. The
        // test only expects the advert layout to appear and its skip button to lead on to the
        // tabs.
        put("biz-oim/tam/listEnabledInfoByType.do", "{\"code\":1001,\"msg\":\"\",\"bizResult\":[{\"imagePath\":\"https://${HOST}/img\",\"subFileName2\":\"ad.png\",\"linkUrl\":\"https://${HOST}/ad.html\",\"linkTitle\":\"新课上线\"}]}");
        serve();
        LoginActivity login = typedLogin("123456");
        login.findViewById(R.id.btnLogin).performClick();
        assertNotNull(waitFor(() -> login.findViewById(R.id.adLoginLayout).getVisibility() == View.VISIBLE ? true : null));
        login.findViewById(R.id.tvLoginAdSkip).performClick();
        assertNotNull(started(IndexTabActivity.class));
        for (String path : new String[] {"tam/loadNewCloudSetting.do", "index/loadInfoAfterLogin.do", "cs/loadFunctionSetting.do"}) {
            // The path doubles as the assertion message, so a failure names the after-login call
            // that was never sent.
            assertNotNull(path, body(path));
        }
        // The app registration call must carry a token field.
        assertTrue(body("mobile/registerMobileAppRel.do").contains("\"token\""));
    }

    @Test
    public void fastLoginOpensTheFastModeScreen() throws Exception {
        serve();
        LoginActivity login = typedLogin("123456");
        login.findViewById(R.id.tvLoginFast).performClick();
        // Fast login opens FastModeIndexActivity with LoginCheckType 0. The -1 is only the default
        // when the extra is missing, so the assert also fails if the extra is absent.
        assertEquals(0, started(FastModeIndexActivity.class).getIntExtra("LoginCheckType", -1));
    }

    @Test
    public void smsCodeLoginSendsTheCodeAndOpensTheTabs() throws Exception {
        serve();
        LoginActivity login = openLogin(null);
        // The phone icon on the login screen opens MeLinkMobileActivity, which is built from its
        // Intent like the other screens.
        login.findViewById(R.id.ivLoginPhone).performClick();
        Activity sms = Robolectric.buildActivity(MeLinkMobileActivity.class, started(MeLinkMobileActivity.class)).setup().get();
        type(sms, R.id.leMobileNumber, "13812345678");
        sms.findViewById(R.id.cdtvCountDownMeLinkMobileActivity).performClick();
        // The countdown view sends the code request. Its path,
        // /login/login.sendPhoneLoginValidateCode.do, lies outside the /biz-oim/ prefix that sent
        // and body add, so it is matched by hand here.
        assertNotNull(waitFor(() -> server.requests.stream().filter(r -> r.path.equals("/login/login.sendPhoneLoginValidateCode.do")).findFirst().orElse(null)));
        type(sms, R.id.leMobileVerify, "246810");
        // later runs between the code request and the next tap, so the fast-click guard does not
        // swallow the next button.
        later();
        sms.findViewById(R.id.btNextMeLinkMobileActivity).performClick();
        assertNotNull(started(IndexTabActivity.class));
        // The login request must name the phone-code login type.
        assertTrue(body("user/loginV4.do").contains("\"loginType\":\"phoneCode\""));
    }

    @Test
    public void smsCodeLoginLoggedInElsewhereOpensTheOverrideScreenWithoutAnError() throws Exception {
        // loginV4.do answers with mode speeding and a new session and key. The override screen
        // must open, and once pending work has settled, no toast may have been shown.
        put("biz-oim/user/loginV4.do", "{\"code\":1001,\"msg\":\"\",\"bizResult\":{\"mode\":\"speeding\",\"sessionId\":\"S2\",\"secretKey\":\"K2\"}}");
        serve();
        openLogin(null).findViewById(R.id.ivLoginPhone).performClick();
        Activity sms = Robolectric.buildActivity(MeLinkMobileActivity.class, started(MeLinkMobileActivity.class)).setup().get();
        type(sms, R.id.leMobileNumber, "13812345678");
        type(sms, R.id.leMobileVerify, "246810");
        later();
        sms.findViewById(R.id.btNextMeLinkMobileActivity).performClick();
        assertNotNull(started(LoginOverrideActivity.class));
        StandIn.settle();
        assertEquals(null, toast());
    }

    @Test
    public void doubleVerificationChecksTheSmsCodeThenLogsIn() throws Exception {
        serve();
        LoginActivity login = typedLogin("123456");
        // intent2DoubleCheckPhone is called directly with the phone number, corp code, login name
        // and password. The check screen must show the number with its middle four digits starred,
        // so 13812345678 appears as 138****5678.
        login.intent2DoubleCheckPhone("13812345678", "hrbj", "zhangsan", "123456", false, "");
        Activity check = Robolectric.buildActivity(MeLinkMobileActivity.class, started(MeLinkMobileActivity.class)).setup().get();
        assertNotNull(find(check.getWindow().getDecorView(), "138****5678"));
        type(check, R.id.leMobileVerify, "246810");
        check.findViewById(R.id.btNextMeLinkMobileActivity).performClick();
        assertNotNull(started(IndexTabActivity.class));
        // The code typed in the check screen must have been sent to validatePhoneCode.do.
        assertTrue(body("user/validatePhoneCode.do").contains("246810"));
    }

    private CCResult bindThroughCC(int type, String field, String value) throws Exception {
        // Opens the bind screen through CC, with the type and the corp code in a Bundle. It fills
        // in the phone or the email field, taps the countdown to send a code, types the code and,
        // after the click guard, taps next. The call is asynchronous, so the main-thread callback
        // stores its CCResult in an AtomicReference, and waitFor returns the result once it is
        // set.
        Bundle bundle = new Bundle();
        bundle.putInt("data_name_me_link_mobile_or_sms_code_sign_in_type_or_change_email_address", type);
        bundle.putString("data_name_modify_pwd_corp_code", "hrbj");
        AtomicReference<CCResult> result = new AtomicReference<>();
        CC.obtainBuilder("biz_login").setActionName("login_intent_link_mobile").setContext(caller())
                .addParam("login_intent_me_link_mobile_or_sms_code_sign_in_data", bundle)
                .build().callAsyncCallbackOnMainThread((cc, r) -> result.set(r));
        Activity bind = Robolectric.buildActivity(MeLinkMobileActivity.class, started(MeLinkMobileActivity.class)).setup().get();
        // Any field name other than phone fills the email field.
        type(bind, field.equals("phone") ? R.id.leMobileNumber : R.id.leEmailAddress, value);
        bind.findViewById(R.id.cdtvCountDownMeLinkMobileActivity).performClick();
        type(bind, R.id.leMobileVerify, "246810");
        later();
        bind.findViewById(R.id.btNextMeLinkMobileActivity).performClick();
        return waitFor(result::get);
    }

    @Test
    public void bindPhoneReturnsTheNumberToTheCaller() throws Exception {
        serve();
        CCResult result = bindThroughCC(0, "phone", "13812345678");
        // The bound number comes back as the result's item without a key, and the code is sent
        // with checkAndSaveMobile.
        assertEquals("13812345678", result.getDataItemWithNoKey());
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/account/checkAndSaveMobile") && r.body.contains("246810")));
    }

    @Test
    public void bindEmailReturnsTheAddressToTheCaller() throws Exception {
        serve();
        // Type 2 with an address takes the email path, where the code is confirmed and the address
        // bound by two separate calls.
        CCResult result = bindThroughCC(2, "email", "zhangsan@example.com");
        assertEquals("zhangsan@example.com", result.getDataItemWithNoKey());
        assertTrue(sent("sc/toConfirmValidateCodeForApp") && sent("sc/boundEmailForApp"));
    }

    @Test
    public void changePasswordFollowsTheCorpRulesAndSendsTheNewOne() throws Exception {
        serve();
        Bundle bundle = new Bundle();
        // Modify type 1 with a corp code and login name. The screen loads the corp config first
        // and lists its password rules from that answer.
        bundle.putInt("data_name_modify_pwd_type", 1);
        bundle.putString("data_name_modify_pwd_corp_code", "hrbj");
        bundle.putString("data_name_modify_pwd_login_name", "zhangsan");
        CC.obtainBuilder("biz_login").setActionName("login_intent_modify_password").setContext(caller())
                .addParam("login_intent_pwd_data", bundle).build().call();
        Activity modify = Robolectric.buildActivity(ModifyPasswordActivity.class, started(ModifyPasswordActivity.class)).setup().get();
        assertNotNull(body("mobile/loadCorpConfig.do"));
        // the corp's rules are listed once its answer is in
        androidx.recyclerview.widget.RecyclerView rules = modify.findViewById(R.id.rvLoginModifyPwdFilter);
        assertNotNull(waitFor(() -> rules.getAdapter().getItemCount() > 0 ? true : null));
        ((android.widget.EditText) modify.findViewById(R.id.etLoginModifyPwdOld)).setText("123456");
        ((android.widget.EditText) modify.findViewById(R.id.etLoginModifyPwdNew)).setText("abc123");
        ((android.widget.EditText) modify.findViewById(R.id.etLoginModifyPwdRetype)).setText("abc123");
        // With the old password filled in and matching new and retyped passwords, the complete
        // button is enabled.
        assertTrue(modify.findViewById(R.id.btnLoginModifyPwdComplete).isEnabled());
        modify.findViewById(R.id.btnLoginModifyPwdComplete).performClick();
        assertNotNull(waitFor(() -> modify.isFinishing() ? true : null));
        assertEquals("成功", waitFor(LoginJobsTest::toast));
        // The request must carry the login name directly followed by the psw field.
        assertTrue(body("user/modifyUserPasswordWithCipher.do").contains("\"loginName\":\"zhangsan\",\"psw\""));
    }

    @Test
    public void withoutNetworkTheLastUserIsHandedToOfflineMode() throws Exception {
        serve();
        GlobalData.getInstance().setUserInfo(GsonUtils.fromJson(USER, UserInfoBean.class));
        // The privacy policy is marked agreed beforehand, so the privacy popup the login screen
        // otherwise shows does not stand in for the offline popup.
        TbcSPUtils.getSP().put("agreed_privacy_policy", true);
        LoginActivity login = typedLogin("123456");
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the login tap offers offline mode in a popup instead of calling
        // the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        login.findViewById(R.id.btnLogin).performClick();
        inPopup(login.getString(R.string.biz_login_offline_continue)).performClick();
        // Continuing hands over to DmIndexActivity with login_method set to login_method_offline,
        // and loginV4.do is never sent.
        assertEquals("login_method_offline", started(DmIndexActivity.class).getStringExtra("login_method"));
        assertFalse(sent("user/loginV4.do"));
    }

    @Test
    public void ssoLoginWithSignedDataOpensTheTabs() throws Exception {
        serve();
        // SSO data (corp code, login name, sign and timestamp) passed as the login bundle logs in
        // through sso.do with no typing. The session id saved afterwards is the one from that
        // answer.
        Bundle sso = new Bundle();
        sso.putString("data_name_login_corp_code", "hrbj");
        sso.putString("data_name_login_login_name", "zhangsan");
        sso.putString("data_name_login_sign", "SIGN1");
        sso.putLong("data_name_login_timestamp", 1700000000000L);
        openLogin(sso);
        assertNotNull(started(IndexTabActivity.class));
        assertTrue(body("user/sso.do").contains("SIGN1"));
        assertEquals("S-STANDIN-SSO", TbcSPUtils.getSP().getString("SESSIONID"));
    }

    @Test
    public void loggedInElsewhereOpensTheOverrideScreen() throws Exception {
        // Same speeding answer as in the SMS case. Here the after-login load must not start once
        // the override screen takes over.
        put("biz-oim/user/loginV4.do", "{\"code\":1001,\"msg\":\"\",\"bizResult\":{\"mode\":\"speeding\",\"sessionId\":\"S2\",\"secretKey\":\"K2\"}}");
        serve();
        LoginActivity login = typedLogin("123456");
        login.findViewById(R.id.btnLogin).performClick();
        assertNotNull(started(LoginOverrideActivity.class));
        assertFalse(sent("index/loadInfoAfterLogin.do"));
    }

    @Test
    public void postLoginFaceCheckShowsAndBackReturnsToLogin() throws Exception {
        serve();
        GlobalData.getInstance().setUserInfo(GsonUtils.fromJson(USER, UserInfoBean.class));
        // loginCheckType 2 in the app base info makes the check action show the face-check entry
        // instead of finishing at once.
        GlobalData.getInstance().saveAppBaseInfo(GsonUtils.fromJson("{\"loginCheckType\":2}", AppBaseInfoBean.class));
        CC.obtainBuilder("biz_login").setActionName("action_login_intent_check").setContext(caller()).build().call();
        LoginCheckActivity check = Robolectric.buildActivity(LoginCheckActivity.class, started(LoginCheckActivity.class)).setup().get();
        assertFalse(check.isFinishing());
        assertNotNull(find(check.getWindow().getDecorView(), check.getString(R.string.biz_login_check_face_go_entry)));
        // Back from the check screen reopens the login screen.
        check.onBackPressed();
        assertNotNull(started(LoginActivity.class));
    }

    @Test
    public void pcQrCodeLoginIsConfirmed() throws Exception {
        serve();
        // The QR key is passed as the param without a key, and the result screen receives it under
        // login_intent_qrcode_key. Confirming sends the key to confirmIsLogin.do, then the screen
        // finishes with the success toast.
        CC.obtainBuilder("biz_login").setActionName("action_login_intent_qrcode_result").setContext(caller())
                .setParamWithNoKey("QR-1").build().callAsyncCallbackOnMainThread((cc, r) -> { });
        Intent intent = started(LoginQRCodeResultActivity.class);
        assertEquals("QR-1", intent.getStringExtra("login_intent_qrcode_key"));
        Activity result = Robolectric.buildActivity(LoginQRCodeResultActivity.class, intent).setup().get();
        result.findViewById(R.id.btnLoginQrcodeResult).performClick();
        assertNotNull(waitFor(() -> result.isFinishing() ? true : null));
        assertEquals(result.getString(R.string.biz_login_scan_login_success), waitFor(LoginJobsTest::toast));
        assertTrue(body("qrCode/confirmIsLogin.do").contains("QR-1"));
    }

    @Test
    public void typingIpconfigOpensTheDebugEnvironmentScreen() throws Exception {
        serve();
        LoginActivity login = openLogin(null);
        // Typing this login name alone opens DebugEnvActivity; no tap is needed.
        type(login, R.id.leLoginName, "ipconfig");
        Activity env = Robolectric.buildActivity(DebugEnvActivity.class, started(DebugEnvActivity.class)).setup().get();
        assertNotNull(find(env.getWindow().getDecorView(), "历史账号"));
    }

    @Test
    public void privacyPopupShowsUntilTheUserHasAgreedAndLoggedIn() throws Exception {
        serve();
        LoginActivity login = openLogin(null);
        // The popup's buttons are sibling TextViews. The view holding the first text is found, and
        // among its parent's children the one whose text is the second string is tapped.
        android.view.ViewGroup box = (android.view.ViewGroup) inPopup("不同意").getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof android.widget.TextView && "同意".contentEquals(((android.widget.TextView) box.getChildAt(i)).getText())) box.getChildAt(i).performClick();
        }
        type(login, R.id.leLoginName, "zhangsan");
        type(login, R.id.leLoginPassword, "123456");
        login.findViewById(R.id.btnLogin).performClick();
        started(IndexTabActivity.class);
        // The agreed flag is read only after a successful login has opened the tabs.
        assertTrue(TbcSPUtils.getSP().getBoolean("agreed_privacy_policy", false));
    }

    @Test
    public void logoutTellsTheServerAndReopensTheLoginForm() throws Exception {
        serve();
        GlobalData.getInstance().setUserInfo(GsonUtils.fromJson(USER, UserInfoBean.class));
        TbcSPUtils.getSP().put("auto_login", true);
        TbcSPUtils.getSP().put("SESSIONID", "S-STANDIN-1");
        // Logout goes through another component, child_provide, with a saved user, auto_login and
        // a session id already set. It must reopen a NORMAL login, call logoutV2.do and clear the
        // session id.
        CC.obtainBuilder("child_provide").setActionName("child_intent_login_provide").setContext(caller()).build().call();
        Intent again = started(LoginActivity.class);
        assertEquals(LoginIntentBean.Type.NORMAL, ((LoginIntentBean) again.getParcelableExtra("login_intent_login_data")).getType());
        assertNotNull(body("user/logoutV2.do"));
        // The session id is cleared off the test thread, so the test waits for it to become empty.
        assertNotNull(waitFor(() -> TbcSPUtils.getSP().getString("SESSIONID").isEmpty() ? true : null));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, again).setup().get();
        // The reopened form is prefilled with the last user's login name.
        assertEquals("zhangsan", ((LoginEditText) login.findViewById(R.id.leLoginName)).getText());
    }
}
