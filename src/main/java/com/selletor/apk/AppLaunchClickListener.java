package com.selletor.apk;

import android.content.Intent;
import android.view.View;

/**
 * Opens the app that a root install has just installed.
 */
final class AppLaunchClickListener implements View.OnClickListener {
	final SilentInstallTask2 owner;

	AppLaunchClickListener(SilentInstallTask2 task) {
		owner = task;
	}

	@Override
	public void onClick(View v) {
		ApkDetailFragment fragment = owner.owner.owner;
		Intent launch = fragment.packageManager.getLaunchIntentForPackage(fragment.selectedApk.getPackageName());
		// An app without a launcher activity has nothing to open.
		if (launch != null) {
			fragment.startActivity(launch);
		}
	}
}
