/*
 * Connects OEducationalExperienceActivity's layout to its fields. The constructor finds the two
 * text inputs, the three picker rows and the delete button under a root view and assigns them to
 * the activity. It attaches one debouncing listener per clickable view that forwards to
 * onViewClicked. The submit button gets a listener but no field. unbind() nulls the fields and
 * detaches all five listeners, and it may only be called once.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;

/**
 * Finds the annotated views of the education screen, stores them in the activity and attaches
 * the click listeners; unbind() undoes it.
 */
public class OEducationalExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). That null is the signal that the bindings are already gone.
   */
  private OEducationalExperienceActivity target;

  /**
   * Private references to the five clickable views, kept so their listeners can be removed in
   * unbind().
   */
  private View stEducationView;
  private View stStartTimeView;
  private View stEndTimeView;
  private View btnSubmitView;
  private View btnDeleteView;

  /**
   * Searches from the decor view, so views anywhere in the activity's window are reachable.
   */
  public OEducationalExperienceActivity_ViewBinding(OEducationalExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * final because each listener below captures the activity.
   */
  public OEducationalExperienceActivity_ViewBinding(final OEducationalExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds and casts in one step. A missing id or wrong type makes it throw, labelled with the
    // quoted text.
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    target.etMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'etMajor'", EditText.class);
    // Looked up as a plain View so the same object can be cast into the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.st_education, "field 'stEducation' and method 'onViewClicked'");
    target.stEducation = Utils.castView(view, R.id.st_education, "field 'stEducation'", SuperTextView.class);
    stEducationView = view;
    // Each listener forwards to onViewClicked, which branches on the view id. The debouncing base
    // class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_start_time, "field 'stStartTime' and method 'onViewClicked'");
    target.stStartTime = Utils.castView(view, R.id.st_start_time, "field 'stStartTime'", SuperTextView.class);
    stStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_end_time, "field 'stEndTime' and method 'onViewClicked'");
    target.stEndTime = Utils.castView(view, R.id.st_end_time, "field 'stEndTime'", SuperTextView.class);
    stEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is bound only for its click and has no field in the activity, so it is
    // reachable here only through btnSubmitView.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OEducationalExperienceActivity target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled, so the activity must not use them after unbinding.
    target.etSchool = null;
    target.etMajor = null;
    target.stEducation = null;
    target.stStartTime = null;
    target.stEndTime = null;
    target.btnDelete = null;

    // Detaching the listeners means the views stop referencing the activity.
    stEducationView.setOnClickListener(null);
    stEducationView = null;
    stStartTimeView.setOnClickListener(null);
    stStartTimeView = null;
    stEndTimeView.setOnClickListener(null);
    stEndTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
