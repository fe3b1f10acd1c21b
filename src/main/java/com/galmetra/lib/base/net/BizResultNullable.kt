package com.galmetra.lib.base.net

/*数据返回为null的用此类包装*/
class BizResultNullable<out T>(val value: T)
