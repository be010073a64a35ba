/*
 * Draws a copy of the current section's header row over the top of the list. Adapter changes and
 * scrolls post updatePinnedSection. That method finds the header position from the first visible
 * row through the adapter's SectionIndexer, builds and lays out a view for it only when that
 * position changes, and then invalidates; dispatchDraw paints that view after the rows.
 */
package com.selletor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * ListView that keeps the header row of the first visible row's section pinned at the top, when
 * its adapter is a SectionListAdapter with pinned headers. A section's header is its first row,
 * as the adapter's SectionIndexer gives it.
 */
public class PinnedSectionListView extends ListView {
    /** The pinned header row, or null when nothing is pinned. */
    ViewInfo pinned;
    private final Runnable updater = new PinnedListUpdater(this);

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Posted rather than run at once, so the update runs after the current pass, once the
        // first visible position and width reflect the change.
        post(updater);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        post(updater);
    }

    final void updatePinnedSection() {
        ListAdapter adapter = getAdapter();
        int first = getFirstVisiblePosition();
        if (!(adapter instanceof SectionListAdapter) || !(adapter instanceof SectionIndexer)
                || !((SectionListAdapter) adapter).hasPinnedHeaders() || first >= adapter.getCount()) {
            pinned = null;
        } else {
            SectionIndexer indexer = (SectionIndexer) adapter;
            // Maps the first visible row to its section, then that section back to its first row.
            // With sections starting at rows 0 and 5, a first visible row of 7 gives section 1 and
            // header row 5.
            int header = indexer.getPositionForSection(indexer.getSectionForPosition(first));
            if (header < 0) {
                pinned = null;
            } else if (pinned == null || pinned.position != header) {
                ViewInfo info = new ViewInfo();
                info.position = header;
                info.id = adapter.getItemId(header);
                // The old pinned view is passed as convertView, so the adapter may rebind it
                // instead of inflating a new one.
                info.view = adapter.getView(header, pinned == null ? null : pinned.view, this);
                info.view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
                // Measured exactly to the list's width and to the height it wants, then laid out
                // at the origin, because it is never added as a child and no layout pass reaches
                // it.
                info.view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                info.view.layout(0, 0, getWidth(), info.view.getMeasuredHeight());
                pinned = info;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinned != null) {
            View view = pinned.view;
            canvas.save();
            // The clip keeps the pinned copy to the top strip that the header covers.
            canvas.clipRect(0, 0, view.getWidth(), view.getHeight());
            drawChild(canvas, view, getDrawingTime());
            canvas.restore();
        }
    }
}
