/*
 * Follows the forgotten-password flow from the account check to the choice of reset ways, under
 * Robolectric. The check screen is started with a company code and a login name, a verification
 * code is typed, and next is pressed. The test then builds the choose-way screen from the intent
 * that was started and waits for the phone option to appear. Finally it confirms that the check
 * request reached the backend carrying the login name.
 */
package com.galmetra.android.defaults.uc.ui;

import static com.galmetra.test.StandIn.await;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galmetra.android.defaults.R;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgotten password: the account check goes through the company's host to the choice of ways. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwCheckAccountActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void checkedAccountLeadsToChooseWayWithPhoneAllowed() throws Exception {
        // as child_provide/child_intent_reset_pw_check_account_provide starts it from the login
        Intent intent = new Intent().putExtra("CORPCODE", "demo").putExtra("LOGIN_NAME", "zhangsan");
        ResetPwCheckAccountActivity check = Robolectric.buildActivity(ResetPwCheckAccountActivity.class, intent)
                .setup().get();
        ((EditText) check.findViewById(R.id.reset_pw_verification_edittext)).setText("abcd");
        check.findViewById(R.id.reset_pw_check_account_next_step_btn).performClick();
        // getNextStartedActivity removes what it returns, so waitFor keeps polling until the
        // check's reply has started the next screen.
        Intent next = waitFor(() -> shadowOf(check).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(ResetPwChooseWayActivity.class.getName(), next.getComponent().getClassName());
        // The login name must be carried forward under the same extra key the check screen
        // received it by.
        assertEquals("zhangsan", next.getStringExtra("LOGIN_NAME"));

        ResetPwChooseWayActivity choose = Robolectric.buildActivity(ResetPwChooseWayActivity.class, next).setup().get();
        View byPhone = choose.findViewById(R.id.reset_pw_choose_way_phone_btn);
        // The phone option becomes visible only after the choose-way screen has loaded the allowed
        // ways from the backend.
        await(() -> byPhone.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, byPhone.getVisibility());
        // The check request is matched on its exact path and on the login name appearing in its
        // body.
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/mobile/checkCorpAndNameAndValidateCode.do")
                && r.body.contains("zhangsan")));
    }
}
