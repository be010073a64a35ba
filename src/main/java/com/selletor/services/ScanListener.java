/*
 * The ApkScanner used by S. It ignores the progress hooks and acts only when the scan finishes.
 */
package com.selletor.services;

import com.selletor.apkscan.ApkScanner;
import com.selletor.entity.FileInfo;
import com.selletor.util.DataStoreTask;

import java.util.List;

final class ScanListener extends ApkScanner {
	final S service;
	
	ScanListener(S service) {
		this.service = service;
	}

	@Override
	protected final void onPathFound(final String path) {
	}

	@Override
	protected final void onApkFound(final String path) {
	}

	@Override
	protected final void onScanStarted() {
	}

	@Override
	protected final void onScanFinished(final List<FileInfo> files) {
		// Saves the list through DataStoreTask, which reports back to ScanDoneNotifier, and keeps
		// the same list on the service.
		new DataStoreTask(service.listener).execute(1, files);
		service. files = files;
	}

	@Override
	protected final void resetState() {
	}
}
