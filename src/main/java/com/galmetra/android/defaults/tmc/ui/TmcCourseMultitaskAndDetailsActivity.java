/*
 * Hosts the course screens in one frame: from the intent extras it places either the detail
 * fragment or the multitask list fragment, depending on the detail_fragment key and the number of
 * course items. Two flags record how the detail page was reached. They are exposed through a
 * static instance so the detail fragment can read them, and back handling uses them to choose
 * between finishing and popping. Fragments register through setSelectedFragment so that back is
 * offered to them first.
 */
package com.galmetra.android.defaults.tmc.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.util.TmcUtil;

public class TmcCourseMultitaskAndDetailsActivity extends BaseAppCompatActivity implements BackHandledFragment.BackHandledInterface {

    private BackHandledFragment mBackHandedFragment;
    private TimeMicroCourse timeMicroCourse;
    /**
     * Assigned at the end of initData; being static, it holds the most recently created activity.
     */
    public static TmcCourseMultitaskAndDetailsActivity instance;
    /**
     * True when the detail page was shown without the multitask list first.
     */
    public Boolean isEndterDetails = false;
    /**
     * Starts false, copied from isEndterDetails at field initialisation; set to true once the
     * multitask list is shown.
     */
    public Boolean isMultitaskEndterDetails = isEndterDetails;
    private String detail_fragment;
    private String courseId;
    private String course_name;
    private String detail_url;
    private int itemPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setContentView(R.layout.tmc_course_frame);
        initData();
    }


    private void initData() {
        Bundle bundle = getIntent().getExtras();
        timeMicroCourse = bundle.getParcelable("TimeMicroCourse");
        detail_fragment = bundle.getString("detail_fragment", null);
        courseId = bundle.getString("courseId");

        // The same key check the fragment makes; in this path the course name and URL are passed
        // on as fragment arguments, and timeMicroCourse may be absent.
        if (TmcUtil.isDetalFragment(detail_fragment)) {
            course_name = bundle.getString("courseName");
            detail_url = bundle.getString("detail_url");
            //进入详情页面
            initTmcCourseDetailFragment(timeMicroCourse, 0);

        } else {
            //否则检查行动项数量，启动不同界面
            viewDistribute();
        }
        // Set after the transaction is committed; commit only schedules it, so the fragment's
        // views, which read this instance, are created later.
        instance = this;
    }


    /**
     * 根据课程行动项数量分别启动不同的界面
     */
    private void viewDistribute() {

        // A null or empty item list matches neither branch, so the frame stays empty.
        if (timeMicroCourse.getCourseItems() != null) {

            //如果只有1个行动项就直接进入详情界面
            if (timeMicroCourse.getCourseItems().size() == 1) {
                //进入详情页
                initTmcCourseDetailFragment(timeMicroCourse, 0);

            } else if (timeMicroCourse.getCourseItems().size() > 1) {
                //进入课程任务界面
                initTmcMultitaskCourseFragment(timeMicroCourse);

            }
        }
    }

    /**
     * 启动详情界面
     *
     * @param timeMicroCourse
     */
    private void initTmcCourseDetailFragment(TimeMicroCourse timeMicroCourse, int position) {

        // True only when the multitask list was not shown first; for a single-item course,
        // isMultitaskEndterDetails is false, so this becomes true.
        isEndterDetails = !isMultitaskEndterDetails;

        FragmentManager fragmentManager = getSupportFragmentManager();
        // If the frame already holds a fragment, for example after recreation, nothing is added,
        // though the flag above is still updated.
        if (fragmentManager.findFragmentById(R.id.tmc_course_frame) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment = TmcUtil.isDetalFragment(detail_fragment) ?
                TmcCourseDetailFragment.newInstance(detail_fragment, courseId, course_name, detail_url) :
                TmcCourseDetailFragment.newInstance(timeMicroCourse, position);

        fragmentTransaction.replace(R.id.tmc_course_frame, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Added to the back stack, so the entry count is at least one afterwards, which
        // onBackPressedSupport checks.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * 启动多任务界面
     *
     * @param timeMicroCourse
     */
    private void initTmcMultitaskCourseFragment(TimeMicroCourse timeMicroCourse) {
        //进入多任务界面
        isMultitaskEndterDetails = true;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.tmc_course_frame) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.tmc_course_frame, TmcMultitaskCourseFragment.newInstance(timeMicroCourse));
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.mBackHandedFragment = selectedFragment;
    }

    @Override
    public void onBackPressedSupport() {
        // The registered fragment gets back first, and the activity finishes if it handles it. If
        // none is registered or it declines: with an empty stack the default runs, on direct entry
        // to details the activity finishes, and otherwise the top entry is popped.
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {

            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressedSupport();
                return;
            }

            if (!isMultitaskEndterDetails && isEndterDetails) {
                //如果多任务界面不是有列表进入并且是从详细项进入到详情界面则关闭
                finish();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        } else {
            finish();
        }
    }

}
