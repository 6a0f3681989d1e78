/*
 * Binds the activity's list and refresh layout by id, with no click handlers, and clears them on
 * unbind. The constructor looks up both required views in the source view and stores them on the
 * target. unbind can run only once, because it clears the target and a second call throws.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

public class PersonnelEvaluationActivity_ViewBinding implements Unbinder {
  private PersonnelEvaluationActivity target;

  public PersonnelEvaluationActivity_ViewBinding(PersonnelEvaluationActivity target) {
    // Searches the window's decor view, so the layout must already be set for both ids to be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelEvaluationActivity_ViewBinding(PersonnelEvaluationActivity target, View source) {
    this.target = target;

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonnelEvaluationActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
    target.refreshLayout = null;
  }
}
