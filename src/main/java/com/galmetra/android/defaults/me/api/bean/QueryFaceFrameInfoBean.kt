/*
 * Result of the frame query, split into available and unavailable lists plus a nullable faceFrame.
 */
package com.galmetra.android.defaults.me.api.bean

data class QueryFaceFrameInfoBean(
    val availableFaceFrames: List<FaceFrameItem>,
    val faceFrame: FaceFrameItem?,
    val unavailableFaceFrames: List<FaceFrameItem>
)
