/*
 * Opens the offer wall screen from settings through the OWManager instance bound to the settings
 * activity.
 */
package com.selletor.activity;

import android.view.View;

import com.android.xkeuops.OWManager;

final class OfferWallClickListener implements View.OnClickListener{
	final SettingActivity owner;
	OfferWallClickListener(SettingActivity settingActivity){
		owner = settingActivity;
	}

	public final void onClick(View view){
		OWManager.getInstance(owner).showOfferWallActivity();
	}
}
