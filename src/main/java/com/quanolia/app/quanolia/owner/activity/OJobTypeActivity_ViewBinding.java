/*
 * Fills an OJobTypeActivity's list and refresh layout fields from its views by id, casting each to
 * its field type. unbind() sets the fields back to null. No listeners are attached, so unbinding
 * only clears fields, and a second call throws.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

public class OJobTypeActivity_ViewBinding implements Unbinder {
  private OJobTypeActivity target;

  public OJobTypeActivity_ViewBinding(OJobTypeActivity target) {
    // When no source view is given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OJobTypeActivity_ViewBinding(OJobTypeActivity target, View source) {
    this.target = target;

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OJobTypeActivity target = this.target;
    // A cleared target shows bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
    target.refreshLayout = null;
  }
}
