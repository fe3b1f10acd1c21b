// Stand-in for the missing com.meltaria.override.callback helper (outside code, not served by a registry).
package com.meltaria.override.callback

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

private val keys = AtomicInteger()

/** Starts [intent] and hands its result code and data to [callback] instead of onActivityResult. */
fun FragmentActivity.start4Callback(intent: Intent, callback: (Int, Intent?) -> Unit) {
    var launcher: ActivityResultLauncher<Intent>? = null
    launcher = activityResultRegistry.register("start4Callback#" + keys.getAndIncrement(), ActivityResultContracts.StartActivityForResult()) {
        launcher?.unregister()
        callback(it.resultCode, it.data)
    }
    launcher.launch(intent)
}
