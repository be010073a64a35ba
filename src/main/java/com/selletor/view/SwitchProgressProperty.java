/*
 * Exposes a ShSwitchView's progress as a Float android.util.Property, so code holding the property
 * can read and write it on whichever switch it is given.
 */
package com.selletor.view;

final class SwitchProgressProperty
  extends android.util.Property<ShSwitchView, Float> {
  final ShSwitchView owner;
 
  SwitchProgressProperty(ShSwitchView shView, Class<Float> type,
      String name) {
    super(type, name);
    this.owner = shView;
  }
 
  @Override
  public final Float get(ShSwitchView target) {
    return target.getProgress();
  }
 
  @Override
  public final void set(ShSwitchView target, Float value) {
    target.setProgress(value);
  }
}
