/*
 * Ends the splash once the scale animation it listens to finishes: it starts the main activity,
 * applies the dialog enter and exit transitions to that switch, then finishes the splash activity.
 */
package com.selletor.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.selletor.apkmanager.R;

final class SplashFadeOutEndListener implements Animation.AnimationListener{
	final SplashActivity owner;

	SplashFadeOutEndListener(SplashActivity splashActivity){
		owner = splashActivity;
	}

	@Override
	public final void onAnimationEnd(Animation animation){
		owner.startActivity(new Intent(owner, ApkMainActivity.class));
		owner.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
		owner.finish();
	}

	@Override
	public final void onAnimationRepeat(Animation animation){

	}

	@Override
	public final void onAnimationStart(Animation animation){

	}
}
