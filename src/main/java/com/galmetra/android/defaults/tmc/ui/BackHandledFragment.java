/*
 * Base fragment that lets its hosting activity know which fragment is currently in front, so the
 * activity can pass physical Back presses to it. onCreate checks the host and keeps it as the
 * callback, and onStart registers the fragment, so the fragment started most recently is the one
 * the activity holds. Subclasses give the Back behaviour through onBackPressed.
 */
package com.galmetra.android.defaults.tmc.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BackHandledFragment extends Fragment {

    /**
     * Set in onCreate. It is used in onStart, which always runs after onCreate, so it is never
     * null there.
     */
    protected BackHandledInterface mBackHandledInterface;

    /**
     * 所有继承BackHandledFragment的子类都将在这个方法中实现物理Back键按下后的逻辑
     */
    public abstract boolean onBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A host that does not implement the interface fails at once in onCreate, not later in
        // onStart.
        if (!(getActivity() instanceof BackHandledInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else {
            mBackHandledInterface = (BackHandledInterface) getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        //告诉FragmentActivity，当前Fragment在栈顶
        mBackHandledInterface.setSelectedFragment(this);
    }

    /**
     * 所有的Activity，如果需要控制物理Back按钮的行为，都需要实现此接口 使用
     **/
    public interface BackHandledInterface {
        void setSelectedFragment(BackHandledFragment selectedFragment);
    }
}
