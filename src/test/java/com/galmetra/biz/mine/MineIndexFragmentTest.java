/*
 * Builds the mine index fragment through the biz_mine CC action, attaches it to a bare
 * FragmentActivity and reads back its title and list rows. The synchronous call returns the
 * fragment. commitNow and a main-looper idle let its views and adapter data settle. A forced
 * measure and layout then make the RecyclerView create its rows, so their labels can be collected.
 */
package com.galmetra.biz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineIndexFragmentTest {

    /** The tab the index asks biz_mine for shows its title and the configured modules, less the language entry. */
    @Test
    public void mineTabShowsConfiguredModules() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CCResult result = CC.obtainBuilder("biz_mine").setActionName("mine_new_instance_mine_index_fragment")
                .addParam("moduleList", "[{\"moduleType\":\"module_record\",\"name\":\"我的档案\"},"
                        + "{\"moduleType\":\"module_language\",\"name\":\"语言\"}]")
                .addParam("templateName", "我的")
                .build().call();
        assertTrue(result.isSuccess());
        Fragment fragment = result.getDataItemWithNoKey();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling runs whatever the commit posted to the main looper, so the title and list data
        // are in place before any view is read.
        shadowOf(Looper.getMainLooper()).idle();

        View view = fragment.requireView();
        assertEquals("我的", ((TextView) view.findViewById(R.id.tvMineIndexNormalTitle)).getText().toString());
        RecyclerView list = view.findViewById(R.id.rvBizMineIndexFragment);
        // RecyclerView only creates rows during layout, so the list is sized here by hand; 4000
        // pixels is tall enough that every row is bound and counted by getChildCount.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tvBizMineIndexFragmentRvItemView);
            // Children without this label are skipped; the expected list shows the language entry
            // dropped and a row not in moduleList added last.
            if (label != null) rows.add(label.getText().toString());
        }
        assertEquals(Arrays.asList("我的档案", "系统设置"), rows);
    }
}
