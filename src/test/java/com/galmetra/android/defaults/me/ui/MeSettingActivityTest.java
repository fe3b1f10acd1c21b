/*
 * Drives the settings screen in Robolectric and checks three of its actions. A click on the
 * version row must show a MaterialDialog and send a version request that carries the current
 * version. A click on the language row must start MeChangeLanguageActivity, whose English choice
 * writes two preference values and starts another screen. In debug mode, a long press must start
 * DebugInvisibleActivity with its network-log title. Each test builds its own activity with
 * setup(), so create, start and resume have run before any view is looked up.
 */
package com.galmetra.android.defaults.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings: the version check against the server, and the language screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeSettingActivityTest {
    @Rule
    public StandIn standIn = new StandIn("src/test/resources/mine");

    @Test
    public void versionCheckOffersTheNewerVersion() throws Exception {
        MeSettingActivity activity = Robolectric.buildActivity(MeSettingActivity.class).setup().get();
        // The label is read before any click, so it checks the text set during setup; the "1.0" in
        // it is also what the request body must contain.
        assertEquals("当前版本 1.0（0）", ((TextView) activity.findViewById(R.id.me_setting_version_tv)).getText().toString());
        activity.findViewById(R.id.me_setting_version_layout).performClick();
        // The dialog only appears after the server answers, so the test polls instead of asserting
        // at once. Any latest dialog that is not a MaterialDialog maps to null, and the wait goes
        // on.
        Dialog dialog = StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog ? ShadowDialog.getLatestDialog() : null);
        assertTrue(dialog instanceof MaterialDialog && dialog.isShowing());
        // Only the path and the presence of the version string in the body are checked, not the
        // field that carries it.
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/mobile/getLatestAppVersion.do")
                && r.body.contains("1.0")));
    }

    @Test
    public void languageChoiceIsSavedForRequestsAndRestartsTheIndex() {
        MeSettingActivity setting = Robolectric.buildActivity(MeSettingActivity.class).setup().get();
        setting.findViewById(R.id.change_language).performClick();
        // getNextStartedActivity takes the intent the click queued, and the same intent then opens
        // the language screen with the extras the settings screen sent.
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(MeChangeLanguageActivity.class.getName(), intent.getComponent().getClassName());

        MeChangeLanguageActivity language = Robolectric.buildActivity(MeChangeLanguageActivity.class, intent).setup().get();
        language.findViewById(R.id.me_language_en).performClick();
        // The English choice stores two different codes, one under languageCookie and one under
        // language, so both keys are checked.
        assertEquals("en_US", TbcSharedpreferences.get("languageCookie", ""));
        assertEquals("USen", TbcSharedpreferences.get("language", ""));
        // Only the existence of a further started activity is asserted, not which one it is.
        assertNotNull(shadowOf(language).getNextStartedActivity());
    }

    /** In a debug build a long press on the settings logo opens the debug tools' network log. */
    @Test
    public void debugBuildOpensTheNetworkLog() {
        // The flag is written before the activity is built, so anything the screen reads during
        // setup or on the long press already sees debug mode.
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.DEBUG_MODE, true);
        MeSettingActivity setting = Robolectric.buildActivity(MeSettingActivity.class).setup().get();
        setting.findViewById(R.id.tvSettingDebugInvisible).performLongClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(DebugInvisibleActivity.class.getName(), intent.getComponent().getClassName());
        DebugInvisibleActivity debug = Robolectric.buildActivity(DebugInvisibleActivity.class, intent).setup().get();
        assertEquals("网络请求日志", ((TextView) debug.findViewById(R.id.tvTitle)).getText().toString());
        TbcSPUtils.getSP().remove(TbcSPUtils.Constant.DEBUG_MODE); // blankj keeps the preferences for this class's next tests
    }
}
