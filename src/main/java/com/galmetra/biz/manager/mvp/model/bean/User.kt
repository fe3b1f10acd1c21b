/*
 * Immutable user record with account, organization and position fields; only isSelected can
 * change, defaulting to false.
 */
package com.galmetra.biz.manager.mvp.model.bean

data class User (val accountStatus:String,val employeeCode:
String,val faceUrl:String,val organizeId:String,val organizeName:String
,val positionId:String
,val positionName:String,val userId:String,val userName:String,val loginName:String , var isSelected:Boolean=false)
