/*
 * Runs the splash logo in two chained stages. A 200 ms fade-in ends in a listener that starts a
 * 2000 ms scale holding its final frame. The scale's end listener then opens the main screen and
 * finishes this one.
 */
package com.selletor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.selletor.apkmanager.R;

public class SplashActivity extends Activity {
	ImageView	logoView;
	Animation	scaleAnim;
	private Animation fadeInAnim;
	private Animation fadeOutAnim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splish);
		logoView = (ImageView) findViewById(R.id.image);
		fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
		fadeInAnim.setDuration(200L);
		scaleAnim = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in_scale);
		scaleAnim.setDuration(2000L);
		scaleAnim.setFillAfter(true);
		fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_out);
		fadeOutAnim.setFillAfter(true);
		fadeOutAnim.setDuration(500L);
		// Setting the listener just after startAnimation still catches the end, because the
		// animation only begins running on the view's next draw.
		logoView.startAnimation(fadeInAnim);
		fadeInAnim.setAnimationListener(new SplashFadeInEndListener(this));
		scaleAnim.setAnimationListener(new SplashFadeOutEndListener(this));
	}
}
