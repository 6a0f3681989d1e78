// Stand-in for Android-PickerView 4.x (not served): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Base of the pickers: each one shows a plain dialog with "取消" / "确定" buttons.
 */
public abstract class BasePickerView {

    protected final Context context;
    private final int cancelColor;
    private final int submitColor;

    protected BasePickerView(Context context, int cancelColor, int submitColor) {
        this.context = context;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
    }

    public abstract void show();

    /**
     * Applies the builder's button colors to a dialog that is showing.
     */
    protected void colorButtons(AlertDialog dialog) {
        if (cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
        if (submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
    }
}
