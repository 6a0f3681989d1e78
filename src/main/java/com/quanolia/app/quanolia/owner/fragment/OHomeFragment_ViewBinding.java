/*
 * Binds five views of OHomeFragment's layout to its fields and sends clicks on the address, search
 * and sign-in views to onViewClicked through debouncing listeners. unbind reverses this once: it
 * clears the fields and removes the listeners.
 */
package com.quanolia.app.quanolia.owner.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanolia.app.quanolia.R;

public class OHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks this binding as spent.
     */
    private OHomeFragment target;
    /**
     * Kept so unbind can remove the click listeners set on these three views.
     */
    private View tvAddressView;
    private View etSearchView;
    private View tvSingInView;

    public OHomeFragment_ViewBinding(final OHomeFragment target, View source) {
        this.target = target;
        View view;
        // Each required lookup throws when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        // All three listeners forward to onViewClicked, which switches on the view id, and the
        // debouncing ignores rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        etSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sing_in, "field 'tvSingIn' and method 'onViewClicked'");
        target.tvSingIn = Utils.castView(view, R.id.tv_sing_in, "field 'tvSingIn'", TextView.class);
        tvSingInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only these five fields are bound here; the banner, tiles and job list live in the header
        // that the fragment inflates itself.
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OHomeFragment target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvAddress = null;
        target.etSearch = null;
        target.tvSingIn = null;
        target.rlList = null;
        target.refreshLayout = null;

        // Removing the listeners drops the anonymous classes that hold the fragment.
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        tvSingInView.setOnClickListener(null);
        tvSingInView = null;
    }
}
