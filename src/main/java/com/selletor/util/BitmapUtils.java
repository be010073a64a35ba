/*
 * Decodes an image from a byte array, returning null for a null or empty array or when
 * BitmapFactory cannot decode it.
 */
package com.selletor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 类的作用 : 将字节数组解码为位图
 */
public final class BitmapUtils {


    public static Bitmap decodeBitmap(byte[] bytes) {
        if (null != bytes && bytes.length != 0) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else return null;
    }

}
