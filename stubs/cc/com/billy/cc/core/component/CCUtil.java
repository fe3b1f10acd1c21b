// Stand-in for the CC component router library (not served by any registry): starts an activity
// for a call, with the call's params as extras and its call id, and reads them back there.
package com.billy.cc.core.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Map;

public class CCUtil {
    private static final String EXTRA_CALL_ID = "cc_navigate_call_id";

    public static void navigateTo(CC cc, Class<? extends Activity> activityClass) {
        Context context = cc.getContext();
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle extras = new Bundle();
        for (Map.Entry<String, Object> param : cc.getParams().entrySet()) {
            Object value = param.getValue();
            if (value instanceof Parcelable) extras.putParcelable(param.getKey(), (Parcelable) value);
            else if (value instanceof Serializable) extras.putSerializable(param.getKey(), (Serializable) value);
            else if (value instanceof CharSequence) extras.putCharSequence(param.getKey(), (CharSequence) value);
        }
        intent.putExtras(extras);
        intent.putExtra(EXTRA_CALL_ID, cc.getCallId());
        context.startActivity(intent);
    }

    public static String getNavigateCallId(Activity activity) {
        return activity.getIntent().getStringExtra(EXTRA_CALL_ID);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getNavigateParam(Activity activity, String key, T defaultValue) {
        Bundle extras = activity.getIntent().getExtras();
        Object value = extras == null ? null : extras.get(key);
        return value == null ? defaultValue : (T) value;
    }
}
