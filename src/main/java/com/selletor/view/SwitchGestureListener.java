/*
 * Turns gestures on a ShSwitchView into animations and checked-state changes, working directly on
 * the switch's fields. onDown records the checked state at touch start and animates the press.
 * onScroll flips targetChecked and moves the thumb whenever the finger crosses toggleThresholdX.
 * onSingleTapUp commits targetChecked to checked, flipping both when the gesture left the state
 * unchanged, then animates the release. Each animator restarts from the switch's current progress
 * value.
 */
package com.selletor.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwitchGestureListener
  extends GestureDetector.SimpleOnGestureListener {
  final ShSwitchView owner;
 
  SwitchGestureListener(ShSwitchView switchView) {
    this.owner = switchView;
  }
 
  public final boolean onDown(MotionEvent e) {
    // A disabled switch returns false and starts no animation.
    boolean checked = false;
 
    if (owner.isEnabled()) {
      // onSingleTapUp compares against this value to decide whether the tap should toggle.
      owner.checkedOnDown = owner.checked;
      // Starting from the current progress lets an animation that is still running carry on
      // smoothly instead of jumping.
      owner.innerAnimator.setFloatValues(owner.innerProgress, 0.0F);
      owner.innerAnimator.start();
      owner.pressAnimator.setFloatValues(owner.pressProgress, 1.0F);
      owner.pressAnimator.start();
      checked = true;
    }
 
    return checked;
  }
 
  public final boolean onScroll(MotionEvent e1,
      MotionEvent e2, float distanceX, float distanceY) {
    // Compares the finger's absolute x with the threshold, so only which side the finger is on
    // matters, not how far it moved.
    if (e2.getX() > owner.toggleThresholdX) {
      if (!owner.targetChecked) {
        // Only acts on a crossing, so repeated scroll events on the same side do not restart the
        // animations.
        owner.targetChecked = !owner.targetChecked;
        owner.thumbAnimator.setFloatValues(owner.thumbProgress, 1.0F);
        owner.thumbAnimator.start();
        owner.innerAnimator.setFloatValues(owner.innerProgress, 0.0F);
        owner.innerAnimator.start();
      }
    } else if (owner.targetChecked) {
      owner.targetChecked = !owner.targetChecked;
      owner.thumbAnimator.setFloatValues(owner.thumbProgress, 0.0F);
      owner.thumbAnimator.start();
    }
 
    return true;
  }
 
  public final void onShowPress(MotionEvent e) {
  }
 
  public final boolean onSingleTapUp(MotionEvent e) {
    owner.checked = owner.targetChecked;
 
    // Example: the switch is unchecked at down and tapped without dragging, so targetChecked is
    // still false and checked equals checkedOnDown; both flip to true. After a drag has already
    // crossed the threshold, checked differs and is kept.
    if (owner.checkedOnDown == owner.checked) {
      owner.checked = !owner.checked;
      owner.targetChecked = !owner.targetChecked;
    }
 
    if (owner.targetChecked) {
      owner.thumbAnimator.setFloatValues(owner.thumbProgress, 1.0F);
      owner.thumbAnimator.start();
      owner.innerAnimator.setFloatValues(owner.innerProgress, 0.0F);
      owner.innerAnimator.start();
    } else {
      owner.thumbAnimator.setFloatValues(owner.thumbProgress, 0.0F);
      owner.thumbAnimator.start();
      owner.innerAnimator.setFloatValues(owner.innerProgress, 1.0F);
      owner.innerAnimator.start();
    }
 
    owner.pressAnimator.setFloatValues(owner.pressProgress, 0.0F);
    owner.pressAnimator.start();
 
    if (owner.onSwitchListener != null) {
      if (owner.checked != owner.checkedOnDown) {
        // The listener declares no callback, so nothing is notified here.
      }
    }
 
    return true;
  }
}
