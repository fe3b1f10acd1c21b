/*
 * Final step of the photo sign-in: shows a preview of the captured image, lets the user edit a
 * comment with a live remaining-character count, and submits both. Submitting uploads the image
 * file first. It then sends a UserSignInfo carrying the comment, sign id, current user id,
 * activity id and stored file id to TamService.saveSignResultV2, and both calls are chained in one
 * RxJava pipeline. A reply with a positive rank becomes a UserSignResult handed to the host
 * through ShowResultListener. An error either routes to TamActivityNoJoinActivity or shows a toast
 * and closes. A progress bar covers the request, and onDestroy cancels any subscription still
 * running.
 */
package com.galmetra.android.defaults.tam.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppFragment;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.domain.FileUploadResult;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.FileUploadUtil;
import com.galmetra.android.defaults.app.utils.ImageCompressUtil;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.eim.util.EimPopupActUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.UserSignInfo;
import com.galmetra.android.defaults.tam.util.UserSignResult;
import com.galmetra.android.mc.character.StringUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;

public class TamActivitySignTalkAppFragment extends BaseAppFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate; both sides use these same
     * constants.
     */
    private static final String TAG_IMGPATH = "imgPath";
    private static final String TAG_ACTIVITYID = "activityId";
    private static final String TAG_SIGNID = "signId";
    private static final String TAG_ACTIVITYNAME = "activityName";
    private String imgPath;
    private String signId;
    private String activityId;
    private String activityName;
    /**
     * Host activity cast in onAttach. It stays null if the host does not implement
     * ShowResultListener.
     */
    ShowResultListener listener;
    TbcProgressBar mTbcProgressBar;
    /**
     * Comment text captured when the user submits. It is held in a field because the flatMap
     * callback reads it later, after the upload completes.
     */
    private String content;
    /**
     * Kept so that onDestroy can cancel an upload or save that is still in flight.
     */
    private Subscription mSubscription;

    public static TamActivitySignTalkAppFragment newInstance(String imgPath,
                                                             String
                                                                     activityId, String signid, String activityName) {
        TamActivitySignTalkAppFragment fragment = new
                TamActivitySignTalkAppFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_IMGPATH, imgPath);
        bundle.putString(TAG_ACTIVITYID, activityId);
        bundle.putString(TAG_SIGNID, signid);
        bundle.putString(TAG_ACTIVITYNAME, activityName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (ShowResultListener) activity;
        } catch (Exception e) {
            LogUtil.error(activity.toString() + " must implement " +
                            "SubmitSignInfoListener",
                    e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        imgPath = bundle.getString(TAG_IMGPATH);
        activityId = bundle.getString(TAG_ACTIVITYID);
        signId = bundle.getString(TAG_SIGNID);
        activityName = bundle.getString(TAG_ACTIVITYNAME);
        // Built against the host activity in onCreate so that it exists before the submit button
        // can be pressed.
        mTbcProgressBar = new TbcProgressBar.Builder().createOn
                (getActivity()).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView =
                inflater.inflate(R.layout.tam_activity_sign_talk_fragment,
                        container, false);
        rootView.findViewById(R.id.return_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                    }
                });
        ImageView imageView = rootView.findViewById(R.id
                .tam_activity_sign_talk_fragment_imageview);
        final TextView wordCountText = rootView.findViewById(R.id
                .tam_activity_sign_talk_fragment_tv_word_count);
        final EditText contentEditText = rootView.findViewById(R.id
                .tam_activity_sign_talk_fragment_et_content);
        contentEditText.addTextChangedListener(new TextWatcher() {
            // The count is recomputed from the full text on every change rather than adjusted by
            // the edit. For example, 12 characters gives 500 - 12 = 488 and shows 488.
            int sum = 500;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                sum = 500 - length;
                wordCountText.setText("您还可以输入" + sum + "字");
            }
        });
        // The watcher is already attached, so setting the default text here runs afterTextChanged
        // once and the counter starts with the default's length subtracted.
        contentEditText.setText(ResourcesUtils.getString(R.string.tam_sign_default_idea));
        // The preview is decoded from the local image path through
        // ImageCompressUtil.getSmallBitmap.
        imageView.setImageBitmap(ImageCompressUtil.getSmallBitmap(imgPath));
        TextView rightbtnTextView = rootView.findViewById(R.id
                .right_btn);
        rightbtnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                content = contentEditText.getText().toString();
                // Blank input, whether empty or only whitespace, falls back to the default text,
                // so the submitted comment is never blank.
                if(StringUtils.isBlank(content)){
                    content = ResourcesUtils.getString(R.string.tam_sign_default_idea);
                }
                // The progress bar is shown before the request starts. Each Observer outcome
                // dismisses it, and so does onPause.
                mTbcProgressBar.show();
                publishCotentForSign();
            }
        });
        return rootView;
    }

    private void publishCotentForSign() {
        // flatMap starts the save only after the upload emits its FileUploadResult, whose stored
        // file id goes into the save request.
        mSubscription = FileUploadUtil.uploadFileAndGetResult(imgPath, false)
                .flatMap(new Func1<FileUploadResult,
                        Observable<UserSignInfo>>() {
                    @Override
                    public Observable<UserSignInfo> call(
                            FileUploadResult result) {
                        UserSignInfo userSignInfo = new UserSignInfo();
                        userSignInfo.setContent(content);
                        userSignInfo.setSignId(signId);
                        userSignInfo.setUserId(MainApplication.
                                getCurrentUserId());
                        userSignInfo.setActivityId(activityId);
                        userSignInfo.setPicStorefileid(result
                                .getStoredFileId());
                        // The save request is composed with applySchedulersAndHandleError, and the
                        // outer chain is composed with applySchedulers before the observer below
                        // subscribes.
                        return ServiceManager.getService(TamService.class)
                                .saveSignResultV2(userSignInfo).compose(RxJavaUtil.applySchedulersAndHandleError());
                    }
                })
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new Observer<UserSignInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mTbcProgressBar!=null){
                            mTbcProgressBar.dismiss();
                        }
                        AppErrorInfo errorInfo = ThrowableUtil
                                .throwableToAppErrorInfo(e);
                        // Uses the same fixed-message comparison as the host activity. On a match
                        // it opens TamActivityNoJoinActivity with signId and leaves this screen
                        // open. Otherwise it toasts the cause and finishes the host activity.
                        if("您还不是该活动的成员，确认要申请参加吗？".equals(errorInfo.getCause().toString())){
                            Intent intent = new Intent(getActivity(), TamActivityNoJoinActivity.class);
                            intent.putExtra("signId", signId);
                            startActivity(intent);
                        }else{
                            ActivityUtils.showShortToast(
                                    getActivity(), errorInfo.getCause());
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onNext(UserSignInfo userSignInfo) {
                        if(mTbcProgressBar!=null){
                            mTbcProgressBar.dismiss();
                        }
                        // Only a non-null reply with a rank above 0 counts as success. A rank of 0
                        // or null shows a failure toast and keeps the screen open, so the user can
                        // submit again.
                        if (userSignInfo != null &&
                                userSignInfo.getUserSignRank() != null && userSignInfo.getUserSignRank() > 0) {
                            UserSignResult userSignResult = new
                                    UserSignResult();
                            userSignResult.setSignRanking(
                                    userSignInfo.getUserSignRank());
                            userSignResult.setActivityName(activityName);
                            userSignResult.setSignScore(userSignInfo.getScore());
                            userSignResult.setActivityId(activityId);
                            // The picture flag depends on the stored file id in the server reply,
                            // not on the upload result.
                            if(StringUtils.isNotBlank(userSignInfo.getPicStorefileid())){
                                userSignResult.setEnablePic(true);
                            }else{
                                userSignResult.setEnablePic(false);
                            }
                            // Clears the shared static flag EimPopupActUtil.hasValidSign, and only
                            // after a successful sign-in.
                            EimPopupActUtil.hasValidSign = false;
                            listener.showResult(
                                    userSignResult);
                        } else {
                            ActivityUtils.showShortToast(
                                    getActivity(), "签到失败");
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the progress bar whenever the fragment pauses, even if the request is still
        // running.
        if(mTbcProgressBar!=null){
            mTbcProgressBar.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops delivery to the Observer, so no callback reaches getActivity or the
        // listener after the fragment is destroyed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Implemented by TamActivitySignActivity, which replaces this fragment with the result page.
     */
    public interface ShowResultListener {
        void showResult(UserSignResult
                                userSignResult);
    }

}
