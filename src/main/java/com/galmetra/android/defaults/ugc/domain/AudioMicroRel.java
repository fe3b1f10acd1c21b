/*
 * One page of an audio micro-course, carrying an image and a recording in several forms: URLs,
 * store file ids, and the sound file name with its duration. The constructor sets only imgUrl and
 * soundFileName. The store ids, soundUrl and duration are filled in later through setters.
 * resourceId and content have getters only.
 */
package com.galmetra.android.defaults.ugc.domain;

/**
 * 语音微课的一页：图片、录音及其存储ID
 */
public class AudioMicroRel {

    private String resourceId;
    private String imgStoreFileId;
    private String soundStoreFileId;
    private String content;
    private String imgUrl;
    private String soundUrl;
    private String soundFileName;
    /**
     * An int that stays 0 until setSoundDuration is called.
     */
    private int soundDuration;

    public AudioMicroRel(String imgUrl, String soundFileName) {
        this.imgUrl = imgUrl;
        this.soundFileName = soundFileName;
    }

    public String getResourceId() { return resourceId; }
    public void setImgStoreFileId(String imgStoreFileId) { this.imgStoreFileId = imgStoreFileId; }
    public void setSoundStoreFileId(String soundStoreFileId) { this.soundStoreFileId = soundStoreFileId; }
    public String getContent() { return content; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getSoundUrl() { return soundUrl; }
    public void setSoundUrl(String soundUrl) { this.soundUrl = soundUrl; }
    public String getSoundFileName() { return soundFileName; }
    public void setSoundFileName(String soundFileName) { this.soundFileName = soundFileName; }
    public int getSoundDuration() { return soundDuration; }
    public void setSoundDuration(int soundDuration) { this.soundDuration = soundDuration; }
}
