package com.quanolia.app.quanolia.profile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.owner.fragment.OMyFragment;
import com.quanolia.host.Host;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/** What a job seeker does on the profile and resume screens, for the tests of this package. */
final class Screens {

    private Screens() {
    }

    /** The home asks for these on each start; the photo screens need storage and the camera. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    /** A job seeker with a profile, on the home screen. */
    static Activity home(String phone) throws IOException {
        Accounts.signIn(phone, Accounts.JOB_SEEKER, true);
        return relaunch();
    }

    static Activity relaunch() {
        Host.launch();
        Host.idle(1100);
        return waitNext();
    }

    /** The my page's view, once its profile has loaded. */
    static View myPage(Activity main) {
        tap(main.findViewById(R.id.tv_tab_my));
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof OMyFragment) {
                View view = f.getView();
                Host.waitFor(() -> ((SuperTextView) view.findViewById(R.id.st_auth_name)).getRightString().length() > 0);
                return view;
            }
        }
        throw new AssertionError("no my page");
    }

    static void tap(View view) {
        view.performClick();
        Host.idle(100);
    }

    /** Taps the item of the list dialog or option picker shown last, then its "确定" if it has one. */
    static void choose(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        if (dialog.isShowing() && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    /** Taps the date field and answers its date picker. */
    static void pickDate(View field, int year, int month, int day) {
        tap(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The text of the last toast (the app's toasts carry it in their own view). */
    static String toast() {
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString();
    }

    /** The last Intent the app started: a screen, or the gallery's or camera's action. */
    static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent in;
        Intent last = null;
        while ((in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            last = in;
        }
        return last;
    }

    /** The activity the app opens next (waiting for it), skipping requests that have no screen here. */
    static Activity waitNext() {
        Intent[] last = new Intent[1];
        Host.waitFor(() -> {
            Intent in;
            while ((in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (in.getComponent() != null) {
                    last[0] = in;
                }
            }
            return last[0] != null;
        });
        return Host.open(last[0]);
    }

    /** Taps the photo view, picks "相册" and plays the gallery, which hands back a new picture. */
    static void pickFromAlbum(Activity activity, int imageId, String name) throws IOException {
        tap(activity.findViewById(imageId));
        choose(1);
        shadowOf(activity).receiveResult(started(), Activity.RESULT_OK, new BGAPhotoPickerActivity.IntentBuilder(activity)
                .selectedPhotos(new ArrayList<>(Collections.singletonList(photo(name)))).build());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A picture file on the device, as the gallery or camera leaves it. */
    static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        write(file);
        return file.getAbsolutePath();
    }

    static void write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4});
        }
    }
}
