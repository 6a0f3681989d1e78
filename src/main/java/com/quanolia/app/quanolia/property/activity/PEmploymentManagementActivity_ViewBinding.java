/*
 * Assigns the employment management screen's list and refresh-layout views to the activity's
 * fields by id, and fails at once if either is missing or has the wrong type. unbind clears both
 * fields and throws if it is called a second time.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

public class PEmploymentManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private PEmploymentManagementActivity target;

  public PEmploymentManagementActivity_ViewBinding(PEmploymentManagementActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PEmploymentManagementActivity_ViewBinding(PEmploymentManagementActivity target,
      View source) {
    this.target = target;

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PEmploymentManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
    target.refreshLayout = null;
  }
}
