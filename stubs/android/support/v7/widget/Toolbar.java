/*
 * Stand-in for the support library's Toolbar, with the obfuscated member name that the app calls,
 * built on the framework's android.widget.Toolbar.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called before the bar is installed; nothing is known of it, so it does nothing. */
    public void l() {
    }
}
