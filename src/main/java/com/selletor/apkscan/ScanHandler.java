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
		// Codes mirror ApkScanner's MSG_ constants.
		switch (msg.what)
		{
			case 1:
				scanner.onApkFound((String) msg.obj);
				break;
			case 4:
				scanner.onPathFound((String) msg.obj);
				break;
			// Start also launches the metadata pass. Code 3 delivers the results and then clears
			// scanning.
			case 2:
				scanner.onScanStarted();

				new Thread(new ScanFinishTask(this)).start();
				break;
			case 3:
				scanner.onScanFinished(scanner.apkInfos);

				scanner.scanning = false;
				break;
		}
	}

	final ApkScanner	scanner;

}
