/*
 * Callbacks for the audio micro-course maker: receiving a loaded UserMake, showing its pages, and
 * reporting the make id after a save or after an edit.
 */
package com.galmetra.android.defaults.ugc.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.ugc.domain.AudioMicroRel;
import com.galmetra.android.defaults.ugc.domain.UserMake;

import java.util.List;

/**
 * 制作语音微课的界面
 */
public interface UgcAudioMicroMakeView extends BaseMVPView {

    void getUserMake(UserMake userMake);

    void showAudioMicroInfo(List<AudioMicroRel> audioMicroRels);

    void onSaveSuccess(String makeId);

    void onEditSuccess(String makeId);
}
