/*
 * Base adapter for sectioned lists. It passes section lookups to a SectionIndexer that can be
 * swapped, and derives header and divider visibility from them. updateHeader is for row views: it
 * shows the header on a section's first row and hides the divider on its last row. getHeaderState
 * feeds PinnedHeaderListView with 0 for no header, 1 for pinned and 2 for a section's last row,
 * where the next header pushes it up. onScroll casts the list, so this adapter may only be the
 * scroll listener of a PinnedHeaderListView.
 */
package com.selletor.view.listview;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

public abstract class SectionHeaderAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer, PinnedHeaderAdapter {
  private SectionIndexer sectionIndexer;
  private boolean headersEnabled = true;

  public abstract CharSequence getSectionTitle(int section);


  public final void setSectionIndexer(SectionIndexer indexer) {
    this.sectionIndexer = indexer;
  }

  protected final void updateHeader(TextView header, View divider, int position) {
    int section = this.getSectionForPosition(position);
    int sectionStart = this.getPositionForSection(section);
    // Example: with sections starting at 0 and 5, position 5 maps to section 1, which starts at 5,
    // so its header shows; position 6 hides it.
    if (sectionStart == position) {
      header.setText(this.getSectionTitle(section));
      header.setVisibility(View.VISIBLE);
      if (divider != null) {
        divider.setVisibility(View.GONE);
      }
    } else {
      header.setVisibility(View.GONE);
      if (divider != null) {
        divider.setVisibility(View.VISIBLE);
      }
    }

    if (divider != null) {
      // The next section's start minus one is this section's last position. For the final section,
      // SectionBucketIndexer returns -1, giving -2, so the divider stays visible.
      sectionStart = this.getPositionForSection(section + 1) - 1;
      if (sectionStart == position) {
        divider.setVisibility(View.GONE);
      } else {
        divider.setVisibility(View.VISIBLE);
      }
    }

    // Applied last, so it overrides the title logic above.
    if (!this.headersEnabled) {
      header.setVisibility(View.GONE);
    }

  }

  public final void setHeadersEnabled(boolean enabled) {
    this.headersEnabled = enabled;
  }

  @Override
  public final int getHeaderState(int position) {
    int state = 0;
    if (this.sectionIndexer != null && this.getCount() != 0 && this.headersEnabled && position >= 0) {
      int nextSectionStart = this.getSectionForPosition(position);
      nextSectionStart = this.getPositionForSection(nextSectionStart + 1);
      // Example: with sections starting at 0 and 5, position 4 sees a next start of 5, so the
      // state is 2; position 3 gives 1. In the last section the next start is -1, so the state is
      // 1.
      state = nextSectionStart != -1 && position == nextSectionStart - 1 ? 2 : 1;
    }

    return state;
  }



  public long getItemId(int position) {
    // Ids are the positions, so an item's id changes when items before it are added or removed.
    return (long) position;
  }

  public int getPositionForSection(int section) {
    return this.sectionIndexer == null ? -1 : this.sectionIndexer.getPositionForSection(section);
  }

  public int getSectionForPosition(int position) {
    return this.sectionIndexer == null ? -1 : this.sectionIndexer.getSectionForPosition(position);
  }

  public Object[] getSections() {
    // Without an indexer, a single blank section is reported.
    return this.sectionIndexer == null ? new String[]{" "} : this.sectionIndexer.getSections();
  }
  public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    ((PinnedHeaderListView)absListView).updateHeader(firstVisibleItem);
  }
}
