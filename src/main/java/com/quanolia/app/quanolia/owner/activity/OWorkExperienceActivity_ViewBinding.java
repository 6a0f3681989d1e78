/*
 * Connects the activity's fields to views found under a root view and routes their events back to
 * it: the two date rows and the submit button call onViewClicked, and text changes in the
 * description call textChanged. It keeps its own references to every view it puts a listener on,
 * so unbind can remove exactly those listeners and clear the activity's fields. Each instance can
 * be unbound only once.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;

public class OWorkExperienceActivity_ViewBinding implements Unbinder {
  private OWorkExperienceActivity target;

  private View stStartTimeView;

  private View stEndTimeView;

  private View etFeedView;

  private TextWatcher etFeedTextWatcher;

  private View btnSubmitView;

  public OWorkExperienceActivity_ViewBinding(OWorkExperienceActivity target) {
    // The window's decor view serves as the root, so every id must be found somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public OWorkExperienceActivity_ViewBinding(final OWorkExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws with the quoted field name, so a layout that
    // does not match the activity fails at bind time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_start_time, "field 'stStartTime' and method 'onViewClicked'");
    target.stStartTime = Utils.castView(view, R.id.st_start_time, "field 'stStartTime'", SuperTextView.class);
    stStartTimeView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once, so a picker
    // or a submit is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_end_time, "field 'stEndTime' and method 'onViewClicked'");
    target.stEndTime = Utils.castView(view, R.id.st_end_time, "field 'stEndTime'", SuperTextView.class);
    stEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_feed, "field 'etFeed' and method 'textChanged'");
    target.etFeed = Utils.castView(view, R.id.et_feed, "field 'etFeed'", EditText.class);
    etFeedView = view;
    // Only onTextChanged is forwarded; the other two callbacks are required by TextWatcher and do
    // nothing.
    etFeedTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etFeedTextWatcher);
    target.tvInputAmount = Utils.findRequiredViewAsType(source, R.id.tv_input_amount, "field 'tvInputAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OWorkExperienceActivity target = this.target;
    // The target is cleared before anything else, so a second unbind finds null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPosition = null;
    target.stStartTime = null;
    target.stEndTime = null;
    target.etFeed = null;
    target.tvInputAmount = null;
    target.btnSubmit = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listeners once bindings are cleared.
    stStartTimeView.setOnClickListener(null);
    stStartTimeView = null;
    stEndTimeView.setOnClickListener(null);
    stEndTimeView = null;
    ((TextView) etFeedView).removeTextChangedListener(etFeedTextWatcher);
    etFeedTextWatcher = null;
    etFeedView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
