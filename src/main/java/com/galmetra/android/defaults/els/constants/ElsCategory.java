/*
 * Serializable course category with an id, a name and child categories. Because the children are
 * ElsCategory too, the categories form a tree of any depth.
 */
package com.galmetra.android.defaults.els.constants;

import java.util.List;

import java.io.Serializable;

/** 课程分类 */
public class ElsCategory implements Serializable {
    private String categoryId;
    private String categoryName;
    /**
     * A category may have a null list here, so code walking the tree must check for null before
     * iterating.
     */
    private List<ElsCategory> childCategories;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<ElsCategory> getChildCategories() {
        return childCategories;
    }

    public void setChildCategories(List<ElsCategory> childCategories) {
        this.childCategories = childCategories;
    }
}
