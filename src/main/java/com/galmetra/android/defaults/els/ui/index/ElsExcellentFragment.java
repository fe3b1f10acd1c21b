/*
 * Lists featured courses in a paged list and starts a course-access check when one is tapped.
 * initView wires an ElsListAdapter whose load listener fetches each page from listExcellentCourse,
 * then triggers the first load with updateData(true). A tap stores the course in a static field,
 * hands the adapter to the host ElsIndexActivity and asks ElsNativeUtil whether the user may load
 * that course. showErrorMessage turns a no-privilege error into a short toast.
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
 * @desc : 精品课程页面Fragment
 */
public class ElsExcellentFragment extends BaseAppFragment {

    private TbcListView listview;
    /**
     * Static, so the last tapped course is shared by every instance of this fragment.
     */
    private static ElsCourseInfo elsCourseInfo;

    private ElsListAdapter elsExcellentAdapter;

    public static ElsExcellentFragment newInstance() {
        ElsExcellentFragment fragment = new ElsExcellentFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_excellent_course_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        listview = (TbcListView) view.findViewById(R.id.excellent_courses_list);
        elsExcellentAdapter = new ElsListAdapter(listview, getContext());
        listview.setAdapter(elsExcellentAdapter);

        elsExcellentAdapter.setOnLoadListener(
                page -> {
                    page.setPageSize(10);
                    page.setRows(null);
                    page.setSortName(null);
                    ResponseModel<Page<ElsCourseInfo>> model = ServiceManager.getCallService(ElsService.class).listExcellentCourse(page).execute().body();
                    if (model != null) {
                        if (model.getCode() == AppErrorCode.SUCCESS) {
                            Page<ElsCourseInfo> result = model.getResult();
                            if (result != null && result.getRows() != null && result.getRows().size() > 0) {
                                return result;
                            }
                        } else {
                            // A failure code is only logged with the server message; the listener
                            // still returns null.
                            LogUtil.debug("\u83b7\u53d6\u7cbe\u54c1\u8bfe\u7a0b\u5217\u8868\u5931\u8d25\uff0c\u63a5\u53e3\u4e3a\uff1alistExcellentCourse", model.getMsg());
                        }
                    }
                    return null;
                });
        elsExcellentAdapter.updateData(true);
        listview.setOnItemClickListener(new TbcFastClickUtil() {
            @Override
            protected void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id) {
                // mContext must be an ElsIndexActivity. The activity is given this list's adapter
                // before the access check starts.
                elsCourseInfo = (ElsCourseInfo) parent.getItemAtPosition(position);
                if (elsCourseInfo != null) {
                    ((ElsIndexActivity) mContext).listAdapter = elsExcellentAdapter;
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
