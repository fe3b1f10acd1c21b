/*
 * Holds one user's account, employment, contact and profile fields in a single data class, with
 * face-capture details kept in a nested value type referenced by faceInfo.
 */
package com.galmetra.lib.base.bean

/**
 * Being a data class, equality, hashCode, toString and copy cover every constructor property,
 * including the reassignable ones (frameUrl, customClgBgUrl, wechat, faceInfo, unionId,
 * qyWxUnionId). Only faceUrl, wechat and unionId have defaults, so all other arguments, even the
 * nullable qyWxUnionId, must be passed. userStatistics fields are Any?, so readers must cast them.
 */
data class UserInfoBean(
        val accountStatus: String,
        val birthday: Long,
        val corpCode: String,
        val corpName: String,//企业名字
        val createTime: Long,
        val email: String,
        val employeeCode: String,
        val ext1: String,
        val ext2: String,
        var frameUrl: String, // 头像框地址
        val faceUrl: String? = "",
        val inWorkTime: Long,
        val loginName: String,
        val mobile: String,
        val nickName: String,
        val organizeId: String,
        val organizeName: String,
        val previousLoginTime: Long,
        val sex: String,
        val userId: String,
        val userName: String?,
        val dutyName: String?,//岗位名
        val adminRole: Boolean,
        val adminRoleType: Boolean?,
        val allowCode: String?,
        val customBgUrl: String?,
        var customClgBgUrl: String?,
        val fchar: String?,
        val hasRelatedWx: Boolean,
        val idCard: String?,
        val idCardType: Int?,
        val officeTel: String,
        val onBoarding: String?,
        val organizeCode: String?,
        val password: String?,
        val pinyin: String?,
        val positionCode: String?,
        val positionId: String,
        val positionName: String,
        val qq: String,
        val rank: String,//级别
        val remark: String,
        val seatCode: String?,
        val superiorEmployeeCode: String?,
        val superiorId: String,
        val superiorName: String?,
        val userStatistics: Any?,
        val userStatisticsNew: Any?,
        var wechat: String = "",
        val wxNickName: String,
        var faceInfo: FaceInfoBean,//人脸信息
        var unionId: String? = null,
    var qyWxUnionId: String?//企业微信的外部联系人的id

) {
    // Nested rather than inner, so it can be built without a UserInfoBean instance; all four
    // values are required and non-null.
    data class FaceInfoBean(
            val isShoot: Boolean,
            val lastModifyTime: Long,
            val imgUrl: String,
            val precision: Double
    )
}
