/*
 * When the animation it listens to ends, passes scannerRotationView1, rotateAnimation1 and 4000L
 * to startRotation. Start and repeat events are ignored.
 */
package com.selletor.apk;

import android.view.animation.Animation;

final class SecondBannerAnimationListener implements Animation.AnimationListener {
    final ApkListFragment owner;

    SecondBannerAnimationListener(ApkListFragment apklistfragment) {
        owner = apklistfragment;
    }

    public final void onAnimationEnd(Animation animation) {
        ApkListFragment.startRotation(owner.scannerRotationView1, owner.rotateAnimation1, 4000L);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
