/*
 * Section bucket backed by a list of strings; its item count is the list's size, read on each
 * call.
 */
package com.selletor.view.listview;

import java.util.ArrayList;

public final class StringSectionBucket extends SectionBucket {
    private ArrayList<String> items;

    StringSectionBucket(ArrayList<String> items) {
       this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }


    
}
