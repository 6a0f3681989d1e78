/*
 * Robolectric tests walk an employer through publishing part-time jobs. Each test starts from its
 * own account, opens the job tab, chooses the online or offline form and fills it with Employer
 * helpers. It then checks toasts, screen text and the data read back through Accounts.api().
 * Host.next hands over the activity started by the previous tap, and Host.settle lets pending work
 * finish before anything is read. Employer.returnResult carries a finished screen's result back to
 * the screen that opened it.
 */
package com.quanolia.app.quanolia.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.property.activity.PEmployerAreaActivity;
import com.quanolia.app.quanolia.property.activity.PMainActivity;
import com.quanolia.app.quanolia.property.activity.PModifyPartTimeActivity;
import com.quanolia.app.quanolia.property.activity.PReleaseOnlineActivity;
import com.quanolia.app.quanolia.property.bean.PHomeJobBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeBean;
import com.quanolia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Publishing an online job and an offline job with its work place. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobTest {

    @Test
    public void onlineJobIsPublishedAndListedUnderReviewThenJobSeekersSeeIt() throws Exception {
        // The title below ends in the same four digits as this account number, so it does not
        // clash with titles from the other tests when shared lists are searched by title.
        PMainActivity home = Employer.home("13950000021", true, true);
        Employer.tap(home, R.id.tv_tab_job);
        Employer.tap(home, R.id.bt_on_line);
        Activity form = Host.next();
        assertTrue(form instanceof PReleaseOnlineActivity);
        Employer.type(form, R.id.et_title, "线上视频剪辑0021");
        Employer.tap(form, R.id.st_type_job);
        Host.settle();
        // The type picker takes two indexes, and the assertion pins the choice (1, 2) to the label
        // shown on the right of st_type_job.
        Employer.pick(1, 2);
        assertEquals("视频剪辑", right(form, R.id.st_type_job));
        // Pay is cut to two decimals rather than rounded: 80.555 becomes 80.55, not 80.56.
        Employer.type(form, R.id.et_remuneration, "80.555");
        assertEquals("80.55", Employer.text(form, R.id.et_remuneration));
        Employer.type(form, R.id.et_number_of_recruiters, "3");
        Employer.tap(form, R.id.st_sex);
        Employer.pick(0);
        Employer.type(form, R.id.et_requirement, "会剪辑");
        Employer.type(form, R.id.et_job_description, "剪辑三条短视频");
        Employer.tap(form, R.id.btn_publish);
        // The toast is read only after the form has finished, because publishing ends by closing
        // the form.
        Host.waitFor(form::isFinishing);
        assertEquals("发布成功", Employer.toast());

        // Once the result is passed back, home must show pager page 0, where the new job appears
        // with its under-review label.
        Employer.returnResult(home, form);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
        Host.settle();
        assertTrue(Host.texts(home).contains("线上视频剪辑0021"));
        assertTrue(Host.texts(home).contains("待审核"));

        // Row 0 of the first page of the recruit list is taken to be the job just published.
        PHomeJobBean.DataBean.RowsBean job = Accounts.api().getRecruitList("0", 1, 10).execute().body().getData().getRows().get(0);
        // Job seekers see nothing with this title until Host.backend() approves the job;
        // afterwards exactly one row appears, carrying the cut price 80.55, compared within 0.001.
        assertEquals(0, seekerList("线上视频剪辑0021").size());
        Host.backend().review(job.getId(), true);
        List<OJobTypeBean.DataBean.RowsBean> listed = seekerList("线上视频剪辑0021");
        assertEquals(1, listed.size());
        assertEquals(80.55, listed.get(0).getPrice(), 0.001);
    }

    @Test
    public void offlineJobIsPublishedWithItsDatesTimesPayAndAPlacePickedOnTheMap() throws Exception {
        PMainActivity home = Employer.home("13950000022", true, true);
        Employer.tap(home, R.id.tv_tab_job);
        Employer.tap(home, R.id.bt_Offline);
        Activity form = Host.next();
        assertTrue(form instanceof PModifyPartTimeActivity);
        Employer.type(form, R.id.et_title, "周末传菜0022");
        Employer.tap(form, R.id.st_type_job);
        Host.settle();
        Employer.pick(0, 1);
        Employer.tap(form, R.id.st_working_date);
        // pickDate and Employer.day take the same argument, so day(2) later gives the text
        // expected for this choice.
        Employer.pickDate(2);
        Employer.tap(form, R.id.st_working_end_date);
        Employer.pickDate(4);
        Employer.tap(form, R.id.st_working_hours);
        Employer.pickTime(9, 30);
        Employer.tap(form, R.id.st_working_end_hours);
        Employer.pickTime(18, 0);
        Employer.tap(form, R.id.st_registration_deadline);
        Employer.pickDate(1);
        Employer.type(form, R.id.et_remuneration, "150");
        // The picker opened from tv_remuneration sets the pay cycle; index 1 comes back as job
        // cycle 2 in the detail check below.
        Employer.tap(form, R.id.tv_remuneration);
        Employer.pick(1);
        Employer.type(form, R.id.et_number_of_recruiters, "5");

        Employer.tap(form, R.id.st_address);
        Activity map = Host.next();
        assertTrue(map instanceof PEmployerAreaActivity);
        Host.settle();
        // Before any search, the map already shows 黄龙体育中心.
        assertTrue(Host.texts(map).contains("黄龙体育中心"));
        Employer.tap(map, R.id.tv_search);
        Employer.type(map, R.id.et_search, "西溪");
        Host.settle();
        // Row 0 of the search results for 西溪 is the place that then shows on the map.
        Employer.tapRow(map.findViewById(R.id.search_listView), 0);
        Host.settle();
        assertTrue(Host.texts(map).contains("西溪国家湿地公园"));
        // After confirming, the form shows province, city and district joined by hyphens in
        // st_address, and the street goes into the editable detail field.
        Employer.confirm(map);
        Employer.returnResult(form, map);
        assertEquals("浙江省-杭州市-西湖区", right(form, R.id.st_address));
        assertEquals("天目山路518号", Employer.text(form, R.id.et_work_address_details));

        Employer.tap(form, R.id.st_sex);
        Employer.pick(2);
        Employer.type(form, R.id.et_requirement, "能站立");
        Employer.type(form, R.id.et_job_description, "午晚餐传菜");
        Employer.tap(form, R.id.btn_publish);
        Host.waitFor(form::isFinishing);
        assertEquals("发布成功", Employer.toast());
        Employer.returnResult(home, form);
        Host.settle();
        assertTrue(Host.texts(home).contains("周末传菜0022"));

        long id = Accounts.api().getRecruitList("0", 1, 10).execute().body().getData().getRows().get(0).getId();
        PPublishPartTimeBean.DataBean job = Accounts.api().getRecruitDetails(id).execute().body().getData();
        // All scheduling fields are compared in one joined string, so a single failure shows every
        // value. Sex index 2 is stored as 女, and the pay picker's index 1 is stored as cycle 2.
        assertEquals("传菜员 " + Employer.day(2) + " " + Employer.day(4) + " 09:30 18:00 " + Employer.day(1) + " 2 5 女",
                job.getJobType().getName() + " " + job.getBeginDate() + " " + job.getEndDate() + " " + job.getBeginTime()
                        + " " + job.getEndTime() + " " + job.getJzDate() + " " + job.getJobCycle() + " " + job.getNum()
                        + " " + job.getSexType());
        // The confirmed place is stored split into province, city, area and street, with pointX
        // 120.0634 and pointY 30.2707.
        assertEquals("浙江省 杭州市 西湖区 天目山路518号 120.0634 30.2707", job.getProvince() + " " + job.getCity() + " "
                + job.getArea() + " " + job.getAddress() + " " + job.getPointX() + " " + job.getPointY());
    }

    @Test
    public void onlineFormAsksForEachFieldInTurn() throws Exception {
        PMainActivity home = Employer.home("13950000023", true, true);
        Employer.tap(home, R.id.tv_tab_job);
        Employer.tap(home, R.id.bt_on_line);
        Activity form = Host.next();
        // Each publish tap reports only the first field still missing. The switch then fills
        // exactly that field, so the next tap must report the next prompt in this order.
        String[] asks = {"请输入兼职标题", "请选择兼职的种类", "请输入报酬", "请输入招聘人数", "请选择性别",
                "请详细描述该兼职的工作要求等", "请详细描述该兼职的工作内容等", "请阅读并同意签署《用户协议》《隐私政策》"};
        for (int i = 0; i < asks.length; i++) {
            Employer.tap(form, R.id.btn_publish);
            assertEquals(asks[i], Employer.toast());
            switch (i) {
                case 0: Employer.type(form, R.id.et_title, "标题"); break;
                case 1: Employer.tap(form, R.id.st_type_job); Host.settle(); Employer.pick(0, 0); break;
                case 2: Employer.type(form, R.id.et_remuneration, "10"); break;
                case 3: Employer.type(form, R.id.et_number_of_recruiters, "1"); break;
                case 4: Employer.tap(form, R.id.st_sex); Employer.pick(1); break;
                case 5: Employer.type(form, R.id.et_requirement, "要求"); break;
                // The agreement prompt is still the eighth toast after tv_agreement is tapped, so
                // the form is never published and stays open.
                case 6: Employer.type(form, R.id.et_job_description, "内容"); Employer.tap(form, R.id.tv_agreement); break;
                default: break;
            }
        }
        assertTrue(!form.isFinishing());
    }

    @Test
    public void offlineFormAsksForEachFieldInTurn() throws Exception {
        PMainActivity home = Employer.home("13950000024", true, true);
        Employer.tap(home, R.id.tv_tab_job);
        Employer.tap(home, R.id.bt_Offline);
        Activity form = Host.next();
        // Title and type are filled first, so the first prompt in the loop is the start date.
        Employer.type(form, R.id.et_title, "标题");
        Employer.tap(form, R.id.st_type_job);
        Host.settle();
        Employer.pick(0, 0);
        String[] asks = {"请选择开始日期", "请选择结束日期", "请选择开始时间段", "请选择结束时间段", "请选择报名截止日期",
                "请输入报酬", "请输入招聘人数", "请选择工作地点"};
        for (int i = 0; i < asks.length; i++) {
            Employer.tap(form, R.id.btn_publish);
            assertEquals(asks[i], Employer.toast());
            switch (i) {
                case 0: Employer.tap(form, R.id.st_working_date); Employer.pickDate(1); break;
                case 1: Employer.tap(form, R.id.st_working_end_date); Employer.pickDate(1); break;
                case 2: Employer.tap(form, R.id.st_working_hours); Employer.pickTime(8, 0); break;
                case 3: Employer.tap(form, R.id.st_working_end_hours); Employer.pickTime(8, 0); break;
                case 4: Employer.tap(form, R.id.st_registration_deadline); Employer.pickDate(1); break;
                case 5: Employer.type(form, R.id.et_remuneration, "10"); break;
                case 6: Employer.type(form, R.id.et_number_of_recruiters, "1"); break;
                default: break;
            }
        }
        // The map is confirmed without a search, which fills the detail address; clearing it
        // leaves that field as the only gap, checked last.
        Employer.tap(form, R.id.st_address);
        Activity map = Host.next();
        Host.settle();
        Employer.confirm(map);
        Employer.returnResult(form, map);
        Employer.type(form, R.id.et_work_address_details, "");
        Employer.tap(form, R.id.btn_publish);
        assertEquals("请输入工作详情地址", Employer.toast());
    }

    /**
     * A rejected pick keeps the earlier value. Equal start and end dates are accepted (3 and 3),
     * an end of 2 before a start of 3 is refused, and so is a start of 4 after an end of 3.
     * Picking an end first, with no start chosen, only raises a toast.
     */
    @Test
    public void workingDatesAndTimesMustNotEndBeforeTheyStart() throws Exception {
        PMainActivity home = Employer.home("13950000025", true, true);
        Employer.tap(home, R.id.tv_tab_job);
        Employer.tap(home, R.id.bt_Offline);
        Activity form = Host.next();
        Employer.tap(form, R.id.st_working_end_date);
        Employer.pickDate(3);
        assertEquals("请先选择工作开始日期", Employer.toast());
        Employer.tap(form, R.id.st_working_date);
        Employer.pickDate(3);
        Employer.tap(form, R.id.st_working_end_date);
        Employer.pickDate(2);
        assertEquals("工作结束日期不能小于工作开始日期", Employer.toast());
        Employer.tap(form, R.id.st_working_end_date);
        Employer.pickDate(3);
        Employer.tap(form, R.id.st_working_date);
        Employer.pickDate(4);
        assertEquals("工作开始日期不能大于工作结束日期", Employer.toast());
        assertEquals(Employer.day(3) + " " + Employer.day(3),
                right(form, R.id.st_working_date) + " " + right(form, R.id.st_working_end_date));

        // Times follow the same rules at minute precision: 09:59 is refused against a 10:00 start,
        // and 10:31 is refused against a 10:30 end, leaving 10:00 and 10:30.
        Employer.tap(form, R.id.st_working_end_hours);
        Employer.pickTime(18, 0);
        assertEquals("请先选择工作开始时间段", Employer.toast());
        Employer.tap(form, R.id.st_working_hours);
        Employer.pickTime(10, 0);
        Employer.tap(form, R.id.st_working_end_hours);
        Employer.pickTime(9, 59);
        assertEquals("工作结束时间段不能小于工作开始时间段", Employer.toast());
        Employer.tap(form, R.id.st_working_end_hours);
        Employer.pickTime(10, 30);
        Employer.tap(form, R.id.st_working_hours);
        Employer.pickTime(10, 31);
        assertEquals("工作开始时间段不能大于工作结束时间段", Employer.toast());
        assertEquals("10:00 10:30", right(form, R.id.st_working_hours) + " " + right(form, R.id.st_working_end_hours));
    }

    @Test
    public void theOfflineFormIsShownOnceAfterItsScreenIsRecreated() throws Exception {
        // The form is built directly after sign-in, without going through home, and is then
        // recreated as on a configuration change.
        Accounts.signIn("13950000026", Accounts.EMPLOYER, true);
        ActivityController<PModifyPartTimeActivity> form = Robolectric.buildActivity(PModifyPartTimeActivity.class).setup();
        Host.settle();
        form.recreate();
        Host.settle();
        // Only fragments placed in fl_all are counted; one means the form fragment was not added a
        // second time when the activity was rebuilt.
        long forms = form.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.fl_all).count();
        assertEquals(1, forms);
    }

    /**
     * Queries the job-seeker list for an exact title, with every other filter empty or zero and
     * rows sorted by desc:add_time.
     */
    private static List<OJobTypeBean.DataBean.RowsBean> seekerList(String title) throws Exception {
        return Accounts.api().getJobTypeList("desc:add_time", 10, 1, "", "", "", "", 0, 0, title, "").execute()
                .body().getData().getRows();
    }

    /**
     * Reads the right-hand text of a SuperTextView, where the form shows each picked value.
     */
    private static String right(Activity activity, int id) {
        return ((SuperTextView) activity.findViewById(id)).getRightString();
    }
}
