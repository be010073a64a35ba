/*
 * Orders selected entries before unselected ones and returns 0 within each group, so a stable sort
 * keeps the previous order inside both groups. It never changes selection.
 */
package com.selletor.util;

import com.selletor.entity.FileInfo;

import java.util.Comparator;

// 挑出选中状态的
final class SelectedFirstComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        FileInfo
                info1 = (FileInfo) o1,
                info2 = (FileInfo) o2;
        if (info1.isSelected() && !info2.isSelected()) {
            return -1;
        } else if (!info1.isSelected() && info2.isSelected()) {
            return 1;
        } else {
            return 0;
        }
    }
}
