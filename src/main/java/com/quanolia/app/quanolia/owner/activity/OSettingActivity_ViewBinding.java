/*
 * Connects OSettingActivity's annotated fields to views in its layout and routes their clicks to
 * onViewClicked. The constructor finds each of the eight views by id, casts it to the field's
 * declared type, stores it on the activity and keeps its own reference for cleanup. unbind
 * reverses this: it clears the activity fields and removes every click listener, and it may
 * succeed only once.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;

public class OSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks bindings as already cleared.
     */
    private OSettingActivity target;

    /**
     * Each view is kept here, apart from the activity field, so unbind can still detach its
     * listener after the activity field is nulled.
     */
    private View stChangePasswordView;
    private View stSwitchIdentityView;
    private View stDetectUpdatesView;
    private View stClearCacheView;
    private View stAboutUsView;
    private View btnSignOutView;
    private View tvUserAgreementView;
    private View tvPrivacyPolicyView;

    public OSettingActivity_ViewBinding(OSettingActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    public OSettingActivity_ViewBinding(final OSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source. The description string
        // names the field and method, so the error points at the binding that failed.
        view = Utils.findRequiredView(source, R.id.st_change_password, "field 'stChangePassword' and method 'onViewClicked'");
        // castView checks the found view against the declared type, here SuperTextView, and fails
        // with the same description on a mismatch.
        target.stChangePassword = Utils.castView(view, R.id.st_change_password, "field 'stChangePassword'", SuperTextView.class);
        stChangePasswordView = view;
        // The debouncing listener passes the clicked view through so onViewClicked can switch on
        // its id; rapid repeat clicks are suppressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_switch_identity, "field 'stSwitchIdentity' and method 'onViewClicked'");
        target.stSwitchIdentity = Utils.castView(view, R.id.st_switch_identity, "field 'stSwitchIdentity'", SuperTextView.class);
        stSwitchIdentityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_detect_updates, "field 'stDetectUpdates' and method 'onViewClicked'");
        target.stDetectUpdates = Utils.castView(view, R.id.st_detect_updates, "field 'stDetectUpdates'", SuperTextView.class);
        stDetectUpdatesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_clear_cache, "field 'stClearCache' and method 'onViewClicked'");
        target.stClearCache = Utils.castView(view, R.id.st_clear_cache, "field 'stClearCache'", SuperTextView.class);
        stClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_about_us, "field 'stAboutUs' and method 'onViewClicked'");
        target.stAboutUs = Utils.castView(view, R.id.st_about_us, "field 'stAboutUs'", SuperTextView.class);
        stAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'onViewClicked'");
        // Unlike the rows above, the sign-out view is cast to Button and the two links below to
        // TextView, matching the activity's field types.
        target.btnSignOut = Utils.castView(view, R.id.btn_sign_out, "field 'btnSignOut'", Button.class);
        btnSignOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
        target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
        tvUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        tvPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OSettingActivity target = this.target;
        // A second unbind throws IllegalStateException instead of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        // Nulls the activity fields so the views can no longer be reached through the activity.
        target.stChangePassword = null;
        target.stSwitchIdentity = null;
        target.stDetectUpdates = null;
        target.stClearCache = null;
        target.stAboutUs = null;
        target.btnSignOut = null;
        target.tvUserAgreement = null;
        target.tvPrivacyPolicy = null;

        // Each anonymous listener captures target, so removing it breaks the view-to-activity
        // reference before the view field is dropped.
        stChangePasswordView.setOnClickListener(null);
        stChangePasswordView = null;
        stSwitchIdentityView.setOnClickListener(null);
        stSwitchIdentityView = null;
        stDetectUpdatesView.setOnClickListener(null);
        stDetectUpdatesView = null;
        stClearCacheView.setOnClickListener(null);
        stClearCacheView = null;
        stAboutUsView.setOnClickListener(null);
        stAboutUsView = null;
        btnSignOutView.setOnClickListener(null);
        btnSignOutView = null;
        tvUserAgreementView.setOnClickListener(null);
        tvUserAgreementView = null;
        tvPrivacyPolicyView.setOnClickListener(null);
        tvPrivacyPolicyView = null;
    }
}
