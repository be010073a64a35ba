package com.selletor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selletor.apk.ApkDetailFragment;
import com.selletor.apk.ApkListFragment;
import com.selletor.apkmanager.R;
import com.selletor.entity.FileInfo;
import com.selletor.services.C;
import com.selletor.services.S;
import com.selletor.view.SnackbarDialog;

/**
 * Main screen: the APK list, with the menu in the left drawer and the details panel in the right.
 */
public class ApkMainActivity extends BaseActivity {
	Toolbar				toolbar;
	DrawerLayout		drawerLayout;
	View				leftDrawerLayout;
	View				rightDrawerLayout;
	ApkListFragment		listFragment;
	private ApkDetailFragment	detailFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		leftDrawerLayout = findViewById(R.id.left_drawer);
		rightDrawerLayout = findViewById(R.id.right_drawer);
		toolbar = setupToolbar(getString(R.string.app_name), null);
		// The toggle takes over the navigation button: it opens and closes the menu.
		drawerLayout.setDrawerListener(new MainDrawerToggle(this, this, drawerLayout, toolbar));
		listFragment = (ApkListFragment) getFragmentManager().findFragmentById(R.id.fragment_list);
		detailFragment = (ApkDetailFragment) getFragmentManager().findFragmentById(R.id.fragment_detail);
		findViewById(R.id.tv_share).setOnClickListener(new ToggleClickListener(this));
		if (savedInstanceState == null) {
			startService(new Intent(this, S.class));
			startService(new Intent(this, C.class).putExtra("startCheckNewVersion", true));
		}
	}

	/** Shows the APK in the details panel. */
	public void onFileSelected(FileInfo fileInfo) {
		detailFragment.showApkInfo(fileInfo);
		drawerLayout.openDrawer(rightDrawerLayout);
	}

	/** Hides the soft keyboard of the search box. */
	public void dismissPanel() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(drawerLayout.getWindowToken(), 0);
	}

	public void hideMenu() {
		drawerLayout.closeDrawer(leftDrawerLayout);
	}

	public void toggleMenu() {
		if (drawerLayout.isDrawerOpen(leftDrawerLayout)) {
			hideMenu();
		} else {
			drawerLayout.openDrawer(leftDrawerLayout);
		}
	}

	/** Closes the details panel, so that the list shows. */
	public void showHome() {
		drawerLayout.closeDrawer(rightDrawerLayout);
	}

	void shareApp() {
		shareToQQ(new MainShareCallback(this));
	}

	/** Back asks through a snackbar; when it times out, the list reloads. */
	@Override
	public void onBackPressed() {
		SnackbarDialog snackbar = new SnackbarDialog(this, "确定要退出吗?", "退出", new MainCloseListener(this));
		snackbar.setCallback(new MainRefreshListener(this));
		snackbar.show();
	}
}
