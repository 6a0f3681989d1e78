/*
 * Shows a full-width drop-down filter panel below an anchor view, with three single-choice groups
 * of chips built from a fixed list of JobScreenBean entries. initData fills rulesList with a title
 * entry (type 1) followed by its option entries (type 2), and the tag adapter draws that list in
 * order. Tapping a chip rewrites check flags in rulesList, and submit scans the same list to build
 * one id string per group for onSure. Construction inflates the view, wires the listeners and
 * shows the window at once; every dismissal, including the one after a successful submit, reports
 * onCancel("") to the listener.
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

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.widget.flowlayout.FlowLayout;
import com.quanolia.app.quanolia.common.widget.flowlayout.TagAdapter;
import com.quanolia.app.quanolia.common.widget.flowlayout.TagFlowLayout;
import com.quanolia.app.quanolia.owner.bean.JobScreenBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 显示各种类型弹出条件弹框
 */
public class JobScreenPopupWindow extends PopupWindow {
    TagFlowLayout tag;
    Button btnSubmit;
    Button btnReset;
    private View myView;
    TagAdapter tagAdapter;
    private int clickPosition = -1;
    private Activity context;
    private PopupWindowListListener popupWindowListListener;
    private View anchor;
    /**
     * Display-ordered model shared by the adapter, the select listener and submit; after initData
     * only the check flags change, and getPosition() on an option entry tells which group it
     * belongs to.
     */
    List<JobScreenBean> rulesList;

    /**
     * Building the popup also shows it below anchor, because initProperties calls showAsDropDown.
     * initData must run before initView, since the tag adapter is built over rulesList.
     */
    public JobScreenPopupWindow(Activity context, PopupWindowListListener popupWindowListListener, View anchor) {
        this.context = context;
        this.popupWindowListListener = popupWindowListListener;
        this.anchor = anchor;
        initData();
        initView();
        initProperties();
    }

    /**
     * Option entries must follow their group's title because the adapter draws the list in order;
     * submit sends the group-1 choice first, the group-2 choice second and the choice from any
     * other group value third.
     */
    private void initData() {
        rulesList = new ArrayList<>();
        JobScreenBean title1 = new JobScreenBean("工资", 1);
        JobScreenBean screen1 = new JobScreenBean("不限", 2, 1, 0);
        JobScreenBean screen2 = new JobScreenBean("100-200", 2, 1, 1);
        JobScreenBean screen3 = new JobScreenBean("200-300", 2, 1, 2);
        JobScreenBean screen4 = new JobScreenBean("300-400", 2, 1, 3);
        JobScreenBean screen5 = new JobScreenBean("400+", 2, 1, 4);
        rulesList.add(title1);
        rulesList.add(screen1);
        rulesList.add(screen2);
        rulesList.add(screen3);
        rulesList.add(screen4);
        rulesList.add(screen5);

        JobScreenBean title2 = new JobScreenBean("工作日期", 1);
        JobScreenBean screen6 = new JobScreenBean("不限", 2, 2, 0);
        JobScreenBean screen7 = new JobScreenBean("工作日", 2, 2, 1);
        JobScreenBean screen8 = new JobScreenBean("周末", 2, 2, 2);
        rulesList.add(title2);
        rulesList.add(screen6);
        rulesList.add(screen7);
        rulesList.add(screen8);

        JobScreenBean title3 = new JobScreenBean("工作周期", 1);
        JobScreenBean screen9 = new JobScreenBean("不限", 2, 3, 0);
        JobScreenBean screen10 = new JobScreenBean("长期", 2, 3, 1);
        JobScreenBean screen11 = new JobScreenBean("短期", 2, 3, 2);
        rulesList.add(title3);
        rulesList.add(screen9);
        rulesList.add(screen10);
        rulesList.add(screen11);
    }

    private void initView() {
        myView = View.inflate(context, R.layout.popupwindow_job_screen, null);
        btnSubmit = myView.findViewById(R.id.btn_submit);
        btnReset = myView.findViewById(R.id.btn_reset);
        tag = myView.findViewById(R.id.tag);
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
                // An empty string means no choice in that group; ids become text through
                // String.valueOf, so an option whose id is 0 still yields "0" and counts as a
                // selection.
                String workGradeId = "";
                String dateId = "";
                String cycleId = "";
                for (int i = 0; i < rulesList.size(); i++) {
                    JobScreenBean jobScreenBean = rulesList.get(i);
                    if (jobScreenBean.getType() == 2 && jobScreenBean.isCheck()) {
                        if (jobScreenBean.getPosition() == 1) {
                            workGradeId = String.valueOf(jobScreenBean.getId());
                        } else if (jobScreenBean.getPosition() == 2) {
                            dateId = String.valueOf(jobScreenBean.getId());
                        } else {
                            cycleId = String.valueOf(jobScreenBean.getId());
                        }
                    }
                }
                // The toast shows and the popup stays open only when all three groups are
                // unselected; otherwise onSure gets the three strings in group order and dismiss()
                // also fires onCancel through the dismiss listener.
                if (AndroidUtils.isEmpty(workGradeId) && AndroidUtils.isEmpty(dateId) && AndroidUtils.isEmpty(cycleId)) {
                    Toast.makeText(context, "请选择筛选内容", Toast.LENGTH_SHORT).show();
                } else {
                    popupWindowListListener.onSure(workGradeId, dateId, cycleId);
                    dismiss();
                }
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindowListListener.onCancel("");
            }
        });

        // Title entries get the title layout, while option entries get a chip whose background and
        // text color follow the check flag, so drawing the chips again is what makes a selection
        // visible.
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
                // position indexes rulesList directly because the adapter was built over the same
                // list; taps on title entries change nothing.
                JobScreenBean jobScreenBean = rulesList.get(position);
                if (jobScreenBean.getType() != 1) {
                    int screenType = jobScreenBean.getPosition();
                    long screenId = jobScreenBean.getId();
                    resetList(screenType, position, screenId);
                    // Hands the mutated list back to the adapter so the chips can be drawn again
                    // with their new check flags.
                    tagAdapter.setData(rulesList);
                }
            }
        });
    }

    // 类型type: 1:工资,2:工作日期,3:工作周期
    private void resetList(int position, int currentPosition, long itemId) {
        // Makes each group single-choice: every option sharing the tapped entry's group value is
        // cleared, then the tapped one is checked. Tapping a chip unchecks whichever chip in its
        // group was checked, and tapping the already checked chip leaves it checked, so only reset
        // empties a group.
        for (int i = 0; i < rulesList.size(); i++) {
            JobScreenBean jobScreenBean = rulesList.get(i);
            if (jobScreenBean.getType() == 2) {
                if (position == jobScreenBean.getPosition()) {
                    jobScreenBean.setCheck(false);
                }
            }
        }
        rulesList.get(currentPosition).setCheck(true);
    }

    //重置内容
    private void reset() {
        for (int i = 0; i < rulesList.size(); i++) {
            JobScreenBean jobScreenBean = rulesList.get(i);
            jobScreenBean.setCheck(false);
        }
        tagAdapter.setData(rulesList);
    }

    private void initProperties() {
        this.setContentView(myView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // The color comes from R.color.transparent, and the alpha 255 * 60 / 100 evaluates to 153
        // in integer arithmetic, about 60 percent of full opacity, for the window background.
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
        // From API 24 up, the height becomes the distance from the anchor's visible bottom to the
        // bottom of the display, replacing the MATCH_PARENT set in initProperties; a 1920 px
        // display with an anchor ending at 400 px gives 1520 px. Below API 24 the MATCH_PARENT
        // height stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);

            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
