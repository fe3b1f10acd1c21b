package com.galmetra.lib.base.bean

/**
 * 描述 课程资源播放完成后，摇轮使用的JSBridge对象
 */
data class FinishCourseJSBridgeDataBean(
    var score: Double = 0.0,//课程完成得到的分数
    var transAmount: Double = 0.0,//转为积分的数量
    var coinAmount: Double = 0.0//红币爆爆的数量
)
