/*
 * Builds a centered update prompt showing the new version title and notes, with one action view
 * whose tap is reported to an OnSelectListener. The caller then keeps using the same builder
 * during the update: setProgress rewrites the action text with a percentage, setForce controls
 * cancelability, and miss() closes the dialog. Tapping the action view disables further taps on it
 * before calling back.
 */
package com.quanolia.app.quanolia.common.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.widget.dialog.base.BaseDialog;
import com.quanolia.app.quanolia.common.widget.dialog.base.BaseDialogFragment;

public class NewVersionDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        TextView tv_ok, tv_right;
        OnSelectListener mListener;

        TextView tv_title, tv_description;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_new_version);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);


            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_description = (TextView) findViewById(R.id.tv_description);
            tv_ok = (TextView) findViewById(R.id.tv_ok);
            tv_right = (TextView) findViewById(R.id.tv_right);
            tv_ok.setOnClickListener(this);


        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        @Override
        public void onClick(View view) {
            // Turning off clickability makes repeat taps ignored, so the listener is called at
            // most once per dialog.
            tv_ok.setClickable(false);
            if (mListener != null) {
                // The argument is always true.
                mListener.onSelected(true);
            }
        }

        /**
         * force=true makes the dialog non-cancelable, and force=false restores cancelability.
         */
        public Builder setForce(boolean force) {
            setCancelable(!force);
            return this;
        }

        public Builder setProgress(float progress) {
            // The float is appended as is, so 42.5 shows as "正在更新 42.5%" and 100 shows as "正在更新
            // 100.0%".
            tv_ok.setText("正在更新 " + progress + "%");
            return this;
        }

        public Builder setTitle(String title) {
            // The argument is appended after a fixed label and a V, so pass the bare version:
            // "2.1.0" ends the title with "V2.1.0".
            tv_title.setText("发现新版本 V" + title);
            return this;
        }

        public Builder setContent(String s) {
            tv_description.setText(AndroidUtils.getText(s));
            return this;
        }

        public Builder setListener(OnSelectListener listener) {
            mListener = listener;
            return this;
        }

        public Builder miss(){
            dismiss();
            return this;
        }

    }

    public interface OnSelectListener {
        void onSelected(boolean bottom);
    }
}
