/*
 * Shows a read-only contact list grouped under letter headers by pinyin initial, with each row
 * showing an avatar and a name. Whether the header, with its letter and two line views, and the
 * divider inside a group are shown comes from comparing each row's initial with those of the rows
 * next to it, so the list must be sorted by pinyin. The check area is hidden on every bind, and
 * tapping a row only passes the contact's id, name and face URL to OnUserClickListener.
 */
package com.galmetra.android.defaults.link.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;

import java.util.List;
import java.util.Locale;

/**
 * 
 * [功能简述]会议成员列表适配器
 */
public class LinkContactsAdapter extends BaseAdapter{
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Holds the reference passed in or given to updateListView; getList returns that same object.
	 */
	private List<EimContacts> mContactsList;
	private OnUserSelectedChangeListener mOnUserSelectedChangeListener;
	private OnUserClickListener mOnUserClickListener;
	
	/**
	 * 构造方法
	 */
	public LinkContactsAdapter(List<EimContacts> contactsList,Context context){
		this.mContext = context;
		this.mInflater =  LayoutInflater.from(context);
		this.mContactsList=contactsList;
	}
	
	
	public int getCount(){
		// Requires a non-null list.
		return mContactsList.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.link_contacts_list_item, parent, false);
			viewHolder = initViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		setItemView(position, viewHolder);
		return convertView;
	}
	
	
	private void setItemView(final int position, final ViewHolder viewHolder){
		final EimContacts contacts = mContactsList.get(position);
		
		//字母目录
		String py=contacts.getPinyin();
		// Pinyin must be non-empty, because substring(0, 1) throws on an empty string; the letter
		// is uppercased with the default locale.
		String letter=py.substring(0, 1).toUpperCase(Locale.getDefault());
		// The letter header and its two line views are shown or hidden together. For chen, cui,
		// dai, rows 0 and 2 show C and D, and row 1 hides all three views.
		if(position == 0){
			viewHolder.link_contacts_letter_tv_line.setVisibility(View.VISIBLE);
			viewHolder.link_contacts_letter_tv_line1.setVisibility(View.VISIBLE);
			viewHolder.letterCatalog.setVisibility(View.VISIBLE);
			viewHolder.letterCatalog.setText(letter);
		
		}else{
			String prePy=mContactsList.get(position-1).getPinyin();
			String preLetter=prePy.substring(0,1).toUpperCase(Locale.getDefault());
			if(letter.equals(preLetter)){
				viewHolder.link_contacts_letter_tv_line.setVisibility(View.GONE);
				viewHolder.link_contacts_letter_tv_line1.setVisibility(View.GONE);
				viewHolder.letterCatalog.setVisibility(View.GONE);
			}else{
				viewHolder.link_contacts_letter_tv_line.setVisibility(View.VISIBLE);
				viewHolder.link_contacts_letter_tv_line1.setVisibility(View.VISIBLE);
				viewHolder.letterCatalog.setVisibility(View.VISIBLE);
				viewHolder.letterCatalog.setText(letter);
			}
		}
		// The divider shows only when the next row has the same initial. For the same list, row 0
		// shows it and row 1 hides it.
		if(position != getCount()-1){
			String nextPy=mContactsList.get(position+1).getPinyin();
			String nextLetter=nextPy.substring(0,1).toUpperCase(Locale.getDefault());
			if(nextLetter.equals(letter)){
				viewHolder.divider.setVisibility(View.VISIBLE);
			}else{
				viewHolder.divider.setVisibility(View.GONE);
			}
		}
		
		//头像
		String faceUrl = contacts.getFaceUrl();
		ImageLoader.setRoundImageView(viewHolder.headImg, faceUrl, R.drawable.link_terminal, mContext);
		
		//用户姓名
		String userName=contacts.getUserName();
		viewHolder.userName.setText(userName);
		String currentUserId = MainApplication.getCurrentUserId();
		// Only the name colour marks the signed-in user here, greyed, because no check state is
		// shown.
		if(contacts.getUserId().equals(currentUserId)){
			//设置名称的颜色
			viewHolder.userName.setTextColor(ResourcesUtils.getColor(R.color.app_text_gray));
		}else{
			viewHolder.userName.setTextColor(ResourcesUtils.getColor(R.color.black));
		}
		contacts.getUserName();
		// Hidden on every bind, so even recycled rows never show a check box in this list.
		viewHolder.checkPlaceHolder.setVisibility(View.GONE);
		
		// The click handler captures the contact object, so it still reports the right person if
		// the list is later replaced.
		viewHolder.contactsLayout.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
						if(mOnUserClickListener!=null){
							mOnUserClickListener.onUserClick(contacts.getUserId(), contacts.getUserName(), contacts.getFaceUrl());
						}
				
			}
		});
	}
	
	/**
	 * Replaces the list and redraws all rows.
	 */
	public void updateListView(List<EimContacts> list) {
		this.mContactsList = list;
		notifyDataSetChanged();
	}

	public List<EimContacts> getList(){
		return this.mContactsList;
	}
	
	public void setOnUserSelectedChangeListener(OnUserSelectedChangeListener o){
		this.mOnUserSelectedChangeListener = o;
	}
	
	public void setOnUserClickListener(OnUserClickListener o){
		this.mOnUserClickListener = o;
	}
	
	/**
	 * Looks up every child view once per inflated row, including the two line views that frame the
	 * letter header.
	 */
	private ViewHolder initViewHolder(View convertView){
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.letterCatalog = (TextView) convertView.findViewById(R.id.link_contacts_letter_tv);
		viewHolder.contactsLayout = (LinearLayout) convertView
				.findViewById(R.id.link_contacts_contacts_layout);
		viewHolder.checkBox = (CheckBox) convertView
				.findViewById(R.id.link_contacts_check_box);
		viewHolder.checkPlaceHolder = (RelativeLayout) convertView
				.findViewById(R.id.link_contacts_check_place_holder);
		viewHolder.headImg = (ImageView) convertView.findViewById(R.id.link_contacts_headImg);
		viewHolder.userName = (TextView)convertView.findViewById(R.id.link_contacts_user_name_tv);
		viewHolder.divider = convertView.findViewById(R.id.link_contacts_item_divider);
		viewHolder.link_contacts_letter_tv_line = convertView.findViewById(R.id.link_contacts_letter_tv_line);
		viewHolder.link_contacts_letter_tv_line1 = convertView.findViewById(R.id.link_contacts_letter_tv_line1);
		return viewHolder;
	}
	
	private class ViewHolder{
		LinearLayout contactsLayout;
		CheckBox checkBox;
		RelativeLayout checkPlaceHolder;
		ImageView headImg;
		TextView userName;
		TextView letterCatalog;
		View link_contacts_letter_tv_line; 
		View link_contacts_letter_tv_line1; 
		View divider;
	}
	
	public interface OnUserSelectedChangeListener{
		public void onUserSelectedChanged(boolean selected, EimContacts contacts);
	}
	
	/**
	 * Receives the id, name and face URL of the tapped contact.
	 */
	public interface OnUserClickListener{
		public void onUserClick(String userId, String userName, String picPath);
	}


	/**
	 * Always returns null; contacts are reached through getList.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	
	@Override
	public long getItemId(int id) {
		return 0;
	}
}
