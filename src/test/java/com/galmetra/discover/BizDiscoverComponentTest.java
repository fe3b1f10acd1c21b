/*
 * Calls the biz_discover component's two actions from a bare activity. The first returns a tile
 * view together with the ids of its text and image children, and both must be found inside that
 * view. The second starts AppSquareActivity, marked as opened from discover.
 */
package com.galmetra.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.galmetra.discover.ui.AppSquareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The discover component: the app tile the old home screen lays out, and the app square from discover. */
@RunWith(RobolectricTestRunner.class)
public class BizDiscoverComponentTest {

    @Test
    public void givesTheTileAndOpensTheSquareFromDiscover() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CCResult tile = CC.obtainBuilder("biz_discover").setActionName("discover_action_obtain_layout_item")
                .setContext(caller).build().call();
        // The child ids come back as data items beside the view, so the check looks them up inside
        // that view.
        View view = tile.getDataItem("view");
        assertTrue(view.findViewById((Integer) tile.getDataItem("textId")) != null
                && view.findViewById((Integer) tile.getDataItem("imageId")) != null);

        assertTrue(CC.obtainBuilder("biz_discover").setActionName("discover_intent_activity")
                .setContext(caller).build().call().isSuccess());
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(AppSquareActivity.class.getName(), started.getComponent().getClassName());
        // With false as the default, this passes only when the flag is present and set to true.
        assertTrue(started.getBooleanExtra("isFromDis", false));
    }
}
