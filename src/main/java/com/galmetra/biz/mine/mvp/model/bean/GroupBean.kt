/*
 * One entry of the group single-sign-on list; secret may be null.
 */
package com.galmetra.biz.mine.mvp.model.bean

class GroupBean(
    var name: String,
    var corpCode: String,
    var corpName: String,
    var loginName: String,
    var secret: String?
)
