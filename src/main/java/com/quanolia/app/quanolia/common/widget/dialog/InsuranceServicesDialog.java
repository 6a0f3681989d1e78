/*
 * Builds a full-width dialog anchored at the bottom with the BottomAnimStyle animation that is
 * closed from its close icon. The only configurable behavior is whether that icon dismisses the
 * dialog, controlled by setAutoDismiss.
 */
package com.quanolia.app.quanolia.common.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.widget.dialog.base.BaseDialog;
import com.quanolia.app.quanolia.common.widget.dialog.base.BaseDialogFragment;

/**
 * 保险相关
 */
public final class InsuranceServicesDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        /**
         * Defaults to true, so the icon closes the dialog unless setAutoDismiss(false) is called;
         * with false, the icon tap has no effect and the dialog must be closed some other way.
         */
        private boolean mAutoDismiss = true;
        private ImageView iv_fork;

        public Builder(FragmentActivity appCompatActivity) {
            super(appCompatActivity);

            setContentView(R.layout.dialog_insurance_services);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            iv_fork = (ImageView) findViewById(R.id.iv_fork);
            iv_fork.setOnClickListener(this);
        }

        /**
         * Read at click time, not in create(), so it can still be changed after the dialog is
         * built.
         */
        public Builder setAutoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }

        @Override
        public BaseDialog create() {


            return super.create();
        }


        /**
         * iv_fork is the only view registered with this listener, so any click arriving here
         * dismisses the dialog when auto-dismiss is enabled.
         */
        @Override
        public void onClick(View view) {
            if (mAutoDismiss) {
                dismiss();
            }
        }
    }
}
