/*
 * Stand-in for the support library's action bar, with the obfuscated member names that the app
 * calls, over the framework's android.app.ActionBar.
 */
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the title. */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** Shows the bar. */
    public void a() {
        bar.show();
    }
}
