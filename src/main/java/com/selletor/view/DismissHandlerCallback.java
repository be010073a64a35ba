/*
 * Receives the message the timer thread posts on the dialog's handler, lets the refresh callback
 * reload its data when one is set, then starts the dismiss animation.
 */
package com.selletor.view;

import android.os.Handler;
import android.os.Message;

final class DismissHandlerCallback
  implements Handler.Callback {
  final SnackbarDialog owner;
 
  DismissHandlerCallback(SnackbarDialog dialog) {
    this.owner = dialog;
  }
 
  public final boolean handleMessage(Message message) {
    if (owner.callback != null) {
      owner.callback.refreshData();
    }
    owner.dismiss();
    return false;
  }
}
