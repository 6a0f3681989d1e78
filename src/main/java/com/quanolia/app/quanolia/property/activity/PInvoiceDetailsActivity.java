/*
 * Shows one invoice's details. initUi takes the invoice id from the intent and asks the presenter
 * to load it, and the presenter answers through getInvoiceDetailsSuccess, which fills the rows.
 * Whether the title row or the tax-number row shows depends on the invoice head type.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.DateUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.property.bean.PInvoiceDetailsBean;
import com.quanolia.app.quanolia.property.contract.PInvoiceDetailsContract;
import com.quanolia.app.quanolia.property.presenter.PInvoiceDetailsPresenter;

@Route(path = RoutePage.P_PAGE_INVOICE_DETAILS)
public class PInvoiceDetailsActivity extends BaseTopBarActivity implements PInvoiceDetailsContract.View {

    @BindView(R.id.st_status)
    SuperTextView stStatus;
    @BindView(R.id.st_type)
    SuperTextView stType;
    @BindView(R.id.st_time)
    SuperTextView stTime;
    @BindView(R.id.st_email)
    SuperTextView stEmail;
    @BindView(R.id.st_head_type)
    SuperTextView stHeadType;
    @BindView(R.id.st_title)
    SuperTextView stTitle;
    @BindView(R.id.st_num)
    SuperTextView stNum;
    @BindView(R.id.st_content)
    SuperTextView stContent;
    @BindView(R.id.st_money)
    SuperTextView stMoney;
    long id;
    PInvoiceDetailsPresenter<PInvoiceDetailsActivity> mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_invoice_details;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("发票详情");
        showLine();
        // A missing extra defaults to 0, and that id is still requested.
        id = getIntent().getLongExtra("id", 0);
        mPresenter = new PInvoiceDetailsPresenter<>();
        mPresenter.onAttach(this);

        // Loaded once per screen; nothing here reloads it.
        mPresenter.getInvoiceDetails(id);
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching on destroy keeps a late result from reaching a closed screen.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onRightClick(View v) {

    }

    @Override
    public void networkError() {

    }

    @Override
    protected void networkDisconnected() {

    }



    @Override
    public void getInvoiceDetailsSuccess(PInvoiceDetailsBean invoiceDetailsBean) {
        PInvoiceDetailsBean.DataBean data = invoiceDetailsBean.getData();
        // A response without data leaves every row blank.
        if (data == null) return;
        // Status 0 shows as not issued; any other value shows as issued.
        stStatus.setCenterString(data.getStatus()==0?"未开票":"已开票");
        stType.setCenterString(AndroidUtils.getText(data.getType()));
        // The time is epoch milliseconds shown as year-month-day hours:minutes:seconds.
        stTime.setCenterString(DateUtils.timeMillisToDate(data.getTime(), "yyyy-MM-dd HH:mm:ss"));
        stEmail.setCenterString(AndroidUtils.getText(data.getEmail()));
        stTitle.setCenterString(AndroidUtils.getText(data.getHead()));
        stNum.setCenterString(AndroidUtils.getText(data.getShuihao()));
        stContent.setCenterString(AndroidUtils.getText(data.getDetail()));
        // Price is shown with two decimals and the yuan suffix, for example 12.5 becomes 12.50元.
        stMoney.setCenterString(MoneyUtils.keepTwoDecimal(data.getPrice())+"元");
        // Head type 1 (personal) shows the title row and hides the tax number. Any other value
        // counts as an enterprise and shows the tax number instead. Both rows are filled above
        // either way; visibility decides which one the user sees.
        if (data.getHeadType()==1){ //个人
            stTitle.setVisibility(View.VISIBLE);
            stNum.setVisibility(View.GONE);
            stHeadType.setCenterString("个人");
        }else {  //企业
            stTitle.setVisibility(View.GONE);
            stNum.setVisibility(View.VISIBLE);
            stHeadType.setCenterString("企业");
        }

    }
}
