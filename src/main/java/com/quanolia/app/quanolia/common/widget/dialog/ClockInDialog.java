/*
 * Builds a centered dialog from the dialog_clock_in layout that shows a title and a time and
 * closes when its submit view is tapped. The time starts as the current clock time, and setTime
 * can overwrite it.
 */
package com.quanolia.app.quanolia.common.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.DateUtils;
import com.quanolia.app.quanolia.common.widget.dialog.base.BaseDialogFragment;

public class ClockInDialog {
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> {

        private AuthDialog.OnListener mListener;
        TextView title,tv_time,tv_submit,tv_right;
        public Builder(FragmentActivity appCompatActivity) {
            super(appCompatActivity);

            setContentView(R.layout.dialog_clock_in);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            title = (TextView) findViewById(R.id.tv_title);
            tv_time = (TextView) findViewById(R.id.tv_time);
            tv_submit = (TextView) findViewById(R.id.tv_submit);
            // Formatted with the HH:mm pattern, for example 17:30, and read only once at
            // construction, so the shown time does not advance while the dialog stays open.
            String currentDate = DateUtils.getCurrentDate("HH:mm");
            tv_time.setText(currentDate);
            // The submit view only dismisses, and no callback reports the tap to the caller.
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        public Builder setTitle(String title){
            this.title.setText(title);
            return this;
        }
        public Builder setTime(String time){
            this.tv_time.setText(time);
            return this;
        }

    }
}
