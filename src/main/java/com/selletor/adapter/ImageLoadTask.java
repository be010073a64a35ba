/*
 * Decodes an app icon from raw bytes on a background thread, then sets the bitmap on the given
 * ImageView on the UI thread.
 */
package com.selletor.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.selletor.util.BitmapUtils;

final class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {

    private ImageView imageView;

    final AppListAdapter adapter;

    /**
     * 构造方法
     * 
     * @param appListAdapter 适配器
     */
    ImageLoadTask(AppListAdapter appListAdapter) {
        this.adapter = appListAdapter;
    }

    /**
     * AsyncTask 核心方法
     * 
     * @param params 输入参数（图片控件，图片数据）
     * @return 解码后的图片
     */
    @Override
    protected Bitmap doInBackground(Object... params) {
        // execute must be called with the ImageView first and the icon bytes second. The view is
        // stored here so that onPostExecute, which runs afterwards, can reach it.
        imageView = (ImageView) params[0];
        return BitmapUtils.decodeBitmap((byte[]) params[1]);
    }

    /**
     * 异步执行完成，显示结果图片
     * 
     * @param bitmap 图片
     */
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // 返回结果显示
        imageView.setImageBitmap(bitmap);
    }
}
