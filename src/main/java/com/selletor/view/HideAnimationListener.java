package com.selletor.view;

import android.view.animation.Animation;

/**
 * Closes the snackbar for good once its hide animation has run.
 */
final class HideAnimationListener
  implements Animation.AnimationListener {
  final SnackbarDialog owner;

  HideAnimationListener(SnackbarDialog dialog) {
    this.owner = dialog;
  }

  public final void onAnimationEnd(Animation animation) {
    SnackbarDialog.dismissWithoutAnimation(owner);
  }

  public final void onAnimationRepeat(Animation animation) {
  }

  public final void onAnimationStart(Animation animation) {
  }
}
