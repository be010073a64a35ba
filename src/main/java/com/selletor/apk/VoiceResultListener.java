/*
 * Takes the first recognition result, strips its spaces and writes it into the search box; a
 * missing bundle or empty result list changes nothing.
 */
package com.selletor.apk;

import android.os.Bundle;

import com.baidu.voicerecognition.android.ui.DialogRecognitionListener;

import java.util.ArrayList;

/**
 * 语音识别结果回调事件
 */
final class VoiceResultListener implements DialogRecognitionListener {
	   final ApkListFragment owner;
	   VoiceResultListener(ApkListFragment owner){
		   this.owner=owner;
	   }
		@Override
		public void onResults(Bundle bundle) {
			ArrayList<String> results = null;
			if (bundle != null) {
				results = bundle.getStringArrayList("results_recognition");
			}
			if (results != null && results.size() > 0) {
				String str = results.get(0).replaceAll(" ", "");
				// 语言模式不为4时去掉末尾一个字符
				if (owner.languageMode != 4) {
					// Drops the final character, e.g. a five-character result keeps its first
					// four.
					str = str.substring(0, str.length() - 1);
				}
				owner.searchEdit.setText(str);
			}
		}
	}
