/*
 * Lists the courses of one category, read from the launching Intent, and lets the user narrow them
 * with a row of sub-category radio buttons and a keyword search. On creation it reads the extras,
 * asks the presenter for sub-categories, then builds the list adapter, which loads the courses of
 * the parent category. When the presenter answers, showCategoryList adds an "all" button with id 0
 * plus one button per sub-category with id index+1, so a button id maps back into mCategoryList.
 * The radio listener and the search action both use checkPosition to choose the categoryId the
 * adapter queries. Tapping a course asks ElsNativeUtil whether the user may open it, and a
 * returned result updates that course's status in the list.
 */
package com.galmetra.android.defaults.els.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.CourseCategory;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.els.adapter.ElsCategoriesListAdapter;
import com.galmetra.android.defaults.els.constants.ElsCategory;
import com.galmetra.android.defaults.els.presenter.ElsCategoryPresenter;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.els.view.ElsCategoryView;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.lib.base.constant.CommonConstant;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.List;

public class ElsCategoriesActivity extends BaseMVPActivity<ElsCategoryPresenter> implements ElsCategoryView {
    private static final String TAG = "ElsCategoriesActivity";
    private List<ElsCategory> list;
    private String title;
    private String categoryId;
    private TbcListView mTbcListView;
    /**
     * Static, so the course tapped last is shared by every instance and outlives this one.
     */
    private static ElsCourseInfo elsCourseInfo;
    private ElsCategoriesListAdapter mElsCategoriesListAdapter;
    private TextView mTextView;
    /**
     * Filled from the result Intent in onActivityResult, together with hasSelectCourse.
     */
    private String courseId = "";
    private boolean hasSelectCourse;
    private EditText editText;
    /**
     * Sub-categories from the presenter; radio button id n refers to element n-1, and id 0 stands
     * for the parent categoryId.
     */
    List<CourseCategory> mCategoryList;
    private RadioGroup mRadioGroup;
    private HorizontalScrollView mHorizontalScrollView;
    /**
     * Id of the checked radio button; it starts at 0 to match the "all" button that
     * showCategoryList checks first.
     */
    private int checkPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.els_categories_activity);
        // initData must run before initView because the title and the adapter use the title and
        // categoryId read from the Intent.
        initData();
        initView();
        initbtn();

    }

    @Override
    protected ElsCategoryPresenter initPresenter() {
        return new ElsCategoryPresenter(this);
    }

    private void initView() {
        mTextView = (TextView) findViewById(R.id.els_categories_title);
        mTextView.setText(title);
        mTbcListView = (TbcListView) findViewById(R.id.els_categories_listview);
        // The adapter gets the list view, a "publishDate" argument and the parent category;
        // updateData(true) below starts the first load.
        mElsCategoriesListAdapter = new ElsCategoriesListAdapter(mTbcListView, this, "publishDate", categoryId);
        mTbcListView.setAdapter(mElsCategoriesListAdapter);
        mTbcListView.setEmptyView(View.inflate(this, R.layout.my_course_have_no_data,null));
        mElsCategoriesListAdapter.updateData(true);
        mTbcListView.setOnItemClickListener(new TbcFastClickUtil() {
            @Override
            protected void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, and a null item is ignored.
                elsCourseInfo  = (ElsCourseInfo) parent.getItemAtPosition(position);
                if (null != elsCourseInfo) {
                    ElsNativeUtil
                            .checkUserCanLoadCourse(elsCourseInfo.getId(), ElsCategoriesActivity.this);
                }
            }
        });
        mRadioGroup = (RadioGroup) findViewById(R.id.rgMyGroup);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.hsRbContainer);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                if (CommonConstant.getDebugMode()) {
                    Log.d(TAG, "onCheckedChanged checkId:" + checkId);
                }
                // Checking the button that is already active does nothing, so the initial check(0)
                // in showCategoryList does not reload the list that initView already loaded for
                // the parent category.
                if (checkId == checkPosition) {
                    return;
                }
                //记录状态切换时的角标
                checkPosition = checkId;
                if (checkId == 0) {
                    mElsCategoriesListAdapter.changeCategoryId(categoryId);
                } else {
                    // Ids above 0 were set as index+1, so for example id 3 selects
                    // mCategoryList.get(2).
                    mElsCategoriesListAdapter.changeCategoryId(mCategoryList.get(checkId - 1).getCategoryId());
                }
            }
        });
        editText = (EditText) findViewById(R.id.search_main_keyword_edittext);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionID, KeyEvent event) {
                // Only the search action runs a query: it hides the keyboard and searches the
                // selected category, using the same id-to-category mapping as the radio listener.
                if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(v);
                    String searchKeyValue = v.getText().toString();
                    if (checkPosition == 0) {
                        mElsCategoriesListAdapter.searchKeyWords(searchKeyValue, categoryId);
                    } else {
                        mElsCategoriesListAdapter.searchKeyWords(searchKeyValue, mCategoryList.get(checkPosition - 1).getCategoryId());
                    }
                }
                // Returning false leaves the event unconsumed, so the default handling still runs.
                return false;
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("categorytitle");
        // The Serializable extra is cast without a check; list stays null when the extra is
        // absent.
        list = (List<ElsCategory>) intent.getSerializableExtra("childcategories");
        categoryId = intent.getStringExtra("categoryId");
        // The answer comes back through showCategoryList or hideCategoryList.
        mPresenter.getSubCategory(categoryId);
    }

    private void initbtn() {
        findViewById(R.id.return_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ElsCategoriesActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 513 with non-null data is handled; the selection flag and courseId it
        // carries go to ElsNativeUtil so the adapter can update that course.
        if (resultCode == 513 && data != null) {
              hasSelectCourse = data.getBooleanExtra("hasSelectCourse", false);
              courseId = data.getStringExtra("courseId");
            ElsNativeUtil.changeStatus(hasSelectCourse, courseId, mElsCategoriesListAdapter);
        }
    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
        // Matches the privilege message anywhere in the error code and shows a short permission
        // toast; every other error goes to the base class handling.
        if (appErrorInfo.getErrorCode().contains("user has no privilege with this course")) {
            ActivityUtils.showShortToast(this, R.string.have_no_permission);
        } else {
            super.showErrorMessage(appErrorInfo);
        }
    }

    @Override
    public void hideCategoryList() {
        mHorizontalScrollView.setVisibility(View.GONE);

    }

    @Override
    public void showCategoryList(List<CourseCategory> categoryList) {

        // With a null or empty sub-category list the whole filter strip is hidden and the list
        // stays on the parent category.
        if (null == categoryList || categoryList.size() == 0) {
            mHorizontalScrollView.setVisibility(View.GONE);
        } else {
            mCategoryList = categoryList;
            View childViewOne = LayoutInflater.from(mContext).inflate(R.layout.els_course_category_radiobutto, null, false);
            RadioButton radioButtonOne = (RadioButton) childViewOne.findViewById(R.id.rb);
            // Ids are set by hand so that onCheckedChanged can use them as positions; the "all"
            // button takes 0.
            radioButtonOne.setId(0);
            radioButtonOne.setText(ResUtils.INSTANCE.getString(R.string.all));
            RadioGroup.LayoutParams layoutParamsFirst = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsFirst.leftMargin = SizeUtils.dp2px(10);
            mRadioGroup.addView(childViewOne, layoutParamsFirst);
            for (int i = 0; i < categoryList.size(); i++) {
                View childView = LayoutInflater.from(mContext).inflate(R.layout.els_course_category_radiobutto, null, false);
                RadioButton radioButton = (RadioButton) childView.findViewById(R.id.rb);
                radioButton.setId(i + 1);
                radioButton.setText(categoryList.get(i).getCategoryName());
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = SizeUtils.dp2px(10);
                mRadioGroup.addView(childView, layoutParams);
            }
            // Selects "all"; because checkPosition is already 0, the listener returns early.
            mRadioGroup.check(0);
        }

    }
}
