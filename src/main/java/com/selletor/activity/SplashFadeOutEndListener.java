package com.selletor.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.selletor.apkmanager.R;

/**
 * Attached to the scale animation. At its end it opens the main screen and finishes the splash, so
 * Back does not return to it.
 */
final class SplashFadeOutEndListener implements Animation.AnimationListener{
	final SplashActivity owner;

	SplashFadeOutEndListener(SplashActivity pmtSplash){
		owner = pmtSplash;
	}

	@Override
	public final void onAnimationEnd(Animation paramAnimation){
		owner.startActivity(new Intent(owner, ApkMainActivity.class));
		owner.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
		owner.finish();
	}

	@Override
	public final void onAnimationRepeat(Animation paramAnimation){

	}

	@Override
	public final void onAnimationStart(Animation paramAnimation){

	}
}
