/*
 * A backend row that describes one published release of a package. C queries these rows by
 * packageName. VersionQueryListener compares newVersionCode with the installed version code to
 * decide whether to offer an update, and DownloadClickListener opens newApkDownLoadPath as a URI.
 */
package com.selletor.entity;

import cn.bmob.v3.BmobObject;

public class NewVersion extends BmobObject {
	
	private String packageName;
	/**
	 * A plain int, so a row stored without this value reads back as 0 and never counts as newer
	 * than an installed build.
	 */
	private int newVersionCode;
	private String newVersionName;
	/**
	 * Passed to Uri.parse and opened with ACTION_VIEW, so it must be a URI that some installed
	 * activity can view.
	 */
	private String newApkDownLoadPath;
	private String newVersionDescription;
	
	public NewVersion() {}

	/**
	 * The argument order differs from the field order: code, name, package, download path,
	 * description.
	 */
	public NewVersion(int newVersionCode, String newVersionName,
			String packageName,String newApkDownLoadPath,
			String newVersionDescription) {
		super();
		this.newVersionCode = newVersionCode;
		this.newVersionName = newVersionName;
		this.packageName = packageName;
		this.newApkDownLoadPath = newApkDownLoadPath;
		this.newVersionDescription = newVersionDescription;
	}

	public String getNewApkDownLoadPath() {
		return newApkDownLoadPath;
	}

	public int getNewVersionCode() {
		return newVersionCode;
	}

	public String getNewVersionDescription() {
		return newVersionDescription;
	}

	public String getNewVersionName() {
		return newVersionName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setNewApkDownLoadPath(String newApkDownLoadPath) {
		this.newApkDownLoadPath = newApkDownLoadPath;
	}

	public void setNewVersionCode(int newVersionCode) {
		this.newVersionCode = newVersionCode;
	}

	public void setNewVersionDescription(String newVersionDescription) {
		this.newVersionDescription = newVersionDescription;
	}

	public void setNewVersionName(String newVersionName) {
		this.newVersionName = newVersionName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	
}
