/*
 * Connects the part-time job details screen to its layout by looking up each required view in a
 * root view and storing it in the activity's fields. Only the back button gets a click listener,
 * and that listener forwards to the activity's no-argument onViewClicked. Construction binds
 * everything at once. unbind() clears the fields and the listener, and may run only once per
 * binding.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.widget.FlowTagLayout;

public class OPartTimeJobDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind(), so a null value here marks a binding
     * that has already been released.
     */
    private OPartTimeJobDetailsActivity target;
    /**
     * The back button is kept apart from the activity field so that unbind() can still detach its
     * click listener after the activity's field is nulled.
     */
    private View tvBackView;

    public OPartTimeJobDetailsActivity_ViewBinding(OPartTimeJobDetailsActivity target) {
        // For activity binding, the window's decor view is used as the root, so every id must be
        // found in the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public OPartTimeJobDetailsActivity_ViewBinding(final OPartTimeJobDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception that ButterKnife throws when the id is
        // absent from the layout, so a missing back button fails at bind time and not later as a
        // null field.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
        tvBackView = view;
        // The debouncing listener drops a second click that arrives before its reset runs, so a
        // fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each remaining lookup finds the view and casts it in one step; a missing id or a view of
        // another class throws immediately.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_status_time, "field 'tvStatusTime'", TextView.class);
        target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
        target.tvJobPrice = Utils.findRequiredViewAsType(source, R.id.tv_job_price, "field 'tvJobPrice'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tabLayoutMan = Utils.findRequiredViewAsType(source, R.id.tabLayout_man, "field 'tabLayoutMan'", FlowTagLayout.class);
        target.stRegistrationTime = Utils.findRequiredViewAsType(source, R.id.st_registration_time, "field 'stRegistrationTime'", SuperTextView.class);
        target.stWorkTime = Utils.findRequiredViewAsType(source, R.id.st_work_time, "field 'stWorkTime'", SuperTextView.class);
        target.stMoney = Utils.findRequiredViewAsType(source, R.id.st_money, "field 'stMoney'", SuperTextView.class);
        target.stEmploymentTime = Utils.findRequiredViewAsType(source, R.id.st_employment_time, "field 'stEmploymentTime'", SuperTextView.class);
        target.stCheckTime = Utils.findRequiredViewAsType(source, R.id.st_check_time, "field 'stCheckTime'", SuperTextView.class);
        target.stSettlementTime = Utils.findRequiredViewAsType(source, R.id.st_settlement_time, "field 'stSettlementTime'", SuperTextView.class);
        target.stCompletionTime = Utils.findRequiredViewAsType(source, R.id.st_completion_time, "field 'stCompletionTime'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        OPartTimeJobDetailsActivity target = this.target;
        // A second call is rejected instead of silently doing nothing, which exposes double-unbind
        // bugs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvStatus = null;
        target.tvStatusTime = null;
        target.tvJobName = null;
        target.tvJobPrice = null;
        target.tvCompanyName = null;
        target.tvTime = null;
        target.tabLayoutMan = null;
        target.stRegistrationTime = null;
        target.stWorkTime = null;
        target.stMoney = null;
        target.stEmploymentTime = null;
        target.stCheckTime = null;
        target.stSettlementTime = null;
        target.stCompletionTime = null;

        // Removing the listener breaks the view's reference to the anonymous listener, which holds
        // the activity as target.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
