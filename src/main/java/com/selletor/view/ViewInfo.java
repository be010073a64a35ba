/*
 * Holds a view together with its adapter position and id.
 */
package com.selletor.view;

import android.view.View;

final class ViewInfo {
  public long id;
  public int position;
  public View view;
}
