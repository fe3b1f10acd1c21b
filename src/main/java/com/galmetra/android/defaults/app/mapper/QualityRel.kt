/*
 * Serializable wrapper around a single quality name, held in the DescListVO.qualityRel list.
 */
package com.galmetra.android.defaults.app.mapper

import java.io.Serializable

data class QualityRel(
    val qualityName: String
) : Serializable
