/*
 * Runs on the snackbar's timer thread: it sleeps for the dialog's duration, then sends an empty
 * message to the dialog's handler. An interrupted sleep sends the message early.
 */
package com.selletor.view;

import android.os.Message;

final class TimeoutRunnable
  implements Runnable {
  final SnackbarDialog owner;
 
  TimeoutRunnable(SnackbarDialog dialog) {
    this.owner = dialog;
  }
 
  public final void run() {
    try {
      Thread.sleep(owner.duration);
    } catch(InterruptedException e) {
      e.printStackTrace();
    }
 
    owner.handler.sendMessage(new Message());
  }
}
