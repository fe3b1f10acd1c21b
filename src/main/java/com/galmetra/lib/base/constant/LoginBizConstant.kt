/*
 * Holds the shared names of the login module: its module name, action names, keys for values
 * passed between login screens, and two numbered enums. The string entries are compile-time
 * constants and the one Boolean is a plain val; nothing here holds logic or changing state.
 */
package com.galmetra.lib.base.constant

/**
 * Const strings are inlined into every caller at compile time, so a changed value reaches other
 * modules only after they are rebuilt.
 */
object LoginBizConstant {
    const val NAME_LOGIN = "biz_login"

    const val ACTION_LOGIN_INTENT_QRCODE_RESULT = "action_login_intent_qrcode_result"

    /**
     * Unlike the action values around it, this one and the modify-password one carry no "action_"
     * prefix, so match them by their exact text.
     */
    const val ACTION_LOGIN_INTENT_LINK_MOBILE = "login_intent_link_mobile"

    const val ACTION_LOGIN_INTENT_MODIFY_PASSWORD = "login_intent_modify_password"

    const val ACTION_LOGIN_INTENT_LOGIN = "action_login_intent_login"

    const val ACTION_LOGIN_INTENT_CHECK = "action_login_intent_check"

    const val ACTION_LOGIN_CONFIRM_QRCODE_CANCEL = "action_login_confirm_qrcode_cancel"

    /**
     * Declared without const, so it is read from the object at run time rather than inlined; as
     * written it is false.
     */
    val DEBUG_DOUBLE_VERIFY = false

    const val DOUBLE_VERIFY_PHONE_NUMBER = "data_name_double_verify_phone_number" // 二次验证手机号码

    const val DOUBLE_VERIFY_LOGIN_NAME = "data_name_double_verify_user_name" // 二次验证登录名

    const val DOUBLE_VERIFY_VALIDATE_CODE = "data_name_double_verify_validate_code" // 验证码

    const val DOUBLE_VERIFY_LOGIN_PASSWORD = "data_name_double_verify_password" // 登录密码

    const val DOUBLE_VERIFY_IS_FAST_LOGIN = "data_name_double_verify_fastlogin" // 是否快速登录的参数，true：快速登录；false:在线登录

    /**
     * Each value equals the entry's ordinal and gives the numbers listed for the modify-password
     * type key below: 0 first-time change, 1 change, 2 forgotten.
     */
    enum class ModifyPwdType(val value: Int) {
        MODIFY_PWD_TYPE_RESET(0), // 首次修改密码
        MODIFY_PWD_TYPE_CHANGE(1), // 修改密码
        MODIFY_PWD_TYPE_FORGET(2); // 忘记密码
    }

    /**
     * Values 0 to 3 follow declaration order, so reordering entries without renumbering them would
     * make value and ordinal differ.
     */
    enum class ModifyActivityType(val value: Int) {
        ACTIVITY_ME_LINK_MOBILE_TYPE(0), // 绑定手机
        ACTIVITY_SMS_CODE_SIGN_IN_TYPE(1), // 短信登陆注册
        ACTIVITY_CHANGE_EMAIL_ADDRESS_TYPE(2), // 绑定邮箱
        ACTIVITY_DOUBLE_CHECK_PHONE_TYPE(3); // 二次验证手机
    }

    const val LOGIN_INTENT_LOGIN_CORP_CODE = "data_name_login_corp_code" // 登录所使用的的corpCode

    const val LOGIN_INTENT_LOGIN_NICKNAME = "data_name_login_nickname" // 登录所使用的微信的昵称

    const val LOGIN_INTENT_LOGIN_OPEN_ID = "data_name_login_open_id" // 登录所使用的微信的openid

    const val LOGIN_INTENT_LOGIN_UNION_ID = "data_name_login_union_id" // 登录所使用的微信的UnionID

    const val LOGIN_INTENT_LOGIN_TIMESTAMP = "data_name_login_timestamp" // 登录所使用的时间戳

    const val LOGIN_INTENT_LOGIN_SIGN = "data_name_login_sign" // 登录所使用的签名

    const val LOGIN_INTENT_LOGIN_HEAD_IMAGE_URL = "data_name_login_head_image_url" // 登录所使用的头像地址

    const val LOGIN_INTENT_LOGIN_LOGIN_NAME = "data_name_login_login_name" // 已登录的登录名称

    const val LOGIN_INTENT_LOGIN_PASSWORD = "data_name_login_password" // 已登录的登录密码

    const val LOGIN_INTENT_LOGIN_WX_USER_INFO = "data_name_login_wx_user_info" // 登录所使用的微信用户的信息

    const val LOGIN_INTENT_QRCODE_KEY = "login_intent_qrcode_key" // 二维码的扫描key

    const val LOGIN_INTENT_ME_LINK_MOBILE_IS_MODIFY_OR_BIND = "data_name_me_link_mobile_is_modify_or_bind" // 判断是修改手机号还是绑定手机号的参数

    const val LOGIN_INTENT_ME_LINK_MOBILE_OR_SMS_CODE_SIGN_IN_TYPE_OR_CHANGE_EMAIL_ADDRESS = "data_name_me_link_mobile_or_sms_code_sign_in_type_or_change_email_address" // 标记启动的是哪个Activity的参数 （短信登录的Activity、修改方式的选择：手机或邮箱、绑定邮箱）

    const val LOGIN_INTENT_ME_LINK_MOBILE_OR_SMS_CODE_SIGN_IN_DATA = "login_intent_me_link_mobile_or_sms_code_sign_in_data" // 参数所有显示的传递数据

    const val LOGIN_INTENT_LOGIN_DATA = "login_intent_login_data" // Login显示数据Key

    const val LOGIN_INTENT_MODIFY_PWD_TYPE = "data_name_modify_pwd_type" // 修改密码的类型0（首次登录修改）、1（修改密码）、2（忘记密码）

    const val LOGIN_INTENT_MODIFY_PWD_CORP_CODE = "data_name_modify_pwd_corp_code" // 修改密码的使用的联合登陆的企业编号

    const val LOGIN_INTENT_MODIFY_PWD_LOGIN_NAME = "data_name_modify_pwd_login_name" // 修改密码的使用的登录名

    const val LOGIN_INTENT_MODIFY_PWD_OLD_PWD = "data_name_modify_pwd_old_pwd" // 修改密码的使用的旧密码

    const val LOGIN_INTENT_MODIFY_PWD_VALIDATE_CODE = "data_name_modify_pwd_validate_code" // 修改密码的使用的验证码

    /**
     * Its text "login_intent_pwd_data" has no "modify", unlike the other modify-password keys,
     * whose values start with "data_name_modify_pwd_".
     */
    const val LOGIN_INTENT_MODIFY_PWD_DATA = "login_intent_pwd_data"

    const val LOGIN_INTENT_AD_CONTENT_TITLE = "data_name_login_ad_content_title" // 跳转到广告内容的标题

    const val LOGIN_INTENT_AD_CONTENT_URL = "data_name_login_ad_content_url" // 跳转到广告内容的URL
}
