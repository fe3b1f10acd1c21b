/*
 * Opens TamActivityDetailActivity with an activity id and the is_extension flag, after setting the
 * app host and the session id. It then checks the X5WebView's URL: it must hold the host,
 * activityOrigin=extension, the session id, and the detail route with the activity id after the
 * hash.
 */
package com.galmetra.android.defaults.tam.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.utils.TbcSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Training activity detail: the H5 detail page of the activity opens on the app's host with the session. */
@RunWith(RobolectricTestRunner.class)
public class TamActivityDetailActivityTest {

    @Test
    public void detailPageOpensActivityRouteOnAppHost() {
        AppEnvConstants.INSTANCE.setHost("127.0.0.1:8443");
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.sessionId, "s-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TamActivityDetailActivity.class)
                .putExtra("activityId", "act-7").putExtra("is_extension", true);
        TamActivityDetailActivity activity = Robolectric.buildActivity(TamActivityDetailActivity.class, intent).setup().get();

        String url = ((X5WebView) activity.findViewById(R.id.base_tbc_webview)).getUrl();
        // The URL doubles as the failure message, so a failure shows the whole address; contains
        // ignores the scheme in front of the host.
        assertTrue(url, url.contains("127.0.0.1:8443/mobile/html/mobile/trainActivity.index.do?activityOrigin=extension&eln_session_id=s-1#/activity_detail/act-7"));
    }
}
