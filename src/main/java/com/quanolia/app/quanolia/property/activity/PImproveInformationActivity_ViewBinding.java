/*
 * Binds PImproveInformationActivity's view fields by resource id and sends clicks on the avatar
 * and change-head views to onViewClicked. unbind reverses this: it clears every bound field,
 * removes both click listeners, and throws if called a second time.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class PImproveInformationActivity_ViewBinding implements Unbinder {
  /**
   * Uses the window's decor view as the root, so every id below must exist somewhere in the
   * activity layout.
   */
  public PImproveInformationActivity_ViewBinding(PImproveInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  private PImproveInformationActivity target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View avatarView;

  public PImproveInformationActivity_ViewBinding(final PImproveInformationActivity target,
                                                 View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this id fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    avatarView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // opens only one avatar dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", EditText.class);
    target.etCompanyProfile = Utils.findRequiredViewAsType(source, R.id.et_company_profile, "field 'etCompanyProfile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_head, "field 'tvChangeHead' and method 'onViewClicked'");
    target.tvChangeHead = Utils.castView(view, R.id.tv_change_head, "field 'tvChangeHead'", TextView.class);
    changeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Kept, like avatarView, only so unbind can clear its listener.
   */
  private View changeHeadView;

  @Override
  public void unbind() {
    PImproveInformationActivity target = this.target;
    // target is nulled next, so a second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.etEmail = null;
    target.etEnterpriseName = null;
    target.etContacts = null;
    target.etContactNumber = null;
    target.etCompanyProfile = null;
    target.tvChangeHead = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    changeHeadView.setOnClickListener(null);
    changeHeadView = null;
  }
}
