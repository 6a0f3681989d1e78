/*
 * Shows a full-screen popup below an anchor view with a four-column grid of address categories,
 * and reports the user's single choice to a listener. The constructor inflates and wires the
 * views, sets the window properties and shows the window at once; show() opens it again later.
 * Tapping an item moves the checked flag and stores its index in clickPosition, which the submit
 * button reads to pass that item's text to onSure. Every dismissal, including the one after a
 * submit, calls onCancel.
 */
package com.quanolia.app.quanolia.common.widget.dialog.popupwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.owner.adapter.AddressCategoryAdapter;
import com.quanolia.app.quanolia.owner.bean.AddressCategoryBean;

import java.util.ArrayList;

public class AddressCategoryPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {
    Button btnSubmit;
    AddressCategoryAdapter mAdapter;
    private View myView;
    RecyclerView rvList;
    /**
     * Index of the selected item in areaList; -1 means nothing is selected, and submit then shows
     * a toast instead of calling the listener.
     */
    private int clickPosition = -1;


    private PopupWindowListListener popupWindowListListener;        //监听
    private Activity context;
    private ArrayList<AddressCategoryBean> areaList;                                       //弹框时下方适配器数据

    private View anchor;


    public AddressCategoryPopupWindow(ArrayList<AddressCategoryBean> areaList, Activity context, PopupWindowListListener popupWindowListListener, View anchor) {
        this.context = context;
        this.popupWindowListListener = popupWindowListListener;
        this.anchor = anchor;
        this.areaList = areaList;

        initView();
        initProperties();
    }

    private void initView() {
        myView = View.inflate(context, R.layout.popupwindow_address_category, null);
        btnSubmit = myView.findViewById(R.id.btn_submit);

        rvList = myView.findViewById(R.id.rv_list);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new AddressCategoryAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setNewData(areaList);

        // Tapping the translucent layer around the grid closes the popup, which also triggers the
        // dismiss listener.
        myView.findViewById(R.id.ll_subject_hyaline_layer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickPosition == -1) {
                    Toast.makeText(context, "请选择地址", Toast.LENGTH_SHORT).show();
                } else {
                    popupWindowListListener.onSure(areaList.get(clickPosition).getText(), "", "");
                    dismiss();
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindowListListener.onCancel("");
            }
        });

    }

    /**
     * 取消上一个选中项，选中点击的条目
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With no earlier selection, item 0 is unchecked instead, so at most one item stays
        // checked; this needs a non-empty list.
        areaList.get(clickPosition == -1 ? 0 : clickPosition).setCheck(false);
        areaList.get(position).setCheck(true);
        // Gives the adapter the same list again so the changed check flags are redrawn.
        adapter.setNewData(areaList);
        clickPosition = position;
    }

    /**
     * 加载弹出框弹出属性
     */
    private void initProperties() {
        /**
         * 设置弹框大小
         */
        setContentView(myView); // 设置好的布局
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置宽，MATCH_PARENT等同于要填满所有界面，现在就是将窗口宽度设置为填满整个手机宽度。
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);  //可以获取焦点
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.transparent));
        // 0.6 * 255 gives an alpha of 153.
        dw.setAlpha((int) (0.6 * 255));
        setBackgroundDrawable(dw);
        /**
         * 这里可以设置弹出方向
         */
        showAsDropDown(anchor);
        // PopupWindow keeps only one dismiss listener, so this replaces the one set in initView;
        // both call onCancel.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindowListListener.onCancel("");
            }
        });

    }

    public void show() {
        showAsDropDown(anchor);
    }


    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断安卓版本为7.0及以上
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Fills the space below the anchor: with a screen 1920 px tall and an anchor ending at
            // 400 px, the height is 1520 px. Older versions keep MATCH_PARENT.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    public void setData(ArrayList<AddressCategoryBean> areaList) {
        this.areaList = areaList;
        // Clears the selection only when the old index falls outside the new list; for example,
        // index 5 with a new list of 3 items becomes -1. An index that is still in range is kept,
        // even though it now points at a different item.
        clickPosition = clickPosition >= this.areaList.size() ? -1 : clickPosition;
        mAdapter.setNewData(areaList);
    }

}
