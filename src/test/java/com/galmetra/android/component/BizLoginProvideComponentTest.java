/*
 * Robolectric tests that call the biz_login_provider component through CC by action name. They
 * check each result's success and the activities or services it starts, which are read from the
 * shadow of the context passed in.
 */
package com.galmetra.android.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.galmetra.android.defaults.dm.ui.DmIndexActivity;
import com.galmetra.android.defaults.index.ui.LoginOverrideActivity;
import com.galmetra.biz.index.ui.IndexTabActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The actions the login module calls on biz_login_provider: the app name, the offline hand-off, logged in elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class BizLoginProvideComponentTest {

    @Test
    public void answersTheLoginModulesCalls() {
        // A plain Activity serves as the context, and the starts it records are read from its
        // shadow.
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        CCResult name = CC.obtainBuilder("biz_login_provider").setActionName("login_get_app_name").build().call();
        assertTrue(name.isSuccess());
        // The app name must equal the app_name string resource, returned as the result's item
        // without a key.
        assertEquals(login.getString(com.umeng.R.string.app_name), name.getDataItemWithNoKey());

        assertTrue(CC.obtainBuilder("biz_login_provider").setActionName("login_intent_offline")
                .setContext(login).build().call().isSuccess());
        Intent offline = shadowOf(login).getNextStartedActivity();
        assertEquals(DmIndexActivity.class.getName(), offline.getComponent().getClassName());
        // The offline start carries login_method set to "login_method_offline".
        assertEquals("login_method_offline", offline.getStringExtra("login_method"));

        // The call's result is not checked here; only the page it starts is.
        CC.obtainBuilder("biz_login_provider").setActionName("login_intent_override").setContext(login).build().call();
        assertEquals(LoginOverrideActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // An action the component does not know must come back as a failure.
        assertFalse(CC.obtainBuilder("biz_login_provider").setActionName("login_unknown").build().call().isSuccess());
    }

    /** A tap on the start-up advert opens the tabs and, on top, the advert's page marked as opened from the advert. */
    @Test
    public void advertTapOpensTheTabsThenItsPage() {
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(CC.obtainBuilder("biz_login_provider").setActionName("login_intent_ad_content").setContext(login)
                .addParam("data_name_login_ad_content_url", "https://127.0.0.1/ad.html")
                .addParam("data_name_login_ad_content_title", "新课上线").build().call().isSuccess());
        List<Intent> started = new ArrayList<>();
        // Collects every start. Inserting each one at index 0 reverses the order they are handed
        // back in, leaving the tabs at index 0 and the advert page at index 1.
        for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) started.add(0, i);
        assertEquals(IndexTabActivity.class.getName(), started.get(0).getComponent().getClassName());
        // The advert page's URL sits in the web_intent_data bundle under web_intent_data_url.
        String page = started.get(1).getBundleExtra("web_intent_data").getString("web_intent_data_url");
        // The URL must be the given one with a query added that contains from=AD; the message
        // argument prints the URL when the check fails.
        assertTrue(page, page.startsWith("https://127.0.0.1/ad.html?") && page.contains("from=AD"));
    }

    /** After the login the app's services start: the chat connection's RyService (and the session keep-alive). */
    @Test
    public void initAfterLoginStartsTheChatService() {
        Activity index = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(CC.obtainBuilder("biz_login_provider").setActionName("login_intent_init_after_login")
                .setContext(index).build().call().isSuccess());
        // Only the next started service is checked, and it must be RyService.
        Intent service = shadowOf(index).getNextStartedService();
        assertEquals("com.galmetra.android.defaults.ry.service.RyService", service.getComponent().getClassName());
    }
}
