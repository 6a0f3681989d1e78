/*
 * Connects PClockManagementActivity's annotated view fields to views under a root view, and routes
 * clicks on the date and status views to its onViewClicked. Each click goes through a
 * DebouncingOnClickListener that passes on the clicked view, which onViewClicked then tells apart
 * by its id. The two clickable views are also kept in fields of their own, so unbind can remove
 * their listeners after it nulls the activity's fields. A second unbind throws
 * IllegalStateException.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

public class PClockManagementActivity_ViewBinding implements Unbinder {
  private PClockManagementActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View tvSelectTimeView;

  private View tvStatusView;

  /**
   * Searches the whole window, so this must run after the activity's content view is set.
   */
  public PClockManagementActivity_ViewBinding(PClockManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public PClockManagementActivity_ViewBinding(final PClockManagementActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    // The view is found without a type check first because the same reference serves both the cast
    // field and the listener; castView then fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the date view: one lookup serves the status field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound by id and type only, with no listeners.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PClockManagementActivity target = this.target;
    // Guards against a second unbind; without it the listener removal below would hit
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNum = null;
    target.tvDay = null;
    target.tvPerson = null;
    target.tvData = null;
    target.llDetails = null;
    target.tvSelectTime = null;
    target.tvStatus = null;
    target.rlList = null;
    target.refreshLayout = null;
    target.llTop = null;

    // Removing the listeners ends their hold on the activity, and nulling the fields lets the
    // views be released.
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
  }
}
