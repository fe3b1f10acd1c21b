/*
 * Fetches one knowledge detail through a callback-style model. loadData hands the id to
 * KmDownloadModel, which received this presenter at construction. Results come back through
 * getKmInfoSuccess and getKmInfoFailed, which forward to the view only while mView is non-null.
 */
package com.galmetra.android.defaults.km.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.km.domain.KmKnowledgeDetail;
import com.galmetra.android.defaults.km.model.KmDownloadModel;
import com.galmetra.android.defaults.km.view.knowledgeView;

public class KnowledgePresenter extends BaseMVPPresenter<knowledgeView, KmDownloadModel> {

    public KnowledgePresenter(knowledgeView view) {
        attachView(view);
    }

    @Override
    protected KmDownloadModel initModel() {
        // The model keeps this presenter so that it can report results through the two public
        // callbacks below.
        return new KmDownloadModel(this);
    }

    public void loadData(String knowledgeId) {
        // Returns nothing; any result reaches the view only through the callbacks.
        mModel.getKnowledgeInfo(knowledgeId);
    }

    public void getKmInfoSuccess(KmKnowledgeDetail kmKnowledgeDetail) {
        if (mView == null) {
            return;
        }
        mView.showKnowledge(kmKnowledgeDetail);
    }

    public void getKmInfoFailed(AppErrorInfo appErrorInfo) {
        if (mView == null) {
            return;
        }
        mView.showErrorMessage(appErrorInfo);
    }
}
