package com.selletor.view;

/**
 * Float property over the switch's width factor; values must be Float.
 */
final class SwitchWidthProperty
  extends com.a.b.c_2 {
  final ShSwitchView owner;
 
  SwitchWidthProperty(ShSwitchView shView, Class<?> type,
      String name) {
    super(type, name);
    this.owner = shView;
  }
 
  @Override
  public final Object a(Object target) {
    // The target must be an ShSwitchView, or the cast throws.
    return ((ShSwitchView)target).getWidthFactor();
  }
 
  @Override
  public final void a(Object target, Object value) {
    ((ShSwitchView)target).setWidthFactor(((Float)value).floatValue());
  }
}
