package com.galmetra.biz.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.app.Dialog;
import com.galmetra.android.defaults.exam.ui.ExamIndexJobTest;
import com.galmetra.biz.manager.ui.ManagerSearchActivity;
import com.galmetra.host.AppHost;
import com.galmetra.stubs.server.BackendServer;
import java.io.File;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.Utils;
import com.galmetra.biz.manager.ui.DepartmentSelectActivity;
import com.galmetra.biz.manager.ui.ManagerModuleEntranceActivity;
import com.galmetra.lib.base.api.UrlConstant;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The admin opens the manager module through CC and picks from the departments the server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class BizManagerComponentTest {

    @Test
    public void managerMainListsRuledDepartments() throws Exception {
        AtomicReference<String> sent = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/biz-oim/user/mobileManager.do", exchange -> {
            sent.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ("{\"code\":1001,\"msg\":\"\",\"bizResult\":{\"organizeList\":[{\"organizeId\":\"o1\",\"organizeName\":\"研发部\"}],"
                    + "\"userList\":[]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Utils.init(RuntimeEnvironment.getApplication());
            UrlConstant.INSTANCE.setBASE_URL("http://127.0.0.1:" + server.getAddress().getPort());
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CC.obtainBuilder("biz_manager").setActionName("action_jump_to_manager_main").setContext(caller).build().call();
            Intent entry = shadowOf(caller).getNextStartedActivity();
            assertEquals(ManagerModuleEntranceActivity.class.getName(), entry.getComponent().getClassName());

            ManagerModuleEntranceActivity main = Robolectric.buildActivity(ManagerModuleEntranceActivity.class, entry).setup().get();
            main.findViewById(R.id.clSlectDepartment).performClick();
            Intent select = shadowOf(main).getNextStartedActivity();
            assertEquals(DepartmentSelectActivity.class.getName(), select.getComponent().getClassName());
            DepartmentSelectActivity departments = Robolectric.buildActivity(DepartmentSelectActivity.class, select).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(sent.get(), sent.get().contains("\"pageInfo\":{\"pageNo\":1,\"pageSize\":20}") && sent.get().contains("\"queryType\":\"ORGANIZE\""));
            RecyclerView list = departments.findViewById(R.id.rv_departments_structure_container);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("研发部", ((TextView) list.getChildAt(0).findViewById(R.id.tv_department_only)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void searchFindsAMemberWhosePasswordIsReset() throws Exception {
        BackendServer server = new BackendServer(new File("stubs/server/data"));
        int port = server.start();
        try {
            AppHost.trust(server.getCertificate());
            Utils.init(RuntimeEnvironment.getApplication());
            UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
            ManagerSearchActivity search = Robolectric.buildActivity(ManagerSearchActivity.class).setup().get();
            EditText keyword = search.findViewById(R.id.search_main_keyword_edittext);
            keyword.setText("王");
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            RecyclerView list = search.findViewById(R.id.rv_manager_search_result);
            ExamIndexJobTest.waitFor(() -> list.getAdapter().getItemCount() > 0 ? list : null);
            assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/user/mobileManagerSearch.do") && r.body.contains("\"selKeyword\":\"王\"")));
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(0).performClick();

            ShadowDialog.getLatestDialog().findViewById(R.id.tvBottomResetPassword).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.tvOk).performClick();
            assertTrue(ExamIndexJobTest.waitFor(() -> server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/user/user.restPassword.do")
                    && r.body.contains("\"userId\":\"u3\"")) ? true : null));
        } finally {
            server.stop();
        }
    }
}
