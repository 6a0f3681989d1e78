/*
 * Binds OMyWalletActivity's balance text and its three clickable rows or buttons, then clears them
 * on unbind. tvPrice is only assigned. The password row, account row and withdraw button each get
 * a click listener that forwards to onViewClicked, which tells them apart by view id. The views
 * that carry listeners are also kept here so unbind can remove those listeners.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;

public class OMyWalletActivity_ViewBinding implements Unbinder {
  private OMyWalletActivity target;

  /**
   * These three fields hold the clicked views separately from the activity's fields. unbind can
   * still remove the listeners after it has nulled the target's references.
   */
  private View stWithdrawalPasswordView;

  private View stWithdrawalAccountView;

  private View btnWithdrawalView;

  public OMyWalletActivity_ViewBinding(OMyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OMyWalletActivity_ViewBinding(final OMyWalletActivity target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    // The view is found first and cast second because the same view is both stored in a field and
    // given a listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.st_withdrawal_password, "field 'stWithdrawalPassword' and method 'onViewClicked'");
    target.stWithdrawalPassword = Utils.castView(view, R.id.st_withdrawal_password, "field 'stWithdrawalPassword'", SuperTextView.class);
    stWithdrawalPasswordView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one double tap
    // cannot start the same route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The account row is bound the same way, with its own stored view and listener forwarding to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.st_withdrawal_account, "field 'stWithdrawalAccount' and method 'onViewClicked'");
    target.stWithdrawalAccount = Utils.castView(view, R.id.st_withdrawal_account, "field 'stWithdrawalAccount'", SuperTextView.class);
    stWithdrawalAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The withdraw button is bound the same way. onViewClicked tells all three apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btnWithdrawal' and method 'onViewClicked'");
    target.btnWithdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btnWithdrawal'", Button.class);
    btnWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OMyWalletActivity target = this.target;
    // A second unbind throws because target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.stWithdrawalPassword = null;
    target.stWithdrawalAccount = null;
    target.btnWithdrawal = null;

    // Removing each listener lets the views stop referencing the anonymous listeners, which hold
    // the activity.
    stWithdrawalPasswordView.setOnClickListener(null);
    stWithdrawalPasswordView = null;
    stWithdrawalAccountView.setOnClickListener(null);
    stWithdrawalAccountView = null;
    btnWithdrawalView.setOnClickListener(null);
    btnWithdrawalView = null;
  }
}
