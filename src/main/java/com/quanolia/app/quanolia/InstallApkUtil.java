/*
 * Hands a downloaded APK file to the system installer through an ACTION_VIEW intent, choosing
 * between a content URI and a file URI by API level.
 */
package com.quanolia.app.quanolia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 调起系统安装器安装下载好的 apk
 */
public class InstallApkUtil {

    public static void installApk(File apk, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0 起不能把 file:// 交给别的应用，经 FileProvider 给出 content:// 并授权读取
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            // Without this grant the installer could not read the content URI, which belongs to
            // this app's provider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        // This MIME type is what routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the context passed in may be the Application or another non-Activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
