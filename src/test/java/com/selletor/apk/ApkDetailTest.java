/*
 * Checks the right-drawer details of one APK and the panel's install buttons. setUp makes one APK
 * with a framework permission and a custom one, starts the main activity and waits for the scan to
 * list it. It then taps the row and waits until the details fragment has built its info adapter.
 * Each test then reads that fragment or presses its buttons.
 */
package com.selletor.apk;

import static com.selletor.TestDevice.click;
import static com.selletor.TestDevice.dialog;
import static com.selletor.TestDevice.runUntil;
import static com.selletor.TestDevice.showsDialog;
import static com.selletor.TestDevice.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selletor.TestDevice;
import com.selletor.activity.ApkMainActivity;
import com.selletor.apkmanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

/** The details panel that a row tap opens, and its two install buttons. */
@RunWith(RobolectricTestRunner.class)
public class ApkDetailTest {
	File beta;
	ApkMainActivity main;
	ApkDetailFragment detail;

	@Before
	public void setUp() throws Exception {
		beta = TestDevice.makeApk(TestDevice.storage(), "com.example.beta", "Beta Player", 5, "3.0",
				"android.permission.READ_SMS", "com.example.permission.CUSTOM");
		main = Robolectric.buildActivity(ApkMainActivity.class).setup().get();
		ApkListFragment list = (ApkListFragment) main.getFragmentManager().findFragmentById(R.id.fragment_list);
		detail = (ApkDetailFragment) main.getFragmentManager().findFragmentById(R.id.fragment_detail);
		// scanFinished alone isn't enough: the adapter must also hold the one APK before its row
		// can be tapped.
		runUntil(() -> list.scanFinished && list.apkAdapter.getCount() == 1);
		// Gives the list 100 ms of looper time to create its row views, so getChildAt(0) is not
		// null.
		TestDevice.run(100);
		((ListView) main.findViewById(R.id.lv_apk)).getChildAt(0).findViewById(R.id.ripple_item).performClick();
		runUntil(() -> detail.infoAdapter != null);
	}

	@Test
	public void rowTapShowsTheApkInTheDetailsPanel() {
		assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(main.findViewById(R.id.right_drawer)));
		assertEquals("Beta Player", ((TextView) main.findViewById(R.id.tv_appName)).getText().toString());
		assertEquals("版本:3.0", ((TextView) main.findViewById(R.id.tv_versionName)).getText().toString());
		// Four groups: group 0 holds package facts (child 1 the package name, child 3 the version
		// code), group 1 the permissions in manifest order, group 2 the components and group 3 the
		// path.
		assertEquals(4, detail.infoAdapter.getGroupCount());
		assertEquals("应用权限", detail.infoAdapter.getGroup(1));
		assertEquals("[应用包名]\n\ncom.example.beta", detail.infoAdapter.getChild(0, 1));
		assertEquals("[版本号]\n\n5", detail.infoAdapter.getChild(0, 3));
		// the framework's own permission texts can't be had here, so the app's own strings show
		assertEquals("[自定义权限]\n\n" + main.getString(R.string.READ_SMS), detail.infoAdapter.getChild(1, 0));
		assertEquals("[自定义权限]\n\ncom.example.permission.CUSTOM", detail.infoAdapter.getChild(1, 1));
		// The manifest's .Main must appear expanded with the package name in front.
		assertEquals("ACTIVITIES:\n\n\ncom.example.beta.Main\n\n", detail.infoAdapter.getChild(2, 0));
		assertEquals("[所在路径]\n\n" + beta.getPath(), detail.infoAdapter.getChild(3, 0));
	}

	@Test
	public void installButtonHandsTheApkToTheInstaller() {
		main.findViewById(R.id.btn_install).performClick();
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("file://" + beta.getPath(), install.getDataString());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void rootInstallReportsSuccessAndOpensTheApp() throws Exception {
		ComponentName launcher = new ComponentName("com.example.beta", "com.example.beta.Main");
		ShadowPackageManager packages = shadowOf(main.getPackageManager());
		// A launcher activity is registered for the package, so that after the install, opening
		// the app resolves to com.example.beta.Main.
		packages.addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(launcher, filter);

		main.findViewById(R.id.btn_install_root).performClick();
		assertEquals("正在进行Root静默安装\"Beta Player\",请稍后...", text(dialog(), R.id.dialog_message));
		runUntil(() -> showsDialog("静默安装提示"));
		assertEquals("已安装完成,是否打开", text(dialog(), R.id.dialog_message));
		click(dialog(), R.id.dialog_positive);
		assertEquals(launcher, shadowOf(main).getNextStartedActivity().getComponent());

		// a file gone since, after that install, is not installed from the earlier copy
		assertTrue(beta.delete());
		main.findViewById(R.id.btn_install_root).performClick();
		runUntil(() -> showsDialog("静默安装提示"));
		assertEquals("安装失败", text(dialog(), R.id.dialog_message));
	}

	@Test
	public void rootInstallEndsQuietlyWhenThePanelHasLeftItsScreen() throws Exception {
		main.findViewById(R.id.btn_install_root).performClick();
		// commitNow removes the panel at once, while the install is still running.
		main.getFragmentManager().beginTransaction().remove(detail).commitNow();
		// the progress dialog closes and no result dialog follows
		runUntil(() -> dialog() == null);
		// The installing flag must be cleared even though the fragment no longer shows anything.
		assertTrue(!detail.installing);
	}
}
