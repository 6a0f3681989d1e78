// Stand-in for Android-PickerView 4.x (not served): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Picker of up to three linked option levels. {@link #show()} opens one single-choice dialog per
 * level (first item checked, like the wheels); "确定" on the last level that has items calls
 * the listener with the checked index of each level (0 for levels without items).
 * Item text is {@link IPickerViewData#getPickerViewText()} or else {@code toString()}.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int cancelColor, int submitColor) {
        super(context, cancelColor, submitColor);
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    public void show() {
        // Unlike the library, which shows every level at once as linked wheels in one view, each
        // level here is a separate dialog, opened only after 确定 on the one before.
        showLevel(new int[3], 0);
    }

    private List<T> levelItems(int[] picked, int level) {
        if (level == 0) {
            return options1Items;
        }
        if (level == 1) {
            return options2Items != null && picked[0] < options2Items.size() ? options2Items.get(picked[0]) : null;
        }
        if (options3Items != null && picked[0] < options3Items.size()
                && picked[1] < options3Items.get(picked[0]).size()) {
            return options3Items.get(picked[0]).get(picked[1]);
        }
        return null;
    }

    private void showLevel(final int[] picked, final int level) {
        List<T> items = levelItems(picked, level);
        if (level > 2 || (level > 0 && (items == null || items.isEmpty()))) {
            // The view argument is always null here, where the library passes the clicked confirm
            // view.
            listener.onOptionsSelect(picked[0], picked[1], picked[2], null);
            return;
        }
        int size = items == null ? 0 : items.size();
        CharSequence[] texts = new CharSequence[size];
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(texts, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picked[level] = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLevel(picked, level + 1);
                    }
                })
                .show();
        colorButtons(dialog);
    }
}
