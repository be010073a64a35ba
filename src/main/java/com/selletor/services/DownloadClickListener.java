/*
 * Positive button of the update dialog: it hands the release's download link to whatever activity
 * handles ACTION_VIEW, then stops the check service.
 */
package com.selletor.services;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selletor.entity.NewVersion;

final class DownloadClickListener implements View.OnClickListener {
	final VersionQueryListener owner;
	private final NewVersion v;

	DownloadClickListener(VersionQueryListener owner, NewVersion v) {
		this.owner = owner;
		this.v = v;
	}

	@Override
	public final void onClick(final View view) {
		final Uri uri = Uri.parse(v.getNewApkDownLoadPath());
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// The activity is started from a Service context, which has no task of its own, so
		// NEW_TASK is required.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.service.startActivity(intent);
		owner.service.stopSelf();
	}
}
