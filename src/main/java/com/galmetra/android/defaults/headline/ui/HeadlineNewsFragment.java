/*
 * Fragment that lists one headline channel's articles and opens an article's detail page on tap.
 * newInstance packs the channel id and name into the arguments, and onCreate reads them back.
 * onCreateView inflates the layout and wires the list to a HeadlineNewsListAdapter keyed by the
 * channel id. A tap picks a channel name and passes the article's content id to HeadlineUtil for
 * navigation.
 */
package com.galmetra.android.defaults.headline.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPFragment;
import com.galmetra.android.defaults.headline.adapter.HeadlineNewsListAdapter;
import com.galmetra.android.defaults.headline.domain.DailyHeadline;
import com.galmetra.android.defaults.headline.domain.HeadlineChannel;
import com.galmetra.android.defaults.headline.presenter.HeadlineNewsPresenter;
import com.galmetra.android.defaults.headline.util.HeadlineUtil;
import com.galmetra.android.defaults.headline.view.HeadlineNewsView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcListView;

/**
 * Display the headline list of articles
 * 
 */

public class HeadlineNewsFragment extends BaseMVPFragment<HeadlineNewsPresenter> implements HeadlineNewsView {
    
    private Context mContext;
    private View mfragmentView;
    private String mChannelId;
    private String mChannelName;

    @Override
    protected HeadlineNewsPresenter initPresenter() {
		return new HeadlineNewsPresenter(this);
	}
    
    /**
     * The id and name go into arguments rather than fields, so onCreate can read them back from
     * getArguments, including when the system recreates the fragment.
     */
    public static HeadlineNewsFragment newInstance(HeadlineChannel headlineCategory) {
    	HeadlineNewsFragment fragment = new HeadlineNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CHANNEL_ID", headlineCategory.getChannelId());
        bundle.putString("CHANNEL_NAME", headlineCategory.getChannelName());
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was created without setArguments, so this
        // line needs an instance made through newInstance.
        mChannelId = getArguments().getString("CHANNEL_ID");
        mChannelName = getArguments().getString("CHANNEL_NAME");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mfragmentView = inflater.inflate(R.layout.headline_news_fragment, container, false);
        // The context is taken from the inflated view so that initComponents and the click
        // listener below can use it.
        mContext = mfragmentView.getContext();
        initComponents();
        return mfragmentView;
    }

    private void initComponents() {
    	TbcListView listView = (TbcListView)mfragmentView.findViewById(R.id.headline_news_listview);
    	HeadlineNewsListAdapter adapter = new HeadlineNewsListAdapter(mChannelId, listView, mContext);
    	// The adapter is attached before updateData, so the list is already bound when the adapter
    	// starts loading the channel's data.
    	listView.setAdapter(adapter);
    	adapter.updateData(true);
    	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// The item is read from the list's own adapter at the clicked position and cast to
            	// DailyHeadline.
            	DailyHeadline headline = (DailyHeadline)parent.getAdapter().getItem(position);
            	// An article with an empty channel name falls back to this fragment's channel. For
            	// example, an empty name on a headline opened from the tab for channel "Sports"
            	// gives the detail page the title "Sports".
            	String channelName = StringUtils.isEmpty(headline.getChannelName()) ? mChannelName : headline.getChannelName();
                HeadlineUtil.navigateToHeadlineDetail(headline.getContentId(), channelName, mContext);
            }
        });
    }
}
