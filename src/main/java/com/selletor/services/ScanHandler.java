/*
 * Runs S's scan loop on the looper of the thread that created the service. Message 1 checks every
 * 10 seconds until external storage is mounted, then hands off to message 0. Message 0 scans and
 * schedules itself to run again.
 */
package com.selletor.services;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.selletor.util.StorageUtils;

import java.io.File;

final class ScanHandler extends Handler{
	final S service;

	ScanHandler(S service){
		this.service = service;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 0:
			try {
				final File path1 = Environment.getExternalStorageDirectory();
				final File path2 = StorageUtils.findSecondaryStorage();
				// Both roots are scanned only if the secondary root exists and has a different
				// path. Otherwise the primary root is scanned alone, and nothing is scanned if the
				// primary root is missing.
				if (path1 != null && path1.exists() && path2 != null
						&& path2.exists())
					if (!path1.getAbsolutePath().equals(
							path2.getAbsolutePath()))
						service.scanner.startScan(service, path1,
								path2);
					else
						service.scanner.startScan(service, path1);
				else
				if (path1 != null && path1.exists())
					service.scanner.startScan(service, path1);
			} catch (final Exception e) {
				// Ignore errors
			}
			// 30 * 60 * 1000 = 1,800,000 ms. The rescan is scheduled even after a failed or
			// skipped scan.
			service. handler.sendEmptyMessageDelayed(0,
					30 * 60 * 1000);
			break;
		case 1:
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// Drops any other pending checks so that only one scan loop starts.
				service. handler.removeMessages(1);
				service. handler.sendEmptyMessage(0);
			} else
				service. handler.sendEmptyMessageDelayed(1, 10000);
			break;
		}
	}
}
