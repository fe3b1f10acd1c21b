/*
 * Wraps the live service's single-activity creation call as an Observable that the caller must
 * subscribe to.
 */
package com.galmetra.android.defaults.live.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.live.api.PelvaDorLiveService;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;

import rx.Observable;

public class CreateLiveModel extends BaseMVPModel {

    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * The service receives the activity info first and then userId, corpCode and createType, which
     * differs from this method's parameter order; unlike the other live models, no scheduler or
     * error transformer is composed here.
     */
    public Observable<ResponseModel<PelvaDorActivityInfo>> createSingleActivity(String userId, String corpCode, PelvaDorActivityInfo openPelvaDorActivity, String createType) {
        return ServiceManager.getService(PelvaDorLiveService.class).createSingleActivity(openPelvaDorActivity, userId, corpCode, createType);
    }


}
