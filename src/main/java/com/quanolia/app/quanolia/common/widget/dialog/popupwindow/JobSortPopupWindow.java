/*
 * Shows a drop-down sort menu below an anchor view with three fixed choices; tapping one reports
 * its label as the first onSure argument, with two empty strings, and closes the popup. The
 * constructor inflates and wires the views, then shows the window at once. Every dismissal,
 * whether after a choice or from a tap on the shaded layer, ends with onCancel("").
 */
package com.quanolia.app.quanolia.common.widget.dialog.popupwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.owner.bean.AddressCategoryBean;

import java.util.ArrayList;

public class JobSortPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    TextView tv_type1;
    TextView tv_type2;
    TextView tv_type3;
    private View myView;
    private ArrayList<AddressCategoryBean> areaList;
    private int clickPosition = -1;
    private Activity context;
    private PopupWindowListListener popupWindowListListener;
    private View anchor;

    /**
     * Building the popup also shows it below anchor, because initProperties calls showAsDropDown.
     */
    public JobSortPopupWindow(Activity context, PopupWindowListListener popupWindowListListener, View anchor) {
        this.context = context;
        this.popupWindowListListener = popupWindowListListener;
        this.anchor = anchor;
        initView();
        initProperties();
    }

    private void initView() {
        myView = View.inflate(context, R.layout.popupwindow_job_sort, null);
        tv_type1 = myView.findViewById(R.id.tv_type1);
        tv_type2 = myView.findViewById(R.id.tv_type2);
        tv_type3 = myView.findViewById(R.id.tv_type3);

        tv_type1.setOnClickListener(this);
        tv_type2.setOnClickListener(this);
        tv_type3.setOnClickListener(this);


        //区域收起弹窗
        myView.findViewById(R.id.ll_subject_hyaline_layer).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindowListListener.onCancel("");
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AddressCategoryBean categoryBean = areaList.get(clickPosition == -1 ? 0 : clickPosition);
        categoryBean.setCheck(false);
        areaList.get(position).setCheck(true);
        adapter.setNewData(areaList);
        clickPosition = position;
    }

    private void initProperties() {
        this.setContentView(myView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // R.color.transparent with alpha 255 * 60 / 100, which is 153 in integer arithmetic, about
        // 60 percent opacity, becomes the window background.
        ColorDrawable cd = new ColorDrawable(context.getResources().getColor(R.color.transparent));
        //使窗口半透明
        cd.setAlpha(255 * 60 / 100);
        this.setBackgroundDrawable(cd);
        this.showAsDropDown(anchor);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindowListListener.onCancel("");
            }
        });
    }

    /**
     * Shows the popup again at the anchor given to the constructor, for example after a dismissal;
     * the constructor has already shown it once.
     */
    public void show() {
        this.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 up the height is the display height minus the anchor's visible bottom, e.g.
        // 1920 - 400 = 1520 px, replacing MATCH_PARENT; older versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);

            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        // Each option sends a fixed text label rather than an id, so the receiver gets these exact
        // strings; a click from a view with any other id falls through with no callback and no
        // dismissal.
        switch (v.getId()) {
            case R.id.tv_type1:
                popupWindowListListener.onSure("综合排序","","");
                dismiss();
                break;
            case R.id.tv_type2:
                popupWindowListListener.onSure("最新发布","","");
                dismiss();
                break;
            case R.id.tv_type3:
                popupWindowListListener.onSure("距离","","");
                dismiss();
                break;
        }
    }
}
