/*
 * A runtime-retained method annotation read by CampoEventBus. Only methods whose tag matches
 * exactly receive a post; Async runs them on a background pool, and any other mode runs them on
 * the main thread.
 */
package com.teldalin.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import de.greenrobot.event.ThreadMode;

/** Marks a one-argument method that receives the events posted under tag. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subcriber {
    String DEFAULT_TAG = "default_tag";

    String tag() default DEFAULT_TAG;

    ThreadMode threadMode() default ThreadMode.MainThread;
}
