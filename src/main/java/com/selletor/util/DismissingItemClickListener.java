/*
 * Wraps an item click listener so that a click first dismisses DialogHelper's current dialog and
 * then forwards the click. The wrapped listener must not be null, since it is called without a
 * check.
 */
package com.selletor.util;

import android.view.View;
import android.widget.AdapterView;

final class DismissingItemClickListener implements AdapterView.OnItemClickListener {
    private final AdapterView.OnItemClickListener delegate;

    DismissingItemClickListener(AdapterView.OnItemClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        DialogHelper.currentDialog.dismiss();
        delegate.onItemClick(adapter, v, position, id);
    }
}
