/*
 * Chains the splash stages: when the fade-in ends, it starts the owner's scale animation on the
 * logo view, and it ignores start and repeat events.
 */
package com.selletor.activity;

import android.view.animation.Animation;

final class SplashFadeInEndListener implements Animation.AnimationListener{
	final SplashActivity owner;

	SplashFadeInEndListener(SplashActivity splashActivity){
		owner = splashActivity;
	}

	@Override
	public final void onAnimationEnd(Animation animation){
		owner.logoView.startAnimation(owner.scaleAnim);
	}

	@Override
	public final void onAnimationRepeat(Animation animation){

	}

	@Override
	public final void onAnimationStart(Animation animation){

	}
}
