/*
 * Robolectric tests of the employer's posted jobs: the home tab's three status tabs, each job's
 * management page, and the applicant, hiring, clock-in and evaluation screens reached from it.
 * Data is set up through Accounts.api() and Host.backend() before the app starts. seeker() signs
 * job seekers in first and keeps their tokens; employer() then signs the employer in and certifies
 * both levels; as() runs a single seeker call by swapping the stored token. publish() adds a job
 * and finds its id in list 0, and review() by that id approves or rejects it. The screen helpers
 * poll with until(), count list rows from the adapters' data, and find rows by the text they show,
 * scrolling when a row is off screen.
 */
package com.quanolia.app.quanolia.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.owner.activity.OEvaluateActivity;
import com.quanolia.app.quanolia.owner.activity.OResumePreviewActivity;
import com.quanolia.app.quanolia.owner.bean.OAuthInfo;
import com.quanolia.app.quanolia.owner.bean.OClockInInfo;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobBean;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobInfo;
import com.quanolia.app.quanolia.property.activity.PClockManagementActivity;
import com.quanolia.app.quanolia.property.activity.PEmploymentManagementActivity;
import com.quanolia.app.quanolia.property.activity.PEnrollmentManagementActivity;
import com.quanolia.app.quanolia.property.activity.PModifyPartTimeActivity;
import com.quanolia.app.quanolia.property.activity.PPartTimeManagerActivity;
import com.quanolia.app.quanolia.property.activity.PReleaseOnlineActivity;
import com.quanolia.app.quanolia.property.activity.PWageSettlementActivity;
import com.quanolia.app.quanolia.property.activity.PersonnelEvaluationActivity;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;
import com.quanolia.app.quanolia.property.bean.PEmploymentManagementBean;
import com.quanolia.app.quanolia.property.bean.PHomeJobBean;
import com.quanolia.app.quanolia.property.bean.PPersonCertificationInfo;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeInfo;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesInfo;
import com.quanolia.app.quanolia.property.fragment.PHomeFragment;
import com.quanolia.host.Host;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import retrofit2.Call;

/**
 * The employer's posted jobs and their applicants, hiring, clock-ins and evaluations,
 * from the home screen, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PostedJobsTest {

    /**
     * Grants the same permissions as Employer.grantPermissions, except the camera.
     */
    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void postedJobsAreBrowsedByStatusTabAndPaged() throws IOException {
        employer("13960000601");
        // Eleven approved jobs are one more than the employed tab's first page, so the load-more
        // below has exactly one row to add.
        for (int i = 1; i <= 11; i++) {
            Host.backend().review(publish("E6发布" + i, 0, null, null), true);
        }
        Host.backend().review(publish("E6驳回", 0, null, null), false);
        // This job is cancelled without ever being reviewed, and it is expected in the last tab
        // rather than the first.
        Accounts.api().cancelRecruit(String.valueOf(publish("E6取消", 0, null, null))).execute();
        View home = home();
        RecyclerView list = home.findViewById(R.id.rl_list);
        // The first tab lists jobs awaiting review or rejected; here that is only E6驳回.
        until(() -> count(list) == 1);
        assertNotNull(row(list, R.id.tv_name, "E6驳回"));

        click(home.findViewById(R.id.tv_employed));
        // The first page holds 10 of the 11 jobs, and autoLoadMore fetches the eleventh.
        until(() -> count(list) == 10);
        ((SmartRefreshLayout) home.findViewById(R.id.refresh_layout)).autoLoadMore();
        until(() -> count(list) == 11);

        click(home.findViewById(R.id.tv_not_employed));
        until(() -> count(list) == 1);
        assertNotNull(row(list, R.id.tv_name, "E6取消"));
    }

    @Test
    public void aRowShowsTheStatusAndButtonsOfItsTab() throws IOException {
        // R待审 is the only job here that is never reviewed. The review time is raised to 600 for
        // this test and set back to 5 in the finally block, even if an assertion fails.
        Host.backend().setReviewSeconds(600);
        try {
            employer("13960000602");
            publish("R待审", 0, null, null);
            Host.backend().review(publish("R驳回", 0, null, null), false);
            Host.backend().review(publish("R进行", 0, null, null), true);
            // This job is taken down after approval; it stays in the employed tab and offers
            // re-listing.
            long ended = publish("R下架", 0, null, null);
            Host.backend().review(ended, true);
            Accounts.api().dismountRecruit(String.valueOf(ended)).execute();
            long cancelled = publish("R取消", 0, null, null);
            Host.backend().review(cancelled, true);
            Accounts.api().cancelRecruit(String.valueOf(cancelled)).execute();
            View home = home();
            RecyclerView list = home.findViewById(R.id.rl_list);
            until(() -> count(list) == 2);
            // In the first tab, a pending job offers delete and edit, and a rejected one adds the
            // reason.
            assertButtons(row(list, R.id.tv_name, "R待审"), R.id.tv_delete, R.id.tv_edit);
            assertEquals("待审核", text(row(list, R.id.tv_name, "R待审"), R.id.tv_status));
            assertButtons(row(list, R.id.tv_name, "R驳回"), R.id.tv_delete, R.id.tv_edit, R.id.tv_reason);
            assertEquals("审核未通过", text(row(list, R.id.tv_name, "R驳回"), R.id.tv_status));

            click(home.findViewById(R.id.tv_employed));
            // The count alone could still be the first tab's 2, so the wait also needs the R进行 row
            // to appear.
            until(() -> count(list) == 2 && row(list, R.id.tv_name, "R进行") != null);
            assertButtons(row(list, R.id.tv_name, "R进行"), R.id.tv_bm_person, R.id.tv_cancel, R.id.tv_dismount);
            assertButtons(row(list, R.id.tv_name, "R下架"), R.id.tv_bm_person, R.id.tv_upload);

            click(home.findViewById(R.id.tv_not_employed));
            until(() -> count(list) == 1);
            // A cancelled job shows only its sign-up count.
            assertButtons(row(list, R.id.tv_name, "R取消"), R.id.tv_bm_person);
        } finally {
            Host.backend().setReviewSeconds(5);
        }
    }

    @Test
    public void editOpensTheOnlineOrOfflineFormPrefilledAndSavesIt() throws IOException {
        employer("13960000603");
        // jobCycle 0 with no dates makes an online job; the offline one runs from tomorrow to
        // three days ahead.
        long online = publish("E7线上驳回", 0, null, null);
        long offline = publish("E7线下驳回", 1, day(1), day(3));
        Host.backend().review(online, false);
        Host.backend().review(offline, false);
        View home = home();
        RecyclerView list = home.findViewById(R.id.rl_list);
        until(() -> count(list) == 2);

        // Editing a rejected online job opens PReleaseOnlineActivity; editing the offline one
        // opens PModifyPartTimeActivity.
        click(row(list, R.id.tv_name, "E7线上驳回").findViewById(R.id.tv_edit));
        Activity form = Host.next();
        assertTrue(form instanceof PReleaseOnlineActivity);
        EditText title = form.findViewById(R.id.et_title);
        // The form fills in the job after it opens, so the test waits for the old title before
        // changing it.
        until(() -> title.getText().toString().equals("E7线上驳回"));
        title.setText("E7线上改");
        click(form.findViewById(R.id.btn_publish));
        until(form::isFinishing);
        assertEquals("修改成功", toast());
        // The saved title is read back from the job's details on the backend.
        assertEquals("E7线上改", Accounts.api().getRecruitDetails(online).execute().body().getData().getTitle());

        click(row(list, R.id.tv_name, "E7线下驳回").findViewById(R.id.tv_edit));
        Activity offlineForm = Host.next();
        assertTrue(offlineForm instanceof PModifyPartTimeActivity);
        SuperTextView end = offlineForm.findViewById(R.id.st_working_end_date);
        // The test waits for the prefilled end date, day(3), before opening the picker.
        until(() -> day(3).equals(end.getRightString()));
        click(end);
        // The picker is moved to five days ahead and confirmed, the same steps
        // Employer.pickDate(5) performs.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 5);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(day(5), end.getRightString());
        click(offlineForm.findViewById(R.id.btn_publish));
        until(offlineForm::isFinishing);
        // The new end date reaches the backend as yyyy-MM-dd, matching day(5).
        assertEquals(day(5), Accounts.api().getRecruitDetails(offline).execute().body().getData().getEndDate());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheJob() throws IOException {
        employer("13960000604");
        long job = publish("E8驳回", 0, null, null);
        Host.backend().review(job, false);
        RecyclerView list = home().findViewById(R.id.rl_list);
        until(() -> count(list) == 1);
        click(row(list, R.id.tv_name, "E8驳回").findViewById(R.id.tv_delete));
        // confirm checks the dialog's question text and then answers with its left button.
        confirm("确认要删除吗？");
        until(() -> count(list) == 0);
        // After deletion, the details call no longer answers with code 1.
        assertNotEquals(1, Accounts.api().getRecruitDetails(job).execute().body().getCode());
    }

    @Test
    public void takeDownAsksFirstThenOffersReListing() throws IOException {
        employer("13960000605");
        Host.backend().review(publish("E9", 0, null, null), true);
        View home = home();
        RecyclerView list = home.findViewById(R.id.rl_list);
        click(home.findViewById(R.id.tv_employed));
        until(() -> count(list) == 1);
        click(row(list, R.id.tv_name, "E9").findViewById(R.id.tv_dismount));
        confirm("确认要下架招聘吗？");
        // Once the job is taken down, the row switches to the re-list button. The row is looked up
        // again on each poll, so a rebound row view is also found.
        until(() -> row(list, R.id.tv_name, "E9").findViewById(R.id.tv_upload).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancelAsksFirstThenMovesTheJobToTheLastTab() throws IOException {
        employer("13960000606");
        Host.backend().review(publish("E10", 0, null, null), true);
        View home = home();
        RecyclerView list = home.findViewById(R.id.rl_list);
        click(home.findViewById(R.id.tv_employed));
        until(() -> count(list) == 1);
        click(row(list, R.id.tv_name, "E10").findViewById(R.id.tv_cancel));
        confirm("确认要取消兼职吗？");
        // The job leaves the employed tab and then shows up in the last tab.
        until(() -> count(list) == 0);
        click(home.findViewById(R.id.tv_not_employed));
        until(() -> count(list) == 1);
    }

    @Test
    public void reListingAnEndedJobPublishesItAgain() throws IOException {
        employer("13960000607");
        long job = publish("E11", 0, null, null);
        Host.backend().review(job, true);
        Accounts.api().dismountRecruit(String.valueOf(job)).execute();
        View home = home();
        RecyclerView list = home.findViewById(R.id.rl_list);
        click(home.findViewById(R.id.tv_employed));
        until(() -> count(list) == 1);
        click(row(list, R.id.tv_name, "E11").findViewById(R.id.tv_upload));
        // Re-listing swaps the buttons back: take-down is shown and re-list is gone.
        until(() -> row(list, R.id.tv_name, "E11").findViewById(R.id.tv_dismount).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, R.id.tv_name, "E11").findViewById(R.id.tv_upload).getVisibility());
    }

    @Test
    public void theManagementPageShowsTheJobAndOpensEachScreenWithItsExtras() throws IOException {
        employer("13960000608");
        // The job has jobCycle 1, runs from tomorrow to three days ahead, and is priced at 100
        // through publish.
        long job = publish("E12", 1, day(1), day(3));
        Host.backend().review(job, true);
        Activity manager = manager("E12");
        assertEquals("E12", text(manager, R.id.tv_name));
        assertEquals(day(1) + "至" + day(3), text(manager, R.id.tv_data));
        assertEquals("北京市朝阳区", text(manager, R.id.tv_address));
        // With jobCycle 1 the price reads 100.00元/天, while the jobCycle 2 job in the clock-in test
        // reads 100.00元/周.
        assertEquals("100.00元/天", text(manager, R.id.tv_day));

        // Each button's Intent is captured rather than opened. Enrollment and clock-in get the row
        // bean under bean; the other screens get the job id under id.
        Intent intent = tap(manager, R.id.btn_enrollment_management);
        assertEquals(PEnrollmentManagementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(job, ((PHomeJobBean.DataBean.RowsBean) intent.getSerializableExtra("bean")).getId());
        intent = tap(manager, R.id.btn_employment_management);
        assertEquals(PEmploymentManagementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(job, intent.getLongExtra("id", 0));
        intent = tap(manager, R.id.btn_clock_management);
        assertEquals(PClockManagementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(job, ((PHomeJobBean.DataBean.RowsBean) intent.getSerializableExtra("bean")).getId());
        intent = tap(manager, R.id.btn_personnel_evaluation);
        assertEquals(PersonnelEvaluationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(job, intent.getLongExtra("id", 0));
        intent = tap(manager, R.id.btn_wage_settlement);
        assertEquals(PWageSettlementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(job, intent.getLongExtra("id", 0));
    }

    @Test
    public void applicantsAreListedByTabAndByDayForADailyJob() throws IOException {
        // The seekers are made before the employer, because employer() signs in last and leaves
        // the employer as the device user.
        String a = seeker("13961000609", "赵甲");
        String b = seeker("13961000610", "钱乙");
        String c = seeker("13961000611", "孙丙");
        employer("13960000609");
        long job = publish("E13", 1, day(0), day(2));
        Host.backend().review(job, true);
        // Two seekers sign up for today and one for tomorrow, then 钱乙 is rejected with -1.
        as(a, Accounts.api().addJobWant(job, day(0), 0));
        as(b, Accounts.api().addJobWant(job, day(0), 0));
        as(c, Accounts.api().addJobWant(job, day(1), 0));
        Accounts.api().toExamine(pending(job, "钱乙"), -1).execute();
        View home = home();
        RecyclerView jobs = home.findViewById(R.id.rl_list);
        click(home.findViewById(R.id.tv_employed));
        until(() -> count(jobs) == 1);
        TextView signUps = row(jobs, R.id.tv_name, "E13").findViewById(R.id.tv_bm_person);
        // The sign-up count includes the rejected sign-up, giving 3.
        assertEquals("报名人数：3人", signUps.getText().toString());
        click(signUps);
        Activity applicants = Host.next();
        assertTrue(applicants instanceof PEnrollmentManagementActivity);
        RecyclerView dates = applicants.findViewById(R.id.rv_title_list);
        RecyclerView list = applicants.findViewById(R.id.rl_list);
        // There are three date chips, day(0) to day(2). The default tab shows only 赵甲: today's
        // sign-up that has no decision yet.
        until(() -> count(dates) == 3 && count(list) == 1);
        assertNotNull(row(list, R.id.tv_name, "赵甲"));

        // The not-employed tab holds the rejected 钱乙.
        click(applicants.findViewById(R.id.tv_not_employed));
        until(() -> count(list) == 1 && row(list, R.id.tv_name, "钱乙") != null);
        // Choosing tomorrow keeps the current tab, which is empty for that day; the sign-up tab
        // then shows 孙丙.
        click(row(dates, R.id.tv_date, day(1)));
        until(() -> count(list) == 0);
        click(applicants.findViewById(R.id.sign_up));
        until(() -> count(list) == 1 && row(list, R.id.tv_name, "孙丙") != null);
    }

    @Test
    public void anApplicantsResumeOpensInEmployerMode() throws IOException {
        String a = seeker("13961000612", "周丁");
        employer("13960000612");
        long job = publish("E14", 0, null, null);
        Host.backend().review(job, true);
        // An online job takes an empty date, which signs the seeker up for the whole job.
        as(a, Accounts.api().addJobWant(job, "", 0));
        // Host.open starts the screen from the Intent that the management button sent.
        Activity applicants = Host.open(tap(manager("E14"), R.id.btn_enrollment_management));
        RecyclerView list = applicants.findViewById(R.id.rl_list);
        until(() -> count(list) == 1);
        click(row(list, R.id.tv_name, "周丁"));
        Activity resume = Host.next();
        assertTrue(resume instanceof OResumePreviewActivity);
        until(() -> "周丁".equals(text(resume, R.id.tv_name)));
        // The resume shows the rating bar and the text 查看简历, as the employer sees it.
        assertEquals(View.VISIBLE, resume.findViewById(R.id.rtbRating).getVisibility());
        assertTrue(Host.texts(resume).contains("查看简历"));
    }

    @Test
    public void approvingOrRejectingMovesTheApplicationTheJobSeekerSees() throws IOException {
        String a = seeker("13961000613", "吴戊");
        String b = seeker("13961000614", "郑己");
        employer("13960000613");
        long job = publish("E15", 0, null, null);
        Host.backend().review(job, true);
        as(a, Accounts.api().addJobWant(job, "", 0));
        as(b, Accounts.api().addJobWant(job, "", 0));
        Activity hiring = Host.open(tap(manager("E15"), R.id.btn_employment_management));
        RecyclerView list = hiring.findViewById(R.id.rl_list);
        until(() -> count(list) == 2);
        // Approving with tv_submit and rejecting with tv_cancel both take the row off the hiring
        // list.
        click(row(list, R.id.tv_name, "吴戊").findViewById(R.id.tv_submit));
        until(() -> count(list) == 1);
        click(row(list, R.id.tv_name, "郑己").findViewById(R.id.tv_cancel));
        until(() -> count(list) == 0);
        // In the seekers' own lists, the approved application has status 1 and the rejected one
        // -1.
        assertEquals(1, myApplication(a, "E15").getStatus());
        assertEquals(-1, myApplication(b, "E15").getStatus());
    }

    @Test
    public void confirmingAClockInMarksIt() throws IOException {
        String a = seeker("13961000615", "王庚");
        employer("13960000615");
        // The job has jobCycle 2, making it weekly, and runs from today to six days ahead.
        long job = publish("E16", 2, day(0), day(6));
        Host.backend().review(job, true);
        hiredAndClockedIn(a, job, "王庚");
        Activity clock = Host.open(tap(manager("E16"), R.id.btn_clock_management));
        assertEquals("100.00元/周", text(clock, R.id.tv_day));
        assertEquals("报名1人", text(clock, R.id.tv_num));
        // ll_top stays hidden for this weekly job; it is not hidden in that way in the daily test
        // below.
        assertEquals(View.GONE, clock.findViewById(R.id.ll_top).getVisibility());
        RecyclerView list = clock.findViewById(R.id.rl_list);
        until(() -> count(list) == 1);
        TextView confirm = row(list, R.id.tv_data, "王庚").findViewById(R.id.tv_sing_in);
        assertEquals("确认", confirm.getText().toString());
        click(confirm);
        // Confirming turns the row's button text from 确认 into 已确认.
        until(() -> "已确认".equals(text(row(list, R.id.tv_data, "王庚"), R.id.tv_sing_in)));
    }

    @Test
    public void clockInsAreFilteredByDayWithAllDaysSendingNoDayAndByStatus() throws IOException {
        String a = seeker("13961000616", "冯辛");
        String b = seeker("13961000617", "陈壬");
        employer("13960000616");
        // On this daily job, 冯辛 signs up for today and clocks in, while 陈壬 is hired for tomorrow
        // and never clocks in.
        long job = publish("R打卡", 1, day(0), day(2));
        Host.backend().review(job, true);
        hiredAndClockedIn(a, job, "冯辛");
        as(b, Accounts.api().addJobWant(job, day(1), 0));
        Accounts.api().toExamine(pending(job, "陈壬"), 1).execute();
        Activity clock = Host.open(tap(manager("R打卡"), R.id.btn_clock_management));
        RecyclerView list = clock.findViewById(R.id.rl_list);
        // The day filter starts at today, where only 冯辛 is listed.
        assertEquals(day(0), text(clock, R.id.tv_select_time));
        until(() -> count(list) == 1 && row(list, R.id.tv_data, "冯辛") != null);

        click(clock.findViewById(R.id.tv_select_time));
        // Item 0 is 全部, which sends no day, so both workers appear.
        pick(0);
        assertEquals("全部", text(clock, R.id.tv_select_time));
        until(() -> count(list) == 2);
        click(clock.findViewById(R.id.tv_status));
        // Item 4 is 未签到, which leaves only 陈壬; item 6 then leaves only 冯辛, who clocked in.
        pick(4);
        assertEquals("未签到", text(clock, R.id.tv_status));
        until(() -> count(list) == 1 && row(list, R.id.tv_data, "陈壬") != null);
        click(clock.findViewById(R.id.tv_status));
        pick(6);
        until(() -> count(list) == 1 && row(list, R.id.tv_data, "冯辛") != null);
    }

    @Test
    public void evaluatingAPaidWorkerOpensTheEvaluationWithTheWorkerAndJob() throws IOException {
        String a = seeker("13961000618", "褚癸");
        employer("13960000618");
        long job = publish("E22", 0, null, null);
        Host.backend().review(job, true);
        long jobWant = hiredAndClockedIn(a, job, "褚癸");
        // The seeker asks for settlement, and the wage list then holds the bill read on the next
        // line.
        as(a, Accounts.api().applyJS(jobWant));
        long bill = Accounts.api().getWageSettlementList(job, 0, 10, 1).execute().body().getData().getRows().get(0).getId();
        // pay(1, bill) returns an order string. The regex keeps only the out_trade_no value, so
        // a=1&out_trade_no=T9&b=2 gives T9, which payNotify then reports as paid.
        String order = (String) Accounts.api().pay(1, bill).execute().body().getData();
        Host.backend().payNotify(order.replaceAll(".*out_trade_no=([^&]*).*", "$1"), true);
        // The wages are paid only after the payment notice, and the worker then shows on the
        // evaluation list with an 评价 button.
        Accounts.api().paymentOfWages(new PaymentOfWagesInfo(bill)).execute();
        Activity evaluation = Host.open(tap(manager("E22"), R.id.btn_personnel_evaluation));
        RecyclerView list = evaluation.findViewById(R.id.rl_list);
        until(() -> count(list) == 1);
        TextView evaluate = row(list, R.id.tv_name, "褚癸").findViewById(R.id.tv_evaluation);
        assertEquals("评价", evaluate.getText().toString());
        Intent intent = tap(evaluate);
        assertEquals(OEvaluateActivity.class.getName(), intent.getComponent().getClassName());
        // The evaluation screen gets the sign-up id as jobId, the job id as recruitId, and a
        // non-zero mId.
        assertEquals(jobWant, intent.getLongExtra("jobId", 0));
        assertEquals(job, intent.getLongExtra("recruitId", 0));
        assertNotEquals(0, intent.getLongExtra("mId", 0));
    }

    // ---- set-up through the backend's own paths ----

    /** Signs the employer in on the device, with the person in charge and the enterprise certified. */
    private static void employer(String phone) throws IOException {
        // Both certifications use the one submit call: the four-argument info for the person and
        // the nine-argument info for the enterprise. Each is approved by the user id before the
        // next one is submitted.
        long id = Accounts.signIn(phone, Accounts.EMPLOYER, true).getId();
        Accounts.api().submitPersonCertificationInfo(new PPersonCertificationInfo("张三", "110101199001011234", "zm.jpg", "fm.jpg")).execute();
        Host.backend().review(id, true);
        Accounts.api().submitPersonCertificationInfo(new PPersonCertificationInfo("测试企业", "张三", "91110000MA0000000X",
                "望京街1号", "license.jpg", "", "北京市", "北京市", "朝阳区")).execute();
        Host.backend().review(id, true);
    }

    /** A job seeker with a passed ID check; returns its token. Made before the employer signs in. */
    private static String seeker(String phone, String name) throws IOException {
        // Signing in stores this seeker's token on the device, and it is read back below before
        // the employer signs in over it.
        long id = Accounts.signIn(phone, Accounts.JOB_SEEKER, true).getId();
        // The seeker's ID check is submitted and then approved by the seeker's user id.
        Accounts.api().submitAuthInfo(new OAuthInfo(name, "110101199501011234", "a.jpg", "b.jpg", "", "", "1995-01-01")).execute();
        Host.backend().review(id, true);
        return PreferenceUtils.getInstance().getToken();
    }

    /** Publishes a job (offline from begin to end when begin is given, else online) and returns its id, under review. */
    private static long publish(String title, int jobCycle, String begin, String end) throws IOException {
        // The job type used is the first child of the first type returned by getJobType(2).
        JobTypeBean.DataBean.ChildrenBean type = Accounts.api().getJobType(2).execute().body().getData().get(0).getChildren().get(0);
        // A null begin selects the online info with kind 1. Otherwise the info has kind 2, the
        // given dates, hours 00:00 to 23:59, price 100, and a Beijing address with coordinates.
        Accounts.api().addRecruit(begin == null
                ? new PPublishPartTimeInfo(title, "1", type, "50", "5", "不限", "要求", "内容", true, String.valueOf(jobCycle))
                : new PPublishPartTimeInfo(title, "2", type, begin, end, "00:00", "23:59", begin, "100", "5", "北京市", "北京市",
                "朝阳区", "望京街1号", "不限", "要求", "内容", true, "116.48", "39.99", String.valueOf(jobCycle))).execute();
        // The id is found by title among the first 100 rows of list 0, so titles must be unique
        // for the employer; a title that is not found fails the test.
        for (PHomeJobBean.DataBean.RowsBean row : Accounts.api().getRecruitList("0", 1, 100).execute().body().getData().getRows()) {
            if (row.getTitle().equals(title)) {
                return row.getId();
            }
        }
        throw new AssertionError("not published: " + title);
    }

    /** Runs a call with the given user's token in place of the device's. */
    private static <T> T as(String token, Call<T> call) throws IOException {
        String own = PreferenceUtils.getInstance().getToken();
        // The swap covers only this one call, and the finally block restores the device token even
        // if the call throws.
        PreferenceUtils.getInstance().setToken(token);
        try {
            // Retrofit's body() is null when the response is not successful, so callers that read
            // the body get null.
            return call.execute().body();
        } finally {
            PreferenceUtils.getInstance().setToken(own);
        }
    }

    /** The id of the named applicant's sign-up awaiting the employer's decision. */
    private static long pending(long job, String name) throws IOException {
        // Only the first page of 10 sign-ups is searched, matching on the applicant's name.
        for (PEmploymentManagementBean.DataBean.RowsBean row : Accounts.api().getEmploymentManagementList(job, 10, 1).execute().body().getData().getRows()) {
            if (row.getName().equals(name)) {
                return row.getId();
            }
        }
        throw new AssertionError("no applicant " + name);
    }

    /** Signs the job seeker up for today (or the whole job), hires and clocks in; returns the sign-up's id. */
    private static long hiredAndClockedIn(String token, long job, String name) throws IOException {
        // A daily job (jobCycle 1) is signed up for today; any other job is signed up for as a
        // whole, with an empty date.
        boolean daily = Accounts.api().getRecruitDetails(job).execute().body().getData().getJobCycle() == 1;
        as(token, Accounts.api().addJobWant(job, daily ? day(0) : "", 0));
        long jobWant = pending(job, name);
        // Status 1 approves the sign-up; the applicant test rejects one with -1.
        Accounts.api().toExamine(jobWant, 1).execute();
        // The clock-in is made as the seeker, at the job's address and coordinates.
        as(token, Accounts.api().addSingIn(new OClockInInfo(jobWant, "望京街1号", "116.48", "39.99", 1, "")));
        return jobWant;
    }

    private static OMyPartTimeJobBean.DataBean.RowsBean myApplication(String token, String title) throws IOException {
        // Searches the seeker's own list, first page of 10, and matches on the title.
        for (OMyPartTimeJobBean.DataBean.RowsBean row : as(token, Accounts.api().getMyPartTimeJobList(new OMyPartTimeJobInfo(1, 0, 10))).getData().getRows()) {
            if (title.equals(row.getTitle())) {
                return row;
            }
        }
        throw new AssertionError("no application " + title);
    }

    /**
     * Returns yyyy-MM-dd for today plus days: day(0) is today and day(3) is three days on.
     */
    private static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    // ---- screens ----

    /** Starts the app and returns the home tab's view. */
    private static View home() {
        // Launches the app again on each call, then takes the screen it ends on and finds the home
        // fragment among that screen's fragments.
        Host.launch();
        Host.idle(1100);
        FragmentActivity main = (FragmentActivity) Host.next();
        Host.idle(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PHomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Opens the management page of the published job with this title. */
    private static Activity manager(String title) {
        View home = home();
        RecyclerView list = home.findViewById(R.id.rl_list);
        // Approved jobs sit in the employed tab, so the row with this title is tapped there.
        click(home.findViewById(R.id.tv_employed));
        until(() -> count(list) > 0);
        click(row(list, R.id.tv_name, title));
        Activity manager = Host.next();
        assertTrue(manager instanceof PPartTimeManagerActivity);
        return manager;
    }

    /** Taps the view and returns the Intent of the activity it started (null when none). */
    private static Intent tap(View view) {
        click(view);
        // Reads the application's record of started activities, so the target screen is not opened
        // here; Host.open can open it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent tap(Activity activity, int id) {
        return tap(activity.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        // Every tap through this helper is followed by an idle of 50, the same as pick.
        Host.idle(50);
    }

    /** Answers the confirmation dialog with its left-hand "确认". */
    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's question is checked before its left button, 确认, is tapped, so a different
        // dialog fails the test.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(dialog.findViewById(R.id.tv_left));
    }

    /** Picks the item at this index in the option picker on screen. */
    private static void pick(int index) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        // Handles one picker level only, unlike Employer.pick, which walks several.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(50);
    }

    private static void until(BooleanSupplier condition) {
        // Idles inside each poll rather than once beforehand, so every check follows a fresh idle.
        Host.waitFor(() -> {
            Host.idle(50);
            return condition.getAsBoolean();
        });
    }

    private static int count(RecyclerView list) {
        // Counts the adapter's data, so rows that are not laid out yet are counted too.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row whose text view shows this text, scrolled into view; null when there is none. */
    private static View row(RecyclerView list, int id, String text) {
        Host.idle(50);
        // Checks the laid-out children first, then scrolls one position further and checks again
        // until every position has been reached; a row that is never found gives null.
        for (int position = 0; position <= list.getAdapter().getItemCount(); position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.findViewById(id) != null && text.equals(text(row, id))) {
                    return row;
                }
            }
            list.scrollToPosition(position);
            Host.idle(20);
        }
        return null;
    }

    /** The text of the latest toast (the app's toasts show a TextView in a layout). */
    private static String toast() {
        // The app's toast view is a layout whose first child holds the text.
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Looks up the view from the window's decor view, so any view on the screen can be found.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Exactly these of the row's optional views are shown. */
    private static void assertButtons(View row, int... shown) {
        // These are the seven row views that each status tab shows or hides.
        int[] optional = {R.id.tv_reason, R.id.tv_bm_person, R.id.tv_delete, R.id.tv_cancel, R.id.tv_edit, R.id.tv_dismount, R.id.tv_upload};
        for (int id : optional) {
            boolean expected = false;
            for (int s : shown) {
                expected |= s == id;
            }
            // The resource entry name in the message names the view that has the wrong visibility.
            assertEquals(row.getResources().getResourceEntryName(id), expected, row.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }
}
