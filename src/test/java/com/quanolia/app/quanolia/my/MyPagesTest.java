/*
 * Robolectric tests of the "my" tab for both roles: sending feedback (with a picked photo, or with
 * only text) and opening the invitation screen, which depends on the account's certification. Each
 * test starts through my(), which grants permissions, signs in through Accounts, launches the app
 * with Host and taps the my tab. open() taps a row and returns the activity Host reports as
 * started next, and tap() clicks and then idles the main looper so posted work has run before the
 * next assertion. Toast text is read from the newest Robolectric toast.
 */
package com.quanolia.app.quanolia.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.owner.activity.OMyWalletActivity;
import com.quanolia.app.quanolia.owner.bean.OAuthInfo;
import com.quanolia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/** Feedback with photos, the invitation and the certification gate in front of it. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {

    @Test
    public void feedbackWithAPhotoIsUploadedAndSentForTheJobSeeker() throws Exception {
        // The feedback screen is opened from the job seeker's my tab, so the submission takes the
        // job seeker's path.
        Activity feedback = open(my("13940000151", Accounts.JOB_SEEKER), R.id.st_feedback);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜班兼职");
        // The photo list is fetched now so its adapter count can be read after the picker result
        // comes back.
        RecyclerView photos = feedback.findViewById(R.id.rl_list);
        Host.settle();
        // Tapping add can start more than one activity for result, so the loop drains
        // Robolectric's queue of started activities until it reaches the one aimed at the photo
        // picker.
        feedback.findViewById(R.id.tv_add).performClick();
        Intent pick;
        do {
            pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        } while (!BGAPhotoPickerActivity.class.getName().equals(pick.getComponent().getClassName()));
        // A few bytes are written so the picked path points at a real, non-empty file for the
        // upload.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "night.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        // The result intent is built with the picker's own builder, so it carries the
        // selected-photos extra in the form the feedback screen reads back.
        Intent picked = new BGAPhotoPickerActivity.IntentBuilder(feedback)
                .selectedPhotos(new ArrayList<>(Collections.singletonList(photo.getPath()))).build();
        // Robolectric does not route results on its own; the picker's OK result is handed to the
        // feedback activity by hand, against the intent it started.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, picked);
        // One photo was picked, yet the adapter counts two items, so the list holds one entry
        // besides the photos.
        assertEquals(2, photos.getAdapter().getItemCount());

        tap(feedback.findViewById(R.id.btn_submit));
        // The upload and submit finish asynchronously; the test waits until the screen finishes
        // before reading the toast.
        Host.waitFor(feedback::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void employerFeedbackNeedsItsTextAndGoesToTheEmployerPath() throws Exception {
        Activity feedback = open(my("13941000151", Accounts.EMPLOYER), R.id.st_feedback);
        // Submitting with empty content gives the enter-content toast and sends nothing; the
        // screen stays open for the second try.
        tap(feedback.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", toast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("发布页希望能保存草稿");
        tap(feedback.findViewById(R.id.btn_submit));
        Host.waitFor(feedback::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void certifiedJobSeekerInvitesWithAQrCodeAndACopiedLink() throws Exception {
        // The seeker signs in first only to learn its id and submit certification data; the
        // backend then approves it before the app is launched.
        long id = Accounts.signIn("13940000201", Accounts.JOB_SEEKER, true).getId();
        Accounts.api().submitAuthInfo(new OAuthInfo("李四", "110101199001011234", "http://img.example/a.jpg",
                "http://img.example/b.jpg", "", "", "1990-01-01")).execute();
        Host.backend().review(id, true);
        Activity main = my("13940000201", Accounts.JOB_SEEKER);
        // The app stores the fetched certification status in preferences; status 1 is the approved
        // value the invitation gate lets through.
        Host.waitFor(() -> PreferenceUtils.getInstance().getUserAuthStatus() == 1);
        Activity invitation = open(main, R.id.st_my_invitation);
        // The price text reaching its loaded value shows the invitation data has arrived; a fresh
        // account has zero invitations.
        Host.waitFor(() -> "0.00".equals(text(invitation, R.id.tv_price)));
        assertEquals("0", text(invitation, R.id.tv_num));
        // The invitation screen writes its QR image into the app's file root under a qr_ prefix;
        // exactly one non-empty file is expected.
        File[] qr = new File(AndroidUtils.getFileRoot(invitation)).listFiles((dir, name) -> name.startsWith("qr_"));
        assertEquals(1, qr.length);
        assertTrue(qr[0].length() > 0);

        tap(invitation.findViewById(R.id.btn_sure));
        assertEquals("复制成功", toast());
        String link = ((ClipboardManager) invitation.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link points at the local test backend, on its port, with an invite code in
        // the query.
        assertTrue(link.startsWith("http://127.0.0.1:" + Host.backend().port() + "/invite?code="));
        assertTrue(open(invitation, R.id.tv_to_withdraw) instanceof OMyWalletActivity);
    }

    @Test
    public void invitationWaitsForTheCertifications() throws Exception {
        // An employer without the principal certification is stopped by a toast, and no activity
        // starts, so Host.next() is null.
        Activity employer = my("13941000202", Accounts.EMPLOYER);
        tap(employer.findViewById(R.id.st_my_invitation));
        assertEquals("您还未进行负责人认证，为保护您的账户安全和合法权益，请先进行验证", toast());
        assertEquals(null, Host.next());

        long id = Accounts.signIn("13940000202", Accounts.JOB_SEEKER, true).getId();
        Accounts.api().submitAuthInfo(new OAuthInfo("李四", "110101199001011234", "http://img.example/a.jpg",
                "http://img.example/b.jpg", "", "", "1990-01-01")).execute();
        // Rejecting the review makes the app store status -1, which the invitation gate turns into
        // its own toast.
        Host.backend().review(id, false);
        Activity seeker = my("13940000202", Accounts.JOB_SEEKER);
        Host.waitFor(() -> PreferenceUtils.getInstance().getUserAuthStatus() == -1);
        tap(seeker.findViewById(R.id.st_my_invitation));
        assertEquals("您的个人认证还未通过", toast());
        assertEquals(null, Host.next());
    }

    /** Signs in, starts the app (its permissions granted) and shows the my tab of the home screen. */
    private static Activity my(String phone, int role) throws IOException {
        // Permissions are granted up front so the launch does not stop at runtime permission
        // requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        Accounts.signIn(phone, role, true);
        Host.launch();
        Host.idle(1100);
        // The activity Host reports next after the launch is taken as the home screen.
        Activity main = Host.next();
        tap(main.findViewById(R.id.tv_tab_my));
        Host.settle();
        return main;
    }

    /**
     * Returns whatever activity the tap started, or whatever Host.next() gives when nothing
     * started.
     */
    private static Activity open(Activity from, int id) {
        tap(from.findViewById(id));
        return Host.next();
    }

    /** Clicks and runs the main looper, which lets ButterKnife take the next click. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Null when no toast was shown; otherwise the toast's view must be a ViewGroup whose first
     * child is the TextView with the message.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
    }
}
