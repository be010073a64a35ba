/*
 * Backs negative buttons: a click dismisses DialogHelper's current dialog, then calls the wrapped
 * listener when it is not null.
 */
package com.selletor.util;

import android.view.View;

final class DismissingSecondaryClickListener implements View.OnClickListener {
    private final View.OnClickListener delegate;

    DismissingSecondaryClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        DialogHelper.currentDialog.dismiss();
        if (null != delegate) {
            delegate.onClick(v);
        }
    }
}
