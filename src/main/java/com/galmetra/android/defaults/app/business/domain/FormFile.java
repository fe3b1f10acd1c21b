/*
 * Mutable holder for one file in a form upload; every field starts null and is set by the caller
 * before sending.
 */
package com.galmetra.android.defaults.app.business.domain;

/**
 * 上传的表单文件
 */
public class FormFile {

    /**
     * Typed as Object, so readers must cast the content back to whatever form was stored.
     */
    private Object data;
    private String fileName;
    private String formName;
    private String contentType;
    /**
     * A nullable Integer, so an order that was never set stays distinct from 0.
     */
    private Integer order;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
