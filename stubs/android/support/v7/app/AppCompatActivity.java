/*
 * Stand-in for the support library's activity base, with the obfuscated member names that the app
 * calls, built on the framework's Activity and action bar.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar that setSupportActionBar installed. */
    public ActionBar e() {
        return new ActionBar(getActionBar());
    }
}
