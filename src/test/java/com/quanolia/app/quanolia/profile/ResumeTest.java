/*
 * Tests the job seeker's resume screens. Most tests sign in a profiled account, sometimes seed the
 * resume through the API, open the resume from the my page after a relaunch, and then assert both
 * the screen and what getResume or getWorks return. The field checks run in a loop: tap submit,
 * read the toast, and fill() the field that toast names, so each expected toast array also fixes
 * the order of the checks. checkDates then applies the date-order rules that the work and
 * education screens share.
 */
package com.quanolia.app.quanolia.profile;

import static com.quanolia.app.quanolia.profile.Screens.choose;
import static com.quanolia.app.quanolia.profile.Screens.myPage;
import static com.quanolia.app.quanolia.profile.Screens.pickDate;
import static com.quanolia.app.quanolia.profile.Screens.relaunch;
import static com.quanolia.app.quanolia.profile.Screens.tap;
import static com.quanolia.app.quanolia.profile.Screens.text;
import static com.quanolia.app.quanolia.profile.Screens.toast;
import static com.quanolia.app.quanolia.profile.Screens.type;
import static com.quanolia.app.quanolia.profile.Screens.waitNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.DateUtils;
import com.quanolia.app.quanolia.owner.activity.OEducationalExperienceActivity;
import com.quanolia.app.quanolia.owner.activity.OResumePreviewActivity;
import com.quanolia.app.quanolia.owner.activity.OSelfEvaluationActivity;
import com.quanolia.app.quanolia.owner.activity.OWorkExperienceActivity;
import com.quanolia.app.quanolia.owner.bean.OEducationalInfo;
import com.quanolia.app.quanolia.owner.bean.OResumeBean;
import com.quanolia.app.quanolia.owner.bean.OResumeTypeInfo;
import com.quanolia.app.quanolia.owner.bean.OWorkExperienceInfo;
import com.quanolia.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Date;

/** Job seeker: the resume and the date checks of its work and education entries. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    @Before
    public void setUp() {
        // Granted before every test because each Robolectric test gets a fresh application.
        Screens.grantPermissions();
    }

    @Test
    public void jobTypeAndTimeEachSaveWithoutClearingTheOther() throws Exception {
        Accounts.signIn("13920000011", Accounts.JOB_SEEKER, true);
        // Resets both job type and time to 不限 through the API, so the screen starts from a known
        // value before either is changed.
        Accounts.api().editResumeType(new OResumeTypeInfo("不限", "不限", resume().getId())).execute();
        Activity edit = openResume();
        // The screen has loaded once tv_job_type shows the reset value; choosing earlier could act
        // on a screen still loading.
        Host.waitFor(() -> "不限".equals(text(edit, R.id.tv_job_type)));
        tap(edit.findViewById(R.id.ll_job_type));
        choose(1);
        // Settling after each choice lets the first save finish before the second field is opened,
        // so the test shows the second save does not clear the first.
        Host.settle();
        tap(edit.findViewById(R.id.ll_job_time));
        choose(2);
        Host.settle();

        assertEquals("线下兼职 周末", text(edit, R.id.tv_job_type) + " " + text(edit, R.id.tv_job_time));
        // Both saves are read back from the server: item 1 of the type list is 线下兼职 and item 2 of
        // the time list is 周末.
        assertEquals("线下兼职 周末", resume().getJzType() + " " + resume().getJzTime());
    }

    @Test
    public void selfEvaluationIsRequiredThenSavedAndReturned() throws Exception {
        Accounts.signIn("13920000012", Accounts.JOB_SEEKER, true);
        tap(openResume().findViewById(R.id.tv_self_evaluation));
        Activity self = waitNext();
        assertTrue(self instanceof OSelfEvaluationActivity);
        tap(self.findViewById(R.id.tv_right));
        assertEquals("请填写相关个人评价", toast());
        type(self, R.id.et_feed, "踏实肯干");
        // The counter counts characters, so the four characters of 踏实肯干 give "4/300".
        assertEquals("4/300", text(self, R.id.tv_input_amount));
        tap(self.findViewById(R.id.tv_right));

        Host.waitFor(self::isFinishing);
        // The text also goes back to the resume screen as the "information" extra of the result.
        assertEquals("踏实肯干", shadowOf(self).getResultIntent().getStringExtra("information"));
        assertEquals("踏实肯干", resume().getInformation());
    }

    @Test
    public void workExperienceIsAddedEditedAndDeleted() throws Exception {
        Accounts.signIn("13920000013", Accounts.JOB_SEEKER, true);
        tap(openResume().findViewById(R.id.tv_add_work));
        Activity work = waitNext();
        type(work, R.id.et_name, "某餐厅");
        type(work, R.id.et_position, "服务员");
        pickDate(work.findViewById(R.id.st_start_time), 2020, 1, 1);
        // pickDate months are 1-based, so these are stored as 2020-01-01 and 2020-06-30 (the first
        // is checked below).
        pickDate(work.findViewById(R.id.st_end_time), 2020, 6, 30);
        type(work, R.id.et_feed, "点餐传菜");
        tap(work.findViewById(R.id.btn_submit));
        Host.waitFor(work::isFinishing);

        // openFirst relaunches, opens the resume and taps the first row of the given list.
        Activity edit = openFirst(R.id.rv_work);
        assertTrue(edit instanceof OWorkExperienceActivity);
        assertEquals("2020-01-01", ((SuperTextView) edit.findViewById(R.id.st_start_time)).getRightString());
        type(edit, R.id.et_position, "领班");
        tap(edit.findViewById(R.id.btn_submit));
        Host.waitFor(edit::isFinishing);
        // The position typed into et_position comes back from the API as the work type.
        assertEquals("领班", Accounts.api().getWorks().execute().body().getData().get(0).getWorkType());

        Activity delete = openFirst(R.id.rv_work);
        // On an existing entry tv_right deletes, and tv_left of the confirm dialog accepts the
        // delete.
        tap(delete.findViewById(R.id.tv_right));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        Host.waitFor(delete::isFinishing);
        assertTrue(Accounts.api().getWorks().execute().body().getData().isEmpty());
    }

    @Test
    public void educationIsAddedEditedAndDeleted() throws Exception {
        Accounts.signIn("13920000014", Accounts.JOB_SEEKER, true);
        tap(openResume().findViewById(R.id.tv_add_educational));
        Activity add = waitNext();
        assertTrue(add instanceof OEducationalExperienceActivity);
        // Delete is hidden when adding and shown when editing (checked further down).
        assertEquals(View.GONE, add.findViewById(R.id.btn_delete).getVisibility());
        type(add, R.id.et_school, "武汉大学");
        type(add, R.id.et_major, "会计");
        tap(add.findViewById(R.id.st_education));
        // Item 4 of the education list is 本科, as the saved entry below shows.
        choose(4);
        pickDate(add.findViewById(R.id.st_start_time), 2016, 9, 1);
        pickDate(add.findViewById(R.id.st_end_time), 2020, 6, 30);
        tap(add.findViewById(R.id.btn_submit));
        Host.waitFor(add::isFinishing);
        OResumeBean.DataBean.Education saved = resume().getEducations().get(0);
        assertEquals("武汉大学 本科 会计 2016-09-01 2020-06-30", saved.getSchool() + " " + saved.getCategory() + " "
                + saved.getMajor() + " " + saved.getBeginDate() + " " + saved.getEndDate());

        Activity edit = openFirst(R.id.rv_educational);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_delete).getVisibility());
        assertEquals("武汉大学", text(edit, R.id.et_school));
        type(edit, R.id.et_major, "财务管理");
        tap(edit.findViewById(R.id.btn_submit));
        Host.waitFor(edit::isFinishing);
        // Editing updates the entry in place; there is still exactly one.
        assertEquals(1, resume().getEducations().size());
        assertEquals("财务管理", resume().getEducations().get(0).getMajor());

        Activity delete = openFirst(R.id.rv_educational);
        tap(delete.findViewById(R.id.btn_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        Host.waitFor(delete::isFinishing);
        assertTrue(resume().getEducations().isEmpty());
    }

    @Test
    public void previewShowsTheWholeResume() throws Exception {
        Accounts.signIn("13920000015", Accounts.JOB_SEEKER, true);
        long id = resume().getId();
        // The resume is seeded through the API so the preview has type, time, education and work
        // to show. The work call passes no resume id.
        Accounts.api().editResumeType(new OResumeTypeInfo("线上兼职", "周末", id)).execute();
        Accounts.api().addEducation(new OEducationalInfo("2016-09-01", "2020-06-30", "", "武汉大学", "本科", "会计", id)).execute();
        Accounts.api().addWorkHis(new OWorkExperienceInfo("2020-07-01", "2021-01-01", "", "某餐厅", "点餐", "服务员")).execute();
        tap(openResume().findViewById(R.id.tv_right));
        Activity preview = waitNext();
        assertTrue(preview instanceof OResumePreviewActivity);
        // The work and education lists fill in asynchronously, so the texts are read only once
        // both seeded names appear.
        Host.waitFor(() -> Host.texts(preview).contains("某餐厅") && Host.texts(preview).contains("武汉大学"));
        String texts = Host.texts(preview);
        // Each expected string is its own failure message, naming what is missing.
        for (String shown : new String[]{"李四", "男", "本科", "13920000015", "线上兼职", "周末", "会计", "服务员"}) {
            assertTrue(shown, texts.contains(shown));
        }
    }

    @Test
    public void workChecksFieldsThenDateOrder() {
        // Opened directly: the loop never submits a complete form, so only the on-screen checks
        // run.
        Activity work = Host.open(new Intent(RuntimeEnvironment.getApplication(), OWorkExperienceActivity.class));
        // The array order is the order the screen checks its fields; each fill() lets the next tap
        // reach the next check.
        String[] toasts = {"请填写公司名称", "请填写公司职位", "请选择开始时间", "请选择结束时间", "请填写工作具体内容"};
        for (String expected : toasts) {
            tap(work.findViewById(R.id.btn_submit));
            assertEquals(expected, toast());
            fill(work, expected);
        }
        // After the loop all fields are filled with dates 2020-01-01 to 2020-06-30, which is what
        // checkDates expects.
        checkDates(work);
    }

    @Test
    public void educationChecksFieldsThenDateOrder() {
        Activity add = Host.open(new Intent(RuntimeEnvironment.getApplication(), OEducationalExperienceActivity.class));
        // The education screen checks school, major, degree, start and end, in that order.
        String[] toasts = {"请填写学校名称", "请填写所学专业", "请选择学历", "请选择入学时间", "请选择毕业时间"};
        for (String expected : toasts) {
            tap(add.findViewById(R.id.btn_submit));
            assertEquals(expected, toast());
            fill(add, expected);
        }
        checkDates(add);
    }

    // ---- helpers ----

    /** Fills the field the check asked for, so the next check can speak. */
    private static void fill(Activity screen, String check) {
        // Dispatches on words in the toast. The start and end dates are fixed at 2020-01-01 and
        // 2020-06-30 because checkDates relies on them.
        if (check.contains("开始") || check.contains("入学")) {
            pickDate(screen.findViewById(R.id.st_start_time), 2020, 1, 1);
        } else if (check.contains("结束") || check.contains("毕业")) {
            pickDate(screen.findViewById(R.id.st_end_time), 2020, 6, 30);
        } else if (check.contains("学历")) {
            tap(screen.findViewById(R.id.st_education));
            // Any degree will do; item 0 of the list is taken.
            choose(0);
        } else {
            // Maps a text check to its field; any text toast not matched above falls to et_feed,
            // the work content. Each array holds one id and only ids[0] is used.
            int[] ids = check.contains("公司名称") ? new int[]{R.id.et_name} : check.contains("职位") ? new int[]{R.id.et_position}
                    : check.contains("学校") ? new int[]{R.id.et_school} : check.contains("专业") ? new int[]{R.id.et_major}
                    : new int[]{R.id.et_feed};
            type(screen, ids[0], "某某");
        }
    }

    /**
     * On a screen whose dates are 2020-01-01 to 2020-06-30: a start after the end and an end before
     * the start are refused and leave the dates; equal dates are taken; the start can't be in the
     * future. On a fresh screen the end needs a start first.
     */
    private static void checkDates(Activity screen) {
        SuperTextView start = screen.findViewById(R.id.st_start_time);
        SuperTextView end = screen.findViewById(R.id.st_end_time);
        // Worked case: a start of 2020-07-01 is after the end of 2020-06-30 and is refused.
        pickDate(start, 2020, 7, 1);
        assertEquals("开始日期不能大于结束日期", toast());
        // An end of 2019-12-31 is before the start of 2020-01-01 and is refused as well; the next
        // line shows both dates unchanged.
        pickDate(end, 2019, 12, 31);
        assertEquals("结束日期不能小于开始日期", toast());
        assertEquals("2020-01-01 2020-06-30", start.getRightString() + " " + end.getRightString());
        // The end is set to the start's day first, and both equal-date picks are accepted.
        pickDate(end, 2020, 1, 1);
        pickDate(start, 2020, 1, 1);
        assertEquals("2020-01-01 2020-01-01", start.getRightString() + " " + end.getRightString());
        tap(start);
        // The start picker's max date is compared by day only, because getMaxDate returns a
        // millisecond time.
        long max = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMaxDate();
        assertEquals(DateUtils.formatDate(new Date(), "yyyy-MM-dd"), DateUtils.formatDate(new Date(max), "yyyy-MM-dd"));

        // Copies the intent to open a fresh screen of the same kind, with no dates set.
        Activity fresh = Host.open(new Intent(screen.getIntent()));
        pickDate(fresh.findViewById(R.id.st_end_time), 2020, 6, 30);
        assertEquals("请先选择开始日期", toast());
    }

    private static OResumeBean.DataBean resume() throws IOException {
        // Each call reads the resume from the server again, so every assertion sees the stored
        // state rather than the screen.
        return Accounts.api().getResume().execute().body().getData();
    }

    /** Starts the app, opens the my page and "我的简历", and waits for the resume to load. */
    private static Activity openResume() {
        tap(myPage(relaunch()).findViewById(R.id.my_resume));
        Activity edit = waitNext();
        // Settling gives the resume screen time to load its data before the caller taps anything.
        Host.settle();
        return edit;
    }

    /** Opens the resume and taps the first entry of the given list. */
    private static Activity openFirst(int listId) {
        RecyclerView list = openResume().findViewById(listId);
        // List rows are bound asynchronously, so the test waits for at least one child before
        // tapping the first.
        Host.waitFor(() -> list.getChildCount() > 0);
        tap(list.getChildAt(0));
        return waitNext();
    }
}
