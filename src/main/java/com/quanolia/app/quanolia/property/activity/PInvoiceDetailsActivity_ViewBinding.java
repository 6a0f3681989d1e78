/*
 * Binds the nine SuperTextView rows of PInvoiceDetailsActivity by resource id and clears them in
 * unbind. No click listeners are attached.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;

public class PInvoiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Uses the window's decor view as the lookup root.
   */
  public PInvoiceDetailsActivity_ViewBinding(PInvoiceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  private PInvoiceDetailsActivity target;

  /**
   * Each lookup is required, so a missing id fails at bind time.
   */
  public PInvoiceDetailsActivity_ViewBinding(PInvoiceDetailsActivity target, View source) {
    this.target = target;

    target.stStatus = Utils.findRequiredViewAsType(source, R.id.st_status, "field 'stStatus'", SuperTextView.class);
    target.stType = Utils.findRequiredViewAsType(source, R.id.st_type, "field 'stType'", SuperTextView.class);
    target.stTime = Utils.findRequiredViewAsType(source, R.id.st_time, "field 'stTime'", SuperTextView.class);
    target.stEmail = Utils.findRequiredViewAsType(source, R.id.st_email, "field 'stEmail'", SuperTextView.class);
    target.stHeadType = Utils.findRequiredViewAsType(source, R.id.st_head_type, "field 'stHeadType'", SuperTextView.class);
    target.stTitle = Utils.findRequiredViewAsType(source, R.id.st_title, "field 'stTitle'", SuperTextView.class);
    target.stNum = Utils.findRequiredViewAsType(source, R.id.st_num, "field 'stNum'", SuperTextView.class);
    target.stContent = Utils.findRequiredViewAsType(source, R.id.st_content, "field 'stContent'", SuperTextView.class);
    target.stMoney = Utils.findRequiredViewAsType(source, R.id.st_money, "field 'stMoney'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    PInvoiceDetailsActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stStatus = null;
    target.stType = null;
    target.stTime = null;
    target.stEmail = null;
    target.stHeadType = null;
    target.stTitle = null;
    target.stNum = null;
    target.stContent = null;
    target.stMoney = null;
  }
}
