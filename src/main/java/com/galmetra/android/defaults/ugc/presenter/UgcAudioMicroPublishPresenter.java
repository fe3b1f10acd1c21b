/*
 * Presenter for publishing an audio micro course as a two-step chain. saveAndShare or
 * saveAudioCourse shows progress and asks the model to upload and save the list, and
 * saveAudioCourseSuccess then feeds the returned save ID into shareToColleagueCircle. The progress
 * indicator stays up across both steps and is hidden only when the save fails or the share
 * succeeds or fails. updateColleagueAndStatus is a separate path that shows progress and hands an
 * existing message to the model.
 */
package com.galmetra.android.defaults.ugc.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.ugc.domain.AudioMicroRel;
import com.galmetra.android.defaults.ugc.domain.OpenColleagueMessage;
import com.galmetra.android.defaults.ugc.model.UgcAudioMicroPublishModel;
import com.galmetra.android.defaults.ugc.view.UgcAudioMicroPublishView;

import java.util.List;

public class UgcAudioMicroPublishPresenter extends BaseMVPPresenter<UgcAudioMicroPublishView, UgcAudioMicroPublishModel> {
    public UgcAudioMicroPublishPresenter(UgcAudioMicroPublishView view) {
        attachView(view);
    }

    @Override
    protected UgcAudioMicroPublishModel initModel() {
        return new UgcAudioMicroPublishModel(this);
    }

    public void saveAndShare(List<AudioMicroRel> rels, String content, String topic, String topicId) {
        mView.showProgress();
        saveAudioCourse(rels, content, topic, topicId);
    }

    public void saveAudioCourse(List<AudioMicroRel> list, String content, String topic, String topicId) {
        mView.showProgress();
        ((UgcAudioMicroPublishModel) mModel).uploadPicsAudioAndSaveHarvestMake(list, content, topic, topicId);
    }

    public void saveAudioCourseFailed(AppErrorInfo error) {
        mView.hideProgress();
        mView.showErrorMessage(error);
    }

    public void saveAudioCourseSuccess(String content, String saveId, String topic, String topicId) {
        // Progress is not hidden here because the share request follows; saveId from the save step
        // becomes the ID the share uses.
        shareToColleagueCircle(content, saveId, topic, topicId);
    }

    public void shareToColleagueCircle(String content, String saveId, String topic, String topicId) {
        mModel.shareToColleagueCircle(content, saveId, topic, topicId);
    }

    public void shareToColleagueCircleSuccess() {
        mView.hideProgress();
        mView.onPublishSuccess();
    }

    public void shareToColleagueCircleFailed(AppErrorInfo error) {
        mView.hideProgress();
        mView.showErrorMessage(error);
    }

    public void updateColleagueAndStatus(OpenColleagueMessage openColleagueMessage) {
        mView.showProgress();
        mModel.updateColleagueAndStatus(openColleagueMessage);
    }

}
