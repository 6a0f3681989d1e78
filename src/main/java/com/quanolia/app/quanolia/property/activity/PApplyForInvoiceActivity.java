/*
 * Collects invoice details for an amount and an id string taken from the launching intent and
 * sends an invoice request through the presenter. Two checkboxes act as a radio pair choosing a
 * personal or company invoice; the choice swaps which input rows are visible and decides which
 * inputs submit requires. submit reads the heading from the input matching the choice, validates,
 * and builds a PApplyForInvoiceInfo with fixed content and kind strings; the presenter's success
 * callback closes the screen.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PApplyForInvoiceInfo;
import com.quanolia.app.quanolia.property.contract.PApplyForInvoiceContract;
import com.quanolia.app.quanolia.property.presenter.PApplyForInvoicePresenter;

/**
 * describe (申请开票)
 */
@Route(path = RoutePage.P_PAGE_APPLY_FOR_INVOICE)
public class PApplyForInvoiceActivity extends BaseTopBarActivity implements PApplyForInvoiceContract.View {
    @BindView(R.id.cb_person)
    CheckBox cbPerson;
    @BindView(R.id.cb_company)
    CheckBox cbCompany;
    @BindView(R.id.et_invoice_title)
    EditText etInvoiceTitle;
    @BindView(R.id.ll_invoice_title)
    LinearLayout llInvoiceTitle;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_num)
    EditText etCompanyNum;
    @BindView(R.id.ll_company_num)
    LinearLayout llCompanyNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Amount to invoice, read once in initUi; it is displayed and sent unchanged in the request.
     */
    double price;
    /**
     * Id string from the intent, passed through to the request without being checked here.
     */
    String ids;

    PApplyForInvoicePresenter<PApplyForInvoiceActivity> mPresenter;

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("申请开票");
        showLine();

        // Missing extras give a price of 0 and a null ids; the label shows the keepTwoDecimal form
        // of the price followed by "元".
        price = getIntent().getDoubleExtra("price",0);
        ids = getIntent().getStringExtra("ids");
        tvMoney.setText(MoneyUtils.keepTwoDecimal(price) + "元");

        mPresenter = new PApplyForInvoicePresenter<>();
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onRightClick(View v) {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_papply_for_invoice;
    }

    @OnClick({R.id.cb_person, R.id.cb_company, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_person:
                // The click has already toggled the box, so setting both states keeps exactly one
                // checked; switchLabel then shows the rows for that choice.
                cbPerson.setChecked(true);
                cbCompany.setChecked(false);
                switchLabel(1);
                break;
            case R.id.cb_company:
                cbPerson.setChecked(false);
                cbCompany.setChecked(true);
                switchLabel(2);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {

        String taxNumber = etCompanyNum.getText().toString();
        String email = etEmail.getText().toString();
        // A company invoice is headed with the company name.
        String invoiceTitle = (cbPerson.isChecked() ? etInvoiceTitle : etCompanyName).getText().toString();
        // True for a personal invoice, sent as type 1; a company invoice is sent as 2, the same
        // numbering switchLabel uses.
        boolean b = cbPerson.isChecked();


        // Only the field for the chosen type is required; a person's hidden tax number is still
        // sent with whatever it holds.
        if(b){
            if (AndroidUtils.isEmpty(invoiceTitle)) {
                showToast("请输入发票抬头");
                return;
            }
        }else{
            if (AndroidUtils.isEmpty(invoiceTitle)) {
                showToast("请输入企业名称");
                return;
            }
            // Example: company chosen, name filled, tax number empty: the prompt is shown and no
            // request is made; the email is checked only after these.
            if (AndroidUtils.isEmpty(taxNumber)) {
                showToast("请输入纳税人识别号");
                return;
            }
        }

        if (AndroidUtils.isEmpty(email)) {
            showToast("请输入邮箱");
            return;
        }

        // The content "服务费" and the kind "电子发票" are fixed; only heading, type, tax number and
        // email come from the form.
        PApplyForInvoiceInfo info = new PApplyForInvoiceInfo(email, "电子发票", price,
                "服务费", invoiceTitle, b?1:2,ids, taxNumber);

        mPresenter.addInvoice(info);


    }

    private void switchLabel(int num) {
        // 1 shows the personal heading row and hides the tax number row; any other value does the
        // reverse.
        if (num == 1) {
            llCompanyNum.setVisibility(View.GONE);
            llInvoiceTitle.setVisibility(View.VISIBLE);
        } else {
            llCompanyNum.setVisibility(View.VISIBLE);
            llInvoiceTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void addInvoiceSuccess(BaseBean baseBean) {
        showToast("提交成功");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter is nulled after detaching, so a repeat pass skips it.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }
}
