/*
 * Exposes a ShSwitchView's width factor as a Float android.util.Property, so code holding the
 * property can read and write it on whichever switch it is given.
 */
package com.selletor.view;

final class SwitchWidthProperty
  extends android.util.Property<ShSwitchView, Float> {
  final ShSwitchView owner;
 
  SwitchWidthProperty(ShSwitchView shView, Class<Float> type,
      String name) {
    super(type, name);
    this.owner = shView;
  }
 
  @Override
  public final Float get(ShSwitchView target) {
    return target.getWidthFactor();
  }
 
  @Override
  public final void set(ShSwitchView target, Float value) {
    target.setWidthFactor(value);
  }
}
