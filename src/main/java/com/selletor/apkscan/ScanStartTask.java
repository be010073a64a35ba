package com.selletor.apkscan;

import java.io.File;

final class ScanStartTask	implements Runnable
{

	ScanStartTask(ApkScanner scanner, File[] files)
	{
		this.scanner = scanner;
		this.files   = files;
	}

	@Override
	public final void run()
	{
		scanner.scanning = true;

		// Null or missing start directories are skipped, and MSG_SCAN_START is sent in every case.
		for (File startDir : files)
			if (startDir != null && startDir.exists())
				scanner.traverseDirectory(startDir);

		scanner.handler.sendEmptyMessage(ApkScanner.MSG_SCAN_START);
	}

	final ApkScanner scanner;
	private final File[] files;

}
