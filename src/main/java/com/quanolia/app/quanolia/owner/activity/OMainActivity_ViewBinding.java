/*
 * Connects OMainActivity's fields to views by id and gives the home, job, community and my tabs
 * debouncing listeners, all calling onViewClicked. The community tab listens on its cl_community
 * container, while tvCommunity and ivTop are bound without listeners. unbind() nulls all nine
 * fields, removes the four listeners and works only once.
 */
package com.quanolia.app.quanolia.owner.activity;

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

public class OMainActivity_ViewBinding implements Unbinder {
  private OMainActivity target;

  /**
   * These four views are kept only so unbind() can detach their click listeners.
   */
  private View tvTabHomeView;

  private View tvTabMyView;

  private View clCommunityView;

  private View tvTabJobView;

  public OMainActivity_ViewBinding(OMainActivity target) {
    // Without a source, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OMainActivity_ViewBinding(final OMainActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", DisableScrollViewPager.class);
    // findRequiredView fails with this description if the id is absent, and castView fails with it
    // if the type does not match.
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onViewClicked'");
    target.tvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    tvTabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_job, "field 'tvTabJob' and method 'onViewClicked'");
    target.tvTabJob = Utils.castView(view, R.id.tv_tab_job, "field 'tvTabJob'", TextView.class);
    tvTabJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No listener is set here; clicks on the community tab come through cl_community below.
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_my, "field 'tvTabMy' and method 'onViewClicked'");
    target.tvTabMy = Utils.castView(view, R.id.tv_tab_my, "field 'tvTabMy'", TextView.class);
    tvTabMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    // The listener goes on the container, so a tap anywhere in the community tab area reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.cl_community, "field 'clCommunity' and method 'onViewClicked'");
    target.clCommunity = Utils.castView(view, R.id.cl_community, "field 'clCommunity'", ConstraintLayout.class);
    clCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    OMainActivity target = this.target;
    // A null target means bindings were already released, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tvTabHome = null;
    target.tvTabJob = null;
    target.tvCommunity = null;
    target.tvTabMy = null;
    target.llTab = null;
    target.tvMessageCount = null;
    target.clCommunity = null;
    target.ivTop = null;

    // Each anonymous listener captures target, so removing the listeners releases the activity
    // from these views.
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
