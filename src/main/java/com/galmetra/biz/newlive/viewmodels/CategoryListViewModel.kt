/*
 * Fetches the category list once per loadData call and publishes it to categoryObservableData on
 * the main thread. The loading flag is posted true before the request and false in doFinally,
 * whatever the outcome. Errors are only logged as a warning, so observers keep the last value.
 */
package com.galmetra.biz.newlive.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galmetra.biz.newlive.bean.ResCategoryData
import com.galmetra.biz.newlive.model.CategoryModel
import com.galmetra.lib.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class CategoryListViewModel : BaseViewModel(){

    var categoryObservableData = MutableLiveData<List<ResCategoryData>>()

    private val categoryModel: CategoryModel by lazy {
        CategoryModel()
    }

    private var dataLoadNoMoreFlag = MutableLiveData(false)

    companion object{ const val TAG = "CategoryListViewModel" }

    fun loadData(){
        showLoadingLiveData.postValue(true)
        categoryModel.getCategoryList()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { showLoadingLiveData.postValue(false) }
            .subscribe({
                // The update is delivered on the main thread because of observeOn, which setValue
                // requires.
                categoryObservableData.value = it
            },{
                Log.w(TAG,"getCategoryList:${it.localizedMessage}")
            })

    }

}
