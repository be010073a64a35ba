/*
 * Exercises the update check C and the rescan S against rows stored through the local BmobObject
 * table, advancing the looper with runUntil until each expected effect appears. The update tests
 * store NewVersion rows first, since C reads them; the rescan test first waits for an empty list
 * so that later rows can only come from S.
 */
package com.selletor.services;

import static com.selletor.TestDevice.click;
import static com.selletor.TestDevice.dialog;
import static com.selletor.TestDevice.lastToast;
import static com.selletor.TestDevice.runUntil;
import static com.selletor.TestDevice.showsDialog;
import static com.selletor.TestDevice.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import cn.bmob.v3.listener.SaveListener;

import com.selletor.TestDevice;
import com.selletor.activity.ApkMainActivity;
import com.selletor.apkmanager.R;
import com.selletor.entity.NewVersion;
import com.selletor.util.DataStoreTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The update check C and the background rescan S. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Saves every row and waits until each one has reported success; save reports on the main
	 * looper, so runUntil must run it.
	 */
	private void store(NewVersion... rows) throws Exception {
		// A one-element array lets the anonymous listener count, since it can only read
		// effectively final locals.
		final int[] saved = new int[1];
		for (NewVersion row : rows) {
			row.save(app, new SaveListener() {
				public void onSuccess() {
					saved[0]++;
				}

				public void onFailure(int code, String msg) {
				}
			});
		}
		runUntil(() -> saved[0] == rows.length);
	}

	@Test
	public void updateCheckOffersTheNewestVersionAndOpensItsLink() throws Exception {
		// Codes 2 and 3 for this package and 9 for another; the expected text names 1.2, so only
		// this package's rows count and the highest code wins.
		store(new NewVersion(2, "1.1", app.getPackageName(), "http://download.example/1.1.apk", "修复扫描"),
				new NewVersion(3, "1.2", app.getPackageName(), "http://download.example/1.2.apk", "新增排序"),
				new NewVersion(9, "9.0", "com.example.other", "http://download.example/other.apk", "别的应用"));
		// This test passes startCheckNewVersion as true; the test below starts C with an empty
		// intent.
		C service = Robolectric.buildService(C.class, new Intent().putExtra("startCheckNewVersion", true))
				.create().startCommand(0, 1).get();
		runUntil(() -> showsDialog("发现最新版本"));
		assertEquals("版本 v1.2 \n更新内容:\n新增排序", text(dialog(), R.id.dialog_message));
		assertEquals("立刻更新", text(dialog(), R.id.dialog_positive));
		click(dialog(), R.id.dialog_positive);
		Intent download = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://download.example/1.2.apk", download.getDataString());
		// Clicking the positive button both opens the link and ends the service.
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void updateCheckStopsWhenNoneIsNewer() throws Exception {
		// A single row with code 1 is expected to give the up-to-date toast and no dialog.
		store(new NewVersion(1, "1.0", app.getPackageName(), "http://download.example/1.0.apk", "首个版本"));
		C service = Robolectric.buildService(C.class, new Intent()).create().startCommand(0, 1).get();
		runUntil(() -> shadowOf(service).isStoppedBySelf());
		assertEquals("已经是最新版本", lastToast());
		assertNull(dialog());
	}

	@Test
	public void rescanSavesTheApksAndItsBroadcastReloadsTheListScreen() throws Exception {
		File storage = TestDevice.storage();
		ApkMainActivity main = Robolectric.buildActivity(ApkMainActivity.class).setup().get();
		// Waiting for the empty view means the first scan is over before any APK exists.
		runUntil(() -> main.findViewById(R.id.tv_empty).isShown());
		TestDevice.makeApk(storage, "com.example.alpha", "Alpha Notes", 2, "1.2");
		// One APK sits in the storage root and one in its Download folder, so both levels must be
		// scanned to reach a count of 2.
		TestDevice.makeApk(new File(storage, "Download"), "com.example.beta", "Beta Player", 5, "3.0");

		// Only create() is called, so the test expects the rescan to begin there.
		Robolectric.buildService(S.class).create();
		ListView list = (ListView) main.findViewById(R.id.lv_apk);
		runUntil(() -> list.getAdapter().getCount() == 2);
		assertTrue(DataStoreTask.dataFileExists());
		assertEquals("发现新数据,正在更新列表", lastToast());
	}
}
