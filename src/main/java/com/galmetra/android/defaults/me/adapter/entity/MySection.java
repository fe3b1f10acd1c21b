/*
 * Wraps any object as a section list entry. The header flag is fixed in the constructor and
 * reported through the isHeader override. getObj returns the payload unchanged.
 */
package com.galmetra.android.defaults.me.adapter.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class MySection extends JSectionEntity {
    private boolean isHeader;
    private Object obj;
    public Object getObj() {
        return obj;
    }

    public MySection(boolean isHeader, Object obj) {
        this.isHeader = isHeader;
        this.obj = obj;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
