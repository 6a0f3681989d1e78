// Stand-in for Android-PickerView's wheelview (com.contrarywind, not served): only the members the app calls.
package com.contrarywind.interfaces;

/**
 * An option item that gives its own display text in a picker.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
