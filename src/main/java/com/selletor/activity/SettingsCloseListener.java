package com.selletor.activity;

import android.view.View;

/**
 * Closes the settings screen on click.
 */
final class SettingsCloseListener implements View.OnClickListener {
	final SettingActivity owner;
	SettingsCloseListener(SettingActivity s){
		owner = s;
	}
	
	public final void onClick(View view){
		owner.finish();
	}
}
