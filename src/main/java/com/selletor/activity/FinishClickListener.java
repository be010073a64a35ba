/*
 * Finishes the help screen by calling finish on the owning activity when clicked.
 */
package com.selletor.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final HelpActivity		owner;

	FinishClickListener(HelpActivity helpActivity){
		owner = helpActivity;
	}

	public final void onClick(View view){
		owner.finish();
	}
}
