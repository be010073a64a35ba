package com.selletor.apk;

import android.view.View;

import com.selletor.util.ApkPermissionUtils;

/**
 * 安装程序
 *
 */
final class InstallClickListener2 implements View.OnClickListener {
	   
	   final ApkDetailFragment owner;//外部fragment引用
	   
	    InstallClickListener2(ApkDetailFragment fragment) {
	    	 owner=fragment;
		}
		@Override
		public void onClick(View v) {
			// Does nothing until an APK has been shown. getFilePath supplies the archive path.
			if (owner.selectedApk != null) {
				ApkPermissionUtils.openApkInstaller(owner.getActivity(), owner.selectedApk.getFilePath());
			}
		}
	}
