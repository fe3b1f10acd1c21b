/*
 * Shows playback of a recorded live room. It reads the room id, title and type from its arguments,
 * finds the playback controls and the VodPlayerView, and passes clicks and seek-bar events to a
 * presenter. The presenter must be given through setPresenter before the view is built. The
 * presenter then updates the play icon, seek bar, time labels, spinner and toasts through this
 * view's callbacks. The shared fields mSpeedStr, isFullScreen and isSpeedClock decide the speed
 * button's label and which speed popup opens. The chosen speed is saved under LIVESPEED, and the
 * LIVE_IS_WATCH flag is true from view creation until onDestroy.
 */
package com.galmetra.android.defaults.live.uilibs.watch;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.adapter.ElsWaterMarkAdapter;
import com.galmetra.android.defaults.live.view.LiveSpeedFullScreenPop;
import com.galmetra.android.defaults.live.view.LiveSpeedPop;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.pelvador.player.vod.VodPlayerView;

public class WatchPlaybackFragment extends Fragment implements WatchContract.PlaybackView, View.OnClickListener{
	private Context context;
	private String id;
	private String title;// 直播间名称
	private String liveType;

	ProgressBar pb;
	ImageView iv_play;
	private ImageView clickOrientation; // 直播放全屏按钮
	Button btn_play_speed;
	SeekBar seekbar;
	TextView tv_current_time;
	TextView tv_end_time;
	private TextView tvWatchPlayBackTbcCoinName;//课币名称
	VodPlayerView rl_video_view;
	WatchContract.PlaybackPresenter mPresenter;// MVP presenter.
	private LinearLayout live_back_ll;// 返回通用按钮
	private RelativeLayout mLiveTitleContainer;// 标题栏
	private RelativeLayout mLiveDiscription;//播放控制栏
	/**
	 * Shared-preference key for the playback speed. It is reset to "1.0" each time the view is
	 * built and overwritten on every speed choice.
	 */
	public static String LIVESPEED="live_speed";//保存直播播放倍速的key
	private LinearLayout   live_watch_count;//打赏  点赞 人数框
	private TextView live_reward_coin;//观众获得的总金币


	//直播水印
	private GridView mWaterMarkGridView; // 水印

	private LiveSpeedPop mLiveSpeedPop; /*直播倍速*/
	private LiveSpeedFullScreenPop mLiveSpeedFullScreenPop;/*直播倍速 全屏键*/
	private String roomId;
	/**
	 * Total coins shown in live_reward_coin; changeRewardTotal replaces it.
	 */
	private long totalCoin=0;//获得的金币总数
	/**
	 * Label logic tests contains("1.0"), so only a speed string holding "1.0" counts as normal
	 * speed.
	 */
	private String mSpeedStr = "1.0";//直播倍速

	/**
	 * Static, so it turns toasts on or off for every instance of this fragment at once.
	 */
	public static boolean isShowToast = true;
	private RelativeLayout watch_playback_fragment;

	/**
	 * Flipped only by the fullscreen button. It picks the speed popup type and the default
	 * speed-button wording.
	 */
	private boolean isFullScreen = false;
	/**
	 * Set on the first speed-button click and never cleared. After that, the label shows "1.0X"
	 * instead of the default wording even at normal speed.
	 */
	private boolean isSpeedClock = false;//是否手动点击了倍速播放

	/**
	 * The bundle keys here must match the ones read back in onActivityCreated.
	 */
	public static WatchPlaybackFragment newInstance(String roomId,String title,String liveType) {

		WatchPlaybackFragment mPelvadorLivePlayFragment = new WatchPlaybackFragment();

		Bundle bundle = new Bundle();
		bundle.putString("liveType",liveType);
		bundle.putString("roomId",roomId);
		bundle.putString("title",title);
		mPelvadorLivePlayFragment.setArguments(bundle);
		return mPelvadorLivePlayFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout params are not derived from the
		// container.
		return inflater.inflate(R.layout.watch_playback_fragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		tvWatchPlayBackTbcCoinName=getView().findViewById(R.id.tvWatchPlayBackTbcCoinName);
		tvWatchPlayBackTbcCoinName.setText(ResUtils.INSTANCE.getString(R.string.live_coinAmount,GlobalData.getInstance().getCoinName()));
		// Requires the argument bundle built by newInstance.
		roomId = getArguments().getString("roomId");
		title = getArguments().getString("title");
		liveType = getArguments().getString("liveType");
		// Resets the saved speed to match mSpeedStr's default, and sets the watching flag that
		// onDestroy clears.
		TbcSharedpreferences.save(WatchPlaybackFragment.LIVESPEED, "1.0");
		TbcSharedpreferences.save("LIVE_IS_WATCH", true);
		if(mPresenter!=null){
			mPresenter.listUserByRoomId(roomId, MainApplication.getCorpCode(),getmActivity());
		}

		rl_video_view = (VodPlayerView) getView().findViewById(R.id.rl_video_view);
		mLiveTitleContainer = (RelativeLayout) getView().findViewById(R.id.live_title_container);
		mLiveDiscription = (RelativeLayout) getView().findViewById(R.id.rl_actions_bottom);
		watch_playback_fragment = (RelativeLayout) getView().findViewById(R.id.watch_playback_fragment);
		((TextView) getView().findViewById(R.id.live_title)).setText(title);
		live_watch_count = (LinearLayout) getView().findViewById(R.id.live_watch_count);
		live_reward_coin = (TextView) getView().findViewById(R.id.live_reward_coin);


		// Both branches hide the reward box; only the non-fullscreen branch also writes the
		// current coin total into it.
		if (isFullScreen) {
			live_watch_count.setVisibility(View.GONE);//打赏框
		} else {
			live_watch_count.setVisibility(View.GONE);
			live_reward_coin.setText("" + totalCoin);
		}
		pb = (ProgressBar) getView().findViewById(R.id.pb);
		iv_play = (ImageView) getView().findViewById(R.id.iv_play);
		iv_play.setOnClickListener(this);
		clickOrientation = (ImageView) getView().findViewById(R.id.iv_fullscreen);
		clickOrientation.setOnClickListener(this);
		btn_play_speed = (Button) getView().findViewById(R.id.btn_play_speed);
		btn_play_speed.setOnClickListener(this);

		// Audio rooms get no fullscreen or speed control. liveType must be non-null here.
		if(liveType.contains("AUDIO")){
			clickOrientation.setVisibility(View.GONE);
			btn_play_speed.setVisibility(View.GONE);
		}

		seekbar = (SeekBar) getView().findViewById(R.id.seekbar);
		tv_current_time = (TextView) getView().findViewById(R.id.tv_current_time);
		tv_end_time = (TextView) getView().findViewById(R.id.tv_end_time);
		live_back_ll = (LinearLayout) getView().findViewById(R.id.live_back_ll);
		live_back_ll.setOnClickListener(this);
		// Progress changes are forwarded with the fromUser flag so the presenter can tell user
		// drags from its own updates; releasing the thumb is forwarded separately.
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
				mPresenter.onStopTrackingTouch(seekBar);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				mPresenter.onProgressChanged(seekBar, progress, fromUser);
			}
		});
		// The scale type is applied before playback starts.
		mPresenter.changeScaleType();

		mPresenter.start();

		// The watermark needs the Activity stored in onAttach plus the enabled preference. The
		// grid is laid over the video with 3 columns rotated 330 degrees. Because the grid covers
		// the video, tapping a grid item toggles the bars; without a watermark, tapping the video
		// view does.
		if (context instanceof Activity && TbcSPUtils.getSP().getBoolean("enable_live_water_mark",false)) {
			//设置水印
			mWaterMarkGridView = new GridView(getContext());
			mWaterMarkGridView.setId(R.id.ali_watermark);
			mWaterMarkGridView.setNumColumns(3);
			mWaterMarkGridView.setRotation(330);
			mWaterMarkGridView.setVerticalSpacing(10);
			mWaterMarkGridView.setSelector(R.color.trans);//去掉Gridview默认按下背景色
			rl_video_view.addView(mWaterMarkGridView);
			ElsWaterMarkAdapter elsWaterMarkAdapter = new ElsWaterMarkAdapter((Activity) context);
			mWaterMarkGridView.setAdapter(elsWaterMarkAdapter);

			mWaterMarkGridView.setVisibility(View.VISIBLE);

			mWaterMarkGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					setViewVisiblityOrNot();

				}
			});


		} else {
			rl_video_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setViewVisiblityOrNot();
				}
			});
		}


	}

	/**
	 * Shows or hides the title bar and control bar together, keyed off the title bar's state. If
	 * it is INVISIBLE, neither branch runs.
	 */
	private void setViewVisiblityOrNot() {
		if (mLiveTitleContainer.getVisibility() == View.GONE) {
			mLiveTitleContainer.setVisibility(View.VISIBLE);
			mLiveDiscription.setVisibility(View.VISIBLE);
		} else if (mLiveTitleContainer.getVisibility() == View.VISIBLE) {
			mLiveTitleContainer.setVisibility(View.GONE);
			mLiveDiscription.setVisibility(View.GONE);
		}
	}

	@Override
	public VodPlayerView getVideoView() {

		return rl_video_view;
	}

	@Override
	public void setPresenter(WatchContract.PlaybackPresenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public Activity getmActivity() {
		return getActivity() ;
	}

	/**
	 * true shows the play image, false the pause image.
	 */
	@Override
	public void setPlayIcon(boolean playIcon) {
		if (playIcon) {
			iv_play.setImageResource(R.drawable.pelvador_icon_live_play);
		} else {
			iv_play.setImageResource(R.drawable.pelvador_icon_live_pause);
		}

	}

	@Override
	public void setProgressLabel(String currentPosition, String duration) {
		tv_current_time.setText(currentPosition);
		tv_end_time.setText(duration);
	}

	@Override
	public void setSeekbarCurrentPosition(int position) {
		seekbar.setProgress(position);
	}


	@Override
	public void setSeekbarMax(int max) {
		seekbar.setMax(max);
	}

	@Override
	public void showProgressbar(boolean showOrHide) {
		if (showOrHide) {
			pb.setVisibility(View.VISIBLE);
		} else {
			pb.setVisibility(View.GONE);
		}
	}

	@Override
	public void setScaleTypeText(int type) {
	}

	@Override
	public void setPlaySpeedText(String text) {
	}

	@Override
	public void setQualityChecked(String checkedId) {
	}

	/**
	 * isAdded prevents a toast once the fragment has no activity.
	 */
	@Override
	public void showToast(String message) {
		if (isShowToast && isAdded()) {
			Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Any orientation other than portrait, sensor modes included, switches to portrait. Returns
	 * the orientation just requested.
	 */
	@Override
	public int changeScreenOri() {
		if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		} else {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		return getActivity().getRequestedOrientation();
	}

	@Override
	public void playDirectly() {
		// Takes the same path as tapping the play button.
		this.mPresenter.onPlayClick();
	}

	@Override
	public void changeRewardTotal(String new_total) {
		//更新打赏金币总数
		if(StringUtils.isNotEmpty(new_total)){

			// Long.valueOf throws on non-numeric text; "120" shows as "120".
			totalCoin=Long.valueOf(new_total);
			live_reward_coin.setText("" + totalCoin);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Lifecycle events are forwarded so the presenter can pause or release the player.
		mPresenter.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		mPresenter.onFragmentStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mPresenter.onFragmentDestory();
		// Clears the watching flag set when the view was built.
		TbcSharedpreferences.save( "LIVE_IS_WATCH", false);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for the Activity check that gates the watermark.
		this.context = activity;
	}


	/** 直播 倍速点击弹窗 */
	private void showLiveSpeedPop(View v) {
		//横竖屏的显示
		if (isFullScreen) {
			// 全屏情况下
			mLiveSpeedFullScreenPop = new LiveSpeedFullScreenPop(getActivity());
			// In fullscreen, the full-screen popup is used. Both listeners store the chosen speed,
			// label the button (e.g. "1.5" becomes "1.5X"), apply it through the presenter, toast,
			// save it under LIVESPEED and dismiss the popup.
			mLiveSpeedFullScreenPop.setLiveSpeedOnClickListener(new LiveSpeedFullScreenPop.LiveSpeedOnClickListener() {
				@Override
				public void getSpeedValue(String mSpeedStr) {
					WatchPlaybackFragment.this.mSpeedStr = mSpeedStr;
					btn_play_speed.setText(mSpeedStr + "X");
					mPresenter.setSpeed(mSpeedStr);
					// "1.0" gets the back-to-normal message; any other speed is named in the
					// toast.
					if (mSpeedStr.contains("1.0")) {
						showToast("已为您恢复正常速度播放");
					} else {
						showToast("已经为您开启" + WatchPlaybackFragment.this.mSpeedStr + "X倍速播放");
					}
					TbcSharedpreferences.save(LIVESPEED, mSpeedStr);
					mLiveSpeedFullScreenPop.dismiss();
				}
			});
			mLiveSpeedFullScreenPop.showPopupWindow();
		} else {
			// 非全屏情况下
			mLiveSpeedPop = new LiveSpeedPop(getActivity());
			// The non-fullscreen popup is anchored to the tapped speed button.
			mLiveSpeedPop.setLiveSpeedOnClickListener(new LiveSpeedPop.LiveSpeedOnClickListener() {
				@Override
				public void getSpeedValue(String mSpeedStr) {
					WatchPlaybackFragment.this.mSpeedStr = mSpeedStr;
					btn_play_speed.setText(mSpeedStr + "X");
					if (mSpeedStr.contains("1.0")) {
						showToast("已为您恢复正常速度播放");
					} else {
						showToast("已经为您开启" + WatchPlaybackFragment.this.mSpeedStr + "X倍速播放");
					}
					mPresenter.setSpeed(mSpeedStr);
					TbcSharedpreferences.save(LIVESPEED, mSpeedStr);
					mLiveSpeedPop.dismiss();
				}
			});
			mLiveSpeedPop.showPopupWindow(v);
		}
	}

	@Override
	public void onClick(View v) {
		if( v.getId()==R.id.live_back_ll){
			// In fullscreen, back leaves fullscreen by clicking the fullscreen button. That click
			// runs the iv_fullscreen branch synchronously, which rewrites the label just set.
			// Outside fullscreen, back closes the activity.
			if (isFullScreen) {
				if (!mSpeedStr.contains("1.0")) {
					btn_play_speed.setText(mSpeedStr + "X");
				} else {
					btn_play_speed.setText("倍速");
				}
				clickOrientation.performClick();
			} else {
				getActivity().finish();
			}

		}else if(v.getId()==R.id.iv_play){
			mPresenter.onPlayClick();
		}else if(v.getId()==R.id.btn_play_speed){
			isSpeedClock = true;
			showLiveSpeedPop(v);//显示播放速率弹框

		}else if(v.getId()==R.id.iv_fullscreen){
			// The flag is flipped before labelling. At "1.0" with no manual speed click, the label
			// reads "倍速播放" in fullscreen and "倍速" otherwise; after choosing 1.5 it reads "1.5X" in
			// both.
			isFullScreen = !isFullScreen;
			if (isFullScreen) {// 全屏状态
				if (mSpeedStr.contains("1.0") && !isSpeedClock) {// 默认播放
					btn_play_speed.setText("倍速播放");
				} else {
					btn_play_speed.setText(mSpeedStr + "X");
				}
				clickOrientation.setImageResource(R.drawable.icon_round_unfull);
				live_watch_count.setVisibility(View.GONE);//打赏框布局
			} else {
				if (mSpeedStr.contains("1.0") && !isSpeedClock) {// 默认播放
					btn_play_speed.setText("倍速");
				} else {
					btn_play_speed.setText(mSpeedStr + "X");
				}
				clickOrientation.setImageResource(R.drawable.icon_round_fullscreen);
				live_watch_count.setVisibility(View.GONE);//打赏框布局
			}
			// The presenter is told about the new mode after the icon and label are updated.
			mPresenter.changeScreenOri();
		}
	}

}
