/*
 * Gives the Robolectric tests a device to act on. storage() mounts external storage and removes
 * the saved list, and makeApk() runs the aapt tool to build real APK files there. run() and
 * runUntil() step the main looper while sleeping, so background threads can finish their work. The
 * remaining helpers read toasts and dialogs or press buttons. Tests call storage() first, then
 * make their APKs, then build activities and wait with runUntil().
 */
package com.selletor;

import android.app.Dialog;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import com.selletor.apkmanager.R;
import com.selletor.util.DataStoreTask;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The phone's part in the tests: storage, APK files, the clock, and what the screen shows. */
public final class TestDevice {
	/**
	 * Framework resources that aapt links against with -I, so the android: attributes in the
	 * manifest resolve; the file must exist on the machine running the tests.
	 */
	static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

	/** Mounted, empty external storage, with no saved list. */
	public static File storage() {
		// Without a mounted state the app would see no external storage to scan or save to.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Removes the saved list an earlier test may have left, so the app has no stored list to
		// load.
		delete(new File(DataStoreTask.DATA_DIR));
		return Environment.getExternalStorageDirectory();
	}

	/** Writes an APK made by aapt from a manifest alone into dir, named pkg.apk. */
	public static File makeApk(File dir, String pkg, String label, int versionCode, String versionName,
			String... permissions) throws Exception {
		File src = Files.createTempDirectory("apk").toFile();
		StringBuilder manifest = new StringBuilder("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"")
				.append(pkg).append("\" android:versionCode=\"").append(versionCode)
				.append("\" android:versionName=\"").append(versionName).append("\">");
		// Each permission becomes one uses-permission element; with none given, the manifest
		// declares no permissions.
		for (String permission : permissions) {
			manifest.append("<uses-permission android:name=\"").append(permission).append("\"/>");
		}
		manifest.append("<application android:label=\"").append(label)
				.append("\"><activity android:name=\".Main\"/></application></manifest>");
		Files.write(new File(src, "AndroidManifest.xml").toPath(), manifest.toString().getBytes("UTF-8"));
		dir.mkdirs();
		File apk = new File(dir, pkg + ".apk");
		// -f overwrites an APK of the same name, and inheritIO sends aapt's output to the test
		// log, so a failed build can be read there.
		Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", src + "/AndroidManifest.xml",
				"-I", FRAMEWORK_RES, "-F", apk.getPath()).inheritIO().start();
		if (aapt.waitFor() != 0) {
			throw new IllegalStateException("aapt failed for " + pkg);
		}
		return apk;
	}

	/** Runs the main looper, and the app's background work, until the condition holds. */
	public static void runUntil(BooleanSupplier condition) throws InterruptedException {
		// The limit is 20 seconds of real time. The condition is checked once more after the loop,
		// so one that turns true in the last round still passes.
		long deadline = System.nanoTime() + 20_000_000_000L;
		while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
			run(50);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}

	public static void run(long millis) throws InterruptedException {
		// Steps in 25 ms slices and rounds up: run(50) idles twice, and run(30) also idles twice.
		// The 5 ms real sleep after each slice lets worker threads post their results before the
		// next slice runs them.
		for (long t = 0; t < millis; t += 25) {
			ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
			Thread.sleep(5);
		}
	}

	public static String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		// Reads the text from the toast_content view, so only toasts built with that layout can be
		// read; it returns null when no toast has been shown.
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_content)).getText().toString();
	}

	/** The dialog on screen, or null. */
	public static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A latest dialog that has been dismissed counts as none.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Is the app's dialog with this title on screen. */
	public static boolean showsDialog(String title) {
		Dialog dialog = dialog();
		// Dialogs without a dialog_title view, such as the snackbar, give false here instead of
		// failing inside text().
		return dialog != null && dialog.findViewById(R.id.dialog_title) != null && title.equals(text(dialog, R.id.dialog_title));
	}

	public static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Presses the navigation button of an activity's toolbar. */
	public static void navigate(android.app.Activity activity) {
		android.view.ViewGroup toolbar = (android.view.ViewGroup) activity.findViewById(R.id.toolbar);
		// Clicks every ImageButton that sits directly in the toolbar; the navigation button is one
		// of them.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
	}

	public static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	static void delete(File file) {
		// listFiles() is null for a plain file or a missing path, so those have no children. The
		// result of delete() is ignored, so a missing path is a no-op.
		File[] children = file.listFiles();
		for (File child : children == null ? new File[0] : children) {
			delete(child);
		}
		file.delete();
	}

	private TestDevice() {
	}
}
