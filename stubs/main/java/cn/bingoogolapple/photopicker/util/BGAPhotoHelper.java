// Stand-in for BGAPhotoPicker 2.x (cn.bingoogolapple.photopicker, not served with this API): only the members the app calls.
package cn.bingoogolapple.photopicker.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

/**
 * Builds the camera and crop Intents and keeps the files they write into the given directory.
 */
public class BGAPhotoHelper {

    private static final String STATE_KEY_CAMERA_FILE_PATH = "STATE_KEY_CAMERA_FILE_PATH";
    private static final String STATE_KEY_CROP_FILE_PATH = "STATE_KEY_CROP_FILE_PATH";

    private final File mCameraFileDir;
    private String mCameraFilePath;
    private String mCropFilePath;

    public BGAPhotoHelper(File cameraFileDir) {
        mCameraFileDir = cameraFileDir;
    }

    /**
     * Camera Intent writing to a new file in the directory.
     */
    public Intent getTakePhotoIntent() throws IOException {
        File file = createFile("IMG_");
        mCameraFilePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The library passes a content Uri from its own FileProvider here on Android 7.0 and
        // later; this stub always passes a plain file Uri, and getCropIntent does the same.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    /**
     * Crop Intent for the photo at inputFilePath, writing a width x height picture to a new file.
     */
    public Intent getCropIntent(String inputFilePath, int width, int height) throws IOException {
        File file = createFile("CROP_");
        mCropFilePath = file.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(inputFilePath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    private File createFile(String prefix) throws IOException {
        mCameraFileDir.mkdirs();
        String name = prefix + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date()) + ".jpg";
        File file = new File(mCameraFileDir, name);
        file.createNewFile();
        return file;
    }

    public String getCameraFilePath() {
        return mCameraFilePath;
    }

    public String getCropFilePath() {
        return mCropFilePath;
    }

    /**
     * Has the media scanner add the camera photo to the gallery.
     */
    public void refreshGallery() {
        if (!TextUtils.isEmpty(mCameraFilePath)) {
            MediaScannerConnection.scanFile(BGABaseAdapterUtil.getApp(), new String[]{mCameraFilePath}, null, null);
        }
    }

    public void deleteCameraFile() {
        deleteFile(mCameraFilePath);
        mCameraFilePath = null;
    }

    public void deleteCropFile() {
        deleteFile(mCropFilePath);
        mCropFilePath = null;
    }

    private static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            new File(path).delete();
        }
    }

    public static void onSaveInstanceState(BGAPhotoHelper photoHelper, Bundle savedInstanceState) {
        if (photoHelper != null && savedInstanceState != null) {
            savedInstanceState.putString(STATE_KEY_CAMERA_FILE_PATH, photoHelper.mCameraFilePath);
            savedInstanceState.putString(STATE_KEY_CROP_FILE_PATH, photoHelper.mCropFilePath);
        }
    }

    public static void onRestoreInstanceState(BGAPhotoHelper photoHelper, Bundle savedInstanceState) {
        if (photoHelper != null && savedInstanceState != null) {
            photoHelper.mCameraFilePath = savedInstanceState.getString(STATE_KEY_CAMERA_FILE_PATH);
            photoHelper.mCropFilePath = savedInstanceState.getString(STATE_KEY_CROP_FILE_PATH);
        }
    }
}
