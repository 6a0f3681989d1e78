/*
 * Binds a part-time job publishing fragment to its inflated layout: the constructor looks up each
 * required view under the given root, stores it in the fragment's fields and wires listeners back
 * into the fragment. Every clickable view routes to the fragment's single onViewClicked handler,
 * while the remuneration field's text edits go to afterNameTextChanged. Views that received a
 * listener are also kept here, so unbind can detach exactly those listeners later. The expected
 * order is one construction with the fragment's root view, then exactly one unbind call; a second
 * unbind throws.
 */
package com.quanolia.app.quanolia.property.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;

/**
 * Implements the Butterknife Unbinder contract, so the fragment can hold this object and release
 * all bindings with a single unbind call.
 */
public class PPublishPartTimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null as the
   * marker that bindings are already cleared.
   */
  private PPublishPartTimeFragment target;

  /**
   * Only views that got a listener are stored here, so unbind can remove each listener without
   * searching the layout again; plain input fields have no entry.
   */
  private View stTypeJobView;
  private View stWorkingDateView;
  private View stWorkingHoursView;
  private View etRemunerationView;
  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added; a new
   * instance would remove nothing.
   */
  private TextWatcher etRemunerationTextWatcher;
  private View stAddressView;
  private View stSexView;
  private View cbToExamineYesView;
  private View cbToExamineNoView;
  private View btnPublishView;
  private View ivAgreementView;
  private View tvUserAgreementView;
  private View tvPrivacyPolicyView;
  private View tvRemunerationView;
  private View stWorkingEndDateView;
  private View stWorkingEndHoursView;
  private View tvAgreementView;
  private View stRegistrationDeadlineView;

  /**
   * Each id must exist under source with the expected type, or the Butterknife lookup or cast
   * throws; the description string names the field and method for that error message.
   */
  public PPublishPartTimeFragment_ViewBinding(final PPublishPartTimeFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the raw View can be stored
    // for unbinding before it is cast.
    View view;
    // Views with no listener use one combined lookup and cast, and no View reference is kept for
    // them.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_type_job, "field 'stTypeJob' and method 'onViewClicked'");
    target.stTypeJob = Utils.castView(view, R.id.st_type_job, "field 'stTypeJob'", SuperTextView.class);
    stTypeJobView = view;
    // A DebouncingOnClickListener drops a click that arrives while a previous click on any such
    // listener is still pending re-enable, so a quick double tap does not reach onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All click bindings call the same handler with the clicked view, so the fragment must
        // tell them apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_working_date, "field 'stWorkingDate' and method 'onViewClicked'");
    target.stWorkingDate = Utils.castView(view, R.id.st_working_date, "field 'stWorkingDate'", SuperTextView.class);
    stWorkingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_working_hours, "field 'stWorkingHours' and method 'onViewClicked'");
    target.stWorkingHours = Utils.castView(view, R.id.st_working_hours, "field 'stWorkingHours'", SuperTextView.class);
    stWorkingHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_remuneration, "field 'etRemuneration' and method 'afterNameTextChanged'");
    target.etRemuneration = Utils.castView(view, R.id.et_remuneration, "field 'etRemuneration'", EditText.class);
    etRemunerationView = view;
    // Only afterTextChanged forwards to the fragment; the other two callbacks are required by the
    // interface and left empty.
    etRemunerationTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every change to the text, including programmatic setText calls; s is the live
        // buffer, so editing it inside the handler triggers this watcher again.
        target.afterNameTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etRemunerationTextWatcher);
    // Bound without a listener, so unbind only clears the field.
    target.etNumberOfRecruiters = Utils.findRequiredViewAsType(source, R.id.et_number_of_recruiters, "field 'etNumberOfRecruiters'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_address, "field 'stAddress' and method 'onViewClicked'");
    target.stAddress = Utils.castView(view, R.id.st_address, "field 'stAddress'", SuperTextView.class);
    stAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etWorkAddressDetails = Utils.findRequiredViewAsType(source, R.id.et_work_address_details, "field 'etWorkAddressDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_sex, "field 'stSex' and method 'onViewClicked'");
    target.stSex = Utils.castView(view, R.id.st_sex, "field 'stSex'", SuperTextView.class);
    stSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRequirement = Utils.findRequiredViewAsType(source, R.id.et_requirement, "field 'etRequirement'", EditText.class);
    target.etJobDescription = Utils.findRequiredViewAsType(source, R.id.et_job_description, "field 'etJobDescription'", EditText.class);
    // For a CheckBox, the click listener runs after the box has toggled, so the handler already
    // sees the new checked state.
    view = Utils.findRequiredView(source, R.id.cb_to_examine_yes, "field 'cbToExamineYes' and method 'onViewClicked'");
    target.cbToExamineYes = Utils.castView(view, R.id.cb_to_examine_yes, "field 'cbToExamineYes'", CheckBox.class);
    cbToExamineYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Shares onViewClicked with the other checkbox; any rule that keeps the two boxes consistent
    // must be in that handler, because nothing here links them.
    view = Utils.findRequiredView(source, R.id.cb_to_examine_no, "field 'cbToExamineNo' and method 'onViewClicked'");
    target.cbToExamineNo = Utils.castView(view, R.id.cb_to_examine_no, "field 'cbToExamineNo'", CheckBox.class);
    cbToExamineNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The publish button also routes through onViewClicked, so it gets the same click debouncing
    // as every other bound view.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Setting a click listener makes the ImageView clickable even if the layout did not mark it
    // so.
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onViewClicked'");
    target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    ivAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound with a click listener, so taps on this view also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_remuneration, "field 'tvRemuneration' and method 'onViewClicked'");
    target.tvRemuneration = Utils.castView(view, R.id.tv_remuneration, "field 'tvRemuneration'", TextView.class);
    tvRemunerationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_working_end_date, "field 'stWorkingEndDate' and method 'onViewClicked'");
    target.stWorkingEndDate = Utils.castView(view, R.id.st_working_end_date, "field 'stWorkingEndDate'", SuperTextView.class);
    stWorkingEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_working_end_hours, "field 'stWorkingEndHours' and method 'onViewClicked'");
    target.stWorkingEndHours = Utils.castView(view, R.id.st_working_end_hours, "field 'stWorkingEndHours'", SuperTextView.class);
    stWorkingEndHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; if any earlier required view is missing, the constructor throws before
    // reaching here, and the fragment is left partly bound.
    view = Utils.findRequiredView(source, R.id.st_registration_deadline, "field 'stRegistrationDeadline' and method 'onViewClicked'");
    target.stRegistrationDeadline = Utils.castView(view, R.id.st_registration_deadline, "field 'stRegistrationDeadline'", SuperTextView.class);
    stRegistrationDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called once, after the fragment's views are no longer used; a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    PPublishPartTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call hits the guard above and does
    // not run on already-nulled views.
    this.target = null;

    // After these assignments, fragment code that reads any bound field gets null and fails with a
    // NullPointerException on use.
    target.etTitle = null;
    target.stTypeJob = null;
    target.stWorkingDate = null;
    target.stWorkingHours = null;
    target.etRemuneration = null;
    target.etNumberOfRecruiters = null;
    target.stAddress = null;
    target.etWorkAddressDetails = null;
    target.stSex = null;
    target.etRequirement = null;
    target.etJobDescription = null;
    target.cbToExamineYes = null;
    target.cbToExamineNo = null;
    target.btnPublish = null;
    target.ivAgreement = null;
    target.tvUserAgreement = null;
    target.tvPrivacyPolicy = null;
    target.tvRemuneration = null;
    target.stWorkingEndDate = null;
    target.stWorkingEndHours = null;
    target.tvAgreement = null;
    target.stRegistrationDeadline = null;

    // Each anonymous listener captures the final target parameter, so removing it stops a view
    // that is still referenced elsewhere from keeping the fragment reachable.
    stTypeJobView.setOnClickListener(null);
    stTypeJobView = null;
    stWorkingDateView.setOnClickListener(null);
    stWorkingDateView = null;
    stWorkingHoursView.setOnClickListener(null);
    stWorkingHoursView = null;
    ((TextView) etRemunerationView).removeTextChangedListener(etRemunerationTextWatcher);
    etRemunerationTextWatcher = null;
    etRemunerationView = null;
    stAddressView.setOnClickListener(null);
    stAddressView = null;
    stSexView.setOnClickListener(null);
    stSexView = null;
    cbToExamineYesView.setOnClickListener(null);
    cbToExamineYesView = null;
    cbToExamineNoView.setOnClickListener(null);
    cbToExamineNoView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    ivAgreementView.setOnClickListener(null);
    ivAgreementView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvRemunerationView.setOnClickListener(null);
    tvRemunerationView = null;
    stWorkingEndDateView.setOnClickListener(null);
    stWorkingEndDateView = null;
    stWorkingEndHoursView.setOnClickListener(null);
    stWorkingEndHoursView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    // Last of the listener removals; after this every stored reference is null and this object
    // holds no views.
    stRegistrationDeadlineView.setOnClickListener(null);
    stRegistrationDeadlineView = null;
  }
}
