/*
 * Builds a full-width bottom dialog hosting a PasswordView and hands the entered password to an
 * OnListener once input is complete. The PasswordView calls back into this builder through
 * OnPasswordInputFinish, and inputFinish dismisses the dialog before passing the password on.
 */
package com.quanolia.app.quanolia.common.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.widget.PasswordView;
import com.quanolia.app.quanolia.common.widget.dialog.base.BaseDialog;
import com.quanolia.app.quanolia.common.widget.dialog.base.BaseDialogFragment;

public class PayPassWordDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> implements PasswordView.OnPasswordInputFinish {

        private OnListener mListener;
        PasswordView password;
        public Builder(FragmentActivity appCompatActivity) {
            super(appCompatActivity);

            setContentView(R.layout.dialog_pay_password);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);

            password = (PasswordView) findViewById(R.id.password);
            // Registering the builder here is what makes inputFinish and submit fire, and submit
            // does nothing.
            password.setOnFinishInput(this);

        }


        @Override
        public BaseDialog create() {

            return super.create();
        }

        public Builder setListener(OnListener listener){
            mListener=listener;
            return this;
        }

        @Override
        public void inputFinish(String password) {
            // Precondition: setListener has been called, because mListener is used here without a
            // null check.
            dismiss();
            mListener.onConfirm(password);
        }

        @Override
        public void submit() {
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(String password);

        /**
         * 点击取消时回调
         */
        void onCancel(Dialog dialog);
    }
}
