/*
 * Wires PHomeFragment's annotated fields to views from the inflated layout and routes clicks to
 * its handlers. The address label calls the no-argument onViewClicked, while the three tab labels
 * call onViewClicked(View), which switches on the view id. Clickable views are kept so unbind can
 * remove their listeners.
 */
package com.quanolia.app.quanolia.property.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

public class PHomeFragment_ViewBinding implements Unbinder {
  private PHomeFragment target;

  private View tvAddressView;
  private View signUpView;
  private View tvEmployedView;
  private View tvNotEmployedView;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type,
   * so a layout change that drops a view fails here rather than later.
   */
  public PHomeFragment_ViewBinding(final PHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap does
    // not open the city picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_up, "field 'signUp' and method 'onViewClicked'");
    target.signUp = Utils.castView(view, R.id.sign_up, "field 'signUp'", TextView.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PHomeFragment target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvTitle = null;
    target.signUp = null;
    target.tvEmployed = null;
    target.tvNotEmployed = null;
    target.rvList = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous click handlers that capture the fragment.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    tvEmployedView.setOnClickListener(null);
    tvEmployedView = null;
    tvNotEmployedView.setOnClickListener(null);
    tvNotEmployedView = null;
  }
}
