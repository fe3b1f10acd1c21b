/*
 * Shows one VIP course package. The VipCourseInfo passed from the list screen is read in onCreate,
 * and every onResume asks the presenter to fetch its details, so the screen refreshes whenever it
 * returns to the front. The presenter calls back getGoodsInfoSuccess to fill the header and the
 * course list, or getGoodsInfoFail to show a toast. Tapping a course row asks ElsNativeUtil
 * whether the user can open that course.
 */
package com.galmetra.android.defaults.vip.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.vip.domain.VipCourseDetailInfo;
import com.galmetra.android.defaults.vip.domain.VipCourseInfo;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;

/**
 * @Description VIP课程详情列表
 */
public class VipCourseDetailActivity extends BaseMVPActivity<VipCourseDetailPresenter> implements VipCourseDetailView {
    /**
     * The extra key under which VipCourseListActivity passes the selected VipCourseInfo.
     */
    public static final String                VIP_COURSE_DETAIL = "vip_course_detail";
    private             VipCourseInfo         vip_course_info;
    private             ImageView             mImg;
    private             TextView              mTitle;
    private             TextView              mExpire;
    private             TextView              mDesc;
    private             RecyclerView          mRecycler;
    private VipCourseDetailAdapter mAdapter;
    private ElsCourseInfo          mElsCourseInfo;

    @Override
    protected VipCourseDetailPresenter initPresenter() {
        return new VipCourseDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_course_detail);
        initParams();
        initView();
        initEvent();
    }

    /**
     * 获取传递过来的参数
     */
    private void initParams() {
        vip_course_info = (VipCourseInfo) getIntent().getSerializableExtra(VIP_COURSE_DETAIL);
        if (vip_course_info == null) {
            // finish() does not return from onCreate, so initView and initEvent still run; a
            // finishing activity goes to onDestroy without reaching onResume, so the null item
            // never reaches the presenter.
            finish();
        }
    }

    private void initView() {
        initFinishBtn(R.id.return_btn);
        mImg = findViewById(R.id.vip_course_detail_img);
        mTitle = findViewById(R.id.vip_course_detail_title);
        mExpire = findViewById(R.id.vip_course_detail_expire);
        mDesc = findViewById(R.id.vip_course_detail_desc);
        mRecycler = findViewById(R.id.vip_course_detail_recycler);
    }

    private void initEvent() {
        mAdapter = new VipCourseDetailAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        // The course list neither scrolls on its own nor takes focus.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setFocusable(false);
        mAdapter.setOnItemClickListener(new VipCourseDetailAdapter.OnItemClickListener<VipCourseDetailInfo
                .CourseListBean>() {
            @Override
            public void onClick(View view, VipCourseDetailInfo.CourseListBean bean) {
                // A null row or a quick repeated tap is ignored.
                if (bean != null) {
                    if (!TbcFastClickUtil.isFastDoubleClick()) {
                        ElsNativeUtil.checkUserCanLoadCourse(bean.getCourseId(), VipCourseDetailActivity.this);
                    }
                }
            }
        });
    }

    @Override
    public void getGoodsInfoSuccess(VipCourseDetailInfo detailInfo) {
        ImageLoader.setImageView(mImg, detailInfo.getGoodsPic(), R.drawable.vip_course_list_default_img, this);
        // trim() expects the title and the expiry time to be non-null; the expiry is shown inside
        // the "课程有效期至%s" template.
        mTitle.setText(detailInfo.getGoodsTitle().trim());
        mExpire.setText(String.format("课程有效期至%s", detailInfo.getExpireTime().trim()));
        mDesc.setText(detailInfo.getIntroduce());
        mDesc.setVisibility(TextUtils.isEmpty(detailInfo.getIntroduce()) ? View.GONE : View.VISIBLE);
        // The adapter's rows are replaced only when the response has at least one course; an empty
        // or null list leaves the previous rows on screen.
        if (detailInfo.getCourseList() != null && detailInfo.getCourseList().size() > 0) {
            mAdapter.addItems(detailInfo.getCourseList());
        }
    }

    @Override
    public void getGoodsInfoFail(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, not only the first; duplicates cannot pile up because
        // addItems clears the list before adding.
        mPresenter.getGoodsInfo(vip_course_info);
    }
}
