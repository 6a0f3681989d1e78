/*
 * Measures and empties the internal cache directory and, when external storage is mounted, the
 * external cache directory. Both the size walk and the delete walk recurse into subfolders and
 * treat a missing or unlistable folder as empty. getFormatSize turns the byte total into text with
 * one unit.
 */
package com.quanolia.app.quanolia.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存（内部与外部缓存目录）的大小统计与清理
 */
public class CacheDataManager {

    /**
     * 缓存总大小，如 "0K"、"512B"、"1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // Counted under the same mount condition that clearAllCache uses, so the size shown
        // matches what clearing removes.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的全部内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder's contents go first because File.delete fails on a non-empty directory.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            // The result is not checked, so a file that cannot be deleted stays and is counted
            // again on the next size check.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return 0;
        }
        for (File child : fileList) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    /**
     * 没有缓存时为 "0K"，其余情况不以 "0" 开头
     */
    private static String getFormatSize(long size) {
        if (size == 0) {
            return "0K";
        }
        // From 1 to 1023 bytes the size is shown in B without decimals.
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        // For example, 1572864 bytes gives 1536.0 KB, which is 1024 or more, so one division gives
        // 1.5 and the result is "1.50MB". The loop stops at TB.
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounding the decimal text instead of the binary double makes 1.005 come out as "1.01";
        // toPlainString keeps trailing zeros such as "1.50".
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
