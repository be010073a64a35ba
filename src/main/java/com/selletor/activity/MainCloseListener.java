/*
 * Finishes the main activity when the view it is attached to is clicked.
 */
package com.selletor.activity;

import android.view.View;

final class MainCloseListener implements View.OnClickListener{
	final ApkMainActivity	owner;

	MainCloseListener(ApkMainActivity apkMainActivity){
		owner = apkMainActivity;
	}
	public final void onClick(View view){
		owner.finish();
	}
}
