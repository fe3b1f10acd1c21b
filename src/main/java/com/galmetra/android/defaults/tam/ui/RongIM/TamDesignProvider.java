/*
 * A Rong IM chat extension plugin. It shows the tam_chat_design drawable and the tam_design string
 * as its entry. A tap is handed to a normal-manager listener's onDesignClick. The plugin opens no
 * screen of its own and never needs an activity result, so onActivityResult is left empty.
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

public class TamDesignProvider implements IPluginModule {
    private TamExtendFuncListener.ManagerNormalFunction mExtendFunctionItemClick;

    /**
     * A null listener is allowed. The null check in onClick then turns every tap into a no-op.
     */
    public TamDesignProvider(TamExtendFuncListener.ManagerNormalFunction extendFunctionItemClick){
        mExtendFunctionItemClick = extendFunctionItemClick;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.tam_chat_design);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getResources().getString(R.string.tam_design);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        if (mExtendFunctionItemClick != null) {
            mExtendFunctionItemClick.onDesignClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }
}
