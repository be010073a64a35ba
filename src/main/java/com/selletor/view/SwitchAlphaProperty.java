package com.selletor.view;

/**
 * Float property over the switch's alpha factor; values must be Float.
 */
final class SwitchAlphaProperty
  extends com.a.b.c_2 {
  final ShSwitchView owner;
 
  SwitchAlphaProperty(ShSwitchView shView, Class<?> type,
      String name) {
    super(type, name);
    this.owner = shView;
  }
 
  @Override
  public final Object a(Object target) {
    // The target must be an ShSwitchView, or the cast throws.
    return ((ShSwitchView)target).getAlphaFactor();
  }
 
  @Override
  public final void a(Object target, Object value) {
    ((ShSwitchView)target).setAlphaFactor(((Float)value).floatValue());
  }
}
