/*
 * Binds PPublishFragment's title, a plain view and two buttons from its layout, and sends clicks
 * on both buttons to onViewClicked through debouncing listeners. The button views are also kept
 * here so unbind can remove their listeners after clearing the fragment's fields. unbind throws if
 * it is run twice.
 */
package com.quanolia.app.quanolia.property.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class PPublishFragment_ViewBinding implements Unbinder {
  private PPublishFragment target;

  private View btOnLineView;
  private View btOfflineView;

  public PPublishFragment_ViewBinding(final PPublishFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, so no cast or type check is applied.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    View view;
    view = Utils.findRequiredView(source, R.id.bt_on_line, "field 'btOnLine' and method 'onViewClicked'");
    target.btOnLine = Utils.castView(view, R.id.bt_on_line, "field 'btOnLine'", Button.class);
    btOnLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_Offline, "field 'btOffline' and method 'onViewClicked'");
    target.btOffline = Utils.castView(view, R.id.bt_Offline, "field 'btOffline'", Button.class);
    btOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PPublishFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.view = null;
    target.btOnLine = null;
    target.btOffline = null;

    btOnLineView.setOnClickListener(null);
    btOnLineView = null;
    btOfflineView.setOnClickListener(null);
    btOfflineView = null;
  }
}
