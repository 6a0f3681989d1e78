/*
 * Looks up the list and refresh views by id and assigns them to the activity's fields, then clears
 * those fields again on unbind.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

public class PCorporateBillsActivity_ViewBinding implements Unbinder {
    private PCorporateBillsActivity target;

    @UiThread
    public PCorporateBillsActivity_ViewBinding(PCorporateBillsActivity target) {
        // With no explicit root view, the window's decor view is searched for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PCorporateBillsActivity_ViewBinding(PCorporateBillsActivity target, View source) {
        this.target = target;

        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PCorporateBillsActivity target = this.target;
        // A second unbind call throws, because target has already been cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlList = null;
        target.refreshLayout = null;
    }
}
