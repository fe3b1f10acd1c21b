/*
 * Fragment counterpart of BaseAppCompatActivity's view methods: it records the host activity as
 * mContext in onCreate and uses it for toasts. It creates one progress bar on first use, reuses
 * it, and dismisses it in onDestroy so no dialog is left showing.
 */
package com.galmetra.android.defaults.app.business.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.mc.character.StringUtils;
import com.weikaiyun.fragmentation.SupportFragment;

/**
 * Fragment基类
 */
public class BaseAppFragment extends SupportFragment implements BaseMVPView {

    protected TbcProgressBar progressBar;
    protected Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public void showProgress() {
        if (progressBar == null) {
            // The bar is built on the host activity, so it needs the fragment to be attached.
            progressBar = new TbcProgressBar.Builder().createOn(getActivity()).build();
        }
        if (!progressBar.isShowing()) {
            progressBar.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
        String cause = appErrorInfo.getCause();
        // An empty cause shows nothing; a null appErrorInfo throws.
        if (StringUtils.isNotEmpty(cause)) {
            Toast.makeText(getActivity(), cause, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }
}
