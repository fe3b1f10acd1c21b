/*
 * Integer error codes shared by the networking layer. ThrowableUtil stores three of them as
 * strings in AppErrorInfo: 100 for no network, 101 for unknown errors and 408 for timeouts. Four
 * values equal HTTP status numbers (402, 403, 408, 500). The others are app-specific numbers:
 * 1001, 2000 to 2002, and 20001 and 20002.
 */
package com.galmetra.android.defaults.app.core.net.constants;

public class AppErrorCode {

    /**
     * 网络不可用
     */
    public static final int NETWORK_DISABLE = 100;

    /**
     * 未定义错误
     */
    public static final int UNKNOWN_ERROR = 101;

    /**
     * Session过期（突显错误信息）
     */
    public static final int SESSION_EXPIRED = 403;

    /**
     * TimeStemp时间过期
     */
    public static final int TIME_STAMP_ERROR = 402;

    /**
     * 首次登录需修改密码
     */
    public static final int FIRST_LOGIN_MODIFY_PWD = 20001;

    /**
     * 设备与用户绑定失败
     */
    public static final int DEVICEID_BOND_ERROR = 20002;

    /**
     * 服务器内部错误（500）
     */
    public static final int SERVER_ERROR = 500;

    /**
     * 成功类
     */
    public static final int SUCCESS = 1001;

    /**
     * 业务错误（突显错误信息）
     */
    public static final int BUSINIESS_ERROR = 2000;

    /**
     * 系统错误
     */
    public static final int SYSTEM_ERROR = 2001;

    /**
     * 验证错误
     */
    public static final int VERIFY_ERROR = 2002;

    /**
     * 超时未请求到数据的错误（408）
     */
    public static final int TIMEOUT_ERROR = 408;

}
