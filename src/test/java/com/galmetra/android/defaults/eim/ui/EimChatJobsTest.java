package com.galmetra.android.defaults.eim.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.ry.util.RyUtil;
import com.galmetra.android.defaults.tam.adapter.TamMaterialMessageCellProvider;
import com.galmetra.android.defaults.tam.domain.TamMaterialMessage;
import com.galmetra.android.defaults.tam.ui.TamLaunchPublicNoticeActivity;
import com.galmetra.lib.base.bean.EventRongIMInit;

import io.rong.imkit.ConversationListActivity;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import com.galmetra.test.StandIn;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat screen opened by its rong:// link (E2), activity cards sent into it (R2) and the conversation list (E1). */
@RunWith(RobolectricTestRunner.class)
public class EimChatJobsTest {

    /**
     * The rule is built with the eim/chat resource folder.
     */
    @Rule public StandIn standIn = new StandIn("src/test/resources/eim/chat");

    @Before
    public void setUp() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setUserName("张三");
        // The user is set before the two RyUtil calls, so they run with u1 already in
        // MainApplication.
        MainApplication.setUserInfo(user);
        // what the chat service (ry.service.RyService) does once connected
        RyUtil.registerCustomMessageType();
        RyUtil.setCurrentUserInfo();
    }

    /** The link TamUtil.navigateToChatActivity opens for an activity's class group. */
    private static EimChatActivity openGroupChat(String groupId, String managerIds) {
        // The title query parameter becomes the screen header, as the first test asserts.
        Uri uri = Uri.parse("rong://com.galmetra.android.defaults/conversation/group?targetId=" + groupId + "&title=新员工训练营");
        // activityId act-7 shows up later in the quick-vote page URL. Tests pass u1, the current
        // user's id, as activity_charge_preson_id where they need the manager buttons, and u9
        // where they do not.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).putExtra("activityId", "act-7")
                .putExtra("activity_charge_preson_id", managerIds).putExtra("activityState", "IN_PROGRESS");
        // If no activity matches the link, resolveActivity returns null and this line throws
        // instead of failing the assertion.
        assertEquals(EimChatActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(EimChatActivity.class, intent).setup().get();
    }

    @Test
    public void chatLinkOpensTheClassChatAndATypedMessageShows() throws Exception {
        EimChatActivity activity = openGroupChat("g-chat", "u9");
        assertEquals("新员工训练营", ((TextView) activity.findViewById(R.id.eim_chat_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tam_my_act_btn).getVisibility());
        ((EditText) activity.findViewById(android.R.id.edit)).setText("大家好");
        activity.findViewById(android.R.id.button1).performClick();
        // A sent message shows as the sender's name, a full-width colon, and the text.
        StandIn.await(() -> texts(activity.findViewById(android.R.id.list)).contains("张三：大家好"));
        assertTrue(texts(activity.findViewById(android.R.id.list)).contains("张三：大家好"));
        // The member list loads off the main thread, so the request is awaited before it is
        // asserted.
        StandIn.await(() -> standIn.requested("/biz-oim/tam/loadContactsUserList.do")); // the members load on an io thread
        assertTrue(standIn.requested("/biz-oim/tam/loadContactsUserList.do"));
    }

    @Test
    public void privateChatOpensOnATurkishDevice() throws Exception {
        Locale locale = Locale.getDefault();
        // A Turkish default locale changes how Java maps the case of i and I, so upper- and
        // lower-case conversions of ASCII text differ from other locales. The finally block
        // restores the previous locale so later tests are not affected.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            RongIM.getInstance().startPrivateChat(caller, "u2", "李四");
            // startPrivateChat starts the chat from caller. The test takes that intent and builds
            // the chat screen from it, with 李四 as the expected title.
            Intent chat = shadowOf(caller).getNextStartedActivity();
            EimChatActivity activity = Robolectric.buildActivity(EimChatActivity.class, chat).setup().get();
            assertEquals("李四", ((TextView) activity.findViewById(R.id.eim_chat_title_tv)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void managerOpensTheQuickVotePage() throws Exception {
        EimChatActivity activity = openGroupChat("g-7", "u1");
        // find locates the view showing "投票" inside the conversation panel; only a manager's panel
        // is expected to offer it.
        StandIn.find(activity.findViewById(R.id.conversation), "投票").performClick();
        // Polls until the screen has started an activity, without consuming it.
        Intent web = StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity());
        assertTrue(String.valueOf(web), String.valueOf(web.getExtras()).contains("/create_quick_vote/act-7"));
    }

    @Test
    public void managerPublishesANoticeAndItsCardIsSentIntoTheChat() throws Exception {
        EimChatActivity activity = openGroupChat("g-card", "u1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tam_manage_btn).getVisibility());
        StandIn.find(activity.findViewById(R.id.conversation), "公告").performClick();
        // The notice screen is started for a result, which receiveResult can answer below.
        Intent notice = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TamLaunchPublicNoticeActivity.class.getName(), notice.getComponent().getClassName());
        // TamLaunchPublicNoticeActivity's result once the server has created the notice
        shadowOf(activity).receiveResult(notice, Activity.RESULT_OK, new Intent().putExtra("materialId", "pn-1")
                .putExtra("actMatId", "am-9").putExtra("material_content", "明早八点集合"));
        StandIn.await(() -> texts(activity.findViewById(android.R.id.list)).contains("明早八点集合"));
        assertTrue(texts(activity.findViewById(android.R.id.list)).contains("明早八点集合"));
        // Exactly one message is stored in group g-card, so the card was sent once.
        assertEquals(1, RongIM.getInstance().getMessages(io.rong.imlib.model.Conversation.ConversationType.GROUP, "g-card").size());
    }

    @Test
    public void conversationListShowsTheChatsAndOpensOne() throws Exception {
        ConnectedService service = new ConnectedService();
        // Registered only while the conversation list is opened, so the init event sent during
        // that call gets a successful answer. It is unregistered right after so it does not stay
        // subscribed.
        EventBus.getDefault().register(service);
        openGroupChat("g-list", "u9");
        // Puts a text message into the g-list group, so the conversation list has a row whose last
        // message is "明天见".
        RongIM.getInstance().sendMessage(io.rong.imlib.model.Conversation.ConversationType.GROUP, "g-list",
                io.rong.message.TextMessage.obtain("明天见"), null, null, null, null);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        EimUtil.navigateToChatListActivity(home);
        EventBus.getDefault().unregister(service);
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(ConversationListActivity.class.getName(), list.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ConversationListActivity.class, list).setup().get();
        ListView rows = screen.findViewById(android.R.id.list);
        assertTrue(texts(rows).toString(), texts(rows).contains("明天见"));
        // Clicks the first row. The chat it opens carries the group id in the targetId query
        // parameter of its data URI.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals("g-list", chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void aReusedMaterialCardShowsTheDetailOfAMaterialWithoutCover() {
        // a chat list hands a card's view on to the next material; the second has no cover
        TamMaterialMessageCellProvider provider = new TamMaterialMessageCellProvider();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One view is bound twice, as a list does when it reuses a row: first with a cover URL,
        // then without one. The second bind must still set the content text.
        View card = provider.newView(activity, null);
        UIMessage message = UIMessage.obtain(Message.obtain("g-7", Conversation.ConversationType.GROUP, null));
        provider.bindView(card, 0, TamMaterialMessage.obtain("m-1", "am-1", "MICRO_COURSE", "入职课程", "第一课", "https://127.0.0.1/cover.png"), message);
        provider.bindView(card, 1, TamMaterialMessage.obtain("m-2", "am-2", "QUESTIONNAIRE", "入职问卷", "请填写问卷", null), message);
        assertEquals("请填写问卷", ((TextView) card.findViewById(R.id.tam_material_message_content)).getText().toString());
    }

    /** The chat service (ry.service.RyService) answers the init event once connected. */
    public static class ConnectedService {
        @Subscribe
        public void onInit(EventRongIMInit event) {
            // Answers every init event with success.
            event.getListener().initResult(true);
        }
    }

    /**
     * Depth-first list of the text of every TextView in the tree. EditText and Button extend
     * TextView, so input fields and button labels are included too.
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
