/*
 * Callbacks for item taps and long presses by position; a long press returns whether it was
 * consumed.
 */
package com.galmetra.android.defaults.dis.api;

/**
 * 列表条目点击、长按回调
 */
public interface RecycleViewItemListener {

    void onItemClick(int position);

    boolean onItemLongClick(int position);
}
