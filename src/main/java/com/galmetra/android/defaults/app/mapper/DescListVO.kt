/*
 * Serializable holder of a quality name and a skill name, plus three nullable lists of related
 * entries.
 */
package com.galmetra.android.defaults.app.mapper

import java.io.Serializable

data class DescListVO(
    val qualityName: String,
    val qualityRel: List<QualityRel>?,
    val skillName: String,
    val skillRel: List<SkillRel>?,
    val topQualities: List<TopQuality>?
) : Serializable
