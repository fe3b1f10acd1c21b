/*
 * Shows the video meeting home screen: it sets the layout, takes the title from MobileAppUtil,
 * binds a MeetingListAdapter to the TbcListView and handles meeting taps. A tap on an active
 * meeting launches an external conference app, picking a phone or pad package. The launch intent
 * carries the meeting key, enter key, user name and a fixed site. If that app is missing, a dialog
 * offers to download it. Taps on meetings not yet started or already ended only show a short
 * toast.
 */
package com.galmetra.android.defaults.vm.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ApplicationUtil;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.defaults.vm.adapter.MeetingListAdapter;
import com.galmetra.android.defaults.vm.domain.VmInfo;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.lib.base.constant.AppEnvConstants;

/**
 * 视频会议首页.<br>
 * <p>
 * <p>
 */
public class VmActivity extends BaseAppCompatActivity {

	/**
	 * Holds this activity; it is set in initData before any listener reads it.
	 */
	private Context mContext;

	/*
	 * 功能描述：onCreate方法
	 * 
	 * @param savedInstanceState void
	 * 
	 * @see Activity#onCreate(Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView so mContext exists before the list and its callbacks are
		// created.
		initData();
		setContentView(R.layout.vm_activity);
		initComponents();
	}

	private void initData() {
		mContext = this;

	}

	/**
	 * 功能描述：组件初始化.
	 */
	private void initComponents() {
		initFinishBtn(R.id.return_btn);
		TextView pageTitle = (TextView) findViewById(R.id.vm_main_title_tv);
		if (pageTitle != null) {
			pageTitle.setText(MobileAppUtil.getAppName("vm_user"));
		}

		initMeetingList();
	}

	/**
	 * 功能描述：初始化会议列表.
	 */
	private void initMeetingList() {

		TbcListView recentlyRecordList = (TbcListView) findViewById(R.id.vm_index_list);
		MeetingListAdapter listAdapter = new MeetingListAdapter(recentlyRecordList, this);
		recentlyRecordList.setAdapter(listAdapter);
		// Loading starts before the listener is set, which is harmless because the listener is
		// read only when a meeting is tapped.
		listAdapter.updateData(true);
		listAdapter.setOnMeetingItemClickListener(new MeetingListAdapter.OnMeetingItemClickListener() {

			@Override
			public void onValidMeetingItemClick(VmInfo vmInfo) {
				// Only the phone package is checked here. On a pad, openHongShanShu requests a
				// different package and falls back to the dialog if that launch intent is null.
				if (ApplicationUtil.isExistApp("com.infowarelab.conference", mContext)) {
					// 跳转红杉树会议
					openHongShanShu(vmInfo);
				}else {
					// 提示框.
					showDownloadConfirmDialog();
				}
			}

			@Override
			public void onNotStartMeetingItemClick(VmInfo vmInfo) {
				
				ActivityUtils.showShortToast(mContext, R.string.vm_index_meeting_not_start);
				
			}

			@Override
			public void onFinishedMeetingItemClick(VmInfo vmInfo) {
				
				ActivityUtils.showShortToast(mContext, R.string.vm_index_meeting_end);
				
			}

		});
	}

	private void openHongShanShu(VmInfo vmInfo) {
		PackageManager packageManager = getPackageManager();
		Intent intent = new Intent();
		// getLaunchIntentForPackage returns null when the package has no launchable entry; that
		// case is handled below.
		if(!ApplicationUtil.isPad(mContext)){
			 intent = packageManager.getLaunchIntentForPackage("com.infowarelab.conference");
		}else{
			 intent = packageManager.getLaunchIntentForPackage("com.infowarelab.conference.ui4hd");
		}
		
		if (intent == null) {
			showDownloadConfirmDialog();
			return;
		}
		// These extra keys must match what the external app reads, and state is passed as the
		// integer 1.
		intent.putExtra("confid", vmInfo.getMeetingKey());
		intent.putExtra("password", vmInfo.getEnterKey());
		
		intent.putExtra("userName", MainApplication.getUserName());
		intent.putExtra("site", "http://conference-host.example");
		intent.putExtra("state", 1);
		
		startActivity(intent);
	}

	/**
	 * 功能描述：显示应用安装的提示框.
	 */

	private void showDownloadConfirmDialog() {

		TbcDialog.Builder builder = new TbcDialog.Builder();

		builder.context(mContext).setTitle("提示").setContent("您还没有安装红杉树会议应用，是否下载？")
				.setBtnList(new int[] { R.string.app_cancel, R.string.app_ok }).setBtnSelectListener(new TbcDialog.BtnSelectListener() {

					@Override
					public void itemSelected(String text, int index, Dialog dialog) {
						// The index follows the setBtnList order: 0 is cancel and 1 is OK, so only
						// OK starts a download.
						if (index == 1) {
							if(!ApplicationUtil.isPad(mContext)){
								// The download address joins the protocol constant, the
								// environment host and a fixed path that differs between the phone
								// and pad builds.
								ActivityUtils.downloadFile(VmActivity.this,GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() + "/imtt.dd.qq.com/16891/16E4F92A795652AF4A0F4FDE48E7DD52.apk?mkey=57d8d8a1717dc490&f=b110&c=0&fsname=com.infowarelab.conference_5.5.5.1_18.apk&hsr=4d5s&p=.apk&n");
							}else{
								ActivityUtils.downloadFile(VmActivity.this,GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() + "/imtt.dd.qq.com/16891/CF3BEA1AC9CE5351554BACCB92CF4C66.apk?mkey=57d8d85d717dc490&f=d410&c=0&fsname=com.infowarelab.conferenceHD_5.5.5_17.apk&hsr=4d5s&p=.apk");
							}
						}
						// The dialog is dismissed for both buttons.
						dialog.dismiss();
					}
				}).setShadow(true).build().show();

	}

}
