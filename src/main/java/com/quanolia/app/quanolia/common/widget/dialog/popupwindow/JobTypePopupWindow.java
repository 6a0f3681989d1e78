/*
 * Shows a drop-down multi-choice panel of chips below an anchor view, built over a list of
 * JobScreenBean entries supplied by the caller. Title entries (type 1) label groups, and option
 * entries (type 2) toggle on tap; submit joins the ids of all checked options into one
 * comma-separated string for onSure. The list reference is stored, not copied, so check flags set
 * here stay on the caller's objects after the popup closes and appear checked again if the same
 * list is passed next time. Construction shows the window at once, and each dismissal calls
 * onCancel("").
 */
package com.quanolia.app.quanolia.common.widget.dialog.popupwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.widget.flowlayout.FlowLayout;
import com.quanolia.app.quanolia.common.widget.flowlayout.TagAdapter;
import com.quanolia.app.quanolia.common.widget.flowlayout.TagFlowLayout;
import com.quanolia.app.quanolia.owner.adapter.AddressCategoryAdapter;
import com.quanolia.app.quanolia.owner.bean.AddressCategoryBean;
import com.quanolia.app.quanolia.owner.bean.JobScreenBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 显示工作类型弹出条件弹框
 */
public class JobTypePopupWindow extends PopupWindow {
    TagFlowLayout tag;
    RecyclerView rvList;
    Button btnSubmit;
    AddressCategoryAdapter mAdapter;
    private View myView;
    TagAdapter tagAdapter;
    private ArrayList<AddressCategoryBean> areaList;
    private int clickPosition = -1;
    private Activity context;
    private PopupWindowListListener popupWindowListListener;
    private View anchor;
    List<JobScreenBean> rulesList;

    public JobTypePopupWindow(List<JobScreenBean> screenBeans, Activity context, PopupWindowListListener popupWindowListListener, View anchor) {
        this.context = context;
        this.popupWindowListListener = popupWindowListListener;
        this.anchor = anchor;
        rulesList = screenBeans;
        initView();
        initProperties();
    }

    private void initView() {
        myView = View.inflate(context, R.layout.popupwindow_job_type, null);
        btnSubmit = myView.findViewById(R.id.btn_submit);
        tag = myView.findViewById(R.id.tag);
        mAdapter = new AddressCategoryAdapter();
        //区域收起弹窗
        myView.findViewById(R.id.ll_subject_hyaline_layer).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty result means nothing is checked and the toast keeps the popup open;
                // otherwise the joined ids go out as the first argument with the other two empty,
                // and dismiss() also triggers onCancel.
                String select = getSelect();
                if (AndroidUtils.isEmpty(select)) {
                    Toast.makeText(context, "请选择筛选内容", Toast.LENGTH_SHORT).show();
                } else {
                    popupWindowListListener.onSure(select, "", "");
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

        tagAdapter = new com.quanolia.app.quanolia.common.widget.flowlayout.TagAdapter<JobScreenBean>(rulesList) {
            @Override
            public View getView(FlowLayout parent, int position, JobScreenBean jobScreenBean) {
                View adaterTitle = LayoutInflater.from(context).inflate(R.layout.adapter_job_label_title, null);
                TextView adaterTitles = adaterTitle.findViewById(R.id.adater_title);
                if (jobScreenBean.getType() == 1) {
                    adaterTitles.setText(jobScreenBean.getName());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
                    adaterTitle.setLayoutParams(layoutParams);
                    return adaterTitle;
                } else {
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_job_label_content, tag, false);
                    textView.setBackground(jobScreenBean.isCheck() ? context.getResources().getDrawable(R.drawable.corner_red_red) : context.getResources().getDrawable(R.drawable.corner_gray_gray));
                    textView.setTextColor(BGABaseAdapterUtil.getColor(jobScreenBean.isCheck() ? R.color.font_red : R.color.black));
                    textView.setText(String.valueOf(jobScreenBean.getName()));
                    return textView;
                }
            }
        };
        tag.setAdapter(tagAdapter);
        tag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet, int position) {
                // Title taps are ignored; for an option the flag flips and the list is handed back
                // to the adapter so the chip can be drawn in its new color.
                JobScreenBean jobScreenBean = rulesList.get(position);
                if (jobScreenBean.getType() != 1) {
                    int screenType = jobScreenBean.getPosition();
                    long screenId = jobScreenBean.getId();
                    resetList(screenType, position, screenId);
                    tagAdapter.setData(rulesList);
                }
            }
        });
    }

    // 选中项的id以逗号拼接
    private String getSelect() {
        String id = "";
        // Ids are appended in list order, each followed by a comma, and the final slice drops the
        // trailing comma: ids 3 and 7 give "3,7," and then "3,7". Every appended piece has at
        // least one digit plus the comma, so length >= 2 holds exactly when something was
        // appended, and "" passes through unchanged.
        for (int i = 0; i < rulesList.size(); i++) {
            JobScreenBean jobScreenBean = rulesList.get(i);
            if (jobScreenBean.getType() == 2 && jobScreenBean.isCheck()) {
                id += jobScreenBean.getId() +",";
            }
        }
        return id.length()>=2 ?  id.substring(0 ,id.length()-1) : id;
    }

    // 切换当前项的选中状态
    private void resetList(int position, int currentPosition, long itemId) {
        // There is no group logic here: only the tapped entry changes, so tapping a checked chip
        // unchecks it and any number of chips in a group may be checked at once.
        rulesList.get(currentPosition).setCheck(!rulesList.get(currentPosition).isCheck());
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

    public void show() {
        this.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 up the height is the display height minus the anchor's visible bottom, e.g.
        // 1920 - 400 = 1520 px; older versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);

            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
