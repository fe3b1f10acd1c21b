/*
 * A Rong IM chat extension plugin. It shows the tam_chat_sign drawable and the tam_sign string
 * from resources. A tap is handed to an in-progress-manager listener's onSignClick. The listener
 * does the real work and no activity result is expected here, so onActivityResult is empty.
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

public class TamSignProvider implements IPluginModule {
    private TamExtendFuncListener.ManagerInProgressFunction mExtendFunctionItemClick;

    /**
     * The listener may be null. onClick then skips the call, so a tap does nothing.
     */
    public TamSignProvider(TamExtendFuncListener.ManagerInProgressFunction extendFunctionItemClick){
        mExtendFunctionItemClick = extendFunctionItemClick;
    }
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.tam_chat_sign);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getResources().getString(R.string.tam_sign);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        if (mExtendFunctionItemClick != null) {
            mExtendFunctionItemClick.onSignClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }
}
