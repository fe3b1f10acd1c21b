/*
 * A single eager instance holds the shared Stack. Callers change it through allTaskActivity, which
 * returns the live stack rather than a copy.
 */
package com.ixrarel.android.uiframwork;

import android.app.Activity;

import java.util.Stack;

/** The framework's open activities, oldest first. */
public class PActivityData {
    private static final PActivityData INSTANCE = new PActivityData();
    private final Stack<Activity> activities = new Stack<Activity>();

    public static PActivityData get() {
        return INSTANCE;
    }

    public Stack<Activity> allTaskActivity() {
        return activities;
    }
}
