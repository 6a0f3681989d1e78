/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes taps on the
 * search text and the four filter tabs to onViewClicked. The constructor looks up each id in
 * source; Utils fails with the field name when a required view is missing or has the wrong type.
 * It keeps the five clickable views so that unbind can remove their listeners. unbind clears the
 * fragment's view fields and those listeners, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.quanolia.app.quanolia.owner.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

public class OPartTimeJobFragment_ViewBinding implements Unbinder {
  private OPartTimeJobFragment target;

  private View tvSearchView;

  private View llTypeView;

  private View llPlaceView;

  private View llSortView;

  private View llScreenView;

  public OPartTimeJobFragment_ViewBinding(final OPartTimeJobFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run its reset,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_place, "field 'llPlace' and method 'onViewClicked'");
    target.llPlace = Utils.castView(view, R.id.ll_place, "field 'llPlace'", LinearLayout.class);
    llPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
    target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    llScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only need their references filled in, so they get no listeners.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viwLine = Utils.findRequiredView(source, R.id.viw_line, "field 'viwLine'");
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
  }

  @Override
  public void unbind() {
    OPartTimeJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.llType = null;
    target.llPlace = null;
    target.llSort = null;
    target.llScreen = null;
    target.rlList = null;
    target.refreshLayout = null;
    target.viwLine = null;
    target.tvPlace = null;
    target.tvSort = null;
    target.tvType = null;
    target.tvScreen = null;

    // Each listener captured target, so removing the listeners also drops their references to the
    // fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llPlaceView.setOnClickListener(null);
    llPlaceView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    llScreenView.setOnClickListener(null);
    llScreenView = null;
  }
}
