/*
 * Builds a centered two-button dialog from the dialog_auth layout and reports button taps to a
 * caller-supplied OnListener. The constructor inflates the layout and wires both buttons, the
 * chained setters fill in text, and create() hands off to the base builder. A tap on the left view
 * dismisses and calls onConfirm, while a tap on the right view dismisses and calls onCancel.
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

public final class AuthDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener{

        private OnListener mListener;
        /**
         * Looked up once in the constructor, and the setters below write straight into these
         * views, so they can be called any time after construction.
         */
        TextView title,tv_content,tv_left,tv_right;
        public Builder(FragmentActivity appCompatActivity) {
            super(appCompatActivity);

            setContentView(R.layout.dialog_auth);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            title = (TextView) findViewById(R.id.tv_title);
            tv_content = (TextView) findViewById(R.id.tv_content);
            tv_left = (TextView) findViewById(R.id.tv_left);
            tv_right = (TextView) findViewById(R.id.tv_right);
            // Both buttons share this builder as their listener, and onClick tells them apart by
            // comparing the tapped view's identity.
            tv_left.setOnClickListener(this);
            tv_right.setOnClickListener(this);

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

        /**
         * With no listener set, neither tap does anything, not even dismiss, so setListener is
         * what makes the buttons close the dialog.
         */
        @Override
        public void onClick(View view) {
            if (view == tv_left){
                if (mListener != null) {
                    dismiss();
                    // The id argument is always the empty string here.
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
