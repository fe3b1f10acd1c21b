// Stand-in for the Umeng SDK (not served by a registry): handler of pass-through push messages (none arrive without the push service).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
