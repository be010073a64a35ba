/*
 * Adds filtering to the colored-header adapter. While items is set, count and lookups use it.
 * While items is null, they use loadItems. getFilter always returns the same SectionFilter, which
 * is built with this adapter; subclasses supply the match test and the full list.
 */
package com.selletor.view.listview;

import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterableSectionAdapter<T> extends ColoredHeaderAdapter implements Filterable {
    ArrayList<T> items;
    private final Filter filter = new SectionFilter(this);


    public abstract boolean matchesFilter(CharSequence filter);
    public abstract List<T> loadItems();


    public int getCount() {
      ArrayList<T> items = this.items;
      // While no filtered list is set, loadItems is called again on every call.
      return items != null ? items.size() : this.loadItems().size();
    }


    public Filter getFilter() {
      return filter;
    }

    /**
     * Negative or out-of-range positions give null instead of throwing.
     */
    public T getItem(int position) {
      T retitem = null;
 
      if(position >= 0) {
        ArrayList<T> filtered = items;
        if (filtered != null) {
          if (position < filtered.size()) {
            retitem = filtered.get(position);
          }
        }
        else {
          List<T> all = this.loadItems();
          if(position < all.size()) {
            retitem = all.get(position);
          }
        }
      }
 
      return retitem;
    }


   
}
