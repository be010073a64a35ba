/*
 * Formats a byte count with two decimals and a B, K, M or G suffix, dividing by 1024 per step.
 * 1536 gives "1.50K", and 0 gives ".00B" because the pattern has no leading digit.
 */
package com.selletor.util;

import java.text.DecimalFormat;

/**
 * 类的作用 : 将APK文件大小格式化为文本表达式
 */
public final class FileSizeFormatter {

    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < (1024 * 1024)) {
            return df.format((double) size / 1024) + "K";
        } else if (size < (1024 * 1024 * 1024)) {
            return df.format((double) size / (1024 * 1024)) + "M";
        } else {
            return df.format((double) size / (1024 * 1024 * 1024)) + "G";
        }
    }

}
