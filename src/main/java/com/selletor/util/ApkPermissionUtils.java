/*
 * Turns Android permission names into readable text, detects root access through `su`, and
 * installs APKs either silently through a root shell running `pm install` or by handing the file
 * to the system installer. The two static fields are shared state. The first call to
 * `getPermissionDescription` fills both of them, and `getStringRes` reads `appContext`, so string
 * lookups work only after that first call. The root methods keep no state. Each one starts its own
 * `su` process and judges the outcome from the exit status or the text printed on stdout.
 * `openApkInstaller` needs only the context it is given.
 */
package com.selletor.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.net.Uri;

import com.selletor.apkmanager.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;

/**
 * ApkPermissionUtils<br>
 * 
 * APK權限資訊存取工具類別
 */
public final class ApkPermissionUtils {

	/**
	 * Cached package manager, set once on the first `getPermissionDescription` call and reused for
	 * the life of the process. Its null check is also the only guard that sets `appContext`, so
	 * the two fields are always filled together.
	 */
	private static PackageManager packageManager = null;
	/**
	 * Context used to resolve string resources for permissions the package manager cannot
	 * describe. It is assigned in the same block as `packageManager` and is never replaced
	 * afterwards, even if later calls pass a different context.
	 */
	private static Context appContext;

	/**
	 * Resolves a string resource through `appContext`. It is only called from the fallback branch
	 * of `getPermissionDescription`, which runs after the lazy setup, so `appContext` is non-null
	 * there. Any other caller would get a NullPointerException until that setup has happened.
	 */
	private static String getStringRes(int resId) {
		return appContext.getResources().getString(resId);
	}

	/**
	 * Wraps an argument in single quotes so the shell reads it as one literal word, with spaces
	 * and `$` left unexpanded. Each embedded single quote becomes close-quote, escaped quote,
	 * reopen-quote. For example, `a'b.apk` becomes `'a'\''b.apk'`, which `sh` reads back as
	 * `a'b.apk`.
	 */
	private static String shellQuote(String arg) {
		return "'" + arg.replace("'", "'\\''") + "'";
	}

	/**
	 * 取得 APK 權限描述
	 */
	public static String getPermissionDescription(Context applicationContext,
			String permission) {
		// Always assigned by exactly one branch below: the formatted system description when every
		// lookup succeeds, otherwise the custom-permission fallback.
		String res;
		// Lazy one-time setup that keys only on `packageManager`. A later call with another
		// context keeps the first context's manager and resources.
		if (packageManager == null) {
			// 第一次執行初始化
			packageManager = applicationContext.getPackageManager();
			appContext = applicationContext;
		}
		try {
			// Throws `NameNotFoundException` when the permission is not defined on this device,
			// for example a permission declared by an app that is not installed. That sends
			// control to the fallback.
			PermissionInfo permInfo = packageManager.getPermissionInfo(
					permission, 0);
			// Any exception from this group lookup or from the label loads below also lands in the
			// catch. A permission the system does know can therefore still be shown through the
			// fallback if its group or description cannot be resolved.
			PermissionGroupInfo permGroupInfo = packageManager
					.getPermissionGroupInfo(permInfo.group, 0);
			// Result layout is the group label in brackets, a blank line, then `描述:` with the
			// permission label, and `详细:` with its longer description on the next line.
			// `loadDescription` can return null when no description exists, and `toString` on that
			// null throws, which also switches to the fallback text.
			res = "[" + permGroupInfo.loadLabel(packageManager).toString()
					+ "]\n\n描述:" + permInfo.loadLabel(packageManager).toString() + "\n详细:" + permInfo.loadDescription(packageManager).toString();
		} catch (Exception e) {
			// 可能是自訂義權限；未知的權限直接顯示名稱
			res = "[自定义权限]\n\n";
			// Maps well-known permission names to localized resource strings by exact,
			// case-sensitive matching. That is why `Android.permission.CHANGE_CONFIGURATION` and
			// `android.permission.CHANGE_CONFIGURATION` are separate cases that share one
			// resource. Several other keys also share a resource: the three launcher READ_SETTINGS
			// names, and the `android.permission` and `com.android.browser.permission` bookmark
			// names. A name with no case falls through untouched. A null name throws
			// NullPointerException here, and that exception leaves the method because it is raised
			// inside the catch block.
			switch (permission) {
			case "android.permission.ACCESS_CACHE_FILESYSTEM":
				permission = getStringRes(R.string.ACCESS_CACHE_FILESYSTEM);
				break;
			case "android.permission.DOWNLOAD_WITHOUT_NOTIFICATION":
				permission = getStringRes(R.string.DOWNLOAD_WITHOUT_NOTIFICATION);
				break;
			case "android.permission.WRITE_SETTINGS":
				permission = getStringRes(R.string.WRITE_SETTINGS);
				break;
			case "android.permission.READ_SMS":
				permission = getStringRes(R.string.READ_SMS);
				break;
			case "android.permission.CONFIGURE_WIFI_DISPLAY":
				permission = getStringRes(R.string.CONFIGURE_WIFI_DISPLAY);
				break;
			case "android.permission.ACCESS_WIMAX_STATE":
				permission = getStringRes(R.string.ACCESS_WIMAX_STATE);
				break;
			case "android.permission.SET_PROCESS_LIMIT":
				permission = getStringRes(R.string.SET_PROCESS_LIMIT);
				break;
			case "com.android.launcher2.permission.READ_SETTINGS":
				permission = getStringRes(R.string.LAUNCHER_READ_SETTINGS);
				break;
			case "com.android.launcher3.permission.READ_SETTINGS":
				permission = getStringRes(R.string.LAUNCHER_READ_SETTINGS);
				break;
			case "android.permission.READ_CALENDAR":
				permission = getStringRes(R.string.READ_CALENDAR);
				break;
			case "android.permission.READ_CALL_LOG":
				permission = getStringRes(R.string.READ_CALL_LOG);
				break;
			case "android.permission.READ_OWNER_DATA":
				permission = getStringRes(R.string.READ_OWNER_DATA);
				break;
			case "com.google.android.c2dm.permission.RECEIVE":
				permission = getStringRes(R.string.C2DM_RECEIVE);
				break;
			case "android.permission.ACCESS_FINE_LOCATION":
				permission = getStringRes(R.string.ACCESS_FINE_LOCATION);
				break;
			case "android.permission.RESTART_PACKAGES":
				permission = getStringRes(R.string.RESTART_PACKAGES);
				break;
			case "android.permission.USE_CREDENTIALS":
				permission = getStringRes(R.string.USE_CREDENTIALS);
				break;
			case "android.permission.BIND_DEVICE_ADMIN":
				permission = getStringRes(R.string.BIND_DEVICE_ADMIN);
				break;
			case "android.permission.MODIFY_AUDIO_SETTINGS":
				permission = getStringRes(R.string.MODIFY_AUDIO_SETTINGS);
				break;
			case "android.permission.ACCESS_CHECKIN_PROPERTIES":
				permission = getStringRes(R.string.ACCESS_CHECKIN_PROPERTIES);
				break;
			case "android.permission.SIGNAL_PERSISTENT_PROCESSES":
				permission = getStringRes(R.string.SIGNAL_PERSISTENT_PROCESSES);
				break;
			case "android.permission.ACCESS_MOCK_LOCATION":
				permission = getStringRes(R.string.ACCESS_MOCK_LOCATION);
				break;
			case "android.permission.ACCESS_SUPERUSER":
				permission = getStringRes(R.string.ACCESS_SUPERUSER);
				break;
			case "android.permission.READ_HISTORY_BOOKMARKS":
				permission = getStringRes(R.string.READ_HISTORY_BOOKMARKS);
				break;
			case "android.permission.WRITE_GSERVICES":
				permission = getStringRes(R.string.WRITE_GSERVICES);
				break;
			case "android.permission.INSTALL_LOCATION_PROVIDER":
				permission = getStringRes(R.string.INSTALL_LOCATION_PROVIDER);
				break;
			case "android.permission.MANAGE_ACCOUNTS":
				permission = getStringRes(R.string.MANAGE_ACCOUNTS);
				break;
			case "android.permission.SYSTEM_ALERT_WINDOW":
				permission = getStringRes(R.string.SYSYTEM_ALERT_WINDOW);
				break;
			case "android.permission.CONTROL_LOCATION_UPDATES":
				permission = getStringRes(R.string.CONTROL_LOCATION_UPDATES);
				break;
			case "android.permission.RECEIVE_WAP_PUSH":
				permission = getStringRes(R.string.RECEIVE_WAP_PUSH);
				break;
			case "android.permission.CLEAR_APP_USER_DATA":
				permission = getStringRes(R.string.CLEAR_APP_USER_DATA);
				break;
			case "android.permission.SYSTEM_OVERLAY_WINDOW":
				permission = getStringRes(R.string.SYSTEM_OVERLAY_WINDOW);
				break;
			case "android.permission.INSTALL_PACKAGES":
				permission = getStringRes(R.string.INSTALL_PCAKAGES);
				break;
			case "android.permission.CHANGE_COMPONENT_ENABLED_STATE":
				permission = getStringRes(R.string.CHANGE_COMPONENT_ENABLED_STATE);
				break;
			case "android.permission.NFC":
				permission = getStringRes(R.string.NFC);
				break;
			case "android.permission.INTERNAL_SYSTEM_WINDOW":
				permission = getStringRes(R.string.INTERNAL_SYSTEM_WINDOW);
				break;
			case "android.permission.INSTALL_PERMISSION":
				permission = getStringRes(R.string.INSTALL_PERMISSION);
				break;
			case "android.permission.BIND_WALLPAPER":
				permission = getStringRes(R.string.BIND_WALLPAPER);
				break;
			case "android.permission.SEND_DOWNLOAD_COMPLETED_INTENTS":
				permission = getStringRes(R.string.SEND_DOWNLOAD_COMPLETED_INTENTS);
				break;
			case "android.permission.BROADCAST_SMS":
				permission = getStringRes(R.string.BROADCAST_SMS);
				break;
			case "android.permission.CALL_PRIVILEGED":
				permission = getStringRes(R.string.CALL_PRIVILEGED);
				break;
			case "android.permission.MANAGE_APP_TOKENS":
				permission = getStringRes(R.string.MANAGE_APP_TOKENS);
				break;
			case "android.permission.CHANGE_NETWORK_STATE":
				permission = getStringRes(R.string.CHANGE_NETWORK_STATE);
				break;
			case "android.permission.MASTER_CLEAR":
				permission = getStringRes(R.string.MASTER_CLEAR);
				break;
			case "android.permission.PERSISTENT_ACTIVITY":
				permission = getStringRes(R.string.PERSISTENT_ACTIVITY);
				break;
			case "android.permission.WRITE_SYNC_SETTINGS":
				permission = getStringRes(R.string.WRITE_SYNC_SETTINGS);
				break;
			case "android.permission.SET_DEBUG_APP":
				permission = getStringRes(R.string.SET_DEBUG_APP);
				break;
			case "android.permission.RECEIVE_BOOT_COMPLETED":
				permission = getStringRes(R.string.RECEIVE_BOOT_COMPLETED);
				break;
			case "android.permission.SUBSCRIBED_FEEDS_READ":
				permission = getStringRes(R.string.SUBSCRIBED_FEEDS_READ);
				break;
			case "android.permission.DEVICE_POWER":
				permission = getStringRes(R.string.DEVICE_POWER);
				break;
			case "android.permission.RECEIVE_MMS":
				permission = getStringRes(R.string.RECEIVE_MMS);
				break;
			case "android.permission.RECEIVE_SMS":
				permission = getStringRes(R.string.RECEIVE_SMS);
				break;
			case "android.permission.RUN_INSTRUMENTATION":
				permission = getStringRes(R.string.RUN_INSTRUMENTATION);
				break;
			case "android.permission.SET_TIME_ZONE":
				permission = getStringRes(R.string.SET_TIME_ZONE);
				break;
			case "android.permission.EXPAND_STATUS_BAR":
				permission = getStringRes(R.string.EXPAND_STATUS_BAR);
				break;
			case "com.android.launcher.permission.UNINSTALL_SHORTCUT":
				permission = getStringRes(R.string.LAUNCHER_UNINSTALL_SHORTCUT);
				break;
			case "android.permission.READ_PROFILE":
				permission = getStringRes(R.string.READ_PROFILE);
				break;
			case "android.permission.BLUETOOTH":
				permission = getStringRes(R.string.BLUETOOTH);
				break;
			case "android.permission.CHANGE_WIFI_MULTICAST_STATE":
				permission = getStringRes(R.string.CHANGE_WIFIMULTICAST_STATE);
				break;
			case "android.permission.WAP_PUSH":
				permission = getStringRes(R.string.WAP_PUSH);
				break;
			case "com.android.alarm.permission.SET_ALARM":
				permission = getStringRes(R.string.SET_ALARM);
				break;
			case "android.permission.WRITE_MEDIA_STORAGE":
				permission = getStringRes(R.string.WRITE_MEDIA_STORAGE);
				break;
			case "android.permission.SET_ANIMATION_SCALE":
				permission = getStringRes(R.string.SET_ANIMATION_SCALE);
				break;
			case "android.permission.GET_TASKS":
				permission = getStringRes(R.string.GET_TASKS);
				break;
			case "android.permission.ACCESS_SURFACE_FLINGER":
				permission = getStringRes(R.string.ACCESS_SURFACE_FLINGER);
				break;
			case "android.permission.SUBSCRIBED_FEEDS_WRITE":
				permission = getStringRes(R.string.SUBSRIBED_FEEDS_WRITE);
				break;
			case "android.permission.AUTHENTICATE_ACCOUNTS":
				permission = getStringRes(R.string.AUTHENTICATE_ACCOUNTS);
				break;
			case "android.permission.INTERNET":
				permission = getStringRes(R.string.INTERNET);
				break;
			case "com.android.vending.CHECK_LICENSE":
				permission = getStringRes(R.string.CHECK_LICENSE);
				break;
			case "android.permission.REORDER_TASKS":
				permission = getStringRes(R.string.REORDER_TASKS);
				break;
			case "com.android.browser.permission.READ_HISTORY_BOOKMARKS":
				permission = getStringRes(R.string.READ_HISTORY_BOOKMARKS);
				break;
			case "android.permission.HARDWARE_TEST":
				permission = getStringRes(R.string.HARDWARE_TEST);
				break;
			case "com.android.vending.BILLING":
				permission = getStringRes(R.string.BILLING);
				break;
			case "android.permission.BLUETOOTH_ADMIN":
				permission = getStringRes(R.string.BULETOOTH_ADMIN);
				break;
			case "android.permission.UPDATE_DEVICE_STATS":
				permission = getStringRes(R.string.UPDATE_DEVICE_STATS);
				break;
			case "android.permission.RECEIVE_USER_PRESENT":
				permission = getStringRes(R.string.RECEIVE_USER_PRESENT);
				break;
			case "android.permission.READ_EXTERNAL_STORAGE":
				permission = getStringRes(R.string.READ_EXTERNAL_STORAGE);
				break;
			case "com.android.launcher.permission.WRITE_SETTINGS":
				permission = getStringRes(R.string.LAUNCHER_WRITE_SETTINGS);
				break;
			case "android.permission.READ_SETTINGS":
				permission = getStringRes(R.string.READ_SETTINGS);
				break;
			case "android.permission.GET_PACKAGE_SIZE":
				permission = getStringRes(R.string.GET_PACKAGE_SIZE);
				break;
			case "android.permission.ACCOUNT_MANAGER":
				permission = getStringRes(R.string.ACCOUNT_MANAGER);
				break;
			case "android.permission.ACCESS_DEV_STORAGE":
				permission = getStringRes(R.string.ACCESS_DEV_STORAGE);
				break;
			case "android.permission.MANAGE_USB":
				permission = getStringRes(R.string.MANAGE_USB);
				break;
			case "android.permission.ACCESS_ALL_DOWNLOADS":
				permission = getStringRes(R.string.ACCESS_ALL_DOWNLOADS);
				break;
			case "android.permission.INTERACT_ACROSS_USERS_FULL":
				permission = getStringRes(R.string.INTERACT_ACROSS_USERS_FULL);
				break;
			case "android.permission.BIND_APPWIDGET":
				permission = getStringRes(R.string.BIND_APPWIGET);
				break;
			case "android.permission.STOP_APP_SWITCHES":
				permission = getStringRes(R.string.STOP_APP_SWITCHES);
				break;
			case "android.permission.BATTERY_STATS":
				permission = getStringRes(R.string.BATTERY_STATS);
				break;
			case "android.permission.PACKAGE_USAGE_STATS":
				permission = getStringRes(R.string.PACKAGE_USAGE_STATS);
				break;
			case "android.permission.WRITE_PROFILE":
				permission = getStringRes(R.string.WRITE_PROFILE);
				break;
			case "android.permission.MOUNT_UNMOUNT_FILESYSTEMS":
				permission = getStringRes(R.string.MOUNT_UNMOUNT_FILESYSTEMS);
				break;
			case "android.permission.WRITE_SECURE_SETTINGS":
				permission = getStringRes(R.string.WRITE_SECURE_SETTINGS);
				break;
			case "Android.permission.CHANGE_CONFIGURATION":
				permission = getStringRes(R.string.CHANGE_CONFIGURATION);
				break;
			case "android.permission.ACCESS_COARSE_LOCATION":
				permission = getStringRes(R.string.ACCESS_COARSE_LOCATION);
				break;
			case "android.permission.MOVE_PACKAGE":
				permission = getStringRes(R.string.MOVE_PACKAGE);
				break;
			case "android.permission.SET_ACTIVITY_WATCHER":
				permission = getStringRes(R.string.SET_ACTIVITY_WATHCER);
				break;
			case "android.permission.READ_PHONE_STATE":
				permission = getStringRes(R.string.READ_PHONE_STATE);
				break;
			case "android.permission.DIAGNOSTIC":
				permission = getStringRes(R.string.DIAGNOSTIC);
				break;
			case "com.android.launcher.permission.READ_SETTINGS":
				permission = getStringRes(R.string.LAUNCHER_READ_SETTINGS);
				break;
			case "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS":
				permission = getStringRes(R.string.ACCESS_LOCATION_EXTRA_COMMANDS);
				break;
			case "android.permission.SEND_SMS":
				permission = getStringRes(R.string.SEND_SMS);
				break;
			case "android.permission.ACCESS_DOWNLOAD_MANAGER":
				permission = getStringRes(R.string.ACCESS_DOWNLOAD_MANAGER);
				break;
			case "android.permission.BROADCAST_STICKY":
				permission = getStringRes(R.string.BROADCAST_STICKY);
				break;
			case "android.permission.SET_ALWAYS_FINISH":
				permission = getStringRes(R.string.SET_ALWAYS_FINISH);
				break;
			case "android.permission.CALL_PHONE":
				permission = getStringRes(R.string.CALL_PHONE);
				break;
			case "android.permission.WRITE_SMS":
				permission = getStringRes(R.string.WRITE_SMS);
				break;
			case "android.permission.WRITE_CONTACTS":
				permission = getStringRes(R.string.WRITE_CONTACTS);
				break;
			case "android.permission.SET_TIME":
				permission = getStringRes(R.string.SET_TIME);
				break;
			case "android.permission.WRITE_APN_SETTINGS":
				permission = getStringRes(R.string.WRITE_APN_SETTINGS);
				break;
			case "android.permission.CHANGE_WIFI_STATE":
				permission = getStringRes(R.string.CHANGE_WIFI_STATE);
				break;
			case "android.permission.SET_ORIENTATION":
				permission = getStringRes(R.string.SET_ORIENTATION);
				break;
			case "android.permission.MANAGE_USERS":
				permission = getStringRes(R.string.MANAGE_USERS);
				break;
			case "android.permission.START_BACKGROUND_SERVICE":
				permission = getStringRes(R.string.START_BACKGROUND_SERVICE);
				break;
			case "android.permission.SET_PREFERRED_APPLICATIONS":
				permission = getStringRes(R.string.SET_PREFERRED_APPLICATIONS);
				break;
			case "android.permission.FLASHLIGHT":
				permission = getStringRes(R.string.FLSHLIGHT);
				break;
			case "android.permission.DELETE_CACHE_FILES":
				permission = getStringRes(R.string.DELETE_CACHE_FILES);
				break;
			case "android.permission.ACCESS_NETWORK_STATE":
				permission = getStringRes(R.string.ACCESS_NETWORK_STATE);
				break;
			case "android.permission.ACCESS_DRM":
				permission = getStringRes(R.string.ACCESS_DRM);
				break;
			case "android.permission.ACCESS_GPS":
				permission = getStringRes(R.string.ACCESS_GPS);
				break;
			case "android.permission.DISABLE_KEYGUARD":
				permission = getStringRes(R.string.DISABLE_KEYGUARD);
				break;
			case "android.permission.BACKUP":
				permission = getStringRes(R.string.BACKUP);
				break;
			case "android.permission.WRITE_OWNER_DATA":
				permission = getStringRes(R.string.WRITE_OWNER_DATA);
				break;
			case "android.permission.BRICK":
				permission = getStringRes(R.string.BRICK);
				break;
			case "android.permission.CAMERA":
				permission = getStringRes(R.string.CAMERA);
				break;
			case "android.permission.CHANGE_CONFIGURATION":
				permission = getStringRes(R.string.CHANGE_CONFIGURATION);
				break;
			case "android.permission.READ_LOGS":
				permission = getStringRes(R.string.READ_LOGS);
				break;
			case "android.permission.READ_SECURE_SETTINGS":
				permission = getStringRes(R.string.READ_SECURE_SETTINGS);
				break;
			case "android.permission.RAISED_THREAD_PRIORITY":
				permission = getStringRes(R.string.RAISED_THREAD_PRIORITY);
				break;
			case "android.permission.INTERACT_ACROSS_USERS":
				permission = getStringRes(R.string.INTERACT_ACROSS_USERS);
				break;
			case "android.permission.SET_WALLPAPER":
				permission = getStringRes(R.string.SET_WALLPAPER);
				break;
			case "android.permission.SET_KEYBOARD_LAYOUT":
				permission = getStringRes(R.string.SET_KEYBOARD_LAYOUT);
				break;
			case "android.permission.WRITE_CALENDAR":
				permission = getStringRes(R.string.WRITE_CALENDAR);
				break;
			case "android.permission.WRITE_CALL_LOG":
				permission = getStringRes(R.string.WRITE_CALL_LOG);
				break;
			case "android.permission.READ_INPUT_STATE":
				permission = getStringRes(R.string.READ_INPUT_STATE);
				break;
			case "android.permission.KILL_BACKGROUND_PROCESSES":
				permission = getStringRes(R.string.KILL_BACKGROUND_PROCESSES);
				break;
			case "android.permission.READ_SYNC_STATS":
				permission = getStringRes(R.string.READ_SYNC_STATS);
				break;
			case "android.permission.REBOOT":
				permission = getStringRes(R.string.REBOOT);
				break;
			case "android.permission.MOUNT_FORMAT_FILESYSTEMS":
				permission = getStringRes(R.string.MOUNT_FORMAT_FILESYSTEMS);
				break;
			case "com.android.settings.permission.ALLSHARE_CAST_SERVICE":
				permission = getStringRes(R.string.ALLSHARE_CAST_SERVICE);
				break;
			case "android.permission.PROCESS_OUTGOING_CALLS":
				permission = getStringRes(R.string.PROCESS_OUTGOING_CALLS);
				break;
			case "android.permission.MANAGE_DEVICE_ADMINS":
				permission = getStringRes(R.string.MANAGE_DEVICE_ADMINS);
				break;
			case "android.permission.CLEAR_APP_CACHE":
				permission = getStringRes(R.string.CLEAR_APP_CACHE);
				break;
			case "android.permission.MANAGE_DOCUMENTS":
				permission = getStringRes(R.string.MANAGE_DOCUMENTS);
				break;
			case "android.permission.MANAGE_NETWORK_POLICY":
				permission = getStringRes(R.string.MANAGE_NETWORK_POLICY);
				break;
			case "android.permission.SET_POINTER_SPEED":
				permission = getStringRes(R.string.SET_POINTER_SPEED);
				break;
			case "com.android.launcher.permission.CREATE_SHORTCUT":
				permission = getStringRes(R.string.CREATE_SHORTCUT);
				break;
			case "android.permission.GLOBAL_SEARCH":
				permission = getStringRes(R.string.GLBOAL_SEARCH);
				break;
			case "android.permission.FACTORY_TEST":
				permission = getStringRes(R.string.FACTORY_TEST);
				break;
			case "android.permission.SET_WALLPAPER_HINTS":
				permission = getStringRes(R.string.SET_WALLPAPER_HINTS);
				break;
			case "android.permission.READ_SYNC_SETTINGS":
				permission = getStringRes(R.string.READ_SYNC_SETTINGS);
				break;
			case "android.permission.ACCESS_COARSE_UPDATES":
				permission = getStringRes(R.string.ACCESS_COARSE_UPDATES);
				break;
			case "com.android.browser.permission.WRITE_HISTORY_BOOKMARKS":
				permission = getStringRes(R.string.WRITE_HISTORY_BOOKMARKS);
				break;
			case "android.permission.GET_ACCOUNTS":
				permission = getStringRes(R.string.GET_ACCOUNTS);
				break;
			case "android.permission.BROADCAST_PACKAGE_REMOVED":
				permission = getStringRes(R.string.BROADCAST_PACKAGE_REMOVED);
				break;
			case "android.permission.FORCE_STOP_PACKAGES":
				permission = getStringRes(R.string.FORCE_STOP_PACKAGES);
				break;
			case "android.permission.ACCESS_NOTIFICATIONS":
				permission = getStringRes(R.string.ACCESS_NOTIFICATIONS);
				break;
			case "android.permission.WRITE_EXTERNAL_STORAGE":
				permission = getStringRes(R.string.WRITE_EXTERNAL_STORAGE);
				break;
			case "android.permission.VIBRATE":
				permission = getStringRes(R.string.VIBRATE);
				break;
			case "android.permission.WRITE_INTERNAL_STORAGE":
				permission = getStringRes(R.string.WRITE_INTERNAL_STORAGE);
				break;
			case "android.permission.ACCESS_LOCATION":
				permission = getStringRes(R.string.ACCESS_LOCATION);
				break;
			case "android.permission.BIND_INPUT_METHOD":
				permission = getStringRes(R.string.BIND_INPUT_METHOD);
				break;
			case "android.permission.ACCESS_WIFI_STATE":
				permission = getStringRes(R.string.ACCESS_WIFI_STATE);
				break;
			case "android.permission.FORCE_BACK":
				permission = getStringRes(R.string.FORCE_BACK);
				break;
			case "android.permission.WRITE_HISTORY_BOOKMARKS":
				permission = getStringRes(R.string.WRITE_HISTORY_BOOKMARKS);
				break;
			case "android.permission.CHANGE_WIMAX_STATE":
				permission = getStringRes(R.string.CHANGE_WIMAX_STATE);
				break;
			case "android.permission.MODIFY_PHONE_STATE":
				permission = getStringRes(R.string.MODIFY_PHONE_STATE);
				break;
			case "com.android.launcher.permission.INSTALL_SHORTCUT":
				permission = getStringRes(R.string.LAUNCHER_INSTALL_SHORTCUT);
				break;
			case "android.permission.STATUS_BAR":
				permission = getStringRes(R.string.STATUS_BAR);
				break;
			case "android.permission.READ_FRAME_BUFFER":
				permission = getStringRes(R.string.READ_FRAME_BUFFER);
				break;
			case "android.permission.RECORD_AUDIO":
				permission = getStringRes(R.string.RECORD_AUDIO);
				break;
			case "android.permission.SEND_SMS_NO_CONFIRMATION":
				permission = getStringRes(R.string.SEND_SMS_NO_CONFIRMATION);
				break;
			case "android.permission.RECORD_VIDEO":
				permission = getStringRes(R.string.RECORD_VIDEO);
				break;
			case "android.permission.DUMP":
				permission = getStringRes(R.string.DUMP);
				break;
			case "android.permission.READ_SOCIAL_STREAM":
				permission = getStringRes(R.string.READ_SOCIAL_STREAM);
				break;
			case "android.permission.WAKE_LOCK":
				permission = getStringRes(R.string.WAKE_LOCK);
				break;
			case "android.permission.READ_CONTACTS":
				permission = getStringRes(R.string.READ_CONTACTS);
				break;
			case "android.permission.INJECT_EVENTS":
				permission = getStringRes(R.string.INJECT_EVENTS);
				break;
			case "android.permission.UPDATE_APP_OPS_STATS":
				permission = getStringRes(R.string.UPDATE_APP_OPS_STATS);
				break;
			case "android.permission.DELETE_PACKAGES":
				permission = getStringRes(R.string.DLEETE_PACKAGES);
				break;
			}
			// Appends either the localized text or the raw name to the header. For example,
			// `com.example.FOO` yields `[自定义权限]` followed by a blank line and `com.example.FOO`.
			// `android.permission.CAMERA`, when the system lookup failed, yields the same header
			// followed by the `R.string.CAMERA` text.
			res += permission;
		}
		// Never null when the method returns normally, because both branches assign `res`.
		return res;
	}

	/**
	 * Treats the device as rooted only if a `su` process starts, accepts `exit` on its stdin, and
	 * ends with status 0. Any failure along the way returns false.
	 */
	public static boolean isDeviceRooted() {
		// Stays false on every path except a zero exit status.
		boolean rooted = false;
		try {
			// `exec` throws `IOException` when no `su` binary can be run. The empty catch turns
			// that into a false result.
			Process process = Runtime.getRuntime().exec("su");
			// Sends `exit` so the `su` shell ends on its own. Without it, `waitFor` below would
			// block indefinitely.
			process.getOutputStream().write("exit\n".getBytes());
			process.getOutputStream().flush();
			// Blocks the calling thread until `su` terminates, so its duration depends entirely on
			// how quickly `su` responds.
			int res = process.waitFor();
			// Exit status 0 means the root shell started and ran `exit` normally. A denied or
			// failed `su` returns a nonzero status.
			if (res == 0) {
				Runtime.getRuntime().exec("su");
				rooted = true;
			} else {
				process.destroy();
			}
		} catch (Exception e) {
		}
		// Any exception, including an interrupted `waitFor`, is swallowed, and the method returns
		// whatever `rooted` held at that point.
		return rooted;
	}

	/**
	 * Installs, or with `-r` reinstalls over an existing app, the APK at `apkPath` through a root
	 * shell. It returns true only when `pm` printed `Success` and cleanup in `finally` finished
	 * without throwing.
	 */
	public static boolean installApkAsRoot(String apkPath) {
		// Value actually returned. It is copied from `success` only at the end of the `finally`
		// cleanup.
		boolean res = false;
		// Set when the `pm` output reports success, independently of whether cleanup later
		// succeeds.
		boolean success = false;
		// Stays null if `exec` throws. That matters for the `destroy` call in `finally`.
		Process process = null;
		DataOutputStream os = null;
		BufferedReader reader = null;
		try {
			process = Runtime.getRuntime().exec("su");
			os = new DataOutputStream(process.getOutputStream());
			// The path is quoted so spaces or shell metacharacters in it cannot split or alter the
			// command. For example, `/sdcard/my app.apk` is passed as one argument.
			os.writeBytes("pm install -r " + shellQuote(apkPath) + "\n");
			// Ends the root shell once `pm` finishes, which closes its stdout. Without `exit`, the
			// read loop below would never see end of stream and would hang.
			os.writeBytes("exit\n");
			os.flush();
			reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String str;
			// Collects every line of stdout until the shell exits. Only stdout is read; stderr is
			// not examined.
			while ((str = reader.readLine()) != null) {
				sb.append(str + "\n");
			}
			reader.close();
			// Plain substring test over the whole output, so any line containing `Success` counts
			// as an installed package.
			if (sb.toString().contains("Success")) {
				success = true;
			} else {
				// On the failure path, waits for the shell to terminate before the streams are
				// closed.
				process.waitFor();
			}
		} catch (Exception e) {
		} finally {
			// Cleanup runs whether or not installation succeeded. Any exception in here skips the
			// `res = success` assignment and leaves `res` false.
			try {
				if (os != null) {
					// Flushes before closing. Closing the stream also closes the `su` process's
					// stdin.
					os.flush();
					os.close();
				}
				if (reader != null) {
					// Closing again is harmless when the reader was already closed in the try
					// block, but it covers the path where an exception interrupted reading.
					reader.close();
				}
				// If `exec` failed, `process` is null and this throws. The inner catch swallows
				// that, `res` stays false, and `success` was also still false on that path.
				process.destroy();
				// 只有在資源都成功釋放後才回報安裝成功
				res = success;
			} catch (Exception e) {
			}
		}
		// True only when both the install output and the cleanup succeeded.
		return res;
	}

	/**
	 * 產生intent ，執行安裝程式<br>
	 * android.intent.action.VIEW
	 */
	public static boolean openApkInstaller(Context c, String apkPath) {
		// Returns true only when the installer intent was actually dispatched.
		boolean res = false;
		// A null path skips all work and returns false.
		if (apkPath != null) {
			Intent install = new Intent(Intent.ACTION_VIEW);
			File checkApk = new File(apkPath);
			// Accepts only an existing regular file with at least one byte. Missing paths,
			// directories, and empty files return false without starting anything.
			if (checkApk.exists() && checkApk.isFile()
					&& checkApk.length() > 0) {
				install.setDataAndType(Uri.parse("file://" + apkPath),
						"application/vnd.android.package-archive");
				// `NEW_TASK` lets `c` be an application or service context rather than an
				// Activity, since starting an activity from a non-Activity context requires this
				// flag.
				install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Only requests the installer screen. The user may still cancel, so `true` means
				// the installer was launched, not that the app was installed. If no activity
				// handles the intent, `startActivity` throws out of this method.
				c.startActivity(install);
				res = true;
			}
		}
		// False for a null path or a file that failed the existence, type, or size checks.
		return res;
	}

}
