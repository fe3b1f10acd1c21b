/*
 * Generic RecyclerView adapter base that keeps the item list and a single item listener in
 * protected fields for subclasses to bind and notify through.
 */
package com.galmetra.android.defaults.dis.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.dis.api.RecycleViewItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据与条目监听
 */
public abstract class BaseRecycleViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Starts as an empty list, so getDatas returns a non-null list until setDatas stores another
     * one.
     */
    protected List<T> datas = new ArrayList<T>();
    protected RecycleViewItemListener itemListener;

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public void setItemListener(RecycleViewItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
