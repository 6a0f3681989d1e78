/*
 * Binds the record screen's six fields to views found by id in a source hierarchy and forwards
 * clicks on its four tab views to the activity's onViewClicked. unbind reverses this: it nulls the
 * fields and removes the four listeners through the View references kept here. A second call fails
 * because the target is cleared first.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

public class OClockRecordActivity_ViewBinding implements Unbinder {
    private OClockRecordActivity target;

    /**
     * Held so unbind can detach the listeners after the activity's matching fields are already
     * null.
     */
    private View tvSecondaryKnotView;
    private View tvDayEndView;
    private View tvWeekView;
    private View tvMonthlyView;

    /**
     * Searches from the decor view, so the layout must be set first or the required lookups fail.
     */
    public OClockRecordActivity_ViewBinding(OClockRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OClockRecordActivity_ViewBinding(final OClockRecordActivity target, View source) {
        this.target = target;

        View view;
        // The list and refresh views are only looked up and type-checked; they get no click
        // handling here.
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Found once as a plain View, then cast for the field and reused for the listener, so both
        // steps report against the same description.
        view = Utils.findRequiredView(source, R.id.tv_secondary_knot, "field 'tvSecondaryKnot' and method 'onViewClicked'");
        target.tvSecondaryKnot = Utils.castView(view, R.id.tv_secondary_knot, "field 'tvSecondaryKnot'", TextView.class);
        tvSecondaryKnotView = view;
        // Debounced listener that forwards each tab click to onViewClicked, which picks the tab by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_day_end, "field 'tvDayEnd' and method 'onViewClicked'");
        target.tvDayEnd = Utils.castView(view, R.id.tv_day_end, "field 'tvDayEnd'", TextView.class);
        tvDayEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
        target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
        tvWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_monthly, "field 'tvMonthly' and method 'onViewClicked'");
        target.tvMonthly = Utils.castView(view, R.id.tv_monthly, "field 'tvMonthly'", TextView.class);
        tvMonthlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target before the fields are reset makes any repeated call hit the null check
        // and throw.
        OClockRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlList = null;
        target.refreshLayout = null;
        target.tvSecondaryKnot = null;
        target.tvDayEnd = null;
        target.tvWeek = null;
        target.tvMonthly = null;

        // Listeners are cleared so the tab views no longer keep anonymous listeners that reference
        // the activity.
        tvSecondaryKnotView.setOnClickListener(null);
        tvSecondaryKnotView = null;
        tvDayEndView.setOnClickListener(null);
        tvDayEndView = null;
        tvWeekView.setOnClickListener(null);
        tvWeekView = null;
        tvMonthlyView.setOnClickListener(null);
        tvMonthlyView = null;
    }
}
