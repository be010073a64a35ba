/*
 * Answers a refresh request by asking the main screen's list fragment to reload its data.
 */
package com.selletor.activity;

import com.selletor.view.RefreshListener;

final class MainRefreshListener implements RefreshListener{
	final ApkMainActivity		owner;

	MainRefreshListener(ApkMainActivity apkMainActivity){
		owner = apkMainActivity;
	}

	@Override
	public final void refreshData(){
		owner.listFragment.dataLoader.reload();
	}
}
