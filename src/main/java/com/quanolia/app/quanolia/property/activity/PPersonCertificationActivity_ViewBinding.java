/*
 * Binds the activity's layout views into its annotated fields and routes taps on the two ID card
 * images to onViewClicked through debouncing listeners. The views for both images are kept so that
 * unbind can remove their listeners. unbind nulls the activity's fields and listeners, and a
 * second call throws, because the target reference is cleared on the first.
 */
package com.quanolia.app.quanolia.property.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class PPersonCertificationActivity_ViewBinding implements Unbinder {
    private PPersonCertificationActivity target;

    private View ivAuthIdcardPositiveView;
    private View ivAuthIdcardBackView;

    public PPersonCertificationActivity_ViewBinding(PPersonCertificationActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public PPersonCertificationActivity_ViewBinding(final PPersonCertificationActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        // Each image view serves both as a field and as a click source, so the found view is cast
        // once and also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_auth_idcard_positive, "field 'ivAuthIdcardPositive' and method 'onViewClicked'");
        target.ivAuthIdcardPositive = Utils.castView(view, R.id.iv_auth_idcard_positive, "field 'ivAuthIdcardPositive'", ImageView.class);
        ivAuthIdcardPositiveView = view;
        // DebouncingOnClickListener filters rapid repeated taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_auth_idcard_back, "field 'ivAuthIdcardBack' and method 'onViewClicked'");
        target.ivAuthIdcardBack = Utils.castView(view, R.id.iv_auth_idcard_back, "field 'ivAuthIdcardBack'", ImageView.class);
        ivAuthIdcardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PPersonCertificationActivity target = this.target;
        // The cleared target doubles as the "already unbound" flag, so a second unbind fails fast
        // instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etIdCard = null;
        target.ivAuthIdcardPositive = null;
        target.ivAuthIdcardBack = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        ivAuthIdcardPositiveView.setOnClickListener(null);
        ivAuthIdcardPositiveView = null;
        ivAuthIdcardBackView.setOnClickListener(null);
        ivAuthIdcardBackView = null;
    }
}
