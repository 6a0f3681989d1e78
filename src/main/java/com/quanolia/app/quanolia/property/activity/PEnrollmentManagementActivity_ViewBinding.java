/*
 * Connects an enrollment screen to its layout. The two-argument constructor looks up each required
 * view in source, writes it into the activity's fields, and gives each of the three tabs a
 * debouncing listener. unbind may run only once; after it, the activity's view fields are null and
 * a second call throws.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

/**
 * Binds the lists and tabs of PEnrollmentManagementActivity, and routes taps on the three tabs to
 * onViewClicked. unbind() clears them.
 */
public class PEnrollmentManagementActivity_ViewBinding implements Unbinder {
  private PEnrollmentManagementActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View signUpView;

  private View tvEmployedView;

  private View tvNotEmployedView;

  public PEnrollmentManagementActivity_ViewBinding(PEnrollmentManagementActivity target) {
    // With no source given, the window's decor view is used, so the activity's content view must
    // already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PEnrollmentManagementActivity_ViewBinding(final PEnrollmentManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks up and casts in one step; a missing id or a wrong view type fails here at bind time,
    // not later when the field is used.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.rvTitleList = Utils.findRequiredViewAsType(source, R.id.rv_title_list, "field 'rvTitleList'", RecyclerView.class);
    // The description names both the field and the handler, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.sign_up, "field 'signUp' and method 'onViewClicked'");
    target.signUp = Utils.castView(view, R.id.sign_up, "field 'signUp'", TextView.class);
    signUpView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so this one handler serves all three tabs and can branch on the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_employed, "field 'tvEmployed' and method 'onViewClicked'");
    target.tvEmployed = Utils.castView(view, R.id.tv_employed, "field 'tvEmployed'", TextView.class);
    tvEmployedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_employed, "field 'tvNotEmployed' and method 'onViewClicked'");
    target.tvNotEmployed = Utils.castView(view, R.id.tv_not_employed, "field 'tvNotEmployed'", TextView.class);
    tvNotEmployedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound with no click handler, so unbind does not need to keep its view.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PEnrollmentManagementActivity target = this.target;
    // target is set to null just below, so a repeat call to unbind stops here instead of acting on
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so it no longer holds its views after unbind.
    target.rlList = null;
    target.rvTitleList = null;
    target.signUp = null;
    target.tvEmployed = null;
    target.tvNotEmployed = null;
    target.refreshLayout = null;

    // Each listener captures target, so its listener is removed before the view reference is
    // dropped; otherwise any view that outlives the activity would keep the activity reachable.
    signUpView.setOnClickListener(null);
    signUpView = null;
    tvEmployedView.setOnClickListener(null);
    tvEmployedView = null;
    tvNotEmployedView.setOnClickListener(null);
    tvNotEmployedView = null;
  }
}
