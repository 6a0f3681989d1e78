/*
 * Looks up the RecyclerView with id rl_list in the activity's decor view, or in a given root view,
 * and stores it in rlList, throwing if it is absent. unbind clears that field and the stored
 * target, and throws IllegalStateException if called a second time.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class OWithdrawalAccountActivity_ViewBinding implements Unbinder {
  private OWithdrawalAccountActivity target;

  public OWithdrawalAccountActivity_ViewBinding(OWithdrawalAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OWithdrawalAccountActivity_ViewBinding(OWithdrawalAccountActivity target, View source) {
    this.target = target;

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OWithdrawalAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
  }
}
