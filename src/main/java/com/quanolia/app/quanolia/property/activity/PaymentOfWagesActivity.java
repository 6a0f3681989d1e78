/*
 * Shows the workers of one wage settlement under an unissued tab and an issued tab, and lets the
 * user select unissued rows and pay them. The settlement row comes in as a serializable intent
 * extra. Its recruit id and time, together with the current tab type, are sent to the presenter,
 * and getPaymentOfWagesSuccess fills the adapter and resets the total and the select-all box.
 * Selection state lives on each row bean inside the adapter's data, so per-row toggles, select-all
 * and submit all read and write that one list. After a confirmed payment, paySuccess reloads the
 * current tab.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.common.widget.dialog.AuthDialog;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.adapter.PaymentOfWagesAdapter;
import com.quanolia.app.quanolia.property.bean.PWageSettlementBean;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesBean;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesInfo;
import com.quanolia.app.quanolia.property.contract.PaymentOfWagesContract;
import com.quanolia.app.quanolia.property.presenter.PaymentOfWagesPresenter;

import java.util.List;

/**
 * Wage payment
 */
@Route(path = RoutePage.P_PAGE_PAYMENT_OF_WAGES)
public class PaymentOfWagesActivity extends BaseTopBarActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, PaymentOfWagesContract.View {

    /**
     * Settlement row taken from the launching intent. When it is null, initUi stops early, so the
     * adapter and presenter stay null and no request is ever sent.
     */
    PWageSettlementBean.DataBean.RowsBean bean;
    PaymentOfWagesAdapter adapter;

    /**
     * Created in initUi only when bean is present, and set to null in onDestroy, so reFreshDate
     * checks it before use.
     */
    PaymentOfWagesPresenter<PaymentOfWagesActivity> mPresenter;
    List<PaymentOfWagesBean> list;
    @BindView(R.id.tv_unissued)
    TextView tvUnissued;
    @BindView(R.id.tv_issued)
    TextView tvIssued;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_select)
    CheckBox ivSelect;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.rl_list)
    RecyclerView rlList;

    /**
     * Sent as the third argument of the list request and copied onto the adapter on each non-empty
     * load.
     */
    private int type = 1;   //1-unissued 2-issued

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_payment_of_wages;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("\u5de5\u8d44\u53d1\u653e");

        // Without this extra, initUi returns before the adapter and presenter exist, leaving both
        // null.
        bean = (PWageSettlementBean.DataBean.RowsBean) getIntent().getSerializableExtra("bean");
        if(bean == null){
            return;
        }
        adapter = new PaymentOfWagesAdapter();
        rlList.setLayoutManager(new LinearLayoutManager(this));
        rlList.setAdapter(adapter);

        mPresenter = new PaymentOfWagesPresenter<>();
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
        reFreshDate();
    }

    private void reFreshDate() {
        if(bean == null){
            return;
        }
        //load the list for the current type
        if(mPresenter==null)return;
        // Requests rows for this settlement's recruit id and time, filtered by the current tab.
        mPresenter.getPaymentOfWagesList(bean.getRecruitId(), bean.getTime(), type);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching and clearing the presenter makes any later reFreshDate call return early.
        if(AndroidUtils.checkNotNull(mPresenter)){
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    protected void setListener() {
        // adapter is null when the intent carried no bean, and then no row listeners are attached.
        if(adapter == null){
            return;
        }
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {
        // The retry action reloads whichever tab is current.
        showNetWorkError(adapter, rlList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reFreshDate();
            }
        });
    }

    @OnClick({R.id.tv_unissued, R.id.tv_issued, R.id.tv_submit, R.id.iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unissued:
                switchLabel(1);
                break;
            case R.id.tv_issued:
                switchLabel(2);
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.iv_select:
                selectAll();
                break;
            default:
                break;
        }
    }

    /**
     * Submit the payment
     */
    private void submit() {
        // Sums the salaries of the selected rows and joins their ids with commas. For example, ids
        // 7 and 9 with salaries 100.5 and 200 give "7,9," and 300.5.
        if(bean==null || adapter.getData()==null)return;
        double totalMoney = 0;
        String ids = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            PaymentOfWagesBean.DataBean.RowBean rowBean = adapter.getData().get(i);
            if(rowBean.isSelect()){
                totalMoney = totalMoney + rowBean.getSalary();
                ids = ids + rowBean.getId() + ",";
            }
        }
        // This also returns when the selected salaries add up to zero or less, so no dialog
        // appears in that case.
        if(totalMoney<=0){  //nothing selected
            return;
        }
        // Drops the trailing comma. A positive total means at least one id was appended, so ids is
        // never empty here.
        ids = ids.substring(0, ids.length() - 1);
        // Copied into a final local so that the anonymous listener can capture it.
        final String finalIds = ids;
        // The dialog shows the total rounded to two decimals. The request is sent only from
        // onConfirm, and cancelling does nothing.
        AuthDialog.Builder builder = new AuthDialog.Builder(PaymentOfWagesActivity.this)
                .setContent("\u786e\u5b9a\u8981\u53d1\u653e\u5de5\u8d44" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(totalMoney)) + "\u5143").setTitle("\u786e\u8ba4\u63d0\u793a")
                .setContentCenter()
                .setLeft("\u786e\u8ba4")
                .setRight("\u53d6\u6d88")
                .setListener(new AuthDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // The request carries the settlement's own id plus the joined row ids. On
                        // success, paySuccess shows a toast and reloads the tab.
                        PaymentOfWagesInfo info = new PaymentOfWagesInfo(bean.getId(), finalIds);
                        mPresenter.paymentOfWages(info);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
        builder.show();
    }

    /**
     * Select all
     */
    private void selectAll(){
        // CompoundButton toggles its checked state before the click handler runs, so this value is
        // already the new state.
        boolean isSelect = ivSelect.isChecked();
        if(adapter.getData()==null)return;
        double totalMoney = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            // For example, with rows of 100 and 50 where the 50 row has mstatus 1, checking the
            // box selects only the 100 row, and the total shows 100.
            PaymentOfWagesBean.DataBean.RowBean rowBean = adapter.getData().get(i);
            // Rows under review (mstatus 1) stay unselected, as the per-row handler refuses them.
            rowBean.setSelect(isSelect && rowBean.getMstatus() != 1);
            // Adds the selected rows' salaries; deselecting shows zero.
            totalMoney = totalMoney + (rowBean.isSelect() ? rowBean.getSalary() : 0);
        }
        // Reapplies the tab type and resubmits the same list so that every row redraws with its
        // new selection.
        adapter.setType(type);
        adapter.setNewData(adapter.getData());
        tvTotalMoney.setText( isSelect?"\uffe5" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(totalMoney)) : "\uffe50.00");
        ivSelect.setChecked(isSelect);
    }

    /**
     * Switch the tab
     *
     * @param type 1-unissued 2-issued
     */
    private void switchLabel(int type) {
        // Stored before reloading so the request and the next success callback both use the new
        // tab.
        this.type = type;
        Drawable drawableLeft = getResources().getDrawable(R.drawable.corner_red_line);
        // setCompoundDrawables draws only with explicit bounds, so each drawable is sized to its
        // minimum width and height first.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        Drawable drawableWhite = getResources().getDrawable(R.drawable.corner_white_line);
        drawableWhite.setBounds(0, 0, drawableWhite.getMinimumWidth(), drawableWhite.getMinimumHeight());

        // Both tabs are reset to the plain style, and then only the chosen tab is highlighted.
        tvUnissued.setTextColor(getResources().getColor(R.color.black));
        tvUnissued.setCompoundDrawables(null, null, null, drawableWhite);
        tvIssued.setTextColor(getResources().getColor(R.color.black));
        tvIssued.setCompoundDrawables(null, null, null, drawableWhite);

        switch (type) {
            case 1:
                tvUnissued.setTextColor(getResources().getColor(R.color.font_red));
                tvUnissued.setCompoundDrawables(null, null, null, drawableLeft);
                // The pay bar shows only on the unissued tab. getPaymentOfWagesSuccess hides it
                // again if that tab loads empty.
                clBottom.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvIssued.setTextColor(getResources().getColor(R.color.font_red));
                tvIssued.setCompoundDrawables(null, null, null, drawableLeft);
                clBottom.setVisibility(View.GONE);
                break;
        }
        // Reloads the list for the newly chosen tab.
        reFreshDate();
    }

    @Override
    protected void onRightClick(View view) {

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read before toggling, so !rowBean.isSelect() flips its current value.
        PaymentOfWagesBean.DataBean.RowBean rowBean = (PaymentOfWagesBean.DataBean.RowBean) adapter.getData().get(position);
        if(view.getId() == R.id.iv_select){
            //toggle selection
            ((PaymentOfWagesBean.DataBean.RowBean) adapter.getData().get(position)).setSelect(!rowBean.isSelect());
            // Recomputes the total and the select-all box from all rows after each toggle, then
            // redraws the list.
            isSelectList(adapter.getData());
            adapter.setNewData(adapter.getData());
        }else if(view.getId() == R.id.iv_select_error){
            //error-state checkbox, blocked while under review
            if(rowBean.getMstatus() == 1){
                showToast("\u60a8\u7684\u7533\u8bf7\u6b63\u5728\u5ba1\u6838\u4e2d,\u8bf7\u52ff\u63d0\u4ea4");
            }else{
                ((PaymentOfWagesBean.DataBean.RowBean) adapter.getData().get(position)).setSelect(!rowBean.isSelect());
                isSelectList(adapter.getData());
                adapter.setNewData(adapter.getData());
            }
        }
    }

    /**
     * Scans every row. The select-all box ends up checked only if no row is unselected, so an
     * empty list leaves it checked. For example, rows of 100 (selected) and 50 (unselected) give a
     * total of 100 and an unchecked box.
     */
    private void isSelectList(List<PaymentOfWagesBean.DataBean.RowBean> list) {
        double totalMoney = 0;
        boolean isSelectAll = true;
        for (int i = 0; i < list.size(); i++) {
            if(!list.get(i).isSelect()){
                if(isSelectAll){
                    isSelectAll = false;
                }
            }
            if(list.get(i).isSelect()){
                totalMoney = totalMoney +  list.get(i).getSalary();
            }
        }
        tvTotalMoney.setText( "\uffe5" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(totalMoney)));
        ivSelect.setChecked(isSelectAll);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This type was set on the adapter at the last non-empty load, and it is passed with the
        // row to the details page.
        int adapterType = ((PaymentOfWagesAdapter)adapter).getType(); //tab type of this adapter
        PaymentOfWagesBean.DataBean.RowBean rowBean = (PaymentOfWagesBean.DataBean.RowBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", rowBean);
        bundle.putInt("type", adapterType);
        start("/salary/details", bundle);
    }

    //Contract View
    @Override
    public void getPaymentOfWagesSuccess(PaymentOfWagesBean bean) {
        // Every load clears the shown total and the select-all box before the new rows are
        // displayed.
        tvTotalMoney.setText("\uffe50.00");
        ivSelect.setChecked(false);
        // For missing or empty rows on the unissued tab, the bottom bar is hidden because there is
        // nothing to pay, and rows there show it again. The adapter's type is not updated in this case.
        if (bean.getData() == null || AndroidUtils.checkNull(bean.getData().getRow()) || AndroidUtils.checkListNull(bean.getData().getRow())) {
            if(type==1){  //unissued
                clBottom.setVisibility(View.GONE);
            }
            showEmptyView(adapter, rlList);
        } else {
            List<PaymentOfWagesBean.DataBean.RowBean> row = bean.getData().getRow();
            if (type == 1) {
                clBottom.setVisibility(View.VISIBLE);
            }
            // onItemClick later reads this type back from the adapter.
            adapter.setType(type);
            adapter.setNewData(row);
        }
    }

    @Override
    public void paySuccess(BaseBean bean) {
        showToast("\u53d1\u653e\u6210\u529f");
        // Reloading after a payment refreshes the list of the current tab.
        reFreshDate();
    }

}
