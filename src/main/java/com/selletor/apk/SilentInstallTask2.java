package com.selletor.apk;

import android.os.AsyncTask;

import com.selletor.util.ApkDeleteTask;
import com.selletor.util.ApkPermissionUtils;
import com.selletor.util.DialogHelper;

import java.io.File;

/**
 * 静默安装任务
 *
 */

final class SilentInstallTask2 extends AsyncTask<String, Integer, Boolean> {

	 final RootInstallClickListener owner;
	 // Taken at the click, while the fragment is attached.
	 private final File cacheDir;
	 
	 SilentInstallTask2(RootInstallClickListener listener) {
		 owner=listener;
		 cacheDir = listener.owner.getActivity().getCacheDir();
		 }
		@Override
		protected Boolean doInBackground(String... params) {
			// Set on the background thread and cleared in onPostExecute. The field is volatile so
			// the click handler sees the change.
			owner.owner.installing = true;
			boolean result = false;
			String dir = cacheDir.getAbsolutePath();
			File f = new File(dir);
			if (!f.exists()) {
				f.mkdirs();
			}
			String apkTempPath = dir + "/" + "apk_temp";
			File apkTemp = new File(apkTempPath);

			File origin = new File(params[0]);
			apkTemp.delete();
			ApkDeleteTask.copyFile(origin, apkTemp);
			// The install runs only if the copy produced a file, as the copy of an earlier install
			// was deleted above. Otherwise the result stays false.
			if (apkTemp.exists()) {
				result = ApkPermissionUtils.installApkAsRoot(apkTempPath);
				// deleteOnExit removes the copy only when the VM exits.
				apkTemp.deleteOnExit();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			DialogHelper.dismissDialog();
			owner.owner.installing = false;
			if (owner.owner.getActivity() == null) {
				// A fragment that has left its activity has no screen to show the result on.
			} else if (result) {
				DialogHelper.showDialog(owner.owner.getActivity(), "静默安装提示", "已安装完成,是否打开", "是", "否", true, new AppLaunchClickListener(this), null);
			} else {
				DialogHelper.showDialog(owner.owner.getActivity(), "静默安装提示", "安装失败", "确定", null, true, null, null);
			}
			super.onPostExecute(result);
		}
	}
