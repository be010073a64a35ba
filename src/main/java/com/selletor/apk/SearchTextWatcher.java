/*
 * Filters the APK list as the search text changes. A non-empty trimmed query enables the clear
 * button, rebuilds searchResults from apkList and shows them sorted by label; an empty query
 * restores the whole apkList. Only onTextChanged does any work.
 */
package com.selletor.apk;

import android.text.Editable;
import android.text.TextWatcher;

import com.selletor.apkmanager.R;
import com.selletor.entity.FileInfo;
import com.selletor.util.AppSorter;

/**
 * 应用名称搜索文本框更改事件程序
 */
final class SearchTextWatcher implements TextWatcher {
	   final ApkListFragment owner;
	   SearchTextWatcher(ApkListFragment owner) {
			this.owner=owner;
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// 当字符长度大于0时
			String input = s.toString().trim();
			// Whitespace-only input counts as empty, so typing spaces restores the full list.
			if (input.length() > 0) {
				owner.clearButton.setClickable(true);
				owner.clearButton.setImageResource(R.drawable.abc_ic_clear_mtrl_alpha);
				owner.clearButton.setColorFilter(0xfffc4c73);
				// searchResults is rebuilt from apkList on every change, so matches never carry
				// over between keystrokes.
				owner.searchResults.clear();
				String label;
				boolean isMatched;
				for (int i = 0, len = owner.apkList.size(); i < len; i++) {
					FileInfo item = owner.apkList.get(i);
					label = item.getLabel();
					isMatched = false;
					// Items with a null label never match in either mode.
					if (label != null && input != null) {
						// 是否按前缀匹配apk应用名称
						if (owner.prefixSearch) {
							// Prefix mode is case-sensitive: "Map" matches "Maps" but "map" does
							// not.
							if (label.startsWith(input)) {
								isMatched = true;
							}
						} else {
							// 支持模糊搜索大小写匹配
							if (label.toUpperCase().contains(input.toUpperCase()) || label.toLowerCase().contains(input.toLowerCase())) {
								// Contains mode ignores case, e.g. "MAP" matches "Photo Map".
								isMatched = true;
							}
						}
					}

					if (isMatched) {
						// Matches are unselected so no earlier selection carries into the filtered
						// view.
						item.setSelected(false);
						owner.searchResults.add(item);
					}
				}
				owner.apkAdapter.setItems(AppSorter.sortByLabel(owner.searchResults));
			} else {
				owner.clearButton.setClickable(false);
				owner.clearButton.setImageResource(R.drawable.abc_ic_search_api_mtrl_alpha);
				owner.clearButton.setColorFilter(0xffffffff);
				// Sorts apkList again rather than reusing searchResults.
				owner.apkAdapter.setItems(AppSorter.sortByLabel(owner.apkList));
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}
