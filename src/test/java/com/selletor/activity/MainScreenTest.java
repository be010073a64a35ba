/*
 * Drives the main activity, starting from the splash screen: the services it starts, the left menu
 * drawer and each of its rows, the Back snackbar both answered and left unanswered, and the share
 * button. Every test starts with two APKs in reset storage. start() waits until the scanned list
 * has been written to the saved data file before any step runs.
 */
package com.selletor.activity;

import static com.selletor.TestDevice.lastToast;
import static com.selletor.TestDevice.makeApk;
import static com.selletor.TestDevice.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.selletor.TestDevice;
import com.selletor.apkmanager.R;
import com.selletor.services.C;
import com.selletor.services.S;
import com.selletor.util.DataStoreTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** The start, the main screen's drawers and menu, Back and share. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	File storage;

	@Before
	public void setUp() throws Exception {
		storage = TestDevice.storage();
		makeApk(storage, "com.example.alpha", "Alpha Notes", 2, "1.2");
		makeApk(storage, "com.example.beta", "Beta Player", 5, "3.0");
	}

	/**
	 * setup() runs create, start and resume. Waiting for the data file means the first scan has
	 * finished and been saved.
	 */
	private ApkMainActivity start() throws Exception {
		ApkMainActivity main = Robolectric.buildActivity(ApkMainActivity.class).setup().get();
		runUntil(DataStoreTask::dataFileExists);
		return main;
	}

	private static int rows(ApkMainActivity main) {
		return ((ListView) main.findViewById(R.id.lv_apk)).getAdapter().getCount();
	}

	@Test
	public void splashHandsOverToTheMainScreenWhichStartsTheServices() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Passes 3000 ms of looper time, so the splash's delayed hand-over can run.
		TestDevice.run(3000);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(ApkMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// The main activity is built from the splash's own intent, just as the hand-over would
		// start it.
		ApkMainActivity main = Robolectric.buildActivity(ApkMainActivity.class, next).setup().get();
		assertEquals(main.getString(R.string.app_name), main.getActionBar().getTitle());
		// getNextStartedService() removes each intent it returns, so these two checks also fix the
		// order in which the services are started.
		assertEquals(S.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
		Intent check = shadowOf(main).getNextStartedService();
		assertEquals(C.class.getName(), check.getComponent().getClassName());
		assertTrue(check.getBooleanExtra("startCheckNewVersion", false));
	}

	@Test
	public void menuOpensFromTheToolbarAndTheToolButtonAndEachRowDoesItsJob() throws Exception {
		ApkMainActivity main = start();
		TestDevice.navigate(main);
		assertTrue(main.drawerLayout.isDrawerOpen(main.leftDrawerLayout));
		TestDevice.navigate(main);
		assertFalse(main.drawerLayout.isDrawerOpen(main.leftDrawerLayout));
		main.findViewById(R.id.iv_tool).performClick();
		assertTrue(main.drawerLayout.isDrawerOpen(main.leftDrawerLayout));

		ListView menu = (ListView) main.findViewById(R.id.lv_menu);
		// Indexed by menu row; null means the row must start no activity. Each
		// getNextStartedActivity() call takes the intent off the queue, so one row's start can't
		// pass for the next row.
		Class<?>[] screens = { null, AboutActivity.class, null, FeedbackActivity.class, SettingActivity.class };
		for (int row = 1; row < screens.length; row++) {
			menu.performItemClick(null, row, row);
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[row] == null ? null : screens[row].getName(),
					started == null ? null : started.getComponent().getClassName());
		}
		// Row 0 must close both drawers, so the right one is opened first.
		main.drawerLayout.openDrawer(main.rightDrawerLayout);
		menu.performItemClick(null, 0, 0);
		assertFalse(main.drawerLayout.isDrawerOpen(main.leftDrawerLayout));
		assertFalse(main.drawerLayout.isDrawerOpen(main.rightDrawerLayout));
		menu.performItemClick(null, 5, 5);
		assertTrue(main.isFinishing());
	}

	@Test
	public void backAsksAndItsActionClosesTheApp() throws Exception {
		ApkMainActivity main = start();
		main.onBackPressed();
		Dialog snackbar = ShadowDialog.getLatestDialog();
		assertEquals("确定要退出吗?", ((TextView) snackbar.findViewById(R.id.text)).getText().toString());
		snackbar.findViewById(R.id.buttonflat).performClick();
		runUntil(main::isFinishing);
	}

	@Test
	public void backLeftUnansweredReloadsTheSavedList() throws Exception {
		ApkMainActivity main = start();
		runUntil(() -> rows(main) == 2);
		// Operation 1 writes the given list, here an empty one, over the saved list of two.
		new DataStoreTask(null).execute(1, new ArrayList<Object>());
		main.onBackPressed();
		Dialog snackbar = ShadowDialog.getLatestDialog();
		// The snackbar hides itself when its action isn't pressed. The app must then stay open,
		// reload the now empty saved list and show tv_empty.
		runUntil(() -> !snackbar.isShowing());
		assertFalse(main.isFinishing());
		runUntil(() -> main.findViewById(R.id.tv_empty).isShown());
	}

	@Test
	public void shareButtonReachesTheQqShare() throws Exception {
		ApkMainActivity main = start();
		main.findViewById(R.id.tv_share).performClick();
		// Expects the share's cancel toast, which shows that the click reached the share call and
		// got its result back.
		assertEquals("分享QQ取消!", lastToast());
	}
}
