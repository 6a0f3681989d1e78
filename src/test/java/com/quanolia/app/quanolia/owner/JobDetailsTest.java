/*
 * Robolectric tests of a job's details page: the fields and map marker shown, collecting with the
 * star, the my-collections list, the employer's company page, and signing up for weekly and daily
 * jobs. Each test publishes as an employer and then signs in a seeker; the seeker's second
 * argument decides certification, since the test that passes false meets the certification prompt
 * and those passing true can sign up. details() opens a job by title from the home feed, signUp()
 * taps the sign-up button between settles, and the server-side state is checked through
 * Accounts.api().
 */
package com.quanolia.app.quanolia.owner;

import static com.quanolia.app.quanolia.owner.Jobs.publish;
import static com.quanolia.app.quanolia.owner.Jobs.tap;
import static com.quanolia.app.quanolia.owner.Jobs.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.haibin.calendarview.CalendarView;
import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.owner.activity.OAuthActivity;
import com.quanolia.app.quanolia.owner.activity.OCompanyPagesActivity;
import com.quanolia.app.quanolia.owner.activity.OMainActivity;
import com.quanolia.app.quanolia.owner.activity.OMyCollectionActivity;
import com.quanolia.app.quanolia.owner.activity.OSignUpActivity;
import com.quanolia.app.quanolia.owner.bean.OAuthInfo;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.owner.fragment.OHomeFragment;
import com.quanolia.app.quanolia.owner.fragment.OMyFragment;
import com.quanolia.app.quanolia.property.activity.PJobDetailsActivity;
import com.quanolia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A job's details, collecting it, my collected jobs, the employer's page and signing up. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailsTest {

    @Test
    public void detailsShowTheJobWithItsMapMarker() throws Exception {
        Jobs.employer("13911000021");
        publish("详情兼职", "杭州市", "西湖区", 1, 150, "2030-01-01", "2030-01-10");
        Jobs.seeker("13910000021", false);
        PJobDetailsActivity details = details("详情兼职");
        assertEquals("详情兼职", text(details, R.id.tv_job_title));
        // The price 150 with the daily cycle shows as a two-decimal price per day.
        assertEquals("150.00元/天", text(details, R.id.tv_job_price));
        assertEquals("杭州市 | 西湖区", text(details, R.id.tv_city));
        assertEquals("工作时间:09:00 - 18:00", text(details, R.id.tv_job_time));
        // The employer name ends in the same four digits as the employer's sign-in number.
        assertEquals("测试企业0021", text(details, R.id.tv_enterprise_name));
        // The summary line puts the cycle, the head count and the requirement together, separated
        // by bars.
        assertTrue(Host.texts(details).contains("日结 | 招2人 | 不限"));
        // The first marker on the details map carries the job's coordinates and full address, and
        // its info window is already open.
        Marker marker = ((MapView) details.findViewById(R.id.map)).getMap().getMapScreenMarkers().get(0);
        assertEquals(30.2676, marker.getPosition().latitude, 1e-6);
        assertEquals(120.1373, marker.getPosition().longitude, 1e-6);
        assertEquals("杭州市 西湖区 黄龙路1号", marker.getTitle());
        assertTrue(marker.isInfoWindowShown());
    }

    @Test
    public void theStarCollectsAndUncollectsTheJob() throws Exception {
        Jobs.employer("13911000022");
        publish("收藏兼职", "杭州市", "西湖区", 1, 150, "2030-01-01", "2030-01-10");
        Jobs.seeker("13910000022", false);
        PJobDetailsActivity details = details("收藏兼职");
        ImageView star = details.findViewById(R.id.iv_collection);
        assertEquals(View.VISIBLE, star.getVisibility());
        tap(star);
        // Collecting goes through the server, so the test waits for the star to switch to its
        // selected drawable before asking the server for the list.
        Host.waitFor(() -> icon(star) == R.mipmap.ic_job_details_star_select);
        assertEquals(Collections.singletonList("收藏兼职"), collected());
        tap(star);
        // A second tap removes the job, and the server's collection list is empty again.
        Host.waitFor(() -> icon(star) == R.mipmap.ic_job_details_star);
        assertEquals(Collections.emptyList(), collected());
    }

    @Test
    public void myPageListsMyCollectedJobs() throws Exception {
        Jobs.employer("13911000023");
        long id = publish("我的收藏兼职", "杭州市", "西湖区", 1, 150, "2030-01-01", "2030-01-10");
        Jobs.seeker("13910000023", false);
        // The job is collected through the API directly, so the my-collections screen must load it
        // from the server.
        Accounts.api().addCollect(id).execute();
        OMainActivity home = Jobs.home();
        tap(home.findViewById(R.id.tv_tab_my));
        tap(FindJobsTest.fragment(home, OMyFragment.class).getView().findViewById(R.id.st_my_collection));
        OMyCollectionActivity collection = (OMyCollectionActivity) Jobs.opened();
        Host.settle();
        assertTrue(Host.texts(collection).startsWith("我的收藏"));
        assertEquals(Collections.singletonList("我的收藏兼职"), titles(collection.findViewById(R.id.rl_list)));
        assertTrue(Jobs.tapRow(collection.findViewById(R.id.rl_list), "我的收藏兼职") instanceof PJobDetailsActivity);
    }

    @Test
    public void theEmployerCardOpensTheCompanyPageWithItsJobs() throws Exception {
        Jobs.employer("13911000024");
        publish("企业页兼职一", "杭州市", "西湖区", 1, 150, "2030-01-01", "2030-01-10");
        publish("企业页兼职二", "杭州市", "西湖区", 1, 150, "2030-01-01", "2030-01-10");
        Jobs.seeker("13910000024", false);
        PJobDetailsActivity details = details("企业页兼职二");
        tap(details.findViewById(R.id.cl_enterprise));
        OCompanyPagesActivity company = (OCompanyPagesActivity) Jobs.opened();
        Host.settle();
        assertEquals("测试企业0024", text(company, R.id.tv_name));
        // A company with no reviews shows a count of zero.
        assertEquals("0人评价", text(company, R.id.tv_evaluate));
        assertEquals("企业简介", text(company, R.id.tv_content));
        // The company page's job list is shown only after its job tab is tapped; the jobs come
        // newest first.
        tap(company.findViewById(R.id.tv_job));
        assertEquals(View.VISIBLE, company.findViewById(R.id.rl_list).getVisibility());
        assertEquals(Arrays.asList("企业页兼职二", "企业页兼职一"), titles(company.findViewById(R.id.rl_list)));
        assertTrue(Jobs.tapRow(company.findViewById(R.id.rl_list), "企业页兼职一") instanceof PJobDetailsActivity);
    }

    @Test
    public void signingUpNeedsTheRealNameCheck() throws Exception {
        Jobs.employer("13911000025");
        publish("认证兼职", "杭州市", "西湖区", 2, 150, "2030-01-01", "2030-01-10");
        Jobs.seeker("13910000025", false);
        PJobDetailsActivity details = details("认证兼职");
        // An uncertified seeker gets a certification dialog rather than a sign-up; its left button
        // opens the certification screen.
        signUp(details);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("认证提示", text(dialog, R.id.tv_title));
        assertEquals("您还未进行个人认证", text(dialog, R.id.tv_content));
        tap(dialog.findViewById(R.id.tv_left));
        assertTrue(Jobs.opened() instanceof OAuthActivity);

        Accounts.api().submitAuthInfo(new OAuthInfo("李四", "330106199001011234", "http://127.0.0.1/a.jpg",
                "http://127.0.0.1/b.jpg", "", "", "1990-01-01")).execute();
        // Setting the stored status to 0 makes the page treat the certification as under review,
        // so the next tap gives the under-review toast.
        PreferenceUtils.getInstance().setUserAuthStatus(0);
        tap(details.findViewById(R.id.tv_sign_up_now));
        assertEquals("您的个人认证正在审核中,审核通过才能报名", Jobs.toast());
    }

    @Test
    public void aWeeklyJobIsSignedUpForAfterConfirming() throws Exception {
        Jobs.employer("13911000026");
        publish("周结兼职", "杭州市", "西湖区", 2, 800, "2030-01-01", "2030-01-10");
        Jobs.seeker("13910000026", true);
        PJobDetailsActivity details = details("周结兼职");
        // A weekly job asks for confirmation in a dialog and needs no dates; its left button
        // confirms.
        signUp(details);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认报名", text(dialog, R.id.tv_left));
        tap(dialog.findViewById(R.id.tv_left));
        Host.waitFor(() -> "报名成功".equals(Jobs.toast()));
        // After the success toast the page is settled so it learns of the sign-up, and the next
        // tap is refused with the already-signed-up toast.
        Host.settle();
        tap(details.findViewById(R.id.tv_sign_up_now));
        assertEquals("您已报名该兼职", Jobs.toast());
    }

    @Test
    public void aDailyJobIsSignedUpForOnTheChosenDays() throws Exception {
        Jobs.employer("13911000027");
        long id = publish("日结兼职", "杭州市", "西湖区", 1, 150, "2030-01-01", "2030-01-10");
        Jobs.seeker("13910000027", true);
        PJobDetailsActivity details = details("日结兼职");
        signUp(details);
        // A daily job opens the sign-up screen, where days are picked on a calendar.
        OSignUpActivity signUp = (OSignUpActivity) Jobs.opened();
        Host.settle();
        tap(signUp.findViewById(R.id.tv_labor_contract));
        // The labor contract link opens a page whose url extra ends with the article path and id
        // 6.
        assertTrue(Jobs.opened().getIntent().getStringExtra("url").endsWith("articleOne?id=6"));
        tap(signUp.findViewById(R.id.btn_sure));
        // The agreement must be checked before dates are checked, so this first error is about the
        // agreement.
        assertEquals("请阅读并勾选协议后报名!", Jobs.toast());
        tap(signUp.findViewById(R.id.iv_agreement));
        tap(signUp.findViewById(R.id.btn_sure));
        assertEquals("请选择兼职日期", Jobs.toast());
        CalendarView calendar = signUp.findViewById(R.id.calendarView);
        calendar.clickDay(2030, 1, 2);
        calendar.clickDay(2030, 1, 3);
        tap(signUp.findViewById(R.id.btn_sure));
        Host.waitFor(signUp::isFinishing);
        assertEquals("报名成功", Jobs.toast());
        // Both days picked in the calendar are stored on the server as this seeker's sign-up days.
        assertEquals(Arrays.asList("2030-01-02", "2030-01-03"), Accounts.api().getSingUpData(id).execute().body().getData().getMytimes());

        tap(details.findViewById(R.id.tv_sign_up_now));
        OSignUpActivity again = (OSignUpActivity) Jobs.opened();
        Host.settle();
        tap(again.findViewById(R.id.iv_agreement));
        ((CalendarView) again.findViewById(R.id.calendarView)).clickDay(2030, 1, 2);
        tap(again.findViewById(R.id.btn_sure));
        assertEquals("请选择兼职日期", Jobs.toast());
    }

    /** Opens the job with this title from the home feed. */
    private static PJobDetailsActivity details(String title) throws Exception {
        OMainActivity home = Jobs.home();
        PJobDetailsActivity details = (PJobDetailsActivity) Jobs.tapRow(
                Jobs.find(FindJobsTest.fragment(home, OHomeFragment.class).getView(), R.id.rv_job_list), title);
        Host.settle();
        return details;
    }

    /** Taps 立即报名 once the page knows whether this job takes a sign-up. */
    private static void signUp(PJobDetailsActivity details) {
        Host.settle();
        tap(details.findViewById(R.id.tv_sign_up_now));
        Host.settle();
    }

    /** The titles of the signed-in job seeker's collected jobs, as the server has them. */
    private static List<String> collected() throws IOException {
        List<String> out = new ArrayList<>();
        for (OJobTypeBean.DataBean.RowsBean row : Accounts.api().getCollectionList().execute().body().getData().getRows())
            out.add(row.getTitle());
        return out;
    }

    /**
     * Robolectric records the resource id a drawable was made from, so the star's state is
     * compared by that id.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Same as the activity version, for views inside a dialog.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
