// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): the chat input bar handed to plugins.
package io.rong.imkit;

public class RongExtension {
}
