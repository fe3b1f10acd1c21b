/*
 * Read-only id and name pair; no member assigns either field, so both stay null unless filled
 * reflectively.
 */
package com.galmetra.android.defaults.app.mapper;

/**
 * 课程分类
 */
public class CourseCategory {

    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
