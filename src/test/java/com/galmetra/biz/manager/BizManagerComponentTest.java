package com.galmetra.biz.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.Utils;
import com.galmetra.biz.manager.ui.DepartmentSelectActivity;
import com.galmetra.biz.manager.ui.ManagerModuleEntranceActivity;
import com.galmetra.biz.manager.ui.ManagerSearchActivity;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The admin opens the manager module through CC and picks from the departments the server lists; searches a member and resets the password.
 */
@RunWith(RobolectricTestRunner.class)
public class BizManagerComponentTest {

    @Rule public StandIn standIn = new StandIn();

    private boolean sent(String path, String part) {
        return standIn.server.requests.stream().anyMatch(r -> r.path.equals(path) && r.body.contains(part));
    }

    @Test
    public void managerMainListsRuledDepartments() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("biz_manager").setActionName("action_jump_to_manager_main").setContext(caller).build().call();
        Intent entry = shadowOf(caller).getNextStartedActivity();
        assertEquals(ManagerModuleEntranceActivity.class.getName(), entry.getComponent().getClassName());

        ManagerModuleEntranceActivity main = Robolectric.buildActivity(ManagerModuleEntranceActivity.class, entry).setup().get();
        main.findViewById(R.id.clSlectDepartment).performClick();
        Intent select = shadowOf(main).getNextStartedActivity();
        assertEquals(DepartmentSelectActivity.class.getName(), select.getComponent().getClassName());
        DepartmentSelectActivity departments = Robolectric.buildActivity(DepartmentSelectActivity.class, select).setup().get();
        RecyclerView list = departments.findViewById(R.id.rv_departments_structure_container);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        assertTrue(sent("/biz-oim/user/mobileManager.do", "\"pageInfo\":{\"pageNo\":1,\"pageSize\":20}"));
        assertTrue(sent("/biz-oim/user/mobileManager.do", "\"queryType\":\"ORGANIZE\""));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("研发部", ((TextView) list.getChildAt(0).findViewById(R.id.tv_department_only)).getText().toString());
    }

    @Test
    public void searchFindsAMemberWhosePasswordIsReset() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        ManagerSearchActivity search = Robolectric.buildActivity(ManagerSearchActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.search_main_keyword_edittext);
        keyword.setText("王");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rv_manager_search_result);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(sent("/biz-oim/user/mobileManagerSearch.do", "\"selKeyword\":\"王\""));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        ShadowDialog.getLatestDialog().findViewById(R.id.tvBottomResetPassword).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvOk).performClick();
        StandIn.await(() -> sent("/biz-oim/user/user.restPassword.do", "\"userId\":\"u3\""));
        assertTrue(sent("/biz-oim/user/user.restPassword.do", "\"userId\":\"u3\""));
    }
}
