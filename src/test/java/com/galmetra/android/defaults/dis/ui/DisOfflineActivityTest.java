/*
 * Checks the row order of the offline activity list, whose data the StandIn rule serves from
 * src/test/resources/dis/offline. Adapter positions include the ListView's header rows, so the
 * first data row sits at getHeaderViewsCount() and the second follows it.
 */
package com.galmetra.android.defaults.dis.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.test.StandIn;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Discover tab's offline activities: the topped operational activity first, then the user's activities. */
@RunWith(RobolectricTestRunner.class)
public class DisOfflineActivityTest {

    @Rule public StandIn standIn = new StandIn("src/test/resources/dis/offline");

    @Test
    public void toppedOperationalActivityComesFirst() throws Exception {
        DisOfflineActivity activity = Robolectric.buildActivity(DisOfflineActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.dis_offline_list_view);
        int first = list.getHeaderViewsCount();
        // The rows arrive asynchronously. Waiting until the count reaches the headers plus two
        // ensures both data rows exist before getView reads them.
        StandIn.await(() -> list.getAdapter().getCount() >= first + 2);
        // getView with a null convertView inflates a fresh row, so its texts and icon reflect that
        // position alone.
        View top = list.getAdapter().getView(first, null, list);
        assertEquals("安全月主题活动", ((TextView) top.findViewById(R.id.discover_list_item_title)).getText().toString());
        assertEquals("进行中", ((TextView) top.findViewById(R.id.discover_list_item_stage)).getText().toString());
        assertEquals(View.VISIBLE, top.findViewById(R.id.discover_list_item_type_icon).getVisibility());
        // The row right after the topped one is the user's own activity.
        View mine = list.getAdapter().getView(first + 1, null, list);
        assertEquals("新员工拓展训练", ((TextView) mine.findViewById(R.id.discover_list_item_title)).getText().toString());
    }
}
