// Stand-in for SFragmentation (com.weikaiyun.fragmentation), a library no registry serves.
package com.weikaiyun.fragmentation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A fragment that knows when the user can see it: resumed, not hidden, its pager page current
 * (user visible hint) and its parent visible. lazyInit() runs on the first visible of each view.
 */
public class SupportFragment extends Fragment {
    protected FragmentActivity _mActivity;
    private boolean resumed;
    private boolean visible;
    private boolean initialized;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        checkVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        checkVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initialized = false;
    }

    private void checkVisible() {
        Fragment parent = getParentFragment();
        boolean now = resumed && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).visible);
        if (now == visible) return;
        visible = now;
        if (now) {
            if (!initialized) {
                initialized = true;
                lazyInit();
            }
            onVisible();
            onSupportVisible();
        } else {
            onInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) ((SupportFragment) child).checkVisible();
            }
        }
    }

    /** Called once, the first time the fragment's view becomes visible. */
    public void lazyInit() {
    }

    public void onVisible() {
    }

    public void onSupportVisible() {
    }

    public void onInvisible() {
    }

    /** Leaves this screen the way the back key would. */
    public void onBackPressedSupport() {
        if (_mActivity instanceof SupportActivity) {
            ((SupportActivity) _mActivity).onBackPressedSupport();
        } else if (_mActivity != null) {
            _mActivity.onBackPressed();
        }
    }
}
