/*
 * Saves the search mode picked in settings: row 0 selects fuzzy matching and stores 1 under
 * key_search, and row 1 selects exact matching and stores 2. Both cases update searchRegexText.
 */
package com.selletor.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selletor.util.ConfigPrefs;

final class SearchModeItemClickListener implements AdapterView.OnItemClickListener {

	final SettingActivity owner;

	SearchModeItemClickListener(SettingActivity settingActivity) {
		owner = settingActivity;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Other rows match no case and change nothing.
		switch (position) {
		case 0:
			owner.searchRegexText.setText("模糊匹配");
			ConfigPrefs.getInstance().putInt(owner.getApplicationContext(), "key_search", 1);
			break;
		case 1:
			owner.searchRegexText.setText("精准匹配");
			ConfigPrefs.getInstance().putInt(owner.getApplicationContext(), "key_search", 2);
			break;
		}
	}
}
