/*
 * Binds the SwitchIdentityActivity's picture, role text and two buttons from a view tree, and
 * sends clicks on both buttons to the activity's single onViewClicked handler through debouncing
 * listeners. The constructor fills the activity's fields and keeps the two button views so that
 * unbind can detach their listeners later. unbind may run only once: a second call finds target
 * null and throws.
 */
package com.quanolia.app.quanolia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class SwitchIdentityActivity_ViewBinding implements Unbinder {
  private SwitchIdentityActivity target;

  private View btnChoseRoleView;

  private View btnBackView;

  public SwitchIdentityActivity_ViewBinding(SwitchIdentityActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchIdentityActivity_ViewBinding(final SwitchIdentityActivity target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    // The view is stored as a field, given a listener and also kept in btnChoseRoleView, so unbind
    // can still reach it after the activity's fields are nulled.
    view = Utils.findRequiredView(source, R.id.btn_chose_role, "field 'btnChoseRole' and method 'onViewClicked'");
    target.btnChoseRole = Utils.castView(view, R.id.btn_chose_role, "field 'btnChoseRole'", Button.class);
    btnChoseRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvRole = null;
    target.btnChoseRole = null;
    target.btnBack = null;

    // Removing the listeners stops later taps from calling onViewClicked on an activity that has
    // been released.
    btnChoseRoleView.setOnClickListener(null);
    btnChoseRoleView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
