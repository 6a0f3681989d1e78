/*
 * Lists bills that can be invoiced. The user ticks single rows or all of them, sees the selected
 * count and total, and submits the selected ids and summed price to the apply page. Selection
 * lives in each row bean's select flag. After every change, the summary text and the select-all
 * checkbox are recomputed from the adapter's data, and the list is redrawn with `setNewData`.
 * Loading goes through the presenter on init and on retry, and each successful load resets the
 * summary and unticks select-all. The top bar's right text opens the history page, and tapping a
 * row opens that bill's details.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.quanolia.app.quanolia.property.adapter.PInvoiceMangerAdapter;
import com.quanolia.app.quanolia.property.bean.PInvoiceMangerBean;
import com.quanolia.app.quanolia.property.contract.PInvoiceMangerContract;
import com.quanolia.app.quanolia.property.presenter.PInvoiceMangerPresenter;

import java.util.List;

@Route(path = RoutePage.P_PAGE_INVOICE_MANAGE)
public class PInvoiceMangerActivity extends BaseTopBarActivity implements PInvoiceMangerContract.View
        , BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.iv_select)
    CheckBox ivSelect;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    PInvoiceMangerAdapter adapter;

    private PInvoiceMangerPresenter<PInvoiceMangerActivity> mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_invoice_manager;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("开具发票");
        setRightText("开票历史");
        setRightTextColor(getResources().getColor(R.color.black));
        showLine();
        adapter = new PInvoiceMangerAdapter();
        rlList.setLayoutManager(new LinearLayoutManager(this));
        rlList.setAdapter(adapter);

        mPresenter = new PInvoiceMangerPresenter<>();
        // `reFreshDate` sends nothing while the presenter is null, so loading depends on this
        // attach having run.
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
        reFreshDate();
    }

    @Override
    protected void setListener() {
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onRightClick(View view) {
        // Opens the invoice-history page.
        start("/invoice/history");
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching and nulling here makes any later retry click send no request.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    public void networkError() {
        showNetWorkError(adapter, rlList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reFreshDate();
            }
        });
    }

    private void reFreshDate() {
        if (mPresenter == null) return;
        mPresenter.getInvoiceMangerList()
        ;

    }

    @OnClick({R.id.iv_select, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                selectAll();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 确认提交
     */
    private void submit() {
        if (adapter == null || adapter.getData() == null) return;
        List<PInvoiceMangerBean.DataBean.RowsBean> list = adapter.getData();
        //金额
        double totalAmout = 0.00;
        // Each selected id is added with a trailing comma; the last comma is cut off below.
        String allIds = "";
        for (int i = 0; i < list.size(); i++) {
            PInvoiceMangerBean.DataBean.RowsBean bean = adapter.getData().get(i);
            if (bean.isSelect()) {
                totalAmout += bean.getPrice();
                allIds += bean.getId() + ",";
            }
        }
        // Returns without navigating when nothing is selected or the selected prices add up to
        // zero or less. When the total is positive, at least one id was added, so the cut below
        // has a comma to remove.
        if (totalAmout <= 0) return;
        // Example: with ids 5 and 9 selected, "5,9," becomes "5,9".
        allIds = allIds.substring(0, allIds.length() - 1);
        //订单价格
        Bundle bundle = new Bundle();
        bundle.putDouble("price", totalAmout);
        bundle.putString("ids", allIds);
        start("/apply/invoice", bundle);
    }

    private void selectAll() {
        // By the time the click handler runs, the checkbox has already toggled itself, so this is
        // the state the user asked for.
        boolean isSelect = ivSelect.isChecked();
        //总个数
        int total = 0;
        //金额
        double totalAmout = 0.00;
        if (adapter == null || adapter.getData() == null) return;
        for (int i = 0; i < adapter.getData().size(); i++) {
            PInvoiceMangerBean.DataBean.RowsBean bean = adapter.getData().get(i);
            // Every row gets the same flag. When unticking, the count and amount stay 0, so the
            // summary shows zero bills.
            bean.setSelect(isSelect);
            if (isSelect) {
                totalAmout += bean.getPrice();
                total++;
            }
        }
        // Passing the same list again redraws every row so its check mark matches the new flag.
        adapter.setNewData(adapter.getData());
        // Example: two rows priced 10.5 and 20 give a count of 2 and an amount of 30.5, which is
        // formatted by `MoneyUtils.keepTwoDecimal`.
        tvTotalMoney.setText("已选" + total + "个账单 共" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(totalAmout)) + "元");
        ivSelect.setChecked(isSelect);
    }

    @Override
    public void getInvoiceMangerListSuccess(PInvoiceMangerBean bean) {
        // The summary and select-all are reset before the new rows are shown, whatever was
        // selected before the reload.
        tvTotalMoney.setText("已选0个账单 共0.00元");
        ivSelect.setChecked(false);
        if (bean.getData() == null
                || AndroidUtils.checkNull(bean.getData().getRows())
                || AndroidUtils.checkListNull(bean.getData().getRows())) {
            showEmptyView(adapter, rlList);
            // With nothing to invoice, the bottom bar holding select-all and submit is hidden.
            clBottom.setVisibility(View.GONE);
        } else {
            clBottom.setVisibility(View.VISIBLE);
            List<PInvoiceMangerBean.DataBean.RowsBean> rows = bean.getData().getRows();
            adapter.setNewData(rows);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the row's select view is handled: it flips that row's flag, recomputes the summary,
        // then redraws the list.
        PInvoiceMangerBean.DataBean.RowsBean bean = (PInvoiceMangerBean.DataBean.RowsBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_select:
                bean = (PInvoiceMangerBean.DataBean.RowsBean) adapter.getData().get(position);
                bean.setSelect(!bean.isSelect());
                isSelectList(adapter.getData());
                adapter.setNewData(adapter.getData());
                break;
        }
    }

    /**
     * Select-all ends up ticked only when every row is selected; an empty list leaves it ticked.
     * Example: three rows with two selected, priced 10 and 15, give a count of 2, money 25, and
     * select-all unticked.
     */
    private void isSelectList(List<PInvoiceMangerBean.DataBean.RowsBean> list) {
        //计算选中的条数和总价
        double money = 0.00;
        int count = 0;
        boolean isSelectAll = true;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isSelect() && isSelectAll) {
                isSelectAll = false;
            }
            if (list.get(i).isSelect()) {
                money += list.get(i).getPrice();
                count += 1;
            }
        }
        tvTotalMoney.setText("已选" + count + "个账单 共" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(money)) + "元");
        ivSelect.setChecked(isSelectAll);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PInvoiceMangerBean.DataBean.RowsBean bean = (PInvoiceMangerBean.DataBean.RowsBean)adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The bill detail page receives the row id under the key "billId".
        bundle.putLong("billId", bean.getId());
        start("/bill/details", bundle);
    }
}
