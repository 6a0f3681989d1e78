/*
 * Binds SelectRoleActivity's two role buttons and sends taps on either one to its onViewClicked.
 * It keeps a reference to each button so unbind can remove the listeners and null the activity's
 * fields. Construction fails if either id is missing or is not a Button. unbind works once and
 * throws on a second call.
 */
package com.quanolia.app.quanolia.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class SelectRoleActivity_ViewBinding implements Unbinder {
  private SelectRoleActivity target;

  private View btUserView;
  private View btRecruitView;

  public SelectRoleActivity_ViewBinding(SelectRoleActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectRoleActivity_ViewBinding(final SelectRoleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_user, "field 'btUser' and method 'onViewClicked'");
    target.btUser = Utils.castView(view, R.id.bt_user, "field 'btUser'", Button.class);
    btUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recruit, "field 'btRecruit' and method 'onViewClicked'");
    target.btRecruit = Utils.castView(view, R.id.bt_recruit, "field 'btRecruit'", Button.class);
    btRecruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectRoleActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btUser = null;
    target.btRecruit = null;

    btUserView.setOnClickListener(null);
    btUserView = null;
    btRecruitView.setOnClickListener(null);
    btRecruitView = null;
  }
}
