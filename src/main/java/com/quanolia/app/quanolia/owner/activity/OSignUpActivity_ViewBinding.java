/*
 * Connects each view field of the sign-up activity to its layout view and routes clicks on nine of
 * them to onViewClicked. The constructors look up every view by id, casting to the field's type,
 * and keep each clickable view in a private field. unbind reverses this: it clears the activity's
 * thirteen view fields and removes the click listeners through those stored references. unbind can
 * succeed only once per binding.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.quanolia.app.quanolia.R;

/**
 * Holds the activity until unbind; a null value marks the bindings as already cleared.
 */
public class OSignUpActivity_ViewBinding implements Unbinder {
    private OSignUpActivity target;

    /**
     * Kept only so unbind can detach listeners after the activity's own fields have been nulled.
     */
    private View ivLeftView;
    private View ivDateLeftView;
    private View ivDateRightView;
    private View llCountView;
    private View ivAgreementView;
    private View tvAgreementView;
    private View tvLaborContractView;
    private View btnSureView;
    private View tvJobAgreementView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this constructor runs.
     */
    public OSignUpActivity_ViewBinding(OSignUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and its typed variant throw if an id is absent from source or the view has
     * the wrong type; the description strings name the field and method for that error message.
     */
    public OSignUpActivity_ViewBinding(final OSignUpActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // DebouncingOnClickListener forwards to doClick but suppresses a repeat click that arrives
        // before the previous one has been handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_date_left, "field 'ivDateLeft' and method 'onViewClicked'");
        target.ivDateLeft = Utils.castView(view, R.id.iv_date_left, "field 'ivDateLeft'", ImageView.class);
        ivDateLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The year and month labels, the calendar and the count label take no clicks, so they are
        // looked up with a type check and are not stored for unbinding.
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_date_right, "field 'ivDateRight' and method 'onViewClicked'");
        target.ivDateRight = Utils.castView(view, R.id.iv_date_right, "field 'ivDateRight'", ImageView.class);
        ivDateRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_count, "field 'llCount' and method 'onViewClicked'");
        target.llCount = Utils.castView(view, R.id.ll_count, "field 'llCount'", LinearLayout.class);
        llCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onViewClicked'");
        target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
        ivAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_labor_contract, "field 'tvLaborContract' and method 'onViewClicked'");
        target.tvLaborContract = Utils.castView(view, R.id.tv_labor_contract, "field 'tvLaborContract'", TextView.class);
        tvLaborContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_job_agreement, "field 'tvJobAgreement' and method 'onViewClicked'");
        target.tvJobAgreement = Utils.castView(view, R.id.tv_job_agreement, "field 'tvJobAgreement'", TextView.class);
        tvJobAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is read and nulled before anything else, so a second call finds null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        OSignUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field the constructor set on the activity.
        target.ivLeft = null;
        target.ivDateLeft = null;
        target.tvYear = null;
        target.tvMonth = null;
        target.ivDateRight = null;
        target.mCalendarView = null;
        target.tvCount = null;
        target.llCount = null;
        target.ivAgreement = null;
        target.tvAgreement = null;
        target.tvLaborContract = null;
        target.btnSure = null;
        target.tvJobAgreement = null;

        // Removing each listener drops the anonymous listener objects, each of which captures the
        // activity through target.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivDateLeftView.setOnClickListener(null);
        ivDateLeftView = null;
        ivDateRightView.setOnClickListener(null);
        ivDateRightView = null;
        llCountView.setOnClickListener(null);
        llCountView = null;
        ivAgreementView.setOnClickListener(null);
        ivAgreementView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvLaborContractView.setOnClickListener(null);
        tvLaborContractView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
        tvJobAgreementView.setOnClickListener(null);
        tvJobAgreementView = null;
    }
}
