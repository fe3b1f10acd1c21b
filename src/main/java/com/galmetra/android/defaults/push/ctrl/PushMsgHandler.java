/*
 * Handles a tap on a push notification. If auto-login is on, it stores the message's custom
 * payload globally. It then opens the web JS bridge in the top activity when the index tab
 * activity is already in the back stack, and otherwise restarts the launcher.
 */
package com.galmetra.android.defaults.push.ctrl;

import android.content.Context;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.FastClickUtil;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class PushMsgHandler extends UmengNotificationClickHandler {
    @Override
    public void dealWithCustomAction(final Context context, final UMessage msg) {
        super.dealWithCustomAction(context, msg);
        // The logic sits in a static method so it can also run without a click handler instance.
        onClickNotification(msg);
    }

    public static void onClickNotification(UMessage msg) {
        // Repeated fast taps and null messages are ignored.
        if (FastClickUtil.isFastClick() || msg == null) {
            return;
        }

        if (TbcSPUtils.getSP().getBoolean("auto_login", false)) {

            // Asks the biz_index component for the index tab activity class, which is then checked
            // against the activity stack.
            CCResult result = CC.obtainBuilder("biz_index")
                    .setActionName("index_intent_index_tab_activity")
                    .build().call();
            boolean activityExistsInStack = ActivityUtils.isActivityExistsInStack((Class<? extends android.app.Activity>) result.getDataItemWithNoKey());

            // The payload is stored before either branch, so both the JS bridge and a fresh launch
            // can read it.
            GlobalData.getInstance().setPushMessageDataJson(msg.custom);
            if (activityExistsInStack) {
                CC.obtainBuilder("biz_web")
                        .setActionName("task_js_bridge_open_method")
                        .setContext(ActivityUtils.getTopActivity()).build().call();
            } else {
                ActivityUtils.startLauncherActivity();
            }

        }
        //用户未登录则直接打开
        else {
            // This branch does not store the payload.
            ActivityUtils.startLauncherActivity();
        }


    }
}
