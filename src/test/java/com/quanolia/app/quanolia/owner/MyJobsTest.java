/*
 * Builds applications at known statuses through the app's API, then drives the job seeker's
 * screens in Robolectric and checks what they show. Each test passes a four-digit suffix that sets
 * the employer's and seeker's phone numbers, so every test works on its own accounts.
 * `everyStatus` publishes jobs as the employer and signs the seeker up for them. It keeps both
 * tokens and switches between them with `as`, then moves one application into each of the eight
 * statuses. Screen tests go through `launch`, `myPage`, `myJobs` or `clockList`, wait with
 * `Host.waitFor` for replies to arrive, and read rows through `statuses`, `row` and `text`.
 */
package com.quanolia.app.quanolia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.WebViewActivity;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.widget.RatingBar;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.ApiUrl;
import com.quanolia.app.quanolia.owner.activity.OEvaluateActivity;
import com.quanolia.app.quanolia.owner.activity.OMyPartTimeJobActivity;
import com.quanolia.app.quanolia.owner.activity.OPartTimeJobDetailsActivity;
import com.quanolia.app.quanolia.owner.bean.OAddAccountInfo;
import com.quanolia.app.quanolia.owner.bean.OAuthInfo;
import com.quanolia.app.quanolia.owner.bean.OClockInInfo;
import com.quanolia.app.quanolia.owner.bean.OEvaluateInfo;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobBean;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobInfo;
import com.quanolia.app.quanolia.owner.fragment.OMyFragment;
import com.quanolia.app.quanolia.property.activity.PersonnelEvaluationActivity;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;
import com.quanolia.app.quanolia.property.bean.PPersonCertificationInfo;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeInfo;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesInfo;
import com.quanolia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/**
 * The job seeker's applications, customer service, clock-in and its records
 * and the wallet's transactions, on sign-ups that the seeker and an employer made
 * through the backend's own paths; and the rules they rest on: the labels and buttons per status,
 * the clock-in order, the side an evaluation is posted for.
 */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    /**
     * Fixed once when the class loads, in the same ISO year-month-day form that `day` builds and
     * that the server returns as a work date.
     */
    private static final String TODAY = LocalDate.now().toString();
    /**
     * Captured right after the employer signs in, so `as` can switch back to that account later
     * without signing in again.
     */
    private String employerToken;
    private String seekerToken;
    /**
     * Set by `everyStatus` so the employer-evaluation test can open the worker list of job A.
     */
    private long recruitA;

    @Test
    public void myPageOpensTheApplicationsOnTheTabOfTheirStatus() throws IOException {
        // With the `everyStatus` data, this entry opens the pager on item 3, which lists
        // application D (status 3) and then C (status 2).
        OMyPartTimeJobActivity jobs = myJobs(home("0013"), R.id.cl_my_come_position);
        ViewPager pager = jobs.findViewById(R.id.viewPager);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("[3, 2]", statuses(list(jobs)).toString());

        pager.setCurrentItem(1);
        // Item 1 holds only the pending A+2 application, and item 4 holds E (paid) and today's A
        // (evaluated).
        assertEquals("[0]", statuses(list(jobs)).toString());
        pager.setCurrentItem(4);
        assertEquals("[4, 5]", statuses(list(jobs)).toString());
        pager.setCurrentItem(0);
        // Item 0 lists every application: eight, one for each status.
        assertEquals(8, statuses(list(jobs)).size());
    }

    @Test
    public void eachStatusHasItsLabelAndButtons() throws IOException {
        RecyclerView rv = list(myJobs(home("0014"), R.id.tv_all));
        // Each entry holds a status code, its label, and the texts of `tv_cancel` and
        // `tv_contact_service`. A null means the view is hidden, because `text` returns null for
        // views that are not visible.
        String[][] expected = {
                {"-2", "已取消", null, "删除"}, {"-1", "未通过", null, null}, {"0", "待审核", "取消报名", "联系客服"},
                {"1", "已录用", null, "取消报名"}, {"2", "已到岗", "联系客服", "工资结算"}, {"3", "申请结算", null, "联系客服"},
                {"4", "已结算", null, "立即评价"}, {"5", "已评价", null, null}};
        for (String[] e : expected) {
            // Each status occurs once in the data, so `row` finds exactly the application being
            // checked.
            View row = row(rv, Integer.parseInt(e[0]));
            assertEquals(e[1], text(row, R.id.tv_status));
            assertEquals(e[2], text(row, R.id.tv_cancel));
            assertEquals(e[3], text(row, R.id.tv_contact_service));
        }
    }

    @Test
    public void tappingAnApplicationShowsItsDetails() throws IOException {
        RecyclerView rv = list(myJobs(home("0015"), R.id.tv_all));
        // Status 3 is application D. Its details show the label, the title and the price.
        // `publish` set the price to 100 with jobCycle 1, which the screen shows as 100.00 per
        // day.
        row(rv, 3).performClick();
        Activity details = Host.next();
        assertTrue(details instanceof OPartTimeJobDetailsActivity);
        assertEquals("申请结算", text(details.getWindow().getDecorView(), R.id.tv_status));
        assertEquals("兼职D", text(details.getWindow().getDecorView(), R.id.tv_job_name));
        assertTrue(Host.texts(details).contains("100.00元/天"));
    }

    @Test
    public void cancellingAPendingApplicationAsksFirstThenCancelsIt() throws IOException {
        // This entry opens on the tab that holds only the pending application, so row 0 is A+2,
        // whose `tv_cancel` is the cancel button.
        OMyPartTimeJobActivity jobs = myJobs(home("0016"), R.id.cl_high_job);
        RecyclerView rv = list(jobs);
        row(rv, 0).findViewById(R.id.tv_cancel).performClick();
        assertEquals("您将取消这条求职信息？", confirm());
        // The pending tab empties once the server accepts the cancel. The all tab then counts two
        // cancelled applications: this one and A+3, which `everyStatus` cancelled.
        Host.waitFor(() -> statuses(rv).isEmpty());
        ((ViewPager) jobs.findViewById(R.id.viewPager)).setCurrentItem(0);
        RecyclerView all = list(jobs);
        Host.waitFor(() -> count(statuses(all), -2) == 2);
    }

    @Test
    public void deletingACancelledApplicationAsksFirstThenRemovesIt() throws IOException {
        RecyclerView rv = list(myJobs(home("0017"), R.id.tv_all));
        // On a cancelled row, `tv_contact_service` carries the delete button, not the customer
        // service button.
        row(rv, -2).findViewById(R.id.tv_contact_service).performClick();
        assertEquals("您将删除这条求职信息？", confirm());
        // Eight rows become seven, and none with status -2 is left.
        Host.waitFor(() -> statuses(rv).size() == 7);
        assertEquals(0, count(statuses(rv), -2));
    }

    @Test
    public void applyingForSettlementShowsDayAndAmountThenMovesTheApplication() throws IOException {
        // This tab shows D (3) and C (2). On C's row the second button asks for wage settlement.
        RecyclerView rv = list(myJobs(home("0018"), R.id.cl_my_come_position));
        row(rv, 2).findViewById(R.id.tv_contact_service).performClick();
        // The prompt names today's date and the 100.00 daily price of job C, for one day of work.
        assertEquals("您将申请结算" + TODAY + "号工资，共100.00元", confirm());
        // C moves to status 3, so the tab shows two applications waiting for settlement.
        Host.waitFor(() -> statuses(rv).toString().equals("[3, 3]"));
    }

    @Test
    public void evaluatingTheEmployerWithScoreTextAndPhotoMarksTheApplicationEvaluated() throws IOException {
        // The settlement tab lists E (4) and today's A (5). The button on E's row opens the
        // evaluation screen for a result.
        OMyPartTimeJobActivity jobs = myJobs(home("0019"), R.id.cl_my_settlement);
        RecyclerView rv = list(jobs);
        row(rv, 4).findViewById(R.id.tv_contact_service).performClick();
        // The intent is read before `Host.next` takes the screen, so the same intent can carry the
        // result back to this list later.
        Intent opened = shadowOf(jobs).peekNextStartedActivityForResult().intent;
        Activity evaluate = Host.next();
        assertTrue(evaluate instanceof OEvaluateActivity);
        // Gives the new screen time to lay out, so the rating bar has a width for the touch below.
        Host.idle(100);

        RatingBar rating = evaluate.findViewById(R.id.rtbRating);
        // The test expects a touch at 70% of the bar's width to give 4 stars.
        touch(rating, rating.getWidth() * 0.7f);
        assertEquals(4f, rating.getStar(), 0);
        ((EditText) evaluate.findViewById(R.id.et_feed)).setText("老板很好");
        evaluate.findViewById(R.id.tv_add_photo).performClick();
        // Tapping add-photo starts the picker for a result. The intent is captured so that reply
        // can be delivered to it.
        Intent picker = shadowOf(evaluate).getNextStartedActivityForResult().intent;
        // A real, non-empty file, so the screen has an existing path to show and upload.
        File photo = File.createTempFile("work", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(photo.getPath()));
        // The reply is built with the picker library's own IntentBuilder, so the screen reads the
        // selection just as it would from the real picker.
        shadowOf(evaluate).receiveResult(picker, Activity.RESULT_OK,
                new BGAPhotoPickerActivity.IntentBuilder(evaluate).selectedPhotos(picked).build());
        assertEquals(1, ((RecyclerView) evaluate.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        evaluate.findViewById(R.id.btn_submit).performClick();
        Host.waitFor(evaluate::isFinishing);
        // The screen closes with RESULT_OK only after the server accepted the evaluation.
        assertEquals(Activity.RESULT_OK, shadowOf(evaluate).getResultCode());

        // Delivering the result to the list screen makes it reload. E is now evaluated, so both
        // rows show status 5.
        shadowOf(jobs).receiveResult(opened, Activity.RESULT_OK, null);
        Host.waitFor(() -> statuses(rv).toString().equals("[5, 5]"));
    }

    @Test
    public void onlineServiceOpensTheCustomerServicePage() throws IOException {
        myPage(home("0020")).findViewById(R.id.st_online_service).performClick();
        Activity web = Host.next();
        assertTrue(web instanceof WebViewActivity);
        // Checks only the host and path prefix of the loaded customer service page, not its query.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith("https://cschat-ccs.aliyun.com/"));
    }

    @Test
    public void theEmployerRatesTheWorkerFromItsListOnItsOwnPath() throws IOException {
        // Leaves job A with one hired worker, today's application. The same employer phone is then
        // signed in again without a new certification.
        everyStatus("0021");
        Accounts.signIn("13931000021", Accounts.EMPLOYER, false);
        Activity list = Host.open(new Intent(RuntimeEnvironment.getApplication(), PersonnelEvaluationActivity.class).putExtra("id", recruitA));
        RecyclerView rv = list.findViewById(R.id.rl_list);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        Host.idle(100);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_evaluation).performClick();
        Activity evaluate = Host.next();
        Host.idle(100);
        RatingBar rating = evaluate.findViewById(R.id.rtbRating);
        // A touch one pixel from the right edge gives the highest score.
        touch(rating, rating.getWidth() - 1);
        evaluate.findViewById(R.id.btn_submit).performClick();
        Host.waitFor(evaluate::isFinishing);
        // The server's worker list for job A marks that worker as evaluated, which shows the
        // evaluation was posted for the employer's side.
        assertTrue(api().getPersonnelEvaluationList(recruitA).execute().body().getData().getRows().get(0).isIspj());
    }

    @Test
    public void clockingInAndOutOnTheDayCardRecordsTimeAndPlace() throws IOException {
        employer("0022");
        // A daily job (jobCycle 1) that hires at once, for today only, with working hours 00:00 to
        // 23:59.
        long job = publish("日结兼职", false, 1, 0);
        seeker("0022");
        api().addJobWant(job, TODAY, 0).execute();
        // The address the clock card is expected to show. It is cleared in the finally block so no
        // later test sees it.
        System.setProperty("quanolia.location.address", "杭州市西湖区文三路90号");
        try {
            Activity clock = clockList(launch());
            // `tv_day_end` switches the clock screen to its day card.
            clock.findViewById(R.id.tv_day_end).performClick();
            Host.waitFor(() -> "日结兼职".equals(text(clock.getWindow().getDecorView(), R.id.tv_job_name)));
            // Before the start clock, only the start section is shown and the end section stays
            // hidden.
            assertEquals(View.GONE, clock.findViewById(R.id.ll_end_clock).getVisibility());
            assertEquals("杭州市西湖区文三路90号", text(clock.getWindow().getDecorView(), R.id.tv_clock_address));

            // The start clock hides the start section and shows the end section, with the address
            // and a time of the form hh:mm.
            clock.findViewById(R.id.tv_start_clock).performClick();
            Host.waitFor(() -> clock.findViewById(R.id.ll_end_clock).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, clock.findViewById(R.id.ll_clock).getVisibility());
            assertEquals("杭州市西湖区文三路90号", text(clock.getWindow().getDecorView(), R.id.tv_start_address));
            assertTrue(text(clock.getWindow().getDecorView(), R.id.tv_start_clock_time).matches("打卡时间\\d\\d:\\d\\d"));

            // After the end clock, the end section is hidden again.
            clock.findViewById(R.id.tv_end_clock).performClick();
            Host.waitFor(() -> clock.findViewById(R.id.ll_end_clock).getVisibility() == View.GONE);
            assertEquals("杭州市西湖区文三路90号", text(clock.getWindow().getDecorView(), R.id.tv_end_address));
        } finally {
            System.clearProperty("quanolia.location.address");
        }
        // The clocked application is now status 2, on duty, on the server.
        assertEquals(2, api().getMyPartTimeJobList(new OMyPartTimeJobInfo(1, 3, 10)).execute().body().getData().getRows().get(0).getStatus());
    }

    @Test
    public void theRecordsShowEachDaysTimesPlacesAndLateness() throws IOException {
        employer("0023");
        long job = publish("日结兼职", false, 1, 0);
        seeker("0023");
        api().addJobWant(job, TODAY, 0).execute();
        // Type 1 is the start clock and type 2 the end clock. The server's replies in the
        // clock-order test bear this out.
        clockIn(jobWant("日结兼职", TODAY), 1);
        clockIn(jobWant("日结兼职", TODAY), 2);
        Activity clock = clockList(launch());
        // `tv_right` opens the clock records, and `tv_day_end` selects their day list.
        clock.findViewById(R.id.tv_right).performClick();
        Activity records = Host.next();
        records.findViewById(R.id.tv_day_end).performClick();
        RecyclerView rv = records.findViewById(R.id.rl_list);
        Host.waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        Host.idle(100);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("日结兼职", text(row, R.id.tv_data));
        assertTrue(text(row, R.id.tv_start_time).startsWith(TODAY));
        // Work hours are 00:00 to 23:59, so a start after midnight counts as late and an end
        // before 23:59 counts as early, as these labels assert.
        assertEquals("迟到", text(row, R.id.tv_start_status));
        assertEquals("早退", text(row, R.id.tv_end_status));
        // The place comes from the address that `clockIn` sent.
        assertEquals("黄龙路1号", text(row, R.id.tv_end_address));
    }

    @Test
    public void clockRowsGoStartThenEndThenNothingAndTheServerKeepsThatOrder() throws IOException {
        employer("0024");
        // jobCycle 0. The application list gives this job's work date as the range today 至 today,
        // so `jobWant` looks it up by that text.
        long job = publish("次结兼职", false, 0, 0);
        seeker("0024");
        api().addJobWant(job, TODAY, 0).execute();
        long jobWant = jobWant("次结兼职", TODAY + "至" + TODAY);
        // An end clock before any start clock is refused with the "please clock in first" message.
        assertEquals("请先签到", api().addSingIn(new OClockInInfo(jobWant, "", "", "", 2, "0")).execute().body().getMsg());

        Activity clock = clockList(launch());
        RecyclerView rv = clock.findViewById(R.id.rl_list);
        // Row 0's status button reads "start work" first and "end work" after the start clock.
        // Each step waits for the label before tapping it.
        for (String step : new String[]{"开始工作", "结束工作"}) {
            Host.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null
                    && step.equals(text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_status)));
            rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status).performClick();
        }
        // Once both clocks are done, the button is hidden.
        Host.waitFor(() -> text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_status) == null);
        // A second start clock on the same day is refused with "already clocked in today".
        assertEquals("今天已签到", api().addSingIn(new OClockInInfo(jobWant, "", "", "", 1, "0")).execute().body().getMsg());
    }

    @Test
    public void transactionDetailsFilterIncomeAndExpenditure() throws IOException {
        // `everyStatus` pays A and E at 100.00 each. The withdrawal of 50 below adds one expense.
        everyStatus("0025");
        api().addAccount(ApiUrl.ADD_ACCOUNT, new OAddAccountInfo("1", "6222020000000000", "李四", "工商银行")).execute();
        long bank = api().getWithdrawalAccountList(ApiUrl.GET_WITHDRAWAL_ACCOUNT).execute().body().getData().get(0).getId();
        api().withdrawal(ApiUrl.WITHDRAWAL, bank, "50").execute();
        myPage(launch()).findViewById(R.id.st_my_wallet).performClick();
        Activity wallet = Host.next();
        wallet.findViewById(R.id.tv_right).performClick();
        Activity details = Host.next();
        // The unfiltered list shows the withdrawal and both wages. The income and expenditure
        // filters then keep only the positive or only the negative amounts.
        Host.waitFor(() -> prices(details).equals("[-50.00, +100.00, +100.00]"));
        details.findViewById(R.id.tv_income).performClick();
        Host.waitFor(() -> prices(details).equals("[+100.00, +100.00]"));
        details.findViewById(R.id.tv_expenditure).performClick();
        Host.waitFor(() -> prices(details).equals("[-50.00]"));
    }

    // ---- setup through the backend's own paths ----

    /** The seeker's home screen, after an employer and the seeker made sign-ups at every status. */
    private Activity home(String n) throws IOException {
        // Builds all eight statuses first, then starts the app signed in as the seeker, the last
        // account that `everyStatus` switched to.
        everyStatus(n);
        return launch();
    }

    /** The home screen of the signed-in seeker, who has allowed what the app asks for. */
    private static Activity launch() {
        // Granted before the app starts, so the screens' permission requests do not stop the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Host.launch();
        // Idles 1100 ms, as `Jobs.home` does, before taking the next started screen as home.
        Host.idle(1100);
        return Host.next();
    }

    /**
     * Job A (the employer decides, today and the next three days) and B–E (hired at once, today):
     * A today paid and evaluated (5), A+1 not hired (-1), A+2 pending (0), A+3 cancelled (-2),
     * B hired (1), C on duty (2), D settlement requested (3), E paid (4).
     */
    private void everyStatus(String n) throws IOException {
        employer(n);
        // Job A lets the employer decide and runs from today to day(3). The other four jobs hire
        // at once and run for today only.
        long a = recruitA = publish("兼职A", true, 1, 3);
        long[] others = {publish("兼职B", false, 1, 0), publish("兼职C", false, 1, 0),
                publish("兼职D", false, 1, 0), publish("兼职E", false, 1, 0)};
        seeker(n);
        // A single sign-up covers all four days of A, given as comma-separated dates, and creates
        // one application per day.
        api().addJobWant(a, TODAY + "," + day(1) + "," + day(2) + "," + day(3), 0).execute();
        for (long id : others) {
            api().addJobWant(id, TODAY, 0).execute();
        }
        // Both are looked up while the seeker's token is in use. Hiring and rejecting need the
        // employer's token, and the cancel needs the seeker's again.
        long hire = jobWant("兼职A", TODAY), reject = jobWant("兼职A", day(1));
        as(employerToken);
        api().toExamine(hire, 1).execute();
        api().toExamine(reject, -1).execute();
        as(seekerToken);
        api().cancelJobWant(jobWant("兼职A", day(3))).execute();
        // A start clock moves A, C, D and E to on duty (2). B has none and stays hired (1).
        for (String title : new String[]{"兼职A", "兼职C", "兼职D", "兼职E"}) {
            clockIn(jobWant(title, TODAY), 1);
        }
        // Settlement requests move A, D and E to 3. `settle` then pays A and E (`others[3]`) to 4,
        // and the evaluation moves A to 5, leaving D at 3.
        for (String title : new String[]{"兼职A", "兼职D", "兼职E"}) {
            api().applyJS(jobWant(title, TODAY)).execute();
        }
        settle(a);
        settle(others[3]);
        api().addEvaluate(ApiUrl.ADD_EVALUATE, new OEvaluateInfo(jobWant("兼职A", TODAY), "好", 5f)).execute();
    }

    /** A certified employer 1393100n; its token stays in use. */
    private void employer(String n) throws IOException {
        // The phone is 1393100 followed by the suffix. The token is read right after sign-in,
        // before anything else can change it.
        long id = Accounts.signIn("1393100" + n, Accounts.EMPLOYER, true).getId();
        employerToken = PreferenceUtils.getInstance().getToken();
        // Person and enterprise certification are each submitted and then approved by the backend
        // review. The enterprise step follows the person step.
        api().submitPersonCertificationInfo(new PPersonCertificationInfo("张三", "110101199001011234", "http://a.jpg", "http://b.jpg")).execute();
        Host.backend().review(id, true);
        api().submitPersonCertificationInfo(new PPersonCertificationInfo("测试企业" + n, "张三", "91330100MA2B0000X1",
                "黄龙路1号", "http://c.jpg", "", "浙江省", "杭州市", "西湖区")).execute();
        Host.backend().review(id, true);
    }

    /** A published job of the employer at 100 a day, from today for the given extra days, in 00:00–23:59. */
    private long publish(String title, boolean employerDecides, int jobCycle, int extraDays) throws IOException {
        // The end date is day(extraDays), so 0 gives a job for today only. The price is 100 and
        // the job type is left empty.
        api().addRecruit(new PPublishPartTimeInfo(title, "2", new JobTypeBean.DataBean.ChildrenBean(), TODAY, day(extraDays),
                "00:00", "23:59", day(extraDays), "100", "5", "浙江省", "杭州市", "西湖区", "黄龙路1号", "不限", "工作内容", "要求",
                employerDecides, "120.1373", "30.2676", String.valueOf(jobCycle))).execute();
        // The first row of the employer's recruit list is taken as the job just added, and the
        // backend then approves it.
        long id = api().getRecruitList("0", 1, 10).execute().body().getData().getRows().get(0).getId();
        Host.backend().review(id, true);
        return id;
    }

    /** A certified job seeker 1393000n, signed in on the device; its token stays in use. */
    private void seeker(String n) throws IOException {
        // The phone is 1393000 followed by the suffix. The real-name check is approved, so the
        // seeker may sign up.
        long id = Accounts.signIn("1393000" + n, Accounts.JOB_SEEKER, true).getId();
        seekerToken = PreferenceUtils.getInstance().getToken();
        api().submitAuthInfo(new OAuthInfo("李四", "110101199001011234", "http://a.jpg", "http://b.jpg", "", "", "")).execute();
        Host.backend().review(id, true);
    }

    private static void clockIn(long jobWant, int type) throws IOException {
        // Sends the address and coordinates the job was published with.
        api().addSingIn(new OClockInInfo(jobWant, "黄龙路1号", "120.1373", "30.2676", type, "1")).execute();
    }

    /** The employer pays today's bill of the job and issues the wages; the seeker's token is back in use after. */
    private void settle(long recruitId) throws IOException {
        as(employerToken);
        // The first row of the job's wage settlement list is taken as today's bill.
        long bill = api().getWageSettlementList(recruitId, 0, 10, 1).execute().body().getData().getRows().get(0).getId();
        String order = (String) api().pay(1, bill).execute().body().getData();
        // Extracts the out_trade_no parameter from the returned order string. For example,
        // a=1&out_trade_no=X9&b=2 gives X9. The backend is then told that payment succeeded,
        // before the wages are issued.
        Host.backend().payNotify(order.replaceAll(".*out_trade_no=([^&]*).*", "$1"), true);
        api().paymentOfWages(new PaymentOfWagesInfo(bill)).execute();
        as(seekerToken);
    }

    private static long jobWant(String title, String day) throws IOException {
        // Scans the seeker's application list for a row whose title and work date both match. If
        // none does, it throws an AssertionError naming both.
        for (OMyPartTimeJobBean.DataBean.RowsBean row : api().getMyPartTimeJobList(new OMyPartTimeJobInfo(1, 0, 50)).execute().body().getData().getRows()) {
            if (row.getTitle().equals(title) && row.getWorkDate().equals(day)) {
                return row.getId();
            }
        }
        throw new AssertionError(title + " " + day);
    }

    private static String day(int plus) {
        // Adds days to the current date in ISO form. day(0) matches TODAY on the same calendar
        // day.
        return LocalDate.now().plusDays(plus).toString();
    }

    private static ApiService api() {
        return Accounts.api();
    }

    private static void as(String token) {
        // Stores the token in preferences. The tests rely on this to change which account the
        // following API calls act as.
        PreferenceUtils.getInstance().setToken(token);
    }

    // ---- screens ----

    private static OMyPartTimeJobActivity myJobs(Activity home, int entry) {
        // `entry` is the id of a view on the my page. `Host.next` returns the screen that the tap
        // opened.
        myPage(home).findViewById(entry).performClick();
        return (OMyPartTimeJobActivity) Host.next();
    }

    /** The my page, after tapping its tab (the home page has some of its ids too). */
    private static View myPage(Activity home) {
        // The search goes through the fragments because the home page shares some ids, so the
        // views must come from the OMyFragment's own view.
        home.findViewById(R.id.tv_tab_my).performClick();
        Host.idle(100);
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof OMyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no my page");
    }

    private static Activity clockList(Activity home) {
        // `tv_sing_in` on home opens the clock screen.
        home.findViewById(R.id.tv_sing_in).performClick();
        Activity clock = Host.next();
        Host.idle(100);
        return clock;
    }

    /** The amounts the transaction list shows. */
    private static String prices(Activity details) {
        RecyclerView rv = details.findViewById(R.id.rl_list);
        Host.idle(10);
        List<String> out = new ArrayList<>();
        // Reads only the rows currently laid out, not the adapter's data. A row without a price
        // view gives null.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView price = rv.getChildAt(i).findViewById(R.id.tv_price);
            out.add(price == null ? null : price.getText().toString());
        }
        return out.toString();
    }

    /** The list of the selected tab, once loaded. */
    private static RecyclerView list(OMyPartTimeJobActivity jobs) {
        ViewPager pager = jobs.findViewById(R.id.viewPager);
        Host.idle(100);
        // Takes the fragment of the current pager item from the adapter and waits until its list
        // has data.
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView rv = tab.getView().findViewById(R.id.rl_list);
        Host.waitFor(() -> !statuses(rv).isEmpty());
        return rv;
    }

    private static List<Integer> statuses(RecyclerView rv) {
        // Idles briefly first, so pending replies reach the adapter. The statuses keep the
        // adapter's order.
        Host.idle(10);
        List<Integer> out = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(((OMyPartTimeJobBean.DataBean.RowsBean) row).getStatus());
        }
        return out;
    }

    private static int count(List<Integer> list, int status) {
        int n = 0;
        for (int s : list) {
            n += s == status ? 1 : 0;
        }
        return n;
    }

    /** The laid-out row of the first application with that status. */
    private static View row(RecyclerView rv, int status) {
        // Scrolls to the first matching position and idles, so its view holder is bound before it
        // is read.
        int i = statuses(rv).indexOf(status);
        rv.scrollToPosition(i);
        Host.idle(100);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The text of a visible view, or null when it is hidden. */
    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        // A hidden view gives null, which the expected tables use to mean the button is absent.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /** Confirms the open confirmation dialog; returns what it asked. */
    private static String confirm() {
        // Takes the latest dialog and returns its question. `tv_left` is the button that confirms
        // the action.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String asked = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        dialog.findViewById(R.id.tv_left).performClick();
        return asked;
    }

    private static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same x and the same time, halfway down the view, act as a tap at
        // that point.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }
}
