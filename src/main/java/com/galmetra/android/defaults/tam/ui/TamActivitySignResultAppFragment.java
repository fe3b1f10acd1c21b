/*
 * Renders the outcome of a completed sign-in from a UserSignResult passed as a parcelable
 * argument: the user's avatar and name, the current activity name, the sign ranking and the score.
 * One button leads onward, and isEnablePic decides both its label and its target. It goes to
 * TamPhotoWallActivity when pictures are enabled and to TamScoreBoardActivity otherwise, passing
 * the activity id, and then the host activity finishes.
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
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tam.util.UserSignResult;
import com.galmetra.android.mc.comp.button.TbcButton;
import com.galmetra.lib.base.GlobalData;

public class TamActivitySignResultAppFragment extends BaseAppFragment {

    /**
     * Argument key for the parcelable result, shared by newInstance and onCreate.
     */
    private static final String TAG = "result";

    private UserSignResult result;

    public static TamActivitySignResultAppFragment newInstance(
            UserSignResult userSignResult) {
        TamActivitySignResultAppFragment fragment = new TamActivitySignResultAppFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TAG, userSignResult);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView reads result with no null check, so the fragment has to be created through
        // newInstance with a non-null UserSignResult.
        result = getArguments().getParcelable(TAG);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        ImageView photoView;
        TextView userNameView;
        TextView activityNameView;
        TextView rankingView;
        TextView scoreView;
        TbcButton go2scoreboardButton;
        rootView =
                inflater.inflate(R.layout.tam_activity_sign_result_fragment,
                        container, false);

        // The return button finishes the whole host activity.
        rootView.findViewById(R.id.return_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                    }
                });
        userNameView = (TextView) rootView.findViewById(R.id
                .tam_activity_sign_result_fragment_username);
        activityNameView = (TextView) rootView.findViewById(R.id
                .tam_activity_sign_result_fragment_activityname);

        rankingView = (TextView) rootView.findViewById(R.id
                .tam_activity_sign_result_fragment_ranking_tv);
        scoreView = (TextView) rootView.findViewById(R.id
                .tam_activity_sign_result_fragment_score_tv);
        go2scoreboardButton =
                (TbcButton) rootView.findViewById(R.id
                        .tam_activity_sign_result_fragment_score_photo_wall_btn);
        photoView = (ImageView) rootView.findViewById(
                R.id.tam_activity_sign_result_fragment_photo);
        // Loads the user's face URL into a round image, passing the default head cover drawable to
        // ImageLoader.
        ImageLoader.setRoundImageView(photoView, MainApplication.getUserInfo().getFaceUrl(), R.drawable
                .user_head_img_default_cover, this);
        userNameView.setText(MainApplication.getUserName());
        activityNameView.setText("当前活动:" + result.getActivityName());

        // A null ranking is shown as 0. A ranking of 3, for example, is formatted into the ranking
        // string as "3".
        rankingView.setText(
                ResourcesUtils.getString(R.string.tam_activity_sign_result_fragment_ranking,
                        String.valueOf(result
                                .getSignRanking() != null ? result
                                .getSignRanking().intValue() : 0)));

        // A null score is shown as 0. The score string also receives the global credit value from
        // GlobalData as its second format argument.
        scoreView.setText(
                ResourcesUtils.getString(R.string.tam_activity_sign_result_fragment_score,
                        String.valueOf(result
                                .getSignScore() != null ? result
                                .getSignScore().intValue() : 0),GlobalData.getInstance().getCredit()));

        // The click handler tests the same flag, so the label and the destination screen always
        // agree.
        if (result.isEnablePic()) {
            go2scoreboardButton.setText(ResourcesUtils.getString(R
                    .string.tam_activity_sign_result_fragment_score_photo_wall_btn_text));
        } else {
            go2scoreboardButton.setText(ResourcesUtils.getString(R.string.go_to_score_board,GlobalData.getInstance().getCredit()));
        }
        go2scoreboardButton.setOnClickListener(new View.OnClickListener
                () {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (result.isEnablePic()) {
                    intent.setClass(getActivity(),
                            TamPhotoWallActivity.class);
                } else {
                    intent.setClass(getActivity(),
                            TamScoreBoardActivity.class);
                }
                // Both destinations receive the activity id under the "activityId" key.
                intent.putExtra("activityId", result.getActivityId());
                startActivity(intent);
                // The host activity finishes after the new screen starts, so back navigation skips
                // the sign-in flow.
                getActivity().finish();
            }
        });
        return rootView;
    }
}
