/*
 * Holds the certificate and medal fields that getCertAndMedal returns inside BaseResponse.
 */
package com.galmetra.android.defaults.map.domain

data class CertAndMedalBean(
    val enableMedal: Boolean,
    val getCert: Boolean,
    val certName:String,
    val certFormId:String,
    val medalName:String,
    val medalUrl:String
)
