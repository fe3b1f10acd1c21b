/*
 * Walks the whole account-and-password login through the UI. CC opens the login screen from a
 * plain Activity, and the started Intent builds a real LoginActivity. The two LoginEditText fields
 * are filled and the login button is pressed. The test then polls until a screen other than
 * LoginActivity is started, expects that screen to be IndexTabActivity, and checks that the local
 * BackendServer received a loginV4.do request.
 */
package com.galmetra.biz.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.galmetra.biz.login.R;
import com.galmetra.biz.login.widget.LoginEditText;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.stubs.server.BackendServer;
import com.galmetra.test.StandIn;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log in with account and password against the stand-in: the main tabs open. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginWithAccountAndPasswordOpensIndexTabs() throws Exception {
        BackendServer server = new BackendServer(new File("stubs/server/data"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("biz_login").setActionName("action_login_intent_login").setContext(caller).build().call();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The Intent that CC made the caller start is replayed into Robolectric, so the login
        // screen gets exactly the extras the component set.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((LoginEditText) login.findViewById(R.id.leLoginName)).setText("zhangsan");
        ((LoginEditText) login.findViewById(R.id.leLoginPassword)).setText("123456");
        login.findViewById(R.id.btnLogin).performClick();

        // as long as a slow machine needs (the first login of a JVM takes seconds there)
        Intent next = StandIn.waitFor(() -> {
            Intent started = shadowOf(login).getNextStartedActivity();
            // Starts of LoginActivity itself are skipped and return null, which keeps waitFor
            // polling, so only the first other screen ends the wait.
            return started == null || started.getComponent().getClassName().endsWith("LoginActivity") ? null : started;
        });
        StandIn.settle();
        server.stop();
        assertNotNull(next);
        assertEquals("com.galmetra.biz.index.ui.IndexTabActivity", next.getComponent().getClassName());
        assertTrue(server.requests.stream().anyMatch(r -> r.path.endsWith("user/loginV4.do")));
    }
}
