/*
 * Hosts an X5 web view beneath a title bar that the subclass supplies, with an inline
 * load-progress bar and a presenter that the subclass creates. onCreate fills a fixed layout and
 * inserts the title view. It then wires the progress chrome client, calls initWebView and only
 * afterwards calls initPresenter, so mPresenter is still null during initWebView. A separate modal
 * TbcProgressBar, held in progressBar, is shown and hidden through the BaseMVPView calls.
 * onDestroy tears down the window views, the web view, the presenter link and any dialog still
 * showing.
 */
package com.galmetra.android.defaults.app.business.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * P is the presenter type returned by initPresenter and kept in mPresenter.
 */
public abstract class BaseWebViewMVPActivity<P extends BaseMVPPresenter> extends BaseAppCompatActivity
		implements BaseMVPView {
	
	private X5WebView mX5WebView;
	/**
	 * Inline bar inside the layout that tracks page-load percentage, separate from the modal
	 * progressBar dialog.
	 */
	private ProgressBar mProgressBar;
	private LinearLayout tbcWebViewLinearLayout;
	protected P mPresenter;
	/**
	 * Null until the first showProgress; each call replaces it with a new dialog.
	 */
	protected TbcProgressBar progressBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//自定义布局
		super.setContentView(R.layout.base_tbc_webview);
		tbcWebViewLinearLayout = (LinearLayout) findViewById(R.id.base_tbc_webview_ll);
		//添加titleLayout
		View titleView = initTitleLayout();
		// Index 0 puts the title above the web view and inline bar, whatever their order in the
		// layout file.
		tbcWebViewLinearLayout.addView(titleView, 0);
		mX5WebView = (X5WebView) findViewById(R.id.base_tbc_webview);
		//加载控制条
		mProgressBar = (ProgressBar) findViewById(R.id.base_tbc_webview_progressbar);
		// Set before initWebView, so a subclass that installs its own chrome client there replaces
		// this one, and the inline bar then stops moving.
		mX5WebView.setWebChromeClient(new ProgressBarWebChromeClient());
		initWebView(mX5WebView);
		
		mPresenter = initPresenter();
	}
	
	@Override
	public void showProgress() {
		// A dialog that is still showing is dismissed before a new one replaces it in the field.
		if (progressBar != null && progressBar.isShowing()) {
			progressBar.dismiss();
		}
		progressBar = new TbcProgressBar.Builder()
				.createOn(this)
				.build();
		progressBar.show();
	}
	
	@Override
	public void hideProgress() {
		if (progressBar != null && progressBar.isShowing()) {
			progressBar.dismiss();
		}
	}
	
	@Override
	public void showErrorMessage(AppErrorInfo appErrorInfo) {
		ActivityUtils.showShortToast(this, appErrorInfo.getCause());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		((ViewGroup) getWindow().getDecorView()).removeAllViews();
		if (mX5WebView != null) {
			mX5WebView.destroy();
		}
		// Checked because initPresenter may return null.
		if (mPresenter != null) {
			mPresenter.detachView();
		}
		if (progressBar != null && progressBar.isShowing()) {
			progressBar.dismiss();
		}
	}
	
	/**
	 * 初始化presenter
	 *
	 * @return
	 */
	protected abstract P initPresenter();
	
	/**
	 * 初始化title
	 *
	 * @return
	 */
	protected abstract View initTitleLayout();
	
	/**
	 * 初始化webview
	 *
	 * @param webView
	 */
	protected abstract void initWebView(X5WebView webView);
	
	
	private class ProgressBarWebChromeClient extends WebChromeClient {
		
		View myNormalView;
		View myVideoView;
		IX5WebChromeClient.CustomViewCallback callback;
		
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// newProgress runs from 0 to 100; once it reaches 100 the bar stays GONE, since this
			// class sets no other visibility on it.
			mProgressBar.setProgress(newProgress);//设置进度值
			if (newProgress == 100) {
				mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
			}
			super.onProgressChanged(view, newProgress);
		}
		
		@Override
		public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
			// Same view as mX5WebView; it is swapped out of its parent for the full-screen view
			// and kept in myNormalView so onHideCustomView can put it back.
			FrameLayout mNormalView = (FrameLayout) findViewById(R.id.base_tbc_webview);
			ViewGroup mViewGroup = (ViewGroup) mNormalView.getParent();
			mViewGroup.removeView(mNormalView);
			// The custom view is appended at the end of the parent, not at the web view's former
			// index.
			mViewGroup.addView(view);
			myVideoView = view;
			myNormalView = mNormalView;
			callback = customViewCallback;
		}
		
		@Override
		public void onHideCustomView() {
			// Tells the engine the custom view is gone, and nulling the callback stops a repeated
			// hide from calling it twice.
			if (callback != null) {
				callback.onCustomViewHidden();
				callback = null;
			}
			if (myVideoView != null) {
				ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
				viewGroup.removeView(myVideoView);
				// The web view is re-added at the end of the parent, not at its original position.
				viewGroup.addView(myNormalView);
				myVideoView = null;
			}
		}
		
	}
}
