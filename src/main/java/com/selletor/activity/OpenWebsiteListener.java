/*
 * Opens a fixed web address from the contact screen by starting an ACTION_VIEW intent, leaving the
 * system to choose the app that handles it.
 */
package com.selletor.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenWebsiteListener implements View.OnClickListener {
	final ContactActivity owner;
	OpenWebsiteListener(ContactActivity contactActivity){
		owner = contactActivity;
	}

	public final void onClick(View view){
		owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://contact.example")));
	}
}
