/*
 * Stand-in for the support library's activity base, with the members that the app calls, built
 * on the framework's Activity and action bar.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar that setSupportActionBar installed. */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
