/*
 * Builds a section indexer over strings by grouping entries under their first letter.
 * buildSections collects the letters in a sorted set and the entries in one list per letter. Each
 * list is then wrapped in a titled StringSectionBucket in letter order, and SectionBucketIndexer
 * numbers the positions.
 */
package com.selletor.view.listview;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeSet;

public final class AlphabetSectionIndexer extends SectionBucketIndexer {
    public AlphabetSectionIndexer(String[] items) {
        super(buildSections(items));
    }


   // Groups the items by their upper-cased first letter, sections sorted by letter.
   private static SectionBucket[] buildSections(String[] items) {
        HashMap<String , ArrayList<String>> buckets = new HashMap<String , ArrayList<String>>();
        TreeSet<String> names = new TreeSet<String>();

        for(int index = 0; index < items.length; ++index) {
            ArrayList<String> bucket;
            String letter = items[index];
            // Null or empty entries go under a single-space key, which sorts before letters.
            // Example: {"beta", "Apple", ""} gives the sections " ", "A" and "B".
            letter = TextUtils.isEmpty(letter) ? " " : letter.substring(0, 1).toUpperCase(Locale.getDefault());
            if((bucket = buckets.get(letter)) == null) {
                bucket = new ArrayList<String>();
                buckets.put(letter, bucket);
            }

            // Entries keep their input order within a letter.
            bucket.add(items[index]);
            names.add(letter);
        }

        SectionBucket[] sections = new SectionBucket[names.size()];
        int sectionIndex = 0;
        Iterator<String> names_iterator = names.iterator();

        while(names_iterator.hasNext()) {
            String name = names_iterator.next();
            ArrayList<String> stringlist = buckets.get(name);
            // The indexer numbers positions as if the entries were grouped in this letter order;
            // the input array itself is not reordered.
            StringSectionBucket finalBucket = new StringSectionBucket(stringlist);
            finalBucket.setTitle(name);
            sections[sectionIndex++] = finalBucket;
        }

        return sections;
    }
 
  
}
