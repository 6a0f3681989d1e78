/*
 * Connects OMyFragment to its layout: the constructor finds each view by id in the root view,
 * stores it in the matching field of the fragment, and for clickable views adds a listener that
 * forwards the tap to onViewClicked. Each clickable view is also kept in a field here, so unbind
 * can remove its listener after the fragment's own fields have been cleared. tvName and the four
 * section icons are only assigned and get no listener. The constructor runs once for a given root
 * view, and unbind must run at most once, because a second call throws.
 */
package com.quanolia.app.quanolia.owner.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;

public class OMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to tell whether the bindings are
   * already cleared.
   */
  private OMyFragment target;

  /**
   * This field and the thirteen below it hold the raw clickable views, which stay reachable here
   * for listener removal whatever the fragment later does with its own fields.
   */
  private View ivHeadView;

  private View myResumeView;

  private View clHighJobView;

  private View clMyEmploymentView;

  private View clMyComePositionView;

  private View clMySettlementView;

  private View stAuthNameView;

  private View stMyCollectionView;

  private View stOnlineServiceView;

  private View stMyWalletView;

  private View stSettingView;

  private View stFeedbackView;

  private View tvAllView;

  private View stMyInvitationView;

  /**
   * findRequiredView throws IllegalStateException when the layout has no view with that id, and
   * castView throws when the view is not of the expected class, so a layout that does not match
   * fails here at bind time and not later on first use.
   */
  public OMyFragment_ViewBinding(final OMyFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into the matching holder field before
    // the next lookup overwrites it.
    View view;
    // A view with no click handler is found and cast in one step and is not kept in this class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before calling doClick;
    // forwarding the view lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_resume, "field 'myResume' and method 'onViewClicked'");
    target.myResume = Utils.castView(view, R.id.my_resume, "field 'myResume'", TextView.class);
    myResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This icon is bound for display only; taps within the section are handled by the enclosing
    // clHighJob layout.
    target.ivMySignUp = Utils.findRequiredViewAsType(source, R.id.iv_my_sign_up, "field 'ivMySignUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_high_job, "field 'clHighJob' and method 'onViewClicked'");
    target.clHighJob = Utils.castView(view, R.id.cl_high_job, "field 'clHighJob'", ConstraintLayout.class);
    clHighJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like ivMySignUp, this icon has no listener; taps reach onViewClicked through clMyEmployment
    // below.
    target.ivMyEmployment = Utils.findRequiredViewAsType(source, R.id.iv_my_employment, "field 'ivMyEmployment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_my_employment, "field 'clMyEmployment' and method 'onViewClicked'");
    target.clMyEmployment = Utils.castView(view, R.id.cl_my_employment, "field 'clMyEmployment'", ConstraintLayout.class);
    clMyEmploymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only icon; clicks are handled by clMyComePosition.
    target.ivMyComePosition = Utils.findRequiredViewAsType(source, R.id.iv_my_come_position, "field 'ivMyComePosition'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_my_come_position, "field 'clMyComePosition' and method 'onViewClicked'");
    target.clMyComePosition = Utils.castView(view, R.id.cl_my_come_position, "field 'clMyComePosition'", ConstraintLayout.class);
    clMyComePositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only icon; clicks are handled by clMySettlement.
    target.ivMySettlement = Utils.findRequiredViewAsType(source, R.id.iv_my_settlement, "field 'ivMySettlement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_my_settlement, "field 'clMySettlement' and method 'onViewClicked'");
    target.clMySettlement = Utils.castView(view, R.id.cl_my_settlement, "field 'clMySettlement'", ConstraintLayout.class);
    clMySettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Auth row: OMyFragment both writes its status label and uses it as a click target that opens
    // the auth route.
    view = Utils.findRequiredView(source, R.id.st_auth_name, "field 'stAuthName' and method 'onViewClicked'");
    target.stAuthName = Utils.castView(view, R.id.st_auth_name, "field 'stAuthName'", SuperTextView.class);
    stAuthNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_my_collection, "field 'stMyCollection' and method 'onViewClicked'");
    target.stMyCollection = Utils.castView(view, R.id.st_my_collection, "field 'stMyCollection'", SuperTextView.class);
    stMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_online_service, "field 'stOnlineService' and method 'onViewClicked'");
    target.stOnlineService = Utils.castView(view, R.id.st_online_service, "field 'stOnlineService'", SuperTextView.class);
    stOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_my_wallet, "field 'stMyWallet' and method 'onViewClicked'");
    target.stMyWallet = Utils.castView(view, R.id.st_my_wallet, "field 'stMyWallet'", SuperTextView.class);
    stMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_setting, "field 'stSetting' and method 'onViewClicked'");
    target.stSetting = Utils.castView(view, R.id.st_setting, "field 'stSetting'", SuperTextView.class);
    stSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_feedback, "field 'stFeedback' and method 'onViewClicked'");
    target.stFeedback = Utils.castView(view, R.id.st_feedback, "field 'stFeedback'", SuperTextView.class);
    stFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The link to the full job list is wired like the other clickable views; onViewClicked sends
    // it type 0.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding. Any clickable id added to onViewClicked's @OnClick list needs a matching block
    // here and a matching cleanup step in unbind.
    view = Utils.findRequiredView(source, R.id.st_my_invitation, "field 'stMyInvitation' and method 'onViewClicked'");
    target.stMyInvitation = Utils.castView(view, R.id.st_my_invitation, "field 'stMyInvitation'", SuperTextView.class);
    stMyInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local and then nulling the field makes any later call hit the
    // guard and throw instead of touching cleared views.
    OMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from keeping references to the views after their
    // hierarchy is gone.
    target.tvName = null;
    target.ivHead = null;
    target.myResume = null;
    target.ivMySignUp = null;
    target.clHighJob = null;
    target.ivMyEmployment = null;
    target.clMyEmployment = null;
    target.ivMyComePosition = null;
    target.clMyComePosition = null;
    target.ivMySettlement = null;
    target.clMySettlement = null;
    target.stAuthName = null;
    target.stMyCollection = null;
    target.stOnlineService = null;
    target.stMyWallet = null;
    target.stSetting = null;
    target.stFeedback = null;
    target.tvAll = null;
    target.stMyInvitation = null;

    // Each anonymous listener captures target, so removing it from its view breaks the path from
    // the view back to the fragment; the holder field is then nulled as well.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    myResumeView.setOnClickListener(null);
    myResumeView = null;
    clHighJobView.setOnClickListener(null);
    clHighJobView = null;
    clMyEmploymentView.setOnClickListener(null);
    clMyEmploymentView = null;
    clMyComePositionView.setOnClickListener(null);
    clMyComePositionView = null;
    clMySettlementView.setOnClickListener(null);
    clMySettlementView = null;
    stAuthNameView.setOnClickListener(null);
    stAuthNameView = null;
    stMyCollectionView.setOnClickListener(null);
    stMyCollectionView = null;
    stOnlineServiceView.setOnClickListener(null);
    stOnlineServiceView = null;
    stMyWalletView.setOnClickListener(null);
    stMyWalletView = null;
    stSettingView.setOnClickListener(null);
    stSettingView = null;
    stFeedbackView.setOnClickListener(null);
    stFeedbackView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    stMyInvitationView.setOnClickListener(null);
    stMyInvitationView = null;
  }
}
