/*
 * Shows the details of a single bill. initUi reads a bill id from the launching intent, attaches a
 * PBillDetailsPresenter and asks it for that bill. The presenter answers through
 * getBillInfoSuccess, which fills the labelled rows. The bill's type picks the breakdown: type 0
 * shows the refund, refund-service and deduction rows, and any other value shows the base and
 * service rows. The presenter is detached and dropped in onDestroy.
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
import com.quanolia.app.quanolia.property.bean.PBillDetailsBean;
import com.quanolia.app.quanolia.property.contract.PBillDetailsContract;
import com.quanolia.app.quanolia.property.presenter.PBillDetailsPresenter;

@Route(path = RoutePage.P_PAGE_BILL_DETAILS)
public class PBillDetailsActivity extends BaseTopBarActivity implements PBillDetailsContract.View {
    /**
     * Created and attached in initUi, then detached and set to null in onDestroy.
     */
    private PBillDetailsPresenter<PBillDetailsActivity> mPresenter;
    @BindView(R.id.st_bill_money)
    SuperTextView stBillMoney;
    @BindView(R.id.st_bill_type)
    SuperTextView stBillType;
    @BindView(R.id.st_pay_time)
    SuperTextView stPayTime;
    @BindView(R.id.st_pay_num)
    SuperTextView stPayNum;
    @BindView(R.id.st_bill_total_money)
    SuperTextView stBillTotalMoney;
    @BindView(R.id.st_base_money)
    SuperTextView stBaseMoney;
    @BindView(R.id.st_service_money)
    SuperTextView stServiceMoney;
    @BindView(R.id.st_retreat_money)
    SuperTextView stRetreatMoney;
    @BindView(R.id.st_retreat_service_money)
    SuperTextView stRetreatServiceMoney;
    @BindView(R.id.st_cut_money)
    SuperTextView stCutMoney;

    /**
     * Id of the bill to show, read from the "billId" intent extra.
     */
    long billId ;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_bill_details;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("账单详情");
        showLine();
        // getLongExtra falls back to 0 when the extra is absent, so a request is still sent, with
        // id 0.
        billId = getIntent().getLongExtra("billId",0);
        mPresenter = new PBillDetailsPresenter<>();
        mPresenter.onAttach(this);
        // The request starts only after onAttach, so the presenter already holds this view when a
        // result comes back.
        mPresenter.getBillInfo(billId);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void getBillInfoSuccess(PBillDetailsBean bean) {
        // A response without data leaves every row as the layout defines it.
        if(bean.getData()==null)return;
        PBillDetailsBean.DataBean data = bean.getData();
        stPayTime.setRightString(DateUtils.timeMillisToDate(data.getTime(),"yyyy-MM-dd HH:mm:ss"));
        // Each money row runs the same chain: round with keepTwoDecimal, pass the result through
        // getText, then prefix the yuan sign.
        stBillMoney.setRightString("￥"+ AndroidUtils.getText(MoneyUtils.keepTwoDecimal(data.getMoney())));
        stBillType.setRightString(data.getType()==0?"工资退还":"工资缴纳");
        stPayNum.setRightString( AndroidUtils.getText(data.getSerialNO()));
        stBillTotalMoney.setRightString("￥"+  AndroidUtils.getText(MoneyUtils.keepTwoDecimal(data.getPayMoney())));
        // Both branches set the visibility of all five breakdown rows, so what is shown never
        // depends on layout defaults or on an earlier response.
        if(data.getType()==0){
            stBaseMoney.setVisibility(View.GONE);
            stServiceMoney.setVisibility(View.GONE);
            stRetreatMoney.setVisibility(View.VISIBLE);
            stRetreatServiceMoney.setVisibility(View.VISIBLE);
            stCutMoney.setVisibility(View.VISIBLE);
            stRetreatMoney.setRightString("￥"+AndroidUtils.getText(MoneyUtils.keepTwoDecimal(data.getPrice()))+" x "+data.getLynum()+"人");
            // The rate is multiplied by 100.0 and concatenated as a double, so a rate of 0.5 ends
            // the text with " x 50.0%".
            stRetreatServiceMoney.setRightString("￥"+AndroidUtils.getText(MoneyUtils.keepTwoDecimal(data.getPrice()))+" x "+data.getLynum()+"人"+" x "+data.getServiceRate()*100.0+"%");
            stCutMoney.setRightString("￥"+AndroidUtils.getText(MoneyUtils.keepTwoDecimal(data.getJianMoney())));
        }else {
            stRetreatMoney.setVisibility(View.GONE);
            stRetreatServiceMoney.setVisibility(View.GONE);
            stCutMoney.setVisibility(View.GONE);
            stBaseMoney.setVisibility(View.VISIBLE);
            stServiceMoney.setVisibility(View.VISIBLE);
            stBaseMoney.setRightString("￥"+AndroidUtils.getText(MoneyUtils.keepTwoDecimal(data.getPrice()))+" x "+data.getLynum()+"人");
            // Uses the same price x count x rate text as the refund-service row, but on the
            // payment side.
            stServiceMoney.setRightString("￥"+AndroidUtils.getText(MoneyUtils.keepTwoDecimal(data.getPrice()))+" x "+data.getLynum()+"人"+" x "+data.getServiceRate()*100.0+"%");
        }
    }

    @Override
    public void networkError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its reference to this finished screen, and nulling the
        // field marks the screen as released.
        if(AndroidUtils.checkNotNull(mPresenter)){
            mPresenter.onDetach();
            mPresenter=null;
        }
    }
}
