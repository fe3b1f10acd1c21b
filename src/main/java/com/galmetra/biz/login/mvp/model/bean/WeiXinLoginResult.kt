/*
 * Holds three nullable strings, all null until set from inside the class, since each setter is
 * private.
 */
package com.galmetra.biz.login.mvp.model.bean

class WeiXinLoginResult {
    /**
     * 公司Code
     */
    var corpCode: String? = null
        private set

    /**
     * 加密密钥
     */
    var secretKey: String? = null
        private set

    /**
     * 状态码或者会话id
     */
    var statusOrSessionId: String? = null
        private set
}
