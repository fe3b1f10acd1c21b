/*
 * The type is fixed at construction; url and attr are set directly.
 */
package com.ixrarel.android.uiframwork.notify;

/** A jump to a page of the host app. */
public class MessageRedirect {
    public int type;
    public String url;
    public String attr;

    public MessageRedirect(int type) {
        this.type = type;
    }
}
