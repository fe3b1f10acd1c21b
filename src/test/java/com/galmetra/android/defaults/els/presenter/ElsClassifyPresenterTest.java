package com.galmetra.android.defaults.els.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.init.InitCenter;
import com.galmetra.android.defaults.els.constants.ElsCategory;
import com.galmetra.android.defaults.els.view.ElsClassifyView;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Course categories: the classify presenter loads the category tree from the server for its view. */
@RunWith(RobolectricTestRunner.class)
public class ElsClassifyPresenterTest {

    private ElsCategory shown;

    @Test
    public void loadsCategoryTreeFromServer() throws Exception {
        BackendServer server = new BackendServer(new File("stubs/server/data"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        TbcSPUtils.getSP().put("CURRENTENV", "{\"name\":\"stand-in\",\"host\":\"127.0.0.1:" + port + "\"}");
        InitCenter.initBeforeLogin(RuntimeEnvironment.getApplication());

        ElsClassifyPresenter presenter = new ElsClassifyPresenter(new ElsClassifyView() {
            @Override public void showElsCategoryData(ElsCategory elsCategory) { shown = elsCategory; }
            @Override public void showProgress() { }
            @Override public void hideProgress() { }
            @Override public void showToast(String msg) { }
            @Override public void showErrorMessage(AppErrorInfo appErrorInfo) { }
        });
        presenter.loadData();
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        server.stop();
        assertNotNull(shown);
        assertEquals(2, shown.getChildCategories().size());
        assertEquals("团队管理", shown.getChildCategories().get(0).getChildCategories().get(0).getCategoryName());
    }
}
