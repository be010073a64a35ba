/*
 * Interface with no methods, so implementers get no callbacks through it.
 */
package com.selletor.view;

public interface SwitchChangeListener
{
}
