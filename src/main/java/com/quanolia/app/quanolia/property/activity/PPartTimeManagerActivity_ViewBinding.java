/*
 * Wires PPartTimeManagerActivity's four header TextViews and five buttons from a view tree, and
 * undoes that in unbind. The constructor looks up each id as a required view and assigns the text
 * views straight into the activity's package-private fields. It also keeps each button in its own
 * field so unbind can remove that button's listener. All five buttons forward to the one
 * onViewClicked, which tells them apart by view id. unbind works once; a second call throws.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

/**
 * Binds the job header of PPartTimeManagerActivity, and routes taps on its five buttons to
 * onViewClicked. unbind() clears them.
 */
public class PPartTimeManagerActivity_ViewBinding implements Unbinder {
  private PPartTimeManagerActivity target;
  private View btnEnrollmentManagementView;
  private View btnEmploymentManagementView;
  private View btnClockManagementView;
  private View btnWageSettlementView;
  private View btnPersonnelEvaluationView;

  /**
   * The one-argument form searches the activity's whole window decor view, so the content view
   * must already be set when this runs.
   */
  public PPartTimeManagerActivity_ViewBinding(PPartTimeManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PPartTimeManagerActivity_ViewBinding(final PPartTimeManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // string only names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // The local view is reused for every button, so each one is saved to its own field first;
    // unbind needs those references after the local has moved on.
    view = Utils.findRequiredView(source, R.id.btn_enrollment_management, "method 'onViewClicked'");
    btnEnrollmentManagementView = view;
    // ButterKnife's debouncing listener ignores further clicks until it is re-enabled on the main
    // thread, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_employment_management, "method 'onViewClicked'");
    btnEmploymentManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clock_management, "method 'onViewClicked'");
    btnClockManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wage_settlement, "method 'onViewClicked'");
    btnWageSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personnel_evaluation, "method 'onViewClicked'");
    btnPersonnelEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PPartTimeManagerActivity target = this.target;
    // Nulling target first makes the check above a guard: a second unbind throws
    // IllegalStateException instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields and each button's listener drops the references between
    // the views, this binding and the activity.
    target.tvName = null;
    target.tvData = null;
    target.tvAddress = null;
    target.tvDay = null;

    btnEnrollmentManagementView.setOnClickListener(null);
    btnEnrollmentManagementView = null;
    btnEmploymentManagementView.setOnClickListener(null);
    btnEmploymentManagementView = null;
    btnClockManagementView.setOnClickListener(null);
    btnClockManagementView = null;
    btnWageSettlementView.setOnClickListener(null);
    btnWageSettlementView = null;
    btnPersonnelEvaluationView.setOnClickListener(null);
    btnPersonnelEvaluationView = null;
  }
}
