/*
 * Wires PAdjustWagesActivity to its layout: each bound field is looked up by id, the two
 * checkboxes and the submit button get click listeners that forward to onViewClicked, and the
 * amount field gets a text watcher that forwards to afterNameTextChanged. The views carrying a
 * listener or watcher are kept in fields so unbind can remove them. unbind clears everything and
 * can run only once.
 */
package com.quanolia.app.quanolia.property.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;

public class PAdjustWagesActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views and callbacks; unbind sets it to null, which marks the binding as
   * released.
   */
  private PAdjustWagesActivity target;

  /**
   * Views holding a listener or watcher, kept so unbind can detach them after the activity's
   * fields are cleared.
   */
  private View cbJobOnlineView;
  private View cbJobOfflineView;
  private View btnSubmitView;
  private View etPriceView;
  private TextWatcher etPriceTextWatcher;

  public PAdjustWagesActivity_ViewBinding(PAdjustWagesActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PAdjustWagesActivity_ViewBinding(final PAdjustWagesActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is missing or the view has
    // another type, instead of leaving a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.stWagesPayable = Utils.findRequiredViewAsType(source, R.id.st_wages_payable, "field 'stWagesPayable'", SuperTextView.class);
    target.stBasePay = Utils.findRequiredViewAsType(source, R.id.st_base_pay, "field 'stBasePay'", SuperTextView.class);
    target.stDeductionOfWages = Utils.findRequiredViewAsType(source, R.id.st_deduction_of_wages, "field 'stDeductionOfWages'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.cb_job_online, "field 'cbJobOnline' and method 'onViewClicked'");
    target.cbJobOnline = Utils.castView(view, R.id.cb_job_online, "field 'cbJobOnline'", CheckBox.class);
    cbJobOnlineView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // on the main thread, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_job_offline, "field 'cbJobOffline' and method 'onViewClicked'");
    target.cbJobOffline = Utils.castView(view, R.id.cb_job_offline, "field 'cbJobOffline'", CheckBox.class);
    cbJobOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_price, "field 'etPrice' and method 'afterNameTextChanged'");
    target.etPrice = Utils.castView(view, R.id.et_price, "field 'etPrice'", EditText.class);
    etPriceView = view;
    // Only afterTextChanged is forwarded; the other two callbacks do nothing.
    etPriceTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterNameTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etPriceTextWatcher);
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'etDetails'", EditText.class);
  }

  @Override
  public void unbind() {
    PAdjustWagesActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.stWagesPayable = null;
    target.stBasePay = null;
    target.stDeductionOfWages = null;
    target.cbJobOnline = null;
    target.cbJobOffline = null;
    target.btnSubmit = null;
    target.etPrice = null;
    target.etDetails = null;

    // Listeners are removed through the saved views, since the activity's fields were just
    // cleared; the watcher is removed from the same view it was added to.
    cbJobOnlineView.setOnClickListener(null);
    cbJobOnlineView = null;
    cbJobOfflineView.setOnClickListener(null);
    cbJobOfflineView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ((TextView) etPriceView).removeTextChangedListener(etPriceTextWatcher);
    etPriceTextWatcher = null;
    etPriceView = null;
  }
}
