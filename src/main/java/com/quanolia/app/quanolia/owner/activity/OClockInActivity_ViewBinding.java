/*
 * Connects the views in OClockInActivity's layout to the activity's fields by resource id, and
 * sends clicks on the start and end clock buttons to the activity's single onViewClicked handler.
 * The constructor does all the lookups and listener wiring, and unbind undoes them. The instance
 * keeps the target and the two clickable views until unbind runs. Unbind may be called only once;
 * a second call throws.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class OClockInActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings are already cleared, which
   * unbind checks.
   */
  private OClockInActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach this view's listener after
   * that field is set to null.
   */
  private View tvStartClockView;

  private View tvEndClockView;

  public OClockInActivity_ViewBinding(OClockInActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public OClockInActivity_ViewBinding(final OClockInActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of the wrong type; the
    // quoted text names the field in that error.
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvJobPrice = Utils.findRequiredViewAsType(source, R.id.tv_job_price, "field 'tvJobPrice'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.viewPointBlack = Utils.findRequiredView(source, R.id.view_point_black, "field 'viewPointBlack'");
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvStartClockTime = Utils.findRequiredViewAsType(source, R.id.tv_start_clock_time, "field 'tvStartClockTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The description names both the field and the click method, so a missing view reports both of
    // its uses.
    view = Utils.findRequiredView(source, R.id.tv_start_clock, "field 'tvStartClock' and method 'onViewClicked'");
    target.tvStartClock = Utils.castView(view, R.id.tv_start_clock, "field 'tvStartClock'", TextView.class);
    tvStartClockView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons share this handler, which tells them apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvClockAddress = Utils.findRequiredViewAsType(source, R.id.tv_clock_address, "field 'tvClockAddress'", TextView.class);
    target.llClock = Utils.findRequiredViewAsType(source, R.id.ll_clock, "field 'llClock'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewPointGray = Utils.findRequiredView(source, R.id.view_point_gray, "field 'viewPointGray'");
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_clock, "field 'tvEndClock' and method 'onViewClicked'");
    target.tvEndClock = Utils.castView(view, R.id.tv_end_clock, "field 'tvEndClock'", TextView.class);
    tvEndClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llEndClock = Utils.findRequiredViewAsType(source, R.id.ll_end_clock, "field 'llEndClock'", LinearLayout.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndClockTime = Utils.findRequiredViewAsType(source, R.id.tv_end_clock_time, "field 'tvEndClockTime'", TextView.class);
    target.tvEndStatus = Utils.findRequiredViewAsType(source, R.id.tv_end_status, "field 'tvEndStatus'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OClockInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails the check above instead of
    // running twice.
    this.target = null;

    target.tvJobName = null;
    target.tvJobPrice = null;
    target.tvCompanyName = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvCurrentTime = null;
    target.viewPointBlack = null;
    target.tvStartTime = null;
    target.tvStartClockTime = null;
    target.tvStatus = null;
    target.tvStartClock = null;
    target.tvClockAddress = null;
    target.llClock = null;
    target.view = null;
    target.viewPointGray = null;
    target.tvEndTime = null;
    target.tvEndClock = null;
    target.llEndClock = null;
    target.tvStartAddress = null;
    target.tvEndClockTime = null;
    target.tvEndStatus = null;
    target.tvEndAddress = null;
    target.llAll = null;

    // Listeners are removed through the kept views because the activity's fields are already null,
    // which drops each view's reference back to the activity.
    tvStartClockView.setOnClickListener(null);
    tvStartClockView = null;
    tvEndClockView.setOnClickListener(null);
    tvEndClockView = null;
  }
}
