/*
 * Closes the directory picker without saving a choice, serving as its toolbar navigation handler.
 */
package com.selletor.activity;

import android.view.View;

final class SelectFileCloseListener implements View.OnClickListener {
	final FileSelectActivity		owner;

	SelectFileCloseListener(FileSelectActivity fileSelectActivity){
		owner = fileSelectActivity;
	}

	public final void onClick(View view){
		owner.finish();
	}
}
