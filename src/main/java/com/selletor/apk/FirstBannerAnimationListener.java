/*
 * When the animation it listens to ends, passes scannerRotationView2, rotateAnimation2 and 2300L
 * to startRotation. Start and repeat events are ignored.
 */
package com.selletor.apk;

import android.view.animation.Animation;

final class FirstBannerAnimationListener implements Animation.AnimationListener {
    final ApkListFragment owner;

    FirstBannerAnimationListener(ApkListFragment apklistfragment) {
        owner = apklistfragment;
    }

    public final void onAnimationEnd(Animation animation) {
        ApkListFragment.startRotation(owner.scannerRotationView2, owner.rotateAnimation2, 2300L);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
