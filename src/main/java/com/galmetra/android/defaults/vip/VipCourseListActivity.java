/*
 * Shows a paged list of VIP courses through VipCourseListAdapter, opens the detail screen for a
 * tapped row, and deletes a course on request. The adapter loads its first page when initEvent
 * calls updateData(true). deleteCourse is called from a row's delete button; it sends the remove
 * request, shows a progress bar while the request runs, and reloads the list when it succeeds.
 */
package com.galmetra.android.defaults.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.defaults.vip.api.VipCourseService;
import com.galmetra.android.defaults.vip.detail.VipCourseDetailActivity;
import com.galmetra.android.defaults.vip.domain.VipCourseInfo;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.comp.listview.TbcListView;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

/**
 * @Description VIP课程列表
 */
public class VipCourseListActivity extends BaseAppCompatActivity {
    private TbcListView         vip_courses_list;
    private VipCourseListAdapter mAdapter;
    private TbcProgressBar   progressBar;
    private TextView tvVipCourseListActivityTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_course_list);
        // initView must run before initEvent, because initEvent hands vip_courses_list to the
        // adapter and would get a null list otherwise.
        initView();
        initEvent();
    }

    private void initView() {
        initFinishBtn(R.id.return_btn);
        tvVipCourseListActivityTitle = findViewById(R.id.tvVipCourseListActivityTitle);
        // The screen title is looked up by the key "els_vip_course" rather than taken from a
        // string resource.
        tvVipCourseListActivityTitle.setText(MobileAppUtil.getAppName("els_vip_course"));
        vip_courses_list = findViewById(R.id.vip_courses_list);
    }

    private void initEvent() {
        mAdapter = new VipCourseListAdapter(vip_courses_list, this);
        vip_courses_list.setAdapter(mAdapter);
        /*item点击事件*/
        vip_courses_list.setOnItemClickListener(new TbcFastClickUtil() {
            @Override
            protected void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(VipCourseListActivity.this, VipCourseDetailActivity.class);
                // The tapped row is sent as a serializable extra under VIP_COURSE_DETAIL, which
                // VipCourseDetailActivity reads back; the cast expects every row item to be a
                // VipCourseInfo.
                intent.putExtra(VipCourseDetailActivity.VIP_COURSE_DETAIL, (VipCourseInfo) parent.getItemAtPosition
                        (position));
                startActivity(intent);
            }
        });
        // reload = true clears the footer and shows the loading state before the first page is
        // fetched on a background thread.
        mAdapter.updateData(true);
    }

    /**
     * 删除vip课程
     */
    public void deleteCourse(final VipCourseInfo bean) {
        // Each call overwrites subscription, so onDestroy can unsubscribe only the most recent
        // delete request.
        subscription = ServiceManager.getService(VipCourseService.class)
                .removeGoodsBySelf(bean.getOrderItemId(), bean.getCodeItemId())
                .compose(RxJavaUtil.<VipCourseInfo>applySchedulersAndHandleError())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgress();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideProgress();
                    }
                })
                .subscribe(new Subscriber<VipCourseInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error goes only to ThrowableUtil; the list is not
                        // reloaded and keeps showing the course.
                        ThrowableUtil.throwableToAppErrorInfo(e);
                    }

                    @Override
                    public void onNext(VipCourseInfo vipCourseInfo) {
                        // A successful delete reloads the list from the start, so the removed
                        // course disappears.
                        mAdapter.updateData(true);
                    }
                });
    }

    @Override
    public void showProgress() {
        // Each call builds a new progress bar and replaces the field, so hideProgress dismisses
        // only the latest one.
        progressBar = new TbcProgressBar.Builder().createOn(this).build();
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress running before any showProgress has created a bar.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    private Subscription subscription;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
