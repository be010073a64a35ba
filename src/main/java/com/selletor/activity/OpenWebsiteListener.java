package com.selletor.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenWebsiteListener implements View.OnClickListener {
	final ContactActivity owner;
	OpenWebsiteListener(ContactActivity paramContactActivity){
		owner = paramContactActivity;
	}

	/**
	 * Hands the address to whichever app handles ACTION_VIEW for it; this screen stays open.
	 */
	public final void onClick(View paramView){
		Uri localUri = Uri.parse("http://contact.example");
		owner.startActivity(new Intent("android.intent.action.VIEW", localUri));
	}
}
