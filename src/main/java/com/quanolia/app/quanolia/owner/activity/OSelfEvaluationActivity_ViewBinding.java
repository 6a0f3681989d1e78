/*
 * Connects OSelfEvaluationActivity's text box and counter to its layout, and forwards each text
 * change in the box to textChanged. Unbind removes that watcher and clears the fields.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class OSelfEvaluationActivity_ViewBinding implements Unbinder {
  private OSelfEvaluationActivity target;

  private View etFeedView;

  /**
   * Kept so unbind can remove this exact watcher.
   */
  private TextWatcher etFeedTextWatcher;

  public OSelfEvaluationActivity_ViewBinding(OSelfEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OSelfEvaluationActivity_ViewBinding(final OSelfEvaluationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_feed, "field 'etFeed' and method 'textChanged'");
    target.etFeed = Utils.castView(view, R.id.et_feed, "field 'etFeed'", EditText.class);
    etFeedView = view;
    // Only onTextChanged is forwarded. The before and after callbacks do nothing.
    etFeedTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged(p0, p1, p2, p3);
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
  }

  @Override
  public void unbind() {
    OSelfEvaluationActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeed = null;
    target.tvInputAmount = null;

    ((TextView) etFeedView).removeTextChangedListener(etFeedTextWatcher);
    // The watcher was removed just above, before the references are dropped.
    etFeedTextWatcher = null;
    etFeedView = null;
  }
}
