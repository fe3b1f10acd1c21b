/*
 * Holds the voice preview presenter passed in at construction and adds nothing else to
 * BaseMVPModel; detachModel only delegates to the superclass.
 */
package com.galmetra.android.defaults.ugc.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.ugc.presenter.UgcVoicePreviewPresenter;

/**
 * 录音预览
 *
 */
public class UgcVoicePreviewModel extends BaseMVPModel {

	private UgcVoicePreviewPresenter mUgcVoicePreviewPresenter;

	public UgcVoicePreviewModel(UgcVoicePreviewPresenter previewPresenter) {
		this.mUgcVoicePreviewPresenter = previewPresenter;
	}

	@Override
	protected void detachModel() {
		super.detachModel();
	}
	
}
