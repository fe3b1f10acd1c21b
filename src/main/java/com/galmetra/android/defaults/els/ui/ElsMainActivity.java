/*
 * Shows a web page in the X5 web view supplied by BaseWebViewActivity, under a title bar whose
 * share button depends on the loaded URL and on the static FROM value. onCreate enqueues a sync
 * job, reads the intent extras and builds the message handler before super.onCreate, so url,
 * title, course info and handler exist before the base class's creation runs. Messages 101, 102
 * and 107 open course detail, SCO player and colleague share screens. A return from the player
 * (request 103) reloads the page, and onResume reloads it too except on payment pages. onDestroy
 * detaches and destroys the web view.
 */
package com.galmetra.android.defaults.els.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseWebViewActivity;
import com.galmetra.android.defaults.app.business.x5.TbcJavascriptInterface;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ShareUtil;
import com.galmetra.android.defaults.dis.domain.ColleagueShare;
import com.galmetra.android.defaults.dis.ui.DisColleagueSendShareActivity;
import com.galmetra.android.defaults.dm.ui.DmCourseDetailActivity;
import com.galmetra.android.defaults.els.service.ElsSyncJobService;
import com.galmetra.android.defaults.me.util.LanguageUtil;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.lib.base.utils.ResUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Locale;

/** 
 * ELS main page activity
 * 
 */
public class ElsMainActivity extends BaseWebViewActivity {
	
	/**
	 * Assigned in initWebView and null before that, which is why onResume and onDestroy check it.
	 */
	private X5WebView mX5WebView;
	/**
	 * Send to title
	 */
	private String title;

	TextView returnBtn;
	ImageView tbcImgButton;
	private TextView mTitleTv;
	/**
	 * Load url
	 */
	private String url;
	/**
	 * The incoming course info
	 */
	private ElsCourseInfo elsCourseInfo;
	/**
	 * Come from which page from
	 */
	public static String FROM;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    // 提前启动同步任务
	    ElsSyncJobService.enqueueWork(this);
		// These must run before super.onCreate so the fields and handler are ready for the base
		// class's creation.
		initData();
		initHandler();
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Initializes
	 */
	private void initData() {
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		url = intent.getStringExtra("url");
		elsCourseInfo = (ElsCourseInfo) intent.getSerializableExtra("ELS");
		
		// A missing "ELS" extra is replaced by an empty ElsCourseInfo, so the native share
		// fallback can call its getters without a null object.
		if (elsCourseInfo == null) {
			elsCourseInfo = new ElsCourseInfo();
		}
		
		// FROM is static, so each new instance overwrites the value seen by every instance; a
		// non-blank value hides the share button on course pages.
		FROM = intent.getStringExtra("FROM");
	}
	
    @Override
    protected View initTitleLayout() {

        // The stored language, defaulting to the system language, is matched by substring in
        // order: "en" gives English, "ja" Japanese, "HK" or "TW" the Taiwan locale, and anything
        // else simplified Chinese. For example, "zh_TW" gives Taiwan, while any code containing
        // "en" matches English first.
        String language = TbcSharedpreferences.get("language", LanguageUtil.getSystemLanguage());
        //获取资源对象
        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (language.contains("en")) {
            configuration.locale = Locale.ENGLISH;
        } else if (language.contains("ja")) {
            configuration.locale = Locale.JAPANESE;
        } else if (language.contains("HK") || language.contains("TW")) {
            configuration.locale = Locale.TAIWAN;
        } else {
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
        }
        // Updating the resources before inflating means the title layout and its close text
        // resolve in the chosen language.
        resources.updateConfiguration(configuration, displayMetrics);

		LayoutInflater inflater = LayoutInflater.from(this);
		View layout = inflater.inflate(R.layout.els_main, null);
		returnBtn = layout.findViewById(R.id.return_btn);
		initFinishBtn(returnBtn);
		returnBtn.setText(ResUtils.INSTANCE.getString(R.string.close));
		mTitleTv = layout.findViewById(R.id.els_main_title_tv);
		if (mTitleTv != null && StringUtils.isNotEmpty(title)) {
			mTitleTv.setText(title);
		}
		tbcImgButton = layout.findViewById(R.id.right_btn);
		return layout;
	}

	@Override
	protected TextView showPageTitle() {
		// Returns null when a title extra was passed, and the title view otherwise.
		return StringUtils.isNotEmpty(title) ? null : mTitleTv;
	}
	
	@Override
	protected void initWebView(X5WebView view) {
		LogUtil.debug("els--url------->", url);
		view.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				
				// Keeps the URL of the last finished page, so the share click and the checks below
				// use the current page rather than the intent URL.
				ElsMainActivity.this.url = url;
				if (StringUtils.isNotEmpty(url)) {
					// First pass: a non-blank FROM hides the button; otherwise the button is shown
					// and gets the share handler. The block after it then sets the final
					// visibility from the URL.
					if (StringUtils.isNotBlank(FROM)) {
						tbcImgButton.setVisibility(View.GONE);
					} else {
						tbcImgButton.setVisibility(View.VISIBLE);
						tbcImgButton.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
                                // Course pages call the page's COURSE.share() script and knowledge
                                // pages call KM.share(). Any other page falls back to a native
                                // share built from elsCourseInfo and its "up_my_course" detail
                                // link.
                                if (ElsMainActivity.this.url.contains("/courseInfo/")) {
                                    mX5WebView.loadUrl("javascript:COURSE.share()");
                                } else if (ElsMainActivity.this.url.contains("/kmView.do?knowledgeId") || ElsMainActivity.this.url.contains("#/toKnowledgeView/")) {
                                    mX5WebView.loadUrl("javascript:KM.share()");
                                } else {
                                    ShareUtil shareUtil = new ShareUtil(ElsMainActivity.this);
                                    shareUtil.socializeShare(
                                            elsCourseInfo.getId(),
                                            elsCourseInfo.getCoverImgUrl(),
                                            elsCourseInfo.getCourseTitle(),
                                            MobileAppUtil.getModelDetailLink("up_my_course", elsCourseInfo.getId()),
                                            elsCourseInfo.getCourseTitle(), "els");
                                }
							}
						});
					}
					
					// Course detail shows the button only when FROM is empty, knowledge pages
					// always show it, and every other URL hides it.
					if (url.contains("/courseInfo/") && StringUtils.isEmpty(FROM)) {//Course detail
						tbcImgButton.setVisibility(View.VISIBLE);				
					} else if (url.contains("/kmView.do?knowledgeId") || url.contains("#/toKnowledgeView/")) { //Knowledge details
						tbcImgButton.setVisibility(View.VISIBLE);
					} else {
						tbcImgButton.setVisibility(View.GONE);
					}
				}
			}
		});
		// Loads the intent URL, makes the window format translucent and always allows overscroll
		// on the underlying view.
		view.loadUrl(url);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		view.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		mX5WebView = view;
		// Returning true consumes every long press, so the web view's default long-press handling
		// never runs.
		view.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		// Exposes TbcJavascriptInterface to page scripts under the name "mobile_android".
		view.addJavascriptInterface(new TbcJavascriptInterface(this, view), "mobile_android");
	}

	
	private void initHandler() {
		// Bound to the looper of the calling thread, which is the main thread during onCreate.
		// msg.obj must be a String for 101, a Pair of course id and SCO id for 102, and a
		// ColleagueShare for 107, or the cast throws; other codes only reach super.handleMessage.
		handler = new Handler(Looper.myLooper()) {
			@Override
			public void handleMessage (Message msg) {
				switch(msg.what) {
				case 101:
					Intent intent = new Intent();
					intent.setClass(ElsMainActivity.this, DmCourseDetailActivity.class);
					intent.putExtra("courseId", (String)msg.obj);
					startActivity(intent);
					break;
				case 102:
					Intent courseIndex = new Intent();
					Pair<?, ?> idPair = (Pair<?, ?>)msg.obj;
					courseIndex.setClass(ElsMainActivity.this, ElsScoPlayerActivity.class);
					courseIndex.putExtra("courseId", (String)idPair.first);
					courseIndex.putExtra("sco_id", (String)idPair.second);
					// Request code 103 is checked in onActivityResult to reload the page once the
					// player closes.
					startActivityForResult(courseIndex, 103);
					break;
				//跟同事所分享的知识数据
				case 107:
                    ColleagueShare shareKmDetail = (ColleagueShare) msg.obj;
					Intent colleagueSendIntent = new Intent(ElsMainActivity.this, DisColleagueSendShareActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("shareKmDetail", shareKmDetail);
					colleagueSendIntent.putExtras(bundle);
					startActivity(colleagueSendIntent);
					break;
				}
				super.handleMessage(msg);
			}
		};
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Exceptions from the base configuration handling are printed instead of ending the
        // activity.
        try {
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }        
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Any result from the player triggers a reload, posted to the web view's queue so it runs
		// after the current callback.
		if (requestCode == 103) {
			mX5WebView.post(new Runnable() {
				@Override
				public void run() {
					mX5WebView.reload();
				}
			});
		}
	}

    @Override
    protected void onResume() {
        super.onResume();
        //支付页面返回时不自动刷新
        if (mX5WebView != null) {
            // Checks the original URL: a blank one, or one containing either payment path marker,
            // skips the automatic reload.
            final String originUrl = mX5WebView.getOriginalUrl();
            if (!StringUtils.isBlank(originUrl) && (!originUrl.contains("mobileWxPayIndex.do")) && (!originUrl.contains("/order_pay/"))) {
                mX5WebView.reload();
            }
        }
    }

    @Override
	protected void onDestroy() {
		// The web view is removed from its parent and cleared before destroy, and super.onDestroy
		// runs last.
		if (mX5WebView != null) {
			ViewParent parent = mX5WebView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(mX5WebView);
			}
			mX5WebView.removeAllViews();
			mX5WebView.destroy();
		}
		super.onDestroy();
	}
	
}
