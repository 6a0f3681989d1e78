/*
 * Connects OCompanyPagesActivity's view fields to views found by id under a root view. Clicks on
 * the back, info and job views are routed to the activity's onViewClicked. Those three clickable
 * views are also kept here so unbind can remove their listeners. unbind then nulls every field and
 * may run only once.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.widget.RatingBar;

public class OCompanyPagesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private OCompanyPagesActivity target;

  private View tvBackView;

  private View tvInfoView;

  private View tvJobView;

  public OCompanyPagesActivity_ViewBinding(OCompanyPagesActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OCompanyPagesActivity_ViewBinding(final OCompanyPagesActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception raised when the id is missing, or, in castView,
    // when the view is of another type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEnterpriseCertification = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification, "field 'tvEnterpriseCertification'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rtbRating = Utils.findRequiredViewAsType(source, R.id.rtbRating, "field 'rtbRating'", RatingBar.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onViewClicked'");
    target.tvJob = Utils.castView(view, R.id.tv_job, "field 'tvJob'", TextView.class);
    tvJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OCompanyPagesActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvEnterpriseCertification = null;
    target.tvNumber = null;
    target.rtbRating = null;
    target.tvEvaluate = null;
    target.tvInfo = null;
    target.tvJob = null;
    target.tvContent = null;
    target.rvList = null;

    // Listeners are removed through these saved references, since the matching fields on the
    // activity are already null at this point.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    tvJobView.setOnClickListener(null);
    tvJobView = null;
  }
}
