/*
 * Fragment for the knowledge tab of the search results. It reads its keyword from the arguments
 * bundle and fills a list through a knowledge adapter. On a tap it opens the item's detail page in
 * the app's web screen. For users without the admin role, the page opens in anti-screencast mode
 * when the snapshot-forbid setting for "km_user" is on. Bindings are released in onDestroyView.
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
import com.galmetra.android.defaults.search.adapter.SearchMainViewMoreKnowledgeAdapter;
import com.galmetra.android.defaults.search.domain.Knowledge;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.galmetra.lib.base.constant.WebBizConstant;
import com.galmetra.lib.base.utils.WebUrlUtils;

public class SearchKmFragment extends BaseAppFragment{

    private String keyword;
    private View mRootView;
    private Unbinder unbinder;

    /**
     * Stores the keyword under "KEYWORD" so onCreate can read it again after the system recreates
     * the fragment.
     */
    public static SearchKmFragment newInstance(String keyword) {
        SearchKmFragment fragment = new SearchKmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEYWORD", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments, that is, not through newInstance.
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
        TbcListView mListView = mRootView.findViewById(R.id.search_result_fragment_listview);
        mListView.setFocusable(false);
        SearchMainViewMoreKnowledgeAdapter mAdapter = new SearchMainViewMoreKnowledgeAdapter(mListView, getActivity(), keyword);
        mListView.setAdapter(mAdapter);
        mAdapter.updateData(true);
        mAdapter.setOnItemClickListener(new SearchMainViewMoreKnowledgeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Knowledge knowledge) {
                // Null means the normal web mode. Only the check below sets a different type.
                WebBizConstant.WebType type = null;
                // The page title is the app's name for "km_user", with null passed as the second
                // argument.
                String title= MobileAppUtil.getAppDefaultName("km_user", null);
                String url = WebUrlUtils.INSTANCE.getKnowledgeDetailURL(knowledge.getKnowledgeId());
                // Admins skip the check and always get the normal mode. For other users, a missing
                // snapshot-forbid map also leaves the mode normal.
                if (!GlobalData.getInstance().isAdminRole()) {
                    AppBaseInfoBean.SnapshotForbidMapBean baseInfo = GlobalData.getInstance().getAppBaseInfo().getSnapshotForbidMap();
                    if (baseInfo != null && baseInfo.getKm_user()) {
                        type = WebBizConstant.WebType.ANTI_SCREENCAST;
                    }
                }
                // mContext is inherited from the base fragment; the title, the knowledge detail
                // URL and the chosen mode are handed over together.
                ExtensionsKt.intent2TbcWeb(mContext, title, url, type);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

}
