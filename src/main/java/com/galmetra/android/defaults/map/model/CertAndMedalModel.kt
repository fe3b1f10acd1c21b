/*
 * Fetches the certificate and medal data for one project and unwraps the response through
 * ResponseUtils.handleResult before callers see it.
 */
package com.galmetra.android.defaults.map.model

import com.galmetra.android.defaults.map.api.CertAndMedalService
import com.galmetra.android.defaults.map.domain.CertAndMedalBean
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import io.reactivex.rxjava3.core.Observable

class CertAndMedalModel {

    /**
     * The Retrofit service is created on first use, not when the model is built.
     */
    private val api: CertAndMedalService by lazy {
        RetrofitManager.createBaseApiService(CertAndMedalService::class.java)
    }

    fun getCertAndMedal(projectId: String): Observable<CertAndMedalBean> {
        return api.getCertAndMedal(projectId).compose(ResponseUtils.handleResult())
    }
}
