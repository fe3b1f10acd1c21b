/*
 * Fills a home-screen list of video meeting groups. Each row is a dated header plus a nested
 * LinearLayout holding one view per VmInfo meeting. loadData fetches every group in one blocking
 * call and hands them to the base adapter's Page. getItemView then reuses the row view through a
 * ViewHolder, and setItemComponent restyles the header and rebuilds the meetings. Rows dated today
 * get the highlighted style, and a meeting item is highlighted only while the current time lies
 * strictly between its start and end. Taps on a meeting go to one of three
 * OnMeetingItemClickListener callbacks, chosen by comparing the tap time with that window.
 */
package com.galmetra.android.defaults.vm.adapter;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.vm.api.VmService;
import com.galmetra.android.defaults.vm.domain.VmGroup;
import com.galmetra.android.defaults.vm.domain.VmInfo;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页视频会议列表适配器.<br> 
 * <p>
 * <p>
 */
public class MeetingListAdapter extends BaseListViewAdapter<VmGroup> {

	/**
	 * Source of the layout inflater, held for the adapter's whole lifetime.
	 */
	private Activity activity;
	
	/**
	 * Assigned the first time getItemView inflates a row and then reused by initMeetingItemView,
	 * so meeting items are only built after at least one row has been inflated.
	 */
	private LayoutInflater inflater;

	/**
	 * Read when a meeting is tapped, not when views are built, so setting it after updateData
	 * still reaches every item.
	 */
	private OnMeetingItemClickListener mOnMeetingItemClickListener;

	public MeetingListAdapter(TbcListView listView, Activity activity) {
		super(listView);
		this.activity = activity;
	}

	/**
	 * Left empty: this adapter does nothing with base-class handler messages.
	 */
	@Override
	protected void updateMainView(Message msg) {

	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		// Only a fresh row is inflated and given a ViewHolder; a reused row carries its holder in
		// the tag, which avoids repeated findViewById for the header views.
		if (convertView == null) {
			inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.vm_index_list_item, null, false);
			viewHolder = initViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// itemList belongs to the base class and holds the rows that loadData put on the Page.
		VmGroup vm = itemList.get(position);

		setItemComponent(convertView, viewHolder, vm, position);

		return convertView;
	}

	/**
	 * Looks up only the header views; the nested meeting list is looked up again on every bind in
	 * addMeetingGroupView.
	 */
	private ViewHolder initViewHolder(View convertView) {
		ViewHolder holder = new ViewHolder();
		holder.today = (TextView) convertView.findViewById(R.id.vm_index_list_item_today);
		holder.day = (TextView) convertView.findViewById(R.id.vm_index_list_item_day);
		holder.timerShaft = (ImageView) convertView.findViewById(R.id.vm_index_list_item_timer_shaft);
		holder.date = (TextView) convertView.findViewById(R.id.vm_index_list_item_date);
		holder.line = (ImageView) convertView.findViewById(R.id.vm_index_list_item_line);
		return holder;
	}

	/**
	 * 设置视频会议列表项的组件
	 * 
	 * @param convertView
	 * @param viewHolder
	 * @param vm
	 * @param position
	 */
	private void setItemComponent(View convertView, ViewHolder viewHolder, VmGroup vm, int position) {
		// 2. 将会议列表加入到视频会议组当中
		addMeetingGroupView(convertView, vm, position);

		// 3.设置当前视频会议组，不同状态下的不同显示风格,以当天为界限或者活动组为标准

		String currentDate = DateUtil.getCurrentDate();
		// A row counts as today only when the meeting date, formatted as yyyy-MM-dd, is
		// string-equal to DateUtil.getCurrentDate(); a null meeting date is never today.
		String meetingDate = DateUtil.formatDate(vm.getMeetingDate(), "yyyy-MM-dd");
		if (vm.getMeetingDate() != null && currentDate.equals(meetingDate)) {
			viewHolder.today.setVisibility(View.VISIBLE);
			viewHolder.day.setBackgroundResource(R.drawable.vm_index_today_bg);
			viewHolder.timerShaft.setBackgroundResource(R.drawable.vm_red_line);
			viewHolder.date.setTextColor(ResourcesUtils.getColor(R.color.vm_type_color));
			viewHolder.line.setBackgroundResource(R.drawable.vm_index_today_line);
		}
		else {
			viewHolder.today.setVisibility(View.INVISIBLE);
			viewHolder.day.setBackgroundResource(R.drawable.vm_index_future_bg);
			// Rows after the first that are not today hide their timeline segment; the first row
			// keeps it, drawn as a gray track.
			if (position > 0) {
				viewHolder.timerShaft.setVisibility(View.GONE);
			}
			else {
				viewHolder.timerShaft.setBackgroundResource(R.drawable.gray_cover_track);
			}
			viewHolder.date.setTextColor(ResourcesUtils.getColor(R.color.gray));
			viewHolder.line.setBackgroundResource(R.drawable.vm_index_future_line);
		}

		// 3.显示当前视频会议组的日和日期
		String day = getFormatTime(new Date(vm.getMeetingDate()), "dd");
		viewHolder.day.setText(day);
		String date = getFormatTime(new Date(vm.getMeetingDate()), "yyyy年MM月dd日");
		viewHolder.date.setText(date);
	}

	/**
	 * 将会议列表加入到视频会议组当中
	 * 
	 * @param convertView
	 * @param vm
	 * @param position
	 */
	private void addMeetingGroupView(View convertView, VmGroup vm, int position) {
		// 3.显示会议组里面所有的视频会议，先清空，后添加
		LinearLayout llMeetingList = (LinearLayout) convertView.findViewById(R.id.vm_index_list_item_meeting_list);
		// A reused row still holds the previous group's meeting views, so clearing first keeps
		// meetings from piling up across binds.
		llMeetingList.removeAllViews();
		for (int i = 0; i < vm.getMeetings().size(); i++) {
			llMeetingList.addView(initMeetingItemView(vm.getMeetings().get(i)));
		}
	}

	/**
	 * 功能描述：创建视频会议项视图，并按会议状态分发点击事件
	 */
	private View initMeetingItemView(final VmInfo vm) {
		// Each meeting view is inflated fresh on every bind; nothing is reused at this level.
		View meetingView = inflater.inflate(R.layout.vm_index_meeting_item, null, false);

		LinearLayout llMeetingLayout = (LinearLayout) meetingView.findViewById(R.id.vm_index_meeting_title_layout);
		// The tag is not read here; the click handler uses the captured vm directly.
		llMeetingLayout.setTag(vm);
		llMeetingLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Active is tested first, then ended, and anything else counts as not started,
				// including a tap at exactly the start instant. Example with start 10:00 and end
				// 11:00: a tap at 10:30 is valid, at 11:05 finished, and at 09:50 not started.
				if (isValidMeeting(vm)) {
					mOnMeetingItemClickListener.onValidMeetingItemClick(vm);
				}
				else {
					if (isMeetingEnd(vm)) {
						mOnMeetingItemClickListener.onFinishedMeetingItemClick(vm);
					}
					else {
						mOnMeetingItemClickListener.onNotStartMeetingItemClick(vm);
					}
				}
			}
		});

		setMeetingItemComponent(meetingView, vm);

		return meetingView;
	}

	/**
	 * 设置视频会议中会议项的组件
	 * 
	 * @param meetingView
	 * @param vm
	 */
	private void setMeetingItemComponent(View meetingView, VmInfo vm) {

		TextView meetingStartTime = (TextView) meetingView.findViewById(R.id.vm_index_meeting_time);
		ImageView timerShaft = (ImageView) meetingView.findViewById(R.id.vm_index_meeting_timer_shaft);
		ImageView meetingNode = (ImageView) meetingView.findViewById(R.id.vm_index_meeting_node);
		LinearLayout llMeetingLayout = (LinearLayout) meetingView.findViewById(R.id.vm_index_meeting_title_layout);
		TextView meetingTitle = (TextView) meetingView.findViewById(R.id.vm_index_meeting_title);
		TextView meetingDuration = (TextView) meetingView.findViewById(R.id.vm_index_meeting_duration);

		// The active test runs once, when the row is bound, so the highlight reflects that moment
		// and does not change as time passes.
		if (isValidMeeting(vm)) {
			meetingStartTime.setTextColor(ResourcesUtils.getColor(R.color.vm_type_color));
			timerShaft.setBackgroundResource(R.drawable.vm_red_line);
			meetingNode.setBackgroundResource(R.drawable.vm_index_today_meeting_node);
			llMeetingLayout.setBackgroundResource(R.drawable.vm_index_today_meeting_bg);
			meetingTitle.setTextColor(ResourcesUtils.getColor(R.color.white));
			meetingDuration.setTextColor(ResourcesUtils.getColor(R.color.white));
		}
		else {
			meetingStartTime.setTextColor(ResourcesUtils.getColor(R.color.gray));
			timerShaft.setBackgroundResource(R.drawable.gray_cover_track);
			meetingNode.setBackgroundResource(R.drawable.vm_index_future_meeting_node);
			llMeetingLayout.setBackgroundResource(R.drawable.vm_index_future_meeting_bg);
			meetingTitle.setTextColor(ResourcesUtils.getColor(R.color.gray));
			meetingDuration.setTextColor(ResourcesUtils.getColor(R.color.gray));
		}

		meetingTitle.setText(vm.getMeetingName());
		// Start and end are epoch milliseconds. The duration line shows both in full, for example
		// a 10:00 start and an 11:00 end joined by " - ", while the timeline label keeps only
		// HH:mm.
		String startTime = getFormatTime(new Date(vm.getStartTime()), "yyyy.MM.dd HH:mm");
		String endTime = getFormatTime(new Date(vm.getEndTime()), "yyyy.MM.dd HH:mm");
		meetingDuration.setText(startTime + " - " + endTime);
		String start = getFormatTime(new Date(vm.getStartTime()), "HH:mm");
		meetingStartTime.setText(start);
	}

	/**
	 * 功能描述： 判断是否为当前会议——判断系统时间是否处于活动开始时间和活动截止时间之间
	 * 
	 * @param vmInfo
	 * @return
	 */
	private boolean isValidMeeting(VmInfo vmInfo) {
		boolean isValid = false;
		Date date = new Date();
		Long time = date.getTime();
		// Both bounds are exclusive and are compared in milliseconds against the device clock.
		if (time > vmInfo.getStartTime() && time < vmInfo.getEndTime()) {
			isValid = true;
		}

		return isValid;
	}

	/**
	 * 功能描述： 判断是否为都已结束的会议——系统时间是否大于当前会议的结束时间
	 * 
	 * @param vmInfo
	 * @return
	 */
	private boolean isMeetingEnd(VmInfo vmInfo) {
		boolean isMeetingEnd = false;
		Date date = new Date();
		Long time = date.getTime();
		// Strictly after the end; at exactly the end instant neither this nor isValidMeeting is
		// true.
		if (time > vmInfo.getEndTime()) {
			isMeetingEnd = true;
		}

		return isMeetingEnd;
	}

	/*
	 * 功能描述：数据加载 (non-Javadoc)
	 * 
	 * @see
	 * com.galmetra.android.mc.comp.listview.BaseListViewAdapter#loadData(com.galmetra.android.mc
	 * .comp.listview.Page)
	 */
	@Override
	public Page<VmGroup> loadData(Page<VmGroup> page) {
		List<VmGroup> rows = new ArrayList<VmGroup>();

		try {
			// execute() blocks the calling thread until the response arrives.
			Call<ResponseModel<List<VmGroup>>> getMeetingGroupListCall = ServiceManager
					.getCallService(VmService.class).getMeetingGroupListCall();
			Response<ResponseModel<List<VmGroup>>> res = getMeetingGroupListCall.execute();
			ResponseModel<List<VmGroup>> result = res.body();
			// A null body, a non-success code or any exception leaves rows as the empty list
			// created above.
			if (result != null) {
				if (result.getCode() == AppErrorCode.SUCCESS) {
					rows = result.getResult();
				}
				else {
					LogUtil.debug("获取视频会议列表失败，接口为：getMettingGroupList", result.getMsg());
				}
			}
		}
		catch (Exception e) {
			LogUtil.error("获取视频会议列表失败，接口为：getMettingGroupList", e);
		}

		// Rows are set on the page even when loading failed.
		page.setRows(rows);

		return page;
	}

	/**
	 * 功能描述：设置视频会议每项的点击事件监听器
	 * 
	 * @param onMeetingItemClickListener
	 */
	public void setOnMeetingItemClickListener(OnMeetingItemClickListener onMeetingItemClickListener) {
		mOnMeetingItemClickListener = onMeetingItemClickListener;
	}

	/**
	 * 功能描述：按指定格式格式化时间
	 * 
	 * @param time
	 * @param pattern
	 * @return
	 */
	private String getFormatTime(Date time, String pattern) {
		// A new SimpleDateFormat is made on every call, using the default locale and time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
		return dateFormat.format(time);
	}

	/**
	 * Caches the header views of one reused row.
	 */
	class ViewHolder {
		TextView today;

		TextView day;

		ImageView timerShaft;

		TextView date;

		ImageView line;

	}

	/**
	 * 视频会议的点击事件监听接口.
	 */
	public interface OnMeetingItemClickListener {
		/**
		 * 点击时间内会议的回掉方法.
		 * 
		 * @param vmInfo
		 *            .
		 */
		void onValidMeetingItemClick(VmInfo vmInfo);

		/**
		 * 当点击未开始的会议的回掉方法.
		 * 
		 * @param vmInfo
		 *            .
		 */
		void onNotStartMeetingItemClick(VmInfo vmInfo);

		/**
		 * 点击已结束的会议的回掉方法.
		 * 
		 * @param vmInfo
		 *            .
		 */
		void onFinishedMeetingItemClick(VmInfo vmInfo);

	}
}
