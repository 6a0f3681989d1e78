/*
 * Shrinks one image off the main thread and reports the result as a path list through
 * CompressCallBack on the main thread. CompressPhoto runs compress on the io scheduler and adds
 * the subscription to the caller's CompositeDisposable, so disposing it drops a pending result.
 * Both the normal result and any error reach the callback as a one-element list. compress reads
 * only the bounds first, picks a power-of-two sample size, decodes the scaled bitmap and writes it
 * as a JPEG into the cache directory.
 */
package com.quanolia.app.quanolia.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片压缩：在后台线程把图片缩放并重新编码为 JPEG 存到缓存目录，
 * 无法解码或压缩出错时沿用原图，结果在主线程回调
 */
public class LuBanCompressPhotoUtils {

    /**
     * 采样后长边不超过该值（px）
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public void CompressPhoto(Context context, String path, CompositeDisposable disposable, CompressCallBack callBack) {
        final File cacheDir = context.getCacheDir();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        disposable.add(Observable.fromCallable(() -> compress(cacheDir, path))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(mainHandler::post))
                .subscribe(callBack::success, throwable -> {
                    throwable.printStackTrace();
                    // On error the caller still gets a usable list holding the original path.
                    callBack.success(Collections.singletonList(path));
                }));
    }

    private List<String> compress(File cacheDir, String path) {
        List<String> paths = new ArrayList<>();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles until the long side fits: 4000x3000 gives 4000, 2000, then 1000 at sampleSize 4,
        // decoding to 1000x750. An unreadable file leaves the bounds at -1, so sampleSize stays 1
        // and the null decode below returns the original path.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            paths.add(path);
            return paths;
        }
        // Timestamp plus a random UUID keeps file names distinct across calls.
        File out = new File(cacheDir, "compress_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            paths.add(out.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            paths.add(path);
        } finally {
            // Frees the pixel memory whether or not writing succeeded.
            bitmap.recycle();
        }
        return paths;
    }

    public interface CompressCallBack {
        void success(List<String> list);
    }
}
