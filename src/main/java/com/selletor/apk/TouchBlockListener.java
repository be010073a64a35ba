/*
 * Returns true for every touch event, so each touch on the view it is set on stops there and is
 * never passed on.
 */
package com.selletor.apk;

import android.view.MotionEvent;
import android.view.View;

final class TouchBlockListener implements View.OnTouchListener {
    final DrawerFragment owner;

    TouchBlockListener(DrawerFragment drawerfragment) {
        owner = drawerfragment;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
