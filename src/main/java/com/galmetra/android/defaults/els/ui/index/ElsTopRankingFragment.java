/*
 * Shows the monthly hot-ranking course list and starts a course-access check when one is tapped.
 * initView wires an ElsListAdapter whose load listener fetches the ranking from
 * loadHotRankCourseList, then triggers the first load with updateData(true). A tap stores the
 * course in a static field, hands the adapter to the host ElsIndexActivity and asks ElsNativeUtil
 * whether the user may load it. showErrorMessage turns a no-privilege error into a toast.
 */
package com.galmetra.android.defaults.els.ui.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppFragment;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.els.adapter.ElsListAdapter;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.ui.ElsIndexActivity;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.util.List;

/**
 * 热门排行Fragment
 */
@SuppressWarnings("all")
public class ElsTopRankingFragment extends BaseAppFragment {

    private TbcListView listview;
    /**
     * Static, so the last tapped course is shared by every instance of this fragment.
     */
    private static ElsCourseInfo elsCourseInfo;

    private ElsListAdapter elsTopRankingAdapter;

    public static ElsTopRankingFragment newInstance() {
        ElsTopRankingFragment fragment = new ElsTopRankingFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.activity_top_ranking_fragment,
                container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        listview = (TbcListView) view.findViewById(R.id.top_ranking_courses_list);
        elsTopRankingAdapter = new ElsListAdapter(listview, getContext());
        listview.setAdapter(elsTopRankingAdapter);

        elsTopRankingAdapter.setOnLoadListener(
                page -> {
                    List<ElsCourseInfo> rows = null;
                    ResponseModel<List<ElsCourseInfo>> model = ServiceManager.getCallService(ElsService.class).loadHotRankCourseList("MONTH").execute().body();
                    if (model != null) {
                        if (model.getCode() == AppErrorCode.SUCCESS) {
                            rows = model.getResult();
                        } else {
                            // A failure code is only logged with the server message; the page is
                            // still returned with null rows.
                            LogUtil.debug("\u83b7\u53d6\u70ed\u95e8\u6392\u884c\u8bfe\u7a0b\u5217\u8868\u63a5\u53e3\u4e3a\uff1aloadHotRankCourseList", model.getMsg());
                        }
                    }
                    page.setRows(rows);
                    return page;
                });

        elsTopRankingAdapter.updateData(true);

        listview.setOnItemClickListener(
                new TbcFastClickUtil() {
                    @Override
                    protected void onNoDoubleClick(
                            AdapterView<?> parent, View view,
                            int position, long id) {

                        // mContext must be an ElsIndexActivity. The activity is given this list's
                        // adapter before the access check starts.
                        elsCourseInfo = (ElsCourseInfo) parent.getItemAtPosition(position);

                        if (elsCourseInfo != null) {
                            ((ElsIndexActivity) mContext).listAdapter = elsTopRankingAdapter;
                            ElsNativeUtil.checkUserCanLoadCourse(elsCourseInfo.getId(), ((Activity) mContext));
                        }
                    }
                });
    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
        // An error whose code contains the no-privilege text becomes a short permission toast;
        // every other error gets the base handling.
        if (appErrorInfo.getErrorCode().contains("user has no privilege with this course")) {
            ActivityUtils.showShortToast(getContext(), R.string.have_no_permission);
        } else {
            super.showErrorMessage(appErrorInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
