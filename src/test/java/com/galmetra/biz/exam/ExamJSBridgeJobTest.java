/*
 * Opens the exam and exercise web pages through the biz_exam CC component and plays the page's
 * side of the JS bridge by calling the registered handlers directly. open stores a paper in weak
 * data, calls CC with a bundle, builds the started activity and checks that it loads the bundled
 * page. pageCalls looks up a handler by name and collects whatever the handler sends back. sent
 * looks for a recorded request by its path and a fragment of its body. Each test then waits for
 * the requests that a page action triggers.
 */
package com.galmetra.biz.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.billy.cc.core.component.CC;
import com.galmetra.biz.exam.ui.ExamJSBridgeWebActivity;
import com.galmetra.biz.exam.ui.ExerJSBridgeWebActivity;
import com.galmetra.lib.base.utils.WeakDataExtKt;
import com.galmetra.lib.jsbridge.BridgeHandler;
import com.galmetra.lib.jsbridge.BridgeWebView;
import com.galmetra.lib.jsbridge.CallBackFunction;
import com.galmetra.test.StandIn;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Exam and exercise pages: the URL they open, the bridge handlers they register and what a page's call sends. */
@RunWith(RobolectricTestRunner.class)
public class ExamJSBridgeJobTest {

    /**
     * The canned answers for these tests come from the learning resources directory.
     */
    @Rule public StandIn standIn = new StandIn("src/test/resources/learning");
    /**
     * The paper is held in this field as well as in weak data, so it stays referenced for the
     * whole test.
     */
    private Object paper;

    /** As ExamDetailActivity/ExamIndexActivity do: paper in weak data, then CC biz_exam with the bundle. */
    private BridgeWebView open(String action, String key, Bundle bundle, Class<? extends Activity> screen) {
        // The exam test later looks for this cutNum, sent as the string "1", in the body of
        // submitExam.do.
        paper = new Gson().fromJson("{\"code\":1001,\"bizResult\":{\"examCache\":{\"cutNum\":1}}}", LinkedTreeMap.class);
        WeakDataExtKt.putWeakData("exam_or_exer_paper_info_data", paper);
        Activity caller = Robolectric.setupActivity(Activity.class);
        // Asserting isSuccess makes an unknown action fail here rather than at the intent check
        // below.
        assertTrue(CC.obtainBuilder("biz_exam").setActionName(action).setContext(caller)
                .addParam(key, bundle).build().call().isSuccess());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        BridgeWebView web = activity.findViewById(R.id.wvExamJSBridgeWeb);
        // Both screens load the same bundled page, so the same URL check covers either.
        assertEquals("file:///android_asset/wxExam/index.html", web.getUrl());
        return web;
    }

    @SuppressWarnings("unchecked")
    private static void pageCalls(BridgeWebView web, String handler, String json, List<Object> replies) {
        // The unchecked cast lets the test hand any handler a Gson map, whatever its declared
        // types; a missing name fails the next line with the handler's name as the message.
        BridgeHandler<Object, Object> h = (BridgeHandler<Object, Object>) web.getMessageHandlers().get(handler);
        assertNotNull(handler, h);
        // Replies are only collected; the Object class type leaves them as whatever the handler
        // passes back.
        h.handler(new Gson().fromJson(json, LinkedTreeMap.class), new CallBackFunction<Object>() {
            @Override public void onCallBack(Object data) { replies.add(data); }
            @Override public Type getClassType() { return Object.class; }
        });
    }

    /**
     * Waits and then returns the condition's current value, so the assertTrue around it fails if
     * the wait ended without the condition holding.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        StandIn.await(condition);
        return condition.getAsBoolean();
    }

    private boolean sent(String path, String bodyPart) {
        return standIn.server.requests.stream().anyMatch(r -> r.path.equals(path) && r.body.contains(bodyPart));
    }

    @Test
    public void exerciseSubmittedByThePageIsSentAndItsWrongAnswersFetched() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("exer_jsbridge_intent_data_type", 1);
        bundle.putString("exer_jsbridge_intent_data_exer_title", "安全生产练习");
        BridgeWebView web = open("exer_intent_to_exer_js_bridge_activity", "exer_jsbridge_intent_bundle_data", bundle,
                ExerJSBridgeWebActivity.class);

        List<Object> replies = new ArrayList<>();
        // Asking for an item view should answer through the callback with the item's text, checked
        // at the end.
        pageCalls(web, "getExercisePaperItemView", "{\"exerciseId\":\"ex1\",\"itemId\":\"i1\"}", replies);
        // The submit's own replies are ignored; only the requests it causes are checked.
        pageCalls(web, "submitExerByClick", "{\"exerciseId\":\"ex1\",\"version\":\"2\",\"answers\":[\"A\"]}", new ArrayList<>());

        // Submitting should send submitExercise.do with the answers and
        // getExercisePaperErrorView.do with the same version 2; the test waits on the second and
        // then checks the first.
        assertTrue(waitFor(() -> sent("/biz-oim/exercise/getExercisePaperErrorView.do", "\"version\":\"2\"")));
        assertTrue(sent("/biz-oim/exercise/submitExercise.do", "\"answers\":[\"A\"]"));
        assertTrue(waitFor(() -> !replies.isEmpty()));
        assertTrue(new Gson().toJson(replies.get(0)).contains("题目一"));
    }

    @Test
    public void examSubmittedByThePageCarriesCutsAndTimeThenFetchesTheScore() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("exam_jsbridge_intent_data_type", 1);
        bundle.putString("exam_jsbridge_intent_data_exam_id", "e1");
        bundle.putString("exam_jsbridge_intent_data_exam_title", "安全生产考试");
        bundle.putBoolean("exam_jsbridge_intent_data_exam_info_is_allow_back", true);
        BridgeWebView web = open("exam_intent_to_exam_jsbridge_web_activity", "exam_jsbridge_intent_bundle_data", bundle,
                ExamJSBridgeWebActivity.class);
        // These handlers are only checked for being registered; none of them is called.
        for (String h : new String[]{"holdExamAnswerWithExit", "holdExamAnswer", "submitExamByTimeout"}) {
            assertNotNull(h, web.getMessageHandlers().get(h));
        }

        pageCalls(web, "submitExamByClick", "{\"examId\":\"e1\",\"resultId\":\"r1\",\"answers\":[\"B\"]}", new ArrayList<>());

        // The score is fetched by the result id r1 that the page passed in, and submitExam.do must
        // carry the paper's cutNum and an examResultDetailTimestamp field.
        assertTrue(waitFor(() -> sent("/biz-oim/exam/viewSubmitExamScore.do", "\"resultId\":\"r1\"")));
        assertTrue(sent("/biz-oim/exam/submitExam.do", "\"cutNum\":\"1\""));
        assertTrue(sent("/biz-oim/exam/submitExam.do", "examResultDetailTimestamp"));
        // A log record of type release goes to /bdc/log/appresult, possibly after the score, so
        // this is waited for as well.
        assertTrue(waitFor(() -> sent("/bdc/log/appresult", "\"recordType\":\"release\"")));
    }
}
