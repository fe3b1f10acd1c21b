/*
 * Base ViewModel holding a loading flag; subclasses post to showLoadingLiveData, and observers
 * read the same object through showLoadingFlagData.
 */
package com.galmetra.lib.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    /**
     * 显示加载中 true显示 false消失
     */
    protected var showLoadingLiveData = MutableLiveData<Boolean>()
    val showLoadingFlagData: MutableLiveData<Boolean>
        get() = showLoadingLiveData
}
