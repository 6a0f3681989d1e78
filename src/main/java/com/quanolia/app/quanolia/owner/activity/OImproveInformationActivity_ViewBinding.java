/*
 * Looks up the activity's views in a source view, assigns them to its fields, and routes clicks on
 * the avatar, sex row and change-head text to onViewClicked. unbind reverses this by clearing the
 * fields and removing the listeners.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;

public class OImproveInformationActivity_ViewBinding implements Unbinder {
  private OImproveInformationActivity target;

  private View ivAvatarView;
  private View stSexView;
  private View tvChangeHeadView;

  public OImproveInformationActivity_ViewBinding(OImproveInformationActivity target) {
    // Uses the window's decor view as the root in which every view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public OImproveInformationActivity_ViewBinding(final OImproveInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap does not
    // open the chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_sex, "field 'stSex' and method 'onViewClicked'");
    target.stSex = Utils.castView(view, R.id.st_sex, "field 'stSex'", SuperTextView.class);
    stSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_head, "field 'tvChangeHead' and method 'onViewClicked'");
    target.tvChangeHead = Utils.castView(view, R.id.tv_change_head, "field 'tvChangeHead'", TextView.class);
    tvChangeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OImproveInformationActivity target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivAvatar = null;
    target.etEmail = null;
    target.stSex = null;
    target.tvChangeHead = null;

    // Removing the listeners drops the click handlers, which hold the activity.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    stSexView.setOnClickListener(null);
    stSexView = null;
    tvChangeHeadView.setOnClickListener(null);
    tvChangeHeadView = null;
  }
}
