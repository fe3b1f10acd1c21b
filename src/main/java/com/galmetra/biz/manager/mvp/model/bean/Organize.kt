/*
 * Holds one organization record as a data class with one required value, organizeId, a mutable
 * non-null String. Every other property is nullable and defaults to null, so a record can be built
 * from the ID alone. Only organizeName, parentId and periodUnRepeat have concrete types; the rest
 * are Any?, so callers must check or cast them before use.
 */
package com.galmetra.biz.manager.mvp.model.bean

/**
 * The generated equals, hashCode and copy cover every constructor property. Because organizeId is
 * a var, reassigning it changes the record's hash. An instance already stored in a hash-based set
 * or map key can then no longer be found.
 */
data class Organize(
    val chargeEditPersonId: Any? = null,
    val chargePersonId: Any? = null,
    val chargeUser: Any? = null,
    val chargeUserCode: Any? = null,
    val chargeUserId: Any? = null,
    val code: Any? = null,
    val comments: Any? = null,
    val companyType: Any? = null,
    val corpCode: Any? = null,
    val createBy: Any? = null,
    val createTime: Any? = null,
    val currCountAvailable: Any? = null,
    val currentAllUser: Any? = null,
    val dzArea: Any? = null,
    val dzLevel: Any? = null,
    val extMap: Any? = null,
    val extendedField: Any? = null,
    val idPath: Any? = null,
    val isLimit: Any? = null,
    val lastModifyBy: Any? = null,
    val lastModifyTime: Any? = null,
    val maxPersonLimit: Any? = null,
    val name: Any? = null,
    val namePath: Any? = null,
    val orgUnit: Any? = null,
    val orgUnitId: Any? = null,
    val organizeCode: Any? = null,
    val organizeExpireMonth: Any? = null,
    var organizeId: String,
    val organizeLevel: Any? = null,
    val organizeName: String? = null,
    val organizeNameOne: Any? = null,
    val parentCode: Any? = null,
    val parentId: String? = null,
    val parentName: Any? = null,
    val parentOrg: Any? = null,
    val periodUnRepeat: Boolean? = null,
    val positions: Any? = null,
    val proportion: Any? = null,
    val showOrder: Any? = null,
    val status: Any? = null
)
