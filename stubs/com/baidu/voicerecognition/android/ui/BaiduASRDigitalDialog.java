/*
 * Plain stand-in for the speech SDK's recognition dialog: no recogniser can be had here, so the
 * user types what they would say. The text comes back as a recogniser gives it, under
 * "results_recognition"; a Chinese result ends with a full stop, an English one doesn't.
 */
package com.baidu.voicerecognition.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class BaiduASRDigitalDialog extends Dialog {
    public static final String PARAM_LANGUAGE = "language";
    public static final String LANGUAGE_CHINESE = "cmn-Hans-CN";
    public static final String LANGUAGE_CANTONESE = "yue-Hans-CN";
    public static final String LANGUAGE_SICHUAN = "sichuan-Hans-CN";
    public static final String LANGUAGE_ENGLISH = "en-GB";

    private final String language;
    private DialogRecognitionListener listener;
    private final EditText speechText;

    public BaiduASRDigitalDialog(Context context, Bundle params) {
        super(context);
        language = params.getString(PARAM_LANGUAGE, LANGUAGE_CHINESE);
        setTitle(language);
        speechText = new EditText(context);
        Button done = new Button(context);
        done.setText("OK");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSpeech();
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(speechText);
        layout.addView(done);
        setContentView(layout);
    }

    public void setDialogRecognitionListener(DialogRecognitionListener listener) {
        this.listener = listener;
    }

    private void finishSpeech() {
        String said = speechText.getText().toString();
        ArrayList<String> results = new ArrayList<String>();
        results.add(LANGUAGE_ENGLISH.equals(language) ? said : said + "\u3002");
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("results_recognition", results);
        dismiss();
        if (listener != null) {
            listener.onResults(bundle);
        }
    }
}
