/*
 * Binds the invoice-history activity's list and refresh-layout fields to the views with matching
 * ids in the given source view, and clears them again in `unbind`. The one-argument constructor
 * searches the activity window's decor view. `unbind` nulls `target` first, so a second call
 * throws IllegalStateException.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

public class PInvoiceHistoryActivity_ViewBinding implements Unbinder {
  private PInvoiceHistoryActivity target;

  public PInvoiceHistoryActivity_ViewBinding(PInvoiceHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PInvoiceHistoryActivity_ViewBinding(PInvoiceHistoryActivity target, View source) {
    this.target = target;

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PInvoiceHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
    target.refreshLayout = null;
  }
}
