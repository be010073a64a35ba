/*
 * Base for one list section: a title that toString returns, an item count from the subclass, and
 * the first and last list positions, which SectionBucketIndexer fills in.
 */
package com.selletor.view.listview;

public abstract class SectionBucket {
    private String title;
    int sectionStart;
    int sectionEnd;


    public abstract int getItemCount();
    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return this.title;
    }
}
