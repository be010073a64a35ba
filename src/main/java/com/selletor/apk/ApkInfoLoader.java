/*
 * Background task that turns an APK archive path into four text lists for the detail fragment: app
 * info, requested permissions, components and file facts. doInBackground asks the package manager
 * to parse the archive once per flag, with each block in its own try, so a failure in one block
 * leaves that list short while the others still fill. onPostExecute, on the main thread, copies
 * the lists into the fragment's infoGroups in order and builds a new ExpandableAdapter over titles
 * and groups.
 */
package com.selletor.apk;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.AsyncTask;

import com.selletor.adapter.ExpandableAdapter;
import com.selletor.util.ApkPermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Apk信息加载器
 */
 final class ApkInfoLoader extends AsyncTask<String, Void, Object[]> {
	 final ApkDetailFragment owner;//外部fragment引用
	ApkInfoLoader(ApkDetailFragment fragment) {
		owner=fragment;
	}
		@Override
		protected Object[] doInBackground(String... args) {
			List<String> appInfos = new ArrayList<String>();
			List<String> permissions = new ArrayList<String>();
			List<String> components = new ArrayList<String>();
			List<String> files = new ArrayList<String>();
			String apkArchive = args[0];
			File apkFile = new File(apkArchive);
			// Only activities are requested here; getPackageArchiveInfo returns null for an
			// archive it cannot parse, and the dereference below then throws into the catch,
			// skipping the application and activity entries.
			PackageInfo packageInfo = owner.packageManager.getPackageArchiveInfo(apkArchive, PackageManager.GET_ACTIVITIES);
			String apkItem;
			try {
				ApplicationInfo applicationInfo = packageInfo.applicationInfo;
				String value = applicationInfo.className;
				// Only an app that declares its own Application class gets an APPLICATION entry.
				if (value != null && value.length() > 0) {
					apkItem = "APPLICATION:\n\n\n";
					apkItem += value + "\n\n";
					components.add(apkItem);
				}
				ActivityInfo[] activitys = packageInfo.activities;
				if (activitys != null) {
					apkItem = "ACTIVITIES:\n\n\n";
					// Each component kind becomes one string, a header then one name per entry,
					// e.g. activities A and B give "ACTIVITIES:\n\n\nA\n\nB\n\n".
					for (ActivityInfo a : activitys) {
						apkItem += a.name + "\n\n";
					}
					components.add(apkItem);
				}

			} catch (Exception ex) {
			}

			packageInfo = owner.packageManager.getPackageArchiveInfo(apkArchive, PackageManager.GET_PROVIDERS);
			try {
				ProviderInfo[] providerInfos = packageInfo.providers;
				if (providerInfos != null) {
					apkItem = "PROVIDERS:\n\n\n";
					for (ProviderInfo provider : providerInfos) {
						apkItem += provider.name + "\n\n";
					}
					components.add(apkItem);
				}
			} catch (Exception ex) {

			}
			packageInfo = owner.packageManager.getPackageArchiveInfo(apkArchive, PackageManager.GET_SERVICES);
			try {
				ServiceInfo[] services = packageInfo.services;
				if (services != null) {
					apkItem = "SERVICES:\n\n\n";
					for (ServiceInfo s : services) {
						apkItem += s.name + "\n\n";
					}
					components.add(apkItem);
				}
			} catch (Exception ex) {
			}
			packageInfo = owner.packageManager.getPackageArchiveInfo(apkArchive, PackageManager.GET_RECEIVERS);
			try {
				ActivityInfo[] receivers = packageInfo.receivers;
				if (receivers != null) {
					apkItem = "RECEIVERS:\n\n\n";
					for (ActivityInfo r : receivers) {
						apkItem += r.name + "\n\n";
					}
					components.add(apkItem);
				}
				// These app info lines sit inside the receivers try, so if the GET_RECEIVERS parse
				// fails the app info list stays empty.
				appInfos.add("[文件大小]\n\n" + owner.selectedApk.getSizeText());
				appInfos.add("[应用包名]\n\n" + owner.selectedApk.getPackageName());
				appInfos.add("[版本]\n\n" + owner.selectedApk.getVersionName());
				appInfos.add("[版本号]\n\n" + packageInfo.versionCode);
			} catch (Exception ex) {
			}

			// 解析权限
			String[] requestedPermissions = null;
			try {
				// Each permission name is turned into a readable description through the
				// fragment's activity context.
				requestedPermissions = owner.packageManager.getPackageArchiveInfo(apkArchive, PackageManager.GET_PERMISSIONS).requestedPermissions;
				if (requestedPermissions != null) {
					for (String per : requestedPermissions) {
						permissions.add(ApkPermissionUtils.getPermissionDescription(owner.getActivity().getBaseContext(), per));
					}
				}
			} catch (Exception ex) {
			}
			// 文件检测
			try {
				files.add("[所在路径]\n\n" + apkArchive);
				files.add("[文件是否存在]\n\n" + (apkFile.exists() ? "是" : "否"));
				// Keeps the text after the last slash, e.g. /sdcard/a/b.apk gives b.apk; a path
				// with no slash gives the whole path, since lastIndexOf returns -1.
				files.add("[安装包名]\n\n" + apkArchive.substring(apkArchive.lastIndexOf("/") + 1, apkArchive.length()));
				files.add("[详细大小]\n\n" + apkFile.length() + " B");
						files.add("[是否可读]\n\n" + (apkFile.canRead() ? "是" : "否"));
						files.add("[是否可写]\n\n" + (apkFile.canWrite() ? "是" : "否"));
						files.add("[是否可执行]\n\n" + (apkFile.canExecute() ? "是" : "否"));
						files.add("[哈希码]\n\n" + apkFile.hashCode());
			} catch (Exception ex) {
			}

			// The element order here decides which title each list appears under.
			return new Object[] { appInfos,permissions, components, files };
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(Object[] result) {
			Object[] infos = result;
			// Clearing first keeps a repeated load from appending to the previous APK's groups.
			owner.infoGroups.clear();
			for (Object obj : infos) {
				owner.infoGroups.add((ArrayList<String>) obj);
			}
			owner.infoAdapter = new ExpandableAdapter(owner.titles, owner.infoGroups, owner.getActivity());
			owner.infoList.setAdapter(owner.infoAdapter);
			super.onPostExecute(result);
		}
	}
