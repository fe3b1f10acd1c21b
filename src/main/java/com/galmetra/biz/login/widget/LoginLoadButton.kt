/*
 * A button that runs its callback once per click and then stays disabled in a loading state until
 * reset restores the enabled state last given to setEnable.
 */
package com.galmetra.biz.login.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * 登录加载按钮：点击后进入加载状态并回调，reset 后恢复可点击
 */
class LoginLoadButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    private var enable = false
    private var loading = false
    private var listener: (() -> Unit)? = null

    init {
        setOnClickListener {
            // The loading flag blocks repeat calls even if setEnable re-enables the view during
            // loading.
            if (enable && !loading) {
                loading = true
                isEnabled = false
                listener?.invoke()
            }
        }
    }

    fun setEnable(enable: Boolean) {
        this.enable = enable
        isEnabled = enable
    }

    fun setListenner(listener: () -> Unit) {
        this.listener = listener
    }

    fun reset() {
        loading = false
        isEnabled = enable
    }
}
