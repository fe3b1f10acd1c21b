/*
 * One page of the help guide that shows a drawable resource decoded through BitmapUtil.
 * newInstance packs the resource id, the last-page flag and the login method into the fragment
 * arguments, and onCreate reads them back, so the values survive fragment recreation. On the last
 * page, tapping the image leaves the guide with the same branching HelpActivity uses: first login
 * clears the flag and opens login, and any other launch only closes the activity.
 */
package com.galmetra.android.defaults.uc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppFragment;
import com.galmetra.android.defaults.uc.repository.HelpLocalDataSource;
import com.galmetra.android.defaults.uc.util.BitmapUtil;
import com.galmetra.android.mc.character.StringUtils;

public class HelpAppFragment extends BaseAppFragment {
    /**
     * 图片资源id
     */
    private Integer imgRes;
    private boolean showSkipBtn;
    /**
     * 登录方式
     */
    private String method;

    public static HelpAppFragment newInstance(Integer imgRes, boolean showSkipBtn,String method) {
        HelpAppFragment fragment = new HelpAppFragment();
        Bundle bundle = new Bundle();
        // imgRes is unboxed here, so a null Integer throws NullPointerException.
        bundle.putInt("imgRes", imgRes);
        bundle.putBoolean("showSkipBtn", showSkipBtn);
        bundle.putString("method", method);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the defaults are resource 0, no tap handler and an empty method, which
        // leads to the plain finish branch.
        imgRes = (bundle != null) ? bundle.getInt("imgRes") : 0;
        showSkipBtn = bundle != null && bundle.getBoolean("showSkipBtn");
        method=bundle != null ?bundle.getString("method"):"";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.uc_help_fragment, container, false);
        ImageView imageView = view.findViewById(R.id.uc_help_fragment_image);
        // Only the last page's image gets a click listener; on earlier pages a tap does nothing.
        if (showSkipBtn) {
            //跳过按钮
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors HelpActivity.navigateToLoginActivity, so a change to the first-login
                    // exit must be made in both places.
                    if (StringUtils.isNotBlank(method) && ("login_method_firstLogin".equals(method))) {
                        HelpLocalDataSource.updateFirstLoginSp(false);
                        CC.obtainBuilder("biz_login")
                                .setActionName("action_login_intent_login")
                                .setContext(getActivity())
                                .build().call();
                        getActivity().finish();
                    } else {
                        getActivity().finish();
                    }
                }
            });
        }
        // The bitmap is decoded with the application context each time the view is created, for
        // example after the pager recreates this page.
        imageView.setImageBitmap(
                BitmapUtil.getBitmapFromRes(MainApplication.getInstance(), imgRes));
        return view;
    }
}
