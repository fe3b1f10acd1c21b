/*
 * Starts a bare Animation on a view whose applyTransformation forwards every frame to the
 * listener, so callers drive the view from interpolatedTime.
 */
package com.ixrarel.android.uiframwork.recorder.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ObjectAnimationUtils {

    public interface AnimationHandleListener {
        void initAnima(Animation anim);

        void applyTransformation(float interpolatedTime, Transformation t);
    }

    /** Runs an animation on view whose frames go to the listener. */
    public static void buildAndStartAnimation(View view, final AnimationHandleListener listener) {
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                listener.applyTransformation(interpolatedTime, t);
            }
        };
        // initAnima runs before startAnimation, so the listener can set the duration and
        // interpolator first.
        listener.initAnima(anim);
        view.startAnimation(anim);
    }
}
