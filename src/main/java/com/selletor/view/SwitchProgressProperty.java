package com.selletor.view;

/**
 * Float property over the switch's progress; values must be Float.
 */
final class SwitchProgressProperty
  extends com.a.b.c_2 {
  final ShSwitchView owner;
 
  SwitchProgressProperty(ShSwitchView shView, Class<?> type,
      String name) {
    super(type, name);
    this.owner = shView;
  }
 
  @Override
  public final Object a(Object target) {
    return ((ShSwitchView)target).getProgress();
  }
 
  @Override
  public final void a(Object target, Object value) {
    ((ShSwitchView)target).setProgress(((Float)value).floatValue());
  }
}
