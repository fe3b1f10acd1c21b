/*
 * Lists top-level categories, each row showing its name above a flow-laid-out RecyclerView of its
 * child categories. Tapping the row's layout opens ElsCategoriesActivity with that category's
 * children, title and id as intent extras. A null list given to the constructor is replaced by an
 * empty one, so getCount and getItem never see null.
 */
package com.galmetra.android.defaults.els.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.constants.ElsCategory;
import com.galmetra.android.defaults.els.ui.ElsCategoriesActivity;
import com.galmetra.biz.task.utils.FlowLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 标签分类的适配器
 */
public class ElsSecondaryClassifyAdapter extends BaseAdapter {
    /**
     * Kept by reference; changes made by the caller show up on the next getView.
     */
    List<ElsCategory> list;
    private LayoutInflater mInflater;
    private Context mContext;

    public ElsSecondaryClassifyAdapter(Context context, List<ElsCategory> list) {
        super();
        this.list = list;
        mInflater = LayoutInflater.from(context);
        mContext = context;
        if (this.list == null) {
            this.list = new ArrayList<ElsCategory>();
        }
    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the root's layout params are not applied from a parent.
            convertView = mInflater.inflate(R.layout.els_category_list_item,
                    null, false);
            holder.els_category_list_item_ll = (LinearLayout) convertView
                    .findViewById(R.id.els_category_list_item_ll);
            holder.categoryNameTv = (TextView) convertView
                    .findViewById(R.id.els_category_list_item_text);
            holder.recyclerView = (RecyclerView) convertView
                    .findViewById(R.id.els_category_list_item_recyclerview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.categoryNameTv.setText(list.get(position).getCategoryName());

        // A new FlowLayoutManager and child adapter are set on every bind, including reused rows,
        // so the nested list always shows the current position's children.
        if (holder.recyclerView != null) {
            holder.recyclerView.setFocusable(false);
            holder.recyclerView.setLayoutManager(new FlowLayoutManager());
            ElsClassifitionItemRecyclerViewAdapter adapter = new ElsClassifitionItemRecyclerViewAdapter(list.get(position).getChildCategories(), mContext);
            holder.recyclerView.setAdapter(adapter);
        }

        // The listener is set again on each bind, so a reused row opens the category at its
        // current position.
        holder.els_category_list_item_ll
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The child category list is cast to Serializable. At run time it must be
                        // a serializable list type, or the cast throws ClassCastException.
                        intent.putExtra("childcategories", (Serializable) list.get(position).getChildCategories());
                        intent.putExtra("categorytitle", list.get(position).getCategoryName());
                        intent.putExtra("categoryId", list.get(position).getCategoryId());
                        intent.setClass(mContext, ElsCategoriesActivity.class);
                        mContext.startActivity(intent);

                    }
                });
        return convertView;
    }

    private static class ViewHolder {
        LinearLayout els_category_list_item_ll;
        TextView categoryNameTv;
        RecyclerView recyclerView;
    }
}
