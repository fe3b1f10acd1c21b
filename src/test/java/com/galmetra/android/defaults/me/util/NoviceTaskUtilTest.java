/*
 * Checks that noviceTaskCompleted marks an unfinished novice task done and shows exactly one toast
 * for it. Two tasks are seeded through NoviceLocalDataSource, one unfinished and one already done.
 * The first call flips the unfinished task's stored status and toasts once. A repeat call on that
 * task, and a call on the task already done, add no toast. The main looper is idled after the
 * calls, so anything they posted runs before the checks.
 */
package com.galmetra.android.defaults.me.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galmetra.android.defaults.app.core.db.DaoSessionUtil;
import com.galmetra.android.defaults.app.mapper.NoviceTask;
import com.galmetra.android.defaults.me.repository.NoviceLocalDataSource;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Novice task done from another screen (e.g. the avatar upload): an unfinished task is marked done once. */
@RunWith(RobolectricTestRunner.class)
public class NoviceTaskUtilTest {

    @After
    public void release() {
        // Releases the DAO session after each test, so the next test does not reuse this one's
        // session.
        DaoSessionUtil.releaseDaoSession();
    }

    @Test
    public void unfinishedTaskIsMarkedDoneOnce() {
        NoviceLocalDataSource.saveAllTaskStatus(new ArrayList<>(Arrays.asList(
                new NoviceTask("TASK_UPLOAD_HEAD_PHONE", false, "上传头像"),
                new NoviceTask("TASK_KM_SHARE", true, "分享知识"))));

        NoviceTaskUtil.noviceTaskCompleted(RuntimeEnvironment.getApplication(), "TASK_UPLOAD_HEAD_PHONE", "app_me");
        // Idling runs whatever the call posted to the main looper before the stored status and the
        // toast count are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NoviceLocalDataSource.getTask("TASK_UPLOAD_HEAD_PHONE").getAccountTaskStatus());
        // The count is kept for the second half: it is 1 after the first call and must still be 1
        // after the two further calls.
        int shown = ShadowToast.shownToastCount();
        assertEquals(1, shown);

        NoviceTaskUtil.noviceTaskCompleted(RuntimeEnvironment.getApplication(), "TASK_UPLOAD_HEAD_PHONE", "app_me");
        NoviceTaskUtil.noviceTaskCompleted(RuntimeEnvironment.getApplication(), "TASK_KM_SHARE", "km_user");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
