/*
 * Checks that the personal info screen shows fields of the user held in MainApplication and that
 * an edited remark comes back through an activity result and is uploaded on leaving. The edit
 * round trip is done by hand: the intent started for a result builds the edit screen, and its
 * result is handed back with receiveResult.
 */
package com.galmetra.android.defaults.me.ui;

import static com.galmetra.test.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Personal info shows the signed-in user; a missing mobile shows as not bound. */
@RunWith(RobolectricTestRunner.class)
public class MeDetailInfoActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void showsTheSignedInUser() {
        // No mobile is set, so the phone row must show the not-bound string.
        UserInfo user = new UserInfo();
        user.setUserName("张三");
        user.setEmail("zhangsan@example.com");
        MainApplication.setUserInfo(user);

        MeDetailInfoActivity activity = Robolectric.buildActivity(MeDetailInfoActivity.class).setup().get();
        assertEquals("张三", text(activity, R.id.me_detail_name_tv));
        assertEquals("zhangsan@example.com", text(activity, R.id.me_detail_email_tv));
        assertEquals(activity.getString(R.string.wechat_bind_account_not_bind), text(activity, R.id.me_detail_phone_tv));
    }

    /** An edited field (the remark) comes back from the edit screen, shows, and the screen's return uploads the user. */
    @Test
    public void editedRemarkIsUploadedOnReturn() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u1001");
        MainApplication.setUserInfo(user);
        MeDetailInfoActivity info = Robolectric.buildActivity(MeDetailInfoActivity.class).setup().get();
        info.findViewById(R.id.me_detail_remark_layout).performClick();
        // The intent is kept so it can both build the editor and match its result back to this
        // request.
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        MeEditActicity editor = Robolectric.buildActivity(MeEditActicity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.me_edit_et)).setText("负责华东区培训");
        editor.findViewById(R.id.me_edit_save_btn).performClick();
        // Hands the editor's result code and intent to the info screen, as returning from the edit
        // screen would.
        shadowOf(info).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("负责华东区培训", text(info, R.id.me_detail_remark_tv));

        // Leaving through the return button sends the update, and the body must carry the edited
        // remark as JSON.
        info.findViewById(R.id.return_btn).performClick();
        await(() -> standIn.requested("/biz-oim/user/updateUserDetail.do"));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/user/updateUserDetail.do")
                && r.body.contains("\"remark\":\"负责华东区培训\"")));
    }

    /**
     * Casts to TextView, so an id of another view type throws.
     */
    private static String text(MeDetailInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
