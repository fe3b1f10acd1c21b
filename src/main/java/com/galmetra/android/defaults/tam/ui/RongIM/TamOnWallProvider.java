/*
 * A Rong IM chat extension plugin. It shows the tam_chat_onwall drawable and the tam_on_wall
 * string. A tap is passed on to a normal-manager listener's onWallClick. The plugin holds only
 * that listener and launches nothing itself, so onActivityResult has no work to do.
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

public class TamOnWallProvider implements IPluginModule {
    private TamExtendFuncListener.ManagerNormalFunction mExtendFunctionItemClick;

    /**
     * Passing null is allowed. onClick checks for it and then does nothing on a tap.
     */
    public TamOnWallProvider(TamExtendFuncListener.ManagerNormalFunction extendFunctionItemClick){
        mExtendFunctionItemClick = extendFunctionItemClick;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.tam_chat_onwall);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getResources().getString(R.string.tam_on_wall);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        if (mExtendFunctionItemClick != null) {
            mExtendFunctionItemClick.onWallClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }
}
