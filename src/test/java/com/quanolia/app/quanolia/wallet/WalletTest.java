/*
 * Drives the wallet screens end to end under Robolectric, one mobile number per test, none of them
 * shared. Each test signs in through my(), sets money, a pay password or an Alipay account up
 * directly through the backend hooks and API calls, and then taps views and checks the toast each
 * step shows. After a tap, the screen it started is taken from Host.next(), and tap runs the main
 * looper so that clicks and their toasts have landed before the asserts. Server replies are
 * awaited with Host.waitFor, and Host.settle lets lists fill before their rows are searched.
 */
package com.quanolia.app.quanolia.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.owner.activity.OWithdrawalAccountActivity;
import com.quanolia.app.quanolia.owner.bean.OAddAccountInfo;
import com.quanolia.app.quanolia.owner.bean.OWithdrawalPasswordInfo;
import com.quanolia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The wallet balance, the pay password, withdrawal accounts, withdrawal, and their checks. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void walletShowsTheBalanceAndWantsAPayPasswordBeforeTheAccounts() throws Exception {
        Activity main = my("13941000161", Accounts.EMPLOYER);
        // credit reads the account and its role profile on the server, so it must come after my()
        // has signed in; 88.5 is shown with two decimals as 88.50.
        Host.backend().credit("13941000161", Accounts.EMPLOYER, 88.5);
        Activity wallet = open(main, R.id.st_my_wallet);
        // The balance comes from the server, so the test polls until the label shows it.
        Host.waitFor(() -> "88.50".equals(text(wallet, R.id.tv_price)));

        tap(wallet.findViewById(R.id.st_withdrawal_account));
        // No pay password exists yet, so the wallet answers the tap with this toast and starts no
        // screen, which is why Host.next() gives null.
        assertEquals("请先设置提现密码", toast());
        assertEquals(null, Host.next());
    }

    @Test
    public void payPasswordIsSetWithTheSmsCodeOnTheKeypad() throws Exception {
        Activity main = my("13940000171", Accounts.JOB_SEEKER);
        Activity password = open(open(main, R.id.st_my_wallet), R.id.st_withdrawal_password);
        // The middle four digits of the number are starred: 13940000171 becomes 139****0171.
        assertEquals("本次操作需要验证手机号，139****0171收到的短信验证码", text(password, R.id.tv_phone));
        tap(password.findViewById(R.id.tv_get_verification_code));
        // The code button turns disabled once the code has been sent, which is the sign that the
        // backend now holds a code to read.
        Host.waitFor(() -> !password.findViewById(R.id.tv_get_verification_code).isEnabled());
        ((EditText) password.findViewById(R.id.et_code)).setText(Host.backend().lastSmsCode("13940000171"));
        // keyIn is called twice with the same six digits, once for the new password and once for
        // its confirmation.
        keyIn(password, R.id.ll_new_pwd, "246810");
        keyIn(password, R.id.ll_pwd, "246810");
        assertEquals("246810", text(password, R.id.tv_new_pwd));

        tap(password.findViewById(R.id.btn_submit));
        // The screen finishes only after the server accepts the code and the password.
        Host.waitFor(password::isFinishing);
        assertEquals("设置支付密码成功", toast());
        // the wallet now lets the accounts open
        assertTrue(accounts(main) instanceof OWithdrawalAccountActivity);
    }

    @Test
    public void payPasswordChecksComeInOrderAndTheServerChecksTheCode() throws Exception {
        // The client checks run one per tap, each in turn, before anything reaches the server.
        Activity main = my("13940000172", Accounts.JOB_SEEKER);
        Activity password = open(open(main, R.id.st_my_wallet), R.id.st_withdrawal_password);
        View submit = password.findViewById(R.id.btn_submit);
        tap(submit);
        assertEquals("请先获取验证码", toast());
        tap(password.findViewById(R.id.tv_get_verification_code));
        Host.waitFor(() -> !password.findViewById(R.id.tv_get_verification_code).isEnabled());
        tap(submit);
        assertEquals("请输入验证码", toast());
        String code = Host.backend().lastSmsCode("13940000172");
        ((EditText) password.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        tap(submit);
        assertEquals("请输入密码", toast());
        keyIn(password, R.id.ll_new_pwd, "123456");
        tap(submit);
        assertEquals("请输入确认密码", toast());
        keyIn(password, R.id.ll_pwd, "654321");
        tap(submit);
        assertEquals("两次密码不一致", toast());
        keyIn(password, R.id.ll_pwd, "123456");
        tap(submit);
        // All client checks pass here, so this toast can only come from the server rejecting the
        // code.
        Host.waitFor(() -> "验证码错误或已过期".equals(toast()));
        assertTrue(!password.isFinishing());
    }

    @Test
    public void accountsAreAddedEditedAndDeletedBehindThePayPassword() throws Exception {
        Activity main = my("13941000181", Accounts.EMPLOYER);
        // This sets the pay password 123456 through the API, so save can key it in later.
        payPassword("13941000181", Accounts.EMPLOYER);
        Activity accounts = accounts(main);
        Host.settle();
        // ll_submit opens the add screen, and on that screen the delete button stays hidden.
        Activity add = open(accounts, R.id.ll_submit);
        assertEquals(View.GONE, add.findViewById(R.id.btn_delete).getVisibility());
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_account)).setText("wang@alipay.example");
        // save answers the pay password dialog with 123456 and waits for the screen to close.
        save(add, R.id.btn_submit, "保存成功");

        // The accounts list is reopened from the home screen after every save so that it reloads
        // from the server.
        accounts = accounts(main);
        Activity edit = openRow(accounts, "wang@alipay.example");
        assertEquals("王五", text(edit, R.id.et_name));
        ((EditText) edit.findViewById(R.id.et_account)).setText("13941000181");
        save(edit, R.id.btn_submit, "保存成功");

        accounts = accounts(main);
        // Deleting also asks for the pay password before the server removes the row.
        save(openRow(accounts, "13941000181"), R.id.btn_delete, "删除成功");
        accounts = accounts(main);
        Host.settle();
        // only the add button is left
        assertEquals(1, ((RecyclerView) accounts.findViewById(R.id.rl_list)).getAdapter().getItemCount());
    }

    @Test
    public void accountScreenChecksItsFieldsAndTheServerTheWrongPayPassword() throws Exception {
        Activity main = my("13940000182", Accounts.JOB_SEEKER);
        payPassword("13940000182", Accounts.JOB_SEEKER);
        Activity add = open(accounts(main), R.id.ll_submit);
        tap(add.findViewById(R.id.btn_submit));
        assertEquals("请输入真实姓名", toast());
        ((EditText) add.findViewById(R.id.et_name)).setText("赵六");
        tap(add.findViewById(R.id.btn_submit));
        assertEquals("请输入支付宝账号", toast());
        ((EditText) add.findViewById(R.id.et_account)).setText("zhao@alipay.example");
        tap(add.findViewById(R.id.btn_submit));
        // 999999 differs from the 123456 that payPassword set, so the server refuses it and the
        // screen stays open.
        keys(ShadowDialog.getLatestDialog(), "999999");
        Host.waitFor(() -> "支付密码错误".equals(toast()));
        assertTrue(!add.isFinishing());
    }

    @Test
    public void withdrawalPicksAnAccountKeepsTwoDecimalsAndWaitsForReview() throws Exception {
        Activity main = my("13940000191", Accounts.JOB_SEEKER);
        Host.backend().credit("13940000191", Accounts.JOB_SEEKER, 50);
        payPassword("13940000191", Accounts.JOB_SEEKER);
        // The Alipay account is added through the API rather than the screens.
        account(Accounts.JOB_SEEKER, "孙七", "sun@alipay.example");
        Activity wallet = open(main, R.id.st_my_wallet);
        Host.waitFor(() -> "50.00".equals(text(wallet, R.id.tv_price)));
        Activity withdrawal = open(wallet, R.id.btn_withdrawal);
        assertEquals("可提现金额50.00元", text(withdrawal, R.id.tv_withdrawal_money));
        tap(withdrawal.findViewById(R.id.btn_submit));
        // Submitting without an account is refused before the amount is checked.
        assertEquals("请选择提现的账户", toast());

        Activity picker = open(withdrawal, R.id.ll_account_tips);
        Host.settle();
        row(picker, "sun@alipay.example").performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not hand a finished activity's result back on its own, so the picker's
        // result code and intent are passed to the withdrawal screen here.
        shadowOf(withdrawal).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("sun@alipay.example", text(withdrawal, R.id.tv_phone));
        tap(withdrawal.findViewById(R.id.btn_submit));
        assertEquals("请输入提现的金额", toast());

        EditText money = withdrawal.findViewById(R.id.et_money);
        // The amount field rewrites its input: a lone "." is cleared, a third decimal is dropped
        // (12.345 becomes 12.34), and a second point is dropped (12.3. becomes 12.3).
        money.setText(".");
        assertEquals("", money.getText().toString());
        money.setText("12.345");
        assertEquals("12.34", money.getText().toString());
        money.setText("12.3.");
        assertEquals("12.3", money.getText().toString());
        // The all-balance button fills in the whole balance, formatted with two decimals.
        tap(withdrawal.findViewById(R.id.tv_all_withdrawal));
        assertEquals("50.00", money.getText().toString());
        money.setText("20");
        tap(withdrawal.findViewById(R.id.btn_submit));
        Host.waitFor(withdrawal::isFinishing);
        assertEquals("申请提现成功", toast());

        Activity after = open(main, R.id.st_my_wallet);
        // 50 less the 20 applied for leaves 30.00, so the amount leaves the balance while the
        // withdrawal still waits for review.
        Host.waitFor(() -> "30.00".equals(text(after, R.id.tv_price)));
        tap(after.findViewById(R.id.btn_withdrawal));
        // A withdrawal under review blocks a new one, with a toast instead of a screen.
        assertEquals("您的提现待审核", toast());
    }

    @Test
    public void aRejectedWithdrawalGoesBackToTheWallet() throws Exception {
        Activity main = my("13941000192", Accounts.EMPLOYER);
        Host.backend().credit("13941000192", Accounts.EMPLOYER, 10);
        payPassword("13941000192", Accounts.EMPLOYER);
        account(Accounts.EMPLOYER, "驳回", "bo@alipay.example");
        // The list call returns the account just added, whose id is the first row's.
        long bankId = Accounts.api().getWithdrawalAccountList("/newemployer/bankList").execute().body().getData().get(0).getId();
        // the review rule decides on the next request: the holder's name says 驳回
        Host.backend().setReviewSeconds(0);
        try {
            // The withdrawal of 4 is made through the API; with review seconds at 0, the next
            // request the server handles rejects it because the holder is named 驳回.
            assertEquals(1, Accounts.api().withdrawal("/newemployer/tixian", bankId, "4").execute().body().getCode());
            Activity wallet = open(main, R.id.st_my_wallet);
            // After the rejection, the 4 withdrawn is back, so the balance shows 10.00 again.
            Host.waitFor(() -> "10.00".equals(text(wallet, R.id.tv_price)));
            tap(wallet.findViewById(R.id.btn_withdrawal));
            // With nothing left under review, the withdrawal button opens its screen instead of
            // the pending toast.
            assertTrue(Host.next() != null);
        } finally {
            // This puts back the default of 5 seconds even when an assert above fails.
            Host.backend().setReviewSeconds(5);
        }
    }

    /** Signs in, starts the app (its permissions granted) and shows the my tab of the home screen. */
    private static Activity my(String phone, int role) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Accounts.signIn is handed the phone and role the test chose.
        Accounts.signIn(phone, role, true);
        Host.launch();
        Host.idle(1100);
        // The first screen started after launch is the home screen, and the my tab is then tapped
        // on it.
        Activity main = Host.next();
        tap(main.findViewById(R.id.tv_tab_my));
        Host.settle();
        return main;
    }

    private static void payPassword(String phone, int role) throws IOException {
        // A code of type PAY must be sent first, and its value is then read back through the
        // backend hook.
        Accounts.api().getVerifyCode(phone, "PAY").execute();
        // Employers and job seekers post to separate paths, chosen here by role.
        String url = role == Accounts.EMPLOYER ? "/newemployer/editPayPassword" : "/newmember/editPayPassword";
        Accounts.api().withdrawalPassword(url, new OWithdrawalPasswordInfo(Host.backend().lastSmsCode(phone), "123456", "123456")).execute();
    }

    private static void account(int role, String name, String code) throws IOException {
        // The account path is chosen by role, in the same way payPassword chooses its path.
        String url = role == Accounts.EMPLOYER ? "/newemployer/addBank" : "/newmember/addBank";
        Accounts.api().addAccount(url, new OAddAccountInfo("支付宝", code, name, "支付宝")).execute();
    }

    /** Opens the wallet, then its accounts once the wallet has loaded. */
    private static Activity accounts(Activity main) {
        Activity wallet = open(main, R.id.st_my_wallet);
        Activity[] accounts = new Activity[1];
        // The wallet starts no screen until its data has loaded, so the tap is retried until
        // Host.next() gives an activity. The one-slot array carries that activity out of the
        // lambda, which can only capture effectively final locals.
        Host.waitFor(() -> (accounts[0] = open(wallet, R.id.st_withdrawal_account)) != null);
        return accounts[0];
    }

    /** Taps the view and opens the screen it starts. */
    private static Activity open(Activity from, int id) {
        tap(from.findViewById(id));
        return Host.next();
    }

    /**
     * Settling first lets the list lay out its rows before they are searched.
     */
    private static Activity openRow(Activity accounts, String code) {
        Host.settle();
        row(accounts, code).performClick();
        return Host.next();
    }

    private static View row(Activity accounts, String code) {
        RecyclerView list = accounts.findViewById(R.id.rl_list);
        // Only rows that are laid out as children are searched. A row without tv_name, such as the
        // add button, is skipped, and an AssertionError is thrown when no row's name equals the
        // code.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && code.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no account " + code);
    }

    /** Taps save or delete, enters the pay password 123456 and waits for the screen to close. */
    private static void save(Activity screen, int button, String done) {
        tap(screen.findViewById(button));
        // The dialog taken is the latest one shown, which is the pay password prompt the tap
        // opened.
        keys(ShadowDialog.getLatestDialog(), "123456");
        Host.waitFor(screen::isFinishing);
        assertEquals(done, toast());
    }

    /** Opens the pay password dialog from the row and keys the digits in. */
    private static void keyIn(Activity screen, int row, String digits) {
        tap(screen.findViewById(row));
        Dialog dialog = ShadowDialog.getLatestDialog();
        keys(dialog, digits);
        // The dialog closes by itself once all six digits are in.
        assertTrue(!dialog.isShowing());
    }

    private static void keys(Dialog dialog, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit's key is found by its label. A label with no key gives null, and
            // performClick then throws.
            key((ViewGroup) dialog.findViewById(R.id.password), String.valueOf(c)).performClick();
        }
        // One looper run after the last digit lets the dialog act on the full password.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View key(ViewGroup group, String label) {
        // The search is depth first and returns the first TextView whose text equals the label, or
        // null when none matches.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && label.equals(((TextView) child).getText().toString())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = key((ViewGroup) child, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks and runs the main looper, which lets ButterKnife take the next click. */
    private static void tap(View view) {
        view.performClick();
        // Each click is followed by running the main looper so that the next performClick is
        // accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // This is the latest toast Robolectric recorded, or null when none was shown; its text is
        // read from the first child of the toast's view.
        return toast == null ? null : ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
    }
}
