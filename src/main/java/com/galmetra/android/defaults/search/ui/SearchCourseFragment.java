/*
 * Fragment for the course tab of the search results. It takes its keyword from its arguments
 * bundle and builds a list whose adapter is given that keyword. A tapped course's id is passed to
 * ElsNativeUtil.checkUserCanLoadCourse. View bindings are made in onCreateView and released in
 * onDestroyView.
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
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.search.adapter.SearchResultElsListAdapter;
import com.galmetra.android.mc.comp.listview.TbcListView;

public class SearchCourseFragment extends BaseAppFragment{

    private String keyword;
    private View mRootView;
    private Unbinder unbinder;

    /**
     * The keyword goes into the arguments bundle, not a field, so Android restores it when it
     * recreates the fragment. onCreate reads it back under the same "KEYWORD" key.
     */
    public static SearchCourseFragment newInstance(String keyword) {
        SearchCourseFragment fragment = new SearchCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEYWORD", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null if the fragment was built without newInstance, which would
        // make this line throw.
        keyword = getArguments().getString("KEYWORD");
        System.out.println("----SearchCourseFragment.onCreate---" + keyword);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.search_result_fragment, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initComponents();
        return mRootView;
    }

    private void initComponents(){
        // The list is not focusable, so it does not take focus when the page is shown.
        TbcListView mListView = mRootView.findViewById(R.id.search_result_fragment_listview);
        mListView.setFocusable(false);
        // The adapter receives the keyword and the list view, and updateData(true) starts it off.
        // The fragment itself keeps neither the adapter nor any data.
        SearchResultElsListAdapter mAdapter = new SearchResultElsListAdapter(mListView, keyword, getActivity());
        mListView.setAdapter(mAdapter);
        mAdapter.updateData(true);
        mAdapter.setOnItemClickListener(new SearchResultElsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ElsCourseInfo elsCourseInfo) {
                ElsNativeUtil.checkUserCanLoadCourse(elsCourseInfo.getId(), getActivity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView. Calling it again without a new bind would throw on
        // the cleared binding.
        this.unbinder.unbind();
    }
}
