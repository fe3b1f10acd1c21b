package com.galmetra.lib.base.bean

/**
 * 关闭短视频录制/编辑页面
 */
class EventFinishSVideoAct
