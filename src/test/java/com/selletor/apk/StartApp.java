/*
 * start() drives one run from launch to the filled list, with three helpers. runLooper advances
 * the main looper in steps while real time passes. startServices runs services the app has only
 * asked for. screenshot draws a window to a PNG. Storage is mounted and filled and permissions
 * granted before the splash is built; the main screen gets the splash's intent, and its services
 * run after its setup queued them.
 */
package com.selletor.apk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.selletor.activity.ApkMainActivity;
import com.selletor.activity.SplashActivity;
import com.selletor.entity.FileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Starts the app as a phone would (mvn test -Dtest=StartApp -Dapks=DIR): the APK files of DIR go
 * into external storage, the manifest's permissions are granted, the launcher activity starts and
 * the main looper runs until the main screen's first scan or load is done. A PNG of each screen
 * goes to target/screens/, and the main list's rows are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The storage must report mounted before its directory is used here and before the app
		// scans it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File storage = Environment.getExternalStorageDirectory();
		String apks = System.getProperty("apks");
		// Without -Dapks, or when DIR is not a readable directory (listFiles gives null), the loop
		// runs over an empty array and the app starts with empty storage.
		File[] files = apks == null ? null : new File(apks).listFiles();
		for (File f : files == null ? new File[0] : files) {
			if (f.getName().endsWith(".apk")) {
				// Files.copy with no options throws if storage already holds a file of that name.
				Files.copy(f.toPath(), new File(storage, f.getName()).toPath());
			}
		}
		// Grants exactly what the manifest requests, read back through GET_PERMISSIONS, so the
		// app's permission checks pass without a prompt.
		shadowOf(app).grantPermissions(app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);

		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(app, SplashActivity.class);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
		screenshot(splash, "1-splash");
		Intent next = null;
		// At most 100 rounds of 100 ms of looper time, 10 s in all; if the splash starts nothing,
		// next stays null.
		for (int i = 0; i < 100 && next == null; i++) {
			ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
			next = shadowOf(splash).getNextStartedActivity();
		}
		ApkMainActivity main = Robolectric.buildActivity(ApkMainActivity.class, next).setup().get();
		// Robolectric only records startService calls, so they run here, after setup() has queued
		// them.
		startServices(app);
		ApkListFragment list = (ApkListFragment) main.getFragmentManager().findFragmentById(
				com.selletor.apkmanager.R.id.fragment_list);
		// Up to 600 rounds; each runLooper(100) takes two 50 ms looper steps and two 20 ms sleeps.
		for (int i = 0; i < 600 && !list.scanFinished; i++) {
			runLooper(100);
		}
		// One more second of looper time lets posted list updates land before the picture is
		// taken.
		runLooper(1000);
		screenshot(main, "2-main");
		System.out.println("rows: " + list.apkAdapter.getCount());
		for (int i = 0; i < list.apkAdapter.getCount(); i++) {
			FileInfo apk = list.apkAdapter.getItem(i);
			System.out.println(apk.getLabel() + "\t" + apk.getVersionName() + "\t" + apk.getSizeText());
		}
	}

	/** Runs the services that the main screen started, as the phone would. */
	@SuppressWarnings("unchecked")
	private static void startServices(Application app) throws Exception {
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			Robolectric.buildService(type, intent).create().startCommand(0, 1);
		}
	}

	private static void runLooper(long millis) throws InterruptedException {
		// runLooper(100) steps at t = 0 and t = 50; the 20 ms sleep lets background threads post
		// their results before the next step.
		for (long t = 0; t < millis; t += 50) {
			ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
	}

	private static void screenshot(Activity activity, String name) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// With w360dp-h640dp at xhdpi (density 2) the window is 720 x 1280 px; a width or height
		// of 0 would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			// PNG is lossless, so the quality 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
