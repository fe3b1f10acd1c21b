/*
 * Runs the biz_mine CC actions the way their callers invoke them, with the StandIn rule's local
 * server answering the requests. Most tests go through call(), which makes an asynchronous CC
 * call, gets its callback on the main thread and waits for the result. refreshUser() builds on
 * call() to reload the global user before tests that read user data. Assertions check the CC
 * result and which paths the server recorded. Screens an action opens are built by hand from the
 * intent queued on the host's shadow.
 */
package com.galmetra.biz.mine;

import static com.galmetra.test.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.blankj.utilcode.util.ImageUtils;
import com.galmetra.android.defaults.uc.ui.WelcomeActivity;
import com.galmetra.biz.login.mvp.model.bean.LoginIntentBean;
import com.galmetra.biz.mine.ui.MineCollectionsIndexActivity;
import com.galmetra.biz.mine.utils.SSOUtil;
import com.galmetra.biz.mine.ui.MineReleaseAndReplyActivity;
import com.galmetra.biz.mine.ui.popup.MineSignInPopup;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.UserInfoBean;
import com.galmetra.test.StandIn;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The biz_mine jobs, called as their callers do, against the host's stand-in data. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Rule
    public StandIn standIn = new StandIn();
    private FragmentActivity host;

    @Before
    public void open() {
        // A fresh activity for each test gives the CC calls a context and a fragment manager, and
        // its shadow queues the intents that actions start.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Parameters come as alternating name and value pairs, so params needs an even length with a
     * String at each even index; an odd count throws ArrayIndexOutOfBoundsException and a
     * non-String name throws ClassCastException. For example, call(host, "biz_mine", action,
     * "start_index", 0) adds the single param start_index=0.
     */
    public static CCResult call(Context context, String component, String action, Object... params) throws InterruptedException {
        CC.Builder b = CC.obtainBuilder(component).setActionName(action).setContext(context);
        for (int i = 0; i < params.length; i += 2) b.addParam((String) params[i], params[i + 1]);
        AtomicReference<CCResult> result = new AtomicReference<>();
        // The callback stores the result on the main thread, and the method returns once await
        // sees it set.
        b.build().callAsyncCallbackOnMainThread((cc, r) -> result.set(r));
        await(() -> result.get() != null);
        return result.get();
    }

    private boolean requested(String path) {
        return standIn.requested(path);
    }

    private void refreshUser() throws InterruptedException {
        // The wait below compares by reference, so it ends only when the refresh puts a new user
        // object into GlobalData.
        UserInfoBean before = GlobalData.getInstance().getUserInfo();
        assertTrue(call(host, "biz_mine", "mine_update_user_info").isSuccess());
        // the call answers at once; the user comes with user/get.do's answer, however late
        await(() -> GlobalData.getInstance().getUserInfo() != before);
        // Another 200 ms of main-looper time lets work posted after the user arrives finish before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** M7: the refresh reloads user/get.do into the global user. */
    @Test
    public void refreshUserInfoLoadsTheUser() throws Exception {
        refreshUser();
        assertTrue(requested("/biz-oim/user/get.do"));
        assertEquals("张三", GlobalData.getInstance().getUserInfo().getUserName());
    }

    /** M7: a refresh that the server answers with an error leaves the app running (no crash closes the screens). */
    @Test
    public void failedRefreshIsIgnored() throws Exception {
        // The temporary directory copies the server's path layout, so its get.do.json holds the
        // answer for user/get.do: code 500 with a null bizResult.
        File answers = java.nio.file.Files.createTempDirectory("mine").toFile();
        new File(answers, "biz-oim/user").mkdirs();
        java.nio.file.Files.writeString(new File(answers, "biz-oim/user/get.do.json").toPath(), "{\"code\":500,\"msg\":\"服务器错误\",\"bizResult\":null}");
        standIn.server.setOverlay(answers);
        // The action only starts the request, so it succeeds even though the answer will be an
        // error.
        assertTrue(call(host, "biz_mine", "mine_update_user_info").isSuccess());
        await(() -> requested("/biz-oim/user/get.do"));
        // Settling lets the error answer be handled before the test checks that the host was not
        // finished.
        StandIn.settle();
        assertFalse(host.isFinishing());
    }

    /** M2: the index's automatic sign-in saves the sign and hands back its popup. */
    @Test
    public void autoSignInReturnsThePopup() throws Exception {
        // The popup comes back as the result's keyless data item, and the same call has already
        // sent saveSign.do.
        CCResult result = call(host, "biz_mine", "mine_auto_sign_in");
        assertTrue(result.isSuccess());
        assertTrue(result.getDataItemWithNoKey() instanceof MineSignInPopup);
        assertTrue(requested("/biz-oim/is/saveSign.do"));
    }

    /** M3: with more than one group, the tab shows the user's group and its switch popup. */
    @Test
    public void groupNameShowsTheUsersGroup() throws Exception {
        refreshUser();
        // The fragment is created after the refresh so it starts with the loaded user; an empty
        // module list is enough, since only the group name is read.
        Fragment fragment = CC.obtainBuilder("biz_mine").setActionName("mine_new_instance_mine_index_fragment")
                .addParam("moduleList", "[]").addParam("templateName", "我的").build().call().getDataItemWithNoKey();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView group = fragment.requireView().findViewById(R.id.tvMineIndexGroupName);
        // The group name appears only after groupSsoList.do answers, so the test waits for the
        // view to be visible and hold text.
        await(() -> group.getVisibility() == View.VISIBLE && group.getText().length() > 0);
        assertEquals("示例企业", group.getText().toString());
        assertTrue(requested("/biz-oim/user/groupSsoList.do"));
    }

    /** M3: the other group's SSO switch opens the app's cloudstudy:// link; the launcher takes it to the login's SSO sign-in. */
    @Test
    public void otherGroupSignsInBySso() throws Exception {
        // as SsoLoginAction does for the picked group
        CC.obtainBuilder("biz_mine_provide").setActionName("mine_sso_login_provide").setContext(host)
                .setParamWithNoKey(SSOUtil.getSSOUri("k2", "hrbj2", "zhangsan")).build().call();
        // The provide action starts the link on the host, so it is the host's next started intent;
        // resolveActivity shows which activity the manifest gives the cloudstudy scheme.
        Intent link = shadowOf(host).getNextStartedActivity();
        assertEquals("cloudstudy", link.getScheme());
        ResolveInfo target = host.getPackageManager().resolveActivity(link, 0);
        assertEquals(WelcomeActivity.class.getName(), target.activityInfo.name);
        // Only create() is needed for WelcomeActivity to forward the link, and the login intent it
        // starts carries the LoginIntentBean checked below.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, link).create().get();
        LoginIntentBean bean = shadowOf(welcome).getNextStartedActivity().getParcelableExtra("login_intent_login_data");
        assertEquals(LoginIntentBean.Type.AUTO_SSO, bean.getType());
        assertEquals("hrbj2", bean.getCorpCode());
    }

    /** M6: the face camera's picture (supplied here: the camera is a device) is uploaded, saved as the face, the user reloaded. */
    @Test
    public void facePictureIsUploadedAndSaved() throws Exception {
        File picture = new File(host.getCacheDir(), "face-pic.jpg");
        // A 64 by 48 bitmap saved as JPEG in the cache directory gives the upload a real file to
        // read.
        ImageUtils.save(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), picture, Bitmap.CompressFormat.JPEG);
        CCResult result = call(host, "biz_mine", "mine_face_info_upload", "faceSupplier", "face++", "imgPath", picture.getPath());
        assertTrue(result.getErrorMessage(), result.isSuccess());
        // The save is picked out of all recorded requests by path and by a body containing f-1;
        // the get.do check after it shows the user was reloaded.
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/face/saveFaceDetect.do")
                && r.body.contains("f-1")));
        assertTrue(requested("/biz-oim/user/get.do"));
    }

    /** M4: my collections open on the course tab with the collected course. */
    @Test
    public void collectionsShowCollectedCourses() throws Exception {
        // The action only starts the activity, so its intent is taken from the host's shadow and
        // the activity is built from it, extras included.
        assertTrue(call(host, "biz_mine", "action_mine_intent_mine_collections_activity", "start_index", 0).isSuccess());
        Intent intent = shadowOf(host).getNextStartedActivity();
        MineCollectionsIndexActivity activity = Robolectric.buildActivity(MineCollectionsIndexActivity.class, intent).setup().get();
        // The list fills from the server's answer after setup, so the test waits until the
        // collected title appears anywhere in the content text.
        await(() -> text(activity.findViewById(android.R.id.content)).contains("安全生产入门"));
        assertTrue(text(activity.findViewById(android.R.id.content)).contains("安全生产入门"));
    }

    /** M5: posts and replies open the "my posts" page. */
    @Test
    public void releaseAndReplyOpensMyPosts() throws Exception {
        assertTrue(call(host, "biz_mine", "action_mine_intent_mine_release_and_reply_activity").isSuccess());
        Intent intent = shadowOf(host).getNextStartedActivity();
        MineReleaseAndReplyActivity activity = Robolectric.buildActivity(MineReleaseAndReplyActivity.class, intent).setup().get();
        // The my-posts row starts a web screen; only a non-empty URL under web_intent_data_url
        // inside the web_intent_data bundle is checked.
        activity.findViewById(R.id.llMineReleaseAndReplyMyRelease).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertTrue(web.getBundleExtra("web_intent_data").getString("web_intent_data_url").length() > 0);
    }

    /** M8: the coin count of the refreshed user, and the available credits. */
    @Test
    public void coinAndCreditCounts() throws Exception {
        refreshUser();
        // Coins come back as an Integer, 80 for the refreshed user; credits come back as some
        // Number, compared as a float within 0.01 of 30.
        CCResult coins = call(host, "biz_mine", "mine_user_tbc_coin_count");
        assertEquals(80, (int) (Integer) coins.getDataItemWithNoKey());
        CCResult credits = call(host, "biz_mine", "mine_user_credits_count");
        assertTrue(credits.isSuccess());
        assertEquals(30.0f, ((Number) credits.getDataItemWithNoKey()).floatValue(), 0.01);
    }

    /**
     * Collects the text of every TextView under v depth first, each followed by a bar, so callers
     * can search the whole tree with contains. A TextView holding "a" followed by a sibling
     * holding "b" gives "a|b|". Each RecyclerView found is first laid out at 1080 by 1920, so its
     * rows exist before its children are read.
     */
    static String text(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(text(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }
}
