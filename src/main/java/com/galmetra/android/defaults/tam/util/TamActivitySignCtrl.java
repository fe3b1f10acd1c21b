/*
 * Looks up the current user's sign record for an activity through TamService. From the reply it
 * opens the matching screen on the host Activity given at construction. goToSign and
 * goToReViewSign share getUserSign and differ only in the fromType marker, which decides where a
 * user without a sign photo is sent. goToSignMonitor skips the lookup and opens the sign
 * management screen directly with the activity id. The activity name given at construction is
 * copied into every UserSignResult that is built.
 */
package com.galmetra.android.defaults.tam.util;

import android.app.Activity;
import android.content.Intent;

import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.qrc.ui.QRCodeMainActivity;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.UserSignInfo;
import com.galmetra.android.defaults.tam.ui.TamActivityNoJoinActivity;
import com.galmetra.android.defaults.tam.ui.TamActivitySignActivity;
import com.galmetra.android.defaults.tam.ui.TamSignManageActivity;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.utils.PermissionUtils;

import rx.Observer;

/**
 * 签到控制类
 */

public class TamActivitySignCtrl {

    private Activity activity;
    private String activityName;
    /**
     * Holds the signId of the latest getUserSign call so its response callback can read it. A
     * second call made before the first reply arrives overwrites it.
     */
    private String pic_signId;

    /**
     * Private, so every instance carries an Activity to start screens from.
     */
    private TamActivitySignCtrl(){}

    public TamActivitySignCtrl(Activity activity,String activityName){
        this.activity = activity;
        this.activityName = activityName;
    }

    public void goToSign(final String activityId,final String signId,String userId){
        getUserSign(activityId,signId,userId,null);

    }

    public void goToReViewSign(final String activityId,final String signId,String userId){
        // The ACTIVITY_REVIEW marker keeps a user without a sign photo on TamActivitySignActivity
        // instead of sending them to the no-join screen.
        getUserSign(activityId,signId,userId, "ACTIVITY_REVIEW");
    }

    public void goToSignMonitor(String activityId){
        Intent intent = new Intent();
        intent.setClass(activity, TamSignManageActivity.class);
        intent.putExtra("activityId",activityId);
        activity.startActivity(intent);
    }


    private void getUserSign(final String activityId, String signId, String userId, final String fromType) {

        pic_signId = signId;
        // Only onNext reacts to the reply. Completion and errors open no screen here.
        ServiceManager.getService(TamService.class).findUserSign(activityId,signId,userId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<UserSignInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserSignInfo info) {
                        if(info!=null){
                            // The requested activity id is written onto the reply before it is
                            // copied into the result. The result therefore carries the id that was
                            // asked for.
                            info.setActivityId(activityId);
                            UserSignResult result = new UserSignResult();
                            result.setActivityId(info.getActivityId());
                            result.setActivityName(activityName);
                            result.setSignRanking(info.getUserSignRank());
                            result.setSignScore(info.getScore());
                            // A blank picture file id means the user has no sign photo, so the
                            // result is marked as having no picture.
                            if (StringUtils.isBlank(info.getPicStorefileid())) {
                                result.setEnablePic(false);
                                Intent intent = new Intent();
                                if ("ACTIVITY_REVIEW".equals(fromType)) {
                                    intent.setClass(activity, TamActivitySignActivity.class);
                                    intent.putExtra("UserSignResult", result);
                                    activity.startActivity(intent);
                                } else {
                                    intent.setClass(activity, TamActivityNoJoinActivity.class);
                                    intent.putExtra("signId", pic_signId);
                                    activity.startActivity(intent);
                                    // The calling screen is closed only on this branch. Going back
                                    // from the no-join screen therefore skips it.
                                    activity.finish();
                                }
                            } else {
                                result.setEnablePic(true);
                                Intent intent = new Intent();
                                intent.setClass(activity, TamActivitySignActivity.class);
                                intent.putExtra("UserSignResult", result);
                                activity.startActivity(intent);
                            }
                        }else{
                                // When there is no sign record at all, camera permission is
                                // requested and the QR scanner opens tagged TAM_SIGN. The lambda
                                // returns null to satisfy the callback's return type.
                                PermissionUtils.INSTANCE.requestCamera(() -> {
                                    Intent intent = new Intent();
                                    intent.setClass(activity, QRCodeMainActivity.class);
                                    intent.putExtra("enter_from","TAM_SIGN");
                                    activity.startActivity(intent);
                                    return null;
                                });
                            }
                    }
                });
    }
}
