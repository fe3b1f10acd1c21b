/*
 * Base class for the wheel controls. It keeps the selected position and an optional listener,
 * which subclasses update through selectPosition. getSelectedView returns null here and is meant
 * to be overridden.
 */
package com.galmetra.android.defaults.tam.util.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * 滚轮控件的基类：持有适配器与选中项，选中项变化时通知监听
 */
public abstract class TosAdapterView<T extends Adapter> extends AdapterView<T> {

    public interface OnItemSelectedListener {
        void onItemSelected(TosAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(TosAdapterView<?> parent);
    }

    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * This starts as INVALID_POSITION and stays so until a subclass selects something.
     */
    protected int mSelectedPosition = INVALID_POSITION;

    public TosAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * The position is stored before the listener runs, so getSelectedItemPosition already returns
     * the new value inside the callback. The listener is called even when the position has not
     * changed. For a valid position getAdapter() must be non-null, because getItemId is read from
     * it.
     */
    protected void selectPosition(int position) {
        mSelectedPosition = position;
        if (mOnItemSelectedListener == null) {
            return;
        }
        if (position == INVALID_POSITION) {
            mOnItemSelectedListener.onNothingSelected(this);
        } else {
            mOnItemSelectedListener.onItemSelected(this, getSelectedView(), position, getAdapter().getItemId(position));
        }
    }
}
