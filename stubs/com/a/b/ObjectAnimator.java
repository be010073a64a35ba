/*
 * Stand-in for the animation library's animator of a property (com.a.b.c_2) of a target, with the
 * obfuscated member names that the app calls, over android.animation.ValueAnimator.
 */
package com.a.b;

import android.animation.ValueAnimator;

public class ObjectAnimator {
    private final ValueAnimator animator = new ValueAnimator();

    public ObjectAnimator(final Object target, final c_2 property, long duration) {
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                property.a(target, animation.getAnimatedValue());
            }
        });
    }

    /** Sets the values to animate through, the first to the last. */
    public void a(float... values) {
        animator.setFloatValues(values);
    }

    /** Starts animating, cancelling a run that is still going. */
    public void a() {
        animator.cancel();
        animator.start();
    }
}
