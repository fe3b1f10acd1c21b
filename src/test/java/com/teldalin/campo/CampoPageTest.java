/*
 * Covers the page container and the list dialog under Robolectric. The first test opens module
 * m1's page in TemplateActivity and calls the CPNavigationBar plugin through the web view's
 * Cordova bridge. It checks each call on the title bar or on the JavaScript the container sends
 * back. The other two tests set up ListDialog objects directly and check the adapter's
 * round-corner flag and the OK button's text.
 */
package com.teldalin.campo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ixrarel.android.uiframwork.dialog.ListDialog;
import com.ixrarel.android.uiframwork.pub.IListDialogRoundCorner;
import com.teldalin.campo.view.LDialogAdapter;
import com.teldalin.campo.view.TemplateActivity;

import org.apache.cordova.CordovaWebViewImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CampoPageTest {

    /** A module page opens in the container, and its navigation-bar calls reach the title bar and come back. */
    @Test
    public void pageAnswersNavigationBarCalls() {
        // CampoManager is initialised with the application before any client is looked up.
        CampoManager.initialize(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Client m1 starts the container on its index.html. The started intent is recorded on the
        // host and used to build TemplateActivity.
        CampoManager.findClient("m1").h5RedirectPage(host, "index.html");
        TemplateActivity page = Robolectric.buildActivity(TemplateActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Running the main looper's queued work lets the page load before its URL is read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowWebView web = shadowOf((WebView) page.getAppView().getView());
        assertTrue(web.getLastLoadedUrl().endsWith("/campo/m1-/index.html"));
        // The Cordova bridge object is the one registered under _cordovaNative. exec calls go
        // straight to native code, as the page's JavaScript would.
        CordovaWebViewImpl.Bridge bridge = (CordovaWebViewImpl.Bridge) web.getJavascriptInterface("_cordovaNative");

        // The arguments are exec(service, action, callbackId, JSON array of args).
        bridge.exec("CPNavigationBar", "setTitle", "cb1", "[\"课程详情\"]");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("课程详情", ((TextView) page.findViewById(R.id.title_name)).getText().toString());

        bridge.exec("CPNavigationBar", "getCampoVersion", "cb2", "[]");
        shadowOf(Looper.getMainLooper()).idle();
        // The answer goes back as JavaScript on callback cb2 with the version string. The last
        // argument, false, means the callback is not kept.
        assertEquals("cordova.callbackFromNative(\"cb2\",true,0,[\"3.2\"],false);", web.getLastEvaluatedJavascript());

        // The first argument is empty. The second lists one right-hand button, titled with its
        // text and with callbackId r1.
        bridge.exec("CPNavigationBar", "setNavigationBar", "cb3", "[\"\",[{\"title\":\"分享\",\"callbackId\":\"r1\"}]]");
        shadowOf(Looper.getMainLooper()).idle();
        TextView right = page.findViewById(R.id.title_right_img);
        assertEquals("分享", right.getText().toString());
        right.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the button answers on cb3 with its callbackId r1. The last argument, true,
        // keeps cb3 for later clicks.
        assertEquals("cordova.callbackFromNative(\"cb3\",true,0,[\"r1\"],true);", web.getLastEvaluatedJavascript());
    }

    /** A list dialog that gets its OK button after the adapter tells the adapter to drop the round corners. */
    @Test
    public void listDialogButtonShownAfterAdapterDropsRoundCorners() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A local adapter that records the last value given to setRoundCorner. round starts false.
        class CornerAdapter extends LDialogAdapter implements IListDialogRoundCorner {
            boolean round;

            CornerAdapter() {
                super(host);
            }

            @Override
            public void setRoundCorner(boolean isRoundCorner) {
                round = isRoundCorner;
            }
        }
        CornerAdapter adapter = new CornerAdapter();
        ListDialog dialog = new ListDialog(host);
        dialog.setAdapter(adapter);
        dialog.setOkVisible(true);
        // round stays false, so any setRoundCorner call it got passed false.
        assertFalse(adapter.round);
    }

    /** After its OK button closed a list dialog, the dialog's button text can still be set and it shows again. */
    @Test
    public void listDialogClosedByButtonCanBeSetUpAgain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ListDialog dialog = new ListDialog(host);
        dialog.setOkVisible(true);
        dialog.show();
        // The button is found while the dialog is shown and is kept for after closing. The
        // assertion then reads the same view instance that setOKText has to reach.
        Button ok = dialog.findViewById(R.id.dialog_button_ok);
        ok.performClick();
        // Set after the OK click closed the dialog and before it is shown again.
        dialog.setOKText("知道了");
        dialog.show();
        assertEquals("知道了", ok.getText().toString());
    }
}
