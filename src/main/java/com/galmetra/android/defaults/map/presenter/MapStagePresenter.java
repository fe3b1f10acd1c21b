/*
 * Loads the stage list for a project. getMapStageList shows progress and asks MapStageModel to
 * fetch. The model later calls getMapStageListSuccess or getMapStageListFailed, and each hides
 * progress and passes the list or the error to the view.
 */
package com.galmetra.android.defaults.map.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.map.domain.MapStageDetail;
import com.galmetra.android.defaults.map.model.MapStageModel;
import com.galmetra.android.defaults.map.view.MapStageView;

import java.util.List;

public class MapStagePresenter extends BaseMVPPresenter<MapStageView,MapStageModel> {
    public MapStagePresenter(MapStageView mapStageView) {
        attachView(mapStageView);
    }

    protected MapStageModel initModel() {
        return new MapStageModel(this);
    }

    public void getMapStageList(String projectId){
        // mView is not null-checked here, unlike in the callbacks, which may arrive after the view
        // is gone.
        mView.showProgress();
        mModel.loadRoadMapStageList(projectId);
    }

    public void getMapStageListSuccess(List<MapStageDetail> mapStageDetails){
        if(mView != null){
            mView.hideProgress();
            mView.getMapStageList(mapStageDetails);
        }
    }

    public void getMapStageListFailed(AppErrorInfo appErrorInfo){
        if(mView != null){
            mView.hideProgress();
            mView.showErrorMessage(appErrorInfo);
        }
    }
}
