/*
 * Connects LoginActivity's fields to the views in its window. It finds fifteen views by id under
 * the given root, checks each one's type and stores it in the activity. Eight of them also get a
 * debouncing click listener that passes the clicked view to onViewClicked(View), where the
 * activity picks the action by id. Those eight views are kept in fields here, so unbind can null
 * the activity's fields, remove every listener and drop its own references. A second call to
 * unbind throws.
 */
package com.quanolia.app.quanolia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which marks this binding as released.
   */
  private LoginActivity target;

  /**
   * This and the seven view fields below each hold one clickable view, so unbind can still reach
   * it after the activity's field is nulled.
   */
  private View forgetPasswordView;

  private View loginView;

  private View registerView;

  private View mobileQuickLoginView;

  private View accountPasswordLoginView;

  private View getVerificationCodeView;

  private View userAgreementView;

  private View privacyPolicyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and the quoted text names the field in that message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Each clickable view is found once, cast into the activity field, remembered here and given
    // its listener, and the same four steps repeat for all eight.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    forgetPasswordView = view;
    // The listener captures target, so unbind has to remove it. The debouncer ignores a click that
    // arrives before the previous one is handled, so a double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_quick_login, "field 'tvMobileQuickLogin' and method 'onViewClicked'");
    target.tvMobileQuickLogin = Utils.castView(view, R.id.tv_mobile_quick_login, "field 'tvMobileQuickLogin'", TextView.class);
    mobileQuickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_password_login, "field 'tvAccountPasswordLogin' and method 'onViewClicked'");
    target.tvAccountPasswordLogin = Utils.castView(view, R.id.tv_account_password_login, "field 'tvAccountPasswordLogin'", TextView.class);
    accountPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    // viewPwd and viewCode are plain View fields, so no type cast is needed.
    target.viewPwd = Utils.findRequiredView(source, R.id.view_pwd, "field 'viewPwd'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    getVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clCode = Utils.findRequiredViewAsType(source, R.id.cl_code, "field 'clCode'", ConstraintLayout.class);
    target.viewCode = Utils.findRequiredView(source, R.id.view_code, "field 'viewCode'");
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a repeated unbind throw instead of touching released
    // views.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all fifteen fields stops the activity from holding its views after release.
    target.etPhone = null;
    target.etPwd = null;
    target.tvForgetPassword = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.tvMobileQuickLogin = null;
    target.tvAccountPasswordLogin = null;
    target.llPwd = null;
    target.viewPwd = null;
    target.etCode = null;
    target.tvGetVerificationCode = null;
    target.clCode = null;
    target.viewCode = null;
    target.tvUserAgreement = null;
    target.tvPrivacyPolicy = null;

    // Removing each listener drops its captured reference to the activity, and then the stored
    // view itself is released.
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    mobileQuickLoginView.setOnClickListener(null);
    mobileQuickLoginView = null;
    accountPasswordLoginView.setOnClickListener(null);
    accountPasswordLoginView = null;
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
