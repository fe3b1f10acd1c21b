package com.galmetra.lib.jsbridge

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Android与JavaScript之间通迅数据Bean
 */
data  class Message(
    /**
     * callbackId是为了js 调用 Android 且有回调时使用的（Android 通过这个值调用js方法）
     */
    var callbackId: String? = null,
    /**
     * responseId 是为了 Android 调用 js 且有回调时使用的（因为 Android 调用 js 的方式是获取 JsbSdk 暴露的全局变量，类似时间戳的数值，js调用完成后，Android 也会通过此回调通知对应id的函数的执行结果）
     */
    var responseId: String? = null,
    /**
     * responseData 是Android 调用 js 且有回调时，返回给Android的数据
     */
    var responseData: Any? = null,
    /**
     * 是 Android 欲传递给 js 的数据（Android 通过此方法将数据传递给js）
     */
    var data: Any? = null,
    /**
     * handlerName 方法名称字符串
     */
    var handlerName: String? = null
) {
    companion object {
        private val gson = Gson()
        /**
         * Object 或 ArrayList传换成json字符串(方便JS解析)
         */
        @JvmStatic
        fun toJson(msg:Message?):String{
            // On a serialization failure this returns an empty string rather than throwing, so
            // callers must handle it.
            return try {
                gson.toJson(msg)
            }catch (e:Exception){
                e.printStackTrace()
                ""
            }
        }
        /**
         * json字符串传换成Object
         */
        @JvmStatic
        fun toObject(jsonStr:String?):Message{
            return try {
                // Gson returns null for null or empty input; only a thrown parse error reaches the
                // fallback below.
                gson.fromJson(jsonStr, Message::class.java)
            }catch (e:Exception){
                e.printStackTrace()
                // A parse failure yields a Message with every field null instead of an exception.
                Message()
            }
        }
        /**
         * json字符串传换成List<Message>
         */
        @JvmStatic
        fun toArrayList(jsonStr:String?):List<Message>{
            return try {
                // The TypeToken subclass keeps the generic element type so Gson builds Message
                // objects, not plain maps.
                val type = object : TypeToken<List<Message>>() {}.type
                gson.fromJson(jsonStr, type)
            }catch (e:Exception){
                e.printStackTrace()
                // A malformed array string gives an empty list, indistinguishable from an empty
                // JSON array.
                arrayListOf<Message>()
            }
        }
    }
}
