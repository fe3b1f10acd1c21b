/*
 * Serializable single-name entry for the DescListVO.skillRel list; its only field is qualityName.
 */
package com.galmetra.android.defaults.app.mapper

import java.io.Serializable

data class SkillRel(
    val qualityName: String
) : Serializable
