package com.selletor.apk;

import com.selletor.util.DataStoreTask;

/**
 * Reads the saved list again onto the list screen.
 */
public final class SavedListLoader {
	final ApkListFragment owner;

	SavedListLoader(ApkListFragment owner) {
		this.owner = owner;
	}

	public void reload() {
		new DataStoreTask(owner.scanListener).execute(2);
	}
}
