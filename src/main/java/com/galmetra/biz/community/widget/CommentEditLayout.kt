/*
 * A comment input bar whose edit field comes from the inflated layout; it forwards each finished
 * text change to an optional callback, and it can fill the field with the cursor at the end.
 */
package com.galmetra.biz.community.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.galmetra.biz.community.R

/**
 * 评论输入栏：子控件 etCommunityComment（输入框）与 tvCommunityCommentSend（发送）写在布局里
 */
class CommentEditLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var afterTextChanged: ((Editable?) -> Unit)? = null

    /**
     * Looked up lazily on first use, which must come after inflation; the !! throws if the layout
     * has no view with this id.
     */
    private val editText: EditText by lazy { findViewById<EditText>(R.id.etCommunityComment)!! }

    override fun onFinishInflate() {
        super.onFinishInflate()
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The callback is read when the change happens, so a listener set after inflation
                // still receives events.
                afterTextChanged?.invoke(s)
            }
        })
    }

    fun setAfterTextChangedListener(listener: (Editable?) -> Unit) {
        afterTextChanged = listener
    }

    fun setEditText(text: String) {
        editText.setText(text)
        // Moves the cursor after the last character so typing continues the inserted text.
        editText.setSelection(editText.text.length)
    }
}
