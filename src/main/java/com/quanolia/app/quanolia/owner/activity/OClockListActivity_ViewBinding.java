/*
 * Looks up views by resource id in a source hierarchy, assigns them to fields of an
 * OClockListActivity, and routes clicks on six of them to the activity's onViewClicked. The
 * constructor does all the binding in one pass. unbind reverses it by nulling every assigned field
 * and detaching the six click listeners. Those six views are also kept in private fields here,
 * because unbind clears the activity's own fields first and would otherwise lose the handles it
 * needs to remove the listeners. The target reference is the only state; once it is cleared, a
 * second unbind fails.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

public class OClockListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private OClockListActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still reach these six clickable views
     * after it has nulled the activity's copies.
     */
    private View tvSecondaryKnotView;
    private View tvDayEndView;
    private View tvWeekView;
    private View tvMonthlyView;
    private View tvStartClockView;
    private View tvEndClockView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the required lookups below find nothing and fail.
     */
    public OClockListActivity_ViewBinding(OClockListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. If an id is missing from source, the library raises an error whose
     * message uses the quoted description, and binding stops there with the earlier fields already
     * assigned.
     */
    public OClockListActivity_ViewBinding(final OClockListActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once as a plain View, cast to the field type, and reused
        // for the listener, so a wrong type and a missing id are both reported against the same
        // description.
        view = Utils.findRequiredView(source, R.id.tv_secondary_knot, "field 'tvSecondaryKnot' and method 'onViewClicked'");
        target.tvSecondaryKnot = Utils.castView(view, R.id.tv_secondary_knot, "field 'tvSecondaryKnot'", TextView.class);
        tvSecondaryKnotView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession and passes
        // the clicked view on, so one onViewClicked handler can tell the six views apart by id.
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
        // Views without click handling are found and type-checked in a single call.
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.myEmptyLayoutId = Utils.findRequiredViewAsType(source, R.id.myEmptyLayoutId, "field 'myEmptyLayoutId'", LinearLayout.class);
        target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
        target.tvJobPrice = Utils.findRequiredViewAsType(source, R.id.tv_job_price, "field 'tvJobPrice'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
        // Bound as a plain View, so no cast is checked for this field.
        target.viewPointBlack = Utils.findRequiredView(source, R.id.view_point_black, "field 'viewPointBlack'");
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvStartClockTime = Utils.findRequiredViewAsType(source, R.id.tv_start_clock_time, "field 'tvStartClockTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_clock, "field 'tvStartClock' and method 'onViewClicked'");
        target.tvStartClock = Utils.castView(view, R.id.tv_start_clock, "field 'tvStartClock'", TextView.class);
        tvStartClockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClockAddress = Utils.findRequiredViewAsType(source, R.id.tv_clock_address, "field 'tvClockAddress'", TextView.class);
        target.llClock = Utils.findRequiredViewAsType(source, R.id.ll_clock, "field 'llClock'", LinearLayout.class);
        // This field and the one below are bound as plain View with no type check.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.viewPointGray = Utils.findRequiredView(source, R.id.view_point_gray, "field 'viewPointGray'");
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_end_clock, "field 'tvEndClock' and method 'onViewClicked'");
        target.tvEndClock = Utils.castView(view, R.id.tv_end_clock, "field 'tvEndClock'", TextView.class);
        tvEndClockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEndClock = Utils.findRequiredViewAsType(source, R.id.ll_end_clock, "field 'llEndClock'", LinearLayout.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvEndClockTime = Utils.findRequiredViewAsType(source, R.id.tv_end_clock_time, "field 'tvEndClockTime'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the steps below can still use it while
        // a repeated call already sees null and throws.
        OClockListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets it drop its view references; any activity code that
        // reads them after unbind sees null.
        target.tvSecondaryKnot = null;
        target.tvDayEnd = null;
        target.tvWeek = null;
        target.tvMonthly = null;
        target.rlList = null;
        target.refreshLayout = null;
        target.myEmptyLayoutId = null;
        target.tvJobName = null;
        target.tvJobPrice = null;
        target.tvCompanyName = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.tvCurrentTime = null;
        target.viewPointBlack = null;
        target.tvStartTime = null;
        target.tvStartClockTime = null;
        target.tvStartClock = null;
        target.tvClockAddress = null;
        target.llClock = null;
        target.view = null;
        target.viewPointGray = null;
        target.tvEndTime = null;
        target.tvEndClock = null;
        target.llEndClock = null;
        target.tvStartAddress = null;
        target.tvEndClockTime = null;
        target.tvEndAddress = null;
        target.llAll = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that capture the activity.
        tvSecondaryKnotView.setOnClickListener(null);
        tvSecondaryKnotView = null;
        tvDayEndView.setOnClickListener(null);
        tvDayEndView = null;
        tvWeekView.setOnClickListener(null);
        tvWeekView = null;
        tvMonthlyView.setOnClickListener(null);
        tvMonthlyView = null;
        tvStartClockView.setOnClickListener(null);
        tvStartClockView = null;
        tvEndClockView.setOnClickListener(null);
        tvEndClockView = null;
    }
}
