/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields by id from the given root view,
 * and unbind clears them again.
 */
package com.quanolia.app.quanolia.owner.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

public class OPartTimeJobAllFragment_ViewBinding implements Unbinder {
  private OPartTimeJobAllFragment target;

  public OPartTimeJobAllFragment_ViewBinding(OPartTimeJobAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another type, and the string names
    // the field in that error.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OPartTimeJobAllFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
    target.refreshLayout = null;
  }
}
