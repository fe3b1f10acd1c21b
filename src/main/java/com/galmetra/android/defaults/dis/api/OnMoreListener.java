/*
 * Asks for the next page, given the item counts and the last visible position.
 */
package com.galmetra.android.defaults.dis.api;

/**
 * 列表滚到底部时请求下一页
 */
public interface OnMoreListener {

    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
