/*
 * Collects a title, a cover image, an optional password and an introduction for a new live
 * session, then asks the presenter to create it. The cover comes from a camera or album picker
 * dialog and returns through onActivityResult (request code 200 or 300), and the introduction
 * comes back from CreateLiveIntroActivity under LIVEINTROREQUESTCODE. A step whose permission
 * check does not pass at first runs again in onRequestPermissionsResult when that request code is
 * granted. The presenter reports back through createLiveSuccess. The checkbox listener and the
 * result handlers fill the shared fields that createLive later reads.
 */
package com.galmetra.android.defaults.live.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.ActivityLifecycleManager;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.presenter.CreateLivePresenter;
import com.galmetra.android.defaults.live.util.LiveTbcMenuDialog;
import com.galmetra.android.defaults.live.util.PermissionUtil;
import com.galmetra.android.defaults.live.util.UmengStatistics;
import com.galmetra.android.defaults.live.view.CreateLiveView;
import com.galmetra.android.defaults.me.util.LanguageUtil;
import com.galmetra.android.defaults.me.util.MeUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Uses the presenter built in initPresenter and takes its create result through the CreateLiveView
 * callback createLiveSuccess.
 */
public class CreateLiveActivity extends BaseMVPActivity<CreateLivePresenter> implements CreateLiveView {
	//调用相机
	private static final int REQUEST_CODE_CAMERA_PERMISSIONS = 123;
	//调用相册
	private static final int REQUEST_CODE_STORAGE_PERMISSIONS = 124;
	//调用相机
	private static final int REQUEST_CODE_LIVE_CAMERA_PERMISSIONS = 125;
	//调用麦克风
	private static final int REQUEST_CODE_LIVE_RECORD_AUDIO = 126;


	private ImageView mCoverImageView;    //直播封面图
	private EditText mLiveTitleEditText;  //直播标题
	private CheckBox mPasswordSwitch;     //开启密码开关
	private EditText mPasswordEditText;   //直播密码
	private RelativeLayout mIntroRl;      //直播简介RL
	private RelativeLayout mSetCoverRl;  //直播封面RL
	private TextView mCoverSummaryTv;    //封面提示TV
	private TextView mIntroContentTv;   //直播简介内容
	private TextView mStartLiveBtn;     //开始直播TV

	/**
	 * Double-brace initialization builds an anonymous HashMap subclass with two entries, keys 1
	 * and 2, so get with any other key returns null.
	 */
	public static final Map<Integer,SHARE_MEDIA> MSHAREMEDIAMAP=new HashMap<Integer,SHARE_MEDIA>(){{
		put(1, SHARE_MEDIA.WEIXIN_CIRCLE);
		put(2, SHARE_MEDIA.WEIXIN);
	}};


	/**
	 * Stays "PUBLIC" until the password checkbox is checked, which switches it to "PRIVATE";
	 * createLive sends whichever value is current.
	 */
	private String viewType = "PUBLIC";  // 观看类型
	/**
	 * Set together with viewType by the checkbox; only when true does the start button require a
	 * non-blank password.
	 */
	private boolean isPassWord = false;
	/**
	 * Null until a camera or album result arrives; the start button refuses to continue while it
	 * is blank.
	 */
	private String mLiveCoverFilePath;  // 图片路径
	private String mCameraFilePath;  // 相机拍照路径
	private String liveTitle;  //直播标题
	private String liveIntro;  //直播简介
	/**
	 * Kept apart from the cover codes 200 and 300 so onActivityResult can tell the introduction
	 * result apart.
	 */
	private final static int LIVEINTROREQUESTCODE = 1002; //跳转Activity请求码
	private ImageView mPosterBtn;  //海报图片框
	/**
	 * Filled once in initData and used only as the platform value in createLive.
	 */
	private String createLiveType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new UmengStatistics(this).recordEvent("PelvadorLiveCreatView");
		setContentView(R.layout.create_live);
		//Me 多语言
		LanguageUtil.getInstance().setConfiguration();
		// initViews must follow setContentView so findViewById can find the views, and
		// initComponents must follow initViews because it attaches listeners to those view fields.
		initData();
		initViews();
		initComponents();
	}

	/**
	 * The platform defaults to "PELVADOR" when the caller passes no "liveType" extra; the value is
	 * sent as the activity's platform in createLive.
	 */
	private void initData() {
		String type = getIntent().getStringExtra("liveType");
		createLiveType = type != null ? type : "PELVADOR";
	}

	private void initComponents() {
		// Also asks for the microphone permission here, at screen start, before any start attempt.
		initFinishBtn(R.id.return_btn);
		// 设置直播封面 点击事件
		mSetCoverRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedLiveCover();
			}
		});

		// 开启密码 开关状态改变 事件
		mPasswordSwitch.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only the password field's visibility changes here; its text stays, and
				// createLive always reads it.
				if (isChecked) {
					viewType = "PRIVATE";
					isPassWord = true;
					mPasswordEditText.setVisibility(View.VISIBLE);
				} else {
					viewType = "PUBLIC";
					isPassWord = false;
					mPasswordEditText.setVisibility(View.GONE);
				}
			}
		});
		//申请录音权限
		PermissionUtil.hasPermission(REQUEST_CODE_LIVE_RECORD_AUDIO,Manifest.permission.RECORD_AUDIO,CreateLiveActivity.this);

		mIntroRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the current introduction so the intro screen opens prefilled; on the
				// first visit liveIntro is still null.
				Intent mIntent = new Intent();
				//通过Intent对象引出Bundle 对象帮助数据传递
				mIntent.putExtra(CreateLiveIntroActivity.LIVEINTRO,liveIntro);
				mIntent.setClass(CreateLiveActivity.this,CreateLiveIntroActivity.class);
				startActivityForResult(mIntent,LIVEINTROREQUESTCODE);
			}
		});

		mStartLiveBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in a fixed order (title, cover, then password when the switch is on)
				// and the first failure shows a toast and stops; a title of "   " trims to "" and
				// shows live_no_title.
				liveTitle = mLiveTitleEditText.getText().toString().trim();
				if (StringUtils.isBlank(liveTitle)) {
					ActivityUtils.showShortToast(CreateLiveActivity.this, getString(R.string.live_no_title));
					return;
				}
				if (StringUtils.isBlank(mLiveCoverFilePath)) {
					ActivityUtils.showShortToast(CreateLiveActivity.this, getString(R.string.live_no_cover));
					return;
				}
				if (isPassWord) {
					if(StringUtils.isBlank(mPasswordEditText.getText().toString().trim())){
						ActivityUtils.showShortToast(CreateLiveActivity.this, ResourcesUtils.getString(R.string.live_no_password));
						return;
					}
				}
				// When the camera permission is not yet granted, createLive is not called here but
				// later from onRequestPermissionsResult with code 125.
				if(PermissionUtil.hasPermission(REQUEST_CODE_LIVE_CAMERA_PERMISSIONS, Manifest.permission.CAMERA, CreateLiveActivity.this)){
					createLive();
				}
			}
		});
	}


	private void initViews() {
		mCoverImageView = (ImageView) findViewById(R.id.create_live_set_cover);
		mCoverSummaryTv = (TextView) findViewById(R.id.create_live_summary_tv);
		mPosterBtn = (ImageView) findViewById(R.id.create_live_poster_btn);
		mLiveTitleEditText = (EditText) findViewById(R.id.create_live_set_title);
		mPasswordSwitch = (CheckBox) findViewById(R.id.create_live_password_switch_checkbox);
		mPasswordEditText = (EditText) findViewById(R.id.create_live_password_edittext);
		mIntroRl = (RelativeLayout) findViewById(R.id.create_live_intro_rl);
		mStartLiveBtn = (TextView) findViewById(R.id.create_live_start_btn);
		mSetCoverRl = (RelativeLayout) findViewById(R.id.create_live_set_cover_rl);
		mIntroContentTv = (TextView) findViewById(R.id.create_live_intro_content_tv);
	}

	/**
	 * Shows a two-item menu: position 0 takes a photo and position 1 opens the album, each behind
	 * its own permission check.
	 */
	private void selectedLiveCover() {
		new LiveTbcMenuDialog.Builder()
				.context(CreateLiveActivity.this)
				.items(ResourcesUtils.getString(R.string.photograph),ResourcesUtils.getString(R.string.app_menu_select_from_alum))
				.styleTheme(R.style.dialogNoBg)
				.itemSelectedListener(new LiveTbcMenuDialog.ItemSelectedListener() {
					@Override
					public void itemSelected(String itemTitle, int position) {
						if (position == 0) {
							//调用相机
                            if(PermissionUtil.hasPermission(REQUEST_CODE_CAMERA_PERMISSIONS, Manifest.permission.CAMERA, CreateLiveActivity.this)) {
                                // The camera path is held aside before the photo exists, so
                                // onActivityResult code 200 can take it as the cover once the
                                // camera writes to this path.
                                mCameraFilePath = PermissionUtil.openCamera(CreateLiveActivity.this);
                            }
						}else if (position == 1) {

							// The album path asks for external storage write permission; if it is
							// granted later, onRequestPermissionsResult opens the album instead.
							if(PermissionUtil.hasPermission(REQUEST_CODE_STORAGE_PERMISSIONS,
									Manifest.permission.WRITE_EXTERNAL_STORAGE, CreateLiveActivity.this)) {
								MeUtil meUtil = new MeUtil();
								meUtil.openSystemAlbum(CreateLiveActivity.this);
							}
						}
					}
				})
				.build()
				.show();
	}

	/**
	 * A null info shows a failure toast and keeps this screen open so the user can retry;
	 * otherwise the detail screen opens with a marker naming this activity, and finish removes
	 * this screen from the back stack.
	 */
	@Override
	public void createLiveSuccess(PelvaDorActivityInfo pelvaDorActivityInfo) {
		if(pelvaDorActivityInfo != null) {
			Intent intent=new Intent();
			intent.setClass(this,LiveDetailActivity.class);
			intent.putExtra("PelvaDorActivityInfo",pelvaDorActivityInfo);
			intent.putExtra("fromWhichActivity","CreateLiveActivity");
			startActivity(intent);
			finish();

        }else{
            ActivityUtils.showShortToast(CreateLiveActivity.this, getString(R.string.live_create_failed));
        }

	}

	/**
	 * Applies the saved language again (the system language when none is stored) and passes the
	 * result on to the share API before handling its own codes. Any result other than RESULT_OK is
	 * ignored, so a cancelled camera or album leaves the cover unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ActivityLifecycleManager.selectLanguage(this, TbcSharedpreferences.get("language", LanguageUtil.getSystemLanguage()));
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Code 200 is the camera return; the photo sits at the path saved when the camera was
			// opened.
			if (requestCode == 200) {
				System.out.println("--拍照--");
				mLiveCoverFilePath = mCameraFilePath;
				System.out.println("mLiveCoverFilePath---->" + mLiveCoverFilePath);
				// Hides the cover hint, shows the image view, switches the poster icon to white
				// and loads the file with a cross-fade.
				mCoverSummaryTv.setVisibility(View.INVISIBLE);
				mCoverImageView.setVisibility(View.VISIBLE);
				mPosterBtn.setImageResource(R.drawable.create_live_poster_white_icon);
				Glide.with(this)
						.load(mLiveCoverFilePath)
						.transition(DrawableTransitionOptions.withCrossFade())
						.into(mCoverImageView);
			} else if (requestCode == 300) {
				if (data != null) {
					// Turns the content Uri from the album into a file path through the MediaStore
					// DATA column.
					Uri currentUri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(currentUri, proj, null,null, null);
					// No cursor, no row or no path column keeps the earlier cover path.
					if (cursor != null) {
						int columnIndex = cursor.getColumnIndex(proj[0]);
						if (cursor.moveToFirst() && columnIndex >= 0) {
							mLiveCoverFilePath = cursor.getString(columnIndex);
						}
						cursor.close();
					}
				}
                // Runs even when data is null, so the view reloads whatever path was held before,
                // which can still be null.
                mCoverSummaryTv.setVisibility(View.INVISIBLE);
                mCoverImageView.setVisibility(View.VISIBLE);
                mPosterBtn.setImageResource(R.drawable.create_live_poster_white_icon);
                Glide.with(this)
                        .load(mLiveCoverFilePath)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(mCoverImageView);
			} else if(requestCode == LIVEINTROREQUESTCODE){
				// Replaces the earlier introduction; a blank save returns "", which clears the
				// shown text.
				liveIntro = data.getStringExtra(CreateLiveIntroActivity.LIVEINTRO);
				mIntroContentTv.setText(liveIntro);
			}
		}
	}

	/**
	 * The start time is the current epoch milliseconds and the live type is always "VIDEO". The
	 * cover path goes to the presenter apart from the info, together with the current user id and
	 * corp code, and the outcome returns through createLiveSuccess.
	 */
	private void createLive() {
		new UmengStatistics(this).recordEvent("live_will_start");
		PelvaDorActivityInfo activityInfo = new PelvaDorActivityInfo();
		activityInfo.setActivityName(liveTitle);
		activityInfo.setStartTime(new Date().getTime());
		activityInfo.setAnchorName(MainApplication.getUserName());
		activityInfo.setIntroduction(liveIntro);
		activityInfo.setViewType(viewType);
		activityInfo.setPassword(mPasswordEditText.getText().toString().trim());
		activityInfo.setLiveType("VIDEO");
		activityInfo.setAnchorFaceUrl(MainApplication.getFaceUrl());
		activityInfo.setPlatform(createLiveType); // 直播平台
		mPresenter.createSingleActivity( mLiveCoverFilePath,
				MainApplication.getCurrentUserId(),MainApplication.getCorpCode(),activityInfo);
	}

	/**
	 * Supplies the presenter that createLive reaches through mPresenter, bound to this activity as
	 * its view.
	 */
	@Override
	protected CreateLivePresenter initPresenter() {
		return new CreateLivePresenter(this);
	}


	/**
	 * Each request asks for one permission, so only grantResults[0] is read. A grant resumes the
	 * blocked step (camera, album or createLive), while a microphone denial only warns. Codes not
	 * handled here go to the superclass.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == REQUEST_CODE_CAMERA_PERMISSIONS) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				mCameraFilePath = PermissionUtil.openCamera(CreateLiveActivity.this);
			}else{
				ActivityUtils.showLongToast(this,getString(R.string.live_no_camera_permission));
			}
		} else if (requestCode == REQUEST_CODE_STORAGE_PERMISSIONS){
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				MeUtil meUtil = new MeUtil();
				meUtil.openSystemAlbum(this);
			}else{
				ActivityUtils.showLongToast(this, getString(R.string.live_no_package_permission));
			}
		} else if (requestCode == REQUEST_CODE_LIVE_CAMERA_PERMISSIONS){
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				createLive();
			}else{
				ActivityUtils.showLongToast(this, getString(R.string.live_no_camera_permission));
			}
		} else if(requestCode==REQUEST_CODE_LIVE_RECORD_AUDIO){
			if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				ActivityUtils.showLongToast(this,getString(R.string.live_no_record_audio_permission));
			}
		}else{
			super.onRequestPermissionsResult(requestCode,permissions,grantResults);
		}
	}
}
