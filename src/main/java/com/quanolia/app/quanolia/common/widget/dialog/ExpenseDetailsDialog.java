/*
 * Builds a full-width, bottom-anchored expense details dialog with two amount text views and two
 * buttons whose taps go to an OnListener. Unlike the centered dialogs nearby, it uses MATCH_PARENT
 * width with BOTTOM gravity. A left tap dismisses and calls onConfirm with an empty id, and a
 * right tap dismisses and calls onCancel.
 */
package com.quanolia.app.quanolia.common.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.widget.dialog.base.BaseDialog;
import com.quanolia.app.quanolia.common.widget.dialog.base.BaseDialogFragment;

/**
 * 费用明细
 */
public class ExpenseDetailsDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener{

        private OnListener mListener;
        /**
         * The two amount views have no setters in this builder, so whatever they show comes from
         * the layout.
         */
        TextView tv_base_pay_money, tv_service_charge,tv_left,tv_right;
        public Builder(FragmentActivity appCompatActivity) {
            super(appCompatActivity);

            setContentView(R.layout.dialog_expense_details);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            tv_base_pay_money = (TextView) findViewById(R.id.tv_base_pay_money);
            tv_service_charge = (TextView) findViewById(R.id.tv_service_charge);
            tv_left = (TextView) findViewById(R.id.tv_left);
            tv_right = (TextView) findViewById(R.id.tv_right);
            tv_left.setOnClickListener(this);
            tv_right.setOnClickListener(this);
        }

        @Override
        public BaseDialog create() {

            return super.create();
        }

        @Override
        public void onClick(View view) {
            // Without a listener neither button dismisses, so setListener must be called for taps
            // to close the dialog.
            if (view == tv_left){
                if (mListener != null) {
                    dismiss();
                    mListener.onConfirm(getDialog(),"");
                }
            }else if (view == tv_right){
                if (mListener != null) {
                    dismiss();
                    mListener.onCancel(getDialog());
                }
            }
        }

        public Builder setListener(OnListener listener){
            mListener=listener;
            return this;
        }

    }

    /**
     * Declared separately from the other dialogs' listeners even though it has the same two
     * methods, so an AuthDialog.OnListener cannot be passed to setListener here.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(Dialog dialog,String id);

        /**
         * 点击取消时回调
         */
        void onCancel(Dialog dialog);
    }
}
