/*
 * Drives the settings screen of a signed-in user under Robolectric. Each test signs a distinct
 * phone number in through Accounts, launches the app and reaches OSettingActivity through the
 * settings helper. It then taps through one account action and checks both the screen that opens
 * and what PreferenceUtils and the backend hold afterward. Each Host.next call is expected to
 * yield the activity started by the tap before it. The last test skips the settings screen and
 * instead makes the session stale by logging the same phone in from a second client before launch.
 */
package com.quanolia.app.quanolia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.ChangePasswordActivity;
import com.quanolia.app.quanolia.activity.LogOutActivity;
import com.quanolia.app.quanolia.activity.LoginActivity;
import com.quanolia.app.quanolia.activity.SwitchIdentityActivity;
import com.quanolia.app.quanolia.activity.WebViewActivity;
import com.quanolia.app.quanolia.activity.bean.LoginInfo;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.owner.activity.OMainActivity;
import com.quanolia.app.quanolia.owner.activity.OSettingActivity;
import com.quanolia.app.quanolia.property.activity.PImproveInformationActivity;
import com.quanolia.app.quanolia.property.activity.PMainActivity;
import com.quanolia.host.Host;

import org.junit.Before;
import static com.quanolia.app.quanolia.account.LoginTest.await;
import static com.quanolia.app.quanolia.account.LoginTest.opened;
import static com.quanolia.app.quanolia.account.LoginTest.tap;
import static com.quanolia.app.quanolia.account.LoginTest.toastOfTap;
import static com.quanolia.app.quanolia.account.LoginTest.type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import cn.jpush.android.api.JPushInterface;

/** The account jobs of the settings screen (password, identity, pages, log out) and the forced logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Grants the location, storage and phone-state permissions to the application before each
        // test, so every test starts on a device that already holds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void changePasswordFromSettingsWithAnSmsCode() throws IOException {
        String phone = "13900000109";
        // Signs in as a job seeker with a profile and opens settings; the same phone is reused
        // below to fetch the SMS code and to log in again.
        Activity settings = settings(phone, Accounts.JOB_SEEKER);
        tap(settings, R.id.st_change_password);
        Activity change = Host.next();
        assertTrue(change instanceof ChangePasswordActivity);
        // The change screen arrives with the signed-in phone already filled in.
        assertEquals(phone, ((EditText) change.findViewById(R.id.et_phone)).getText().toString());
        tap(change, R.id.tv_get_verification_code);
        TextView getCode = change.findViewById(R.id.tv_get_verification_code);
        // The code button is disabled once the request goes out; waiting for that first keeps the
        // countdown check below from racing the request.
        await(() -> !getCode.isEnabled());
        // While disabled, its text reads as digits followed by s, a seconds countdown.
        assertTrue(getCode.getText().toString().matches("\\d+s"));
        // Reads the code from the backend's record of the last SMS sent to this phone, so the form
        // gets the code the app actually requested.
        type(change, R.id.et_code, Host.backend().lastSmsCode(phone));
        type(change, R.id.et_pwd, "changed1");
        type(change, R.id.et_new_pwd, "changed1");
        // New password and confirmation match, so the success toast shows and the activity
        // finishes.
        assertEquals("密码修改成功", toastOfTap(change, R.id.btn_confirm));
        assertTrue(change.isFinishing());
        // Fresh logins prove the change reached the backend: the new password yields code 1 and
        // the old Accounts.PASSWORD yields code 0.
        assertEquals(1, Accounts.api().login(new LoginInfo(phone, "changed1", "", "test", 1)).execute().body().getCode());
        assertEquals(0, Accounts.api().login(new LoginInfo(phone, Accounts.PASSWORD, "", "test", 1)).execute().body().getCode());
    }

    @Test
    public void switchIdentityToARoleWithAProfileOpensItsHome() throws IOException {
        String phone = "13900000110";
        // Creating the employer account first gives this phone a profile in the other role, which
        // decides where the switch lands.
        Accounts.signIn(phone, Accounts.EMPLOYER, true);
        Activity settings = settings(phone, Accounts.JOB_SEEKER);
        tap(settings, R.id.st_switch_identity);
        Activity sw = Host.next();
        assertTrue(sw instanceof SwitchIdentityActivity);
        // The switch screen names the current role as job seeker, because settings() signed in
        // with that role last.
        assertEquals("您当前的身份是“求职者”", ((TextView) sw.findViewById(R.id.tv_role)).getText().toString());
        tap(sw, R.id.btn_chose_role);
        // With a profile already in the target role, the switch opens that role's home, and the
        // stored role name becomes property.
        assertTrue(opened() instanceof PMainActivity);
        assertEquals("property", PreferenceUtils.getInstance().getRoleName());
    }

    @Test
    public void aFailedSwitchStillAsksForTheOtherRoleNextTime() throws IOException {
        String phone = "13900000111";
        Activity settings = settings(phone, Accounts.JOB_SEEKER);
        tap(settings, R.id.st_switch_identity);
        Activity sw = Host.next();
        // Pointing the stored master phone at an unregistered number makes the switch request fail
        // with the not-registered toast.
        PreferenceUtils.getInstance().setMasterPhone("13900000197");
        assertEquals("该手机号未注册", toastOfTap(sw, R.id.btn_chose_role));
        // After the real phone is restored, the second tap must still target the other role, so
        // the failed attempt must not have flipped the role choice.
        PreferenceUtils.getInstance().setMasterPhone(phone);
        tap(sw, R.id.btn_chose_role);
        // This phone has no employer profile, so the switch opens the profile form, flagged as
        // coming from an identity switch, instead of a home.
        Activity form = opened();
        assertTrue(form instanceof PImproveInformationActivity);
        assertTrue(form.getIntent().getBooleanExtra("formSwitchIdentity", false));
        assertEquals("property", PreferenceUtils.getInstance().getRoleName());
    }

    @Test
    public void aboutUsOpensTheWebPageItNames() throws IOException {
        Activity settings = settings("13900000112", Accounts.JOB_SEEKER);
        tap(settings, R.id.st_about_us);
        Activity web = Host.next();
        assertTrue(web instanceof WebViewActivity);
        WebView view = web.findViewById(R.id.web_view);
        // The about-us entry loads this fixed article URL into the web view.
        assertEquals("http://app.example/newcommons/articleOne?id=1", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void signOutClearsTheLoginStopsPushAndOpensLogin() throws IOException {
        String phone = "13900000113";
        Activity settings = settings(phone, Accounts.JOB_SEEKER);
        tap(settings, R.id.btn_sign_out);
        // Signing out goes straight to the login screen.
        assertTrue(Host.next() instanceof LoginActivity);
        // The login flag and token are cleared, but the master phone is kept, and push is stopped.
        assertFalse(PreferenceUtils.getInstance().getIsLogin());
        assertEquals("", PreferenceUtils.getInstance().getToken());
        assertEquals(phone, PreferenceUtils.getInstance().getMasterPhone());
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aLoginElsewhereForcesALogoutOnTheNextRequest() throws IOException {
        String phone = "13900000114";
        Accounts.signIn(phone, Accounts.JOB_SEEKER, true);
        // A second login of the same phone from another client, made before the app is launched,
        // leaves the first session's token stale.
        Accounts.api().login(new LoginInfo(phone, Accounts.PASSWORD, "", "other device", 1)).execute();
        Host.launch();
        Host.idle(1100);
        // The app still reaches the home screen first; the logout screen follows from a request
        // made with the stale token.
        assertTrue(Host.next() instanceof OMainActivity);
        // every reply lands on the home screen, so no late one opens a second logout screen
        Host.quiet();
        Activity logOut = opened();
        assertTrue(logOut instanceof LogOutActivity);
        // The forced logout clears the same state as a sign-out: login flag, token and push.
        assertFalse(PreferenceUtils.getInstance().getIsLogin());
        assertEquals("", PreferenceUtils.getInstance().getToken());
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        // Back is consumed, since onKeyDown returns true, and the screen stays open, so its
        // log-out button is the way out, and that leads to the login screen.
        assertTrue(logOut.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(logOut.isFinishing());
        tap(logOut, R.id.tv_log_out);
        assertTrue(Host.next() instanceof LoginActivity);
    }

    /** Signs in with a profile, starts the app and opens the settings from the 我的 tab. */
    private static Activity settings(String phone, int role) throws IOException {
        Accounts.signIn(phone, role, true);
        Host.launch();
        Host.idle(1100);
        Activity home = Host.next();
        tap(home, R.id.tv_tab_my);
        tap(home, R.id.st_setting);
        Activity settings = Host.next();
        // Fails right here if the 我的 tab did not lead to the settings screen.
        assertTrue(settings instanceof OSettingActivity);
        Host.settle();
        return settings;
    }
}
