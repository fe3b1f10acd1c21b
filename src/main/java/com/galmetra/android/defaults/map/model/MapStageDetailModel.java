/*
 * Builds the network requests for one road-map stage, fetching its detail and applying for
 * promotion, through the MapService obtained from ServiceManager. Each method returns the
 * Observable without subscribing. The calling presenter therefore chooses the schedulers and error
 * handling, and keeps the subscription.
 */
package com.galmetra.android.defaults.map.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.map.api.MapService;
import com.galmetra.android.defaults.map.domain.MapStageDetail;
import com.galmetra.android.defaults.map.presenter.MapStageDetailPresenter;

import rx.Observable;

public class MapStageDetailModel extends BaseMVPModel {
    private MapStageDetailPresenter mMapStageDetailPresenter = null;

    public MapStageDetailModel(MapStageDetailPresenter mapStageDetailPresenter) {
        this.mMapStageDetailPresenter = mapStageDetailPresenter;
    }

    protected void detachModel() {
        super.detachModel();
    }

    public Observable<ResponseModel<MapStageDetail>> loadStageDetail(String projectId,String stageId){
        return ServiceManager.getService(MapService.class)
                .loadRoadMapStageDetail(projectId,stageId);
    }

    /**
     * The same request backs both the manual and the automatic promotion in
     * MapStageDetailPresenter, which differ only in how they react to success.
     */
    public Observable<ResponseModel<Void>> applyPromotion(String projectId,String stageId){
        return ServiceManager.getService(MapService.class).applicationPromotion(projectId,stageId);
    }
}
