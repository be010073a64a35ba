/*
 * Closes the owning about screen by finishing the activity when its view is clicked.
 */
package com.selletor.activity;

import android.view.View;

final class BackClickListener  implements View.OnClickListener {
	final AboutActivity		owner;

	BackClickListener(AboutActivity aboutActivity) {
		owner = aboutActivity;
	}

	public final void onClick(View view) {
		owner.finish();
	}
}
