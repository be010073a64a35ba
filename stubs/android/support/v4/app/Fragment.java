/*
 * Stand-in for the support library's Fragment, with the obfuscated member name that the app
 * overrides, built on the framework's android.app.Fragment: its view is the one a() returns.
 */
package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    /** Creates the fragment's view. */
    public View a(LayoutInflater inflater) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater);
    }
}
