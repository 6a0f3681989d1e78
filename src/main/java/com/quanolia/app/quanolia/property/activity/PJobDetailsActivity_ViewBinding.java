/*
 * Connects the job-details layout to its activity by finding each view by id, casting it and
 * storing it in the activity's fields, then sending clicks on five of those views to the
 * activity's single onViewClicked method. The constructor does all the lookups at once, and any
 * missing id or wrong type stops the binding with an exception. The five clickable views are also
 * kept in this object's own fields. unbind can then clear the activity's fields first and detach
 * the listeners afterwards. Bind once after the layout is inflated and unbind at most once.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.widget.FlowTagLayout;
import com.quanolia.app.quanolia.common.widget.MapContainer;
import com.quanolia.app.quanolia.common.widget.RatingBar;

/**
 * Each instance serves one activity, and target stays non-null from construction until the first
 * unbind.
 */
public class PJobDetailsActivity_ViewBinding implements Unbinder {
    /**
     * This field is set to null by unbind, which is how a repeated unbind is detected.
     */
    private PJobDetailsActivity target;

    /**
     * These five fields exist only so unbind can remove click listeners after the activity's own
     * fields are already null.
     */
    private View ivLeftView;
    private View ivCollectionView;
    private View clEnterpriseView;
    private View tvOnlineServiceView;
    private View tvSignUpNowView;

    /**
     * Looks up views under the window's decor view, so the content view must already be set or
     * every required lookup fails.
     */
    public PJobDetailsActivity_ViewBinding(PJobDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PJobDetailsActivity_ViewBinding(final PJobDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string only shapes the exception message thrown when the id is absent or
        // the view has another type.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // Each clickable view gets its own debouncing listener, but all five call the same
        // onViewClicked, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
        target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        ivCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that take no clicks are found and cast in one call, and nothing beyond the
        // activity field refers to them.
        target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
        target.tvJobPrice = Utils.findRequiredViewAsType(source, R.id.tv_job_price, "field 'tvJobPrice'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tabLayoutMan = Utils.findRequiredViewAsType(source, R.id.tabLayout_man, "field 'tabLayoutMan'", FlowTagLayout.class);
        target.tvJobRequirements = Utils.findRequiredViewAsType(source, R.id.tv_job_requirements, "field 'tvJobRequirements'", TextView.class);
        target.tvJobContent = Utils.findRequiredViewAsType(source, R.id.tv_job_content, "field 'tvJobContent'", TextView.class);
        target.ivEnterprise = Utils.findRequiredViewAsType(source, R.id.iv_enterprise, "field 'ivEnterprise'", ImageView.class);
        target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
        target.rtbRating = Utils.findRequiredViewAsType(source, R.id.rtbRating, "field 'rtbRating'", RatingBar.class);
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        // The enterprise container, not just its inner image or name text, takes the click, so a
        // tap anywhere on that block reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.cl_enterprise, "field 'clEnterprise' and method 'onViewClicked'");
        target.clEnterprise = Utils.castView(view, R.id.cl_enterprise, "field 'clEnterprise'", ConstraintLayout.class);
        clEnterpriseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The map view is only assigned here; its lifecycle calls are not forwarded by this
        // binding.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        view = Utils.findRequiredView(source, R.id.tv_online_service, "field 'tvOnlineService' and method 'onViewClicked'");
        target.tvOnlineService = Utils.castView(view, R.id.tv_online_service, "field 'tvOnlineService'", TextView.class);
        tvOnlineServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_up_now, "field 'tvSignUpNow' and method 'onViewClicked'");
        target.tvSignUpNow = Utils.castView(view, R.id.tv_sign_up_now, "field 'tvSignUpNow'", TextView.class);
        tvSignUpNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'tvJobTime'", TextView.class);
        target.llJobOnline = Utils.findRequiredViewAsType(source, R.id.ll_job_online, "field 'llJobOnline'", LinearLayout.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    }

    @Override
    public void unbind() {
        PJobDetailsActivity target = this.target;
        // A second call throws instead of doing nothing, because the first call already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding views after its layout is gone; any
        // later use of them in the activity will meet null.
        target.ivLeft = null;
        target.ivCollection = null;
        target.tvJobTitle = null;
        target.tvJobPrice = null;
        target.tvCity = null;
        target.tabLayoutMan = null;
        target.tvJobRequirements = null;
        target.tvJobContent = null;
        target.ivEnterprise = null;
        target.tvEnterpriseName = null;
        target.rtbRating = null;
        target.tvEvaluate = null;
        target.clEnterprise = null;
        target.map = null;
        target.tvOnlineService = null;
        target.tvSignUpNow = null;
        target.llBottom = null;
        target.tvJobTime = null;
        target.llJobOnline = null;
        target.llAddress = null;
        target.mapContainer = null;


        // Each anonymous listener captured target, so clearing it removes the path from the view
        // back to the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivCollectionView.setOnClickListener(null);
        ivCollectionView = null;
        clEnterpriseView.setOnClickListener(null);
        clEnterpriseView = null;
        tvOnlineServiceView.setOnClickListener(null);
        tvOnlineServiceView = null;
        tvSignUpNowView.setOnClickListener(null);
        tvSignUpNowView = null;

    }
}
