package com.easefun.polyv.live

/**
 * Log tag for this component.
 */
private const val TAG = "BizLiveComponent"
