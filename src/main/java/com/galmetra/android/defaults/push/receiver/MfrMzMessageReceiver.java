/*
 * Extends the Agoo Meizu push receiver unchanged, giving the app its own receiver class.
 */
package com.galmetra.android.defaults.push.receiver;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MfrMzMessageReceiver extends MeizuPushReceiver {
}
