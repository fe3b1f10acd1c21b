/*
 * Covers the popups shown over IndexTabActivity and the add popup, against canned answers from the
 * home resources directory. start stores the current user and turns on custom pages, and every
 * test calls it before opening a screen. The first test checks the order: the update dialog shows
 * first, and the advert's record in preferences is written only after that dialog is dismissed.
 * The second overlays answers under which the version check goes unanswered and checks that the
 * tabs stay open. The third opens the add popup directly and follows its text entry.
 */
package com.galmetra.biz.index.ui;

import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.GsonUtils;
import com.galmetra.biz.index.R;
import com.galmetra.biz.index.ui.popup.IndexAddPopup;
import com.galmetra.biz.web.ui.TbcWebActivity;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;


import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main tabs' popups: the update dialog, then the advert; and the add/publish popup. */
@RunWith(RobolectricTestRunner.class)
public class IndexPopupsTest {

    // kept per user
    private static final String ADVERT = "advert_popup_unique_identificationu1001";

    /**
     * The canned answers here come from the home resources directory, and the second test adds an
     * overlay on top of them.
     */
    @Rule public StandIn standIn = new StandIn("src/test/resources/home");

    private void start() {
        // User u1001 is the id the ADVERT key ends with.
        TbcSPUtils.getSP().put("CURRENTUSER", "{\"userId\":\"u1001\",\"corpCode\":\"hrbj\"}");
        GlobalData.getInstance().saveAppBaseInfo(GsonUtils.fromJson("{\"enableCustomPage\":true}", AppBaseInfoBean.class));
    }

    @Test
    public void aNewerVersionShowsItsDialogAndTheAdvertFollowsIt() throws Exception {
        start();
        Activity tabs = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        // The first dialog the tabs show is the update dialog for the newer version the stub
        // reports.
        Dialog update = waitFor(() -> ShadowDialog.getLatestDialog());
        assertNotNull(update);
        assertTrue(update.isShowing());
        // the advert waits for the update dialog
        assertEquals("", TbcSPUtils.getSP().getString(ADVERT, ""));
        // Dismissing the update dialog is what lets the advert go ahead and write its record.
        update.dismiss();
        assertNotNull(waitFor(() -> TbcSPUtils.getSP().getString(ADVERT, null)));
        // The stored record begins with the resource id r1, so the advert that was handled is the
        // stubbed one.
        assertEquals("r1f1https://127.0.0.1/ad.html",
                TbcSPUtils.getSP().getString(ADVERT, ""));

        // the advert's image opens its detail
        CC.obtainBuilder("biz_index_provide").setActionName("index_intent_advert_popup_detail_provide").setContext(tabs)
                .addParam("sourceType", "LINK").addParam("linkUrl", "https://127.0.0.1/ad.html").addParam("linkTitle", "年度活动")
                .addParam("popularizeId", "p1").addParam("resourceId", "r1").build().call();
        // The LINK advert's detail opens in TbcWebActivity, which is recorded rather than
        // launched.
        Intent web = shadowOf(tabs).getNextStartedActivity();
        assertEquals(TbcWebActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void anUnansweredVersionCheckLeavesTheTabsOpen() throws Exception {
        start();
        // The overlay directory changes the server's answers so that the version check gets no
        // answer.
        standIn.server.setOverlay(new File("src/test/resources/home/unanswered"));
        Activity tabs = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        StandIn.await(() -> standIn.requested("/biz-oim/mobile/getLatestAppVersion.do"));
        // Letting pending work settle first means a finish triggered late by the unanswered check
        // would still be seen.
        StandIn.settle();
        assertFalse(tabs.isFinishing());
    }

    @Test
    public void theAddPopupOpensATextPost() throws Exception {
        start();
        // The cloud setting enables colleagues before the popup is built.
        GlobalData.getInstance().saveCloudSetting("{\"enabledColleague\":true}");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the home tab's "+" opens it
        IndexAddPopup popup = new IndexAddPopup(caller);
        popup.showPopupWindow();
        popup.getContentView().findViewById(R.id.uvIndexAddPopupText).performClick();
        Intent send = shadowOf(caller).getNextStartedActivity();
        assertNotNull(send);
        // The send screen's class is matched by a fragment of its name, and the name is also the
        // failure message.
        assertTrue(send.getComponent().getClassName(), send.getComponent().getClassName().contains("CommunitySend"));
    }
}
