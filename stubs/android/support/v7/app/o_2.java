/*
 * Stand-in for the support library's drawer toggle (obfuscated as o_2): the toolbar's navigation
 * button opens and closes the left drawer, and a() and b() tell when a drawer has opened or closed.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class o_2 implements DrawerLayout.DrawerListener {

    public o_2(Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar) {
        toolbar.a(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View drawer = drawerLayout.findDrawer(Gravity.START);
                if (DrawerLayout.g(drawer)) {
                    drawerLayout.f(drawer);
                } else {
                    drawerLayout.openDrawer(drawer);
                }
            }
        });
    }

    /** A drawer has opened. */
    public void a() {
    }

    /** A drawer has closed. */
    public void b() {
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        a();
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        b();
    }
}
