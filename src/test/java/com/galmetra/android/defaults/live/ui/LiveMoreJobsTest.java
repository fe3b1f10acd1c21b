/*
 * Covers ways into the live screens other than the list: the entrance's category button, sharing a
 * detail to the colleague circle, opening a detail from an id alone, and a host starting a
 * broadcast. Each test signs in the same user, builds screens from the intents they would be
 * started with, and waits on texts and requests answered through the StandIn rule. detailIntent,
 * waitFor and texts are package-visible statics.
 */
package com.galmetra.android.defaults.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.dis.domain.ColleagueShare;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.uilibs.Param;
import com.galmetra.android.defaults.live.uilibs.broadcast.BroadcastActivity;
import com.galmetra.android.defaults.live.util.CircleToLiveUtil;
import com.galmetra.biz.newlive.CategoryListActivity;
import com.galmetra.biz.newlive.LiveEntranceActivity;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.test.StandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Categories, share, open by id and host start, each as the program reaches it. */
@RunWith(RobolectricTestRunner.class)
public class LiveMoreJobsTest {

    /**
     * No resource folder is given here, so the rule's default responses are used.
     */
    @Rule public StandIn standIn = new StandIn();

    @Before
    public void setUp() {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setUserName("张三");
        user.setCorpCode("corp");
        MainApplication.setUserInfo(user);
    }

    @Test
    public void classifyButtonOpensTheCategories() throws Exception {
        Activity entrance = Robolectric.buildActivity(LiveEntranceActivity.class).setup().get();
        // Waiting for a live title means the entrance's first load is done before the classify
        // button is tapped.
        waitFor(() -> texts(entrance).contains("安全生产月专题直播"));
        entrance.findViewById(com.galmetra.biz.newlive.R.id.ivClassify).performClick();
        // The entrance started the category screen itself, so its own shadow holds the intent.
        Intent next = shadowOf(entrance).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), next.getComponent().getClassName());
        // Building from that intent passes on whatever extras the entrance set.
        Activity categories = Robolectric.buildActivity(CategoryListActivity.class, next).setup().get();
        waitFor(() -> texts(categories).contains("专题直播"));
        assertTrue(standIn.requested("/biz-oim/live/getCategoryList.do"));
    }

    @Test
    public void shareSendsTheLiveUrlToTheCircle() throws Exception {
        // The setting with enabledColleague true is saved before the detail is built, so it is in
        // place when the screen or its share dialog reads it.
        GlobalData.getInstance().saveCloudSetting("{\"enabledColleague\":true}");
        Activity detail = Robolectric.buildActivity(LiveDetailActivity.class, detailIntent("a1")).setup().get();
        // The watching count comes only from the detail response, so sharing starts after the
        // detail has loaded.
        waitFor(() -> texts(detail).contains("12人正在观看"));
        detail.findViewById(R.id.live_detail_share_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.els_share_dialog_ts_circle).performClick();
        // Only a1 was passed in, while the url carries activityId=l1, so that id comes from what
        // the screen loaded, not from the intent.
        ColleagueShare shared = (ColleagueShare) shadowOf(detail).getNextStartedActivity().getSerializableExtra("shareKmDetail");
        assertEquals("a1", shared.getResourceId());
        assertTrue(shared.getShareUrl(), shared.getShareUrl().contains("/live/myLive/user/userAccess?checked=true&live=NEW_LIVE&status=student&activityId=l1"));
    }

    @Test
    public void openByIdChecksTheRightAndOpensTheDetail() throws Exception {
        // A plain AppCompatActivity is the caller, since enterLiveDetailActivity needs only an
        // activity to start from.
        AppCompatActivity caller = Robolectric.setupActivity(AppCompatActivity.class);
        CircleToLiveUtil.enterLiveDetailActivity("a1", caller);
        List<Intent> started = new ArrayList<>();
        // Each polled intent is kept, and the wait ends at the first started screen, which must be
        // the detail.
        waitFor(() -> {
            Intent i = shadowOf(caller).getNextStartedActivity();
            if (i != null) started.add(i);
            return !started.isEmpty();
        });
        assertEquals(LiveDetailActivity.class.getName(), started.get(0).getComponent().getClassName());
        // Only the id was given, so the name on the started intent shows the live was fetched
        // before the detail opened.
        assertEquals("产品发布会直播", ((PelvaDorActivityInfo) started.get(0).getParcelableExtra("PelvaDorActivityInfo")).getActivityName());
        assertTrue(standIn.requested("/biz-oim/live/newJudgeViewAuth.do"));
    }

    @Test
    public void hostWithATokenStartsTheBroadcast() throws Exception {
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, detailIntent("a1")).setup().get();
        waitFor(() -> texts(detail).contains("12人正在观看"));
        // the view callback the presenter calls with the token of live/getAccessTokenStr.do
        detail.startLive("token1");
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(BroadcastActivity.class.getName(), next.getComponent().getClassName());
        // The token reaches the broadcast screen as the broToken of the Param in the param extra.
        assertEquals("token1", ((Param) next.getSerializableExtra("param")).broToken);
        // Building the broadcast screen from that intent runs its setup, which is what sends
        // startActivity.do.
        Robolectric.buildActivity(BroadcastActivity.class, next).setup();
        waitFor(() -> standIn.requested("/biz-oim/live/startActivity.do"));
    }

    /**
     * Builds the intent a list row would send: id, LIVING status, and the row's name, anchor and
     * start time, without LiveJobsTest's enableGain extra.
     */
    static Intent detailIntent(String id) {
        PelvaDorActivityInfo info = new PelvaDorActivityInfo();
        info.setActivityId(id);
        info.setStatus("LIVING");
        // the list row hands these on
        info.setActivityName("产品发布会直播");
        info.setAnchorName("王老师");
        info.setStartTime(1767225600000L);
        return new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("PelvaDorActivityInfo", info);
    }

    /**
     * Same as LiveJobsTest: polls through StandIn.await, then asserts, so a timeout fails here.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        StandIn.await(done);
        assertTrue(done.getAsBoolean());
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Depth first over the tree, keeping duplicates and the text of every TextView subclass.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
