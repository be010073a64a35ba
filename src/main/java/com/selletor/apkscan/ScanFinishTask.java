/*
 * Turns the collected APK paths into FileInfo records by parsing each archive through
 * PackageManager. The records go into the scanner's apkInfos, which ScanHandler then passes to
 * onScanFinished.
 */
package com.selletor.apkscan;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.selletor.entity.FileInfo;
import com.selletor.util.FileSizeFormatter;
import com.selletor.util.PinyinInitials;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads metadata from every collected APK off the handler thread, then posts MSG_SCAN_DONE.
 */
final class ScanFinishTask	implements Runnable
{

	ScanFinishTask(ScanHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void run()
	{
		ApkScanner scanner = handler.scanner;
		List<String> apkPaths = scanner.apkPaths;

		// When no path list exists, apkInfos is left as it was, and the done message is still
		// posted.
		if (apkPaths != null)
		{
			scanner.apkInfos = new ArrayList<>();

			int len = apkPaths.size();

			for (int i = 0; i < len; i++)
			{
				String apkPath = apkPaths.get(i);
				// Archives that can't be parsed return null and are skipped, but the id keeps the
				// path index: for paths a, b and c with b unparseable, the ids are 0 and 2.
				scanner.packageInfo = scanner.packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);

				if (scanner.packageInfo != null)
				{
					scanner.appInfo = scanner.packageInfo.applicationInfo;
					// Pointing both source paths at the archive lets the label and icon load from
					// an APK that is not installed.
					scanner.appInfo.sourceDir = apkPath;
					scanner.appInfo.publicSourceDir = apkPath;
					String name = scanner.packageManager.getApplicationLabel(scanner.appInfo).toString();

					List<FileInfo> infoList = scanner.apkInfos;

					String packageName = scanner.packageInfo.packageName;
					String versionName = scanner.packageInfo.versionName;
					int versionCode    = scanner.packageInfo.versionCode;

					Drawable drawable  = scanner.appInfo.loadIcon(scanner.packageManager);
					// Only bitmap icons can be stored; other drawable types yield no icon
					Bitmap bitmap      = drawable instanceof BitmapDrawable ? ((BitmapDrawable)drawable).getBitmap() : null;
					byte[] icon;
					if (bitmap == null)
						icon = null;
					else
					{
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						// The icon is stored as PNG bytes; PNG is lossless, so the quality value
						// of 100 has no effect.
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
						icon = stream.toByteArray();
					}
					// The initial is derived from the app label, and the size string from the file
					// length in bytes.
					String splitting = PinyinInitials.getInitial(name);
					String size = FileSizeFormatter.formatSize(new File(apkPath).length());

					infoList.add(new FileInfo(i, packageName, versionName, versionCode, icon, name, splitting, apkPath, size));
				}
			}
		}

		// Posted on every path through run, so the done step always follows the start step.
		handler.scanner.handler.sendEmptyMessage(ApkScanner.MSG_SCAN_DONE);
	}

	private final ScanHandler handler;

}
