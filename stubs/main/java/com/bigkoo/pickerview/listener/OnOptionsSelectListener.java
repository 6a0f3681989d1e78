// Stand-in for Android-PickerView 4.x (not served): only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called on confirm with the picked index of each level (0 for missing levels).
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
