/*
 * Opens the feedback screen from the help screen with an explicit intent when its view is clicked.
 */
package com.selletor.activity;

import android.content.Intent;
import android.view.View;

final class StartActivityClickListener implements View.OnClickListener {
	final HelpActivity		owner;

	StartActivityClickListener(HelpActivity helpActivity){
		owner = helpActivity;
	}

	public final void onClick(View view){
		owner.startActivity(new Intent(owner, FeedbackActivity.class));
	}
}
