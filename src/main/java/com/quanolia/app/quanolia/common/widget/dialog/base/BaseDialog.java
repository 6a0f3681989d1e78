/*
 * Adds a list of dismiss listeners to AppCompatDialog, called on each dismissal of a showing
 * dialog.
 */
package com.quanolia.app.quanolia.common.widget.dialog.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog that every builder in common/widget/dialog creates. It tells each added listener
 * when it is dismissed.
 */
public class BaseDialog extends AppCompatDialog {

    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        super(context);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    @Override
    public void dismiss() {
        // Read before super.dismiss() hides the dialog, so dismissing an already hidden dialog
        // notifies nobody.
        boolean showing = isShowing();
        super.dismiss();
        if (showing) {
            // Iterates a copy so a listener may add another listener without breaking the loop;
            // the added one is first called on the next dismissal.
            for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
                listener.onDismiss(this);
            }
        }
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }
}
