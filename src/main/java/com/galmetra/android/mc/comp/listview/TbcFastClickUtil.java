/*
 * Item-click listener that drops repeat clicks on the same view id within 800 ms and forwards the
 * rest to onNoDoubleClick; the static helpers apply the same 800 ms test for any caller.
 */
package com.galmetra.android.mc.comp.listview;

import android.view.View;
import android.widget.AdapterView;

/**
 * 防止快速点击.
 */
public abstract class TbcFastClickUtil implements AdapterView.OnItemClickListener{

    /**
     * Static, so it is shared by every listener instance and both static checks; a click accepted
     * anywhere delays the rest.
     */
    private static long mLastClickTime = 0;
    //默认间隔时间 800ms
    public static final int MIN_CLICK_DELAY_TIME = 800;
    private int mLastViewId = -1;
    
    /**
     * 通过重写ListView的onItemClick实现防止快速点击.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        long curClickTime = System.currentTimeMillis();
        int curViewId = v.getId();
        // A different view id always passes. Example: the same id clicked at 0 and 500 ms has its
        // second click dropped, while a click at 900 ms passes. Rows without an id report -1,
        // which matches the initial value, so they face the time check from the first click.
        if(mLastViewId != curViewId) {
            mLastViewId = curViewId;
            mLastClickTime = curClickTime;
            onNoDoubleClick(parent, v, position, id);
        }else if((curClickTime - mLastClickTime) > MIN_CLICK_DELAY_TIME) {
            mLastClickTime = curClickTime;
            onNoDoubleClick(parent, v, position, id);
        }
    }
    
    //点击事件
    protected abstract void onNoDoubleClick(AdapterView<?> parent, View v, int position, long id);

    /**
     * @return 判断是否是快速点击.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();       
        if ( time - mLastClickTime > MIN_CLICK_DELAY_TIME) {
            //点击间隔大于800毫秒
            mLastClickTime = time;
            return false;
        }else{
        	return true;
        }
    }

    /** 判断是否连续快速点击(点击间隔小于800ms) */
    public static boolean isMoreClick() {
    	// Unlike isFastDoubleClick, this stores the time on both branches, so clicks every 500 ms
    	// keep returning true.
    	long time = System.currentTimeMillis();
    	if ( time - mLastClickTime > MIN_CLICK_DELAY_TIME) {
    		//点击间隔大于800毫秒
    		mLastClickTime = time;
    		return false;
    	} else {
    		//点击间隔小于800毫秒
    		mLastClickTime = time;
    		return true;
    	}
    }

}
