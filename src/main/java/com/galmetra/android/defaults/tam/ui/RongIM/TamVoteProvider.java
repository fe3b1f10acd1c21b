/*
 * A Rong IM chat extension plugin. It shows the tam_chat_vote drawable and the tam_vote string. A
 * tap is sent to an in-progress-manager listener's onVoteClick. No other state is kept and nothing
 * is launched from here, so onActivityResult has nothing to process.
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

public class TamVoteProvider implements IPluginModule {
    private TamExtendFuncListener.ManagerInProgressFunction mExtendFunctionItemClick;

    /**
     * The listener may be null. onClick guards against it, so a tap with no listener is ignored.
     */
    public TamVoteProvider(TamExtendFuncListener.ManagerInProgressFunction extendFunctionItemClick){
        mExtendFunctionItemClick = extendFunctionItemClick;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.tam_chat_vote);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getResources().getString(R.string.tam_vote);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        if (mExtendFunctionItemClick != null) {
            mExtendFunctionItemClick.onVoteClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }
}
