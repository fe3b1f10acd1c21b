/*
 * Opens the headline index screen under Robolectric, waits until the channel tabs and the first
 * channel's news appear as text anywhere in the window, and checks that a news request for channel
 * c1 went to the StandIn rule's server. It then clicks the first news row after the list headers.
 * It follows the started intent into TbcWebActivity and checks that the web view loads the
 * headline detail route for n1. collect walks the view tree depth-first and gathers every
 * TextView's text, so the checks do not depend on which view holds which string.
 */
package com.galmetra.android.defaults.headline.ui;

import static org.junit.Assert.assertEquals;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import android.Manifest;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.biz.web.ui.TbcWebActivity;
import com.galmetra.lib.jsbridge.BridgeWebView;

import com.galmetra.test.StandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Daily headlines, opened as the home screen opens them: channel tabs, each channel's news from the server, a row's detail page. */
@RunWith(RobolectricTestRunner.class)
public class HeadlineIndexActivityTest {

    /**
     * The rule answers the screen's requests, and its recorded requests are read afterwards to see
     * what was sent.
     */
    @Rule public StandIn standIn = new StandIn();

    @Before
    public void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user allows storage, which the web page asks for first
    }

    @Test
    public void channelsAndTheirNewsComeFromTheServer() throws Exception {
        HeadlineIndexActivity activity = Robolectric.buildActivity(HeadlineIndexActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        // the channel's essence item (priority 2) carries its icon before the title
        List<String> expected = Arrays.asList("要闻", "公司要闻", "新版学习平台上线", "/icon\t季度学习之星揭晓", "2026-01-01");
        // The list is cleared on each poll so the check sees only the current screen's text, not
        // text left from an earlier pass; all expected values must appear, in any order.
        StandIn.await(() -> {
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
            return texts.containsAll(expected);
        });
        // Repeats the check after the wait so that a timeout fails with the texts actually seen as
        // its message.
        assertTrue(texts.toString(), texts.containsAll(expected));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/index/getAvailableContents.do")
                && r.body.contains("c1")));

        // a news row opens its H5 detail page
        ListView news = activity.findViewById(R.id.headline_news_listview);
        // Header views take the first positions, so the header count is the position of the first
        // news row; with one header, position 1 is the first item.
        int row = news.getHeaderViewsCount();
        news.performItemClick(news.getChildAt(row), row, row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TbcWebActivity.class.getName(), next.getComponent().getClassName());
        // Building the web activity from the captured intent lets the test read the URL it loads
        // from its extras.
        TbcWebActivity web = Robolectric.buildActivity(TbcWebActivity.class, next).setup().get();
        String url = ((BridgeWebView) web.findViewById(com.galmetra.biz.web.R.id.bridgeWebView)).getUrl();
        assertTrue(url, url.contains("todayHeadline.index.do") && url.contains("#/headlineDetail/n1"));
    }

    static void collect(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
