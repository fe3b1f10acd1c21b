/*
 * Shows a two-level category browser: the presenter loads a root category, whose children fill the
 * left list and whose grandchildren fill the right list for the selected child.
 * showElsCategoryData stores the root in mElsCategory and preselects the first child. Each click
 * on the left list swaps the right adapter and rebinds the header above the right list to the
 * clicked child. Tapping that header opens ElsCategoriesActivity with the child's name and id,
 * under the extra keys that activity reads.
 */
package com.galmetra.android.defaults.els.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.els.adapter.ElsFirstClassifyAdapter;
import com.galmetra.android.defaults.els.adapter.ElsSecondaryClassifyAdapter;
import com.galmetra.android.defaults.els.constants.ElsCategory;
import com.galmetra.android.defaults.els.presenter.ElsClassifyPresenter;
import com.galmetra.android.defaults.els.view.ElsClassifyView;
import com.galmetra.android.defaults.square.util.MobileAppUtil;

public class ElsClassifyActivity extends BaseMVPActivity<ElsClassifyPresenter> implements ElsClassifyView {

    private ListView els_classify_first_class;
    private ListView els_classify_secondary;
    private TextView els_classify_secondary_text;

    private LinearLayout els_classify_secondary_ll;

    /**
     * Root category from the presenter; positions in the left list index its children.
     */
    public ElsCategory mElsCategory;

    public static final String CLASSIFY = "CLASSIFY";
    private ElsSecondaryClassifyAdapter mElsSecondaryClassifyAdapter;
    private ElsFirstClassifyAdapter mElsFirstClassifyAdapter;
    private TextView tvElsClassifyTitle;

    @Override
    protected ElsClassifyPresenter initPresenter() {
        return new ElsClassifyPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.els_classify_activity);
        initData();
        initView();
    }

    private void initView() {
        initFinishBtn(R.id.return_btn);
        els_classify_secondary_ll = (LinearLayout) findViewById(R.id.els_classify_secondary_ll);
        els_classify_first_class = (ListView) findViewById(R.id.els_classify_first_class);
        els_classify_secondary = (ListView) findViewById(R.id.els_classify_secondary);
        els_classify_secondary_text = (TextView) findViewById(R.id.els_classify_secondary_text);
        tvElsClassifyTitle = (TextView) findViewById(R.id.els_classify_title);
        // The title text comes from MobileAppUtil, looked up by the given key.
        tvElsClassifyTitle.setText(MobileAppUtil.getAppName("els_course_classification"));
        itemOnclick();
    }

    public void itemOnclick() {
        els_classify_first_class.setVerticalScrollBarEnabled(false);
        els_classify_first_class.setFastScrollEnabled(false);
        // The left list only has rows once showElsCategoryData has set mElsCategory, so it is
        // non-null here, and position indexes the same children list the left adapter was built
        // from.
        els_classify_first_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {
                // Highlights the clicked row; notifyDataSetInvalidated makes the list redraw every
                // row, so the previous highlight is cleared.
                mElsFirstClassifyAdapter.setSelectItem(position);
                mElsFirstClassifyAdapter.notifyDataSetInvalidated();
                // 跳转界面二级分类文本框
                showSecondText(mElsCategory, position);
                // 赋值第二级菜单adapter
                mElsSecondaryClassifyAdapter = new ElsSecondaryClassifyAdapter(ElsClassifyActivity.this, mElsCategory
                        .getChildCategories().get(position).getChildCategories());
                // For example, clicking position 2 shows the children of child 2 on the right and
                // points the header at child 2.
                els_classify_secondary.setAdapter(mElsSecondaryClassifyAdapter);
            }
        });

    }

    private void initData() {
        // The result comes back through showElsCategoryData.
        mPresenter.loadData();
    }

    public void showSecondText(final ElsCategory elsCategory, final int position) {
        // Replaces any earlier listener, so the header always opens the child chosen last; each
        // call captures its own position.
        els_classify_secondary_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The keys "categorytitle" and "categoryId" are the ones
                // ElsCategoriesActivity.initData reads; no "childcategories" extra is sent, so
                // that activity's list field stays null.
                intent.putExtra("categorytitle", elsCategory.getChildCategories().get(position).getCategoryName());
                intent.putExtra("categoryId", elsCategory.getChildCategories().get(position).getCategoryId());
                intent.setClass(ElsClassifyActivity.this, ElsCategoriesActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void showElsCategoryData(final ElsCategory elsCategory) {
        // The left adapter and mElsCategory share the same children list, which keeps click
        // positions in step with mElsCategory.
        mElsFirstClassifyAdapter = new ElsFirstClassifyAdapter(ElsClassifyActivity.this, elsCategory.getChildCategories());
        els_classify_first_class.setAdapter(mElsFirstClassifyAdapter);
        mElsCategory = elsCategory;
        // The first child, if any, is shown on the right by default.
        if (!elsCategory.getChildCategories().isEmpty()) {
            // With no children, the right list and the header get no adapter and no listener.
            mElsSecondaryClassifyAdapter = new ElsSecondaryClassifyAdapter(ElsClassifyActivity.this, elsCategory.getChildCategories().get(0)
                    .getChildCategories());
            els_classify_secondary.setAdapter(mElsSecondaryClassifyAdapter);
            showSecondText(elsCategory, 0);
        }
    }
}
