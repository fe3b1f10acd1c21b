/*
 * Lists each reminder app with its icon, name and unread count, and opens that app on tap. The app
 * codes come from NcUtil both for the request and for the rows, while the counts come from the
 * server map keyed by app code. onResume fetches again each time the screen becomes visible, and
 * showNoticeList rebuilds every row from scratch.
 */
package com.galmetra.android.defaults.nc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.nc.api.NcService;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.biz.login.utils.NcUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 提醒中心：各应用的未读提醒数，点击进入对应应用
 */
public class NoticeCenterActivity extends BaseAppCompatActivity {

    /**
     * Container for the rows; found in onCreate, which runs before onResume uses it.
     */
    private LinearLayout mNoticeListLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nc_notice_center_activity);
        initFinishBtn(R.id.return_btn);
        mNoticeListLayout = findViewById(R.id.nc_notice_list_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, List<String>> params = new HashMap<>();
        params.put("appCodes", NcUtil.getNoticeAppCodes());
        ServiceManager.getService(NcService.class).loadReminderByAppCode(params)
                .compose(RxJavaUtil.<Map<String, Long>>applySchedulersAndHandleError())
                .subscribe(new Observer<Map<String, Long>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the previous rows unchanged.
                        showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
                    }

                    @Override
                    public void onNext(Map<String, Long> noticeInfo) {
                        showNoticeList(noticeInfo);
                    }
                });
    }

    private void showNoticeList(Map<String, Long> noticeInfo) {
        // Removing the old rows first keeps repeated onResume refreshes from stacking duplicates.
        mNoticeListLayout.removeAllViews();
        // appCode is final so each row's click listener captures its own code.
        for (final String appCode : NcUtil.getNoticeAppCodes()) {
            View item = LayoutInflater.from(this).inflate(R.layout.nc_notice_item, mNoticeListLayout, false);
            ((ImageView) item.findViewById(R.id.nc_notice_item_icon)).setImageResource(MobileAppUtil.getAppDefaultIcon(appCode));
            final String appName = MobileAppUtil.getAppDefaultName(appCode);
            ((TextView) item.findViewById(R.id.nc_notice_item_name)).setText(appName);
            // A code missing from the map, or a null map, gives a null count.
            Long count = noticeInfo == null ? null : noticeInfo.get(appCode);
            TextView countTv = item.findViewById(R.id.nc_notice_item_count);
            // The badge shows only for a positive count; for a null count String.valueOf sets the
            // text "null", but the badge is already hidden. For example counts 3, 0 and missing
            // show "3", nothing and nothing.
            countTv.setVisibility(count == null || count <= 0 ? View.GONE : View.VISIBLE);
            countTv.setText(String.valueOf(count));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobileAppUtil.openDefaultApp(NoticeCenterActivity.this, appCode, appName, "NEWS_CENTER");
                }
            });
            mNoticeListLayout.addView(item);
        }
    }
}
