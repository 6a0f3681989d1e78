/*
 * Connects an invitation activity's layout to its fields and sends clicks from three of its views
 * to one handler. The two-argument constructor looks up each required view by id and casts it to
 * the field's type. It gives the back image, the sure button and the withdraw text a debouncing
 * listener, and each listener calls target.onViewClicked with the clicked view. unbind() nulls the
 * fields, removes those listeners and works only once.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class OInvitationActivity_ViewBinding implements Unbinder {
  private OInvitationActivity target;

  /**
   * These three views are kept only so unbind() can remove their click listeners afterwards.
   */
  private View btnSureView;

  private View tvBackView;

  private View tvToWithdrawView;

  public OInvitationActivity_ViewBinding(OInvitationActivity target) {
    // With no source given, lookups search the activity window's decor view, which holds the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public OInvitationActivity_ViewBinding(final OInvitationActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that ButterKnife throws if the id is missing
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // Each listener is an anonymous class that captures target, so the activity stays reachable
    // from the view until unbind() clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_withdraw, "field 'tvToWithdraw' and method 'onViewClicked'");
    target.tvToWithdraw = Utils.castView(view, R.id.tv_to_withdraw, "field 'tvToWithdraw'", TextView.class);
    tvToWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OInvitationActivity target = this.target;
    // A null target means unbind() already ran, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvStatus = null;
    target.ivCode = null;
    target.btnSure = null;
    target.tvToWithdraw = null;
    target.tvPrice = null;
    target.tvNum = null;

    // Clearing the listeners drops the captured activity reference held by each anonymous
    // listener.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvToWithdrawView.setOnClickListener(null);
    tvToWithdrawView = null;
  }
}
