/*
 * One shared JUIBaseFactory, reached through a static constant.
 */
package com.ixrarel.android.uiframwork.pub;

public class JUIBaseGlbParam {
    public static final JUIBaseFactory JUIbase_factory = new JUIBaseFactory();
}
