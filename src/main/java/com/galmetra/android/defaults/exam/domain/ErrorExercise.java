/*
 * Serializable record of an exercise question answered wrongly, identified by its item id.
 */
package com.galmetra.android.defaults.exam.domain;

import java.io.Serializable;

/**
 * 练习中答错的题目
 */
public class ErrorExercise implements Serializable {

    private String itemId;

    public String getItemId() {
        return itemId;
    }
}
