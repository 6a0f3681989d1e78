// Stand-in for SuperTextView (com.allen.library, not served): only the members the app calls.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Row with a left, a center and a right text. The texts come from the XML attributes
 * app:sLeftTextString, app:sCenterTextString and app:sRightTextString (declared in values/attrs.xml).
 */
public class SuperTextView extends RelativeLayout {

    private final TextView centerTextView;
    private final TextView rightTextView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addText(context, RelativeLayout.ALIGN_PARENT_LEFT, readString(context, attrs, "sLeftTextString"));
        centerTextView = addText(context, RelativeLayout.CENTER_HORIZONTAL, readString(context, attrs, "sCenterTextString"));
        rightTextView = addText(context, RelativeLayout.ALIGN_PARENT_RIGHT, readString(context, attrs, "sRightTextString"));
    }

    private TextView addText(Context context, int rule, String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(text);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(textView, params);
        return textView;
    }

    /**
     * The app's attrs are looked up by name, as the library's own R is not part of this build.
     */
    private static String readString(Context context, AttributeSet attrs, String attrName) {
        int attrId = context.getResources().getIdentifier(attrName, "attr", context.getPackageName());
        if (attrs == null || attrId == 0) {
            return null;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{attrId});
        String value = typedArray.getString(0);
        typedArray.recycle();
        return value;
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerTextView.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        rightTextView.setText(string);
        return this;
    }

    public String getCenterString() {
        return centerTextView.getText().toString();
    }

    public String getRightString() {
        return rightTextView.getText().toString();
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
