/*
 * Exposes a ShSwitchView's alpha factor as a Float android.util.Property, so code holding the
 * property can read and write it on whichever switch it is given.
 */
package com.selletor.view;

final class SwitchAlphaProperty
  extends android.util.Property<ShSwitchView, Float> {
  final ShSwitchView owner;
 
  SwitchAlphaProperty(ShSwitchView shView, Class<Float> type,
      String name) {
    super(type, name);
    this.owner = shView;
  }
 
  @Override
  public final Float get(ShSwitchView target) {
    return target.getAlphaFactor();
  }
 
  @Override
  public final void set(ShSwitchView target, Float value) {
    target.setAlphaFactor(value);
  }
}
