/*
 * Holds the resource identifier and category of a shared item.
 */
package com.galmetra.android.defaults.ugc.domain

data class ImColleagueShare(
    //资源标识
   var resourceId:String?,
   //资源类别： QUESTION/GOODVIDEO
   var resourceType:String?
)
