/*
 * Placeholder page shown when no sign-in is in progress. It inflates its layout without attaching
 * it to the container, and its return button closes the host activity.
 */
package com.galmetra.android.defaults.tam.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppFragment;

/**
 * 当前没有进行中的签到
 */
public class TamActivitySignEmptyAppFragment extends BaseAppFragment {

    public static TamActivitySignEmptyAppFragment newInstance() {
        return new TamActivitySignEmptyAppFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tam_activity_sign_empty_fragment, container, false);
        rootView.findViewById(R.id.return_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        return rootView;
    }
}
