/*
 * Starts sharing the app from the main screen by calling shareApp on the owner when clicked.
 */
package com.selletor.activity;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener  {
	final ApkMainActivity owner;

	ToggleClickListener(ApkMainActivity apkMainActivity) {
		owner = apkMainActivity;
	}

	public final void onClick(View view) {
		owner.shareApp();
	}
}
