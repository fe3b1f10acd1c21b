/*
 * Handles Umeng custom (pass-through) messages. The JSON payload is parsed into a LinkPushDomain.
 * An INVITE message opens the call answer screen. Any other message is broadcast inside the app
 * under the action "link".
 */
package com.galmetra.android.defaults.push.ctrl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.GsonUtils;
import com.galmetra.android.defaults.app.utils.ApplicationUtil;
import com.galmetra.android.defaults.link.domain.LinkPushDomain;
import com.galmetra.android.defaults.link.ui.CallAnswerActivity;
import com.galmetra.android.mc.character.StringUtils;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class PushMsgUnClickHandle extends UmengMessageHandler {
    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        super.dealWithCustomMessage(context, msg);//自定义消息的回调方法
        System.out.println("===PushMsgUnClickHandle.dealWithCustomMessage==current=" + Build.VERSION.SDK_INT);
        LinkPushDomain linkPushDomain;
        // Nothing happens when the payload is empty or the app is not currently running.
        if (StringUtils.isNotEmpty(msg.custom) && ApplicationUtil.isCurrentAppRunning(context)) {
            linkPushDomain = GsonUtils.fromJson(msg.custom, LinkPushDomain.class);

            // Calling getType().equals puts the literal on the right, so a parsed object whose
            // type is null would throw here.
            if (linkPushDomain != null && linkPushDomain.getType().equals("INVITE")) {
                Intent intent = new Intent(context, CallAnswerActivity.class);
                intent.putExtra("linkPush", linkPushDomain);
                // NEW_TASK is needed because the handler's context is not necessarily an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // A null parse result also takes this branch and is broadcast with a null extra.
                // setPackage limits delivery to receivers in this app.
                Intent intent = new Intent();
                intent.setAction("link");
                intent.setPackage(context.getPackageName());
                intent.putExtra("linkPush", linkPushDomain);
                context.sendBroadcast(intent);
            }
        }
    }
}
