/*
 * Robolectric tests of the account flows that begin on the login screen, run against the backend
 * set up by Host.backend, which also returns the last SMS code sent to a phone. A test either
 * builds an account directly through Accounts or drives the screens by view id. await both polls a
 * condition and advances the clock, and toastOfTap and opened build on it to turn delayed replies
 * into values the test can assert on. Each test uses its own phone number.
 */
package com.quanolia.app.quanolia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.ForgetPasswordActivity;
import com.quanolia.app.quanolia.activity.LoginActivity;
import com.quanolia.app.quanolia.activity.RegisterActivity;
import com.quanolia.app.quanolia.activity.SelectRoleActivity;
import com.quanolia.app.quanolia.activity.WebViewActivity;
import com.quanolia.app.quanolia.activity.bean.SelectRoleInfo;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.owner.activity.OImproveInformationActivity;
import com.quanolia.app.quanolia.owner.activity.OMainActivity;
import com.quanolia.app.quanolia.property.activity.PMainActivity;
import com.quanolia.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The account jobs that start on the login screen: start routing, agreement, log in, register, role, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Grants the location, storage and phone-state permissions before each test, so screens that
     * check them find them already granted.
     */
    @Before
    public void setUp() {
        // The permissions are granted on the Application's shadow, so every activity the test
        // starts sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void launcherOpensTheStoredRolesHomeAndLoginWithoutAnEmail() throws IOException {
        // signIn leaves the device logged in as an employer with a profile, and the launcher
        // routes that to the employer home.
        Accounts.signIn("13900000101", Accounts.EMPLOYER, true);
        Host.launch();
        Host.idle(1100);
        assertTrue(Host.next() instanceof PMainActivity);

        Host.quiet(); // the home's user-info reply stores the email again
        // Blanking the stored email is the only change here, and with it the launcher sends the
        // user to login even though the login flag is still set.
        PreferenceUtils.getInstance().setEmail("");
        Host.launch();
        Host.idle(1100);
        assertTrue(Host.next() instanceof LoginActivity);
    }

    @Test
    public void privacyAgreementRefusedClosesLoginAgreedIsStoredAndLinksOpenThePages() {
        // Clearing first boot skips the guide so launch goes to login, and the agreement dialog
        // shows because it has not been accepted.
        PreferenceUtils.getInstance().setFirstBoot(false);
        Host.launch();
        Host.idle(1100);
        Activity login = Host.next();
        // tv_left is the refuse button: it finishes the login screen and leaves the agreement flag
        // false.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        assertTrue(login.isFinishing());
        assertFalse(PreferenceUtils.getInstance().getIsAgreement());

        // The second launch shows the dialog again, because the refusal stored nothing.
        Host.launch();
        Host.idle(1100);
        Host.next();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        String[] urls = {"http://app.jobsite.example/newcommons/articleOne?id=2", "http://app.jobsite.example/newcommons/articleOne?id=3"};
        String[] titles = {"《用户协议》", "《隐私政策》"};
        // The dialog text must hold two clickable spans in this order. Each span has to cover its
        // bracketed title, and clicking it must open the web screen on the matching page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Calling the span's onClick acts as the tap, and the web screen it starts must have
            // loaded the expected address.
            links[i].onClick(content);
            WebView web = Host.next().findViewById(R.id.web_view);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
        }
        // tv_right accepts, and only this stores the agreement flag as true.
        dialog.findViewById(R.id.tv_right).performClick();
        assertTrue(PreferenceUtils.getInstance().getIsAgreement());
    }

    @Test
    public void thePrivacyAgreementIsShownOnceWithItsTextAfterTheScreenIsRecreated() {
        PreferenceUtils.getInstance().setFirstBoot(false);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // recreate rebuilds the activity from saved state, which restores its fragments, so the
        // test checks that exactly one dialog fragment remains rather than a restored one plus a
        // new one.
        login.recreate();
        Host.idle(20);
        List<Fragment> dialogs = login.get().getSupportFragmentManager().getFragments();
        assertEquals(1, dialogs.size());
        // isShown is true only if the restored dialog's content view is attached and visible, so
        // the recreated dialog still has its text.
        assertTrue(((DialogFragment) dialogs.get(0)).getDialog().findViewById(R.id.tv_content).isShown());
    }

    @Test
    public void loginWithPhoneAndPasswordOpensTheRolesHome() throws IOException {
        String phone = "13900000102";
        Accounts.signIn(phone, Accounts.EMPLOYER, true);
        // clearPref wipes everything signIn stored, so the login screen starts with no token and
        // the account exists only on the backend.
        PreferenceUtils.getInstance().clearPref();
        Activity login = loginScreen();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, Accounts.PASSWORD);
        tap(login, R.id.btn_login);
        // opened waits for the login reply and whatever follows it before it reads the started
        // activity.
        assertTrue(opened() instanceof PMainActivity);
        assertTrue(PreferenceUtils.getInstance().getIsLogin());
        // Employer accounts store the role name property and job seekers store owner, matching the
        // package of each home screen.
        assertEquals("property", PreferenceUtils.getInstance().getRoleName());
        assertFalse(PreferenceUtils.getInstance().getToken().isEmpty());
    }

    @Test
    public void loginWithSmsCodeNeedsACodeFirstAndCountsDownSixtySeconds() throws IOException {
        String phone = "13900000103";
        Accounts.signIn(phone, Accounts.JOB_SEEKER, true);
        PreferenceUtils.getInstance().clearPref();
        Activity login = loginScreen();
        // tv_mobile_quick_login switches the form to SMS-code login.
        tap(login, R.id.tv_mobile_quick_login);
        type(login, R.id.et_phone, phone);
        // With no code requested yet, tapping login gets a refusal toast.
        assertEquals("请先获取验证码", toastOfTap(login, R.id.btn_login));

        TextView getCode = login.findViewById(R.id.tv_get_verification_code);
        tap(login, R.id.tv_get_verification_code);
        // The code button disables once the request goes through, and await runs the clock until
        // it does.
        await(() -> !getCode.isEnabled());
        assertTrue(getCode.getText().toString().matches("\\d+s"));
        // The countdown runs 60 s. After the await plus 58 s the button is still disabled; 2 s
        // later, at 60 s or a little over, it is enabled again with its label reset.
        Host.idle(58_000);
        assertFalse(getCode.isEnabled());
        Host.idle(2_000);
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        type(login, R.id.et_code, Host.backend().lastSmsCode(phone));
        tap(login, R.id.btn_login);
        assertTrue(opened() instanceof OMainActivity);
        assertEquals("owner", PreferenceUtils.getInstance().getRoleName());
    }

    @Test
    public void loginChecksTheInputAndShowsTheServersRefusal() throws IOException {
        String phone = "13900000106";
        Accounts.register(phone);
        Activity login = loginScreen();
        // 1390000010 has ten digits, one short of a mobile number, so the format check fires
        // first.
        type(login, R.id.et_phone, "1390000010");
        assertEquals("请输入正确的手机号码", toastOfTap(login, R.id.btn_login));
        // The checks then run in order: an empty password, a 5-character one, a wrong password for
        // a registered phone, and an unregistered phone each get their own toast, and the last two
        // come back from the server.
        type(login, R.id.et_phone, phone);
        assertEquals("请输入密码", toastOfTap(login, R.id.btn_login));
        type(login, R.id.et_pwd, "12345");
        assertEquals("您的密码应不小于6个字符", toastOfTap(login, R.id.btn_login));
        type(login, R.id.et_pwd, "654321");
        assertEquals("手机号或密码错误", toastOfTap(login, R.id.btn_login));
        // 13900000196 is not registered anywhere in this file.
        type(login, R.id.et_phone, "13900000196");
        assertEquals("该手机号未注册", toastOfTap(login, R.id.btn_login));

        tap(login, R.id.tv_mobile_quick_login);
        type(login, R.id.et_phone, phone);
        tap(login, R.id.tv_get_verification_code);
        await(() -> !login.findViewById(R.id.tv_get_verification_code).isEnabled());
        assertEquals("请输入验证码", toastOfTap(login, R.id.btn_login));
        // wrong gives a six-digit code that always differs from the real one, so the refusal is
        // certain.
        type(login, R.id.et_code, wrong(Host.backend().lastSmsCode(phone)));
        assertEquals("验证码错误或已过期", toastOfTap(login, R.id.btn_login));
        // After all these refusals the device still holds no login.
        assertFalse(PreferenceUtils.getInstance().getIsLogin());
    }

    @Test
    public void registerThenChooseJobSeekerOpensTheProfileForm() {
        String phone = "13900000104";
        Activity login = loginScreen();
        // btn_register on the login screen opens the register screen, which has a button with the
        // same id.
        tap(login, R.id.btn_register);
        Activity register = Host.next();
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.et_phone, phone);
        tap(register, R.id.tv_get_verification_code);
        await(() -> !register.findViewById(R.id.tv_get_verification_code).isEnabled());
        type(register, R.id.et_code, Host.backend().lastSmsCode(phone));
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_new_pwd, "abc123");
        // abc123 has six characters, which meets the password minimum, and both password fields
        // match.
        assertEquals("注册成功", toastOfTap(register, R.id.btn_register));
        assertTrue(register.isFinishing());

        // After registering, the app opens role choice, and choosing the job seeker, who has no
        // profile yet, opens the profile form.
        Activity role = Host.next();
        assertTrue(role instanceof SelectRoleActivity);
        tap(role, R.id.bt_user);
        assertTrue(opened() instanceof OImproveInformationActivity);
        assertEquals("owner", PreferenceUtils.getInstance().getRoleName());
        // The phone is stored as the master phone even before any profile exists.
        assertEquals(phone, PreferenceUtils.getInstance().getMasterPhone());
    }

    @Test
    public void registerChecksEachFieldInOrderThenTheCode() {
        Activity register = loginScreen();
        tap(register, R.id.btn_register);
        register = Host.next();
        // With every field empty, the phone check fires before any other.
        assertEquals("请输入正确的手机号码", toastOfTap(register, R.id.btn_register));
        type(register, R.id.et_phone, "13900000107");
        assertEquals("请先获取验证码", toastOfTap(register, R.id.btn_register));
        // screen is an effectively final copy so the lambda below can capture it, because register
        // was reassigned above.
        Activity screen = register;
        tap(register, R.id.tv_get_verification_code);
        await(() -> !screen.findViewById(R.id.tv_get_verification_code).isEnabled());
        assertEquals("请输入验证码", toastOfTap(register, R.id.btn_register));
        // A wrong code is typed on purpose. The local checks never look at the code's value, so
        // only the final submit, once every field passes, is refused by the server.
        type(register, R.id.et_code, wrong(Host.backend().lastSmsCode("13900000107")));
        assertEquals("请输入密码", toastOfTap(register, R.id.btn_register));
        type(register, R.id.et_pwd, "12345");
        assertEquals("您的密码应不小于6个字符", toastOfTap(register, R.id.btn_register));
        type(register, R.id.et_pwd, "123456");
        assertEquals("请输入确认密码", toastOfTap(register, R.id.btn_register));
        type(register, R.id.et_new_pwd, "123457");
        assertEquals("两次密码不一致", toastOfTap(register, R.id.btn_register));
        type(register, R.id.et_new_pwd, "123456");
        assertEquals("验证码错误或已过期", toastOfTap(register, R.id.btn_register));
    }

    @Test
    public void choosingARoleThatHasAProfileLogsIntoChatAndOpensItsHome() throws IOException {
        String phone = "13900000105";
        Accounts.signIn(phone, Accounts.EMPLOYER, true);
        // Choosing the job seeker role on the backend, which has no profile for it, makes login
        // land on role choice instead of a home, as asserted below.
        Accounts.api().selectRole(new SelectRoleInfo(Accounts.JOB_SEEKER, phone)).execute();
        PreferenceUtils.getInstance().clearPref();
        Activity login = loginScreen();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, Accounts.PASSWORD);
        tap(login, R.id.btn_login);
        Activity role = opened();
        assertTrue(role instanceof SelectRoleActivity);
        // No dialog is left showing once the role screen is up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(role, R.id.bt_recruit);
        assertTrue(opened() instanceof PMainActivity);
        assertEquals("property", PreferenceUtils.getInstance().getRoleName());
        // The stored email is the one the employer profile from signIn set, the phone number
        // followed by its domain, and it is stored when the role is chosen.
        assertEquals(phone + "@qq.com", PreferenceUtils.getInstance().getEmail());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCodeAndTheNewOneLogsIn() throws IOException {
        String phone = "13900000108";
        Accounts.signIn(phone, Accounts.JOB_SEEKER, true);
        PreferenceUtils.getInstance().clearPref();
        Activity login = loginScreen();
        tap(login, R.id.tv_forget_password);
        Activity forget = Host.next();
        assertTrue(forget instanceof ForgetPasswordActivity);
        type(forget, R.id.et_phone, phone);
        tap(forget, R.id.tv_get_verification_code);
        await(() -> !forget.findViewById(R.id.tv_get_verification_code).isEnabled());
        type(forget, R.id.et_code, Host.backend().lastSmsCode(phone));
        type(forget, R.id.et_pwd, "newpass1");
        type(forget, R.id.et_new_pwd, "newpass1");
        // newpass1 has 8 characters, above the 6-character minimum, and both fields match, so only
        // the server decides.
        assertEquals("密码修改成功", toastOfTap(forget, R.id.btn_confirm));
        assertTrue(forget.isFinishing());

        // The login screen is still under the finished reset screen, so the test types into the
        // same activity.
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "newpass1");
        tap(login, R.id.btn_login);
        assertTrue(opened() instanceof OMainActivity);
    }

    @Test
    public void passwordResetChecksTheFormAndWantsAPasswordCode() throws IOException {
        String phone = "13900000115";
        Accounts.register(phone);
        Activity login = loginScreen();
        tap(login, R.id.tv_forget_password);
        Activity forget = Host.next();
        type(forget, R.id.et_phone, phone);
        // Without a requested code, the reset is refused before any other check.
        assertEquals("请先获取验证码", toastOfTap(forget, R.id.btn_confirm));
        tap(forget, R.id.tv_get_verification_code);
        await(() -> !forget.findViewById(R.id.tv_get_verification_code).isEnabled());
        type(forget, R.id.et_code, Host.backend().lastSmsCode(phone));
        type(forget, R.id.et_pwd, "abcde");
        assertEquals("您的密码应不小于6个字符", toastOfTap(forget, R.id.btn_confirm));
        type(forget, R.id.et_pwd, "abcdef");
        type(forget, R.id.et_new_pwd, "abcdeg");
        assertEquals("两次密码不一致", toastOfTap(forget, R.id.btn_confirm));

        type(forget, R.id.et_new_pwd, "abcdef");
        // Requesting a LOGIN code replaces the last code sent to this phone, so the form now holds
        // a code of the wrong kind. The server refuses it and the reset screen stays open.
        Accounts.api().getVerifyCode(phone, "LOGIN").execute();
        type(forget, R.id.et_code, Host.backend().lastSmsCode(phone));
        assertEquals("验证码错误或已过期", toastOfTap(forget, R.id.btn_confirm));
        assertFalse(forget.isFinishing());
    }

    /**
     * Returns a six-digit code that differs from the given one: 000000, unless that is the real
     * code, in which case 111111.
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /** The login screen as a user sees it after the first start, with the agreement accepted. */
    private static Activity loginScreen() {
        // Setting both flags stops the guide and the agreement dialog from appearing, so the
        // launcher goes straight to a usable login form.
        PreferenceUtils.getInstance().setFirstBoot(false);
        PreferenceUtils.getInstance().setIsAgreement(true);
        Host.launch();
        // 1100 ms lets the splash timer fire so next returns the login screen.
        Host.idle(1100);
        Activity login = Host.next();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /**
     * setText replaces the field's content, so typing again overwrites the old text instead of
     * appending, and the validation tests rely on that.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the listener at once, and the 20 ms idle runs what it posted. Anything
     * slower is left to await.
     */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle(20);
    }

    /** Taps and returns the toast that follows, once the backend has answered if it is asked. */
    static String toastOfTap(Activity activity, int id) {
        // Counting toasts before the tap keeps the method from returning a toast shown by an
        // earlier step.
        int before = ShadowToast.shownToastCount();
        tap(activity, id);
        await(() -> ShadowToast.shownToastCount() > before);
        // The text is read from the first child of the toast's view, so this works only when that
        // view is a ViewGroup whose first child is a TextView; otherwise the cast throws.
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString();
    }

    /** The activity the app starts next, once the backend and the chat login have answered. */
    static Activity opened() {
        // The one-element array lets the lambda keep the activity it found, since a local captured
        // by a lambda must be effectively final.
        Activity[] next = new Activity[1];
        // Host.next is called on every poll, and the first non-null result is kept.
        await(() -> (next[0] = Host.next()) != null);
        return next[0];
    }

    /** Host.waitFor, letting the clock run too, so timers such as the code countdown move on. */
    static void await(BooleanSupplier condition) {
        // The deadline uses wall time, so 20 s still bounds the wait however far Host.idle moves
        // the app's clock.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            // When the deadline passes, the failed assertion ends the wait with the message timed
            // out.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass moves the clock 20 ms, so timers such as the code countdown advance as the
            // loop spins.
            Host.idle(20);
            try {
                // The 10 ms real sleep gives work running on other threads time to finish between
                // polls.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }
}
