// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): base of every message body.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    public abstract byte[] encode();
}
