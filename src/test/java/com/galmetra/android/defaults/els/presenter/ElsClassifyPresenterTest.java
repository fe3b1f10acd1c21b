/*
 * Feeds ElsClassifyPresenter an inline ElsClassifyView whose only recording callback stores the
 * category tree in shown. The test calls loadData and waits until that field is set.
 * InitCenter.initBeforeLogin runs before the presenter is built, and the StandIn rule serves the
 * category request.
 */
package com.galmetra.android.defaults.els.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.init.InitCenter;
import com.galmetra.android.defaults.els.constants.ElsCategory;
import com.galmetra.android.defaults.els.view.ElsClassifyView;

import org.junit.Rule;
import org.junit.Test;
import com.galmetra.test.StandIn;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Course categories: the classify presenter loads the category tree from the server for its view. */
@RunWith(RobolectricTestRunner.class)
public class ElsClassifyPresenterTest {

    /**
     * Written by the view callback on whichever thread delivers it, and polled by the await in the
     * test.
     */
    private ElsCategory shown;

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void loadsCategoryTreeFromServer() throws Exception {
        InitCenter.initBeforeLogin(RuntimeEnvironment.getApplication());

        // Progress, toast and error callbacks record nothing. A failed load leaves shown null, and
        // the await below then fails instead of passing.
        ElsClassifyPresenter presenter = new ElsClassifyPresenter(new ElsClassifyView() {
            @Override public void showElsCategoryData(ElsCategory elsCategory) { shown = elsCategory; }
            @Override public void showProgress() { }
            @Override public void hideProgress() { }
            @Override public void showToast(String msg) { }
            @Override public void showErrorMessage(AppErrorInfo appErrorInfo) { }
        });
        presenter.loadData();
        StandIn.await(() -> shown != null);
        assertNotNull(shown);
        // The delivered category is the tree's top. It has two child categories, and the first
        // one's first child is named 团队管理.
        assertEquals(2, shown.getChildCategories().size());
        assertEquals("团队管理", shown.getChildCategories().get(0).getChildCategories().get(0).getCategoryName());
    }
}
