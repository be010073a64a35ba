/*
 * Ties the main screen's drawer layout to its toolbar and rebuilds the options menu whenever a
 * drawer opens or closes.
 */
package com.selletor.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

final class MainDrawerToggle extends ActionBarDrawerToggle {
	final ApkMainActivity	owner;

	MainDrawerToggle(ApkMainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
		super(activity, drawerLayout, toolbar);
		owner = mainActivity;
	}

	@Override
	public final void onDrawerOpened(View drawerView) {
		// When the left drawer is open, the right drawer is asked to close, so that only one side
		// stays shown.
		if(owner.drawerLayout.isDrawerOpen(owner.leftDrawerLayout))
			owner.drawerLayout.closeDrawer(owner.rightDrawerLayout);
		owner.invalidateOptionsMenu();
	}

	@Override
	public final void onDrawerClosed(View drawerView) {
		owner.invalidateOptionsMenu();
	}
}
