/*
 * Shows short red toasts with rounded corners at the top of the screen through one shared Toast
 * object. The single instance keeps the context from its first getInstance call. Each show builds
 * a fresh LinearLayout holding a TextView, sets it as the toast's view and shows it, so a new
 * message replaces the content of the same Toast.
 */
package com.quanolia.app.quanolia.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {
    private Toast toast;
    private Context context;

    private static ToastUtils toastUtils;

    /**
     * Only the first call's context is stored; later context arguments are ignored.
     */
    public synchronized static ToastUtils getInstance(Context context) {
        if (toastUtils == null) {
            toastUtils = new ToastUtils(context);
        }
        return toastUtils;
    }

    private ToastUtils(Context context) {
        this.context = context;
        // The toast is built once with empty text, and show swaps in a new view on each call.
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
    }

    public void show(String text) {
        LinearLayout linearLayout = new LinearLayout(context);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.RED);
        // The 20dp corner radius and the padding of 20dp left and right and 5dp top and bottom are
        // converted to pixels for the device density by UiTools.dipToPx.
        gradientDrawable.setCornerRadius(UiTools.dipToPx(context,20.0f));
        linearLayout.setBackground(gradientDrawable);
        linearLayout.setGravity(Gravity.CENTER);
        int padding1 = UiTools.dipToPx(context,(float)20);
        int padding2 = UiTools.dipToPx(context,(float)5);
        linearLayout.setPadding(padding1,padding2,padding1,padding2);

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        linearLayout.addView(textView);

        toast.setView(linearLayout);
        toast.show();
    }

    /**
     * Same layout as show(String), but takes a string resource id that TextView.setText resolves.
     */
    public void show(int res) {
        LinearLayout linearLayout = new LinearLayout(context);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.RED);
        gradientDrawable.setCornerRadius(UiTools.dipToPx(context,20.0f));
        linearLayout.setBackground(gradientDrawable);
        linearLayout.setGravity(Gravity.CENTER);
        int padding1 = UiTools.dipToPx(context,(float)20);
        int padding2 = UiTools.dipToPx(context,(float)5);
        linearLayout.setPadding(padding1,padding2,padding1,padding2);

        TextView textView = new TextView(context);
        textView.setText(res);
        textView.setTextColor(Color.WHITE);
        linearLayout.addView(textView);

        toast.setView(linearLayout);
        toast.show();
    }
}
