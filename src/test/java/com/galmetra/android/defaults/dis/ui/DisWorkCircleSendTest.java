/*
 * Robolectric tests of work-circle screens against the StandIn rule's server. They cover the
 * gallery returning the pictures it was given, the reward detail list loading a post's tippers,
 * and the tip dialog showing for a post with an empty id.
 */
package com.galmetra.android.defaults.dis.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.dis.domain.ColleagueShare;
import com.galmetra.android.defaults.dis.domain.WorkmateCircleItem;
import com.galmetra.android.defaults.dis.presenter.CirclePresenter;
import com.galmetra.android.defaults.dis.view.DisRedPacketDialog;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.test.StandIn;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Work circle: picking pictures, a post's tippers. */
@RunWith(RobolectricTestRunner.class)
public class DisWorkCircleSendTest {

    @Rule public StandIn standIn = new StandIn();

    private void waitFor(Activity activity) throws InterruptedException {
        StandIn.await(activity::isFinishing);
    }

    /**
     * True when any recorded request went to "/biz-oim" plus path and its body contains text. This
     * is a substring match, so "m1" would also match a body holding "m10".
     */
    private boolean sent(String path, String text) {
        return standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim" + path) && r.body.contains(text));
    }

    @Test
    public void galleryKeepsTheCameraPicturesOnConfirm() {
        // as TamUtil.disOpenSystemAlbum opens it with the pictures already chosen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisGalleryActivity.class)
                .putStringArrayListExtra("grid_img_path_list", new ArrayList<>(Arrays.asList("/sdcard/DCIM/cam1.jpg")));
        // The gallery starts with one picture already chosen, through the grid_img_path_list
        // extra.
        DisGalleryActivity activity = Robolectric.buildActivity(DisGalleryActivity.class, intent).setup().get();
        // right_btn confirms the choice; the gallery then finishes, and its result carries the
        // same list under the same key.
        activity.findViewById(R.id.right_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("/sdcard/DCIM/cam1.jpg"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("grid_img_path_list"));
    }

    @Test
    public void rewardDetailListsWhoTipped() throws Exception {
        // as a post's reward line opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisRewardDetailActivity.class)
                .putExtra("MESSAGE_ID", "m1");
        DisRewardDetailActivity activity = Robolectric.buildActivity(DisRewardDetailActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.dis_reward_detail_list_view);
        // the answer comes to the list on a thread of its own, as fast as the machine goes
        StandIn.await(() -> ((BaseListViewAdapter<?>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getData().size() > 0);
        assertTrue(standIn.server.requests.toString(), sent("/im/getTipDetailByColleagueMessageId.do", "m1"));
        // Positions on the ListView's own adapter count the headers first, so the first data row
        // sits at getHeaderViewsCount().
        int row = list.getHeaderViewsCount();
        TextView name = list.getAdapter().getView(row, null, list).findViewById(R.id.dis_reward_detail_name);
        // The tipper's name comes from the server's answer to getTipDetailByColleagueMessageId.do.
        assertEquals("陈静", name.getText().toString());
    }

    @Test
    public void tipDialogOfAPostWithoutIdShows() {
        // as the post's reward button builds it (CircleDetailAdapter) when the post has no id
        MainApplication.setUserInfo(new UserInfo());
        WorkmateCircleItem post = new WorkmateCircleItem();
        post.setContent("周五见");
        post.setCreateBy("u2");
        post.setCreateTime(1765670400000L);
        DisWorkCircleDetailActivity detail = Robolectric.buildActivity(DisWorkCircleDetailActivity.class,
                new Intent().putExtra("workmateCircleItem", post)).setup().get();
        // The dialog gets an empty id, the presenter built on the detail screen, two user ids and
        // a zero. The test passes only if show() does not throw and the dialog ends up showing.
        DisRedPacketDialog dialog = new DisRedPacketDialog(detail, "", new CirclePresenter<WorkmateCircleItem>(detail), "u1", "u2", 0);
        dialog.show();
        assertTrue(dialog.isShowing());
    }
}
