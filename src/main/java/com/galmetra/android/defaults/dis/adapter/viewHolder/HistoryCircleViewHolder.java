/*
 * Base holder for history list items, built the same way as CircleViewHolder. It stores the view
 * type and the stub, lets the subclass inflate its body into the stub, and then looks up the date
 * texts, the two containers and the two images that history rows share.
 */
package com.galmetra.android.defaults.dis.adapter.viewHolder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;

public abstract class HistoryCircleViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_URL = 1;
    public static final int TYPE_IMAGE = 2;

    public int viewType;

    public TextView history_year_text;
    public TextView history_month_text;
    public TextView dis_history_work_content;
    public TextView history_day_text;
    public LinearLayout dis_history_lv;
    public LinearLayout dis_history_item_lv;
    public ViewStub viewStub;
    public ImageView dis_history_20;
    public ImageView dis_history_40;

    public HistoryCircleViewHolder(View itemView,int viewType){
        super(itemView);
        this.viewType = viewType;

        ViewStub subView = (ViewStub) itemView.findViewById(R.id.dis_history_item_viewStub);
        // Stored before initSubView runs. Once inflate has run, the stub is detached from the
        // item's hierarchy, so this field still points at the stub object and not at the inflated
        // body.
        this.viewStub = subView;

        // The same order rule applies as in the circle base. The override runs before the lookups
        // below and before subclass field initializers, so it cannot rely on these shared fields.
        initSubView(viewType,subView);

        history_year_text = (TextView) itemView.findViewById(R.id.dis_history_item_year);
        history_month_text = (TextView) itemView.findViewById(R.id.dis_history_item_month);
        history_day_text = (TextView) itemView.findViewById(R.id.dis_history_item_day);
        dis_history_lv = (LinearLayout) itemView.findViewById(R.id.dis_history_lv);
        dis_history_item_lv = (LinearLayout) itemView.findViewById(R.id.dis_history_item_lv);
        dis_history_20 = (ImageView) itemView.findViewById(R.id.dis_history_20);

        dis_history_40 = (ImageView) itemView.findViewById(R.id.dis_history_40);
        dis_history_work_content = (TextView) itemView.findViewById(R.id.dis_history_work_content);


    }

    public abstract void initSubView(int viewType,ViewStub subView);
}
