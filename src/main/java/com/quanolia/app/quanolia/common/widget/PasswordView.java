/*
 * Builds a six-digit password entry screen entirely in code: a row of six boxes on top and a
 * four-row keypad below, stacked vertically. Every key press goes through onKey, which edits the
 * shared password buffer and then calls showBoxes, so the boxes show one dot per typed digit. The
 * listener from setOnFinishInput gets inputFinish when the sixth digit is typed and submit when
 * the submit key is pressed.
 */
package com.quanolia.app.quanolia.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanolia.app.quanolia.common.utils.UiTools;

/**
 * 支付密码输入控件：6 个密文格子加数字键盘，输满 6 位回调 inputFinish
 */
public class PasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;
    /**
     * Read three at a time into rows: 1 2 3, 4 5 6, 7 8 9, then the submit label, 0 and the delete
     * label; onKey matches the two word labels exactly.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "确定", "0", "删除"};

    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    /**
     * Digits typed so far, never more than PASSWORD_LENGTH.
     */
    private final StringBuilder password = new StringBuilder();
    private OnPasswordInputFinish mOnPasswordInputFinish;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        initBoxes(context);
        // Boxes are added before the keypad so they sit above it.
        initKeyboard(context);
    }

    public interface OnPasswordInputFinish {
        void inputFinish(String password);

        void submit();
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        mOnPasswordInputFinish = onPasswordInputFinish;
    }

    private void initBoxes(Context context) {
        int size = UiTools.dipToPx(context, 45);
        int margin = UiTools.dipToPx(context, 20);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(0, margin, 0, margin);
        addView(row, rowParams);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // Stroke width is in pixels, so the border is one pixel on every screen.
            border.setStroke(1, Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            row.addView(box, new LayoutParams(size, size));
            boxes[i] = box;
        }
    }

    private void initKeyboard(Context context) {
        int keyHeight = UiTools.dipToPx(context, 50);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // Every third key starts a new row, so row is set before the first key is added.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight));
            }
            final String key = KEYS[i];
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            // Digits use 22sp and the two word labels 16sp.
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 22 : 16);
            keyView.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(1, Color.parseColor("#EEEEEE"));
            keyView.setBackground(border);
            keyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
            // Zero width with weight 1 splits each row into three equal keys.
            row.addView(keyView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void onKey(String key) {
        if ("确定".equals(key)) {
            if (mOnPasswordInputFinish != null) {
                // submit carries no password and fires whatever the current length, even zero.
                mOnPasswordInputFinish.submit();
            }
            return;
        }
        if ("删除".equals(key)) {
            if (password.length() > 0) {
                // Delete on an empty buffer changes nothing but still redraws.
                password.deleteCharAt(password.length() - 1);
            }
            showBoxes();
        } else if (password.length() < PASSWORD_LENGTH) {
            password.append(key);
            showBoxes();
            // Fires each time the length reaches six, so deleting a digit and typing another
            // reports the new password again.
            if (password.length() == PASSWORD_LENGTH && mOnPasswordInputFinish != null) {
                mOnPasswordInputFinish.inputFinish(password.toString());
            }
        }
    }

    private void showBoxes() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Filled boxes show a dot, never the digit itself.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }
}
