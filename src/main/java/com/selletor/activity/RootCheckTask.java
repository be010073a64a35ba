/*
 * Checks for root access off the main thread and reports the outcome in a toast when the check
 * finishes.
 */
package com.selletor.activity;

import android.os.AsyncTask;

import com.selletor.util.ApkPermissionUtils;
import com.selletor.util.DialogHelper;

final class RootCheckTask extends AsyncTask {
	final SettingActivity owner;
	RootCheckTask(SettingActivity settingActivity){
		owner=settingActivity;
	}

	protected final Object doInBackground(Object[]params){
		return ApkPermissionUtils.isDeviceRooted();
	}

	protected final void onPostExecute(Object result){
		// The Boolean from doInBackground arrives here on the main thread, where showing a toast
		// is allowed.
		boolean rooted = (Boolean)result;
		DialogHelper.showToast(owner.getApplicationContext(), rooted ? "已成功获取Root权限!" : "未获取Root权限!");
		super.onPostExecute(result);
	}
}
