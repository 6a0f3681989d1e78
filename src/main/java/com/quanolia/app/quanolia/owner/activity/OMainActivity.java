/*
 * Main screen that holds four fragments in a view pager behind a bottom tab bar. initUi resumes
 * push, sets a push alias from the stored user id, makes the status bar transparent with light
 * mode, builds the pages and selects tab 0. onViewClicked maps a tab view's id to a page index.
 * switchState then marks that tab selected, picks the status bar mode and moves the pager there.
 * The back key goes through a two-press exit, and setMessageCount updates the unread badge.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.api.JCoreInterface;

import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quanolia.app.quanolia.App;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.CheckPermissionsBaseActivity;
import com.quanolia.app.quanolia.common.CommonApplication;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.widget.DisableScrollViewPager;
import com.quanolia.app.quanolia.im.fragment.ConversationListFragment;
import com.quanolia.app.quanolia.owner.fragment.OHomeFragment;
import com.quanolia.app.quanolia.owner.fragment.OMyFragment;
import com.quanolia.app.quanolia.owner.fragment.OPartTimeJobFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = RoutePage.O_PAGE_HOME)
public class OMainActivity extends CheckPermissionsBaseActivity {

    @BindView(R.id.vp)
    DisableScrollViewPager vp;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_job)
    TextView tvTabJob;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.tv_tab_my)
    TextView tvTabMy;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.cl_community)
    ConstraintLayout clCommunity;
    @BindView(R.id.iv_top)
    ImageView ivTop;

    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_omain;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        App.getInstance().resumeJPush();
        // The alias is "YH_" followed by the user id, so a user id of 42 gives "YH_42".
        App.getInstance().setAlias("YH_"+PreferenceUtils.getInstance().getUserId());
        //状态栏设置透明
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        CommonApplication.clearOtherActivity();
        // List order fixes the page indexes: 0 home, 1 part-time jobs, 2 conversations, 3 my page.
        // switchState and onViewClicked use the same numbers.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OHomeFragment());
        fragments.add(new OPartTimeJobFragment());
        fragments.add(new ConversationListFragment());
        fragments.add(new OMyFragment());
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The same fragment instances are returned every time, so each page keeps the
                // object built here.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The limit of 5 is above the four pages, so the pager keeps every page once it is created
        // instead of destroying off-screen ones.
        vp.setOffscreenPageLimit(5);
        switchState(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

    /**
     * Every tab's selected state is recomputed from i, so exactly one tab is highlighted when i is
     * 0 to 3.
     */
    public void switchState(int i) {
        tvTabHome.setSelected(i == 0);
        tvTabJob.setSelected(i == 1);
        tvCommunity.setSelected(i == 2);
        // The community tab highlights its text and its image together, because its clicks come
        // from the cl_community container.
        ivTop.setSelected(i == 2);
        tvTabMy.setSelected(i == 3);
        // Only the my page (index 3) uses the dark status bar mode; every other tab restores light
        // mode.
        if (i == 3) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        vp.setCurrentItem(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_job, R.id.cl_community, R.id.tv_tab_my})
    public void onViewClicked(View view) {
        // An id that matches no case leaves i at 0 and selects the home tab.
        int i = 0;
        switch (view.getId()) {
            case R.id.tv_tab_home:
                break;
            case R.id.tv_tab_job:
                i = 1;
                break;
            case R.id.cl_community:
                i = 2;
                break;
            case R.id.tv_tab_my:
                i = 3;
                break;
        }
        switchState(i);
    }

    /**
     * firstClick holds the time of the last back press that showed the hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long firstClick;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and never reaches super. Other keys return false without being passed
        // to super either.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onAppExit();
            return true;
        } else {
            return false;
        }
    }

    public void onAppExit() {
        // If back is pressed at time t and again at t+1500 ms, the activity finishes. A second
        // press at t+2500 ms shows the hint again and starts a new 2-second window.
        if (System.currentTimeMillis() - firstClick > 2000) {
            firstClick = System.currentTimeMillis();
            // 再点一次退出应用
            showToast("再按一次退出应用");
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        // JPush's core is told of pause before super.onPause, and of resume before super.onResume,
        // so its calls are paired with the lifecycle.
        JCoreInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        JCoreInterface.onResume(this);

        super.onResume();
    }

    public void setMessageCount(int size) {
        // The badge view is null before binding or after unbind, and then the call does nothing.
        if (tvMessageCount == null) {
            return;
        }
        // A count of 0 or below hides the badge, but its text is still updated.
        tvMessageCount.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        tvMessageCount.setText(String.valueOf(size));
    }
}
