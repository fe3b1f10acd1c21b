// Stand-in for the Umeng SDK (not served by a registry): handler of notification clicks (none arrive without the push service).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
