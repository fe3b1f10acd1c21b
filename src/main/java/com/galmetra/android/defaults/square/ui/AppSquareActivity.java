/*
 * Screen that shows the app square as a four-column grid. onCreate runs post-login initialization,
 * inflates the layout, applies the language configuration, sets up the grid and then asks the
 * presenter to load. The presenter calls back showMobileAppList, which builds a new adapter for
 * each delivered list.
 */
package com.galmetra.android.defaults.square.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.init.InitCenter;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.me.util.LanguageUtil;
import com.galmetra.android.defaults.square.adapter.SquareAppListAdapter;
import com.galmetra.android.defaults.square.presenter.AppSquarePresenter;
import com.galmetra.android.defaults.square.view.AppSquareView;

import java.util.List;

public class AppSquareActivity extends BaseMVPActivity<AppSquarePresenter> implements AppSquareView {

    private RecyclerView mAppListview;
    private Context mContext;
    private boolean isFromDis = false;

    @Override
    protected AppSquarePresenter initPresenter() {
        return new AppSquarePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the layout is set, so login-dependent setup is in place before any view or
        // request uses it.
        InitCenter.initAfterLogin(MainApplication.getInstance());
        setContentView(R.layout.app_square_activity);
        LanguageUtil.getInstance().setConfiguration();
        mContext = this;
        initComponents();
        // Must come after initComponents, because the success callback writes into mAppListview.
        mPresenter.getMobileApps();
    }

    private void initComponents() {
        initFinishBtn(R.id.return_btn);
        mAppListview = (RecyclerView) findViewById(R.id.square_app_listview);
        if (mAppListview != null) {
            // Four apps per row.
            mAppListview.setLayoutManager(new GridLayoutManager(mContext, 4));
        }
    }

    @Override
    public void showMobileAppList(List<MobileApp> mobileAppList) {
        // The flag is read from the launching intent each time a list arrives, defaulting to
        // false, and is passed to the adapter.
        isFromDis = getIntent().getBooleanExtra("isFromDis", false);
        SquareAppListAdapter squareAppListAdapter = new SquareAppListAdapter(mobileAppList, this, isFromDis);
        mAppListview.setAdapter(squareAppListAdapter);
    }
}
