/*
 * List adapter that also reports whether it supplies pinned section headers.
 */
package com.selletor.view;

import android.widget.ListAdapter;

public interface SectionListAdapter
  extends ListAdapter {
  boolean hasPinnedHeaders();
}
