/*
 * Abstract base for paster controllers: the package-private constructor stores a model of any type
 * and a render object in protected fields, so subclasses in this package share them.
 */
package com.aliyun.svideosdk.editor.impl;

import com.aliyun.svideosdk.editor.AliyunIPasterController;
import com.aliyun.svideosdk.editor.AliyunPasterRender;

/**
 * 动图功能控制器基类
 */

public abstract class AliyunPasterAbstractController<MODEL> extends i implements AliyunIPasterController {
    protected MODEL mModel;
    protected AliyunPasterRender mRender;

    AliyunPasterAbstractController(MODEL mModel, AliyunPasterRender iEditorRender) {
        this.mModel = mModel;
        this.mRender = iEditorRender;
    }
}
