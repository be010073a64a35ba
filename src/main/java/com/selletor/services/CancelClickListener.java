/*
 * Negative button of the update dialog: it ends the check service that VersionQueryListener
 * belongs to.
 */
package com.selletor.services;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final VersionQueryListener owner;

	CancelClickListener(VersionQueryListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		owner.service.stopSelf();
	}
}
