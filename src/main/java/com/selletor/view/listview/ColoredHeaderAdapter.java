/*
 * Section adapter that draws the pinned header as a TextView showing the current section's title,
 * with a background and a text color. Both are faded by the 0–255 alpha that PinnedHeaderListView
 * passes in. Before API 11, the fade goes into the alpha channel of each color. From API 11 on,
 * View.setAlpha fades the whole view.
 */
package com.selletor.view.listview;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

public abstract class ColoredHeaderAdapter extends SectionHeaderAdapter {
 
    private int headerColor;
    private int headerTextColor;

    @Override
    public final CharSequence getSectionTitle(int sectionPosition) {
      // The title is the section object's toString; for a SectionBucket that is its title.
      return getSections()[sectionPosition].toString();
    }

 
    @Override
    public final void configureHeader(View view, int position, int alpha) {
        TextView textView = (TextView)view;
        int section = this.getSectionForPosition(position);
        Object[] sections = this.getSections();
        // With no sections, the header text is left as it was.
        if(sections != null && sections.length != 0) {
          textView.setText(this.getSectionTitle(section));
        }
 
        if(Build.VERSION.SDK_INT < 11) {
            if(alpha == 255) {
              textView.setBackgroundColor(headerColor);
              textView.setTextColor(headerTextColor);
            } else {
              // Example: with alpha 128 the RGB of headerColor is kept and its alpha byte becomes
              // 128, which is about half opaque.
              textView.setBackgroundColor(Color.argb(alpha,
                  Color.red(headerColor),
                  Color.green(headerColor),
                  Color.blue(headerColor)));
              textView.setTextColor(Color.argb(alpha,
                  Color.red(headerTextColor),
                  Color.green(headerTextColor),
                  Color.blue(headerTextColor)));
            }
        } else {
            textView.setBackgroundColor(headerColor);
            textView.setTextColor(headerTextColor);
            // Example: 255 gives 1.0, fully opaque, and 0 gives 0.0, fully transparent.
            textView.setAlpha((float) alpha / 255.0F);
        }
 
      }

    
    public final void setHeaderTextColor(int headerTextColor) {
    	this.headerTextColor = headerTextColor;
    }
 
    
    public final void resetHeaderColor() {
    	// Sets the background back to a fixed built-in color value.
    	headerColor = -1118482;
    }

 
}
