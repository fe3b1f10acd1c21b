/*
 * Lists the newest courses the user can select, sorted by publish date, and starts a course-access
 * check when one is tapped. initView wires an ElsListAdapter whose load listener fetches each page
 * from listMyCanSelectCourse, then triggers the first load with updateData(true). A tap stores the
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

/**
 * @desc : 最新课程页面Fragment
 */
public class ElsNewestFragment extends BaseAppFragment {

    private TbcListView listView;
    /**
     * Static, so the last tapped course is shared by every instance of this fragment.
     */
    private static ElsCourseInfo elsCourseInfo;

    /**
     * Public, unlike the adapters of the featured and ranking fragments, so other code can reach
     * this list's adapter directly.
     */
    public ElsListAdapter elsNewestAdapter;

    public static ElsNewestFragment newInstance() {
        ElsNewestFragment fragment = new ElsNewestFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_newest_els_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        listView = (TbcListView) view.findViewById(R.id.all_courses_list);
        elsNewestAdapter = new ElsListAdapter(listView, getContext());
        listView.setAdapter(elsNewestAdapter);

        elsNewestAdapter.setOnLoadListener(
                page -> {
                    page.setPageSize(10);
                    page.setSortName("publishDate");
                    ResponseModel<Page<ElsCourseInfo>> model = ServiceManager.getCallService(ElsService.class).listMyCanSelectCourse(page, null, null).execute().body();
                    if (model != null) {
                        if (model.getCode() == AppErrorCode.SUCCESS) {
                            Page<ElsCourseInfo> result = model.getResult();
                            if (result != null && result.getRows() != null && result.getRows().size() > 0) {
                                return result;
                            }
                        } else {
                            // A failure code is only logged with the server message; the listener
                            // still returns null.
                            LogUtil.debug("\u67e5\u8be2\u8bfe\u7a0b\u4e2d\u5fc3\u6700\u65b0\u8bfe\u7a0b\uff0c\u63a5\u53e3\u4e3a\uff1acourse/listMyCanSelectCourse", model.getMsg());
                        }
                    }
                    return null;
                });
        elsNewestAdapter.updateData(true);
        listView.setOnItemClickListener(new TbcFastClickUtil() {
            @Override
            protected void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id) {
                // mContext must be an ElsIndexActivity. The activity is given this list's adapter
                // before the access check starts.
                elsCourseInfo = (ElsCourseInfo) parent.getItemAtPosition(position);
                if (elsCourseInfo != null) {
                    ((ElsIndexActivity) mContext).listAdapter = elsNewestAdapter;
                    ElsNativeUtil.checkUserCanLoadCourse(elsCourseInfo.getId(), ((Activity) mContext));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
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

}
