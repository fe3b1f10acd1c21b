/*
 * Holds one access token read from an authorization response.
 */
package com.galmetra.biz.face.mvp.model.bean

data class BaiduBceOauthResultBean(val access_token: String)
