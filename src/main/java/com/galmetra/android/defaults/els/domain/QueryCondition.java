/*
 * Serializable query filter holding a single category id, stored and returned unchanged.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 课程查询条件 */
public class QueryCondition implements Serializable {
    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
