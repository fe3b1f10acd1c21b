/*
 * Presenter for voice preview that only attaches the view and builds its model with this
 * presenter; it adds no request or callback methods of its own.
 */
package com.galmetra.android.defaults.ugc.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.ugc.model.UgcVoicePreviewModel;
import com.galmetra.android.defaults.ugc.view.UgcVoicePreviewView;

/**
 * 语音预览presenter
 */
public class UgcVoicePreviewPresenter extends BaseMVPPresenter<UgcVoicePreviewView,UgcVoicePreviewModel> {

	public UgcVoicePreviewPresenter(UgcVoicePreviewView view) {
		attachView(view);
	}

	@Override
	protected UgcVoicePreviewModel initModel() {
		return new UgcVoicePreviewModel(this);
	}
}
