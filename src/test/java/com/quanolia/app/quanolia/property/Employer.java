package com.quanolia.app.quanolia.property;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.property.activity.PMainActivity;
import com.quanolia.app.quanolia.property.bean.PPersonCertificationInfo;
import com.quanolia.host.Host;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/** Steps the employer tests share: reaching the home screen, certifying, typing, picking. */
final class Employer {

    private Employer() {
    }

    /** An employer with a profile, certified as far as asked, at the home screen after the app's start. */
    static PMainActivity home(String phone, boolean person, boolean enterprise) throws IOException {
        LoginBean.DataBean data = Accounts.signIn(phone, Accounts.EMPLOYER, true);
        if (person) {
            Accounts.api().submitPersonCertificationInfo(new PPersonCertificationInfo("王五", "110101199001011234", "http://a/zm.jpg",
                    "http://a/fm.jpg")).execute();
            assertTrue(Host.backend().review(data.getId(), true));
        }
        if (enterprise) {
            Accounts.api().submitPersonCertificationInfo(new PPersonCertificationInfo("测试企业" + phone.substring(7), "王五",
                    "91330100MA2AAAAA1X", "黄龙路1号", "http://a/yyzz.jpg", "", "浙江省", "杭州市", "西湖区")).execute();
            assertTrue(Host.backend().review(data.getId(), true));
        }
        grantPermissions();
        Host.launch();
        Host.idle(1100);
        Activity home = Host.next();
        assertTrue(String.valueOf(home), home instanceof PMainActivity);
        Host.settle();
        return (PMainActivity) home;
    }

    /** The permissions the app asks for, as granted by the user earlier. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    /** The screen goes to the background and comes back, as when a screen opened on top of it closes. */
    static void comeBack(Activity activity) {
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        controller.pause().resume();
        Host.settle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps a view, letting the debounced click listeners take the next tap again. */
    static void tap(View view) {
        view.performClick();
        Host.idle(10);
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The top bar's right-hand text ("确定", "完成"). */
    static void confirm(Activity activity) {
        tap(activity, R.id.tv_right);
    }

    /** Picks the item at each level of the option picker that is showing. */
    static void pick(int... indexes) {
        for (int index : indexes) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(index);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Host.idle(10);
        }
    }

    /** The text of the latest toast (the app's toasts show it in a view of their own). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
    }

    /** Confirms the AuthDialog that is showing and says its title and text. */
    static String confirmAuthDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.tv_title)).getText() + " "
                + ((TextView) dialog.findViewById(R.id.tv_content)).getText();
        tap(dialog.findViewById(R.id.tv_left));
        return text;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row at that position of a list. */
    static void tapRow(RecyclerView list, int position) {
        Host.idle(20);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** "yyyy-MM-dd" of the day that many days from today. */
    static String day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime());
    }

    /** Answers the date picker that is showing with the day that many days from today. */
    static void pickDate(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Answers the time picker that is showing. */
    static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Hands the result the finished screen set to the screen that opened it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Host.idle(10);
    }

    /** The screen that the activity opened last for a result (taken off the host's list too). */
    static Intent startedForResult(Activity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /**
     * Answers the "拍照 / 相册" list that a photo slot opens with "相册" and the gallery with a new
     * picture file, as the picker would.
     */
    static void pickPhoto(Activity activity, View slot) throws IOException {
        tap(slot);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent picker = startedForResult(activity);
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent result = new BGAPhotoPickerActivity.IntentBuilder(activity)
                .selectedPhotos(new ArrayList<>(Collections.singletonList(file.getPath()))).build();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
    }
}
