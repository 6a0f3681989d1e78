/*
 * Connects OTransactionDetailsActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's field. For the three tabs it also installs a click
 * listener that forwards to onViewClicked, and keeps those views here so unbind can remove the
 * listeners. unbind clears the activity's fields and the listeners and may run only once; a second
 * call throws IllegalStateException.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

public class OTransactionDetailsActivity_ViewBinding implements Unbinder {
  private OTransactionDetailsActivity target;

  private View tvAllView;
  private View tvIncomeView;
  private View tvExpenditureView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole content of
   * the activity.
   */
  public OTransactionDetailsActivity_ViewBinding(OTransactionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OTransactionDetailsActivity_ViewBinding(final OTransactionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive before the previous one has
    // been handled, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
    tvIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expenditure, "field 'tvExpenditure' and method 'onViewClicked'");
    target.tvExpenditure = Utils.castView(view, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
    tvExpenditureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled first, so any later unbind finds null
    // and throws.
    OTransactionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvIncome = null;
    target.tvExpenditure = null;
    target.rvList = null;
    target.refreshLayout = null;

    // Listeners are cleared through the views kept here because the activity's own tab fields were
    // already set to null above.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvIncomeView.setOnClickListener(null);
    tvIncomeView = null;
    tvExpenditureView.setOnClickListener(null);
    tvExpenditureView = null;
  }
}
