/*
 * Shows one sign-in session's per-user results as list rows, with a header line giving how many
 * users signed in out of the total. loadData fetches the session's sign results by activity id and
 * sign id, then fetches contacts for those user ids and copies their face URLs onto the matching
 * entries. After loading, updateMainView recounts the header from the inherited itemList, and
 * getItemView binds each row. How a row looks depends on mSignState, which setCurrentSignState can
 * replace at any time. Tapping a row's toggle only reports the requested new state to the
 * registered OnSignCheckboxChangedListener; it changes neither the row nor the data.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.api.TamSignManageService;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.defaults.tam.domain.UserSignInfo;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TamSignManageDetailAdapter extends BaseListViewAdapter<UserSignInfo> {
	
	private LayoutInflater mLayoutInflater;
	/**
	 * Text view inside the header inflated by addHeadView; it is written only by
	 * updateHeadViewContent.
	 */
	private TextView mSignPersonNumTv;
	private String mActivityId;
	/**
	 * Compared against "SIGN_ING", "SIGN_FILED" and "SIGN_END" in setItemView. Any other value
	 * shows the toggle as well as the success or absence state.
	 */
	private String mSignState;
	private String mSignId;
	private Context mContext;
	private OnSignCheckboxChangedListener mOnSignCheckboxChangedListener;
	
	public TamSignManageDetailAdapter (TbcListView tbcListView, String activityId, String signState, String signId, Context context) {
		super(tbcListView);
		mContext = context;
		mActivityId = activityId;
		mSignState = signState;
		mSignId = signId;
		mLayoutInflater = LayoutInflater.from(context);
		// The header is added in the constructor, so mSignPersonNumTv exists before any load can
		// call updateHeadViewContent.
		addHeadView(tbcListView);
	}
	
	private void addHeadView(TbcListView tbcListView) {
		View headView = mLayoutInflater.inflate(R.layout.tam_sign_manage_detail_list_head_view, null);
		tbcListView.addHeaderView(headView);
		mSignPersonNumTv = (TextView) headView.findViewById(R.id.tam_sign_manage_detail_list_head_person_number);
	}
	
	/**
	 * 更新头部签到人数显示
	 * 
	 * @param userSignInfoList
	 */
	private void updateHeadViewContent(List<UserSignInfo> userSignInfoList) {
		// 如果用户集合为空直接返回
		if (ListUtil.isEmptyList(userSignInfoList)) {
			// On a null or empty list the header is not touched, so any count from an earlier load
			// stays on screen.
			return;
		}
		
		// 用户总数
		int signSum = userSignInfoList.size();
		
		// 签到用户数
		int signCount = 0;
		
		// Counts entries whose getSignSuccess is true. For example, 5 users with 3 signed in gives
		// signCount 3 and signSum 5, and both are passed as format arguments below.
		for (int i = 0; i < userSignInfoList.size(); i++) {
			if (userSignInfoList.get(i).getSignSuccess()) {
				signCount++;
			}
		}
		
		mSignPersonNumTv.setText(ResourcesUtils.getString(R.string.tam_sign_signCount_and_personSum, signCount, signSum));
	}
	
	@Override
	public Page loadData(Page page) {
		List<UserSignInfo> userSignInfoList = null;
		try {
			// Both requests sit in one try block. If either one fails or throws, the rows become
			// whatever userSignInfoList held at that moment.
			ResponseModel<LaunchSignInfo> responseModel = ServiceManager.getCallService(TamSignManageService.class).loadSignResults(mActivityId, mSignId).execute().body();
			if (responseModel != null && responseModel.getCode() == AppErrorCode.SUCCESS) {
				// 获取学员签到集合
				LaunchSignInfo launchInfo = responseModel.getResult();
				if (launchInfo != null) {
					// The list is assigned before the contacts request runs, so a failed contacts
					// lookup still returns the rows, only without face URLs.
					userSignInfoList = launchInfo.getUserSignList();
					if (userSignInfoList != null) {
						ResponseModel<List<EimContacts>> contactsResponseModel = EimUtil.loadContactsWithPinyinByUserIdsCall(getUserIds(userSignInfoList)).execute().body();
						if (contactsResponseModel != null && contactsResponseModel.getCode() == AppErrorCode.SUCCESS) {
							setUserBaseInfo(contactsResponseModel.getResult(), userSignInfoList);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the response is missing, is not SUCCESS, or has no result, the rows are set to null.
		// The page object is returned in every case.
		page.setRows(userSignInfoList);
		return page;
	}
	
	@Override
	protected void updateMainView(Message msg) {
		// The header is recomputed from the whole itemList, not only from the latest page.
		updateHeadViewContent(itemList);
	}
	
	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View itemView;
		// A recycled convertView already carries its ViewHolder in its tag, so the findViewById
		// lookups run only once per inflated row.
		if (convertView == null) {
			itemView = mLayoutInflater.inflate(R.layout.tam_sign_manage_detail_list_item, parent, false);
			viewHolder = initViewHolder(itemView);
			itemView.setTag(viewHolder);
		} else {
			itemView =  convertView;
			viewHolder = (ViewHolder) itemView.getTag();
		}
		setItemView(position, viewHolder);
		return itemView;
	}
	
	private void setItemView(int position, ViewHolder viewHolder) {
		// Copied into final locals so the Glide target and the click listener below can use this
		// row's data and views.
		final UserSignInfo userSignInfo = itemList.get(position);
		//学员头像加载
		final ViewHolder finalViewHolder = viewHolder;
		// The default cover shows while the image loads and if it fails. setResource is overridden
		// to wrap the loaded bitmap in a circular RoundedBitmapDrawable instead of setting it
		// directly.
		Glide.with(mContext).asBitmap().load(userSignInfo.getFaceUrl())
				.apply(new RequestOptions().centerCrop().error(R.drawable.user_head_img_default_cover).placeholder(R.drawable.user_head_img_default_cover))
				.into(new BitmapImageViewTarget(finalViewHolder.headImg) {
					@Override
					protected void setResource(Bitmap resource) {
						RoundedBitmapDrawable circularBitmapDrawable =
								RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
						//将圆角设置为图片高度的一半，从而呈现出一个圆形图片
						circularBitmapDrawable.setCircular(true);
						finalViewHolder.headImg.setImageDrawable(circularBitmapDrawable);
					}
				});
		
		// 设置用户姓名
		viewHolder.userNameTv.setText(userSignInfo.getUserName());
		
		// 验证时间不为空
		Long validityTimeLong = userSignInfo.getCreateTime();
		// A null or 0 create time hides the time. INVISIBLE keeps the view's space, so rows with
		// and without a time stay aligned. For example, a time of 14:05 is shown as "14:05".
		if (validityTimeLong != null && 0 != validityTimeLong) {
			viewHolder.signTimeTv.setVisibility(View.VISIBLE);
			viewHolder.signTimeTv.setText(DateUtil.formatDate(validityTimeLong, "HH:mm"));
		}else {
			viewHolder.signTimeTv.setVisibility(View.INVISIBLE);
		}
		
		// 验证状态为轮询中或截止时验证框不显示
		if ("SIGN_ING".equals(mSignState) || "SIGN_FILED".equals(mSignState)) {
			viewHolder.signCheckBox.setVisibility(View.INVISIBLE);
		}else {
			viewHolder.signCheckBox.setVisibility(View.VISIBLE);
			//设置选框状态
			 if (userSignInfo.getSignSuccess()) {
				viewHolder.signCheckBox.setImageResource(R.drawable.switch_on);
			 } else {
				viewHolder.signCheckBox.setImageResource(R.drawable.switch_off);
			 }
			 
			 // 设置选框点击事件
			 viewHolder.signCheckBox.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					// boolean选择状态
					boolean checkBoolean = false;
					// This passes the opposite of the current getSignSuccess: true for an unsigned
					// user and false for a signed one. A listener must have been set before any
					// tap, because it is called without a null check.
					if (userSignInfo.getSignSuccess()) {
						checkBoolean = false;
					}else {
						checkBoolean = true;
					}
					mOnSignCheckboxChangedListener.OnSignCheckboxChanged(checkBoolean, userSignInfo);
				}
			});
		}
		
		// 验证状态为已截止时不显示验证跟踪状态
		if ("SIGN_END".equals(mSignState)) {
			viewHolder.filedStateTv.setVisibility(View.INVISIBLE);
		}else {
			viewHolder.filedStateTv.setVisibility(View.VISIBLE);
			// 签到是否成功
			if (userSignInfo.getSignSuccess()) {
				viewHolder.filedStateTv.setText("");
				viewHolder.filedStateTv.setBackgroundResource(R.drawable.tam_sign_succeed);
			}else {
				if ("SIGN_ING".equals(mSignState)) {
					viewHolder.filedStateTv.setText("");
					viewHolder.filedStateTv.setBackgroundResource(R.drawable.tam_no_complete_sign);
				}else {
					viewHolder.filedStateTv.setText(ResourcesUtils.getString(R.string.tam_sign_absence));
					viewHolder.filedStateTv.setBackgroundResource(R.color.white);
				}
				
			}
		}
	}
	
	/**
	 * Keeps the list's order and any duplicate ids, one id per entry.
	 */
	private List<String> getUserIds(List<UserSignInfo> userSignList) {
		List<String> userIds = new ArrayList<String>();
		for (int i = 0; i < userSignList.size(); i++) {
			userIds.add(userSignList.get(i).getUserId());
		}
		return userIds;
	}
	
	/**
	 * For each user, the first contact with an equal user id supplies the face URL. Users with no
	 * matching contact keep their current face URL. The cost grows with users times contacts.
	 */
	private void setUserBaseInfo(List<EimContacts> contacts, List<UserSignInfo> userSignInfoList) {
		for (int i = 0; i < userSignInfoList.size(); i++) {
			UserSignInfo userSignInfo = userSignInfoList.get(i);
			for (int j = 0; j < contacts.size(); j++) {
				EimContacts eimContact = contacts.get(j);
				String contactId = eimContact.getUserId();
				if (userSignInfo.getUserId().equals(contactId)) {
					userSignInfo.setFaceUrl(eimContact.getFaceUrl());
					break;
				}
			}
		}
	}
	
	private ViewHolder initViewHolder(View itemView) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.headImg = (ImageView) itemView.findViewById(R.id.tam_sign_manage_detail_list_item_head);
		viewHolder.userNameTv = (TextView) itemView.findViewById(R.id.tam_sign_manage_detail_list_item_user_name);
		viewHolder.signCheckBox = (ImageView) itemView.findViewById(R.id.tam_sign_manage_detail_list_item_checkbox);
		viewHolder.signTimeTv = (TextView) itemView.findViewById(R.id.tam_sign_manage_detail_list_item_sign_time);
		viewHolder.filedStateTv = (TextView) itemView.findViewById(R.id.tam_sign_manage_detail_list_item_filed_state);
		return viewHolder;
	}
	
	/**
	 * Caches one row's views and is stored as the row view's tag.
	 */
	private class ViewHolder {
		ImageView headImg;
		TextView userNameTv;
		ImageView signCheckBox;
		TextView signTimeTv;
		TextView filedStateTv;
	}
	
	/**
	 * 设置当前签到状态
	 * @param signFiled
	 */
	public void setCurrentSignState(String signFiled) {
		// Only stores the state. Rows already on screen show it the next time they are bound.
		mSignState = signFiled;
	}
	
	/**
	 * 签到 checkBox 改变回调
	 */
	public interface OnSignCheckboxChangedListener {
		/**
		 * 签到 checkBox 选框改变回调
		 *
		 * @param isChecked 选框点击后,是否选中状态
		 * @param userSignInfo 当前对应的用户签到信息
		 */
		void OnSignCheckboxChanged(boolean isChecked, UserSignInfo userSignInfo);
	}
	
	/**
	 * 签到 checkBox 改变监听
	 * @param onSignCheckboxChangedListener
	 */
	public void setOnSignCheckboxChangedListener (OnSignCheckboxChangedListener onSignCheckboxChangedListener) {
		mOnSignCheckboxChangedListener  = onSignCheckboxChangedListener;
	}
}
