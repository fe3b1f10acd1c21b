/*
 * Shows a course index screen with three swipeable tabs (newest, excellent, top ranking), each a
 * fragment in a ViewPager, plus a search entry and a link to the classification screen. onCreate
 * calls initbtn before initView, because initView reads the isFromRes flag that initbtn takes from
 * the intent to pick the starting tab. Taps on a tab header move the pager in onClick. Page
 * changes come back through onPageSelected, which resets every header and shows only the selected
 * tab's indicator image. A tips image stays visible until it is tapped, and that dismissal is kept
 * in shared preferences; a result with code 513 passes a course selection to ElsNativeUtil
 * together with listAdapter.
 */
package com.galmetra.android.defaults.els.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.els.adapter.ElsListAdapter;
import com.galmetra.android.defaults.els.adapter.ElsViewPagerAdapter;
import com.galmetra.android.defaults.els.ui.index.ElsExcellentFragment;
import com.galmetra.android.defaults.els.ui.index.ElsNewestFragment;
import com.galmetra.android.defaults.els.ui.index.ElsTopRankingFragment;
import com.galmetra.android.defaults.els.ui.search.ElsSearchCourseMainActivity;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.me.util.LanguageUtil;
import com.galmetra.android.mc.comp.edit.EditTextWithClear;
import com.galmetra.android.mc.storage.TbcSharedpreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity el's index page, mainly the use of the viewPage instantiation
 *
 */
public class ElsIndexActivity extends BaseAppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Pager whose page indices are the TAB_ constants below; its pages are the fragments in
     * fragmentList, in the same order.
     */
    private ViewPager viewPager;
    private ImageView imageViewNewestCourse;
    private ImageView imageViewExcellentCourse;
    private ImageView imageViewTopRanking;
    private TextView tv_newest_course;
    private TextView tv_excellent_couse;
    private TextView tv_topranking;
    private RelativeLayout relative_newest_course;
    private RelativeLayout relative_excellent_couse;
    private RelativeLayout relative_topranking;
    private RelativeLayout relative_classification;
    private ImageView imageView_fenlei;

    private EditTextWithClear searchBtn;

    /**
     * Last selection received in onActivityResult; courseId starts empty but becomes null if a
     * result arrives without a "courseId" extra.
     */
    private String courseId = "";
    private boolean hasSelectCourse;

    /**
     * Add order in initView must match the TAB_ constants, since the adapter serves pages by list
     * position.
     */
    private List<Fragment> fragmentList;
    private ElsNewestFragment elsNewestFragment;
    private ElsExcellentFragment elsExcellentFragment;
    private ElsTopRankingFragment elsTopRankingFragment;
    /**
     * Handed to ElsNativeUtil.changeStatus together with the course selection returned in
     * onActivityResult.
     */
    public ElsListAdapter listAdapter;

    private boolean isFromRes;//从资源详情页跳转到处理变量

    //tipsImageView
    private ImageView imgeViewTips;

    //搜索入口
    public LinearLayout els_search_course_ll;

    // Tab positions in the view pager
    public static final int TAB_NEWEST_COURSE = 0;
    /**
     * These values are both pager positions and indices into fragmentList, so onClick,
     * onPageSelected and the add order in initView must all agree.
     */
    public static final int TAB_EXCELLENT_COURSE = 1;
    public static final int TAB_TOPRANKING = 2;

    
    @Override
    protected void onCreate(Bundle saveInstanceStates) {
        super.onCreate(saveInstanceStates);
        setContentView(R.layout.activity_els_index);

        // Must run before initView, which reads isFromRes to choose the first tab.
        this.initbtn();
        this.initView();
        initSearchBtn();
        
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplies the stored language configuration every time the screen returns to the
        // foreground, after the base class's own resume handling.
        LanguageUtil.getInstance().setConfiguration();

    }

    /**
     * The container and the edit box each get a listener that opens the same search activity with
     * navigateType naming this class, so tapping either one starts a search.
     */
    private void initSearchBtn() {
        els_search_course_ll = (LinearLayout) findViewById(R.id.els_search_course_ll);
        els_search_course_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElsIndexActivity.this, ElsSearchCourseMainActivity.class);
                intent.putExtra("navigateType", "ElsIndexActivity");
                startActivity(intent);
            }
        });
        searchBtn = (EditTextWithClear) findViewById(R.id.els_search_course);
        searchBtn.setOnClickListener(view -> {
            Intent intent = new Intent(ElsIndexActivity.this, ElsSearchCourseMainActivity.class);
            intent.putExtra("navigateType", "ElsIndexActivity");
            startActivity(intent);
        });
    }

    /**
     * Initializes the tab views and the view pager
     */
    private void initView() {
        viewPager = findViewById(R.id.viewpager_course);
        tv_newest_course = findViewById(R.id.newest_couse);
        tv_excellent_couse = findViewById(R.id.excellent_couse);
        tv_topranking = findViewById(R.id.topranking_couse);
        imageView_fenlei = findViewById(R.id.image_fenlei);
        imageViewNewestCourse = findViewById(R.id.img_newest_course);
        imageViewExcellentCourse = findViewById(R.id.img_excellent_course);
        imageViewTopRanking = findViewById(R.id.img_topranking_couse);
        imgeViewTips = findViewById(R.id.els_index_tips_imageView);

        relative_newest_course = findViewById(R.id.relative_newest_course);
        relative_excellent_couse = findViewById(R.id.relative_excellent_course);
        relative_topranking = findViewById(R.id.relative_topranking_course);
        relative_classification = findViewById(R.id.relative_classification_course);
        relative_newest_course.setOnClickListener(this);
        relative_excellent_couse.setOnClickListener(this);
        relative_topranking.setOnClickListener(this);
        relative_classification.setOnClickListener(this);

        fragmentList = new ArrayList<>();
        elsNewestFragment = ElsNewestFragment.newInstance();
        elsExcellentFragment = ElsExcellentFragment.newInstance();
        elsTopRankingFragment = ElsTopRankingFragment.newInstance();
        fragmentList.add(elsNewestFragment);
        fragmentList.add(elsExcellentFragment);
        fragmentList.add(elsTopRankingFragment);

        // The listener is attached before the first setCurrentItem call, so a page change made
        // there is reported to onPageSelected.
        viewPager.setOnPageChangeListener(this);
        final ElsViewPagerAdapter adapter = new ElsViewPagerAdapter(this.getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);

        // Opening from a resource detail page (extra "isfromres" true) starts on the excellent tab
        // at index 1; otherwise the newest tab at index 0 is shown.
        if (isFromRes) {
            viewPager.setCurrentItem(TAB_EXCELLENT_COURSE);
        } else {
            viewPager.setCurrentItem(TAB_NEWEST_COURSE);
        }

        // The flag defaults to true, so the tips image appears on first launch. A tap saves false
        // and hides it, and it stays hidden on later visits.
        if (TbcSharedpreferences.get("els_index_tips_imageview", true)) {
            imgeViewTips.setVisibility(View.VISIBLE);
        } else {
            imgeViewTips.setVisibility(View.GONE);
        }
        imgeViewTips.setOnClickListener(view -> {
            TbcSharedpreferences.save("els_index_tips_imageview", false);
            imgeViewTips.setVisibility(View.GONE);
        });
    }

    private void initbtn() {
        // Reads the extra with a default of false, so a missing "isfromres" opens the newest tab.
        findViewById(R.id.return_btn).setOnClickListener(view -> finish());
        //获取从资源详情页跳转到页面的标志值
        isFromRes = getIntent().getBooleanExtra("isfromres", false);
    }

    /**
     * The tab button click event
     */
    @Override
    public void onClick(View view) {
        // The three tab headers map straight to pager positions. The classification header opens a
        // separate activity and leaves the current tab unchanged.
        switch (view.getId()) {
            case R.id.relative_newest_course:
                viewPager.setCurrentItem(TAB_NEWEST_COURSE);
                break;
            case R.id.relative_excellent_course:
                viewPager.setCurrentItem(TAB_EXCELLENT_COURSE);
                break;
            case R.id.relative_topranking_course:
                viewPager.setCurrentItem(TAB_TOPRANKING);
                break;
            case R.id.relative_classification_course:// Opens the classification page
                Intent intent = new Intent();
                intent.setClass(this, ElsClassifyActivity.class);
                startActivity(intent);
                break;
            default:
                break;

        }
    }


    /**
     * Based on the sliding page matching button information
     */
    @Override
    public void onPageSelected(int current) {
        // All headers and indicators are reset first, then only the one for current is shown. For
        // example, a swipe to position 2 hides the newest and excellent indicators and shows the
        // top ranking one; a position outside 0–2 leaves all three hidden.
        cleanColor();
        imgIndicator();
        switch (current) {
            case TAB_NEWEST_COURSE:
                imageViewNewestCourse.setVisibility(View.VISIBLE);
                break;
            case TAB_EXCELLENT_COURSE:
                imageViewExcellentCourse.setVisibility(View.VISIBLE);
                break;
            case TAB_TOPRANKING:
                imageViewTopRanking.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Hides all tab indicators
     */
    private void imgIndicator(){
        // Called before each selection so that at most one indicator is visible at a time.
        imageViewNewestCourse.setVisibility(View.GONE);
        imageViewExcellentCourse.setVisibility(View.GONE);
        imageViewTopRanking.setVisibility(View.GONE);
    }

    /**
     * Scroll callbacks are left empty; the interface requires them, but only onPageSelected drives
     * the UI.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        
    }

    /**
     * Used to set the middle part of the button is not selected state
     */
    private void cleanColor() {
        // Puts every tab text into the same native_els_center colour.
        tv_newest_course.setTextColor(getResources().getColor(R.color.native_els_center));
        tv_excellent_couse.setTextColor(getResources().getColor(R.color.native_els_center));
        tv_topranking.setTextColor(getResources().getColor(R.color.native_els_center));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only result code 513 with non-null data is handled, whatever the request code. The flag
        // defaults to false and the course id may be null before both go to changeStatus.
        if (resultCode == 513 && data != null) {
            hasSelectCourse = data.getBooleanExtra("hasSelectCourse", false);
            courseId = data.getStringExtra("courseId");
            ElsNativeUtil.changeStatus(hasSelectCourse, courseId, listAdapter);
        }
    }
}
