/*
 * Supplies the plain-text rows for option lists in the settings screen.
 */
package com.selletor.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selletor.adapter.BaseListAdapter;

final class TextAdapter extends BaseListAdapter<String>{
	final SettingActivity owner;

	public TextAdapter(SettingActivity settingActivity,Context context){
		super(context);
		owner=settingActivity;
	}

	/**
	 * Each call builds a new TextView with the item's string, 30 px padding on every side and dark
	 * gray text; convertView is ignored.
	 */
	public final View getView(int position, View convertView, ViewGroup parent){
		TextView tv = new TextView(owner);
		tv.setText(getItem(position));
		tv.setPadding(30, 30, 30, 30);
		tv.setTextColor(Color.DKGRAY);
		return tv;
	}
}
