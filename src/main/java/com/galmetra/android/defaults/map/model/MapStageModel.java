/*
 * Loads the list of stages for one road-map project and reports the outcome back to the presenter
 * that created it. MapStageDetailModel instead hands its Observable to the caller. Here the
 * subscription is made with the shared scheduler and error transformer, and results reach
 * MapStagePresenter through its success or failure method.
 */
package com.galmetra.android.defaults.map.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.map.api.MapService;
import com.galmetra.android.defaults.map.domain.MapStageDetail;
import com.galmetra.android.defaults.map.presenter.MapStagePresenter;

import java.util.List;

import rx.Observer;

public class MapStageModel extends BaseMVPModel {
    private MapStagePresenter mMapStagePresenter = null;

    public MapStageModel(MapStagePresenter mapStagePresenter){
        this.mMapStagePresenter = mapStagePresenter;
    }

    protected void detachModel() {
        super.detachModel();
    }

    public void loadRoadMapStageList(String projectId){
         // The subscription returned here is not stored, and each callback goes straight to the
         // presenter, whose handlers check the view for null themselves.
         ServiceManager.getService(MapService.class)
                 .loadRoadMapStageList(projectId)
                 .compose(RxJavaUtil.applySchedulersAndHandleError())
                 .subscribe(new Observer<List<MapStageDetail>>() {
                     @Override
                     public void onCompleted() {

                     }

                     @Override
                     public void onError(Throwable e) {
                         // Any failure is turned into an AppErrorInfo before it is forwarded, so
                         // the presenter and the view deal with one error type.
                         AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                         mMapStagePresenter.getMapStageListFailed(appErrorInfo);
                     }

                     @Override
                     public void onNext(List<MapStageDetail> mapStages) {
                            mMapStagePresenter.getMapStageListSuccess(mapStages);
                     }
                 });
    }
}
