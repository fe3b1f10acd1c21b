/*
 * Holds general Kotlin extensions for views, URLs, navigation and null handling. The
 * compound-drawable setters replace one side of a TextView and keep the other three. The three
 * short web-opening overloads pass fixed arguments into the five-parameter intent2TbcWeb, which
 * builds a Bundle and dispatches it as a "biz_web" component call.
 */
package com.galmetra.lib.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.galmetra.lib.base.constant.WebBizConstant
import com.tencent.smtt.sdk.WebView
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The drawable's bounds are set to its intrinsic size because setCompoundDrawables draws with
 * whatever bounds it is given. A null argument leaves the TextView unchanged.
 */
fun TextView.setCompoundDrawableLeft(left: Drawable?) {
    val drawables = this.compoundDrawables
    left?.let {
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        this.setCompoundDrawables(it, drawables[1], drawables[2], drawables[3])
    }
}

fun TextView.setCompoundDrawableTop(top: Drawable?) {
    val drawables = this.compoundDrawables
    top?.let {
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        this.setCompoundDrawables(drawables[0], top, drawables[2], drawables[3])
    }
}

fun TextView.setCompoundDrawableRight(right: Drawable?) {
    val drawables = this.compoundDrawables
    right?.let {
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        this.setCompoundDrawables(drawables[0], drawables[1], right, drawables[3])
    }
}

/**
 * The view is detached from its parent before destroy so the layout no longer holds the destroyed
 * WebView.
 */
fun WebView.doDestroy() {
    this.clearCache(true)
    val parent  = this.parent
    if(parent is ViewGroup){
        parent.removeView(this)
    }
    this.removeAllViews()
    this.destroy()
}

/**
 * Any padding that is not passed keeps its current value, so setPaddingAround(topPadding = 8)
 * changes only the top.
 */
fun View.setPaddingAround(leftPadding:Int=this.paddingLeft,topPadding:Int=this.paddingTop,rightPadding:Int=this.paddingRight,bottomPadding:Int=this.paddingBottom){
    setPadding(leftPadding,topPadding,rightPadding,bottomPadding)
}

inline fun <reified A:Activity> Context.startActivity(configIntent: Intent.()->Unit={}){
    val intent = Intent(this,A::class.java)
    intent.configIntent()
    this.startActivity(intent)
}

fun String.appendURLDefaultParam(paramsMap:Map<String,String?>):String{
    // Escape the hash route so it stays in the path while the query is rebuilt
    val httpUrl  = this.replace("/#/","/%23/").toHttpUrl()
    val newBuilder = httpUrl.newBuilder()
    // setQueryParameter replaces any existing values for the same key instead of adding a
    // duplicate.
    paramsMap.forEach { entry: Map.Entry<String, String?> ->
        newBuilder.setQueryParameter(entry.key,entry.value)
    }
    return newBuilder.build().toString().replace("/%23/", "/#/")
}

fun Context.intent2TbcWeb(title:String?=null,url:String,type: WebBizConstant.WebType?=null){
    this.intent2TbcWeb(title,url,null,type,null)
}

fun Context.intent2SimpleWeb(title:String?=null,url:String){
    this.intent2TbcWeb(title,url,null, WebBizConstant.WebType.SIMPLE,null)
}

fun Context.intent2TbcWeb(title:String?=null,url:String,requestCode:Int?=null,type: WebBizConstant.WebType?=null,bundleUnit:(Bundle.() -> Unit)?=null){
    val bundle  = Bundle()
    bundle.putString("web_intent_data_title",title)
    bundle.putString("web_intent_data_url",url)
    // The caller's block runs after title and URL are set, so it can add extras or overwrite those
    // two keys.
    bundleUnit?.invoke(bundle)
    val builder = CC.obtainBuilder("biz_web")
        .setActionName("web_intent_to_web_activity").setContext(this)
        .addParam("web_intent_data",bundle)
    // The request code is added only when it is given, so plain launches carry no request-code
    // parameter.
    requestCode?.let {
        builder.addParam("web_intent_request_code",requestCode)
    }

    builder.setParamWithNoKey(type)
        .build().call()
}

fun Context.intent2TbcWeb(title:String?=null,url:String,requestCode:Int){
    this.intent2TbcWeb(title,url,requestCode, WebBizConstant.WebType.ONLY_FOR_RESULT,null)
}


/**
 * The block runs only when the receiver is a T. A null receiver never reaches the block, because
 * takeIf would yield null.
 */
inline fun <reified T> Any?.isInstanceOf(block: T.() -> Unit)
{
    this.takeIf { it is T }?.let {
        block(it as T)
    }
}

/**
 * Returns the receiver unless it is null, in which case the fallback value is returned.
 */
fun <T> T?.nullBe(value: T):T{
    return this?:value
}
