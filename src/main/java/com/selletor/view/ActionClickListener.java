/*
 * Handles a tap on the snackbar's action button by posting, 500 ms later, a runnable that
 * dismisses the dialog and forwards the tap.
 */
package com.selletor.view;

import android.os.Handler;
import android.view.View;

final class ActionClickListener
  implements View.OnClickListener {
  final SnackbarDialog owner;
 
  ActionClickListener(SnackbarDialog dialog) {
    this.owner = dialog;
  }
 
  public final void onClick(View view) {
      (new Handler()).postDelayed(new ActionClickRunnable(this, view),
          500L);
  }
}
