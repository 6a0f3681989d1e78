// Stand-in for Android-PickerView 4.x (not served): only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called on confirm with the picked date/time.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
