/*
 * Shows avatar frames from the mine responses in a RecyclerView, taps one by name and checks that
 * going back saves it to the server. The list is measured and laid out by hand at a fixed size so
 * every row gets a child view to search.
 */
package com.galmetra.android.defaults.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Avatar frame: the frames from the server are listed, and the one worn is saved on leaving. */
@RunWith(RobolectricTestRunner.class)
public class MeDetailFaceChooseTypeTest {
    @Rule
    public StandIn standIn = new StandIn("src/test/resources/mine");

    @Test
    public void chosenFrameIsSavedOnBack() throws Exception {
        MeDetailFaceChooseType activity = Robolectric.buildActivity(MeDetailFaceChooseType.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvMeDetailFaceChooseTypeAvatarList);
        // The wait accepts six or more items, and the equality below then requires exactly six.
        StandIn.await(() -> list.getAdapter().getItemCount() >= 6);
        // header view, "可佩戴", 不佩戴, 春节, "未拥有", 国庆
        assertEquals(6, list.getAdapter().getItemCount());
        // 1080 by 4000 pixels is tall enough that all six rows are laid out as children, so the
        // search below can see each one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View spring = null;
        // Rows without the name view return null and are skipped; if two rows matched, the last
        // would win.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvMeDetailFaceChooseTypeText);
            if (name != null && "春节".contentEquals(name.getText())) spring = list.getChildAt(i);
        }
        // If no row reads 春节, spring is still null and this throws.
        spring.performClick();
        // Back is where the worn frame is saved, so the save request only follows this call.
        activity.onBackPressedSupport();
        StandIn.await(() -> standIn.requested("/biz-oim/user/saveUserFaceFrame.do"));
        // f1 must appear in the save body as the frame chosen.
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/user/saveUserFaceFrame.do")
                && r.body.contains("f1")));
    }
}
