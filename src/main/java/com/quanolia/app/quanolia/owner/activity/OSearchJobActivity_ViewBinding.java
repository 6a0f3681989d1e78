/*
 * Binds the search screen's views to the activity and routes clicks from the back, search and
 * delete views to the activity's single onViewClicked(View), which branches on the view id. The
 * constructor looks up every required view, casts it, and attaches a debouncing listener to the
 * three clickable ones. unbind() nulls the activity fields, detaches those three listeners, and
 * may run only once.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.widget.FlowTagLayout;

public class OSearchJobActivity_ViewBinding implements Unbinder {
    private OSearchJobActivity target;
    /**
     * The three clickable views are kept here so that unbind() can remove their listeners after
     * the activity's own fields are nulled.
     */
    private View ivLeftView;
    private View tvSearchView;
    private View ivDeleteView;

    public OSearchJobActivity_ViewBinding(OSearchJobActivity target) {
        // Uses the window decor view as the lookup root for activity binding.
        this(target, target.getWindow().getDecorView());
    }

    public OSearchJobActivity_ViewBinding(final OSearchJobActivity target, View source) {
        this.target = target;

        View view;
        // The lookup description names both the field and the method, so a missing id reports
        // which click handler could not be wired.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can tell the three sources
                // apart by id; the debouncing drops a repeat tap before its reset.
                target.onViewClicked(p0);
            }
        });
        // The input field has no listener; the search tap reads its text directly.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLayoutMan = Utils.findRequiredViewAsType(source, R.id.tabLayout_man, "field 'tabLayoutMan'", FlowTagLayout.class);
    }

    @Override
    public void unbind() {
        OSearchJobActivity target = this.target;
        // Rejects a second unbind so a double release surfaces as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.tvHistory = null;
        target.ivDelete = null;
        target.tabLayoutMan = null;

        // Removing each listener drops its reference back to the activity through the captured
        // target.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
    }
}
