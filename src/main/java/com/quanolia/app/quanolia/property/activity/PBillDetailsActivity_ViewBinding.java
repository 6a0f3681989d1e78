/*
 * Connects the annotated SuperTextView fields of PBillDetailsActivity to views found under a root
 * view, and disconnects them again. The one-argument constructor searches the activity's whole
 * window. The two-argument constructor looks up each id with findRequiredViewAsType, which fails
 * with a message naming the field when a view is missing or has another type. unbind releases
 * every field.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;

public class PBillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null means the bindings have been cleared.
   */
  private PBillDetailsActivity target;

  public PBillDetailsActivity_ViewBinding(PBillDetailsActivity target) {
    // The decor view covers the whole window, so the layout must already be set as the content
    // view, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PBillDetailsActivity_ViewBinding(PBillDetailsActivity target, View source) {
    this.target = target;

    // Each lookup needs both the id and the view class to match; the quoted field name only
    // appears in the failure message.
    target.stBillMoney = Utils.findRequiredViewAsType(source, R.id.st_bill_money, "field 'stBillMoney'", SuperTextView.class);
    target.stBillType = Utils.findRequiredViewAsType(source, R.id.st_bill_type, "field 'stBillType'", SuperTextView.class);
    target.stPayTime = Utils.findRequiredViewAsType(source, R.id.st_pay_time, "field 'stPayTime'", SuperTextView.class);
    target.stPayNum = Utils.findRequiredViewAsType(source, R.id.st_pay_num, "field 'stPayNum'", SuperTextView.class);
    target.stBillTotalMoney = Utils.findRequiredViewAsType(source, R.id.st_bill_total_money, "field 'stBillTotalMoney'", SuperTextView.class);
    target.stBaseMoney = Utils.findRequiredViewAsType(source, R.id.st_base_money, "field 'stBaseMoney'", SuperTextView.class);
    target.stServiceMoney = Utils.findRequiredViewAsType(source, R.id.st_service_money, "field 'stServiceMoney'", SuperTextView.class);
    target.stRetreatMoney = Utils.findRequiredViewAsType(source, R.id.st_retreat_money, "field 'stRetreatMoney'", SuperTextView.class);
    target.stRetreatServiceMoney = Utils.findRequiredViewAsType(source, R.id.st_retreat_service_money, "field 'stRetreatServiceMoney'", SuperTextView.class);
    target.stCutMoney = Utils.findRequiredViewAsType(source, R.id.st_cut_money, "field 'stCutMoney'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    PBillDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise pass silently over an activity that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so an unbind that fails partway still counts as
    // done.
    this.target = null;

    // Nulling the fields stops the activity from keeping views of a torn-down layout.
    target.stBillMoney = null;
    target.stBillType = null;
    target.stPayTime = null;
    target.stPayNum = null;
    target.stBillTotalMoney = null;
    target.stBaseMoney = null;
    target.stServiceMoney = null;
    target.stRetreatMoney = null;
    target.stRetreatServiceMoney = null;
    target.stCutMoney = null;
  }
}
