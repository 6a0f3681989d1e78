/*
 * Connects PMyFragment's annotated fields to the views of its inflated layout and routes clicks on
 * nine of them to onViewClicked. The constructor looks up each view by id and assigns it to the
 * fragment's field. For each clickable view, it also keeps its own reference and installs a
 * debouncing listener. unbind undoes this by clearing the fragment's fields, removing every
 * listener and dropping the references, and a second call throws, so it must run once per binding.
 */
package com.quanolia.app.quanolia.property.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;

public class PMyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private PMyFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View ivHeadView;
  private View stPersonCertificationView;
  private View stEnterpriseCertificationView;
  private View stEnterpriseBillView;
  private View stInvoicingView;
  private View stFeedbackView;
  private View stSettingView;
  private View stMyInvitationView;
  private View stMyWalletView;

  public PMyFragment_ViewBinding(final PMyFragment target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the layout lacks the id or the view has
    // another type. A layout change therefore fails when the fragment binds rather than later as a
    // null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // Found once and cast separately, so the same View fills the field and receives the listener;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two badges and tvName only display data, so they get no listener and no saved
    // reference.
    target.tvEnterpriseCertification = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification, "field 'tvEnterpriseCertification'", TextView.class);
    target.tvPersonCertification = Utils.findRequiredViewAsType(source, R.id.tv_person_certification, "field 'tvPersonCertification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.st_person_certification, "field 'stPersonCertification' and method 'onViewClicked'");
    target.stPersonCertification = Utils.castView(view, R.id.st_person_certification, "field 'stPersonCertification'", SuperTextView.class);
    stPersonCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_enterprise_certification, "field 'stEnterpriseCertification' and method 'onViewClicked'");
    target.stEnterpriseCertification = Utils.castView(view, R.id.st_enterprise_certification, "field 'stEnterpriseCertification'", SuperTextView.class);
    stEnterpriseCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_enterprise_bill, "field 'stEnterpriseBill' and method 'onViewClicked'");
    target.stEnterpriseBill = Utils.castView(view, R.id.st_enterprise_bill, "field 'stEnterpriseBill'", SuperTextView.class);
    stEnterpriseBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_invoicing, "field 'stInvoicing' and method 'onViewClicked'");
    target.stInvoicing = Utils.castView(view, R.id.st_invoicing, "field 'stInvoicing'", SuperTextView.class);
    stInvoicingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_feedback, "field 'stFeedback' and method 'onViewClicked'");
    target.stFeedback = Utils.castView(view, R.id.st_feedback, "field 'stFeedback'", SuperTextView.class);
    stFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_setting, "field 'stSetting' and method 'onViewClicked'");
    target.stSetting = Utils.castView(view, R.id.st_setting, "field 'stSetting'", SuperTextView.class);
    stSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_my_invitation, "field 'stMyInvitation' and method 'onViewClicked'");
    target.stMyInvitation = Utils.castView(view, R.id.st_my_invitation, "field 'stMyInvitation'", SuperTextView.class);
    stMyInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_my_wallet, "field 'stMyWallet' and method 'onViewClicked'");
    target.stMyWallet = Utils.castView(view, R.id.st_my_wallet, "field 'stMyWallet'", SuperTextView.class);
    stMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PMyFragment target = this.target;
    // Guards against a second unbind, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivHead = null;
    target.tvEnterpriseCertification = null;
    target.tvPersonCertification = null;
    target.stPersonCertification = null;
    target.stEnterpriseCertification = null;
    target.stEnterpriseBill = null;
    target.stInvoicing = null;
    target.stFeedback = null;
    target.stSetting = null;
    target.stMyInvitation = null;
    target.stMyWallet = null;

    // Removing the listeners releases the anonymous classes that capture the fragment, so the
    // views no longer keep it reachable.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    stPersonCertificationView.setOnClickListener(null);
    stPersonCertificationView = null;
    stEnterpriseCertificationView.setOnClickListener(null);
    stEnterpriseCertificationView = null;
    stEnterpriseBillView.setOnClickListener(null);
    stEnterpriseBillView = null;
    stInvoicingView.setOnClickListener(null);
    stInvoicingView = null;
    stFeedbackView.setOnClickListener(null);
    stFeedbackView = null;
    stSettingView.setOnClickListener(null);
    stSettingView = null;
    stMyInvitationView.setOnClickListener(null);
    stMyInvitationView = null;
    stMyWalletView.setOnClickListener(null);
    stMyWalletView = null;
  }
}
