/*
 * Shows a paged ranking of users' test results for one activity material and lets users without a
 * recorded bonus score be selected. loadData requests a page with the activity, material and
 * activity-material ids, then copies contact face URLs onto the rows. setComponents binds the rank
 * badge, avatar, name, correct count, time taken and the add-score control. Tapping that control
 * on an unscored row flips the row's isSelected flag, updates its icon, and reports the change to
 * the registered OnUserSelectedChangeListener. The flag lives on the TestResultInfo itself, so
 * selections survive view recycling.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.TestResultInfo;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用实践选择基准分测试排名列表adapter
 */
public class TamTestRankAddScoreAdapter extends BaseListViewAdapter<TestResultInfo> {
	
	private LayoutInflater mLayoutInflater;
	/**
	 * These three ids are passed unchanged to every ranking request.
	 */
	private String mActivityId;
	private String mMaterialId;
	private String mActMatId;
	private Context mContext;
	private OnUserSelectedChangeListener mOnUserSelectedChangeListener;
	
	public TamTestRankAddScoreAdapter (TbcListView tbcListView, String activityId, String materialId, String actMatId, Context context) {
		super(tbcListView);
		mContext = context;
		mActivityId = activityId;
		mMaterialId = materialId;
		mActMatId = actMatId;
		mLayoutInflater = LayoutInflater.from(context);
	}
	
	@Override
	public Page<TestResultInfo> loadData(Page<TestResultInfo> page) {
		Page<TestResultInfo> responseModel = null;
		// Clears the rows of the page passed in. The method returns the server's page instead, so
		// after a failed or non-SUCCESS response it returns null rather than this page.
		page.setRows(null);
		try {
			ResponseModel<Page<TestResultInfo>> responseModels = ServiceManager.getCallService(TamService.class).userExamRankPage(page, mActivityId, mMaterialId, mActMatId).execute().body();
			//检查排名结果列表以及用户基本信息是否为空
			if (responseModels != null && responseModels.getCode() == AppErrorCode.SUCCESS) {
				responseModel = responseModels.getResult();
			}
			// Face URLs are looked up only when the page has rows. If the contacts request fails,
			// the page is still returned without face URLs.
			if (responseModel != null && responseModel.getRows() != null) {
				ResponseModel<List<EimContacts>> contactsResponseModel = EimUtil.loadContactsWithPinyinByUserIdsCall(getUserIds(responseModel)).execute().body();
				if (contactsResponseModel != null && contactsResponseModel.getCode() == AppErrorCode.SUCCESS) {
					setUserBaseInfo(contactsResponseModel.getResult(), responseModel.getRows());
				}
			}
		} catch (Exception e) {
			LogUtil.error("获取学员排名统计失败，接口为：userScorePage", e);
		}
		return responseModel;
	}
	
	/**
	 * This list has no header, so nothing is refreshed after a load.
	 */
	@Override
	protected void updateMainView(Message msg) {
	
	}
	
	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		View itemView;
		final ViewHolder holder;
		// Recycled rows reuse the ViewHolder from their tag, so the lookups in initCompoments run
		// once per inflated row.
		if (convertView == null) {
			holder = new ViewHolder();
			itemView = mLayoutInflater.inflate(R.layout.tam_test_rank_add_score_list_item, parent, false);
			initCompoments(itemView, holder);
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			itemView = convertView;
		}
		setComponents(holder, position);
		return itemView;
	}
	
	/**
	 * 对每一排名结果的组件设值
	 */
	private void setComponents(final ViewHolder holder, final int position) {
		// 获取当前位置排名结果信息对象
		final TestResultInfo testResultInfo = itemList.get(position);
		//设置排名得分详情
		holder.rankingIcon.setText("");
		if (testResultInfo.getUserRank() != null && testResultInfo.getUserRank() > 0) {
			// Ranks 1 to 3 show cup images; higher ranks show the number. Rank null or 0 shows
			// the plain ranking background without a number.
			int score = testResultInfo.getUserRank();
			if (score == 1) {
				holder.rankingIcon.setBackgroundResource(R.drawable.tam_golden_cup);
			} else if (score == 2) {
				holder.rankingIcon.setBackgroundResource(R.drawable.tam_silver_cup);
			} else if (score == 3) {
				holder.rankingIcon.setBackgroundResource(R.drawable.tam_copper_cup);
			} else {
				holder.rankingIcon.setBackgroundResource(R.drawable.tam_ranking_background);
				// The text is cleared above, so only this branch shows a number.
				holder.rankingIcon.setText(score + "");
			}
		} else {
			holder.rankingIcon.setBackgroundResource(R.drawable.tam_ranking_background);
		}
		
		//展示头像，已经设置基准分后头像显示无变化
		Glide.with(mContext).asBitmap().load(testResultInfo.getFaceUrl())
				.apply(new RequestOptions().centerCrop().error(R.drawable.user_head_img_default_cover).placeholder(R.drawable.user_head_img_default_cover))
				.into(new BitmapImageViewTarget(holder.headImg) {
					@Override
					protected void setResource(Bitmap resource) {
						RoundedBitmapDrawable circularBitmapDrawable =
								RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
						//将圆角设置为图片高度的一半，从而呈现出一个圆形图片
						circularBitmapDrawable.setCircular(true);
						holder.headImg.setImageDrawable(circularBitmapDrawable);
					}
				});
		//展示姓名
		holder.userNameTv.setText(testResultInfo.getUserName());
		//展示答对题数
		holder.correctNumTv.setText(ResourcesUtils.getString(R.string.tam_exitencorrect_num, testResultInfo.getCountCorrect(), testResultInfo.getQuestionSum()));
		//展示用时
		holder.useTimeTv.setText(ResourcesUtils.getString(R.string.tam_user_time, TamUtil.getUseTime(testResultInfo.getStartTime(), testResultInfo.getEndTime())));
		//添加记录加分
		if (testResultInfo.getPlusScore() != null && testResultInfo.getPlusScore() >= 0) {  //已经记录加分
			holder.addScoreState.setBackgroundResource(R.color.white);
			holder.addScoreState.setText(ResourcesUtils.getString(R.string.tam_increase_scores, testResultInfo.getPlusScore()));
		} else {
			//未记录加分时显示选中状态
			holder.addScoreState.setText("");
			if (testResultInfo.isSelected()) {
				holder.addScoreState.setBackgroundResource(R.drawable.tam_selected);
			} else {
				holder.addScoreState.setBackgroundResource(R.drawable.tam_clead);
			}
		}
		
		// The listener is attached to every row, but a tap only acts when the plus score is null.
		holder.addScoreState.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The flag and the icon change together before the callback, so the listener sees
				// the new state. The position is boxed into the Integer index.
				if (testResultInfo.getPlusScore() == null) {
					if (testResultInfo.isSelected()) {
						testResultInfo.setSelected(false);
						holder.addScoreState.setBackgroundResource(R.drawable.tam_clead);
					} else {
						testResultInfo.setSelected(true);
						holder.addScoreState.setBackgroundResource(R.drawable.tam_selected);
					}
					mOnUserSelectedChangeListener.onUserSelectedChanged(testResultInfo.isSelected(), testResultInfo.getUserId(), position);
				}
			}
		});
	}
	
	/**
	 * 获取排名结果中的用户Id集合
	 */
	private List<String> getUserIds(Page<TestResultInfo> requestNetworkList) {
		// Keeps the page's row order and any duplicates, one id per row.
		List<String> userIds = new ArrayList<String>();
		for (int i = 0; i < requestNetworkList.getRows().size(); i++) {
			userIds.add(((TestResultInfo) requestNetworkList.getRows().get(i)).getUserId());
		}
		return userIds;
	}
	
	/**
	 * 设置用户基本信息（头像）
	 */
	private void setUserBaseInfo(List<EimContacts> contacts, List<TestResultInfo> requestNetworkList) {
		for (int i = 0; i < requestNetworkList.size(); i++) {
			TestResultInfo status = requestNetworkList.get(i);
			for (int j = 0; j < contacts.size(); j++) {
				EimContacts eimContact = contacts.get(j);
				String contactId = eimContact.getUserId();
				if (status.getUserId().equals(contactId)) {
					status.setFaceUrl(eimContact.getFaceUrl());
					break;
				}
			}
		}
	}
	
	/**
	 * Must be set before any unscored row is tapped, because onClick calls it without a null
	 * check.
	 */
	public void setOnUserSelectedChangeListener(OnUserSelectedChangeListener onUserSelectedChangeListener) {
		mOnUserSelectedChangeListener = onUserSelectedChangeListener;
	}
	
	/**
	 * 测试排名列表项组件初始化
	 */
	private void initCompoments(View convertView, TamTestRankAddScoreAdapter.ViewHolder holder) {
		// Both the rank badge and the add-score control are cast to Button, so their layout views
		// must be Buttons.
		holder.rankingIcon = (Button) convertView
				.findViewById(R.id.tam_test_rank_add_score_list_item_ranking_icon);
		holder.headImg = (ImageView) convertView
				.findViewById(R.id.tam_test_rank_add_score_list_item_head_img);
		holder.userNameTv = (TextView) convertView
				.findViewById(R.id.tam_test_rank_add_score_list_item_user_name);
		holder.correctNumTv = (TextView) convertView
				.findViewById(R.id.tam_test_rank_add_score_list_item_correct_num);
		holder.useTimeTv = (TextView) convertView
				.findViewById(R.id.tam_test_rank_add_score_list_item_use_time);
		holder.addScoreState = (Button) convertView
				.findViewById(R.id.tam_test_rank_add_score_list_item_score);
	}
	
	/**
	 * 自定义类用于自建排名组件
	 */
	private class ViewHolder {
		Button rankingIcon;
		ImageView headImg;
		TextView userNameTv;
		TextView correctNumTv;
		TextView useTimeTv;
		Button addScoreState;
	}
	
	/**
	 * Receives the new selection state, the row's user id and the row's position in itemList.
	 */
	public interface OnUserSelectedChangeListener {
		
		void onUserSelectedChanged(boolean isChecked, String userId, Integer index);
	}
}
