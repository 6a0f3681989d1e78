/*
 * Binds the invoice-manager activity's fields to the views with matching ids in the given source
 * view. It also gives the select-all checkbox and the submit text click listeners that both
 * forward to `onViewClicked`. These listeners are DebouncingOnClickListener instances, so a second
 * click landing before the first has been handled on the main thread is dropped. The two clickable
 * views are kept in their own fields so that `unbind` can remove their listeners after nulling
 * every bound field. `unbind` nulls `target` first, so calling it twice throws
 * IllegalStateException.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class PInvoiceMangerActivity_ViewBinding implements Unbinder {
  private PInvoiceMangerActivity target;

  /**
   * Kept only so `unbind` can take this view's click listener off again.
   */
  private View ivSelectView;

  private View tvSubmitView;

  public PInvoiceMangerActivity_ViewBinding(PInvoiceMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PInvoiceMangerActivity_ViewBinding(final PInvoiceMangerActivity target, View source) {
    this.target = target;

    View view;
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    // Found once and used both for the checkbox field and for the click listener, so a missing
    // view fails here with a message naming both.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", CheckBox.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PInvoiceMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second `unbind` call is caught by the check above.
    this.target = null;

    target.rlList = null;
    target.ivSelect = null;
    target.tvTotal = null;
    target.tvTotalMoney = null;
    target.tvSubmit = null;
    target.clBottom = null;

    // Removing the listeners means a later click cannot reach `onViewClicked` on an activity whose
    // fields are already null.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
