/*
 * A started service that scans storage for APKs in the background. onCreate posts message 1 to
 * ScanHandler. That handler waits until storage is mounted, then scans through ScanListener every
 * 30 minutes, and the result is saved and announced by ScanDoneNotifier.
 */
package com.selletor.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.selletor.apkscan.ApkScanner;
import com.selletor.entity.FileInfo;
import com.selletor.util.ResultListener;

import java.util.List;

/**
 * Background scanning of SD card
 */
public class S extends Service {

	Handler handler = new ScanHandler(this);
	ApkScanner scanner = new ScanListener(this);
	ResultListener listener = new ScanDoneNotifier(this);
	List<FileInfo> files;

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		handler.sendEmptyMessage(1);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		scanner.stopScan();
		// Removing both message codes ends the polling and the rescan loop; otherwise they would
		// keep running after the service is destroyed.
		if (handler != null && (handler.hasMessages(0) || handler.hasMessages(1))) {
			handler.removeMessages(0);
			handler.removeMessages(1);
		}
		super.onDestroy();
	}

}
