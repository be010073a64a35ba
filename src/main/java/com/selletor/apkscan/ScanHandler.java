/*
 * Runs scan messages on this handler's thread and passes them to ApkScanner's abstract hooks. It
 * starts ScanFinishTask when the directory walk ends.
 */
package com.selletor.apkscan;

import android.os.Handler;
import android.os.Message;

final class ScanHandler extends Handler
{

	ScanHandler(ApkScanner scanner)
	{
		this.scanner = scanner;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		// Unknown message codes are ignored.
		switch (msg.what)
		{
			case ApkScanner.MSG_APK_FOUND:
				// Here obj holds the APK file name; for MSG_PATH_FOUND it holds the absolute path.
				scanner.onApkFound((String) msg.obj);
				break;
			case ApkScanner.MSG_PATH_FOUND:
				scanner.onPathFound((String) msg.obj);
				break;
			// Start also launches the metadata pass. Done delivers the results and then clears
			// scanning.
			case ApkScanner.MSG_SCAN_START:
				scanner.onScanStarted();

				new Thread(new ScanFinishTask(this)).start();
				break;
			case ApkScanner.MSG_SCAN_DONE:
				scanner.onScanFinished(scanner.apkInfos);

				scanner.scanning = false;
				break;
		}
	}

	final ApkScanner	scanner;

}
