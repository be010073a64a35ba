package com.selletor.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

/**
 * Drawer toggle for the main screen. Both callbacks invalidate the options menu.
 */
final class MainDrawerToggle extends android.support.v7.app.o_2 {
	final ApkMainActivity	owner;

	MainDrawerToggle(ApkMainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
		super(activity, drawerLayout, toolbar);
		owner = mainActivity;
	}

	@Override
	public final void a() {
		if(DrawerLayout.g(owner.leftDrawerLayout))
			owner.drawerLayout.f(owner.rightDrawerLayout);
		owner.invalidateOptionsMenu();
	}

	@Override
	public final void b() {
		owner.invalidateOptionsMenu();
	}
}
