/*
 * A Rong IM chat extension plugin. It shows the tam_chat_review drawable and the tam_review string
 * from app resources. When tapped, it passes the tap to a student-function listener's
 * onActionReviewClick. It keeps no state besides that listener and starts no activity itself, so
 * onActivityResult has nothing to handle.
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

public class TamActReviewProvider implements IPluginModule {
    private TamExtendFuncListener.StudentFunction mExtendFunctionItemClick;

    /**
     * The listener may be null. In that case onClick ignores taps instead of throwing.
     */
    public TamActReviewProvider(TamExtendFuncListener.StudentFunction extendFunctionItemClick){
        mExtendFunctionItemClick = extendFunctionItemClick;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.tam_chat_review);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getResources().getString(R.string.tam_review);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        if (mExtendFunctionItemClick != null) {
            mExtendFunctionItemClick.onActionReviewClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }
}
