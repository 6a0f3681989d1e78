/*
 * Looks up OMyPartTimeJobActivity's tab strip and pager by id and assigns them to its fields, then
 * clears those fields on unbind. The one-argument constructor searches the window's decor view. A
 * missing id or a view of the wrong type makes findRequiredViewAsType fail.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.widget.DisableScrollViewPager;

public class OMyPartTimeJobActivity_ViewBinding implements Unbinder {
  private OMyPartTimeJobActivity target;

  public OMyPartTimeJobActivity_ViewBinding(OMyPartTimeJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OMyPartTimeJobActivity_ViewBinding(OMyPartTimeJobActivity target, View source) {
    this.target = target;

    target.slidingTab = Utils.findRequiredViewAsType(source, R.id.slidingTab, "field 'slidingTab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vp'", DisableScrollViewPager.class);
  }

  @Override
  public void unbind() {
    OMyPartTimeJobActivity target = this.target;
    // Clearing target first makes a second unbind throw "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTab = null;
    target.vp = null;
  }
}
