/*
 * Finishes the settings activity when the view it is attached to is clicked.
 */
package com.selletor.activity;

import android.view.View;

final class SettingsCloseListener implements View.OnClickListener {
	final SettingActivity owner;
	SettingsCloseListener(SettingActivity settingActivity){
		owner = settingActivity;
	}
	
	public final void onClick(View view){
		owner.finish();
	}
}
