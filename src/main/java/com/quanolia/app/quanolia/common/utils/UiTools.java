/*
 * Static helpers for common screen tasks: a loading dialog with a custom layout, toasts through
 * ToastUtils, a list chooser, the status bar height and dp-to-pixel conversion.
 */
package com.quanolia.app.quanolia.common.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * 界面相关工具：加载框、吐司、列表选择框、尺寸换算
 */
public class UiTools {

    /**
     * 显示以 layoutRes 为内容、背景透明的加载框
     */
    public static ProgressDialog showLoadingDialog(Context context, int layoutRes) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The dialog builds its own layout when first shown, so the custom layout is set after
        // show() to replace it.
        dialog.setContentView(layoutRes);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public static void showToast(Context context, String str) {
        ToastUtils.getInstance(context).show(str);
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension resource.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int dipToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 2.75 is
        // 41.25, giving 41; 3 dp at density 1.5 is 4.5, giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 列表选择框，titleRes 为 0 时不显示标题
     */
    public static void showListDialog(Context context, int titleRes, String[] items, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        builder.setItems(items, listener);
        builder.show();
    }
}
