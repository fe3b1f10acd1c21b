/*
 * Pairs a verifyCode with its validateCodeSuffix; both are mutable strings.
 */
package com.galmetra.android.defaults.uc.domain

data class ValidateCodeBean(
    var validateCodeSuffix: String,
    var verifyCode: String
)
