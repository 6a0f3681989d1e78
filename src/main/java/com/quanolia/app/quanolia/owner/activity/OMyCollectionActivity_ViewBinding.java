/*
 * Looks up OMyCollectionActivity's list and refresh layout by id when constructed and assigns them
 * to its fields, then clears those fields on unbind. The one-argument constructor searches the
 * window's decor view. findRequiredViewAsType fails if an id is missing or the view has a
 * different type.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

public class OMyCollectionActivity_ViewBinding implements Unbinder {
  private OMyCollectionActivity target;

  public OMyCollectionActivity_ViewBinding(OMyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OMyCollectionActivity_ViewBinding(OMyCollectionActivity target, View source) {
    this.target = target;

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OMyCollectionActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
    target.refreshLayout = null;
  }
}
