/*
 * Binds the set-password screen's nine views into the activity's fields and forwards clicks from
 * six of them to the activity's single onViewClicked handler. The constructor finds each view by
 * id under a root view and casts it to its field type. For each clickable view it also attaches a
 * debouncing click listener and keeps the view in a private field. unbind reverses this once: it
 * clears the activity's fields, removes those listeners and drops the kept views, and a second
 * call throws.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

/**
 * OWithdrawalPasswordActivity_ViewBinding
 * Butterknife视图绑定
 */
public class OWithdrawalPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is the value unbind checks before doing anything.
     */
    private OWithdrawalPasswordActivity target;

    /**
     * Each kept view is one that received a click listener, held so unbind can clear it; views
     * bound without a listener are not kept here.
     */
    private View tvGetVerificationCodeView;
    private View btnSubmitView;
    private View tvPwdView;
    private View llPwdView;
    private View tvNewPwdView;
    private View llNewPwdView;

    public OWithdrawalPasswordActivity_ViewBinding(OWithdrawalPasswordActivity target) {
        // Convenience form for activities that searches the window's decor view, so every bound id
        // must be in the inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public OWithdrawalPasswordActivity_ViewBinding(final OWithdrawalPasswordActivity target, View source) {
        this.target = target;

        // These three views are only looked up and cast, with no listener; a missing id or wrong
        // type throws with the quoted field name in the message.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class); //为一个控件查找并自动转换类型(并强制关联)
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.tv_get_verification_code,
                "field 'tvGetVerificationCode' and method 'onViewClicked'");  //查找控件(并强制关联)，随后转换类型
        target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code,
                "field 'tvGetVerificationCode'", TextView.class);
        tvGetVerificationCodeView = view;
        // Debouncing drops repeat clicks arriving in quick succession, so a rapid double tap on
        // the code link reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view1, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd' and method 'onViewClicked'");
        target.tvPwd = Utils.castView(view2, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
        tvPwdView = view2;
        // The row and the text view for the same password both forward here, and onViewClicked
        // opens the same dialog for either id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.ll_pwd, "field 'llPwd' and method 'onViewClicked'");
        target.llPwd = Utils.castView(view3, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
        llPwdView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.tv_new_pwd, "field 'tvNewPwd' and method 'onViewClicked'");
        target.tvNewPwd = Utils.castView(view4, R.id.tv_new_pwd, "field 'tvNewPwd'", TextView.class);
        tvNewPwdView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.ll_new_pwd, "field 'llNewPwd' and method 'onViewClicked'");
        target.llNewPwd = Utils.castView(view5, R.id.ll_new_pwd, "field 'llNewPwd'", LinearLayout.class);
        llNewPwdView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OWithdrawalPasswordActivity target = this.target;
        // Guards against a second call, since the first call sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor, including the three bound without listeners.
        target.tvPhone = null;
        target.tvCode = null;
        target.etCode = null;
        target.tvGetVerificationCode = null;
        target.btnSubmit = null;
        target.tvPwd = null;
        target.llPwd = null;
        target.tvNewPwd = null;
        target.llNewPwd = null;

        // Removing the listeners stops these views from calling onViewClicked on an activity whose
        // fields are now null.
        tvGetVerificationCodeView.setOnClickListener(null);
        tvGetVerificationCodeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvPwdView.setOnClickListener(null);
        tvPwdView = null;
        llPwdView.setOnClickListener(null);
        llPwdView = null;
        tvNewPwdView.setOnClickListener(null);
        tvNewPwdView = null;
        llNewPwdView.setOnClickListener(null);
        llNewPwdView = null;
    }
}
