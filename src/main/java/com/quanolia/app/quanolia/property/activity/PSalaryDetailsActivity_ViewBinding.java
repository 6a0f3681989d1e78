/*
 * Connects PSalaryDetailsActivity's annotated fields to views looked up by id, and routes clicks
 * on the submit button to onViewClicked through a DebouncingOnClickListener. The one-argument
 * constructor searches from the activity window's decor view. unbind reverses this by clearing
 * every bound field and the button's listener. It can run only once, because a second call finds
 * no target and throws.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;

public class PSalaryDetailsActivity_ViewBinding implements Unbinder {
  private PSalaryDetailsActivity target;

  /**
   * Kept apart from target.btnSubmit so unbind can still remove the listener after that field has
   * been cleared.
   */
  private View btnSubmitView;

  public PSalaryDetailsActivity_ViewBinding(PSalaryDetailsActivity target) {
    // The lookup starts at the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PSalaryDetailsActivity_ViewBinding(final PSalaryDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
    // layout or the view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.stWagesPayable = Utils.findRequiredViewAsType(source, R.id.st_wages_payable, "field 'stWagesPayable'", SuperTextView.class);
    target.stBasePay = Utils.findRequiredViewAsType(source, R.id.st_base_pay, "field 'stBasePay'", SuperTextView.class);
    target.stDeductionOfWages = Utils.findRequiredViewAsType(source, R.id.st_deduction_of_wages, "field 'stDeductionOfWages'", SuperTextView.class);
    // One lookup serves both the field and the click listener, which is why the message names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PSalaryDetailsActivity target = this.target;
    // Clearing target first makes a repeated call fail here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.stWagesPayable = null;
    target.stBasePay = null;
    target.stDeductionOfWages = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
