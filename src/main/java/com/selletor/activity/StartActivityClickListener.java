package com.selletor.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the feedback screen from the help screen.
 */
final class StartActivityClickListener implements View.OnClickListener {
	final HelpActivity		owner;

	StartActivityClickListener(HelpActivity paramHelpActivity){
		owner = paramHelpActivity;
	}

	public final void onClick(View paramView){
		owner.startActivity(new Intent(owner, FeedbackActivity.class));
	}
}
