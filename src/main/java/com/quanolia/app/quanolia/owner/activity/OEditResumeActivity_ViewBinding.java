/*
 * Connects OEditResumeActivity's layout to its fields. The constructor finds twelve views by id
 * under a root view and assigns them to the activity. Six of them are clickable, and for each one
 * it also keeps a private reference and attaches a listener that forwards to onViewClicked. The
 * header image, the name, the two lists and the two job text views get no listener. unbind()
 * clears the fields and detaches the listeners, and it may be called only once.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

/**
 * Finds the annotated views of the resume editing screen, stores them in the activity and
 * attaches the click listeners; unbind() undoes it.
 */
public class OEditResumeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value marks the binding as already released.
   */
  private OEditResumeActivity target;

  /**
   * Private copies of the clickable views, kept so their listeners can be removed even after the
   * activity's fields are nulled.
   */
  private View llJobTypeView;
  private View llJobTimeView;
  private View tvSelfEvaluationView;
  private View tvAddEducationalView;
  private View tvAddWorkView;
  private View tvEditInfoView;

  /**
   * Uses the decor view as the root, so the search covers the whole window of the activity.
   */
  public OEditResumeActivity_ViewBinding(OEditResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * final so the anonymous listeners can capture the activity.
   */
  public OEditResumeActivity_ViewBinding(final OEditResumeActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found and cast in one call. A missing id or wrong type makes the lookup throw
    // with the quoted field name.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is looked up as a plain View first, so the same object can both be cast into the
    // field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.ll_job_type, "field 'llJobType' and method 'onViewClicked'");
    target.llJobType = Utils.castView(view, R.id.ll_job_type, "field 'llJobType'", LinearLayout.class);
    llJobTypeView = view;
    // Every listener here forwards to one handler, onViewClicked, which switches on the clicked
    // view's id. The debouncing base class drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_time, "field 'llJobTime' and method 'onViewClicked'");
    target.llJobTime = Utils.castView(view, R.id.ll_job_time, "field 'llJobTime'", LinearLayout.class);
    llJobTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_evaluation, "field 'tvSelfEvaluation' and method 'onViewClicked'");
    target.tvSelfEvaluation = Utils.castView(view, R.id.tv_self_evaluation, "field 'tvSelfEvaluation'", TextView.class);
    tvSelfEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerViews are bound only as fields and have no click binding here.
    target.rvEducational = Utils.findRequiredViewAsType(source, R.id.rv_educational, "field 'rvEducational'", RecyclerView.class);
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_educational, "field 'tvAddEducational' and method 'onViewClicked'");
    target.tvAddEducational = Utils.castView(view, R.id.tv_add_educational, "field 'tvAddEducational'", TextView.class);
    tvAddEducationalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_work, "field 'tvAddWork' and method 'onViewClicked'");
    target.tvAddWork = Utils.castView(view, R.id.tv_add_work, "field 'tvAddWork'", TextView.class);
    tvAddWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_info, "field 'tvEditInfo' and method 'onViewClicked'");
    target.tvEditInfo = Utils.castView(view, R.id.tv_edit_info, "field 'tvEditInfo'", TextView.class);
    tvEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These labels are bound after the clickable rows but are display-only fields with no
    // listener.
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'tvJobTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OEditResumeActivity target = this.target;
    // Prevents a second unbind, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity must not touch these views after unbinding.
    target.ivHead = null;
    target.tvName = null;
    target.llJobType = null;
    target.llJobTime = null;
    target.tvSelfEvaluation = null;
    target.rvEducational = null;
    target.rvWork = null;
    target.tvAddEducational = null;
    target.tvAddWork = null;
    target.tvEditInfo = null;
    target.tvJobType = null;
    target.tvJobTime = null;

    // Listeners are detached and the private view references dropped, so the views stop pointing
    // back to the activity.
    llJobTypeView.setOnClickListener(null);
    llJobTypeView = null;
    llJobTimeView.setOnClickListener(null);
    llJobTimeView = null;
    tvSelfEvaluationView.setOnClickListener(null);
    tvSelfEvaluationView = null;
    tvAddEducationalView.setOnClickListener(null);
    tvAddEducationalView = null;
    tvAddWorkView.setOnClickListener(null);
    tvAddWorkView = null;
    tvEditInfoView.setOnClickListener(null);
    tvEditInfoView = null;
  }
}
