/*
 * Runnable that asks its pinned-section list view to refresh the pinned section when run.
 */
package com.selletor.view;

final class PinnedListUpdater 
  implements Runnable {
  final PinnedSectionListView owner;
 
  PinnedListUpdater(PinnedSectionListView listView) {
    this.owner = listView;
  }
 
  public final void run() {
    owner.updatePinnedSection();
  }
}
