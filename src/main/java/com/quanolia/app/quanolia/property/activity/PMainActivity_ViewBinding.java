/*
 * Binds the main screen's views into PMainActivity's fields and sends clicks on the home, job and
 * my tabs and on the community container to its onViewClicked. The constructor finds and casts
 * every view and throws on a missing id or wrong type. The four clickable views are kept in fields
 * here so unbind can detach their listeners after clearing the activity's fields. unbind may run
 * only once.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.widget.DisableScrollViewPager;

public class PMainActivity_ViewBinding implements Unbinder {
    private PMainActivity target;

    private View tvTabHomeView;
    private View tvTabJobView;
    private View tvTabMyView;
    private View clCommunityView;

    /**
     * Looks under the window's decor view, so the content view must be set before this runs.
     */
    public PMainActivity_ViewBinding(PMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PMainActivity_ViewBinding(final PMainActivity target, View source) {
        this.target = target;

        View view;
        // The pager takes no clicks, so it is found and cast directly with no view kept here.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", DisableScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onViewClicked'");
        target.tvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
        tvTabHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_job, "field 'tvTabJob' and method 'onViewClicked'");
        target.tvTabJob = Utils.castView(view, R.id.tv_tab_job, "field 'tvTabJob'", TextView.class);
        tvTabJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The community text gets no listener, because its clicks are taken by the cl_community
        // container bound below.
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tab_my, "field 'tvTabMy' and method 'onViewClicked'");
        target.tvTabMy = Utils.castView(view, R.id.tv_tab_my, "field 'tvTabMy'", TextView.class);
        tvTabMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_community, "field 'clCommunity' and method 'onViewClicked'");
        target.clCommunity = Utils.castView(view, R.id.cl_community, "field 'clCommunity'", ConstraintLayout.class);
        clCommunityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PMainActivity target = this.target;
        // target was nulled on the first call, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which setMessageCount checks for but
        // switchState does not.
        target.vp = null;
        target.tvTabHome = null;
        target.tvTabJob = null;
        target.tvCommunity = null;
        target.tvTabMy = null;
        target.llTab = null;
        target.ivTop = null;
        target.tvMessageCount = null;
        target.clCommunity = null;


        // Removing the listeners drops each view's reference back to the activity held by the
        // anonymous listener.
        tvTabHomeView.setOnClickListener(null);
        tvTabHomeView = null;
        tvTabJobView.setOnClickListener(null);
        tvTabJobView = null;
        tvTabMyView.setOnClickListener(null);
        tvTabMyView = null;
        clCommunityView.setOnClickListener(null);
        clCommunityView = null;

    }
}
