/*
 * Backend rules behind the job seeker's screens, checked through Accounts.api() with no screen
 * involved: which jobs are listed, how filters, the keyword and distance sorting narrow and order
 * them, paging, per-user collecting, and sign-up rules for daily and weekly jobs. Each test uses
 * its own made-up city so that its jobs never mix with another test's. list() calls getJobTypeList
 * for page 1 of size 10 with null as the fourth argument, and titles() turns a page into its row
 * titles.
 */
package com.quanolia.app.quanolia.owner;

import static com.quanolia.app.quanolia.owner.Jobs.publish;
import static org.junit.Assert.assertEquals;

import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeInfo;
import com.quanolia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The backend rules the job seeker's job screens rest on: listing, filters, paging, collecting, signing up. */
@RunWith(RobolectricTestRunner.class)
public class JobRulesTest {

    @Test
    public void onlyPublishedJobsThatAreNotTakenDownAreListed() throws IOException {
        Jobs.employer("13911000031");
        long open = publish("在招", "规则一市", "甲区", 1, 150, "2030-01-01", "2030-01-10");
        long down = publish("下架", "规则一市", "甲区", 1, 150, "2030-01-01", "2030-01-10");
        long cancelled = publish("取消", "规则一市", "甲区", 1, 150, "2030-01-01", "2030-01-10");
        // A fourth job is added through addRecruit and then rejected in review; it is found as the
        // first row of the employer's list queried with status "0", page 1 and size 1.
        Accounts.api().addRecruit(job("驳回兼职", "规则一市", "甲区", Jobs.waiter(), 150, 1, "120.1", "30.2", "2")).execute();
        Host.backend().review(Accounts.api().getRecruitList("0", 1, 1).execute().body().getData().getRows().get(0).getId(), false);
        Accounts.api().dismountRecruit(String.valueOf(down)).execute();
        Accounts.api().cancelRecruit(String.valueOf(cancelled)).execute();
        // Of the four jobs only the one still open is listed; the taken-down, cancelled and
        // rejected ones are left out.
        assertEquals(Collections.singletonList("在招"), titles(list("", "规则一市", null, null, 0, 0, null, "2")));

        Accounts.api().onlineRecruitment(String.valueOf(down)).execute();
        // Bringing the job back online lists it again, ahead of the open one because it was
        // published later.
        assertEquals(Arrays.asList("下架", "在招"), titles(list("", "规则一市", null, null, 0, 0, null, "2")));
        // The title keyword narrows the list to the open job, whose id matches the one publish
        // returned.
        assertEquals(open, list("", "规则一市", null, null, 0, 0, "在招", "2").getRows().get(0).getId());
    }

    @Test
    public void filtersAndTheKeywordNarrowTheList() throws IOException {
        Jobs.employer("13911000032");
        JobTypeBean.DataBean.ChildrenBean waiter = Jobs.waiter();
        JobTypeBean.DataBean.ChildrenBean runner = Accounts.api().getJobType(2).execute().body().getData().get(0).getChildren().get(1);
        publish(job("规则甲", "规则二市", "东区", waiter, 150, 1, "120.0", "30.0", "2"));
        publish(job("规则乙", "规则二市", "西区", runner, 550, 3, "121.0", "31.0", "2"));
        String city = "规则二市";
        assertEquals(Arrays.asList("规则乙", "规则甲"), titles(list("", city, null, null, 0, 0, null, "2")));
        // Each filter on its own narrows the two jobs to one: area, type id, pay band, cycle,
        // keyword.
        assertEquals(Collections.singletonList("规则甲"), titles(list("", city, null, "东区", 0, 0, null, "2")));
        assertEquals(Collections.singletonList("规则乙"), titles(list("", city, String.valueOf(runner.getId()), null, 0, 0, null, "2")));
        // Pay band 1 picks the 150 job and band 4 the 550 one.
        assertEquals(Collections.singletonList("规则甲"), titles(list("", city, null, null, 1, 0, null, "2")));
        assertEquals(Collections.singletonList("规则乙"), titles(list("", city, null, null, 4, 0, null, "2")));
        // Cycle filter 1 picks the job stored with cycle 3 and filter 2 the one stored with 1, so
        // the filter codes differ from the stored cycle values.
        assertEquals(Collections.singletonList("规则乙"), titles(list("", city, null, null, 0, 1, null, "2")));
        assertEquals(Collections.singletonList("规则甲"), titles(list("", city, null, null, 0, 2, null, "2")));
        assertEquals(Collections.singletonList("规则甲"), titles(list("", city, null, null, 0, 0, "甲", "2")));
        // With job status "1" neither job is listed.
        assertEquals(Collections.emptyList(), titles(list("", city, null, null, 0, 0, null, "1")));
        // Passing "GX" as the fourth argument keeps only the 550 job.
        assertEquals(Collections.singletonList("规则乙"), titles(api().getJobTypeList("", 10, 1, "GX", city, null, null, 0, 0, null, null)
                .execute().body().getData()));
        // The order string gives the longitude first, then the latitude: from a point near the
        // first job it comes first, and from a point near the second the order flips.
        assertEquals(Arrays.asList("规则甲", "规则乙"), titles(list("asc:latlngdistance(120.1,30.1,pointx,pointy)", city, null, null, 0, 0, null, "2")));
        assertEquals(Arrays.asList("规则乙", "规则甲"), titles(list("asc:latlngdistance(120.9,30.9,pointx,pointy)", city, null, null, 0, 0, null, "2")));
    }

    @Test
    public void listsArePaged() throws IOException {
        Jobs.employer("13911000033");
        // Twelve jobs with page size 5 give three pages: the first holds the five newest and the
        // third the two oldest.
        for (int i = 1; i <= 12; i++)
            publish("分页" + i, "规则三市", "甲区", 1, 150, "2030-01-01", "2030-01-10");
        OJobTypeBean.DataBean first = api().getJobTypeList("", 5, 1, null, "规则三市", null, null, 0, 0, null, "2").execute().body().getData();
        OJobTypeBean.DataBean last = api().getJobTypeList("", 5, 3, null, "规则三市", null, null, 0, 0, null, "2").execute().body().getData();
        assertEquals(3, first.getTotalPage());
        assertEquals(Arrays.asList("分页12", "分页11", "分页10", "分页9", "分页8"), titles(first));
        assertEquals(Arrays.asList("分页2", "分页1"), titles(last));
    }

    @Test
    public void collectingIsPerUser() throws IOException {
        Jobs.employer("13911000034");
        long id = publish("收藏规则", "规则四市", "甲区", 1, 150, "2030-01-01", "2030-01-10");
        Jobs.seeker("13910000034", false);
        // Collecting twice is refused the second time with an already-collected message.
        assertEquals(1, api().addCollect(id).execute().body().getCode());
        assertEquals("已收藏", api().addCollect(id).execute().body().getMsg());
        // The beiyong field of the details is 1 only for the seeker who collected; another seeker
        // gets 0.
        assertEquals(1, api().getUserRecruitDetails(id).execute().body().getData().getBeiyong());

        Jobs.seeker("13910000035", false);
        assertEquals(0, api().getUserRecruitDetails(id).execute().body().getData().getBeiyong());
        assertEquals(Collections.emptyList(), titles(api().getCollectionList().execute().body().getData()));
        // A seeker who never collected cannot remove the job and gets a not-collected message.
        assertEquals("未收藏该兼职", api().delCollect(id).execute().body().getMsg());
    }

    @Test
    public void signingUpRecordsTheDaysAndRefusesTheSameDayTwice() throws IOException {
        Jobs.employer("13911000036");
        // Head count "1" lets only one person take each day of this daily job.
        long day = publish(job("一人日结", "规则五市", "甲区", Jobs.waiter(), 150, 1, "120.1", "30.2", "1"));
        long week = publish("报名周结", "规则五市", "甲区", 2, 800, "2030-01-01", "2030-01-10");

        Jobs.seeker("13910000036", false);
        // A seeker signed in without certification is refused before any date check.
        assertEquals("请先完成实名认证", api().addJobWant(day, "2030-01-02", 2).execute().body().getMsg());

        Jobs.seeker("13910000037", true);
        // Several days go in as one comma-separated string and are stored as separate days.
        assertEquals(1, api().addJobWant(day, "2030-01-02,2030-01-03", 2).execute().body().getCode());
        assertEquals(Arrays.asList("2030-01-02", "2030-01-03"), api().getSingUpData(day).execute().body().getData().getMytimes());
        // A request that overlaps an earlier sign-up is refused as a whole, and the message names
        // the overlapping day.
        assertEquals("您已报名2030-01-03的兼职", api().addJobWant(day, "2030-01-04,2030-01-03", 2).execute().body().getMsg());
        // A day outside the job's date range is refused by name.
        assertEquals("2030-02-01不在兼职日期内", api().addJobWant(day, "2030-02-01", 2).execute().body().getMsg());
        // A weekly job is signed up for with an empty date string.
        assertEquals(1, api().addJobWant(week, "", 3).execute().body().getCode());
        BaseBean check = api().checkAddJobWant(week).execute().body();
        // The untyped data field holds the number as the double 2.0; the same check also returns
        // the already-signed-up message.
        assertEquals(2.0, check.getData());
        assertEquals("您已报名该兼职", check.getMsg());
        assertEquals("您已报名该兼职", api().addJobWant(week, "", 3).execute().body().getMsg());

        Jobs.seeker("13910000038", true);
        // Once the first certified seeker holds a day, the head count of one is reached and a
        // second seeker is refused that day but can take another.
        assertEquals("2030-01-02的报名人数已满", api().addJobWant(day, "2030-01-02", 2).execute().body().getMsg());
        assertEquals(1, api().addJobWant(day, "2030-01-04", 2).execute().body().getCode());
    }

    private static ApiService api() {
        return Accounts.api();
    }

    /**
     * Builds a job over fixed dates and hours in a fixed province; the price and cycle are turned
     * into strings, and the longitude comes before the latitude.
     */
    private static PPublishPartTimeInfo job(String title, String city, String area, JobTypeBean.DataBean.ChildrenBean type,
                                            double price, int jobCycle, String lng, String lat, String num) {
        return new PPublishPartTimeInfo(title, "2", type, "2030-01-01", "2030-01-10", "09:00", "18:00", "",
                String.valueOf(price), num, "浙江省", city, area, "某路1号", "不限", "准时到岗", "发传单", false,
                lng, lat, String.valueOf(jobCycle));
    }

    /**
     * Always asks for page 1 of size 10, so no rule test may need more than ten rows.
     */
    private static OJobTypeBean.DataBean list(String order, String city, String jobType, String area, int moneyType, int cycle,
                                              String title, String jobStatus) throws IOException {
        return api().getJobTypeList(order, 10, 1, null, city, jobType, area, moneyType, cycle, title, jobStatus).execute().body().getData();
    }

    private static List<String> titles(OJobTypeBean.DataBean page) {
        List<String> out = new ArrayList<>();
        for (OJobTypeBean.DataBean.RowsBean row : page.getRows())
            out.add(row.getTitle());
        return out;
    }
}
