/*
 * An image view that shows a signal-level icon. setLevel stores the level and sends it as a
 * Handler message, and the handler swaps the drawable: 1 to 3 each get their own icon, while 4 and
 * every other value get the level-4 icon. Because the Handler is built with no arguments, it posts
 * to the looper of the thread that created the view, so the image change runs on that thread.
 */
package com.galmetra.android.defaults.link.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.galmetra.android.defaults.R;

import java.lang.ref.WeakReference;

public class GpsSigntView extends AppCompatImageView {

    /**
     * 显示信号等级图片的视图
     */
    private GpsSigntView stateView;
    /**
     * 当前视图的弱引用
     */
    private WeakReference<GpsSigntView> stateViewWeakReference;

    private final String TAG = "WifiStateView";


    public GpsSigntView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GpsSigntView(Context context) {
        this(context, null);
        init();
    }

    public GpsSigntView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    /**
     * init weak reference to this view
     */
    private void init() {
        stateViewWeakReference = new WeakReference<>(this);
        stateView = stateViewWeakReference.get();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Last value passed to setLevel; getLevel may return it before the queued message has changed
     * the icon.
     */
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        if (netWorkHandler != null) {
            Message message = new Message();
            // The level travels in msg.what; for example, setLevel(0) reaches the default branch
            // and shows the level-4 icon.
            message.what = level;
            netWorkHandler.sendMessage(message);
        }
    }

    private Handler netWorkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    stateView.setImageResource(R.drawable.level_1);
                    break;
                case 2:
                    stateView.setImageResource(R.drawable.level_2);
                    break;
                case 3:
                    stateView.setImageResource(R.drawable.level_3);
                    break;
                case 4:
                    stateView.setImageResource(R.drawable.level_4);
                    break;
                default:
                    stateView.setImageResource(R.drawable.level_4);
                    break;
            }
        }
    };

}
