/*
 * Connects LogOutActivity to its layout by finding tv_log_out under the given root, storing it as
 * the TextView field tvLogOut and forwarding its clicks to onViewClicked. The view is also kept
 * here so that unbind can detach its listener after the activity's field is cleared.
 */
package com.quanolia.app.quanolia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class LogOutActivity_ViewBinding implements Unbinder {
  private LogOutActivity target;

  private View tvLogOutView;

  public LogOutActivity_ViewBinding(LogOutActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LogOutActivity_ViewBinding(final LogOutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onViewClicked'");
    target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
    tvLogOutView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogOutActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogOut = null;

    tvLogOutView.setOnClickListener(null);
    tvLogOutView = null;
  }
}
