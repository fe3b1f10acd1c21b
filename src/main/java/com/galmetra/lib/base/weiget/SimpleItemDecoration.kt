/*
 * RecyclerView divider that sets a drawable during construction in both branches: the supplied
 * dividerDrawable if given, otherwise the library's lib_base_vertical_line_1dp_height drawable.
 * Orientation is passed straight to DividerItemDecoration.
 */
package com.galmetra.lib.base.weiget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.recyclerview.widget.DividerItemDecoration
import com.galmetra.lib.base.R
import com.galmetra.lib.base.constant.CommonConstant

/**
 * RV默认分割线
 */
class SimpleItemDecoration(
    var context: Context,
    layoutOrientation: Int, var dividerDrawable: Drawable? = null
) :
    DividerItemDecoration(context, layoutOrientation) {
    
    companion object {
        const val TAG = "SimpleItemDecoration"
    }
    
    init {
        if (dividerDrawable == null) {
            CommonConstant.switchPrintLog {
                Log.d(TAG, "getDrawable ,return default drawable")
            }
            // The !! throws a NullPointerException if getDrawable returns null for this resource.
            setDrawable(context.getDrawable(R.drawable.lib_base_vertical_line_1dp_height)!!)
        } else {
            setDrawable(dividerDrawable!!)
        }
    }
}
