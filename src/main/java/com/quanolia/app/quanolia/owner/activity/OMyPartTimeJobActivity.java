/*
 * Shows the user's part-time jobs in five swipeable tabs: all, signed up, hired, arrived and
 * settled. Each tab is an OPartTimeJobAllFragment created with its tab index, held in mFragments
 * in the same order as the titles. Selecting a page calls that fragment's loadData with its index.
 * The intent extra "type" chooses the opening tab.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.widget.DisableScrollViewPager;
import com.quanolia.app.quanolia.owner.fragment.OPartTimeJobAllFragment;
import com.quanolia.app.quanolia.property.adapter.SubFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = RoutePage.O_MY_PART_TIME_JOB)
public class OMyPartTimeJobActivity extends BaseTopBarActivity {
    @BindView(R.id.slidingTab)
    SlidingTabLayout slidingTab;
    @BindView(R.id.viewPager)
    DisableScrollViewPager vp;
    SubFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragments;
    @Override
    protected void initData() {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("我的兼职");
        // type defaults to 0 and indexes mFragments in the posted call below, so it must be 0
        // through 4. For example, type 2 opens the third tab.
        int type = getIntent().getIntExtra("type", 0);
        List<String>  titles = new ArrayList<>();
        titles.add("全部");
        titles.add("已报名");
        titles.add("已录用");
        titles.add("已到岗");
        titles.add("已结算");
        mFragments=new ArrayList<>();
        // The newInstance argument equals the list position. Index 3, for instance, pairs with the
        // fourth title and is also the value onPageSelected passes back to loadData.
        mFragments.add(new OPartTimeJobAllFragment().newInstance(0));
        mFragments.add(new OPartTimeJobAllFragment().newInstance(1));
        mFragments.add(new OPartTimeJobAllFragment().newInstance(2));
        mFragments.add(new OPartTimeJobAllFragment().newInstance(3));
        mFragments.add(new OPartTimeJobAllFragment().newInstance(4));
        // SubFragmentAdapter receives titles and mFragments in matching order, and slidingTab
        // takes its tab labels from the pager set up here.
        SubFragmentAdapter adapter=new SubFragmentAdapter(getSupportFragmentManager(),titles,mFragments);
        vp.setAdapter(adapter);
        slidingTab.setViewPager(vp);
        // Only onPageSelected does work. Scroll progress and scroll-state changes are ignored.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reloads the tab once each time it is selected.
                OPartTimeJobAllFragment fragment=(OPartTimeJobAllFragment) mFragments.get(position);
                fragment.loadData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This moves the pager to the requested tab before the posted load below runs.
        vp.setCurrentItem(type);
        // The fragments exist once the pager is laid out; the chosen tab loads then.
        vp.post(() -> ((OPartTimeJobAllFragment) mFragments.get(type)).loadData(type));
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_my_part_time_job;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
