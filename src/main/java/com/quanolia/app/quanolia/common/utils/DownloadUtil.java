/*
 * Downloads a URL to a file and reports progress to an optional listener. download enqueues the
 * request on a fresh OkHttpClient, and a successful response hands its body to saveFile. saveFile
 * copies the body to disk on a new thread, so the OkHttp callback returns at once. A transport
 * failure, a non-success status or any exception while writing ends in onFail; a full copy ends in
 * onCompleted with the written file. The listener is read from these background threads and its
 * callbacks run off the main thread, so set it before calling download.
 */
package com.quanolia.app.quanolia.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadUtil {

    //可以用来显示下载百分比给用户
    NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
    {
        // At most one decimal digit and no thousands grouping, so the formatted text parses back
        // as a float.
        numberFormat.setMaximumFractionDigits(1);
        numberFormat.setGroupingUsed(false);
    }
    /**
     * Optional; every callback checks it for null, so a download without a listener runs silently.
     */
    private ProgressListener progressListener;
    /**
     *  设置下载进度监听
     */
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void download(String url, final String destFileDir, final String destFileName) {

        // A new client for each call, so no connection pool is shared between downloads.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only transport failures arrive here. An HTTP error response still reaches
                // onResponse, where it is reported as a failure.
                if (progressListener != null) {
                    progressListener.onFail();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    if (progressListener != null) {
                        progressListener.onFail();
                    }
                    return;
                }
                // The body stays open here; the stream taken from it is closed in saveFile's
                // finally block.
                ResponseBody body = response.body();
                saveFile(body, destFileDir, destFileName);
            }
        });
    }

    private void saveFile(final ResponseBody body, final String destFileDir, final String destFileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                // Copies in 2048-byte chunks.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = body.byteStream();
                    // contentLength is -1 when the server sends no length; progress then comes out
                    // negative and is never reported, though the copy and onCompleted still
                    // happen.
                    final long total = body.contentLength();
                    long sum = 0;
                    File dir = new File(destFileDir);
                    if (!dir.exists()) {
                        // Missing parent folders are created; an existing file with the same name
                        // is overwritten.
                        dir.mkdirs();
                    }
                    File file = new File(dir, destFileName);
                    fos = new FileOutputStream(file);
                    float progressTemp = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        float progress = getFormatProgress(sum * 100 / (1.0f * total));
                        // Progress is reported only after it passes the last reported value by
                        // more than one point: from 0 the first report comes above 1.0, the next
                        // above that value plus 1, so not every whole percent is reported.
                        if (progress > progressTemp + 1 && progressListener != null) {
                            progressTemp = progress;
                            progressListener.onProgressChanged(progressTemp);
                        }
                    }
                    fos.flush();
                    if (progressListener != null) {
                        progressListener.onCompleted(file);
                    }
                } catch (Exception e) {
                    if (progressListener != null) {
                        progressListener.onFail();
                    }
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();//记住一定要启动线程啊
    }

    /**
     * For example 33.333 formats to "33.3" and returns 33.3.
     */
    private float getFormatProgress(float curProgress) {
        // Rounds to one decimal by formatting and parsing back to a float; the US format keeps "."
        // as the decimal point whatever the device's locale.
        return Float.valueOf(numberFormat.format(curProgress));
    }

    public interface ProgressListener {

        void onProgressChanged(float progress);

        void onCompleted(File file);

        void onFail();
    }
}
