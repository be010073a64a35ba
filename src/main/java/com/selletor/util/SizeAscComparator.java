/*
 * Orders entries by their size text, which AppSorter.parseSizeToBytes turns back into bytes,
 * smallest first.
 */
package com.selletor.util;

import com.selletor.entity.FileInfo;

import java.util.Comparator;

final class SizeAscComparator implements Comparator {
    /**
     * Smaller sizes come first, parsed from formatSize-style getSizeText() text such as
     * "1.50K". Clears both selections.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        int ret = 0;
        FileInfo
                info1 = (FileInfo) o1,
                info2 = (FileInfo) o2;
        info1.setSelected(false);
        info2.setSelected(false);
        // Example: "1.50K" (1536) against "900.00B" (900) returns 1, so the 900-byte entry sorts
        // first. Each text is parsed twice per comparison.
        if (AppSorter.parseSizeToBytes(info2.getSizeText()) > AppSorter.parseSizeToBytes(info1.getSizeText())) {
            ret = -1;
        } else if (AppSorter.parseSizeToBytes(info2.getSizeText()) < AppSorter.parseSizeToBytes(info1.getSizeText())) {
            ret = 1;
        } else {
            ret = 0;
        }
        return ret;
    }
}
