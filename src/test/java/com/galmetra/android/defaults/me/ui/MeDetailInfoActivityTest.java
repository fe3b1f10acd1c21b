package com.galmetra.android.defaults.me.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Personal info shows the signed-in user; a missing mobile shows as not bound. */
@RunWith(RobolectricTestRunner.class)
public class MeDetailInfoActivityTest {

    @Test
    public void showsTheSignedInUser() {
        UserInfo user = new UserInfo();
        user.setUserName("张三");
        user.setEmail("zhangsan@example.com");
        MainApplication.setUserInfo(user);

        MeDetailInfoActivity activity = Robolectric.buildActivity(MeDetailInfoActivity.class).setup().get();
        assertEquals("张三", text(activity, R.id.me_detail_name_tv));
        assertEquals("zhangsan@example.com", text(activity, R.id.me_detail_email_tv));
        assertEquals(activity.getString(R.string.wechat_bind_account_not_bind), text(activity, R.id.me_detail_phone_tv));
    }

    private static String text(MeDetailInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
