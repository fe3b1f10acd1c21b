/*
 * Shows the user's name and the activity name for a pending sign-in and lets the user open
 * TamCameraActivity to take a photo. The LaunchSignInfo arrives serialized in the fragment
 * arguments and is read back in onCreate. When the camera returns successfully, that info and the
 * image path go to the host activity through SubmitSignInfoListener.userSign. The host has to
 * implement that interface; onAttach only logs an error when it does not.
 */
package com.galmetra.android.defaults.tam.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppFragment;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.button.TbcButton;

public class TamActivitySignPhotographAppFragment extends BaseAppFragment {


    /**
     * Argument key for the serialized LaunchSignInfo, used by both newInstance and onCreate.
     */
    private static final String TAG = "signInfo";

    private LaunchSignInfo launchSignInfo;

    /**
     * Set by casting the host in onAttach. It stays null when the host does not implement
     * SubmitSignInfoListener.
     */
    private SubmitSignInfoListener listener;

    public static TamActivitySignPhotographAppFragment newInstance(
            LaunchSignInfo launchSignInfo) {
        TamActivitySignPhotographAppFragment fragment = new
                TamActivitySignPhotographAppFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG, launchSignInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before onCreateView calls getActivityName on it, so the fragment needs
        // arguments built by newInstance.
        launchSignInfo = (LaunchSignInfo) getArguments().getSerializable(TAG);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (SubmitSignInfoListener) activity;
        } catch (Exception e) {
            LogUtil.error(activity.toString() + " must implement " +
                            "SubmitSignInfoListener",
                    e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.tam_activity_sign_photograph_fragment, container,
                false);
        ImageView photoView;

        // The return button closes the host activity rather than popping this fragment.
        rootView.findViewById(R.id.return_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                    }
                });
        photoView = rootView.findViewById(
                R.id.tam_activity_sign_photograph_fragment_photo);
        String photoUrl = MainApplication.getUserInfo().getFaceUrl();
        TextView userNameView = (TextView) rootView.findViewById(R.id
                .tam_activity_sign_photograph_fragment_username);
        TextView activityNameView = (TextView) rootView.findViewById(R.id
                .tam_activity_sign_photograph_fragment_activityname);
        userNameView.setText(MainApplication.getUserInfo().getUserName());
        activityNameView.setText(launchSignInfo.getActivityName());
        TbcButton button =
                (TbcButton) rootView.findViewById(R.id
                        .tam_activity_sign_photograph_fragment_camera_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),
                        TamCameraActivity.class);
                // onActivityResult does not look at the request code, so any RESULT_OK reply that
                // carries extras is handled as the camera result.
                startActivityForResult(intent, 11);
            }
        });
        return rootView;
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture stops here and nothing is sent to the host.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data != null) {

            Bundle extras = data.getExtras();
            String portrait = extras.getString("MODIFY_PORTRAIT");
            String returnType = extras.getString("RETURN_TYPE");

            // A reply counts as a photo to sign with only when "RETURN_TYPE" is blank and
            // "MODIFY_PORTRAIT" is non-empty. For example, a path with no return type calls
            // userSign, while any non-blank return type makes the reply ignored.
            if (StringUtils.isBlank(returnType)) {
                if (!StringUtils.isEmpty(portrait)) {
                    listener.userSign(portrait, launchSignInfo);
                }
            }
        }
    }

    /**
     * Implemented by TamActivitySignActivity, which opens the talk fragment from userSign.
     */
    public interface SubmitSignInfoListener {
        void userSign(String imgPath, LaunchSignInfo launchSignInfo);
    }
}
