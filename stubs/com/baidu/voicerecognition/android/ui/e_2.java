/*
 * Stand-in for the speech SDK's recognition listener (obfuscated as e_2): a(Bundle) receives the
 * results under "results_recognition".
 */
package com.baidu.voicerecognition.android.ui;

import android.os.Bundle;

public interface e_2 {
    void a(Bundle results);
}
