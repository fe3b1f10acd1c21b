package com.galmetra.lib.base.bean

/**
 * 学习时长 - 立即上传
 */
class EventStudyLogUploadNow
