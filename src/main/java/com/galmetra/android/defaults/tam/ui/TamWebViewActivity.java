/*
 * Opens an H5 page from the "web_url" extra inside the base web-view activity. Before loading, it
 * adds session, platform, corp code and app version query parameters. A title from "web_title" is
 * fixed in the header; without one, the header view is offered for the page's own title. A
 * JavaScript interface is registered under "mobile_android", and the Back key steps through web
 * history before closing. An optional material id extra is copied into
 * EimPopupActUtil.finishedMaterialId on creation.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.AppWebViewActivity;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.business.x5.TbcJavascriptInterface;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.eim.util.EimPopupActUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.util.AppInfoUtil;

/**
 * 活动跳转支持跳转网页
 */
public class TamWebViewActivity extends AppWebViewActivity {

	private TextView mTitleTextView;

	private String referenceTitle;
	private String mImmediatelyFinishedId;

	private String scanUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initData runs before super.onCreate, so the title and material id are already read if
		// the base class calls initTitleLayout or initWebView while it is being created.
		initData();
		super.onCreate(savedInstanceState);
		if(StringUtils.isNotEmpty(mImmediatelyFinishedId)) {
			EimPopupActUtil.finishedMaterialId = mImmediatelyFinishedId;
		}
	}

	private void initData(){
		Intent intent = getIntent();
		referenceTitle = intent.getStringExtra("web_title");
		mImmediatelyFinishedId = intent.getStringExtra("IMMEDIATELY_FINISHED_MATERIAL_ID");
	}

	@Override
	protected View initTitleLayout() {
		View view = LayoutInflater.from(this).inflate(R.layout.tam_webview,null);
		TextView returnBtnTextView = (TextView) view.findViewById(R.id.return_btn);
	    this.initFinishBtn(returnBtnTextView);
	    mTitleTextView = (TextView) view.findViewById(R.id.tam_webview_title_tv);
	    // 设置标题
	    if (null != mTitleTextView && StringUtils.isNotEmpty(this.referenceTitle)) {
	      mTitleTextView.setText(referenceTitle);
	    }
		return view;
	}
	@Override
	protected TextView showPageTitle() {
		// A non-empty web_title returns null, which keeps the fixed title; otherwise the header
		// TextView is returned.
		if (StringUtils.isNotEmpty(referenceTitle)) {
			return null;
		} else {
			return mTitleTextView;
		}
	}

	X5WebView tbcWebView;

	@Override
	protected void initWebView(X5WebView webView) {
		tbcWebView = webView;
		GlobalH5UrlDefine.setWebViewClient(webView);
		StringBuilder urlBuilder = new StringBuilder();
		String originUrl = getUrl();
		Integer index = originUrl.indexOf("?");
		// For example, "page#frag" has no "?", so scanUrl is "page" and the result is
		// "page?eln_session_id=...&cloud_version=...#frag", with the fragment kept after the new
		// query.
		if (index == -1) {
			//如果url中不包含  ？，则把url分割后加入各个参数
			int i = originUrl.indexOf("#");
			if (i != -1) {
				scanUrl = originUrl.substring(0, i);
			} else {
				scanUrl = originUrl;
			}
			urlBuilder.append(scanUrl).append("?eln_session_id=").append(MainApplication
					.getSessionId()).append(
					"&mobileType=android").append("&corp_code=").append(MainApplication
					.getCorpCode()).append("&cloud_version=").append(AppInfoUtil.getVersionName());
			if (i != -1) {
				urlBuilder.append(originUrl.substring(i));
			}
		} else {
			//如果存在问号，则说明已经有参数了，在把问号！后面的字符串加入
			scanUrl = originUrl.substring(0, index + 1);
			urlBuilder.append(scanUrl).append("eln_session_id=").append(MainApplication
					.getSessionId()).append(
					"&mobileType=android").append("&corp_code=").append(MainApplication
					.getCorpCode()).append("&cloud_version=").append(AppInfoUtil.getVersionName());
			urlBuilder.append("&").append(originUrl.substring(index + 1));
		}
		webView.loadUrl(urlBuilder.toString());
		// the built URL carries the session id, so only the base part is logged
		LogUtil.debug("urlBuilder", "    -----------" + scanUrl);
		//注意注入的方法
		webView.addJavascriptInterface(new TbcJavascriptInterface(this, tbcWebView), "mobile_android");
	  }

	private String getUrl() {
		Intent getIntent = getIntent();
		//Link URL
		String url = getIntent.getStringExtra("web_url");
		LogUtil.debug("url------------>", url);
		return url;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down action of Back is handled. It is always consumed: the WebView goes
		// back a page, or the activity closes when there is no history.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if(tbcWebView.canGoBack()) {
				tbcWebView.goBack();// 返回前一个页面
			}else {
				finish();
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
