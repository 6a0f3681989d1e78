/*
 * First-boot introduction: a ViewPager shows three pages built from two parallel arrays, with the
 * image and the caption taken from the same index. Only the last page shows the start button.
 * Pressing it clears the first-boot flag, routes to login and finishes this screen, so going back
 * from login does not return here. The layout comes from getLayoutResIdFirst, and getLayoutResId
 * returns 0.
 */
package com.quanolia.app.quanolia.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.RoutePage;
import com.quanolia.app.quanolia.common.base.BaseActivity;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;

/**
 * 引导页: pages through the introduction on the first boot; its last page ends the first boot and
 * opens login.
 */
@Route(path = RoutePage.PAGE_GUIDE)
public class GuideActivity extends BaseActivity {

    /**
     * Must stay the same length as IMAGES, because getCount uses PAGES.length and instantiateItem
     * indexes both arrays with the same position.
     */
    private static final String[] PAGES = {"海量兼职，随时找", "企业认证，放心做", "工资结算，按时领"};
    private static final int[] IMAGES = {R.mipmap.ic_main_banner, R.mipmap.ic_p_job_place_position, R.mipmap.ic_job_details_star_select};

    @BindView(R.id.view_page)
    ViewPager vp;

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated with the container for its layout params but not attached, because the
                // page is added explicitly below.
                View page = LayoutInflater.from(mContext).inflate(R.layout.item_guide, container, false);
                ((ImageView) page.findViewById(R.id.iv_guide)).setImageResource(IMAGES[position]);
                ((TextView) page.findViewById(R.id.tv_guide_text)).setText(PAGES[position]);
                View start = page.findViewById(R.id.bt_guide_start);
                // With three pages, only position 2 (PAGES.length - 1) shows the button.
                start.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
                // The listener is set on every page, but the hidden button on the earlier pages
                // cannot be clicked.
                start.setOnClickListener(v -> finishGuide());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view that instantiateItem added; without this, pages scrolled away
                // would stay in the container.
                container.removeView((View) object);
            }
        });
    }

    private void finishGuide() {
        // Stored before navigating, so the flag already reads false by the time login opens.
        PreferenceUtils.getInstance().setFirstBoot(false);
        start(RoutePage.PAGE_LOGIN);
        // Removes the guide from the back stack.
        finish();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }
}
