/*
 * Awards the same score to a list of users for an exam ranking through TamService.addUserScoreItem
 * and reports the outcome to TamTestRankAddScorePresenter. addScore builds one remark per user and
 * sends a single request tied to submitId and relId. Its Subscription is kept in this class's own
 * mSubscription, which close cancels.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.presenter.TamTestRankAddScorePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class TamTestRankAddScoreModel extends BaseMVPModel {

    private TamTestRankAddScorePresenter mPresenter;
    /**
     * Declared here, so it hides the field of the same name inherited from BaseMVPModel; addScore
     * and close both use this one.
     */
    private Subscription mSubscription;

    public TamTestRankAddScoreModel(TamTestRankAddScorePresenter addScorePresenter) {
        mPresenter = addScorePresenter;
    }

    public void addScore(String submitId, String relId, final Integer score, List<String> userIds) {
        TamService service = ServiceManager.getService(TamService.class);
        Map<String, String> userScoreRemarkMap = new HashMap<>();
        // Every user gets the same localized reason text. Duplicate ids collapse into one map
        // entry, so each user is scored at most once per call, and an empty list sends an empty
        // map.
        for (int i = 0; i < userIds.size(); i++) {
            userScoreRemarkMap.put(userIds.get(i),
                    ResourcesUtils.getString(R.string.tam_test_add_score_reason));
        }
        // The type is fixed to EXAM_RANK and relId is passed through, whereas
        // TamLiveShowAddScoreModel sends null. score is unboxed, so a null score throws before the
        // request is made.
        mSubscription = service
                .addUserScoreItem(submitId, relId, score.doubleValue(), "EXAM_RANK",
                        userScoreRemarkMap)
                .compose(RxJavaUtil.<List<String>>applySchedulersAndHandleError())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mPresenter.addScoreFailed(errorInfo);
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        // The returned strings are ignored, and any emitted list counts as success
                        // for all users in the call.
                        mPresenter.addScoreSuccess();
                    }
                });
    }

    @Override
    protected void detachModel() {

    }

    public void close() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
