/*
 * Click handler for root install: it ignores taps when no APK is shown or an install is running,
 * otherwise shows a progress dialog and starts SilentInstallTask2 on the APK's path.
 */
package com.selletor.apk;

import android.view.View;

import com.selletor.util.DialogHelper;

/**
 * Root静默安装点击事件程序
 *
 */

final  class RootInstallClickListener implements View.OnClickListener {
    
	 final ApkDetailFragment owner;
	 RootInstallClickListener(ApkDetailFragment fragment) {
		 owner=fragment;
	}
		@Override
		public void onClick(View v) {
			if (owner.selectedApk == null || owner.installing) {
				return;
			}
			DialogHelper.showDialog(owner.getActivity(), "Root静默安装", "正在进行Root静默安装\"" + owner.selectedApk.getLabel() + "\",请稍后...", null, null,
					false, null, null);
			new SilentInstallTask2(this).execute(owner.selectedApk.getFilePath());
		}
	}
