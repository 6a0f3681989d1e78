/*
 * Wires PApplyForInvoiceActivity to its layout: the person and company checkboxes and the submit
 * button get click listeners that forward to onViewClicked, while the inputs, rows and amount
 * label are plain field lookups. Only the three clickable views are kept, as they are the only
 * ones whose listeners unbind must remove. unbind clears every field and may run only once.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class PApplyForInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Receiving activity; null after unbind.
   */
  private PApplyForInvoiceActivity target;

  private View cbPersonView;
  private View cbCompanyView;
  private View btnSubmitView;

  public PApplyForInvoiceActivity_ViewBinding(PApplyForInvoiceActivity target) {
    // Binds against the decor view, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public PApplyForInvoiceActivity_ViewBinding(final PApplyForInvoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_person, "field 'cbPerson' and method 'onViewClicked'");
    target.cbPerson = Utils.castView(view, R.id.cb_person, "field 'cbPerson'", CheckBox.class);
    cbPersonView = view;
    // Debounced listener: drops a click arriving before the previous one has been handled, then
    // calls onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_company, "field 'cbCompany' and method 'onViewClicked'");
    target.cbCompany = Utils.castView(view, R.id.cb_company, "field 'cbCompany'", CheckBox.class);
    cbCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups without listeners; each throws an exception naming the field if the id is absent or
    // the view has another type.
    target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
    target.llInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.ll_invoice_title, "field 'llInvoiceTitle'", LinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyNum = Utils.findRequiredViewAsType(source, R.id.et_company_num, "field 'etCompanyNum'", EditText.class);
    target.llCompanyNum = Utils.findRequiredViewAsType(source, R.id.ll_company_num, "field 'llCompanyNum'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PApplyForInvoiceActivity target = this.target;
    // target is nulled right after this check, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPerson = null;
    target.cbCompany = null;
    target.etInvoiceTitle = null;
    target.llInvoiceTitle = null;
    target.etCompanyName = null;
    target.etCompanyNum = null;
    target.llCompanyNum = null;
    target.tvMoney = null;
    target.etEmail = null;
    target.btnSubmit = null;

    // Listeners are detached through the saved views because the activity's fields were just
    // cleared.
    cbPersonView.setOnClickListener(null);
    cbPersonView = null;
    cbCompanyView.setOnClickListener(null);
    cbCompanyView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
