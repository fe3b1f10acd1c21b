package com.galmetra.android.defaults.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Avatar frame: the frames from the server are listed, and the one worn is saved on leaving. */
@RunWith(RobolectricTestRunner.class)
public class MeDetailFaceChooseTypeTest {

    @Test
    public void chosenFrameIsSavedOnBack() throws Exception {
        BackendServer server = new BackendServer(new File("src/test/resources/mine"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);

        MeDetailFaceChooseType activity = Robolectric.buildActivity(MeDetailFaceChooseType.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvMeDetailFaceChooseTypeAvatarList);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 6; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // header view, "可佩戴", 不佩戴, 春节, "未拥有", 国庆
        assertEquals(6, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View spring = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvMeDetailFaceChooseTypeText);
            if (name != null && "春节".contentEquals(name.getText())) spring = list.getChildAt(i);
        }
        spring.performClick();
        activity.onBackPressedSupport();
        for (int i = 0; i < 100 && server.requests.stream().noneMatch(r -> r.path.endsWith("saveUserFaceFrame.do")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        server.stop();
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/user/saveUserFaceFrame.do")
                && r.body.contains("f1")));
    }
}
