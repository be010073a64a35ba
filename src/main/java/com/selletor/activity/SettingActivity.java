/*
 * Shows the three choice settings and the action rows. onCreate reads key_geshi, key_search and
 * key_language, each defaulting to 1, and shows the matching label. A tap on a choice row opens a
 * list dialog of that row's labels through showChoices, and the row's own item listener stores the
 * pick. The root row runs a RootCheckTask, the move row opens FileSelectActivity, and the offer
 * wall row has a listener of its own.
 */
package com.selletor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selletor.apkmanager.R;
import com.selletor.util.ConfigPrefs;
import com.selletor.util.DialogHelper;

import java.util.Arrays;

/**
 * Settings: each choice row shows the stored choice and opens a list of the others; the stored
 * values are positions plus one, as the row listeners write them.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private static final String[]	NAME_FORMATS	= { "仅应用名", "应用名-版本", "应用名_版本" };
	private static final String[]	SEARCH_MODES	= { "模糊匹配", "精准匹配" };
	private static final String[]	LANGUAGES		= { "普通话(国语)", "广东话(粤语)", "四川话", "英语" };

	TextView	resetNameFormatText;
	TextView	searchRegexText;
	TextView	voiceInputText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setupToolbar("设置", new SettingsCloseListener(this));
		resetNameFormatText = (TextView) findViewById(R.id.tv_name_format);
		searchRegexText = (TextView) findViewById(R.id.tv_search_mode);
		voiceInputText = (TextView) findViewById(R.id.tv_voice_language);
		// A stored value of 2 shows NAME_FORMATS[1], "应用名-版本". The stored value must lie between 1
		// and the array's length, or this lookup throws.
		resetNameFormatText.setText(NAME_FORMATS[ConfigPrefs.getInt(this, "key_geshi", 1) - 1]);
		searchRegexText.setText(SEARCH_MODES[ConfigPrefs.getInt(this, "key_search", 1) - 1]);
		voiceInputText.setText(LANGUAGES[ConfigPrefs.getInt(this, "key_language", 1) - 1]);
		findViewById(R.id.ll_name_format).setOnClickListener(this);
		findViewById(R.id.ll_search_mode).setOnClickListener(this);
		findViewById(R.id.ll_voice_language).setOnClickListener(this);
		findViewById(R.id.tv_root_check).setOnClickListener(this);
		findViewById(R.id.tv_move_to).setOnClickListener(this);
		findViewById(R.id.tv_offer_wall).setOnClickListener(new OfferWallClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; an id not listed here does nothing.
		switch (v.getId()) {
		case R.id.ll_name_format:
			showChoices("重命名格式", NAME_FORMATS, new FileNameFormatListener(this));
			break;
		case R.id.ll_search_mode:
			showChoices("搜索方式", SEARCH_MODES, new SearchModeItemClickListener(this));
			break;
		case R.id.ll_voice_language:
			showChoices("语音识别语言", LANGUAGES, new LanguageItemClickListener(this));
			break;
		case R.id.tv_root_check:
			new RootCheckTask(this).execute();
			break;
		case R.id.tv_move_to:
			startActivity(new Intent(this, FileSelectActivity.class));
			break;
		}
	}

	/**
	 * The dialog lists the labels in array order, so the position of a picked row matches the
	 * index that onCreate reads back.
	 */
	private void showChoices(String title, String[] choices, AdapterView.OnItemClickListener listener) {
		TextAdapter adapter = new TextAdapter(this, this);
		// Arrays.asList wraps the constant array, so the dialog shows the same labels that
		// onCreate indexes.
		adapter.setItems(Arrays.asList(choices));
		DialogHelper.showListDialog(this, title, adapter, listener);
	}
}
