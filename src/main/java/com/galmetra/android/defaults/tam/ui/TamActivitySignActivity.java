/*
 * Hosts the sign-in flow in a single fragment container and swaps between the photograph, talk,
 * result and empty pages. On creation it either shows a finished result passed in the launching
 * intent or asks the presenter to load sign-in data for the intent's activity id. The presenter
 * answers through the view callbacks below, which pick a page, move to the transfer screen or
 * report an error. The photograph fragment calls userSign with a captured image path, which opens
 * the talk fragment. The talk fragment calls showResult after a successful submit, which opens the
 * result fragment.
 */
package com.galmetra.android.defaults.tam.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.defaults.tam.domain.UserSignInfo;
import com.galmetra.android.defaults.tam.presenter.TamActivitySignPresenter;
import com.galmetra.android.defaults.tam.util.UserSignResult;
import com.galmetra.android.defaults.tam.view.TamActivitySignView;

/**
 * Implements both fragment listener interfaces because the photograph and talk fragments cast
 * their host activity to them in onAttach; if either is dropped, the cast fails and that fragment
 * has no callback.
 */
public class TamActivitySignActivity extends
        BaseMVPActivity<TamActivitySignPresenter>
        implements TamActivitySignView,
        TamActivitySignPhotographAppFragment.SubmitSignInfoListener,
        TamActivitySignTalkAppFragment.ShowResultListener {

    /**
     * Sign id taken from showApplySign or gotoTransfer. It stays null until one of those runs, so
     * an error that arrives through showErrorMessage forwards whatever value is held at that
     * moment.
     */
    private String signId;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tam_activity_sign);
        initComponents();
    }

    private void initComponents() {
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // A "UserSignResult" parcelable extra means the sign-in is already finished, so the result
        // page is shown directly and nothing is loaded.
        UserSignResult userSignResult = intent.getParcelableExtra(
                "UserSignResult");
        if (userSignResult != null) {
            initTamActivitySignResultFragment(userSignResult);
        } else {
            String activityId = intent.getStringExtra("activityId");
            // The presenter loads data for the "activityId" extra and replies through the view
            // callbacks in this class; if the extra is missing, null is passed.
            mPresenter.loadData(activityId);
        }
    }

    @Override
    protected TamActivitySignPresenter initPresenter() {
        return new TamActivitySignPresenter(this);
    }

    @Override
    public void showErrorMessage(AppErrorInfo errorInfo) {
        getCurrentValidSignInfoFailed(errorInfo);
    }

    @Override
    public void showApplySign(AppErrorInfo errorInfo, UserSignInfo signInfo) {
        // The sign id is stored before the shared error handler runs so that the non-member route
        // can pass it to TamActivityNoJoinActivity.
        signId = signInfo.getSignId();
        getCurrentValidSignInfoFailed(errorInfo);

    }

    @Override
    public void gotoTransfer(LaunchSignInfo launchSignInfo) {
        signId = launchSignInfo.getSignId();
        // Passes the sign id to TamTransferActivity under the "signId_transfer" key, then finishes
        // so that back navigation does not return to this screen.
        Intent intent = new Intent(this, TamTransferActivity.class);
        intent.putExtra("signId_transfer", signId);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void getCurrentValidSignInfoFailed(AppErrorInfo errorInfo) {
        // Compares the text of the error cause with one fixed message. On a match, the stored
        // signId is sent to TamActivityNoJoinActivity and this activity closes. Any other error
        // shows a one-button dialog whose content is the cause.
        if (errorInfo.getCause().toString().equals("您还不是该活动的成员，确认要申请参加吗？")) {
            Intent intent = new Intent(this, TamActivityNoJoinActivity.class);
            intent.putExtra("signId", signId);
            this.startActivity(intent);
            this.finish();
        } else {
            TbcDialog dialog = new TbcDialog.Builder()
                    .context(this)
                    .setContent(errorInfo.getCause())
                    .setBtnList(new int[]{R.string.ok})
                    .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                        @Override
                        public void itemSelected(String title, int position,
                                                 Dialog dialog) {
                            // The button list holds only R.string.ok, so position 0 is the only
                            // choice, and choosing it closes this activity.
                            if (position == 0) {
                                dialog.show();
                                TamActivitySignActivity.this.finish();
                            }
                        }
                    })
                    .build();
            dialog.show();
        }

    }

    @Override
    public void showEmptySignInfoPage() {
        initTamActivitySignEmptyFragment();
    }

    @Override
    public void showPhotographSignInfoPage(LaunchSignInfo launchSignInfo) {
        initTamActivitySignPhotographFragment(launchSignInfo);
    }

    @Override
    public void showSignSuccessPage(
            UserSignInfo userSignInfo,
            LaunchSignInfo launchSignInfo) {
        // Builds the same UserSignResult shape that the intent extra and the talk fragment supply.
        // Rank and score come from the user's sign info, and the activity name, id and picture
        // flag come from the launched sign, so one result fragment renders every route.
        UserSignResult userSignResult = new UserSignResult();
        userSignResult.setSignRanking(userSignInfo.getUserSignRank());
        userSignResult.setActivityName(launchSignInfo.getActivityName());
        userSignResult.setSignScore(userSignInfo.getScore());
        userSignResult.setActivityId(launchSignInfo.getActivityId());
        userSignResult.setEnablePic(launchSignInfo.getEnablePic());
        initTamActivitySignResultFragment(userSignResult);
    }

    /**
     * Like the other init methods, this replaces whatever occupies the single container, so only
     * one page is shown at a time. commit schedules the transaction rather than running it at
     * once.
     */
    private void initTamActivitySignPhotographFragment(
            LaunchSignInfo launchSignInfo) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().
                beginTransaction();
        TamActivitySignPhotographAppFragment fragment =
                TamActivitySignPhotographAppFragment.newInstance(
                        launchSignInfo
                );
        fragmentTransaction.replace(
                R.id.tam_activity_sign_fragment_container, fragment
        );
        fragmentTransaction.commit();
    }

    private void initTamActivitySignResultFragment(UserSignResult result) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().
                beginTransaction();
        TamActivitySignResultAppFragment fragment =
                TamActivitySignResultAppFragment.newInstance(
                        result
                );
        fragmentTransaction.replace(
                R.id.tam_activity_sign_fragment_container, fragment
        );
        fragmentTransaction.commit();
    }

    private void initTamActivitySignEmptyFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().
                beginTransaction();
        TamActivitySignEmptyAppFragment fragment =
                TamActivitySignEmptyAppFragment.newInstance(
                );
        fragmentTransaction.replace(
                R.id.tam_activity_sign_fragment_container, fragment
        );
        fragmentTransaction.commit();
    }

    /**
     * Receives the captured image path together with the activity id, sign id and activity name
     * that userSign takes from LaunchSignInfo.
     */
    private void ininTamActivitySignTalkFragment(String imgPath,
                                                 String activityId, String
                                                         signid, String
                                                 activityName) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().
                beginTransaction();
        TamActivitySignTalkAppFragment fragment =
                TamActivitySignTalkAppFragment.newInstance(
                        imgPath, activityId, signid, activityName
                );
        fragmentTransaction.replace(
                R.id.tam_activity_sign_fragment_container, fragment
        );
        fragmentTransaction.commit();
    }


    @Override
    public void showResult(UserSignResult userSignResult) {
        // Called by the talk fragment after the server accepts the sign-in with a positive rank.
        initTamActivitySignResultFragment(userSignResult);
    }

    @Override
    public void userSign(String imgPath, LaunchSignInfo launchSignInfo) {
        // Called by the photograph fragment once the camera returns a usable image path.
        ininTamActivitySignTalkFragment(imgPath, launchSignInfo.getActivityId(),
                launchSignInfo.getSignId(), launchSignInfo.getActivityName());
    }

}
