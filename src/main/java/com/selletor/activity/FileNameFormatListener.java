/*
 * Saves the file-name format chosen in settings: rows 0, 1 and 2 store 1, 2 and 3 under key_geshi
 * and set resetNameFormatText to the matching format label, while any other row does nothing.
 */
package com.selletor.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selletor.util.ConfigPrefs;

final class FileNameFormatListener implements AdapterView.OnItemClickListener{
	final SettingActivity owner;

	FileNameFormatListener(SettingActivity settingActivity){
		owner = settingActivity;
	}

	public final void onItemClick(AdapterView<?>parent, View view, int position, long id){
		// The stored value is one more than the row position; for example, row 1 stores 2.
		switch (position){
		default:
			break;
		case 0:
			ConfigPrefs.getInstance().putInt(owner.getApplicationContext(), "key_geshi", 1);
			owner.resetNameFormatText.setText("仅应用名");
			break;
		case 1:
			ConfigPrefs.getInstance().putInt(owner.getApplicationContext(), "key_geshi", 2);
			owner.resetNameFormatText.setText("应用名-版本");
			break;
		case 2:
			ConfigPrefs.getInstance().putInt(owner.getApplicationContext(), "key_geshi", 3);
			owner.resetNameFormatText.setText("应用名_版本");
			break;
		}
	}
}
