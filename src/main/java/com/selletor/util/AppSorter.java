/*
 * Sorts FileInfo lists in place and returns the same list, using comparators that also set or
 * clear each entry's selected flag as a side effect. The grouped sorts run three passes: by
 * package name, which clears selection; a group comparator that marks entries sharing a name; then
 * a pass moving selected entries to the front. Collections.sort is stable, so a comparator
 * returning 0 keeps the order left by the previous pass.
 */
package com.selletor.util;

import com.selletor.entity.FileInfo;

import java.util.Collections;
import java.util.List;

/**
 * 经过统一筛选的应用列表候选集合进行排序
 */
public final class AppSorter {

    /**
     * Reverses FileSizeFormatter.formatSize: the last character is the unit and the rest is the
     * number, so "1.50K" gives 1.5 × 1024 = 1536. "B" or any other unit leaves the number
     * unscaled.
     */
    static double parseSizeToBytes(String sizeStr) {
        double size = Double.parseDouble(sizeStr.substring(0, sizeStr.length() - 1));
        String unit = sizeStr.substring(sizeStr.length() - 1, sizeStr.length());
        if ("K".equals(unit)) {
            size *= 1024;
        } else if ("M".equals(unit)) {
            size *= 1024 * 1024;
        } else if ("G".equals(unit)) {
            size *= 1024 * 1024 * 1024;
        }
        return size;
    }

    // 按APK包类型排序
    public static List<FileInfo> sortByLabel(List<FileInfo> list) {
        // A list with fewer than two entries is never compared, so its entry keeps whatever
        // selection it had.
        Collections.sort(list, new LabelComparator());
        return list;
    }

    // 按名称及大小排序
    // 1.首先按名称排序; 2.将相同名称的最大的排在前面
    public static List<FileInfo> groupSortAscending(List<FileInfo> list) {
        sortByName(list);
        Collections.sort(list, new GroupKeepLargestComparator());
        moveSelectedToFront(list);
        return list;
    }

    // 按名称及大小排序
    // 1.首先按名称排序; 2.相同名称中较大的排在前面,较小的标记为选中
    public static List<FileInfo> groupSortDescending(List<FileInfo> list) {
        sortByName(list);
        Collections.sort(list, new GroupSwapLargestComparator());
        moveSelectedToFront(list);
        return list;
    }

    // 按文件修改时间排序,新的在前
    public static List<FileInfo> sortByModified(List<FileInfo> list) {
        Collections.sort(list, new ModifiedTimeComparator());
        return list;
    }

    // 降序排序
    public static List<FileInfo> sortBySizeDesc(List<FileInfo> list) {
        Collections.sort(list, new SizeDescComparator());
        return list;
    }

    // 升序排序
    public static List<FileInfo> sortBySizeAsc(List<FileInfo> list) {
        Collections.sort(list, new SizeAscComparator());
        return list;
    }

    /** 重复区分 */
    // 按名称排序后,将重名的标记为选中并移至前面
    public static List<FileInfo> sortByNameGrouped(List<FileInfo> list) {
        sortByName(list);
        Collections.sort(list, new GroupMarkComparator());
        moveSelectedToFront(list);
        return list;
    }

    // 按名称排序
    private static void sortByName(List<FileInfo> list) {
        Collections.sort(list, new NameComparator());
    }

    // 将状态为“选中”的移至前面
    private static void moveSelectedToFront(List<FileInfo> list) {
        Collections.sort(list, new SelectedFirstComparator());
    }

}
