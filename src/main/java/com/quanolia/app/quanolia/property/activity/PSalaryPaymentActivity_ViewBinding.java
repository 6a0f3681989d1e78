/*
 * Binds PSalaryPaymentActivity's nine annotated fields to views found by id. It wires three of
 * them, the two selector icons and the submit button, to onViewClicked through
 * DebouncingOnClickListener instances and passes the tapped view, so the activity can switch on
 * its id. The three clickable views are also kept in fields of their own, so unbind can remove
 * their listeners after the activity's fields are cleared. unbind throws if called a second time.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class PSalaryPaymentActivity_ViewBinding implements Unbinder {
  private PSalaryPaymentActivity target;

  /**
   * Holds the iv_zfb_select view so unbind can detach its listener.
   */
  private View view2131296648;

  /**
   * Holds the iv_wx_select view so unbind can detach its listener.
   */
  private View view2131296646;

  /**
   * Holds the btn_submit view so unbind can detach its listener.
   */
  private View view2131296400;

  public PSalaryPaymentActivity_ViewBinding(PSalaryPaymentActivity target) {
    // The lookup starts at the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PSalaryPaymentActivity_ViewBinding(final PSalaryPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBasePay = Utils.findRequiredViewAsType(source, R.id.tv_base_pay, "field 'tvBasePay'", TextView.class);
    target.tvBasePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_base_pay_money, "field 'tvBasePayMoney'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_zfb_select, "field 'ivZfbSelect' and method 'onViewClicked'");
    target.ivZfbSelect = Utils.castView(view, R.id.iv_zfb_select, "field 'ivZfbSelect'", ImageView.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, and onViewClicked tells the three sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx_select, "field 'ivWxSelect' and method 'onViewClicked'");
    target.ivWxSelect = Utils.castView(view, R.id.iv_wx_select, "field 'ivWxSelect'", ImageView.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PSalaryPaymentActivity target = this.target;
    // Clearing target first makes a repeated call fail here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvBasePay = null;
    target.tvBasePayMoney = null;
    target.tvServiceCharge = null;
    target.ivZfb = null;
    target.ivZfbSelect = null;
    target.ivWx = null;
    target.ivWxSelect = null;
    target.btnSubmit = null;

    // Listeners are removed through the stored views because the matching activity fields were
    // already nulled above.
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
