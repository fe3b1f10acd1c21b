/*
 * Drives the course detail screen for course5, finds a chapter in the expandable chapter list by
 * its title, clicks it and checks that a for-result start targets ElsMicroActivity with scoId
 * sco5. The captured intent is then fed unchanged into ElsMicroActivity, whose X5WebView URL must
 * point at the micro-course index page and end with a fragment built from the course, sco and two
 * further ids.
 */
package com.galmetra.android.defaults.els.ui.detail.index;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.init.InitCenter;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.els.ui.ElsDetailNewActivity;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A micro-course chapter (MOBILEMICROCOURSE, no video) opens in the H5 micro-course page. */
@RunWith(RobolectricTestRunner.class)
public class ElsMicroActivityTest {
    @Rule public StandIn standIn = new StandIn("src/test/resources/course/micro");

    @Test
    public void microChapterOpensItsPage() throws Exception {
        // InitCenter's pre-login setup is run on the application before any activity is built.
        InitCenter.initBeforeLogin(RuntimeEnvironment.getApplication());
        Activity detail = Robolectric.buildActivity(ElsDetailNewActivity.class, new Intent().putExtra("courseId", "course5")).setup().get();
        // The list may exist before its rows are filled, so the lambda yields null both while the
        // list is absent and while no row text matches, and waitFor keeps polling.
        View chapter = waitFor(() -> {
            View chapters = detail.findViewById(R.id.els_detail_study_course_study_chapter_expandable_list);
            return chapters == null ? null : find(chapters, "赞美的技巧");
        });
        while (!chapter.isClickable()) chapter = (View) chapter.getParent();
        // The title view itself may not handle clicks, so the loop above climbs parents until it
        // reaches a clickable ancestor; a title view that is already clickable is clicked
        // directly.
        chapter.performClick();
        // The chapter opens through a for-result start, so that queue is peeked; peeking leaves
        // the entry in place, and the intent is read only once a start has been recorded.
        Intent next = waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() == null ? null
                : shadowOf(detail).peekNextStartedActivityForResult().intent);
        assertEquals(ElsMicroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sco5", next.getStringExtra("scoId"));

        // Reusing the started intent carries scoId and any other extras the detail screen set into
        // the micro activity.
        Activity micro = Robolectric.buildActivity(ElsMicroActivity.class, next).setup().get();
        String url = ((X5WebView) micro.findViewById(R.id.els_micro_web)).getUrl();
        // The URL doubles as the assertion message so a mismatch shows the whole value; both the
        // page path and the ordered fragment must match.
        assertTrue(url, url.contains("/mobile/html/mobile/mobileMicroCourse.index.do") && url.endsWith("#mobileMicroCourse/content/course5/sco5/lf5/hrbj"));
    }
}
