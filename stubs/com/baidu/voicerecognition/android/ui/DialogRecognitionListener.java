/*
 * Stand-in for the speech SDK's recognition listener: onResults(Bundle) receives the results under
 * "results_recognition".
 */
package com.baidu.voicerecognition.android.ui;

import android.os.Bundle;

public interface DialogRecognitionListener {
    void onResults(Bundle results);
}
