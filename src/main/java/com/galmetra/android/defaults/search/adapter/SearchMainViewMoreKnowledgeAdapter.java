/*
 * Shows knowledge search results for one fixed keyword as a paged list. The base list adapter asks
 * loadData for each page and asks getItemView for each row, reading rows from the inherited
 * itemList. loadData sends the page and keyword through SearchService and returns either null or a
 * page with at least one row. Each row's clickable layout passes its Knowledge item to the
 * listener registered with setOnItemClickListener. That listener is read at click time, so it can
 * be set or replaced after rows are bound.
 */
package com.galmetra.android.defaults.search.adapter;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.search.api.SearchService;
import com.galmetra.android.defaults.search.domain.Knowledge;
import com.galmetra.android.defaults.search.util.KmFileTypeUtil;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

public class SearchMainViewMoreKnowledgeAdapter extends BaseListViewAdapter<Knowledge> {
    private LayoutInflater mInflater;
    /**
     * The search term is fixed at construction and reused for every page request; no setter
     * changes it.
     */
    private String         keyword;
    private Activity       mActivity;

    public SearchMainViewMoreKnowledgeAdapter(TbcListView listView, Activity activity, String keyword) {
        super(listView);
        mInflater       = LayoutInflater.from(activity);
        mActivity       = activity;
        this.keyword    = keyword;
    }

    @Override
    protected void updateMainView(Message msg) {

    }

    @Override
    public Page<Knowledge> loadData(Page<Knowledge> page) {
        // Clears the rows on the caller's own page object before the request, so the page passed
        // in is mutated, not copied.
        page.setRows(null);
        try {
            Page<Knowledge> result = null;
            // execute() is a blocking network call, so this method must not run on the main
            // thread.
            ResponseModel<Page<Knowledge>> responseModel = ServiceManager.getCallService(SearchService.class).searchKnowledgeByKeyword(page, keyword).execute().body();
            if (responseModel != null) {
                if (responseModel.getCode() == AppErrorCode.SUCCESS) {
                    result = responseModel.getResult();
                    // A success code whose result is null, has null rows or has zero rows all
                    // return null, so callers get one "nothing to show" value. For example, 3 rows
                    // return the page and 0 rows return null.
                    if (result != null && result.getRows() != null && result.getRows().size() > 0) {
                        return result;
                    }
                    return null;
                }
                // A non-success code logs the server message and returns null. A null body falls
                // through to the final return null. Any exception, including a network failure, is
                // logged and also yields null.
                LogUtil.debug("搜索课程失败：searchCourseInfoByKeyword", responseModel.getMsg());
                return null;
            }
        } catch (Exception e) {
            LogUtil.error("搜索课程失败：searchCourseInfoByKeyword", e);
        }
        return null;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated once and its child views are looked up and stored in the tag. A
        // recycled convertView gets that holder back from its tag. In both cases the row is then
        // rebound to the current position.
        ViewlHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.search_km_list_item, parent, false);

            viewHolder = createViewlHolder(convertView);

            convertView.setTag(viewHolder);
        }else {
            viewHolder  = (ViewlHolder) convertView.getTag();
        }

        bindViewlHolder(viewHolder, position);
        return convertView;
    }

    private ViewlHolder createViewlHolder(View convertView) {
        ViewlHolder viewHolder;
        viewHolder                  = new ViewlHolder();
        viewHolder.nameTv           = (TextView) convertView.findViewById(R.id.search_km_list_item_title);
        viewHolder.createByTv       = (TextView) convertView.findViewById(R.id.search_km_list_item_creatby);
        viewHolder.collectCountTv   = (TextView) convertView.findViewById(R.id.search_km_list_item_collect_count_tv);
        viewHolder.typeIconIv       = (ImageView) convertView.findViewById(R.id.search_km_list_item_type_icon);

        viewHolder.viewCountTv      = (TextView) convertView.findViewById(R.id.search_km_list_item_view_count);
        viewHolder.downloadCountTv  = (TextView) convertView.findViewById(R.id.search_km_list_item_download_count);

        viewHolder.itemLayout       = (LinearLayout) convertView.findViewById(R.id.search_km_list_item_layout);
        return viewHolder;
    }

    private void bindViewlHolder(ViewlHolder viewHolder, int position){
        // position indexes the inherited itemList, so it must lie within that list's bounds.
        final Knowledge knowledge = itemList.get(position);
        viewHolder.nameTv.setText(knowledge.getKnowledgeName());
        viewHolder.typeIconIv.setImageResource(KmFileTypeUtil.getFileTypeCover(knowledge.getFileType()));

        // Only a positive average is printed as it is, e.g. 4.5 shows "4.5". Zero or any negative
        // value shows the fixed text "0.0".
        if (knowledge.getAvgPoint()>0){
            viewHolder.collectCountTv.setText(String.valueOf(knowledge.getAvgPoint()));
        }else {
            viewHolder.collectCountTv.setText("0.0");
        }
        viewHolder.createByTv.setText(String.valueOf(knowledge.getUserName()));

        // A missing view count or download count shows a shared placeholder string resource
        // instead of a number.
        if (knowledge.getViewCnt() != null){
            viewHolder.viewCountTv.setText(String.valueOf(knowledge.getViewCnt()));
        }else {
            viewHolder.viewCountTv.setText(ResourcesUtils.getString(R.string.els_teacher_null));
        }
        if (knowledge.getDownloadCnt() != null){
            viewHolder.downloadCountTv.setText(String.valueOf(knowledge.getDownloadCnt()));
        }else {
            viewHolder.downloadCountTv.setText(ResourcesUtils.getString(R.string.els_teacher_null));
        }

        // A new listener replaces the old one on every bind, so a recycled row always reports the
        // item now at its position. The null check lets rows be tapped before any listener is set.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(knowledge);
                }
            }
        });
    }

    private static class ViewlHolder{
        LinearLayout itemLayout;

        TextView nameTv;
        ImageView typeIconIv;
        TextView collectCountTv;
        TextView createByTv;

        TextView downloadCountTv;
        TextView viewCountTv;
    }

    /**
     * Null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(Knowledge knowledge);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener   = onItemClickListener;
    }
}
