/*
 * Fetches exercise search results page by page and shows each exercise as a list row. updateData
 * starts a background thread that calls loadData, which hands the page to the registered
 * onLoadListener. The result is posted as a Message to the base adapter's load-data handler.
 * getItemView builds or recycles row views through a ViewHolder stored in the view tag, and
 * setItemComponent fills them from itemList. The listener must be set before loading, because
 * without one every load yields null.
 */
package com.galmetra.android.defaults.exam.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.exam.domain.Exercise;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

/**
 * 练习搜索结果列表适配器
 */
public class ExerSearchListAdapter extends BaseListViewAdapter<Exercise> {

    /**
     * Read only in the constructor, to create the inflater.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Null until setOnLoadListener is called, and while it is null loadData returns null.
     */
    private onLoadListener onLoadListener;


    public ExerSearchListAdapter(TbcListView listView, Context context) {
        super(listView);
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public void updateData(boolean flag) {
        // When the flag is true, any footer is removed and the list shows LOADING before the
        // fetch. When it is false, the list is left as it is.
        if (flag) {
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(listView.footerView);
            }
            listView.updateState(TbcListView.State.LOADING);
        }

        // Copied into a final local so that the anonymous Runnable can capture it.
        final boolean flagNew = flag;
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Runs on the worker thread, so the listener's onLoad is also called off the main
                // thread.
                Page<Exercise> page = loadData(getPage(flagNew));
                // A page is kept only if it has at least one row. For example, a page with zero
                // rows or null rows is posted as null.
                if (page != null && page.getRows() != null && page.getRows().size() > 0) {
                } else {
                    page = null;
                }
                Message msg = Message.obtain();
                msg.obj = page;
                // what carries the flag to the handler: 1 for true and 0 for false.
                msg.what = flagNew ? 1 : 0;
                getLoadDataHandler().sendMessage(msg);
            }
        }).start();
    }

    @Override
    public Page<Exercise> loadData(Page<Exercise> page) {
        // Returns null when no listener is set or when onLoad throws. The exception is printed and
        // not rethrown.
        try {
            if (onLoadListener == null) {
                return null;
            }
            return onLoadListener.onLoad(page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void updateMainView(Message msg) {

    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its holder is stored in the tag. A recycled row gets its
        // holder back from the tag, which skips the findViewById calls.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.exam_search_exer_list_item, null);
            holder = initViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setItemComponent(position, holder);
        return convertView;
    }

    /**
     * 初始化item中的控件
     */
    private ViewHolder initViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.nameTv = (TextView) view.findViewById(R.id.exam_index_exer_list_itemname_tv);
        holder.tipTv = (TextView) view.findViewById(R.id.exam_index_exer_list_tip_tv);
        holder.itemLayout = (LinearLayout) view.findViewById(R.id.exam_index_exer_list_item);
        return holder;
    }

    /**
     * 设置item控件内容
     *
     * @param position item下标
     * @param holder  控件组
     */
    private void setItemComponent(final int position, final ViewHolder holder) {
        final Exercise exerInfo = itemList.get(position);
        // A null entry returns early and leaves the views unchanged.
        if (exerInfo == null) {
            return;
        }
        //标题
        String nameStr = exerInfo.getExerciseName();
        holder.nameTv.setText(nameStr);
        //描述
        holder.tipTv.setText(exerInfo.getExerciseExplain());
        String tipMsg;
        // With an explanation, the tip is exam_exer_tips formatted with that text. Otherwise the
        // exam_rank_no_value string fills the placeholder. This tip replaces the text set just
        // above.
        if (StringUtils.isNotEmpty(exerInfo.getExerciseExplain())) {
            tipMsg = ResourcesUtils.getString(R.string.exam_exer_tips, exerInfo.getExerciseExplain());
        } else {
            tipMsg = ResourcesUtils.getString(R.string.exam_exer_tips, ResourcesUtils.getString(R.string.exam_rank_no_value));
        }
        holder.tipTv.setText(tipMsg);
    }

    public void setOnLoadListener(onLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * 函数式接口回调
     */
    public interface onLoadListener {
        public Page<Exercise> onLoad(Page<Exercise> page) throws Exception;
    }

    /**
     * 控件组
     */
    private class ViewHolder {
        LinearLayout itemLayout;
        TextView nameTv;
        TextView tipTv;
    }
}
