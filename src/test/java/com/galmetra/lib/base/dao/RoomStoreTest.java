/*
 * Empties both databases before each test. It then writes, reads and deletes through the
 * study-record, exam-answer and study-log DAOs. A second case checks that the network log keeps
 * only its newest rows. The suspend DAO methods are called from Java through block, which wraps
 * runBlocking and passes the coroutine's continuation to each call.
 */
package com.galmetra.lib.base.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.Utils;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Round trips through the checked-in *_Impl DAOs, opened by Room from the *_Impl databases.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomStoreTest {

    @Before
    public void setUp() throws InterruptedException {
        Utils.init(RuntimeEnvironment.getApplication());
        // Room's clearAllTables refuses to run on the main thread, which under Robolectric is the
        // test thread, so it runs on a worker; join makes each test start from empty tables.
        Thread clear = new Thread(() -> {
            AppRemoteDatabase.getInstance().clearAllTables();
            AppLocalDatabase.getInstance().clearAllTables();
        });
        clear.start();
        clear.join();
    }

    /**
     * The lambda gets the coroutine scope and the continuation, and passes the continuation as the
     * last argument the suspend DAO methods take from Java.
     */
    private static <T> T block(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    @Test
    public void remoteStoresRoundTrip() throws Exception {
        CourseStudyRecordDao records = AppRemoteDatabase.getInstance().getCourseStudyRecordDao();
        // These record methods take no continuation and are called directly on the test thread.
        records.insertCourseStudyRecord(new CourseStudyRecordBean("c1", "r1", 42));
        assertEquals(42, records.queryCourseStudyRecordByResourceId("r1").getCurrentPosition());
        records.deleteCourseStudyRecordByCourseId("c1");
        assertNull(records.queryCourseStudyRecordByResourceId("r1"));

        ExamAnswerStorageDao answers = AppRemoteDatabase.Companion.getInstance().getExamAnswerStorageDao();
        block((s, c) -> answers.insertReplaceExamAnswerStorage(new ExamAnswerStorageBean[]{new ExamAnswerStorageBean("e1", "{\"q1\":\"A\"}")}, c));
        // The second insert uses the same id e1 and replaces the first answer, so the query
        // returns B.
        block((s, c) -> answers.insertReplaceExamAnswerStorage(new ExamAnswerStorageBean[]{new ExamAnswerStorageBean("e1", "{\"q1\":\"B\"}")}, c));
        ExamAnswerStorageBean answer = block((s, c) -> answers.queryExamAnswerStorageById("e1", c));
        assertEquals("{\"q1\":\"B\"}", answer.getExamAnswer());

        CourseStudyLogDao logs = AppRemoteDatabase.instance.getCourseStudyLogDao();
        CourseStudyLogBean log = new CourseStudyLogBean();
        log.setCourseId("c1");
        log.setMinStudyTime(60L);
        log.setEventType("PLAY");
        // A default-constructed row is inserted alongside the filled one; a count of 2 shows both
        // were stored, and the first row read back is the filled one.
        block((s, c) -> logs.insertCourseStudyLog(new CourseStudyLogBean[]{log, new CourseStudyLogBean()}, c));
        List<CourseStudyLogBean> saved = block((s, c) -> logs.queryAllCourseStudyLog(c));
        assertEquals(2, saved.size());
        assertEquals("PLAY", saved.get(0).getEventType());
        assertEquals(Long.valueOf(60L), saved.get(0).getMinStudyTime());
        block((s, c) -> logs.deleteCourseStudyLog(saved.toArray(new CourseStudyLogBean[0]), c));
        // The type argument is written out because the result is used inline, where Java cannot
        // infer T from the lambda alone.
        assertEquals(0, RoomStoreTest.<List<CourseStudyLogBean>>block((s, c) -> logs.queryAllCourseStudyLog(c)).size());
    }

    @Test
    public void networkLogKeepsOnlyTheNewestRows() throws Exception {
        NetworkLocalLogDao dao = AppLocalDatabase.getInstance().getNetworkLocalLogDao();
        for (int i = 0; i < 3; i++) {
            NetworkLocalLogBean bean = new NetworkLocalLogBean(0, "https://h/a" + i, "POST", "", "", "{\"errorMsg\":\"e" + i + "\"}");
            // Timestamps 1000, 1001 and 1002 give the three rows a fixed age order.
            bean.setTimestamp(1000L + i);
            block((s, c) -> dao.insertNetworkLocalLog(new NetworkLocalLogBean[]{bean}, c));
        }
        // With a limit of 2, only the oldest row, a0 at 1000, is removed.
        block((s, c) -> dao.deleteNetworkLocalLogOverLimit(2, c));

        List<NetworkLocalLogBean> left = block((s, c) -> dao.queryAllCourseStudyLog(c));
        assertEquals(2, left.size());
        // The remaining rows come back newest first: a2 at 1002, then a1 at 1001.
        assertEquals("https://h/a2", left.get(0).getUrl());
        assertEquals("https://h/a1", left.get(1).getUrl());
    }
}
