/*
 * Binds the activity's views by id and wires four of them to its onViewClicked handler, then
 * undoes all of it on unbind. The constructor looks up each required view in the source view,
 * casts it to the field's type and stores it on the target. The clickable views are also kept here
 * so that unbind can remove their listeners. unbind can run only once, because it clears the
 * target and a second call throws.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class PaymentOfWagesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value marks bindings that were
   * already released.
   */
  private PaymentOfWagesActivity target;

  /**
   * These four views are kept only so that unbind can detach their click listeners.
   */
  private View tvUnissuedView;
  private View tvIssuedView;
  private View ivSelectView;
  private View tvSubmitView;

  public PaymentOfWagesActivity_ViewBinding(PaymentOfWagesActivity target) {
    // The activity form searches the window's decor view, so the layout must already be set;
    // findRequiredView fails for any id it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentOfWagesActivity_ViewBinding(final PaymentOfWagesActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_unissued, "field 'tvUnissued' and method 'onViewClicked'");
    target.tvUnissued = Utils.castView(view, R.id.tv_unissued, "field 'tvUnissued'", TextView.class);
    tvUnissuedView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to
    // onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issued, "field 'tvIssued' and method 'onViewClicked'");
    target.tvIssued = Utils.castView(view, R.id.tv_issued, "field 'tvIssued'", TextView.class);
    tvIssuedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a handler, such as llTop, clBottom and rlList, are only looked up and cast.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", CheckBox.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentOfWagesActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnissued = null;
    target.tvIssued = null;
    target.llTop = null;
    target.ivSelect = null;
    target.tvTotalMoney = null;
    target.tvSubmit = null;
    target.clBottom = null;
    target.rlList = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    tvUnissuedView.setOnClickListener(null);
    tvUnissuedView = null;
    tvIssuedView.setOnClickListener(null);
    tvIssuedView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
