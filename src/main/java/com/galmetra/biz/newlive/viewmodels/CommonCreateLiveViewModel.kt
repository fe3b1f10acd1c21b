/*
 * Loads the category list for the live-creation screen and publishes it on the main thread,
 * toggling the shared loading flag around the request. On failure only a warning is logged, and
 * categoryObservableData keeps whatever it held.
 */
package com.galmetra.biz.newlive.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galmetra.biz.newlive.bean.ResCategoryData
import com.galmetra.biz.newlive.model.CategoryModel
import com.galmetra.lib.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class CommonCreateLiveViewModel:BaseViewModel() {

    companion object{
        const val TAG = "ComCreateLive"
    }


    var categoryObservableData = MutableLiveData<List<ResCategoryData>>()
    private val categoryModel: CategoryModel by lazy {
        CategoryModel()
    }

    fun loadData(){
        showLoadingLiveData.postValue(true)
        categoryModel.getCategoryList()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { showLoadingLiveData.postValue(false) }
            .subscribe({
                categoryObservableData.value = it
            },{
                Log.w(TAG,"getCategoryList:${it.localizedMessage}")
            })

    }

}
