/*
 * Presenter for making an audio micro course, between the make view and a model that is built with
 * this presenter so it can report back. Each request (save or edit) shows the progress indicator
 * and passes its list to the model. Each Success or Failed method hides the indicator first, then
 * passes the result or error to the view.
 */
package com.galmetra.android.defaults.ugc.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.ugc.domain.AudioMicroRel;
import com.galmetra.android.defaults.ugc.domain.UserMake;
import com.galmetra.android.defaults.ugc.model.UgcAudioMicroMakeModel;
import com.galmetra.android.defaults.ugc.view.UgcAudioMicroMakeView;

import java.util.List;

/**
 * 制作语音微课presenter
 */
public class UgcAudioMicroMakePresenter extends BaseMVPPresenter<UgcAudioMicroMakeView,UgcAudioMicroMakeModel> {

	public UgcAudioMicroMakePresenter(UgcAudioMicroMakeView view) {
		attachView(view);
	}

	@Override
	protected UgcAudioMicroMakeModel initModel() {
		// The model receives this presenter, which it can call back through the Success and Failed
		// methods below.
		return new UgcAudioMicroMakeModel(this);
	}

	//获取微课制作详细信息
	public void getUserMakeInfoSuccess(UserMake userMake){
		mView.hideProgress();
		// The view gets userMake even when it is null; only the course resources lookup is
		// guarded, and it passes null to showAudioMicroInfo in that case.
		mView.getUserMake(userMake);
		((UgcAudioMicroMakeView)mView).showAudioMicroInfo(userMake!=null?userMake.getCourseResources():null);
	}

	public void getUserMakeInfoFailed(AppErrorInfo failedResult){
		mView.hideProgress();
		mView.showErrorMessage(failedResult);
	}

	//保存并上传Rel信息，获取制作ID
	public void saveHarvestMake(List<AudioMicroRel> list){
		mView.showProgress();
		((UgcAudioMicroMakeModel)mModel).uploadPicsAudioAndSaveHarvestMake(list);
	}

	public void saveHarvestMakeSuccess(String harvestMakeId){
		mView.hideProgress();
		mView.onSaveSuccess(harvestMakeId);
	}

	public void saveHarvestMakeFailed(AppErrorInfo failedResult){
		mView.hideProgress();
		mView.showErrorMessage(failedResult);
	}

	//编辑保存
	public void editHarvestMake(List<AudioMicroRel> list,String makeId,String makeStatus){
		// makeId and makeStatus go to the model unchanged, along with the list.
		mView.showProgress();
		((UgcAudioMicroMakeModel)mModel).uploadPicsAndEditHarvestMake(list,makeId,makeStatus);
	}

	public void editHarvestMakeSuccess(String harvestMakeId){
		mView.hideProgress();
		mView.onEditSuccess(harvestMakeId);
	}

	public void editHarvestMakeFailed(AppErrorInfo failedResult){
		mView.hideProgress();
		mView.showErrorMessage(failedResult);
	}

}
