/*
 * Serializable single-name entry for the DescListVO.topQualities list, holding one quality name.
 */
package com.galmetra.android.defaults.app.mapper

import java.io.Serializable

data class TopQuality(
    val qualityName: String
) : Serializable
