/*
 * Carries only the image and sound store file ids of one page for saving. They are set through
 * setters, and there are no getters.
 */
package com.galmetra.android.defaults.ugc.domain;

/**
 * 保存语音微课时上传的一页（图片、录音的存储ID）
 */
public class AudioMicroUpload {

    private String imgStoreFileId;
    private String soundStoreFileId;

    public void setImgStoreFileId(String imgStoreFileId) { this.imgStoreFileId = imgStoreFileId; }
    public void setSoundStoreFileId(String soundStoreFileId) { this.soundStoreFileId = soundStoreFileId; }
}
