/*
 * Maps list positions to sections and back over an ordered array of buckets. The constructor
 * numbers positions cumulatively and writes each bucket's first and last position into it. The
 * lookups then only read those ranges.
 */
package com.selletor.view.listview;

import android.widget.SectionIndexer;

public class SectionBucketIndexer implements SectionIndexer {

    private final SectionBucket[] sections;

    public SectionBucketIndexer(SectionBucket[] sections) {
        this.sections = sections;
        int sum = 0;

        // Example: item counts 3, 0 and 2 give the ranges 0–2, 3–2 and 3–4. The empty bucket ends
        // before it starts, so no position maps to it.
        for(int i = 0; i < this.sections.length; ++i) {
            this.sections[i].sectionStart = sum;
            sum += this.sections[i].getItemCount();
            this.sections[i].sectionEnd = sum - 1;
        }

    }

    public int getPositionForSection(int section) {
        return section >= 0 && section < this.sections.length ? this.sections[section].sectionStart : -1;
    }

    // Binary search over the sections' position ranges.
    public int getSectionForPosition(int position) {
        // Negative positions, positions past the last bucket and an indexer without buckets give -1.
        if (position >= 0 && this.sections.length > 0) {
            int low = 0;
            int high = this.sections.length - 1;
            // With low at 0, this is the middle index of the array.
            int mid = (high - low) / 2;

            while(true) {
                SectionBucket bucket = this.sections[mid];
                if(position >= bucket.sectionStart && position <= bucket.sectionEnd) {
                    return mid;
                }

                // Stops with -1 once the search has narrowed to a single bucket that does not
                // contain the position.
                if(mid == low && low == high) {
                    return -1;
                }

                if(position < bucket.sectionStart) {
                    high = mid - 1;
                } else {
                    low = mid + 1;
                }

                mid = (low + high) / 2;
            }
        } else {
            return -1;
        }
    }


    public Object[] getSections() {
        // Returns the bucket array itself; each bucket's toString gives its title.
        return this.sections;
    }








}
