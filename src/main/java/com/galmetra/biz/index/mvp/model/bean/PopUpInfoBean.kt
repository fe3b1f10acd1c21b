package com.galmetra.biz.index.mvp.model.bean

/**
 * Every property except showOrder defaults to an empty string or false, so showOrder is the only
 * argument a caller must always supply, and a payload missing it cannot use the defaults.
 */
data class PopUpInfoBean(
    val popularizeId:String=""  //推广主键id

  ,  val storeFileId:String="" //文件id

  ,  val subFileName:String="" //文件名

   , val sourceType:String=""//来源类型

  ,  val resourceId:String=""//资源id

 , val linkTitle:String="" //链接标题

   , val linkUrl:String=""//链接地址

  ,  val isEnabled:Boolean=false //是否启用

  ,  val corpCode:String="" //公司编号

  , val isAppResourcePage:Boolean=false//是否配置在app顶部

  ,  val isAppDiscoverPage:Boolean =false//是否配置在app资源中

  ,  val isMicroDiscoverPage:Boolean=false//是否配置在公众号资源中

  ,  val defaultPopularizeId:String=""

  ,  val defaultStatus:String=""

  ,  val isEnabledBefore:Boolean=false

  ,  val isEnabledAdvertisementPage:Boolean=false//首页左上角悬浮图片推广标签

  , val fileUrl:String=""//图片链接

  ,  val showOrder:Long//序号
)
