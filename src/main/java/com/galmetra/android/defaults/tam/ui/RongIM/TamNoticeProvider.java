/*
 * A Rong IM chat extension plugin. It shows the tam_chat_notice drawable and the tam_public_notice
 * string. A tap is forwarded to an in-progress-manager listener's onNoticeClick. All real work
 * happens in that listener, and this plugin expects no activity result back, so onActivityResult
 * stays empty.
 */
package com.galmetra.android.defaults.tam.ui.RongIM;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.tam.util.TamExtendFuncListener;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class TamNoticeProvider implements IPluginModule {
    private TamExtendFuncListener.ManagerInProgressFunction mExtendFunctionItemClick;

    /**
     * The listener may be null. Taps are then dropped quietly instead of causing a crash.
     */
    public TamNoticeProvider(TamExtendFuncListener.ManagerInProgressFunction extendFunctionItemClick){
        mExtendFunctionItemClick = extendFunctionItemClick;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.tam_chat_notice);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getResources().getString(R.string.tam_public_notice);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        if (mExtendFunctionItemClick != null) {
            mExtendFunctionItemClick.onNoticeClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }
}
