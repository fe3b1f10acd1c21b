/*
 * Shows the user's course list with optional filtering, and reacts to course selection results.
 * onCreate builds a MeLastStudyAdapter sorted by study time over all schedules and loads the first
 * page. Tapping a row records the course and passes its id to
 * ElsNativeUtil.checkUserCanLoadCourse. The ElsCourseInfoView callbacks open the course detail
 * screen or show a permission toast. The filter popup reports choices to getQueryCondition, which
 * swaps in a new adapter and reloads. A 513 result removes a course that was deselected elsewhere,
 * and onDestroy empties the filter values stored by FilterPopupWindow.
 */
package com.galmetra.android.defaults.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.AppCommonUtil;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.els.presenter.ElsCourseInfoPresenter;
import com.galmetra.android.defaults.els.ui.ElsDetailNewActivity;
import com.galmetra.android.defaults.els.ui.search.ElsSearchCourseMainActivity;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.els.view.ElsCourseInfoView;
import com.galmetra.android.defaults.me.adapter.MeLastStudyAdapter;
import com.galmetra.android.defaults.me.domain.MyCourseStudy;
import com.galmetra.android.defaults.me.util.FilterPopupWindow;
import com.galmetra.android.defaults.me.util.MeUtil;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.storage.TbcSharedpreferences;

import java.util.List;

/**
 * 我的课程
 */

public class MeMyCourseActivity extends BaseMVPActivity<ElsCourseInfoPresenter> implements ElsCourseInfoView, FilterPopupWindow.CallBack {


    private RelativeLayout relative_classification_course;
    private EditText my_els_search_course;
    private TextView tvMyCourseTitle;//我的课程标题
    private View my_els_popup_view;
    private FilterPopupWindow mFilterPopupWindow;
    private ElsCourseInfo elsCourseInfo;
    private LinearLayout els_search_course_ll;
    private MeLastStudyAdapter meLastStudyAdapter;//最近学习课程
    private TbcListView listview;
    private ImageView imgeViewTips;
    /**
     * Filled from the 513 result in onActivityResult. false means the course with courseId should
     * leave the list.
     */
    private boolean hasSelectCourse;
    private String courseId;
    private String defaultCourseStudyType;
    /**
     * Time of the last accepted row tap, used for the 800 ms guard in the item click listener.
     */
    private long lastClickTime = 0L;
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private static boolean isAllow = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView, with the screen key
        // "els_mobile_my_course".
        AppCommonUtil.addWindowFlagSecure(getWindow(), "els_mobile_my_course");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_els_main);
        // May be null or empty. A non-empty value filters the adapter to that type and hides the
        // search and classification rows at the end of initView.
        defaultCourseStudyType = getIntent().getStringExtra("DefaultCourseStudyType");
        initView();
    }

    @Override
    protected ElsCourseInfoPresenter initPresenter() {
        return new ElsCourseInfoPresenter(this);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // initSearchBtn must run before the end of initView, because it assigns
        // els_search_course_ll, which is hidden there when a default type is set.
        initBtn();//返回
        initSearchBtn();

        //回调
        FilterPopupWindow.setCallBack(this);
        my_els_popup_view = findViewById(R.id.my_els_popup_view);

        imgeViewTips = findViewById(R.id.my_els_tips_imageview);
        // Defaults to true, so the guide image shows on every visit until it is tapped once and
        // false is saved.
        boolean first = TbcSharedpreferences.get("my_els_tips_imageview", true);
        if (first) {
            //显示引导图
            imgeViewTips.setVisibility(View.VISIBLE);
        } else {
            //隐藏引导图
            imgeViewTips.setVisibility(View.GONE);
        }

        imgeViewTips.setOnClickListener(v -> {
            //保存并隐藏引导图
            TbcSharedpreferences.save("my_els_tips_imageview", false);
            imgeViewTips.setVisibility(View.GONE);
        });

        listview = findViewById(R.id.my_course_listview);
        relative_classification_course = findViewById(R.id.relative_classification_course);

        // 最近学习课程初始化
        meLastStudyAdapter = new MeLastStudyAdapter(listview, this, "STUDYTIME", MeUtil.getStudySchedule("全部"), defaultCourseStudyType);
        // Created with sort "STUDYTIME" and the schedule MeUtil maps from "全部", with no filter
        // type unless the intent supplied one.
        listview.setAdapter(meLastStudyAdapter);
        View emptyView = View.inflate(this, R.layout.my_course_have_no_data, null);
        // The empty view is shown when the adapter has no rows, including after a load that
        // returned null.
        listview.setEmptyView(emptyView);
        // true means refresh: remove the footer, show LOADING, then send a reload message.
        meLastStudyAdapter.updateData(true);

        listview.setOnItemClickListener(new TbcFastClickUtil() {
            @Override
            protected void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id) {
                // A second time guard on top of TbcFastClickUtil. Taps less than 800 ms after the
                // last accepted one are ignored.
                if ((System.currentTimeMillis() - lastClickTime) < 800) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // getItemAtPosition goes through the ListView, so any header offset is accounted
                // for before the cast.
                MyCourseStudy myCourseStudy = (MyCourseStudy) parent.getItemAtPosition(position);
                courseId = myCourseStudy.getCourseId();
                elsCourseInfo = new ElsCourseInfo();
                elsCourseInfo.setId(myCourseStudy.getCourseId());
                elsCourseInfo.setCourseTitle(myCourseStudy.getCourseName());
                elsCourseInfo.setCoverImgUrl(myCourseStudy.getCouserImage());

                if (myCourseStudy != null)
                    ElsNativeUtil.checkUserCanLoadCourse(courseId, MeMyCourseActivity.this);
            }
        });

        relative_classification_course.setOnClickListener(v -> {
            // A new popup is built on each click with the default type. Its choices return through
            // the static callback set earlier in initView, to getQueryCondition.
            mFilterPopupWindow = new FilterPopupWindow(MeMyCourseActivity.this, defaultCourseStudyType);
            mFilterPopupWindow.showFilterPopup(my_els_popup_view);
        });

        //进入默认选修课类型时 不显示搜索和分类列表行
        if (!StringUtils.isEmpty(defaultCourseStudyType)) {
            //显示我的选修课标题
            tvMyCourseTitle = findViewById(R.id.tvMyCourseTitle);
            // Only shown for the default-type entry, with the optional courses title in place of
            // the search and filter rows.
            tvMyCourseTitle.setVisibility(View.VISIBLE);
            tvMyCourseTitle.setText(R.string.els_course_optional_title);
            //隐藏 ‘搜课程列表’ 行
            els_search_course_ll.setVisibility(View.GONE);
            //隐藏 ‘分类列表’ 行
            relative_classification_course.setVisibility(View.GONE);
        }

    }

    /**
     * 返回按钮
     */
    private void initBtn() {
        View btn_back = findViewById(R.id.return_btn);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closes the screen; onDestroy then resets the stored filters.
                finish();
            }
        });
    }

    /**
     * 搜索按钮
     */
    private void initSearchBtn() {
        my_els_search_course = findViewById(R.id.my_els_search_course);
        // The search box and its enclosing row both open the same search screen, tagged with
        // navigateType "MeMyCourseActivity".
        my_els_search_course.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MeMyCourseActivity.this, ElsSearchCourseMainActivity.class);
                intent.putExtra("navigateType", "MeMyCourseActivity");
                startActivity(intent);
            }
        });

        els_search_course_ll = findViewById(R.id.els_search_course_ll);
        els_search_course_ll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MeMyCourseActivity.this, ElsSearchCourseMainActivity.class);
                intent.putExtra("navigateType", "MeMyCourseActivity");
                startActivity(intent);
            }
        });
    }

    @Override
    public void showCourseInfo(ElsCourseInfo elsCourseInfo) {
        // The detail screen receives the course as a Serializable extra under "courseinfo".
        Intent i = new Intent();
        i.setClass(MeMyCourseActivity.this, ElsDetailNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseinfo", elsCourseInfo);
        i.putExtras(bundle);
        startActivity(i);
    }

    @Override
    public void showApplyCourse() {

    }

    @Override
    public void showOpenPhoneCourseStudyRecord(ElsCourseInfo ElsCourseInfo) {
    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
        //课程删除或者非公开课并非指定学员等导致课程不能查看时的错误提示
        if (appErrorInfo.getErrorCode().contains("user has no privilege with this course")) {
            ActivityUtils.showShortToast(this, R.string.have_no_permission);
        } else {
            super.showErrorMessage(appErrorInfo);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The three filter keys that FilterPopupWindow stores are set to empty strings when this
        // screen is destroyed.
        TbcSharedpreferences.save(FilterPopupWindow.MSORTNAME, "");
        TbcSharedpreferences.save(FilterPopupWindow.MCOURSESTATUS, "");
        TbcSharedpreferences.save(FilterPopupWindow.MCOURSESTUDYTYPE, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 513 with data is handled. For example, courseId "c2" with
        // hasSelectCourse false removes the row whose id is "c2" from the list returned by
        // getData, and then the adapter is notified.
        if (resultCode == 513 && data != null) {
            hasSelectCourse = data.getBooleanExtra("hasSelectCourse", false);
            courseId = data.getStringExtra("courseId");

            List<MyCourseStudy> myCourseStudyList = meLastStudyAdapter.getData();

            for (int i = 0; i < myCourseStudyList.size(); i++) {
                if (myCourseStudyList.get(i).getCourseId().equals(courseId)) {
                    if (!hasSelectCourse) {
                        myCourseStudyList.remove(i);
                    }
                }
            }

            meLastStudyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getQueryCondition(String studyType,String courseStatus, String courseStudyType) {
        LogUtil.debug("okhttp====", "" + studyType + "courseStatus==" + courseStatus + "  courseStudyType==" + courseStudyType);
        // Filters are fixed in the adapter's constructor, so each new choice builds a new adapter,
        // attaches it and runs a refresh load.
        meLastStudyAdapter = new MeLastStudyAdapter(listview, this, studyType, courseStatus, courseStudyType);
        listview.setAdapter(meLastStudyAdapter);
        meLastStudyAdapter.updateData(true);
    }
}
