/*
 * Runs the delayed part of an action tap: it starts the dialog's dismissal, then hands the tapped
 * view to the caller's click listener.
 */
package com.selletor.view;

import android.view.View;

final class ActionClickRunnable
  implements Runnable {
  final ActionClickListener listener;
  private final View clickedView;
 
  ActionClickRunnable(ActionClickListener listener, 
      View clickedView) {
  
    this.listener = listener;
    this.clickedView = clickedView;
  }
 
  public final void run() {
    listener.owner.dismiss();
    listener.owner.actionListener.onClick(clickedView);
  }
}
