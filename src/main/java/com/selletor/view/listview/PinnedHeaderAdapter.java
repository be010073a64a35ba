/*
 * Interface a pinned-header list uses to get a header state for a position and to configure the
 * header view with a 0–255 alpha.
 */
package com.selletor.view.listview;

import android.view.View;

public interface PinnedHeaderAdapter {
  public abstract void configureHeader(View headerView, int position, int alpha);
  public abstract int getHeaderState(int position);
}
