/*
 * ListView that draws a pinned section header over its top edge. onMeasure measures the header
 * view, and onLayout places it and calls updateHeader for the first visible position. When the
 * header is visible, dispatchDraw draws it after the rows. updateHeader asks the adapter for a
 * state: 0 hides the header, 1 pins it at the top fully opaque, and 2 pushes it up and fades it as
 * the first row, the last of its section, scrolls away. SectionHeaderAdapter's onScroll also calls
 * updateHeader while the list scrolls. Outside edit mode, the adapter must implement
 * PinnedHeaderAdapter.
 */
package com.selletor.view.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {
    private View headerView;
    /**
     * dispatchDraw reads this to decide whether to draw the header.
     */
    private boolean headerVisible;
    /**
     * Set in onMeasure and used by every header layout call.
     */
    private int headerWidth;
    private int headerHeight;
    /**
     * When false, state 2 still moves the header up but keeps it fully opaque.
     */
    private boolean pinnedEnabled = true;
    private PinnedHeaderAdapter sectionAdapter;
 

    public PinnedHeaderListView(Context context) {
      super(context);
    }
 
    public PinnedHeaderListView(Context context,
        AttributeSet attrs) {
      super(context, attrs);
    }
 
    public PinnedHeaderListView(Context context,
        AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
    }
 
    public final void disablePinning() {
      pinnedEnabled = false;
    }
 
    public final void updateHeader(int position) {
        try {
        if(headerView != null && sectionAdapter != null) {
            switch(this.sectionAdapter.getHeaderState(position)) {
                case 0:
                    headerVisible = false;
                    break;
                case 1:
                    this.sectionAdapter.configureHeader(this.headerView, position, 255);
                    // Lays the header out again only when a previous push left it offset.
                    if(this.headerView.getTop() != 0) {
                        this.headerView.layout(0, 0, this.headerWidth, this.headerHeight);
                    }
                    headerVisible = true;
                    break;
                case 2:
                    // Child 0 is the first visible row, which in this state is the last item of
                    // its section.
                    View firstChild = this.getChildAt(0);
                    if(firstChild != null) {
                        int bottom = firstChild.getBottom();
                        int height = this.headerView.getHeight();
                        int offset;
                        int alpha;
                        // Push the header up and fade it while the next section reaches it.
                        if(bottom < height) {
                            offset = bottom - height;
                            // Example: header height 40 and row bottom 30 give offset -10 and
                            // alpha (40 - 10) * 255 / 40 = 191.
                            alpha = (height + offset) * 255 / height;
                        } else {
                            offset = 0;
                            alpha = 255;
                        }
    
                        this.sectionAdapter.configureHeader(this.headerView, position, !pinnedEnabled 
                                ? 255 : alpha);
                        if(this.headerView.getTop() != offset) {
                            this.headerView.layout(0, offset, this.headerWidth, this.headerHeight + offset);
                        }
                        headerVisible = true;
                    }
                    break;
                default:
                    break;
            }
        }
            } catch (Exception e) {
            }
      }
 
    public final void setHeaderView(View view) {
      this.headerView = view;
      if(headerView != null) {
        this.setFadingEdgeLength(0);
      }
 
      // Measure and layout must run again so the new header gets sized and placed.
      this.requestLayout();
    }
 
    protected void dispatchDraw(Canvas canvas) {
      super.dispatchDraw(canvas);
      if(headerVisible) {
        // Drawn after the rows, so it sits on top of them.
        this.drawChild(canvas, headerView, this.getDrawingTime());
      }
 
    }
 
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      if(headerView != null) {
        // Put back at the top first; updateHeader then applies any push offset.
        headerView.layout(0, 0, headerWidth, headerHeight);
        updateHeader(this.getFirstVisiblePosition());
      }
    }
 
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      if(headerView != null) {
        // Measured with the list's own specs, so it can take up to the list's full width.
        measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        this.headerWidth = headerView.getMeasuredWidth();
        this.headerHeight = headerView.getMeasuredHeight();
      }
    }
 
    public void setAdapter(ListAdapter single_adapter) {
      super.setAdapter(single_adapter);
      if(!this.isInEditMode()) {
        // Any other adapter throws ClassCastException here. In the layout editor's edit mode the
        // cast is skipped, so any adapter works there.
        this.sectionAdapter = (PinnedHeaderAdapter) single_adapter;
      }
    }

  }
