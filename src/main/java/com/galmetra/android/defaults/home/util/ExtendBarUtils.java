/*
 * Opens the detail screen for a promotion bar item by choosing a target from its type string. Link
 * types open the given url in an in-app web page, and most other types build their destination
 * from extendBarRecordId. Some types go to a native screen or helper instead. Any type that
 * matches no branch does nothing.
 */
package com.galmetra.android.defaults.home.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.dis.ui.DisTopicDetailActivity;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.live.util.CircleToLiveUtil;
import com.galmetra.android.defaults.map.util.MapUtil;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.defaults.tdlist.util.TaskUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.constant.WebBizConstant;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.WebUrlUtils;

public class ExtendBarUtils {
	/**
	 * 跳转到推广栏信息详情
	 */
	public static void intentExtendBarDetail(Context context, String type, String url, String title,
			String extendBarId, String extendBarRecordId) {
		// Both link types read url directly, so url must be non-null here or contains throws a
		// NullPointerException.
		if("LINK".equals(type) || "POPULARIZE_SDGH".equals(type)) {
			// Mall category or goods-detail links get only the "android_banner" formatting; they
			// skip the getLinkUrl wrapping with "BANNER" and extendBarId that other links receive
			// below.
			if (url.contains("/imall/") && (url.contains("/mobileCategory.do") || url.contains("/goodsDetail.do"))) {
				ExtensionsKt.intent2TbcWeb(context, title, LinkUtil.getFormatLink(url, "android_banner"), null);
			} else if(url.contains("universal-h5-system/annualBill/index")){
				// The annual bill page gets the url unchanged and passes the ANNUAL_BILL web type
				// instead of null.
				ExtensionsKt.intent2TbcWeb(context, title, url, WebBizConstant.WebType.ANNUAL_BILL);
			} else {
				// Any other link is formatted with "android_banner" and then passed to getLinkUrl
				// with "BANNER" and the bar id.
				ExtensionsKt.intent2TbcWeb(context, title,
						LinkUtil.getLinkUrl(LinkUtil.getFormatLink(url, "android_banner"),"BANNER",extendBarId), null);
			}
		} else if("KNOWLEDGE".equals(type)){
            //跳转到知识内页
            ExtensionsKt.intent2TbcWeb(context, MobileAppUtil.getAppDefaultName("km_user", null),
                    WebUrlUtils.INSTANCE.getKnowledgeDetailURL(extendBarRecordId), null);
        } else if("COURSE".equals(type)) {
			// The cast means context must be an Activity for course items, or a ClassCastException
			// is thrown.
			ElsNativeUtil.checkUserCanLoadCourse(extendBarRecordId, (Activity)context);
		} else if("ACTIVITY".equals(type)) {
			// The record id is added after the hash route, so id "42" makes the url end in
			// "#/activity_detail/42".
			ExtensionsKt.intent2TbcWeb(context, ResUtils.INSTANCE.getString(R.string.tam_action_detail), GlobalH5UrlDefine.wxProtocol +
				AppEnvConstants.INSTANCE.getHost() + "/mobile/html/mobile/trainActivity.index.do?activityOrigin=extension#/activity_detail/"+ extendBarRecordId, null);
		} else if("MICRO_COURSE".equals(type) || "MICRO_WEBSITE".equals(type)) {
			// Both micro types share one link builder that takes the type itself, and a null title
			// is passed.
			ExtensionsKt.intent2TbcWeb(context, null, LinkUtil.getFormatLink(TamUtil.getMircoActivityLink(type, null, extendBarRecordId, null),
                    "android_banner"), null);
		} else if("LIVE".equals(type)) {
			CircleToLiveUtil.enterLiveDetailActivity(extendBarRecordId, context);
		} else if("COLL".equals(type)) {
			// Topic items open a native screen directly, with the record id carried under the
			// "topicId" extra.
			Intent intent = new Intent(context, DisTopicDetailActivity.class);
			intent.putExtra("topicId", extendBarRecordId);
            context.startActivity(intent);
		} else if("SUBJECT".equals(type)) {
			/*专栏*/
			ExtensionsKt.intent2TbcWeb(context, MobileAppUtil.getAppDefaultName("els_subject_manage", null),
				LinkUtil.getFormatLink(MobileAppUtil.getModelDetailLink("els_subject_manage", extendBarRecordId),
                    "android_banner"), null);
        } else if("SURVEY".equals(type) || "EXAM".equals(type)) {
			/*问卷或考试*/
			TaskUtil.navigateToTaskDetail(type, extendBarRecordId, "android_banner", title, context);
        } else if("RACE".equals(type)){
			/*进入随堂赛详情*/
			ExtensionsKt.intent2TbcWeb(context, null, GlobalH5UrlDefine.wxProtocol +
				AppEnvConstants.INSTANCE.getHost() + GlobalH5UrlDefine.raceDetailUrl + "?raceId=" + extendBarRecordId, null);
        } else if("LEARNINGMAP".equals(type)){
			/*进入学习地图详情*/
			MapUtil.navigateToMapDetail(extendBarRecordId, context);
        }
	}
}
