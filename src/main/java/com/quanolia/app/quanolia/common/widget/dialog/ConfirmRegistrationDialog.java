/*
 * Builds a centered confirm-registration dialog with a title, content text, two buttons and a
 * labor-contract view, all routed to one OnListener. The constructor inflates
 * dialog_confirm_registration and registers this builder as click listener on three views, and
 * onClick matches the tapped view by identity. The two buttons dismiss before calling back, while
 * the contract view calls onLaborContract and leaves the dialog open.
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
 * 确认报名
 */
public class ConfirmRegistrationDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener{

        private OnListener mListener;
        /**
         * tv_labor_contract has no setter, so its text comes from the layout.
         */
        TextView title,tv_content,tv_left,tv_right, tv_labor_contract;
        public Builder(FragmentActivity appCompatActivity) {
            super(appCompatActivity);

            setContentView(R.layout.dialog_confirm_registration);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            title = (TextView) findViewById(R.id.tv_title);
            tv_content = (TextView) findViewById(R.id.tv_content);
            tv_labor_contract = (TextView) findViewById(R.id.tv_labor_contract);
            tv_left = (TextView) findViewById(R.id.tv_left);
            tv_right = (TextView) findViewById(R.id.tv_right);
            tv_left.setOnClickListener(this);
            tv_right.setOnClickListener(this);
            // This third registration is what routes contract taps into the last branch of
            // onClick.
            tv_labor_contract.setOnClickListener(this);

        }
        public Builder setTitle(String title){
            this.title.setText(title);
            return this;
        }
        public Builder setContent(String content){
            tv_content.setText(content);
            return this;
        }
        public Builder setLeft(String content){
            tv_left.setText(content);
            return this;
        }
        public Builder setRight(String content){
            tv_right.setText(content);
            return this;
        }

        public Builder setContentCenter(){
            tv_content.setGravity(Gravity.CENTER);
            return this;
        }

        @Override
        public BaseDialog create() {

            return super.create();
        }

        @Override
        public void onClick(View view) {
            // Each branch does nothing when no listener is set, so without setListener none of the
            // three views dismisses or reports.
            if (view == tv_left){
                if (mListener != null) {
                    dismiss();
                    // Dismiss comes before the callback, and the id passed is always empty.
                    mListener.onConfirm(getDialog(),"");
                }
            }else if (view == tv_right) {
                if (mListener != null) {
                    dismiss();
                    mListener.onCancel(getDialog());
                }
            }else if (view == tv_labor_contract) {
                if (mListener != null) {
                    // No dismiss here, so the dialog stays on screen while the listener handles
                    // the contract tap.
                    mListener.onLaborContract(getDialog());
                }
            }
        }

        public Builder setListener(OnListener listener){
            mListener=listener;
            return this;
        }

    }

    /**
     * Implementations must provide all three callbacks, including onLaborContract, even when the
     * contract view is not used.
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

        /**
         * 点击电子劳务合同
         */
        void onLaborContract(Dialog dialog);
    }
}
