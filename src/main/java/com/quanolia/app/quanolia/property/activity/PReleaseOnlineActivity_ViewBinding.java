/*
 * Connects PReleaseOnlineActivity to its layout by looking up each bound field by id and casting
 * it to its type. Clicks on nine views reach onViewClicked through debouncing listeners, and edits
 * to the pay field reach afterNameTextChanged through a TextWatcher. Each view that got a listener
 * is kept in a field so unbind can detach it. unbind clears the activity's view fields and
 * listeners and may run only once; a second call throws.
 */
package com.quanolia.app.quanolia.property.activity;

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

public class PReleaseOnlineActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private PReleaseOnlineActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View stTypeJobView;
  /**
   * removeTextChangedListener needs the same watcher instance, so it is stored.
   */
  private TextWatcher etRemunerationTextWatcher;
  private View etRemunerationView;
  private View cbToExamineYesView;
  private View cbToExamineNoView;
  private View btnPublishView;
  private View ivAgreementView;
  private View tvAgreementView;
  private View tvUserAgreementView;
  private View tvPrivacyPolicyView;
  private View stSexView;

  /**
   * Searches the whole window's decor view for the ids.
   */
  public PReleaseOnlineActivity_ViewBinding(PReleaseOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding order follows the fields; every lookup must succeed, or construction stops with an
   * exception.
   */
  public PReleaseOnlineActivity_ViewBinding(final PReleaseOnlineActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that message.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_type_job, "field 'stTypeJob' and method 'onViewClicked'");
    target.stTypeJob = Utils.castView(view, R.id.st_type_job, "field 'stTypeJob'", SuperTextView.class);
    stTypeJobView = view;
    // The debouncing listener ignores further clicks on any such listener until the main thread
    // runs its re-enable step, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_remuneration, "field 'etRemuneration' and method 'afterNameTextChanged'");
    target.etRemuneration = Utils.castView(view, R.id.et_remuneration, "field 'etRemuneration'", EditText.class);
    etRemunerationView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
    etRemunerationTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etRemunerationTextWatcher);
    // Views with no handler are only looked up and cast.
    target.tvRemuneration = Utils.findRequiredViewAsType(source, R.id.tv_remuneration, "field 'tvRemuneration'", TextView.class);
    target.etNumberOfRecruiters = Utils.findRequiredViewAsType(source, R.id.et_number_of_recruiters, "field 'etNumberOfRecruiters'", EditText.class);
    target.etRequirement = Utils.findRequiredViewAsType(source, R.id.et_requirement, "field 'etRequirement'", EditText.class);
    target.etJobDescription = Utils.findRequiredViewAsType(source, R.id.et_job_description, "field 'etJobDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_to_examine_yes, "field 'cbToExamineYes' and method 'onViewClicked'");
    target.cbToExamineYes = Utils.castView(view, R.id.cb_to_examine_yes, "field 'cbToExamineYes'", CheckBox.class);
    cbToExamineYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_to_examine_no, "field 'cbToExamineNo' and method 'onViewClicked'");
    target.cbToExamineNo = Utils.castView(view, R.id.cb_to_examine_no, "field 'cbToExamineNo'", CheckBox.class);
    cbToExamineNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The publish button, like the other clickable views, shares the one onViewClicked entry
    // point, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onViewClicked'");
    target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    ivAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_sex, "field 'stSex' and method 'onViewClicked'");
    target.stSex = Utils.castView(view, R.id.st_sex, "field 'stSex'", SuperTextView.class);
    stSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PReleaseOnlineActivity target = this.target;
    // Guards against a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.etTitle = null;
    target.stTypeJob = null;
    target.etRemuneration = null;
    target.tvRemuneration = null;
    target.etNumberOfRecruiters = null;
    target.etRequirement = null;
    target.etJobDescription = null;
    target.cbToExamineYes = null;
    target.cbToExamineNo = null;
    target.btnPublish = null;
    target.ivAgreement = null;
    target.tvAgreement = null;
    target.tvUserAgreement = null;
    target.tvPrivacyPolicy = null;
    target.stSex = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    stTypeJobView.setOnClickListener(null);
    stTypeJobView = null;
    ((TextView) etRemunerationView).removeTextChangedListener(etRemunerationTextWatcher);
    etRemunerationTextWatcher = null;
    etRemunerationView = null;
    cbToExamineYesView.setOnClickListener(null);
    cbToExamineYesView = null;
    cbToExamineNoView.setOnClickListener(null);
    cbToExamineNoView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    ivAgreementView.setOnClickListener(null);
    ivAgreementView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    stSexView.setOnClickListener(null);
    stSexView = null;
  }
}
