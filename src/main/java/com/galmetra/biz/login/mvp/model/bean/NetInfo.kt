/*
 * Holds per-enterprise network settings. Every property is nullable and starts null, and the
 * private setters mean code outside the class can only read them.
 */
package com.galmetra.biz.login.mvp.model.bean

class NetInfo {

    /** 主键id */
    var id: String? = null
        private set

    /** 企业编号 */
    var corpcode: String? = null
        private set

    /** 域名 */
    var domainName: String? = null
        private set

    /** 应用分配的key */
    var appKey: String? = null
        private set

    /** 应用分配的秘钥 */
    var appSecret: String? = null
        private set
}
