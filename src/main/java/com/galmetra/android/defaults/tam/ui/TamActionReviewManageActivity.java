/*
 * Lets an organizer manage student comments on one activity. A list adapter loads the entries, and
 * a starred entry is forwarded to presenter.markImportant. The adapter's action callbacks open
 * sign management, a micro action URL or the activity detail page. BaseMVPActivity obtains the
 * presenter from initPresenter and exposes it as mPresenter. Before a micro action URL is opened,
 * the app parameters are placed at the start of its query string, and the session id is added only
 * when the URL's host matches the app host.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.tam.adapter.TamActionReviewManageListAdapter;
import com.galmetra.android.defaults.tam.presenter.TamActionReviewManagePresenter;
import com.galmetra.android.defaults.tam.view.TamActionReviewManageView;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.utils.ResUtils;

/**
 * 
 * 
 * 学员点评管理
 *
 */
public class TamActionReviewManageActivity extends BaseMVPActivity<TamActionReviewManagePresenter>  implements
		TamActionReviewManageView {

	private Context mContext;
	
	private String mActivityId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tam_action_review_manage);

		initData();
		initComponents();
	}
	
	private void initData() {
		mContext = this;
		
		Intent intent = getIntent();
		mActivityId = intent.getStringExtra("activityId");
	}
	
	private void initComponents() {
		initFinishBtn(R.id.return_btn);

		TbcListView tamListView = findViewById(R.id.tam_action_review_manage_listview);
		if (tamListView != null) {
			TamActionReviewManageListAdapter adapter = new TamActionReviewManageListAdapter(tamListView, mActivityId, false, mContext);
			
			tamListView.setAdapter(adapter);
			
			adapter.updateData(true);
			
			adapter.setOnStarClickListener(new TamActionReviewManageListAdapter.OnStarClickListener() {

				@Override
				public void onStarClick(String activityMaterialId, String isProved) {
					// Passes the material id and the entry's current state string to the presenter
					// unchanged.
					mPresenter.markImportant(activityMaterialId, isProved);
				}
				
			});
			
			adapter.setOnActionClickListener(new TamActionReviewManageListAdapter.OnActionClickListener() {
				
				@Override
				public void onSignClick() {
					
					Intent intent = new Intent(mContext, TamSignManageActivity.class);
					intent.putExtra("activityId", mActivityId);
					startActivity(intent);
				}
				
				@Override
				public void onMicroActionClick(String microActionUrl) {
					StringBuilder linkStr = new StringBuilder();
					// The session id is added only when the URL's host equals the app host,
					// ignoring case. For any other host it is left out of the link.
					boolean withSession = isAppHost(microActionUrl);
					int index = microActionUrl.indexOf("?");
					// url上无任何参数
					if(index == -1) {
						int indexKey = microActionUrl.indexOf("#");
						// url 加上#跟参数
						if(indexKey != -1) {
							linkStr.append(microActionUrl.substring(0, indexKey));
						} else {
							linkStr.append(microActionUrl);
						}
						linkStr.append("?");
						if (withSession) {
							linkStr.append("eln_session_id=");
							linkStr.append(MainApplication.getSessionId());
							linkStr.append("&");
						}
						linkStr.append("mobileType=android");
						linkStr.append("&corp_code=");
						linkStr.append(MainApplication.getCorpCode());
						linkStr.append("&cloud_version=");
						linkStr.append(AppInfoUtil.getVersionName());
						
						if(indexKey != -1) {
							linkStr.append(microActionUrl.substring(indexKey));
						}
						
					} else {
						// url 已带参数
						linkStr.append(microActionUrl.substring(0, index + 1));
						if (withSession) {
							linkStr.append("eln_session_id=");
							linkStr.append(MainApplication.getSessionId());
							linkStr.append("&");
						}
						linkStr.append("mobileType=android");
						linkStr.append("&corp_code=");
						linkStr.append(MainApplication.getCorpCode());
						linkStr.append("&cloud_version=");
						linkStr.append(AppInfoUtil.getVersionName());
						linkStr.append("&");
						linkStr.append(microActionUrl.substring(index + 1));
						
					}
					
					ExtensionsKt.intent2TbcWeb(mContext, null, linkStr.toString(), null);
				}
				
				@Override
				public void onMicroSetClick() {
					
					String title = ResUtils.INSTANCE.getString(R.string.tam_action_detail);
					// The detail page URL always carries the session id, with no host check. The
					// activity id goes into the "#/activity_detail/" route after the query.
					String activityUrl = GlobalH5UrlDefine.wxProtocol
							+ AppEnvConstants.INSTANCE.getHost()
							+ "/mobile/html/mobile/trainActivity.index.do"
							+ "?"
							+ "eln_session_id"
							+ "="
							+ MainApplication.getSessionId()
							+ "#/activity_detail/"
							+ mActivityId;
					
					ExtensionsKt.intent2TbcWeb(mContext, title, activityUrl, null);
				}
			});
		}
	}
	
	@Override
	protected TamActionReviewManagePresenter initPresenter() {
		return new TamActionReviewManagePresenter(this);
	}

	/**
	 * Both sides are parsed with Uri and compared only by host. A URL with no host, such as a
	 * relative path, gives null and returns false.
	 */
	private static boolean isAppHost(String url) {
		String host = Uri.parse(url).getHost();
		String appHost = Uri.parse(GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost()).getHost();
		return host != null && host.equalsIgnoreCase(appHost);
	}

}
