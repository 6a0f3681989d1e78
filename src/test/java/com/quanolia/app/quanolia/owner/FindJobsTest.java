/*
 * Robolectric tests of the job seeker's home screen: its four tabs, the job feed with paging and
 * refresh, choosing a city, the part-time tab's filters and sort, the category tiles, and keyword
 * search with its history. Each test first publishes jobs as an employer through Jobs.publish,
 * then signs a seeker in and opens home with Jobs.home(), and reads the lists back as job titles
 * through Jobs.titles. Several tests pin the located city with the quanolia.location.city system
 * property and clear it in finally, so later tests do not inherit it. Pop-ups are reached through
 * the latest popup window Robolectric recorded.
 */
package com.quanolia.app.quanolia.owner;

import static com.quanolia.app.quanolia.owner.Jobs.publish;
import static com.quanolia.app.quanolia.owner.Jobs.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.owner.activity.OChoseCityActivity;
import com.quanolia.app.quanolia.owner.activity.OJobTypeActivity;
import com.quanolia.app.quanolia.owner.activity.OMainActivity;
import com.quanolia.app.quanolia.owner.activity.OSearchJobActivity;
import com.quanolia.app.quanolia.owner.activity.OSearchJobResultActivity;
import com.quanolia.app.quanolia.owner.fragment.OHomeFragment;
import com.quanolia.app.quanolia.owner.fragment.OPartTimeJobFragment;
import com.quanolia.app.quanolia.property.activity.PJobDetailsActivity;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeInfo;
import com.quanolia.host.Host;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

/** The job seeker's home screen and finding jobs: the feed, the city, the tiles, the search and the part-time tab. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    @Test
    public void homeHasFourTabs() throws Exception {
        Jobs.seeker("13910000001", false);
        OMainActivity home = Jobs.home();
        ViewPager pager = home.findViewById(R.id.vp);
        assertEquals(4, pager.getAdapter().getCount());
        // Tabs are tapped in the order job, community, my, home, so the expected page is (i + 1) %
        // 4: 1, 2, 3 and then 0. The home tab is therefore page 0.
        int[] tabs = {R.id.tv_tab_job, R.id.cl_community, R.id.tv_tab_my, R.id.tv_tab_home};
        for (int i = 0; i < tabs.length; i++) {
            Jobs.tap(home.findViewById(tabs[i]));
            assertEquals((i + 1) % 4, pager.getCurrentItem());
        }
        // After the loop the last tab tapped, home, is the one marked selected.
        assertTrue(home.findViewById(R.id.tv_tab_home).isSelected());
    }

    @Test
    public void homeFeedShowsTheLocatedCitysJobsPagedAndRefreshed() throws Exception {
        System.setProperty("quanolia.location.city", "台州市");
        try {
            Jobs.employer("13911000003");
            // Eleven jobs are published, one more than the feed's first page of ten, so exactly
            // one job is left for the load-more step.
            for (int i = 1; i <= 11; i++)
                publish("台州兼职" + i, "台州市", "椒江区", 1, 150, "2030-01-01", "2030-01-10");
            Jobs.seeker("13910000003", false);
            OHomeFragment feed = fragment(Jobs.home(), OHomeFragment.class);
            assertEquals("台州市", ((TextView) feed.getView().findViewById(R.id.tv_address)).getText().toString());
            assertEquals(1, ((Banner) Jobs.find(feed.getView(), R.id.banner)).getAdapter().getItemCount());
            assertEquals(10, titles(Jobs.find(feed.getView(), R.id.rv_job_list)).size());
            // The feed lists newest first, so the job published last heads the first page.
            assertEquals("台州兼职11", titles(Jobs.find(feed.getView(), R.id.rv_job_list)).get(0));

            SmartRefreshLayout refresh = feed.getView().findViewById(R.id.refresh_layout);
            // Loading more appends the eleventh job; the second autoLoadMore returns false because
            // no further load is started once everything is in.
            refresh.autoLoadMore();
            Host.settle();
            assertEquals(11, titles(Jobs.find(feed.getView(), R.id.rv_job_list)).size());
            assertFalse(refresh.autoLoadMore());

            // The test signs the employer back in to publish a twelfth job while the seeker's feed
            // views stay in place.
            Jobs.employer("13911000003");
            publish("台州兼职12", "台州市", "椒江区", 1, 150, "2030-01-01", "2030-01-10");
            // Refreshing reloads only the first page and replaces the list: the new job is on top
            // and the size drops back from 11 to 10.
            refresh.autoRefresh();
            Host.settle();
            assertEquals(Arrays.asList("台州兼职12", "台州兼职11"), titles(Jobs.find(feed.getView(), R.id.rv_job_list)).subList(0, 2));
            assertEquals(10, titles(Jobs.find(feed.getView(), R.id.rv_job_list)).size());
        } finally {
            System.clearProperty("quanolia.location.city");
        }
    }

    @Test
    public void choosingACityReloadsTheFeedAndThePartTimeTab() throws Exception {
        Jobs.employer("13911000004");
        publish("宁波兼职", "宁波市", "海曙区", 1, 150, "2030-01-01", "2030-01-10");
        Jobs.seeker("13910000004", false);
        OMainActivity home = Jobs.home();
        View partTime = fragment(home, OPartTimeJobFragment.class).getView();
        Jobs.tap(partTime.findViewById(R.id.ll_place));
        // The area pop-up lists the districts of the tab's starting city; position 1 gives the
        // district asserted just below.
        RecyclerView areas = popup().getContentView().findViewById(R.id.rv_list);
        tapItem(areas, 1);
        Jobs.tap(popup().getContentView().findViewById(R.id.btn_submit));
        assertEquals("上城区", ((TextView) partTime.findViewById(R.id.tv_place)).getText().toString());

        OHomeFragment feed = fragment(home, OHomeFragment.class);
        Jobs.tap(feed.getView().findViewById(R.id.tv_address));
        OChoseCityActivity choose = (OChoseCityActivity) Jobs.opened();
        RecyclerView all = choose.findViewById(R.id.listview_all_city);
        // Before any search, the chooser's full city list holds more than 30 entries.
        assertTrue(all.getAdapter().getItemCount() > 30);

        ((EditText) choose.findViewById(R.id.et_search)).setText("ningb");
        RecyclerView found = choose.findViewById(R.id.listview_search_result);
        assertEquals(View.GONE, all.getVisibility());
        assertEquals(1, found.getAdapter().getItemCount());
        tapItem(found, 0);
        // Picking a result sets a result and finishes the chooser; Robolectric does not deliver
        // it, so the chooser's code and data are handed to home against the chooser's own intent.
        assertTrue(choose.isFinishing());
        shadowOf(home).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        Host.settle();

        assertEquals("宁波市", ((TextView) feed.getView().findViewById(R.id.tv_address)).getText().toString());
        assertEquals(Collections.singletonList("宁波兼职"), titles(Jobs.find(feed.getView(), R.id.rv_job_list)));
        // A city change resets the part-time tab's place label to its default and reloads that tab
        // with the new city's jobs, just as the feed reloads.
        assertEquals("地点", ((TextView) partTime.findViewById(R.id.tv_place)).getText().toString());
        assertEquals(Collections.singletonList("宁波兼职"), titles(partTime.findViewById(R.id.rl_list)));
    }

    @Test
    public void partTimeTabNarrowsByTypeAreaAndScreenAndSorts() throws Exception {
        System.setProperty("quanolia.location.city", "宜昌市");
        try {
            Jobs.employer("13911000007");
            // The runner type is the second child of the first category getJobType(2) returns; two
            // of the three jobs use it.
            JobTypeBean.DataBean.ChildrenBean runner = Accounts.api().getJobType(2).execute().body().getData().get(0).getChildren().get(1);
            publish("宜昌甲", "宜昌市", "西陵区", 1, 150, "2030-01-01", "2030-01-10");
            Jobs.publish(new PPublishPartTimeInfo("宜昌乙", "2", runner, "2030-01-01", "2030-01-10", "09:00", "18:00", "",
                    "250", "2", "湖北省", "宜昌市", "伍家岗区", "夷陵大道1号", "不限", "准时到岗", "传菜", false, "111.3", "30.7", "2"));
            Jobs.publish(new PPublishPartTimeInfo("宜昌丙", "2", runner, "2030-01-01", "2030-01-10", "09:00", "18:00", "",
                    "250", "2", "湖北省", "宜昌市", "西陵区", "夷陵大道2号", "不限", "准时到岗", "传菜", false, "111.3", "30.7", "1"));
            Jobs.seeker("13910000007", false);
            OMainActivity home = Jobs.home();
            Jobs.tap(home.findViewById(R.id.tv_tab_job));
            View tab = fragment(home, OPartTimeJobFragment.class).getView();
            RecyclerView list = tab.findViewById(R.id.rl_list);
            // With no filter the tab lists the three jobs newest first.
            assertEquals(Arrays.asList("宜昌丙", "宜昌乙", "宜昌甲"), titles(list));

            Jobs.tap(tab.findViewById(R.id.ll_sort));
            // The second sort option sets the label to "latest published" and, for these jobs,
            // keeps the newest-first order.
            Jobs.tap(popup().getContentView().findViewById(R.id.tv_type2));
            Host.settle();
            assertEquals("最新发布", ((TextView) tab.findViewById(R.id.tv_sort)).getText().toString());
            assertEquals(Arrays.asList("宜昌丙", "宜昌乙", "宜昌甲"), titles(list));

            Jobs.tap(tab.findViewById(R.id.ll_type));
            Host.waitFor(() -> popup() != null && popup().isShowing());
            // Index 2 counts title views too, and the chip there is the runner type: the job
            // published through the plain publish helper drops out.
            tapTag(2);
            Jobs.tap(popup().getContentView().findViewById(R.id.btn_submit));
            Host.settle();
            assertEquals(Arrays.asList("宜昌丙", "宜昌乙"), titles(list));

            Jobs.tap(tab.findViewById(R.id.ll_place));
            // The area filter stacks on the type filter: position 1 keeps only the runner job in
            // the matching district and drops the other runner job, which lies in another
            // district.
            tapItem(popup().getContentView().findViewById(R.id.rv_list), 1);
            Jobs.tap(popup().getContentView().findViewById(R.id.btn_submit));
            Host.settle();
            assertEquals(Collections.singletonList("宜昌丙"), titles(list));

            Jobs.tap(tab.findViewById(R.id.ll_screen));
            Jobs.tap(popup().getContentView().findViewById(R.id.btn_submit));
            // Submitting the screen pop-up with nothing chosen gives a toast and does not filter.
            assertEquals("请选择筛选内容", Jobs.toast());
            tapTag(12);
            Jobs.tap(popup().getContentView().findViewById(R.id.btn_submit));
            Host.settle();
            // With tag 12 chosen on top of the earlier filters, no job is left.
            assertEquals(Collections.emptyList(), titles(list));
        } finally {
            System.clearProperty("quanolia.location.city");
        }
    }

    /**
     * Each tap that opens a pop-up makes it the latest one, so every call here refers to the
     * pop-up just opened.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a tag of the type or screen pop-up (titles count as tags). */
    private static void tapTag(int index) {
        // The tag container is cast to ViewGroup and indexed directly, so the index must count the
        // title views between chips.
        Jobs.tap(((ViewGroup) popup().getContentView().findViewById(R.id.tag)).getChildAt(index));
    }

    @Test
    public void categoryTilesListTheirJobsInTheCity() throws Exception {
        System.setProperty("quanolia.location.city", "舟山市");
        try {
            Jobs.employer("13911000005");
            publish("舟山高薪", "舟山市", "定海区", 1, 250, "2030-01-01", "2030-01-10");
            Jobs.publish(new PPublishPartTimeInfo("舟山远处", "2", Jobs.waiter(), "2030-01-01", "2030-01-10", "09:00", "18:00", "",
                    "150", "2", "浙江省", "舟山市", "定海区", "远处1号", "不限", "准时到岗", "发传单", false, "100.0", "20.0", "1"));
            Jobs.seeker("13910000005", false);
            OHomeFragment feed = fragment(Jobs.home(), OHomeFragment.class);
            // The high-pay tile lists only the 250-a-day job; the 150 one is left out.
            Jobs.tap(Jobs.find(feed.getView(), R.id.cl_high_job));
            OJobTypeActivity type = (OJobTypeActivity) Jobs.opened();
            Host.settle();
            assertTrue(Host.texts(type).startsWith("高薪兼职"));
            RecyclerView list = type.findViewById(R.id.rl_list);
            assertEquals(Collections.singletonList("舟山高薪"), titles(list));
            assertTrue(Jobs.tapRow(list, "舟山高薪") instanceof PJobDetailsActivity);

            // The nearby tile lists both jobs of the city, in the asserted order.
            Jobs.tap(Jobs.find(feed.getView(), R.id.cl_nearby_ob));
            OJobTypeActivity nearby = (OJobTypeActivity) Jobs.opened();
            Host.settle();
            assertEquals(Arrays.asList("舟山高薪", "舟山远处"), titles(nearby.findViewById(R.id.rl_list)));
        } finally {
            System.clearProperty("quanolia.location.city");
        }
    }

    @Test
    public void searchByKeywordKeepsTheHistory() throws Exception {
        Jobs.employer("13911000006");
        publish("搜索专用兼职甲", "杭州市", "西湖区", 1, 150, "2030-01-01", "2030-01-10");
        Jobs.seeker("13910000006", false);
        OMainActivity home = Jobs.home();
        View searchBox = fragment(home, OHomeFragment.class).getView().findViewById(R.id.et_search);
        Jobs.tap(searchBox);
        OSearchJobActivity search = (OSearchJobActivity) Jobs.opened();
        Jobs.tap(search.findViewById(R.id.tv_search));
        // Searching with an empty box gives a toast and opens no result screen.
        assertEquals("请输入搜索的内容", Jobs.toast());

        ((EditText) search.findViewById(R.id.et_search)).setText("搜索专用");
        Jobs.tap(search.findViewById(R.id.tv_search));
        OSearchJobResultActivity result = (OSearchJobResultActivity) Jobs.opened();
        Host.settle();
        // A keyword matching the start of the title finds the job.
        assertEquals(Collections.singletonList("搜索专用兼职甲"), titles(result.findViewById(R.id.rl_list)));

        Jobs.tap(searchBox);
        // Reopening the search screen shows the last keyword as the first view in the history
        // container.
        TextView history = (TextView) ((ViewGroup) Jobs.opened().findViewById(R.id.tabLayout_man)).getChildAt(0);
        assertEquals("搜索专用", history.getText().toString());
        // Tapping the history entry runs the same search again and opens a new result screen.
        Jobs.tap(history);
        OSearchJobResultActivity again = (OSearchJobResultActivity) Jobs.opened();
        Host.settle();
        assertEquals(Collections.singletonList("搜索专用兼职甲"), titles(again.findViewById(R.id.rl_list)));
    }

    /**
     * Returns the first fragment of the given type among those home's support fragment manager
     * holds; a missing one fails the test with its type name.
     */
    static <T extends Fragment> T fragment(OMainActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void tapItem(RecyclerView list, int position) {
        // The list is laid out first so that a view holder exists for the position; otherwise
        // findViewHolderForAdapterPosition has nothing to return.
        Jobs.layOut(list);
        Jobs.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
