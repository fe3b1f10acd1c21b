// Stand-in for the Umeng SDK (not served by a registry): a push message.
package com.umeng.message.entity;

public class UMessage {
    /** The custom payload (JSON text). */
    public String custom;
}
