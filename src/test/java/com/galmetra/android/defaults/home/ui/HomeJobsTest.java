/*
 * Exercises the home area's jobs under Robolectric by starting each one the way the app does:
 * attaching HomeFragment to a plain FragmentActivity, calling a CC component action, or building
 * an activity from the intent a previous step started. Each test then checks the next started
 * intent, or text that appears once the StandIn rule's server has answered. setUp stores a current
 * user, switches fast mode off and creates the caller activity that hosts fragments and serves as
 * the context of CC calls. next() takes one intent off an activity's started queue, so repeated
 * calls see successive launches. Several tests set static state, such as the cloud setting, the
 * saved app list or the ranking flag, before building a screen.
 */
package com.galmetra.android.defaults.home.ui;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.blankj.utilcode.util.GsonUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.ui.ElsClassifyActivity;
import com.galmetra.android.defaults.exam.ui.ExamDetailActivity;
import com.galmetra.android.defaults.live.ui.LiveMainActivity;
import com.galmetra.android.defaults.index.ui.FastModeIndexActivity;
import com.galmetra.android.defaults.qrc.ui.QRCodeMainActivity;
import com.galmetra.android.defaults.search.ui.SearchMainActivity;
import com.galmetra.android.defaults.tam.ui.TamActivitySignActivity;
import com.galmetra.android.defaults.tdlist.ui.TaskMainActivity;
import com.galmetra.biz.web.ui.TbcWebActivity;
import com.galmetra.discover.ui.AppSquareActivity;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.MobileCategoryAppBean;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home area's jobs, started as the program starts them, against the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Rule public StandIn standIn = new StandIn();
    /**
     * Hosts HomeFragment and is the context of every CC call, so launches made through it are read
     * from its queue.
     */
    private Activity caller;

    @Before
    public void setUp() {
        // Every test starts with the same user stored under this key, written before any screen is
        // built.
        TbcSPUtils.getSP().put("CURRENTUSER", "{\"userId\":\"u1001\",\"corpCode\":\"hrbj\"}");
        FunctionReleaseUtils.INSTANCE.setFastMode(false); // kept in a static: the fast-mode test's screen is never closed
        // Built after the preferences are written, so anything it reads on creation already sees
        // them.
        caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private Intent next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so it gives null once nothing more
        // was started; the tests that assert null rely on this.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void homeDashboardShowsItsBannersHeadlinesAndTodayTasks() throws Exception {
        // Saved before the fragment is added so its pager is built from these two banners, one
        // LINK and one COURSE.
        GlobalData.getInstance().saveCloudSetting("{\"popularizeList\":[{\"popularizeId\":\"p1\",\"sourceType\":\"LINK\","
                + "\"linkUrl\":\"https://127.0.0.1/a.html\"},{\"popularizeId\":\"p2\",\"sourceType\":\"COURSE\",\"resourceId\":\"c1\"}]}");
        ((FragmentActivity) caller).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        View root = caller.getWindow().getDecorView();
        // Both texts come from server responses, so waitFor keeps looking until they are shown.
        assertNotNull(waitFor(() -> find(root, "安全生产考试")));
        assertNotNull(waitFor(() -> find(root, "新版学习平台上线")));
        // sent beside the two above, so it may come in after them on a busy machine
        StandIn.await(() -> standIn.requested("/biz-oim/index/listMobileAppByConditionNew.do"));
        // Fails the test if await returned without the app list request ever being recorded.
        assertTrue(standIn.requested("/biz-oim/index/listMobileAppByConditionNew.do"));
        // two banners, wrapped with a copy at each end so the pager can loop
        assertEquals(4, ((ViewPager) caller.findViewById(R.id.home_extension_bar_pager)).getAdapter().getCount());
    }

    @Test
    public void homeOpensWhenTheCloudSettingHasNoBannerList() {
        // An empty object with no popularizeList key: the pager still gets an adapter, and its
        // count of 0 shows that no end copies are added when there are no banners.
        GlobalData.getInstance().saveCloudSetting("{}");
        ((FragmentActivity) caller).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        assertEquals(0, ((ViewPager) caller.findViewById(R.id.home_extension_bar_pager)).getAdapter().getCount());
    }

    /** The rank cards: a rank without a name comes first; the next card still opens its own rank page under its name. */
    @Test
    public void aRankCardOpensItsOwnRankAfterOneWithoutAName() throws Exception {
        // A static flag, so it is switched on before the fragment builds its rank cards and
        // switched off at the end.
        MainApplication.setIsShowRanking(true);
        GlobalData.getInstance().saveCloudSetting("{\"popularizeList\":[]}");
        // Points the server at the blank-rank resource folder for the rank data this case needs.
        standIn.server.setOverlay(new File("src/test/resources/home/blank-rank"));
        ((FragmentActivity) caller).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        // Waiting for a name from that data confirms the cards were filled before the click.
        assertNotNull(waitFor(() -> find(caller.getWindow().getDecorView(), "李四")));
        caller.findViewById(R.id.home_super_scholar_list_layout).performClick();
        Intent web = next(caller);
        assertEquals("学霸榜", web.getBundleExtra("web_intent_data").getString("web_intent_data_title"));
        // rankId=r1 in the URL shows the card opened its own rank and not the nameless one before
        // it.
        assertTrue(web.getBundleExtra("web_intent_data").getString("web_intent_data_url").contains("rankId=r1"));
        MainApplication.setIsShowRanking(false);
    }

    @Test
    public void bannersOpenByTheirSourceType() {
        // The JSON string is passed as the keyless parameter; sourceType LINK routes to the web
        // screen.
        CC.obtainBuilder("biz_home_provide").setActionName("home_open_other_app_module_banner_provide").setContext(caller)
                .setParamWithNoKey("{\"sourceType\":\"LINK\",\"linkUrl\":\"https://127.0.0.1/banner.html\",\"linkTitle\":\"推广\",\"popularizeId\":\"p1\"}")
                .build().call();
        Intent web = next(caller);
        assertEquals(TbcWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getBundleExtra("web_intent_data").getString("web_intent_data_url");
        // The URL keeps the banner link and gains a channel=BANNER parameter, so the check is on
        // its start and on that parameter.
        assertTrue(url, url.startsWith("https://127.0.0.1/banner.html") && url.contains("channel=BANNER"));

        // An EXAM banner opens the exam detail screen, with resourceId passed on as examId.
        CC.obtainBuilder("biz_home_provide").setActionName("home_open_other_app_module_banner_provide").setContext(caller)
                .setParamWithNoKey("{\"sourceType\":\"EXAM\",\"resourceId\":\"e1\",\"linkTitle\":\"考试\"}").build().call();
        Intent exam = next(caller);
        assertEquals(ExamDetailActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("e1", exam.getStringExtra("examId"));
    }

    @Test
    public void appSquareShowsTheSavedAppsAndOpensOneByItsCode() throws Exception {
        // The TypeToken carries the list's element type, which Gson cannot get from a plain class
        // literal.
        List<MobileCategoryAppBean> categories = GsonUtils.fromJson("[{\"categoryName\":\"学习\",\"csmMobileApps\":"
                + "[{\"appCode\":\"els_course_classification\",\"appName\":\"课程分类\",\"appType\":\"DEFAULT\"}]}]",
                new TypeToken<List<MobileCategoryAppBean>>() {}.getType());
        // With a saved list the square can show this app directly.
        GlobalData.getInstance().saveAllCategoryMobileAppList(categories);
        CC.obtainBuilder("biz_discover").setActionName("discover_action_home_open_other_app_module_all").setContext(caller).build().call();
        // Built from the intent the CC call started, so the square gets the same extras as a real
        // launch.
        Activity square = Robolectric.buildActivity(AppSquareActivity.class, next(caller)).setup().get();
        View name = waitFor(() -> find(square.getWindow().getDecorView(), "课程分类"));
        assertNotNull(name);
        while (!(name.getParent() instanceof RecyclerView)) name = (View) name.getParent();
        // The loop above stops at the RecyclerView's direct child, the item view, and that view
        // takes the click.
        name.performClick();
        assertEquals(ElsClassifyActivity.class.getName(), next(square).getComponent().getClassName());
    }

    @Test
    public void appSquareShowsTheAppsItFetches() throws Exception {
        // Clearing the saved list makes the square fetch the apps from the server.
        GlobalData.getInstance().saveAllCategoryMobileAppList(null); // nothing saved yet: the square fetches the list
        CC.obtainBuilder("biz_discover").setActionName("discover_action_home_open_other_app_module_all").setContext(caller).build().call();
        Activity square = Robolectric.buildActivity(AppSquareActivity.class, next(caller)).setup().get();
        assertNotNull(waitFor(() -> find(square.getWindow().getDecorView(), "课程分类")));
    }

    @Test
    public void appSquareCategoryTitleTapOpensNothing() throws Exception {
        // Two categories with no apps; the title found below comes from the fetched list.
        GlobalData.getInstance().saveAllCategoryMobileAppList(GsonUtils.fromJson("[{\"categoryName\":\"学习\",\"csmMobileApps\":[]},"
                + "{\"categoryName\":\"办公\",\"csmMobileApps\":[]}]", new TypeToken<List<MobileCategoryAppBean>>() {}.getType()));
        CC.obtainBuilder("biz_discover").setActionName("discover_action_home_open_other_app_module_all").setContext(caller).build().call();
        Activity square = Robolectric.buildActivity(AppSquareActivity.class, next(caller)).setup().get();
        // the square shows the stand-in's list once fetched, whose category is 学习
        View title = waitFor(() -> find(square.getWindow().getDecorView(), "学习"));
        while (!(title.getParent() instanceof RecyclerView)) title = (View) title.getParent();
        title.performClick();
        // null means the title tap started nothing.
        assertEquals(null, next(square));
    }

    @Test
    public void theHomePageOpensAModuleByItsCode() {
        // call() runs synchronously and returns the result, so success is checked before the
        // started intent is read.
        assertTrue(CC.obtainBuilder("biz_home_provide").setActionName("home_open_default_app_module_provide").setContext(caller)
                .addParam("module_name", "els_course_classification").build().call().isSuccess());
        assertEquals(ElsClassifyActivity.class.getName(), next(caller).getComponent().getClassName());
    }

    @Test
    public void todayTasksListAndATaskOpensByItsType() throws Exception {
        Activity tasks = Robolectric.buildActivity(TaskMainActivity.class).setup().get();
        assertNotNull(waitFor(() -> find(tasks.getWindow().getDecorView(), "安全生产考试")));
        ListView list = tasks.findViewById(R.id.task_main_listview);
        // The first data row comes after the header rows. For example, with one header the row
        // index is 1, which is passed as the child, the position and the id.
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(row), row, row);
        Intent exam = next(tasks);
        assertEquals(ExamDetailActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("e1", exam.getStringExtra("examId"));
    }

    @Test
    public void topSurveyAndEvaluationTasksComeBackAsJson() throws Exception {
        assertTrue(topList("task_survey_task_provide").contains("培训满意度调查"));
        assertTrue(topList("task_evaluation_task_provide").contains("年度360评估"));
    }

    private String topList(String action) throws Exception {
        // A one-slot array lets the callback lambda hand the result back to the test.
        CCResult[] result = new CCResult[1];
        // The result arrives later through a callback on the main thread, so waitFor waits for the
        // slot to be filled.
        CC.obtainBuilder("biz_task_provide").setActionName(action).build().callAsyncCallbackOnMainThread((cc, r) -> result[0] = r);
        assertNotNull(waitFor(() -> result[0]));
        // The result's text is the failure message, so a failed call shows its details.
        assertTrue(result[0].toString(), result[0].isSuccess());
        // The keyless data item holds the task list as JSON text, searched by the caller.
        return result[0].getDataItemWithNoKey();
    }

    @Test
    public void globalSearchShowsTheResultsAndKeepsTheKeyword() throws Exception {
        CC.obtainBuilder("biz_task_provide").setActionName("task_click_search_provide").setContext(caller).build().call();
        Activity search = Robolectric.buildActivity(SearchMainActivity.class, next(caller)).setup().get();
        EditText keyword = search.findViewById(R.id.search_main_keyword_edittext);
        keyword.setText("安全");
        // Sends the keyboard's search action, the same path a user's search key takes.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(waitFor(() -> find(search.getWindow().getDecorView(), "安全手册")));
        // Checks the request itself: the search path, with the keyword in its body.
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/search/searchByKeyword.do") && r.body.contains("安全")));
        // The keyword also has to be kept in the search history preference.
        assertTrue(TbcSPUtils.getSP().getString("search_main_history", "").contains("安全"));
    }

    @Test
    public void scanOpensTheScannerWhichDispatchesTheCodeItSees() {
        // Granted before the scan action, so both the action and the scanner have camera and
        // storage permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CC.obtainBuilder("biz_task_provide").setActionName("task_click_scan_provide").setContext(caller).build().call();
        Intent intent = next(caller);
        assertEquals(QRCodeMainActivity.class.getName(), intent.getComponent().getClassName());
        QRCodeMainActivity scanner = Robolectric.buildActivity(QRCodeMainActivity.class, intent).setup().get();
        // the camera (a device stand-in) sees what is typed into its preview
        EditText camera = (EditText) ((ViewGroup) scanner.findViewById(R.id.flQrcPreview)).getChildAt(0);
        // an outside link is no code of the platform's
        camera.setText("https://example.com/page");
        // A link that is not one of the platform's codes leaves the scanner open and starts
        // nothing.
        assertFalse(scanner.isFinishing());
        assertEquals(null, next(scanner));

        // A SIGN_IN code opens the sign screen with its activityId, and the scanner then finishes.
        camera.setText("tbc://qrcode?type=SIGN_IN&activityId=a1");
        Intent sign = next(scanner);
        assertEquals(TamActivitySignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("a1", sign.getStringExtra("activityId"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void fastModeOpensItsLimitedHomeAndItsModules() {
        // The keyless parameter 0 is passed to the fast-login action.
        CC.obtainBuilder("biz_login_provider").setActionName("login_intent_fast_login").setContext(caller)
                .setParamWithNoKey(0).build().call();
        Intent intent = next(caller);
        assertEquals(FastModeIndexActivity.class.getName(), intent.getComponent().getClassName());
        Activity fast = Robolectric.buildActivity(FastModeIndexActivity.class, intent).setup().get();
        // The fast-mode flag is static and set while the screen opens; setUp switches it off again
        // for the other tests.
        assertTrue(FunctionReleaseUtils.INSTANCE.isFastMode());
        // The live icon is one of the modules the limited home offers.
        fast.findViewById(R.id.fast_login_live_icon_iv).performClick();
        assertEquals(LiveMainActivity.class.getName(), next(fast).getComponent().getClassName());
    }
}
