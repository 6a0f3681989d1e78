/*
 * Binds the withdrawal screen's views to the activity's fields and sends their events to the
 * activity. The constructor looks up each view by id under a root view, casts it, and stores it on
 * the activity. It then attaches listeners: four views send clicks to onViewClicked, and the
 * amount field sends each finished edit to afterNameTextChanged. Each view that carries a listener
 * is also kept in this object's own fields. That lets unbind, which must come after construction
 * and at most once, detach the listeners and drop every reference.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

/**
 * OWithdrawalActivity_ViewBinding
 * Butterknife视图绑定
 */
public class OWithdrawalActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound, which unbind sets to null; a second unbind call is detected by
     * finding it already null.
     */
    private OWithdrawalActivity target;

    /**
     * These five views are kept only so unbind can remove the listener attached to each of them.
     */
    private View clPayView;
    private View etMoneyView;
    private TextWatcher etMoneyTextWatcher;
    private View tvAllWithdrawalView;
    private View btnSubmitView;
    private View llAccountTipsView;

    public OWithdrawalActivity_ViewBinding(OWithdrawalActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be somewhere in
        // the activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    public OWithdrawalActivity_ViewBinding(final OWithdrawalActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws at bind time, and the quoted description
        // appears in that error message.
        target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);  //为一个控件查找并自动转换类型(并强制关联)
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.cl_pay, "field 'clPay' and method 'onViewClicked'");  //查找控件(并强制关联)，随后转换类型
        target.clPay = Utils.castView(view, R.id.cl_pay, "field 'clPay'", ConstraintLayout.class);
        clPayView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'afterNameTextChanged'");
        target.etMoney = Utils.castView(view1, R.id.et_money, "field 'etMoney'", EditText.class);
        etMoneyView = view1;
        // Only afterTextChanged forwards anything, passing the whole Editable to the activity
        // after every change, deletions included; the other two callbacks stay empty.
        etMoneyTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterNameTextChanged(s);
            }
        };
        ((TextView) view1).addTextChangedListener(etMoneyTextWatcher);
        target.tvWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_money,
                "field 'tvWithdrawalMoney'", TextView.class);

        View view2 = Utils.findRequiredView(source, R.id.tv_all_withdrawal,
                "field 'tvAllWithdrawal' and method 'onViewClicked'");
        target.tvAllWithdrawal = Utils.castView(view2, R.id.tv_all_withdrawal,
                "field 'tvAllWithdrawal'", TextView.class);
        tvAllWithdrawalView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The submit button, the full-amount text and the tips row all share one onViewClicked
        // handler, which has to tell them apart by the clicked view's id.
        View view3 = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view3, R.id.btn_submit, "field 'btnSubmit'",
                Button.class);
        btnSubmitView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.ll_account_tips,
                "field 'llAccountTips' and method 'onViewClicked'");
        target.llAccountTips = Utils.castView(view4, R.id.ll_account_tips,
                "field 'llAccountTips'", LinearLayout.class);
        llAccountTipsView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so a second call finds null
        // and throws instead of clearing twice.
        OWithdrawalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivZfb = null;
        target.tvPhone = null;
        target.clPay = null;
        target.etMoney = null;
        target.tvWithdrawalMoney = null;
        target.tvAllWithdrawal = null;
        target.btnSubmit = null;
        target.llAccountTips = null;

        // Listeners are removed from the views as well as references dropped, so a view that
        // outlives the activity can no longer call back into it.
        clPayView.setOnClickListener(null);
        clPayView = null;

        ((TextView) etMoneyView).removeTextChangedListener(etMoneyTextWatcher);
        // Nulled only after removal, because removeTextChangedListener needs the same watcher
        // instance that was added.
        etMoneyTextWatcher = null;
        etMoneyView = null;

        tvAllWithdrawalView.setOnClickListener(null);
        tvAllWithdrawalView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        llAccountTipsView.setOnClickListener(null);
        llAccountTipsView = null;
    }
}
