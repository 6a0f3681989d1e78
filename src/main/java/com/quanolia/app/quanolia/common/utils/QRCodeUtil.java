/*
 * Renders a text string as a QR code bitmap, optionally with a logo shrunk into its centre, and
 * writes the result as a JPEG file. createQRImage encodes the text with ZXing and copies the
 * module matrix into black and white pixels. It passes the bitmap to addLogo when a logo is given,
 * then compresses it to the given path; any exception ends in false.
 */
package com.quanolia.app.quanolia.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Desc 二维码工具类
 */

public class QRCodeUtil {
    public static boolean createQRImage(String url, int qrcodeWidth, int qrcodeHeight, Bitmap logoBitmap, String logoImgPath) {
        try {
            // Null or empty text returns false before any encoding or file work.
            if (url == null || "".equals(url)) {
                return false;
            }
            Map<EncodeHintType,Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET,"utf-8");//设置编码方式
            // Level H is ZXing's highest error correction, which keeps the code readable when its
            // centre is covered by a logo.
            hints.put(EncodeHintType.ERROR_CORRECTION,ErrorCorrectionLevel.H);//设置校正等级
            //获取像素数据
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, qrcodeWidth, qrcodeHeight,hints);
            // The loop assumes the matrix is qrcodeWidth by qrcodeHeight; set cells become opaque
            // black and clear ones opaque white, stored row by row at index m*qrcodeWidth+n, with
            // matrix.get taking column n before row m.
            int[] pixels = new int[qrcodeWidth*qrcodeHeight];
            for (int m = 0; m < qrcodeHeight; m++) {
                for (int n = 0; n < qrcodeWidth; n++) {
                    if (matrix.get(n,m)) {
                        pixels[m*qrcodeWidth+n] = 0xff000000;
                    }
                    else {
                        pixels[m*qrcodeWidth+n] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片
            Bitmap bitmap = Bitmap.createBitmap(qrcodeWidth, qrcodeHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels,0,qrcodeWidth,0,0,qrcodeWidth,qrcodeHeight);
            if (logoBitmap != null) {
                bitmap = addLogo(bitmap,logoBitmap);
            }
            boolean res;
            // bitmap is null only when addLogo failed.
            if (bitmap != null) {
                FileOutputStream out = new FileOutputStream(logoImgPath);
                try {
                    // Quality 100 is the highest JPEG setting; res carries the success flag that
                    // compress returns.
                    res = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                }
                finally {
                    // Closing in finally releases the file even when compress or flush throws.
                    out.close();
                }
            }
            else {
                res = false;
            }
            return res;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        if (qrBitmap ==null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrBitmap;
        }
        //获取二维码与logo图的宽高
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();
        if (qrBitmapWidth == 0 || qrBitmapHeight == 0) {
            return null;
        }
        if (logoBitmapWidth == 0 || logoBitmapHeight == 0) {
            return qrBitmap;
        }
        //计算缩放比例
        float scaleFactor = qrBitmapWidth*1.0f/5/logoBitmapWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap,0,0,null);
            // Scaling around the centre keeps the logo centred: in the 500-pixel example the
            // 200-pixel logo drawn at (150,150) lands between 200 and 300 on each axis, a
            // 100-pixel square in the middle.
            canvas.scale(scaleFactor,scaleFactor,qrBitmapWidth/2, qrBitmapHeight/2);
            canvas.drawBitmap(logoBitmap, (qrBitmapWidth-logoBitmapWidth)/2, (qrBitmapHeight-logoBitmapHeight)/2, null);
            canvas.save();
            canvas.restore();
        }
        catch (Exception e) {
            // Any drawing failure yields null, which createQRImage turns into a false result.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}
