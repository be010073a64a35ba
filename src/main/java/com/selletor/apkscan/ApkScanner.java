/*
 * Finds APK files by walking directories on a background thread and reports each find to subclass
 * hooks through a Handler. A second background pass then reads package metadata. startScan runs
 * ScanStartTask, which calls traverseDirectory and posts MSG_SCAN_START; ScanHandler then calls
 * onScanStarted and runs ScanFinishTask. That task fills apkInfos and posts MSG_SCAN_DONE, which
 * delivers the list and clears scanning. apkPaths, apkInfos and packageManager are shared between
 * these threads.
 */
package com.selletor.apkscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.selletor.entity.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * APK扫描核心类
 * 
 */
public abstract class ApkScanner
{

	/**
	 * The messages that ScanHandler handles.
	 */
	static final int		MSG_APK_FOUND	= 1;
	static final int		MSG_SCAN_START	= 2;
	static final int		MSG_SCAN_DONE	= 3;
	static final int		MSG_PATH_FOUND	= 4;

	private final String	APK_SUFFIX		= ".apk";

	/**
	 * Recurses depth first, and a null from listFiles skips that directory. Every file posts
	 * MSG_PATH_FOUND; an .apk file first adds its path and posts MSG_APK_FOUND with its bare name.
	 */
	void traverseDirectory(File dir)
	{
		File[] ff = dir.listFiles();

		if (ff != null)
		{
			for (File f : ff)
			{
				if (f.isDirectory())
					traverseDirectory(f);
				else
				{
					String absPath = f.getAbsolutePath();

					// The suffix match is case-sensitive, so a file named "A.APK" is not
					// collected.
					if (absPath.endsWith(APK_SUFFIX))
					{
						apkPaths.add(absPath);
						handler.sendMessage(handler
							.obtainMessage(MSG_APK_FOUND, f.getName()));
					}

					handler
						.sendMessage(handler.obtainMessage(MSG_PATH_FOUND, absPath));
				}
			}
		}
	}

	/**
	 * Clears the flag, so a later startScan call can begin a new scan.
	 */
	public final void stopScan()
	{
		scanning = false;
	}

	public final void startScan(Context context, final File... startDirs)
	{
		// Fetched once and reused by ScanFinishTask to parse each archive.
		if (packageManager == null)
			packageManager = context.getPackageManager();

		// Calls made while a scan is running are ignored. resetState runs even when no start
		// directories are given.
		if (!scanning)
		{
			resetState();

			if (startDirs != null && startDirs.length > 0)
			{
				apkPaths = new ArrayList<>();
				// Set here too, so that a second call before the thread runs is ignored.
				scanning = true;

				new Thread(new ScanStartTask(this, startDirs)).start();
			}
		}
	}

	protected abstract void onApkFound(String apkName);
	protected abstract void onScanFinished(List<FileInfo> files);
	protected abstract void onScanStarted();
	protected abstract void onPathFound(String filePath);

	protected abstract void resetState();

	boolean							scanning;

	List<String>					apkPaths;
	List<FileInfo>					apkInfos;
	PackageManager					packageManager;
	PackageInfo						packageInfo;
	ApplicationInfo					appInfo;

	/**
	 * Created along with the scanner, so the hook callbacks run on the Looper of the thread that
	 * constructed it.
	 */
	Handler							handler	= new ScanHandler(this);

}
