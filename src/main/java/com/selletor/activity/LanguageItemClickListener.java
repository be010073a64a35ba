/*
 * Saves the voice-input language chosen in settings: rows 0 to 3 store 1 to 4 under key_language
 * and set voiceInputText to the matching language name, while other rows do nothing.
 */
package com.selletor.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selletor.util.ConfigPrefs;

final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
	final SettingActivity owner;

	LanguageItemClickListener(SettingActivity settingActivity){
		owner=settingActivity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id){
		// Example: row 2 stores 3 and shows the Sichuanese label.
		switch (position){
		default:
			break;
		case 0:
			ConfigPrefs.getInstance().putInt(owner.getApplicationContext(), "key_language", 1);
			owner.voiceInputText.setText("普通话(国语)");
			break;
		case 1:
			ConfigPrefs.getInstance().putInt(owner.getApplicationContext(), "key_language", 2);
			owner.voiceInputText.setText("广东话(粤语)");
			break;
		case 2:
			ConfigPrefs.getInstance().putInt(owner.getApplicationContext(), "key_language", 3);
			owner.voiceInputText.setText("四川话");
			break;
		case 3:
			ConfigPrefs.getInstance().putInt(owner.getApplicationContext(), "key_language", 4);
			owner.voiceInputText.setText("英语");
			break;
		}
	}
}
