/*
 * Shows a list of EimContacts as rows with a round avatar, a name and a check box. getView
 * inflates a row or reuses one, keeps its child views in a ViewHolder tag, and then setItemView
 * fills the row from the contact at that position. The signed-in user's row is greyed, always
 * checked and cannot be toggled. Other rows show and toggle the contact's own selected flag, and
 * they ask OnUserSelectedChangeListener whether the limit is reached before checking more. That
 * listener must be set before any check area is tapped, because the click handler calls it without
 * a null check.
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

/**
 * 
 * [功能简述]会议成员列表适配器
 */
public class LinkCallAdapter extends BaseAdapter{
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Holds the reference passed in or given to updateListView, so getList returns the caller's
	 * own list object, and any change made through setSelected is seen there too.
	 */
	private List<EimContacts> mContactsList;
	private OnUserSelectedChangeListener mOnUserSelectedChangeListener;
	private OnUserClickListener mOnUserClickListener;
	
	/**
	 * 构造方法
	 */
	public LinkCallAdapter(List<EimContacts> contactsList,Context context){
		this.mContext = context;
		this.mInflater =  LayoutInflater.from(context);
		this.mContactsList=contactsList;
	}
	
	
	/**
	 * A null list gives zero rows instead of throwing.
	 */
	public int getCount(){
		return mContactsList==null?0:mContactsList.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Inflates only when there is no recycled row and stores the ViewHolder as the tag, so
		// reused rows skip findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.link_create_list_item, parent, false);
			viewHolder = initViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		// Runs on every call, because a reused row still carries the previous contact's colour,
		// check state and listeners, and each of these is overwritten here.
		setItemView(position, viewHolder);
		return convertView;
	}
	
	private void setItemView(final int position, final ViewHolder viewHolder){
		final EimContacts contacts = mContactsList.get(position);
		//头像
		String faceUrl = contacts.getFaceUrl();
		ImageLoader.setRoundImageView(viewHolder.headImg, faceUrl, R.drawable.link_terminal, mContext);
		
		String userName=contacts.getUserName();
		viewHolder.userName.setText(userName);
		final String currentUserId = MainApplication.getCurrentUserId();
		// Matches rows by user id; getUserId must not return null, since equals is called on it.
		if(contacts.getUserId().equals(currentUserId)){
			//设置名称的颜色
			viewHolder.userName.setTextColor(ResourcesUtils.getColor(R.color.app_text_gray));
			// The signed-in user's row is shown checked whatever getSelected says.
			viewHolder.checkBox.setChecked(true);
		}else{
			viewHolder.userName.setTextColor(ResourcesUtils.getColor(R.color.black));
			viewHolder.checkBox.setChecked(contacts.getSelected());
		}
		viewHolder.checkPlaceHolder.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
				if(!contacts.getUserId().equals(currentUserId)){
					// A new check is allowed only while onUserSelectedMaxSize returns false, and
					// unchecking an already selected contact is always allowed. Example: at the
					// limit, an unselected contact stays unchanged, while a selected one is
					// unchecked and the listener receives false.
					if(!mOnUserSelectedChangeListener.onUserSelectedMaxSize() || contacts.getSelected()){
						viewHolder.checkBox.setChecked(!contacts.getSelected());
						// The new state is read back from the box and written to the contact, so
						// it survives row recycling and later rebinds.
						boolean changed = viewHolder.checkBox.isChecked();
						contacts.setSelected(changed);
						mOnUserSelectedChangeListener.onUserSelectedChanged(changed, contacts);
					}
				}
				
			}
		});
		
		// Tapping the row only reports the contact and leaves the selection unchanged.
		viewHolder.contactsLayout.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				if(mOnUserClickListener!=null){
					mOnUserClickListener.onUserClick(contacts.getUserId(), contacts.getUserName(), contacts.getFaceUrl());
				}
			}
		});
	}
	
	/**
	 * Replaces the list and redraws; click handlers already bound keep the contact objects they
	 * captured.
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
	
	private ViewHolder initViewHolder(View convertView){
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.contactsLayout = (LinearLayout) convertView
				.findViewById(R.id.link_contacts_contacts_layout);
		viewHolder.checkBox = (CheckBox) convertView
				.findViewById(R.id.link_contacts_check_box);
		viewHolder.checkPlaceHolder = (RelativeLayout) convertView
				.findViewById(R.id.link_contacts_check_place_holder);
		viewHolder.headImg = (ImageView) convertView.findViewById(R.id.link_contacts_headImg);
		viewHolder.userName = (TextView)convertView.findViewById(R.id.link_contacts_user_name_tv);
		viewHolder.divider = convertView.findViewById(R.id.link_contacts_item_divider);
		
		return viewHolder;
	}
	
	private class ViewHolder{
		LinearLayout contactsLayout;
		CheckBox checkBox;
		RelativeLayout checkPlaceHolder;
		ImageView headImg;
		TextView userName;
		View divider;
	}
	
	/**
	 * onUserSelectedMaxSize is asked before every new check; returning true blocks further picks.
	 */
	public interface OnUserSelectedChangeListener{
		public void onUserSelectedChanged(boolean selected, EimContacts contacts);
		public boolean onUserSelectedMaxSize();
	}
	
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
