/*
 * Wires the enterprise certification screen to its layout. The two-argument constructor fills
 * seven activity fields from source: three clickable views (two images and a location row) get a
 * debouncing listener that forwards to onViewClicked, and four text inputs are bound without
 * listeners. The views behind those three listeners are kept in this object so unbind can detach
 * them; unbind may run only once and throws on a second call.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;

/**
 * Links the enterprise certification screen's fields and its three click handlers (licence, second
 * image, region) to views in its layout; unbind reverses this.
 */
public class PEnterpriseCertificationActivity_ViewBinding implements Unbinder {
    private PEnterpriseCertificationActivity target;

    /**
     * This object's own references to the three clickable views, separate from target's fields,
     * which unbind nulls first.
     */
    private View ivBusinessLicenseView;
    private View stLocationView;
    private View ivEnterpriseLeadersView;

    public PEnterpriseCertificationActivity_ViewBinding(PEnterpriseCertificationActivity target) {
        // Binds against the decor view, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PEnterpriseCertificationActivity_ViewBinding(final PEnterpriseCertificationActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: if the layout lacks this id, binding throws with this description,
        // which names both the field and the handler.
        view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
        // castView checks the type, so a view that is not an ImageView fails here rather than at
        // its first use.
        target.ivBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
        ivBusinessLicenseView = view;
        // The listener captures target, which is why that constructor parameter is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_location, "field 'stLocation' and method 'onViewClicked'");
        // The location row is a SuperTextView; it is bound and made clickable the same way as the
        // image views.
        target.stLocation = Utils.castView(view, R.id.st_location, "field 'stLocation'", SuperTextView.class);
        stLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text inputs have no handlers, so this object keeps no view for them.
        target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
        target.etLegalRepresentative = Utils.findRequiredViewAsType(source, R.id.et_legal_representative, "field 'etLegalRepresentative'", EditText.class);
        target.etSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.et_social_credit_code, "field 'etSocialCreditCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_enterprise_leaders, "field 'ivEnterpriseLeaders' and method 'onViewClicked'");
        target.ivEnterpriseLeaders = Utils.castView(view, R.id.iv_enterprise_leaders, "field 'ivEnterpriseLeaders'", ImageView.class);
        ivEnterpriseLeadersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup searches source on its own, so the order of these bindings does not change
        // the result.
        target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    }

    @Override
    public void unbind() {
        PEnterpriseCertificationActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity drops its view references.
        target.ivBusinessLicense = null;
        target.stLocation = null;
        target.etEnterpriseName = null;
        target.etLegalRepresentative = null;
        target.etSocialCreditCode = null;
        target.ivEnterpriseLeaders = null;
        target.etDetailedAddress = null;

        // The listeners hold target; clearing them lets the activity be released even when a view
        // lives longer than the activity.
        ivBusinessLicenseView.setOnClickListener(null);
        ivBusinessLicenseView = null;
        stLocationView.setOnClickListener(null);
        stLocationView = null;
        ivEnterpriseLeadersView.setOnClickListener(null);
        ivEnterpriseLeadersView = null;
    }
}
