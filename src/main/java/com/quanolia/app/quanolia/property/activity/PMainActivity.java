/*
 * Runs the property-side main screen as four pages in a non-swipeable pager: home, publish,
 * conversations and my. Bottom tabs pick the page. onViewClicked maps the tapped view's id to a
 * page index, and switchState then updates the tab highlights, the status bar mode and the pager
 * together. switchTabHome returns to page 0 and posts a PublishPartTimeEvent on the default
 * EventBus. The back key must be pressed twice within 2000 ms to finish, and setMessageCount
 * drives the unread badge.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.util.Log;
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

import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quanolia.app.quanolia.App;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.CheckPermissionsBaseActivity;
import com.quanolia.app.quanolia.activity.event.PublishPartTimeEvent;
import com.quanolia.app.quanolia.common.CommonApplication;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.widget.DisableScrollViewPager;
import com.quanolia.app.quanolia.im.fragment.ConversationListFragment;
import com.quanolia.app.quanolia.property.fragment.PHomeFragment;
import com.quanolia.app.quanolia.property.fragment.PMyFragment;
import com.quanolia.app.quanolia.property.fragment.PPublishFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = RoutePage.P_PAGE_HOME)
public class PMainActivity extends CheckPermissionsBaseActivity {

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
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.cl_community)
    ConstraintLayout clCommunity;

    @Override
    protected int getLayoutResId() {
        // Returns 0, so the screen's layout is given only through getLayoutResIdFirst.
        return 0;
    }

    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_p_main;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        App.getInstance().resumeJPush();
        // The push alias is the user id with a "QY_" prefix, so user id 42 gives "QY_42".
        App.getInstance().setAlias("QY_" + PreferenceUtils.getInstance().getUserId());
        StatusBarUtil.setTransparentForImageViewInFragment(this,null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        CommonApplication.clearOtherActivity();
        // The list order defines page indexes 0 to 3, which switchState and onViewClicked rely on.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PHomeFragment());
        fragments.add(new PPublishFragment());
        fragments.add(new ConversationListFragment());
        fragments.add(new PMyFragment());
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same fragment instances each time instead of creating new ones.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With four pages, no page is more than three away from another, so a limit of 4 keeps
        // every page alive once it has been created.
        vp.setOffscreenPageLimit(4);
        switchState(0);
        Log.e("aaa", AndroidUtils.getVersionName(mContext) + "===" + AndroidUtils.getVersionCode(mContext));
    }

    @Override
    protected void initData() {

    }

    /**
     * Indexes run from 0 to 3. Index 2 highlights both the community text and the top icon. Only
     * index 3 switches the status bar to dark mode, and every other index uses light mode.
     */
    public void switchState(int position) {
        tvTabJob.setSelected(position == 1);
        tvTabHome.setSelected(position == 0);
        tvCommunity.setSelected(position == 2);
        ivTop.setSelected(position == 2);
        tvTabMy.setSelected(position == 3);
        if (position == 3) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        // ViewPager clamps the index into range, but an index outside 0 to 3 leaves no tab
        // highlighted.
        vp.setCurrentItem(position);
    }

    /**
     * Selects the home tab without touching the status bar mode, unlike switchState(0), and then
     * notifies EventBus subscribers.
     */
    public void switchTabHome() {
        tvTabJob.setSelected(false);
        tvTabHome.setSelected(true);
        tvCommunity.setSelected(false);
        tvCommunity.setSelected(false);
        ivTop.setSelected(false);
        tvTabMy.setSelected(false);
        vp.setCurrentItem(0);
        PublishPartTimeEvent publishPartTimeEvent=new PublishPartTimeEvent();
        EventBus.getDefault().post(publishPartTimeEvent);
    }


    @OnClick({R.id.cl_community, R.id.tv_tab_job, R.id.tv_tab_my, R.id.tv_tab_home})
    public void onViewClicked(View view) {
        // Starts at 0, so an id that matches no case falls back to the home page.
        int position = 0;
        switch (view.getId()) {
            case R.id.tv_tab_home:
                position = 0;
                break;
            // The community tab reacts through its container, so taps on the icon or text inside
            // it land here as position 2.
            case R.id.cl_community:
                position = 2;
                break;
            case R.id.tv_tab_job:
                position = 1;
                break;
            case R.id.tv_tab_my:
                position = 3;
                break;
        }
        switchState(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, which has to have set the content view for the
        // lookups to succeed.
        ButterKnife.bind(this);
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

    /**
     * Holds the time of the last exit prompt in milliseconds. It starts at 0, so the first back
     * press always prompts.
     */
    private long firstClick;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. Other keys return false without calling super, so they get no
        // default handling here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onAppExit();
            return true;
        }
        return false;
    }

    public void onAppExit() {
        // A press at 10000 ms prompts and records the time. A press at 11500 ms (1500 ms later)
        // finishes the activity, while one at 12500 ms would prompt again.
        if ((System.currentTimeMillis() - firstClick) > 2000) {
            firstClick = System.currentTimeMillis();
            showToast("再按一次退出应用");
        } else {
            finish();
        }
    }

    public void setMessageCount(int count) {
        // Returns quietly when the badge view is not bound, such as before binding or after
        // unbinding.
        if (tvMessageCount == null) {
            return;
        }
        // A count of zero or less hides the badge, but the text is still set, for example to "0".
        tvMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvMessageCount.setText(String.valueOf(count));
    }
}
