/*
 * Checks the settings screen: the update check against the backend's version, the download of the
 * new package with its progress and its hand-off to the installer, clearing the cache, and a
 * download of a file the server lacks. Each test signs in and opens settings through the setting
 * helper or, for the download failure, drives DownloadUtil directly. The version and the default
 * locale are changed inside tests, and restore puts both back after each one.
 */
package com.quanolia.app.quanolia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.DownloadUtil;
import com.quanolia.app.quanolia.common.widget.dialog.base.BaseDialog;
import com.quanolia.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The update check, download and install; cache clearing; the version comparison. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void restore() {
        // Tests raise the backend's version; putting it back keeps the next test from being
        // offered an update.
        Host.backend().setVersion(1, "1.0");
        Locale.setDefault(Locale.CHINA);
    }

    @Test
    public void newerVersionIsDownloadedWithProgressAndHandedToTheInstaller() throws Exception {
        Activity setting = setting("13940000121", Accounts.JOB_SEEKER);
        // A higher version id, 2 over 1, is what makes an update on offer.
        Host.backend().setVersion(2, "1.1");
        // progress such as 58.5 must not be read through a comma-decimal locale
        Locale.setDefault(Locale.GERMANY);
        setting.findViewById(R.id.st_detect_updates).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V1.1", text(dialog, R.id.tv_title));
        assertEquals("版本1.1更新", text(dialog, R.id.tv_description));

        dialog.findViewById(R.id.tv_ok).performClick();
        // Once the download starts, the OK button's label shows its progress.
        assertTrue(text(dialog, R.id.tv_ok).startsWith("正在更新 "));
        // The settings screen finishes once the downloaded package has gone to the installer.
        Host.waitFor(setting::isFinishing);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // Without the read grant the installer could not open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "Download/quanolia.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("stand-in apk, version 1.1 (2)"));
        // The saved package is the whole body the backend serves, 3000 bytes.
        assertEquals(3000, apk.length());
    }

    @Test
    public void clearingTheCacheShowsItsSizeAndSaysWhenThereIsNothingToClear() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.tmp"))) {
            // 2048 bytes in the cache directory are shown as 2048 / 1024 = 2.00KB.
            out.write(new byte[2048]);
        }
        Activity setting = setting("13940000122", Accounts.EMPLOYER);
        SuperTextView cache = setting.findViewById(R.id.st_clear_cache);
        assertEquals("2.00KB", cache.getRightString());

        cache.performClick();
        assertEquals("清理完成!", toast());
        // After clearing, the size shown is 0K, and a second click finds nothing to clear.
        assertEquals("0K", cache.getRightString());
        Host.idle(10); // ButterKnife lets the next click through after a frame
        cache.performClick();
        assertEquals("已经很干净了,不用清理了!", toast());
    }

    @Test
    public void onlyAHigherVersionIdOffersTheUpdateInSettingsAndOnTheHomeScreen() throws Exception {
        Activity setting = setting("13940000123", Accounts.JOB_SEEKER);
        setting.findViewById(R.id.st_detect_updates).performClick();
        Host.waitFor(() -> "您已是最新版本了！".equals(toast()));
        // With the same version id there is a toast but no update dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof BaseDialog);

        // the employer's home screen checks on its own
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The employer's home screen runs its own check on launch, so the raised version is
        // offered there too.
        Host.backend().setVersion(2, "1.1");
        Accounts.signIn("13941000123", Accounts.EMPLOYER, true);
        Host.launch();
        Host.idle(1100);
        Host.next();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("发现新版本 V1.1", text(ShadowDialog.getLatestDialog(), R.id.tv_title));

        // without the storage permission nothing is downloaded
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The storage permission denied above makes the OK button close the dialog with a toast
        // instead of downloading.
        assertEquals("没有存储权限，无法下载", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDownloadTheServerDoesNotHaveFailsInsteadOfSavingTheErrorPage() throws Exception {
        Host.backend();
        // The listener's callbacks land on the future, which lets the test wait up to 10 seconds
        // for the outcome.
        CompletableFuture<String> result = new CompletableFuture<>();
        DownloadUtil download = new DownloadUtil();
        download.setProgressListener(new DownloadUtil.ProgressListener() {
            @Override
            public void onProgressChanged(float progress) {
            }

            @Override
            public void onCompleted(File file) {
                result.complete("completed");
            }

            @Override
            public void onFail() {
                result.complete("failed");
            }
        });
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        download.download(System.getProperty("quanolia.api.url") + "files/app-0.9.apk", dir.getPath(), "old.apk");
        assertEquals("failed", result.get(10, TimeUnit.SECONDS));
        // A failed download leaves no file behind.
        assertFalse(new File(dir, "old.apk").exists());
    }

    /** Signs in, starts the app (its permissions granted) and opens 设置 from the my tab. */
    private static Activity setting(String phone, int role) throws IOException {
        // Location, storage and phone-state permissions are granted up front, so nothing is
        // refused while the app starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Accounts.signIn(phone, role, true);
        Host.launch();
        Host.idle(1100);
        Activity main = Host.next();
        main.findViewById(R.id.tv_tab_my).performClick();
        Host.settle();
        main.findViewById(R.id.st_setting).performClick();
        return Host.next();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The app's toasts carry their text in a custom view. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; otherwise reads the first child of the
        // toast's custom view.
        return toast == null ? null : ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
    }
}
