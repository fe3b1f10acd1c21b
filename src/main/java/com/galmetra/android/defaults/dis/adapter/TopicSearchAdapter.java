/*
 * Lists topics ordered by popularity in pages of ten and lets the user pick one for the calling
 * screen. loadData fetches each page from the topic search service. getItemView reuses or builds a
 * row, and fillHolderWithData shows the rank, the title and a rank colour. Tapping a row hands the
 * chosen topic back to the activity as its result and closes it.
 */
package com.galmetra.android.defaults.dis.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.dis.api.DiscoverService;
import com.galmetra.android.defaults.dis.domain.Topic;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.io.IOException;

import retrofit2.Call;

public class TopicSearchAdapter extends BaseListViewAdapter<Topic> {
    private LayoutInflater mInflater;
    private Activity activity;
    public TopicSearchAdapter(TbcListView listView,Activity activity) {
        super(listView);
        this.activity = activity;
        this.mInflater = LayoutInflater.from(activity);
    }
    @Override
    public Page loadData(Page<Topic> queryPage) {
        // Each request asks for ten topics ordered "HOTTEST", with rows cleared so only paging
        // settings are sent.
        queryPage.setPageSize(10);
        Page<Topic> resultPage = null;
        queryPage.setRows(null);
        Topic topic = new Topic();
        topic.setOrderType("HOTTEST");
        try {
            Call<ResponseModel<Page<Topic>>> call = ServiceManager.getCallService(DiscoverService.class).searchTopicPage(queryPage,topic);
            ResponseModel<Page<Topic>> resultModel = call.execute().body();
            if(resultModel != null){
                if (resultModel.getCode() == AppErrorCode.SUCCESS) {
                    resultPage = resultModel.getResult();
                    // An empty page becomes null, like a failed call. Only IOException from
                    // execute() is caught here.
                    if (resultPage == null || resultPage.getRows() == null || resultPage.getRows().size() == 0) {
                        resultPage = null;
                    }
                } else {
                    LogUtil.debug("话题搜索失败:searchTopicPage", resultModel.getMsg());
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultPage;
    }

    @Override
    protected View getItemView(final int position, View convertView,ViewGroup parent) {
        TopicViewHolder holder;
        if(convertView == null){
            holder = new TopicViewHolder();
            convertView = mInflater.inflate(R.layout.dis_topic_search_item, parent,false);
            holder.disTopicTv = (TextView)convertView.findViewById(R.id.dis_topic_item_tv);
            holder.disTopicPosition = (TextView)convertView.findViewById(R.id.dis_topic_item_position);
            holder.hottestLayout = (LinearLayout)convertView.findViewById(R.id.dis_topic_item_hottest_layout);
            convertView.setTag(holder);
        } else {
            holder = (TopicViewHolder) convertView.getTag();
        }
        final Topic topic = itemList.get(position);
        fillHolderWithData(holder, topic, position);
        return convertView;
    }
    private void fillHolderWithData(TopicViewHolder holder, final Topic topic, final int position) {
        // The rank shown is the position plus one, so the first row reads 1.
        holder.disTopicPosition.setText(String.valueOf(position+1));
        holder.disTopicTv.setText(topic.getTitle());
        // The first three ranks get their own background colours, and every later rank shares a
        // grey one.
        if(position == 0){
            holder.disTopicPosition.setBackground(activity.getResources().getDrawable(R.color.color_E54545));
        }else if(position == 1){
            holder.disTopicPosition.setBackground(activity.getResources().getDrawable(R.color.color_E89546));
        }else if(position == 2){
            holder.disTopicPosition.setBackground(activity.getResources().getDrawable(R.color.color_EBCC56));
        }else{
            holder.disTopicPosition.setBackground(activity.getResources().getDrawable(R.color.color_ECECEC));
        }
        // The listener captures this row's topic, so a recycled row always returns the topic it
        // was last bound to.
        holder.hottestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data= new Intent();
                data.putExtra("topic",topic.getTitle());
                data.putExtra("topicId",topic.getTopicId());
                // Result code 1011 carries the topic title and id as the extras "topic" and
                // "topicId" before the activity finishes.
                activity.setResult(1011,data);
                activity.finish();
            }
        });
    }
    class TopicViewHolder {
        TextView disTopicTv;
        TextView disTopicPosition;
        LinearLayout hottestLayout;
    }

    @Override
    protected void updateMainView(Message msg) {

    }
}
