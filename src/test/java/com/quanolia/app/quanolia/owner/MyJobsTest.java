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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.quanolia.app.quanolia.owner.bean.OAuthInfo;
import com.quanolia.app.quanolia.owner.bean.OClockInInfo;
import com.quanolia.app.quanolia.owner.bean.OEvaluateInfo;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobBean;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobInfo;
import com.quanolia.app.quanolia.owner.fragment.OMyFragment;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/**
 * The job seeker's applications (O13–O18) and customer service (O19): a seeker whose sign-ups
 * stand at every status, made through the backend's own paths by the seeker and an employer.
 */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    static final String TODAY = LocalDate.now().toString();
    private String employerToken;
    private String seekerToken;

    @Test
    public void myPageOpensTheApplicationsOnTheTabOfTheirStatus() throws IOException {
        OMyPartTimeJobActivity jobs = myJobs(home("0013"), R.id.cl_my_come_position);
        ViewPager pager = jobs.findViewById(R.id.viewPager);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("[3, 2]", statuses(list(jobs)).toString());

        pager.setCurrentItem(1);
        assertEquals("[0]", statuses(list(jobs)).toString());
        pager.setCurrentItem(4);
        assertEquals("[4, 5]", statuses(list(jobs)).toString());
        pager.setCurrentItem(0);
        assertEquals(8, statuses(list(jobs)).size());
    }

    @Test
    public void eachStatusHasItsLabelAndButtons() throws IOException {
        RecyclerView rv = list(myJobs(home("0014"), R.id.tv_all));
        String[][] expected = {
                {"-2", "已取消", null, "删除"}, {"-1", "未通过", null, null}, {"0", "待审核", "取消报名", "联系客服"},
                {"1", "已录用", null, "取消报名"}, {"2", "已到岗", "联系客服", "工资结算"}, {"3", "申请结算", null, "联系客服"},
                {"4", "已结算", null, "立即评价"}, {"5", "已评价", null, null}};
        for (String[] e : expected) {
            View row = row(rv, Integer.parseInt(e[0]));
            assertEquals(e[1], text(row, R.id.tv_status));
            assertEquals(e[2], text(row, R.id.tv_cancel));
            assertEquals(e[3], text(row, R.id.tv_contact_service));
        }
    }

    @Test
    public void tappingAnApplicationShowsItsDetails() throws IOException {
        RecyclerView rv = list(myJobs(home("0015"), R.id.tv_all));
        row(rv, 3).performClick();
        Activity details = Host.next();
        assertTrue(details instanceof OPartTimeJobDetailsActivity);
        assertEquals("申请结算", text(details.getWindow().getDecorView(), R.id.tv_status));
        assertEquals("兼职D", text(details.getWindow().getDecorView(), R.id.tv_job_name));
        assertTrue(Host.texts(details).contains("100.00元/天"));
    }

    @Test
    public void cancellingAPendingApplicationAsksFirstThenCancelsIt() throws IOException {
        OMyPartTimeJobActivity jobs = myJobs(home("0016"), R.id.cl_high_job);
        RecyclerView rv = list(jobs);
        row(rv, 0).findViewById(R.id.tv_cancel).performClick();
        assertEquals("您将取消这条求职信息？", confirm());
        Host.waitFor(() -> statuses(rv).isEmpty());
        ((ViewPager) jobs.findViewById(R.id.viewPager)).setCurrentItem(0);
        RecyclerView all = list(jobs);
        Host.waitFor(() -> count(statuses(all), -2) == 2);
    }

    @Test
    public void deletingACancelledApplicationAsksFirstThenRemovesIt() throws IOException {
        RecyclerView rv = list(myJobs(home("0017"), R.id.tv_all));
        row(rv, -2).findViewById(R.id.tv_contact_service).performClick();
        assertEquals("您将删除这条求职信息？", confirm());
        Host.waitFor(() -> statuses(rv).size() == 7);
        assertEquals(0, count(statuses(rv), -2));
    }

    @Test
    public void applyingForSettlementShowsDayAndAmountThenMovesTheApplication() throws IOException {
        RecyclerView rv = list(myJobs(home("0018"), R.id.cl_my_come_position));
        row(rv, 2).findViewById(R.id.tv_contact_service).performClick();
        assertEquals("您将申请结算" + TODAY + "号工资，共100.00元", confirm());
        Host.waitFor(() -> statuses(rv).toString().equals("[3, 3]"));
    }

    @Test
    public void evaluatingTheEmployerWithScoreTextAndPhotoMarksTheApplicationEvaluated() throws IOException {
        OMyPartTimeJobActivity jobs = myJobs(home("0019"), R.id.cl_my_settlement);
        RecyclerView rv = list(jobs);
        row(rv, 4).findViewById(R.id.tv_contact_service).performClick();
        Intent opened = shadowOf(jobs).peekNextStartedActivityForResult().intent;
        Activity evaluate = Host.next();
        assertTrue(evaluate instanceof OEvaluateActivity);
        Host.idle(100);

        RatingBar rating = evaluate.findViewById(R.id.rtbRating);
        touch(rating, rating.getWidth() * 0.7f);
        assertEquals(4f, rating.getStar(), 0);
        ((EditText) evaluate.findViewById(R.id.et_feed)).setText("老板很好");
        evaluate.findViewById(R.id.tv_add_photo).performClick();
        Intent picker = shadowOf(evaluate).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("work", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(evaluate).receiveResult(picker, Activity.RESULT_OK,
                new BGAPhotoPickerActivity.IntentBuilder(evaluate).selectedPhotos(picked).build());
        assertEquals(1, ((RecyclerView) evaluate.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        evaluate.findViewById(R.id.btn_submit).performClick();
        Host.waitFor(evaluate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(evaluate).getResultCode());

        shadowOf(jobs).receiveResult(opened, Activity.RESULT_OK, null);
        Host.waitFor(() -> statuses(rv).toString().equals("[5, 5]"));
    }

    @Test
    public void onlineServiceOpensTheCustomerServicePage() throws IOException {
        myPage(home("0020")).findViewById(R.id.st_online_service).performClick();
        Activity web = Host.next();
        assertTrue(web instanceof WebViewActivity);
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith("https://cschat-ccs.aliyun.com/"));
    }

    // ---- setup through the backend's own paths ----

    /** The seeker's home screen, after an employer and the seeker made sign-ups at every status. */
    private Activity home(String n) throws IOException {
        everyStatus(n);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Host.launch();
        Host.idle(1100);
        return Host.next();
    }

    /**
     * Job A (the employer decides, today and the next three days) and B–E (hired at once, today):
     * A today paid and evaluated (5), A+1 not hired (-1), A+2 pending (0), A+3 cancelled (-2),
     * B hired (1), C on duty (2), D settlement requested (3), E paid (4).
     */
    void everyStatus(String n) throws IOException {
        employer(n);
        long a = publish("兼职A", true, 1, 3);
        long[] others = {publish("兼职B", false, 1, 0), publish("兼职C", false, 1, 0),
                publish("兼职D", false, 1, 0), publish("兼职E", false, 1, 0)};
        seeker(n);
        api().addJobWant(a, TODAY + "," + day(1) + "," + day(2) + "," + day(3), 0).execute();
        for (long id : others) {
            api().addJobWant(id, TODAY, 0).execute();
        }
        long hire = jobWant("兼职A", TODAY), reject = jobWant("兼职A", day(1));
        as(employerToken);
        api().toExamine(hire, 1).execute();
        api().toExamine(reject, -1).execute();
        as(seekerToken);
        api().cancelJobWant(jobWant("兼职A", day(3))).execute();
        for (String title : new String[]{"兼职A", "兼职C", "兼职D", "兼职E"}) {
            clockIn(jobWant(title, TODAY), 1);
        }
        for (String title : new String[]{"兼职A", "兼职D", "兼职E"}) {
            api().applyJS(jobWant(title, TODAY)).execute();
        }
        settle(a);
        settle(others[3]);
        api().addEvaluate(ApiUrl.ADD_EVALUATE, new OEvaluateInfo(jobWant("兼职A", TODAY), "好", 5f)).execute();
    }

    /** A certified employer 1393100n; its token stays in use. */
    void employer(String n) throws IOException {
        long id = Accounts.signIn("1393100" + n, Accounts.EMPLOYER, true).getId();
        employerToken = PreferenceUtils.getInstance().getToken();
        api().submitPersonCertificationInfo(new PPersonCertificationInfo("张三", "110101199001011234", "http://a.jpg", "http://b.jpg")).execute();
        Host.backend().review(id, true);
        api().submitPersonCertificationInfo(new PPersonCertificationInfo("测试企业" + n, "张三", "91330100MA2B0000X1",
                "黄龙路1号", "http://c.jpg", "", "浙江省", "杭州市", "西湖区")).execute();
        Host.backend().review(id, true);
    }

    /** A published job of the employer at 100 a day, from today for the given extra days, in 00:00–23:59. */
    long publish(String title, boolean employerDecides, int jobCycle, int extraDays) throws IOException {
        api().addRecruit(new PPublishPartTimeInfo(title, "2", new JobTypeBean.DataBean.ChildrenBean(), TODAY, day(extraDays),
                "00:00", "23:59", day(extraDays), "100", "5", "浙江省", "杭州市", "西湖区", "黄龙路1号", "不限", "工作内容", "要求",
                employerDecides, "120.1373", "30.2676", String.valueOf(jobCycle))).execute();
        long id = api().getRecruitList("0", 1, 10).execute().body().getData().getRows().get(0).getId();
        Host.backend().review(id, true);
        return id;
    }

    /** A certified job seeker 1393000n, signed in on the device; its token stays in use. */
    void seeker(String n) throws IOException {
        long id = Accounts.signIn("1393000" + n, Accounts.JOB_SEEKER, true).getId();
        seekerToken = PreferenceUtils.getInstance().getToken();
        api().submitAuthInfo(new OAuthInfo("李四", "110101199001011234", "http://a.jpg", "http://b.jpg", "", "", "")).execute();
        Host.backend().review(id, true);
    }

    void clockIn(long jobWant, int type) throws IOException {
        api().addSingIn(new OClockInInfo(jobWant, "黄龙路1号", "120.1373", "30.2676", type, "1")).execute();
    }

    /** The employer pays today's bill of the job and issues the wages; the seeker's token is back in use after. */
    void settle(long recruitId) throws IOException {
        as(employerToken);
        long bill = api().getWageSettlementList(recruitId, 0, 10, 1).execute().body().getData().getRows().get(0).getId();
        api().pay(1, bill).execute();
        api().paymentOfWages(new PaymentOfWagesInfo(bill)).execute();
        as(seekerToken);
    }

    long jobWant(String title, String day) throws IOException {
        for (OMyPartTimeJobBean.DataBean.RowsBean row : api().getMyPartTimeJobList(new OMyPartTimeJobInfo(1, 0, 50)).execute().body().getData().getRows()) {
            if (row.getTitle().equals(title) && row.getWorkDate().equals(day)) {
                return row.getId();
            }
        }
        throw new AssertionError(title + " " + day);
    }

    static String day(int plus) {
        return LocalDate.now().plusDays(plus).toString();
    }

    static ApiService api() {
        return Accounts.api();
    }

    static void as(String token) {
        PreferenceUtils.getInstance().setToken(token);
    }

    // ---- screens ----

    private static OMyPartTimeJobActivity myJobs(Activity home, int entry) {
        myPage(home).findViewById(entry).performClick();
        return (OMyPartTimeJobActivity) Host.next();
    }

    /** The my page, after tapping its tab (the home page has some of its ids too). */
    static View myPage(Activity home) {
        home.findViewById(R.id.tv_tab_my).performClick();
        Host.idle(100);
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof OMyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no my page");
    }

    /** The list of the selected tab, once loaded. */
    private static RecyclerView list(OMyPartTimeJobActivity jobs) {
        ViewPager pager = jobs.findViewById(R.id.viewPager);
        Host.idle(100);
        Fragment tab = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView rv = tab.getView().findViewById(R.id.rl_list);
        Host.waitFor(() -> !statuses(rv).isEmpty());
        return rv;
    }

    private static List<Integer> statuses(RecyclerView rv) {
        Host.idle(10);
        List<Integer> out = new ArrayList<>();
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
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
        int i = statuses(rv).indexOf(status);
        rv.scrollToPosition(i);
        Host.idle(100);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The text of a visible view, or null when it is hidden. */
    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /** Confirms the open confirmation dialog; returns what it asked. */
    private static String confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String asked = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        dialog.findViewById(R.id.tv_left).performClick();
        return asked;
    }

    private static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }
}
