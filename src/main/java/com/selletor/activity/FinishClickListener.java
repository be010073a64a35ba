package com.selletor.activity;

import android.view.View;

/**
 * Closes the help screen on click.
 */
final class FinishClickListener implements View.OnClickListener {
	final HelpActivity		owner;

	FinishClickListener(HelpActivity paramHelpActivity){
		owner = paramHelpActivity;
	}

	public final void onClick(View paramView){
		owner.finish();
	}
}
