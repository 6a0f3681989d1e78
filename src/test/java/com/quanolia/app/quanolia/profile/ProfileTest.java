/*
 * Drives the job seeker's profile, my page and real-name verification screens end to end under
 * Robolectric, and checks both what the screens show and what getUserInfo returns from the
 * backend. Each test signs in its own account and moves through the app's activities with the
 * Screens helpers. After any tap that starts a screen, waitNext must run before that screen is
 * used, because it turns the started intent into the next activity. The verification tests move
 * the review state with Host.backend().review, then relaunch to see the new state.
 */
package com.quanolia.app.quanolia.profile;

import static com.quanolia.app.quanolia.profile.Screens.choose;
import static com.quanolia.app.quanolia.profile.Screens.home;
import static com.quanolia.app.quanolia.profile.Screens.myPage;
import static com.quanolia.app.quanolia.profile.Screens.pickDate;
import static com.quanolia.app.quanolia.profile.Screens.pickFromAlbum;
import static com.quanolia.app.quanolia.profile.Screens.relaunch;
import static com.quanolia.app.quanolia.profile.Screens.started;
import static com.quanolia.app.quanolia.profile.Screens.tap;
import static com.quanolia.app.quanolia.profile.Screens.text;
import static com.quanolia.app.quanolia.profile.Screens.toast;
import static com.quanolia.app.quanolia.profile.Screens.type;
import static com.quanolia.app.quanolia.profile.Screens.waitNext;
import static com.quanolia.app.quanolia.profile.Screens.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.SelectRoleActivity;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.owner.activity.OAuthActivity;
import com.quanolia.app.quanolia.owner.activity.OEditResumeActivity;
import com.quanolia.app.quanolia.owner.activity.OImproveInformationActivity;
import com.quanolia.app.quanolia.owner.activity.OMainActivity;
import com.quanolia.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Job seeker: the personal profile, real-name verification and the my page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        // Robolectric builds a fresh application for each test, so the permissions are granted
        // again before every test.
        Screens.grantPermissions();
    }

    @Test
    public void firstProfileFromRoleSelectionWithAnAlbumPhotoOpensTheHome() throws Exception {
        // Each test signs in a phone number no other test uses (…01 to …06 here, …11 to …15 in
        // ResumeTest), so no two tests share an account.
        String phone = "13920000001";
        // Signs in with false, where home() passes true; with false, the login below leads to role
        // selection instead of the home.
        Accounts.signIn(phone, Accounts.JOB_SEEKER, false);
        PreferenceUtils.getInstance().setIsAgreement(true);
        Host.launch();
        Host.idle(1100);
        // The first screen after the launch is the login form, which waitNext opens from the last
        // started intent that has a component.
        Activity login = waitNext();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, Accounts.PASSWORD);
        tap(login.findViewById(R.id.btn_login));
        Activity role = waitNext();
        assertTrue(role instanceof SelectRoleActivity);
        tap(role.findViewById(R.id.bt_user));
        Activity form = waitNext();
        assertTrue(form instanceof OImproveInformationActivity);

        // pickFromAlbum taps the avatar, takes item 1 of the source dialog and returns a picker
        // result that holds album.jpg, which it writes under the app's external files directory.
        pickFromAlbum(form, R.id.iv_avatar, "album.jpg");
        // After the album result the app starts a crop intent; started() drains every started
        // intent and returns the last one.
        Intent crop = started();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // An OK result with null data is fed back for the crop, so the form goes on as though
        // cropping had finished.
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, null);
        type(form, R.id.et_name, "赵六");
        type(form, R.id.et_email, "zl@qq.com");
        tap(form.findViewById(R.id.st_sex));
        // Takes item 1 of the sex list; the assertion below expects it to be 女.
        choose(1);
        tap(form.findViewById(R.id.tv_right));

        // Submitting the first profile lands on the home activity, not on a detail screen.
        assertTrue(waitNext() instanceof OMainActivity);
        // Reads back through the API rather than the UI, so the check proves the server holds the
        // data.
        LoginBean.DataBean me = Accounts.api().getUserInfo("/newmember/userInfo").execute().body().getData();
        // The three fields are joined into one string, so a failure shows all of them at once.
        assertEquals("赵六 zl@qq.com 女", me.getName() + " " + me.getEmail() + " " + me.getSex());
        assertTrue(me.getHeadpic().startsWith("http"));
        // The uploaded head picture URL must also be the one cached in preferences.
        assertEquals(me.getHeadpic(), PreferenceUtils.getInstance().getAvatarUrl());
    }

    @Test
    public void myPageShowsTheProfileAndItsRowsOpenTheirScreens() throws Exception {
        Activity main = home("13920000002");
        // myPage waits until the verification row has text, so reading getRightString below does
        // not race the profile load.
        View my = myPage(main);
        assertEquals("李四", ((TextView) my.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("未认证", ((SuperTextView) my.findViewById(R.id.st_auth_name)).getRightString());

        // The same my page view serves all three row taps. waitNext consumes the started intents
        // each time, so each assertion sees only the screen its own tap opened.
        tap(my.findViewById(R.id.my_resume));
        assertTrue(waitNext() instanceof OEditResumeActivity);
        tap(my.findViewById(R.id.st_auth_name));
        assertTrue(waitNext() instanceof OAuthActivity);
        tap(my.findViewById(R.id.iv_head));
        Activity form = waitNext();
        // The head opens the profile form prefilled from this account; the email is built from the
        // phone number.
        assertEquals("李四", text(form, R.id.et_name));
        assertEquals("13920000002@qq.com", text(form, R.id.et_email));
        assertEquals("男", ((SuperTextView) form.findViewById(R.id.st_sex)).getRightString());
    }

    @Test
    public void profileEditFromTheMyPageWithACameraPhotoChangesLaterReads() throws Exception {
        Activity main = home("13920000003");
        tap(myPage(main).findViewById(R.id.iv_head));
        Activity form = waitNext();
        tap(form.findViewById(R.id.tv_change_head));
        // Item 0 of the change-head dialog is the camera this time, unlike the album in the first
        // test.
        choose(0);
        Intent camera = started();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The app later reads the file at the path it asked the camera to fill, so write puts a
        // small file there before the result is delivered.
        write(new File(output.getPath()));
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        // The second result answers the next intent started after the camera result, the same kind
        // of crop step seen in the first test.
        shadowOf(form).receiveResult(started(), Activity.RESULT_OK, null);
        type(form, R.id.et_name, "王五");
        tap(form.findViewById(R.id.tv_right));

        // Saving is asynchronous, so the test waits for the form to finish before reading the
        // toast.
        Host.waitFor(form::isFinishing);
        assertEquals("提交成功", toast());
        LoginBean.DataBean me = Accounts.api().getUserInfo("/newmember/userInfo").execute().body().getData();
        assertEquals("王五", me.getName());
        assertTrue(me.getHeadpic().startsWith("http"));
        // A relaunch shows the new name, so the change survives a fresh start and is not only held
        // in the open screen.
        assertEquals("王五", ((TextView) myPage(relaunch()).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void profileChecksRunInOrder() throws Exception {
        Accounts.signIn("13920000004", Accounts.JOB_SEEKER, false);
        // Opens the form directly through Host.open, with no login screen in between.
        Activity form = Host.open(new Intent(RuntimeEnvironment.getApplication(), OImproveInformationActivity.class));
        View sure = form.findViewById(R.id.tv_right);
        // Each tap stops at the first failing check, so the toasts show the order: name, email,
        // email format, sex.
        tap(sure);
        assertEquals("请输入用户名", toast());
        type(form, R.id.et_name, "赵六");
        tap(sure);
        assertEquals("请输入邮箱", toast());
        // "zl@qq" has no dot after the @, which trips the format check rather than the empty
        // check.
        type(form, R.id.et_email, "zl@qq");
        tap(sure);
        assertEquals("邮箱格式不正确", toast());
        type(form, R.id.et_email, "zl@qq.com");
        tap(sure);
        assertEquals("请选择性别", toast());
        // None of these refused submits reaches the server, so the stored email is still empty.
        assertEquals("", Accounts.api().getUserInfo("/newmember/userInfo").execute().body().getData().getEmail());
    }

    @Test
    public void verificationGoesUnderReviewThenRejectedPrefilledThenCertified() throws Exception {
        Activity main = home("13920000005");
        tap(myPage(main).findViewById(R.id.st_auth_name));
        Activity auth = waitNext();
        // The submit button only shows once the screen has loaded its state, so typing waits for
        // it.
        Host.waitFor(() -> auth.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        // the review rule rejects a name with "驳回"
        type(auth, R.id.et_name, "钱七驳回");
        // A 15-digit number passes the length check;
        // verificationChecksNameBirthIdLengthAndIdPhotos shows that 14 digits is refused.
        type(auth, R.id.et_id_card, "420101990101123");
        tap(auth.findViewById(R.id.st_sex));
        choose(0);
        // pickDate takes a 1-based month and subtracts 1 for the dialog, so this stores
        // "1999-01-01" (checked below).
        pickDate(auth.findViewById(R.id.st_birth), 1999, 1, 1);
        pickFromAlbum(auth, R.id.iv_auth_idcard_positive, "front.jpg");
        pickFromAlbum(auth, R.id.iv_auth_idcard_back, "back.jpg");
        pickFromAlbum(auth, R.id.iv_auth_idcard_studentz, "student.jpg");
        tap(auth.findViewById(R.id.tv_right));
        Host.waitFor(auth::isFinishing);

        // openAuth relaunches, asserts the row reads 待审核, and opens the form.
        Activity review = openAuth("待审核");
        // While under review the form is locked: fields are disabled, photos are not clickable,
        // and the submit button is gone.
        assertFalse(review.findViewById(R.id.et_name).isEnabled());
        assertFalse(review.findViewById(R.id.iv_auth_idcard_positive).isClickable());
        assertEquals(View.GONE, review.findViewById(R.id.tv_right).getVisibility());
        LoginBean.DataBean me = Accounts.api().getUserInfo("/newmember/userInfo").execute().body().getData();
        assertTrue(me.getCardHeadsPic().startsWith("http") && me.getCardTailPic().startsWith("http"));
        assertTrue(me.getXsHeadsPic().startsWith("http"));
        assertEquals("1999-01-01", me.getBirthday());

        // The backend rejects the submission, which turns the row to 未通过 and makes the form
        // editable again.
        Host.backend().review(me.getId(), false);
        Activity again = openAuth("未通过");
        assertEquals("钱七驳回", text(again, R.id.et_name));
        assertEquals("420101990101123", text(again, R.id.et_id_card));
        type(again, R.id.et_name, "钱七");
        // The form is resubmitted without picking photos again, and it still finishes. The photos
        // kept from the first submission carry over, as the check at the end shows.
        tap(again.findViewById(R.id.tv_right));
        Host.waitFor(again::isFinishing);
        Host.backend().review(me.getId(), true);
        Activity certified = openAuth("已认证");
        assertEquals("钱七", text(certified, R.id.et_name));
        // Once certified, the form is read-only again.
        assertFalse(certified.findViewById(R.id.et_id_card).isEnabled());
        me = Accounts.api().getUserInfo("/newmember/userInfo").execute().body().getData();
        assertTrue(me.getXsHeadsPic().startsWith("http"));
    }

    @Test
    public void verificationChecksNameBirthIdLengthAndIdPhotos() throws Exception {
        home("13920000006");
        // home() only signs in and relaunches; the verification screen is then opened directly.
        Activity auth = Host.open(new Intent(RuntimeEnvironment.getApplication(), OAuthActivity.class));
        Host.waitFor(() -> auth.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        View sure = auth.findViewById(R.id.tv_right);
        tap(sure);
        assertEquals("请输入姓名", toast());
        type(auth, R.id.et_name, "钱七");
        tap(sure);
        assertEquals("请选择出生年月", toast());
        pickDate(auth.findViewById(R.id.st_birth), 1999, 1, 1);
        // Worked table: 14 digits gives the id error. Both 15 and 18 digits pass the length check
        // and stop at the photo check. Passing the id as the message names the failing case.
        String[] ids = {"12345678901234", "123456789012345", "123456789012345678"};
        String[] toasts = {"身份证号错误", "请上传身份证正反面和学生证/学生卡正反面", "请上传身份证正反面和学生证/学生卡正反面"};
        for (int i = 0; i < ids.length; i++) {
            type(auth, R.id.et_id_card, ids[i]);
            tap(sure);
            assertEquals(ids[i], toasts[i], toast());
        }
        // One photo is not enough; the check still asks for all of them.
        pickFromAlbum(auth, R.id.iv_auth_idcard_positive, "front2.jpg");
        tap(sure);
        assertEquals("请上传身份证正反面和学生证/学生卡正反面", toast());
    }

    /** Starts the app again, opens the my page and the verification row, checking the row's state. */
    private static Activity openAuth(String state) {
        // Each call starts the app again, so the row shows the state the backend holds now.
        View my = myPage(relaunch());
        assertEquals(state, ((SuperTextView) my.findViewById(R.id.st_auth_name)).getRightString());
        tap(my.findViewById(R.id.st_auth_name));
        Activity auth = waitNext();
        // The form has loaded once the name field shows the stored user name, as it does in the
        // locked states where submit is hidden, or once submit is visible in the editable states.
        Host.waitFor(() -> PreferenceUtils.getInstance().getUserName().equals(text(auth, R.id.et_name))
                || auth.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        return auth;
    }
}
