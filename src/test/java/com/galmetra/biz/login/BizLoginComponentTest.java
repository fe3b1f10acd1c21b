/*
 * Drives the biz_login component through CC in one Robolectric test. A call with an action name
 * the component does not know must come back as a failed CCResult carrying a fixed error message.
 * The login action, given an Activity as its context, must succeed and make that Activity start
 * LoginActivity, with a LoginIntentBean of type NORMAL under the login_intent_login_data extra.
 */
package com.galmetra.biz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.galmetra.biz.login.mvp.model.bean.LoginIntentBean;
import com.galmetra.biz.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login component answers through CC: an unknown action fails, the login action opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class BizLoginComponentTest {

    @Test
    public void unsupportedActionFailsAndLoginActionOpensLoginScreen() {
        CCResult error = CC.obtainBuilder("biz_login").setActionName("action_not_there").build().call();
        assertFalse(error.isSuccess());
        assertEquals("不支持的action", error.getErrorMessage());

        // The login action needs a real, set-up Activity as its context, because the test reads
        // the started Intent back from that Activity's shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CCResult result = CC.obtainBuilder("biz_login").setActionName("action_login_intent_login")
                .setContext(caller).build().call();
        assertTrue(result.isSuccess());
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginIntentBean bean = started.getParcelableExtra("login_intent_login_data");
        assertEquals(LoginIntentBean.Type.NORMAL, bean.getType());
    }
}
