/*
 * Upload result whose stored file id and signed URL come from parsing. Only order can be set
 * afterwards, and it stays null until then.
 */
package com.galmetra.android.defaults.app.business.domain;

/**
 * 文件上传结果
 */
public class FileUploadResult {

    private String storedFileId;
    private String signedUrl;
    private Integer order;

    public String getStoredFileId() {
        return storedFileId;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
