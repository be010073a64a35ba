/*
 * Completion callback for the DataStoreTask started by ScanListener: it ignores the result and
 * sends the scan-done broadcast.
 */
package com.selletor.services;

import android.content.Intent;

import com.selletor.util.ResultListener;

final class ScanDoneNotifier implements ResultListener {
	final S service;

	ScanDoneNotifier(S service) {
		this.service = service;
	}

	@Override
	public final void onResult(final Object result) {
		final Intent intent = new Intent(" com.selletor.action.BROADCAST_SCANNER_DONE");
		service.sendBroadcast(intent);
	}
}
