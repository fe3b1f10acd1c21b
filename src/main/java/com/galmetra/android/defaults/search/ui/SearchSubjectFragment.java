/*
 * Lists subject search results for one keyword and opens the tapped subject in the app's web
 * screen. The keyword travels through the fragment arguments from newInstance to onCreate.
 * onCreateView inflates the shared search result layout, binds ButterKnife and builds the subject
 * adapter, which starts loading at once. Unlike the question list, the detail link is always the
 * module link for "els_subject_manage", with no feature switch.
 */
package com.galmetra.android.defaults.search.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppFragment;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.els.domain.CourseSubjectInfo;
import com.galmetra.android.defaults.search.adapter.SearchMainViewMoreSubjectAdapter;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.lib.base.ExtensionsKt;

public class SearchSubjectFragment extends BaseAppFragment {

    private String keyword;

    /**
     * Stores the keyword under "KEYWORD" in the arguments so it is restored with the fragment;
     * onCreate reads the same key.
     */
    public static SearchSubjectFragment newInstance(String keyword) {
        SearchSubjectFragment fragment = new SearchSubjectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEYWORD", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Unbinder unbinder;
    private View    mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Depends on creation through newInstance, which is what supplies these arguments.
        this.keyword = bundle.getString("KEYWORD");
        System.out.println("----SearchCourseFragment.onCreate---" + this.keyword);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.search_result_fragment, container, false);
        // Binding happens once the root view exists; onDestroyView releases it through the kept
        // Unbinder.
        unbinder = ButterKnife.bind(this, mRootView);
        initComponents();
        return mRootView;
    }

    private void initComponents() {
        TbcListView listView = mRootView.findViewById(R.id.search_result_fragment_listview);
        listView.setFocusable(false);
        SearchMainViewMoreSubjectAdapter adapter = new SearchMainViewMoreSubjectAdapter(
                listView, getActivity(), keyword);
        listView.setAdapter(adapter);
        // Starts the adapter's first data load right after it is attached.
        adapter.updateData(true);
        adapter.setOnItemClickListener(new SearchMainViewMoreSubjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CourseSubjectInfo vo) {
                String moduleName = MobileAppUtil.getAppDefaultName("els_subject_manage", null);
                // Builds the detail link from the subject id, then tags it with "SEARCH" so the
                // opened page is marked as reached from search.
                String url = MobileAppUtil.getModelDetailLink("els_subject_manage",
                        vo.getSubjectId());
                url = LinkUtil.getFormatLink(url, "SEARCH");
                // Opens the link in the web screen under the module's default name.
                ExtensionsKt.intent2TbcWeb(mContext, moduleName, url, null);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }
}
