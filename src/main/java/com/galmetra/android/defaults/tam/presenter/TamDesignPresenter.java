/*
 * Loads an activity's design stages and publishes a material from them. getDesignList and
 * publishAct show progress and hand off to TamDesignModel, which reports back through the matching
 * Success or Failed method. This presenter keeps its own view and model fields. The model is
 * created once in the constructor, and detachView only clears the view, so callbacks that arrive
 * later are ignored.
 */
package com.galmetra.android.defaults.tam.presenter;

import com.galmetra.android.defaults.app.business.base.BasePresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tam.model.TamDesignModel;
import com.galmetra.android.defaults.tam.view.TamDesignView;

import com.galmetra.android.defaults.tam.domain.ActStage;
import com.galmetra.android.defaults.tam.domain.MaterialInfo;

import java.util.List;

/**
 * 活动设计：阶段与素材，发布素材后回到班级群聊
 */
public class TamDesignPresenter extends BasePresenter<TamDesignView> {

    /**
     * The view reference is set by the constructor and by attachView and cleared by detachView.
     * Every callback checks it for null before use.
     */
    private TamDesignView mView;
    /**
     * The model is built with this presenter as its callback target and is never replaced.
     */
    private TamDesignModel mModel;

    public TamDesignPresenter(TamDesignView view) {
        this.mView = view;
        mModel = new TamDesignModel(this);
    }

    @Override
    public void attachView(TamDesignView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    public void getDesignList(String activityId) {
        if (mView != null) {
            mView.showProgress();
        }
        mModel.getDesignList(activityId);
    }

    public void getDesignListSuccess(List<ActStage> actStages) {
        if (mView != null) {
            mView.hideProgress();
            mView.showDesignList(actStages);
        }
    }

    public void getDesignListFailed(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    public void publishAct(String actMatId, MaterialInfo materialInfo) {
        if (mView != null) {
            mView.showProgress();
        }
        mModel.publishAct(actMatId, materialInfo);
    }

    /**
     * The actMatId and material passed back by the model are forwarded unchanged to backToTamChat.
     */
    public void publishActSuccess(String actMatId, MaterialInfo materialInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.backToTamChat(actMatId, materialInfo);
        }
    }

    public void publishActFailed(AppErrorInfo errorInfo) {
        showError(errorInfo);
    }

    /**
     * The shared failure path for both requests. It hides progress first, then shows the error.
     */
    private void showError(AppErrorInfo errorInfo) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMessage(errorInfo);
        }
    }
}
