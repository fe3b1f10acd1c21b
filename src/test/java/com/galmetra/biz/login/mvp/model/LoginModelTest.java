/*
 * Runs LoginModel's password login and then its after-login data load against a local HTTPS
 * BackendServer fed from stubs/server/data. It then checks what the login left behind: the saved
 * SESSIONID, the user held by GlobalData, the serialized current user in preferences, and a
 * loginV4.do body that names the login but never carries the plain password. The server's
 * certificate is trusted and BASE_URL is pointed at its port before the model is built, so every
 * call the model makes goes to that server.
 */
package com.galmetra.biz.login.mvp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galmetra.biz.login.mvp.model.bean.NecessaryDataBean;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account login against the stand-in: session saved, the user loaded, then the after-login data with the new session. */
@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    @Test
    public void passwordLoginSavesSessionAndUserThenLoadsAfterLoginData() throws Exception {
        BackendServer server = new BackendServer(new File("stubs/server/data"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);

        LoginModel model = new LoginModel();
        // blockingFirst waits for the first emission, so the login has finished before
        // loadNecessaryData starts. An empty string is the expected login result here.
        String special = model.baseLogin("hrbj", "zhangsan", "123456", "", null, false,
                com.galmetra.biz.login.mvp.model.bean.RequestLoginV4Bean.LoginType.LOGIN_TYPE_PASSWORD, "", "").blockingFirst();
        NecessaryDataBean data = model.loadNecessaryData().blockingFirst();
        // The server is stopped before the asserts; its recorded requests are still read
        // afterwards.
        server.stop();

        assertEquals("", special);
        assertEquals("S-STANDIN-1", TbcSPUtils.getSP().getString("SESSIONID", ""));
        assertEquals("u1001", GlobalData.getInstance().getUserInfo().getUserId());
        assertTrue(TbcSPUtils.getSP().getString("CURRENTUSER", "").contains("张三"));
        assertNotNull(data.getAppBaseInfo());
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/user/loginV4.do")
                && r.body.contains("\"loginName\":\"zhangsan\"") && !r.body.contains("123456")));
    }
}
