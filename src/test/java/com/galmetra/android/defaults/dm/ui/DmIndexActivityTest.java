package com.galmetra.android.defaults.dm.ui;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.km.repository.KmLocalDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The downloads screen (also the offline mode's screen) lists what was downloaded, from the local store. */
@RunWith(RobolectricTestRunner.class)
public class DmIndexActivityTest {

    @Test
    public void listsOnlyCompletedDownloads() throws Exception {
        KmLocalDataSource.savaKm(km("k1", "员工手册", (byte) -3));
        KmLocalDataSource.savaKm(km("k2", "未下完的资料", (byte) 3));

        Activity dm = Robolectric.buildActivity(DmIndexActivity.class).setup().get();
        assertNotNull(waitFor(() -> find(dm.findViewById(R.id.dm_main_listview), "员工手册")));
        assertEquals(null, find(dm.findViewById(R.id.dm_main_listview), "未下完的资料"));
        assertNotNull(find(dm.findViewById(R.id.dm_index_list_downloading_layout), "未下完的资料"));
        assertEquals(View.GONE, dm.findViewById(R.id.dm_index_empty_view).getVisibility());
    }

    private static KnowledgeInfo km(String id, String name, byte status) {
        KnowledgeInfo info = new KnowledgeInfo();
        info.setKnowledgeId(id);
        info.setKnowledgeName(name);
        info.setKnowledgeType("DOC");
        info.setFileSize(2048L);
        info.setStatus(status);
        return info;
    }
}
