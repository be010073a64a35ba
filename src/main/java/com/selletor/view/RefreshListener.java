package com.selletor.view;

/**
 * Told when the snackbar's time runs out, so that the screen behind it refreshes its data.
 */
public interface RefreshListener {
  void refreshData();
}
