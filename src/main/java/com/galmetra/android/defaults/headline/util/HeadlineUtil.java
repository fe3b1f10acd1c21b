/*
 * Builds the web address of a headline detail page and opens it. getHeadlineDetailLink joins the
 * protocol, the environment's host, a fixed page path, the session id as the query and a fragment
 * route ending in the content id. navigateToHeadlineDetail passes that address and a title to
 * ExtensionsKt.intent2TbcWeb.
 */
package com.galmetra.android.defaults.headline.util;

import android.content.Context;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.constant.AppEnvConstants;

public class HeadlineUtil {
	
	public static String getHeadlineDetailLink(String contentId) {
		StringBuilder builder = new StringBuilder();
		builder.append(GlobalH5UrlDefine.wxProtocol).append(AppEnvConstants.INSTANCE.getHost());
		builder.append("/mobile/html/mobile/todayHeadline.index.do").append("?");
		builder.append("eln_session_id").append("=").append(MainApplication.getSessionId());
		// The route after # is read by the page itself and is not sent to the host. For example,
		// contentId 42 ends the link with #/headlineDetail/42.
		builder.append("#");
		builder.append("/headlineDetail");
		builder.append("/" + contentId);
		// The full link carries the session id, so only the detail path is logged
		LogUtil.debug("----url-->", "/headlineDetail/" + contentId);
		return builder.toString();
	}
    
    public static void navigateToHeadlineDetail(String contentId, String title, Context context) {
    	String url = getHeadlineDetailLink(contentId);
    	ExtensionsKt.intent2TbcWeb(context, title, url, null);
    }
}
