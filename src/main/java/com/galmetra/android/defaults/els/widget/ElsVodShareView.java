/*
 * Inflates a share panel into itself and wires up its options. Each share option passes its type
 * constant to the ItemSelectedListener and then hides the panel, while the cancel image only hides
 * it. The two options gated by the WECHAT_SHARE function flag are shown or removed once, when the
 * view is built.
 */
package com.galmetra.android.defaults.els.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galmetra.android.defaults.R;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;

public class ElsVodShareView extends RelativeLayout {
    private ItemSelectedListener mItemSelectedListener;
	private Context mContext;
	
	/**
	 * Values passed to ItemSelectedListener.itemSelected to say which option was tapped.
	 */
	public final static int WXFRIEND = 0;
	public final static int WXCIRCLE = 1;
	public final static int TSCIRCLE = 2;
		
	public ElsVodShareView(Context context) {
		super(context);
		initView(context);
	}
	public ElsVodShareView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	public ElsVodShareView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	private void initView(Context context){
		mContext = context;
		// Inflated with this view as the root, so the layout's views become children of this
		// RelativeLayout and are found through the returned view.
		View view = LayoutInflater.from(mContext).inflate(R.layout.video_share_popup_view, this);
		LinearLayout tsCircle = (LinearLayout)view.findViewById(R.id.els_share_dialog_ts_circle);
		
		LinearLayout wxFriend = (LinearLayout)view.findViewById(R.id.els_share_dialog_wx_friend);
		LinearLayout wxCircle = (LinearLayout)view.findViewById(R.id.els_share_dialog_wx_circle);
		ImageView cancel = (ImageView)view.findViewById(R.id.els_share_dialog_cancel);
		
		// The flag is checked only here, so a later change to it affects only panels built
		// afterwards.
		if (FunctionReleaseUtils.isReleaseFunction(FunctionName.WECHAT_SHARE)) {
			wxCircle.setVisibility(View.VISIBLE);
			wxFriend.setVisibility(View.VISIBLE);
		} else {
			wxCircle.setVisibility(View.GONE);
			wxFriend.setVisibility(View.GONE);
		}
		
		tsCircle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is called without a null check, so setItemSelectedListener must run
				// before any share option can be tapped. The listener is notified before the panel
				// hides itself.
				mItemSelectedListener.itemSelected(TSCIRCLE);
				ElsVodShareView.this.setVisibility(View.GONE);
			}
		});
		
		wxFriend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mItemSelectedListener.itemSelected(WXFRIEND);
				ElsVodShareView.this.setVisibility(View.GONE);
			}
		});
		
		wxCircle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mItemSelectedListener.itemSelected(WXCIRCLE);
				ElsVodShareView.this.setVisibility(View.GONE);
			}
		});
		
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel hides the panel without notifying the listener.
				ElsVodShareView.this.setVisibility(View.GONE);
			}
		});
		
	}
	public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
		this.mItemSelectedListener = itemSelectedListener;
	}

	public interface ItemSelectedListener{
		void itemSelected(int shareType);
	}
}
