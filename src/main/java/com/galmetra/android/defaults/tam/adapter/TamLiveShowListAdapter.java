/*
 * Lists members who can be given a score, grouped under letter headers taken from each member's
 * pinyin, with a round avatar, a name and an add button on each row. setListData swaps in the
 * member list and refreshes the view. getView reuses rows through a ViewHolder, and setItemView
 * binds the avatar, header letter, divider and button. The header and divider choices compare each
 * row's first pinyin letter with its neighbours, so the list is expected to arrive sorted by
 * pinyin. The add button passes the member's id, name and face URL to the registered listener.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.EimContacts;

import java.util.List;
import java.util.Locale;

/**
 * <p>Title:小活动给出评分成员列表适配器.</p>
 */
public class TamLiveShowListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context        mContext;

	/**
	 * Held by reference as given; it stays null until setListData is called, and getCount treats
	 * null as empty.
	 */
	private List<EimContacts>        mMemberList;
	private OnMemberItemClickListener mItemClickListener;

	/** 小活动给出评分接口 */
	public interface OnMemberItemClickListener {
		void onAddScoreBtnClick(String userId, String userName, String userFace);
	}

	public TamLiveShowListAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		// A null list counts as zero rows.
		return mMemberList != null? mMemberList.size() : 0;
	}

	public Object getItem(int position) {
		return mMemberList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View itemView, ViewGroup adapterView) {
		ViewHolder viewHolder;
		if (itemView == null) {
			// Inflates against the parent without attaching, then stores the holder in the tag so
			// recycled rows find their views through getTag.
			itemView = mInflater.inflate(R.layout.tam_live_show_listview_item, adapterView, false);
			viewHolder = initViewHolder(itemView);
			itemView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) itemView.getTag();
		}
		setItemView(position, viewHolder);
		return itemView;
	}

	private void setItemView(int position, final ViewHolder viewHolder) {
		final EimContacts eimContacts = mMemberList.get(position);

		viewHolder.itemName.setText(eimContacts.getUserName());

		String faceUrl = eimContacts.getFaceUrl();
		// asBitmap makes Glide hand a Bitmap to the custom target below, with the default head
		// image as placeholder and error image.
		Glide.with(mContext)
				.asBitmap()
				.load(faceUrl)
				.apply(new RequestOptions().centerCrop()
						.error(R.drawable.user_head_img_default_cover)
						.placeholder(R.drawable.user_head_img_default_cover))
				.into(new BitmapImageViewTarget(viewHolder.headImg) {
						 @Override
						 protected void setResource(Bitmap resource) {
							 RoundedBitmapDrawable circularBitmapDrawable =
									 RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
							 circularBitmapDrawable.setCircular(true);
							 viewHolder.headImg.setImageDrawable(circularBitmapDrawable);
						 }
					 }
				);

		// The header key is the first pinyin character upper-cased in the default locale; for
		// example "an" gives "A".
		String pinyin = eimContacts.getPinyin().substring(0, 1).toUpperCase(Locale.getDefault());
		// The first row always shows its letter. Later rows show it only when it differs from the
		// row above, so "an", "ai", "bo" give the headers A, none, B.
		if (position == 0) {
			viewHolder.categoryLetter.setVisibility(View.VISIBLE);
			viewHolder.categoryLetter.setText(pinyin);
		} else {
			String lastPinyin = mMemberList.get(position-1).getPinyin();
			if (pinyin.equals(lastPinyin.substring(0, 1).toUpperCase(Locale.getDefault()))){
				viewHolder.categoryLetter.setVisibility(View.GONE);
			} else {
				viewHolder.categoryLetter.setVisibility(View.VISIBLE);
				viewHolder.categoryLetter.setText(pinyin);
			}
		}

		//判断中线如何显示
		if (position !=getCount()-1) {
			String nextPinyin = mMemberList.get(position+1).getPinyin();
			String nextPinyinStr = nextPinyin.substring(0, 1).toUpperCase(Locale.getDefault());
			if (nextPinyinStr.equals(pinyin)) {
				viewHolder.divider.setVisibility(View.VISIBLE);
			} else {
				viewHolder.divider.setVisibility(View.GONE);
			}
		}

		//添加按钮
		viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mItemClickListener.onAddScoreBtnClick(eimContacts.getUserId(), eimContacts.getUserName(), eimContacts
						.getFaceUrl());
			}
		});
	}

	public void setListData(List<EimContacts> listData) {
		// notifyDataSetChanged makes the list ask getCount again and rebind the visible rows.
		this.mMemberList = listData;
		notifyDataSetChanged();
	}

	/**
	 * Keeps the five views found once per inflated row.
	 */
	private class ViewHolder {
		ImageView headImg;
		TextView categoryLetter;
		TextView itemName;
		TextView addBtn;
		View divider;

	}

	/**
	 * 初始化视图集合
	 * @param itemView 视图主体
	 * @return viewHolder
	 */
	private ViewHolder initViewHolder(View itemView) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.headImg = itemView.findViewById(R.id.tam_live_show_listview_item_photo);
		viewHolder.itemName = itemView.findViewById(R.id.tam_live_show_listview_item_name);
		viewHolder.addBtn = itemView.findViewById(R.id.tam_live_show_listview_item_add_btn);
		viewHolder.categoryLetter = itemView.findViewById(R.id.tam_live_show_listview_item_category);
		viewHolder.divider = itemView.findViewById(R.id.tam_live_show_listview_item_divider);
		return viewHolder;
	}

	public OnMemberItemClickListener getItemClickListener() {
		return mItemClickListener;
	}

	public void setItemClickListener(OnMemberItemClickListener itemClickListener) {
		this.mItemClickListener = itemClickListener;
	}

}
