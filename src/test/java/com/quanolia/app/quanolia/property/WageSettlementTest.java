/*
 * Drives an employer's wage-settlement screens end to end against the backend: a job is published,
 * workers clock in and ask for settlement, and the resulting bill is paid in, issued to wallets,
 * adjusted by deductions, refunded and invoiced. Each test builds its own data through the
 * backend's API using helpers that switch between the seekers' tokens and the employer's. It then
 * walks the screens with the shared Employer and Host helpers and checks the amounts shown. The
 * seeker helper must run before Employer.home, because signing in replaces the token stored on the
 * device. The job titles differ from test to test because settlementAsked finds a worker's
 * clock-in row by its title.
 */
package com.quanolia.app.quanolia.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.owner.bean.OAuthInfo;
import com.quanolia.app.quanolia.owner.bean.OClockInBean;
import com.quanolia.app.quanolia.owner.bean.OClockInInfo;
import com.quanolia.app.quanolia.property.activity.PAdjustWagesActivity;
import com.quanolia.app.quanolia.property.activity.PApplyForInvoiceActivity;
import com.quanolia.app.quanolia.property.activity.PBillDetailsActivity;
import com.quanolia.app.quanolia.property.activity.PCorporateBillsActivity;
import com.quanolia.app.quanolia.property.activity.PInvoiceDetailsActivity;
import com.quanolia.app.quanolia.property.activity.PInvoiceHistoryActivity;
import com.quanolia.app.quanolia.property.activity.PInvoiceMangerActivity;
import com.quanolia.app.quanolia.property.activity.PMainActivity;
import com.quanolia.app.quanolia.property.activity.PMessageListActivity;
import com.quanolia.app.quanolia.property.activity.PSalaryDetailsActivity;
import com.quanolia.app.quanolia.property.activity.PSalaryPaymentActivity;
import com.quanolia.app.quanolia.property.activity.PWageSettlementActivity;
import com.quanolia.app.quanolia.property.activity.PaymentOfWagesActivity;
import com.quanolia.app.quanolia.property.activity.PersonnelEvaluationActivity;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;
import com.quanolia.app.quanolia.property.bean.PAdjustWagesInfo;
import com.quanolia.app.quanolia.property.bean.PApplyForInvoiceInfo;
import com.quanolia.app.quanolia.property.bean.PInvoiceDetailsBean;
import com.quanolia.app.quanolia.property.bean.PMessageListBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeInfo;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesBean;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesInfo;
import com.quanolia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * A job's wage settlement, paying it in through Alipay, issuing wages, a worker's
 * wage details and a deduction request, the corporate bills and invoices,
 * with the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WageSettlementTest {

    /** Alipay answering that the order was paid, after telling the server so, as Alipay does. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            // The server is told of the payment before the answer returns, so when the payment
            // screen reacts, the bill has already left the list of bills to pay.
            Host.backend().payNotify(orderNo(orderInfo), true);
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", "{}");
            return result;
        }
    }

    @Test
    public void settlementMessageOpensTheJobsBillToPayWithItsTotal() throws Exception {
        // Both seekers are signed in and checked before the employer, and each returned token is
        // kept so their later calls can run as them.
        String a = seeker("13971000001", "赵一"), b = seeker("13971000002", "赵二");
        PMainActivity home = Employer.home("13970000001", true, true);
        settlementAsked("E17结算", a, b);
        Activity settlement = settlement(home);
        RecyclerView list = settlement.findViewById(R.id.rl_list);
        Host.waitFor(() -> count(list) == 1);
        String texts = Host.texts(settlement);
        // Two workers at 100.00 a day give a base of 200.00, and the 10% service fee adds 20.00,
        // for 220.00 to pay in.
        assertTrue(texts, texts.contains("2人 | 工资标准 | 100.00元/天 | 基本工资 | ￥200.00 | 服务费 | ￥20.00 | 合计 | ￥220.00 | 去缴纳"));

        // Nothing has been paid in yet, so the issue tab is empty; switching back to the tab of
        // bills to pay brings the one bill back.
        Employer.tap(settlement, R.id.tv_issued);
        Host.waitFor(() -> count(list) == 0);
        Employer.tap(settlement, R.id.tv_paid);
        Host.waitFor(() -> count(list) == 1);
        Employer.tap(row(list, 0).findViewById(R.id.btn_submit));
        Activity payment = Host.next();
        assertTrue(payment instanceof PSalaryPaymentActivity);
        // The payment screen carries the bill's full total, fee included.
        assertEquals("￥220.00", Employer.text(payment, R.id.tv_money));
    }

    @Test
    public void unpaidAlipayAnswerLeavesTheBillToPay() throws Exception {
        // Without the PaidAlipay shadow the pay call does not report a payment, so the screen
        // stays open and the bill stays unpaid.
        String a = seeker("13971000003", "钱一");
        PMainActivity home = Employer.home("13970000002", true, true);
        long job = settlementAsked("E18未付", a);
        Activity payment = payment(settlement(home));
        Employer.tap(payment, R.id.btn_submit);
        // Submitting with no payment method chosen is refused before any order is made.
        assertEquals("请选择支付方式", Employer.toast());
        Employer.tap(payment, R.id.iv_zfb_select);
        Employer.tap(payment, R.id.btn_submit);
        Host.waitFor(() -> "支付失败".equals(Employer.toast()));
        assertFalse(payment.isFinishing());
        // Status 0 lists the bills still to pay; the unpaid bill is still there.
        assertEquals(1, bills(job, 0));
        assertEquals(0, bills(job, 1));
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void paidAlipayAnswerMovesTheBillToIssue() throws Exception {
        String a = seeker("13971000004", "孙一");
        PMainActivity home = Employer.home("13970000003", true, true);
        long job = settlementAsked("E18已付", a);
        Activity settlement = settlement(home);
        Activity payment = payment(settlement);
        // Choosing WeChat and then Alipay leaves Alipay as the choice, so the shadowed Alipay
        // answer is the one used.
        Employer.tap(payment, R.id.iv_wx_select);
        Employer.tap(payment, R.id.iv_zfb_select);
        Employer.tap(payment, R.id.btn_submit);
        Host.waitFor(payment::isFinishing);
        assertEquals("支付成功", Employer.toast());
        assertEquals(0, bills(job, 0));

        // The settlement screen reloads on return, and the paid bill has left its tab of bills to
        // pay.
        Employer.comeBack(settlement);
        RecyclerView list = settlement.findViewById(R.id.rl_list);
        Host.waitFor(() -> count(list) == 0);
        Employer.tap(settlement, R.id.tv_issued);
        Host.waitFor(() -> count(list) == 1);
        // One worker gives 100.00 plus a 10.00 fee, so 110.00 is paid in, and no worker has been
        // settled yet.
        assertTrue(Host.texts(settlement).contains("已缴工资 | ￥110.00 | 结算人数 | 0人 | 去发放"));
    }

    @Test
    public void issuingWagesPaysTheChosenWorkersIntoTheirWalletsThenAsksForEvaluations() throws Exception {
        String a = seeker("13971000005", "李一"), b = seeker("13971000006", "李二");
        PMainActivity home = Employer.home("13970000004", true, true);
        // The bill is paid in through the API, so the test starts at the issue step.
        paidIn(settlementAsked("E19发放", a, b));
        Activity settlement = settlement(home);
        Activity wages = wages(settlement);
        RecyclerView list = wages.findViewById(R.id.rl_list);
        // Selecting one worker's row adds only that worker's 100.00 to the total.
        Employer.tap(row(list, 0).findViewById(R.id.iv_select));
        assertEquals("￥100.00", Employer.text(wages, R.id.tv_total_money));
        // The select-all box in the bottom bar takes in both workers: 2 × 100.00 = 200.00.
        Employer.tap(wages.findViewById(R.id.cl_bottom).findViewById(R.id.iv_select));
        assertEquals("￥200.00", Employer.text(wages, R.id.tv_total_money));
        Employer.tap(wages, R.id.tv_submit);
        // The confirmation quotes the selected total, and confirming goes through the auth dialog.
        assertEquals("确认提示 确定要发放工资200.00元", Employer.confirmAuthDialog());
        Host.waitFor(() -> "发放成功".equals(Employer.toast()));
        // Each worker's wallet receives exactly the day's wage, with no fee taken from it.
        assertEquals(100.0, wallet(a), 0.001);
        assertEquals(100.0, wallet(b), 0.001);

        Employer.comeBack(settlement);
        Employer.tap(settlement, R.id.tv_finished);
        RecyclerView bills = settlement.findViewById(R.id.rl_list);
        Host.waitFor(() -> count(bills) == 1);
        // Once every worker is paid, the bill moves to the finished tab with the 200.00 paid out
        // and offers an evaluation of the workers.
        assertTrue(Host.texts(settlement).contains("实发工资 | ￥200.00 | 已完成 | 去评价"));
        Employer.tap(row(bills, 0).findViewById(R.id.btn_submit));
        assertTrue(Host.next() instanceof PersonnelEvaluationActivity);
    }

    @Test
    public void wageDetailsOfAWorkerLeadToAskingThePlatformToDeduct() throws Exception {
        String a = seeker("13971000007", "周一");
        PMainActivity home = Employer.home("13970000005", true, true);
        paidIn(settlementAsked("E20详情", a));
        Activity wages = wages(settlement(home));
        RecyclerView list = wages.findViewById(R.id.rl_list);
        // Tapping the row itself, not its select box, opens the worker's wage details.
        Employer.tap(row(list, 0));
        Activity details = Host.next();
        assertTrue(details instanceof PSalaryDetailsActivity);
        Host.waitFor(() -> "E20详情".equals(Employer.text(details, R.id.tv_name)));
        // The worker clocked in only once, so the end of the worked time reads as not signed.
        assertTrue(Employer.text(details, R.id.tv_time).endsWith("至未签"));
        // The right-hand text of this SuperTextView starts with a space, and the assertion keeps
        // it.
        assertEquals(" ￥100.00", ((SuperTextView) details.findViewById(R.id.st_wages_payable)).getRightString());

        Employer.tap(details, R.id.btn_submit);
        Activity adjust = Host.next();
        assertTrue(adjust instanceof PAdjustWagesActivity);
        // An empty deduction amount is refused before the explanation is checked.
        Employer.tap(adjust, R.id.btn_submit);
        assertEquals("请输入扣减金额", Employer.toast());
        Employer.type(adjust, R.id.et_price, "30.555");
        // The field keeps at most two decimals and cuts the rest: typing 30.555 leaves 30.55, not
        // 30.56.
        assertEquals("30.55", Employer.text(adjust, R.id.et_price));
        Employer.tap(adjust, R.id.btn_submit);
        assertEquals("请输入扣减说明", Employer.toast());
        Employer.type(adjust, R.id.et_details, "迟到半小时");
        Employer.tap(adjust, R.id.btn_submit);
        Host.waitFor(adjust::isFinishing);
        assertEquals("提交成功", Employer.toast());

        Employer.comeBack(wages);
        // Back on the wages list, the worker's row shows the deduction as waiting for review.
        Host.waitFor(() -> Host.texts(wages).contains("待审核 | 扣减30.55"));
    }

    @Test
    public void rowsUnderReviewStayOutOfTheTotalAndAnApprovedDeductionLowersThePayAndRefundsTheRest() throws Exception {
        String a = seeker("13971000008", "吴一"), b = seeker("13971000009", "吴二");
        PMainActivity home = Employer.home("13970000006", true, true);
        long job = settlementAsked("E19审核", a, b);
        paidIn(job);
        long jobWantA = jobWant(job, "吴一");
        // The deduction for the first worker is filed straight through the API, so that row starts
        // out under review.
        Accounts.api().editJobWant(new PAdjustWagesInfo(jobWantA, "30", "早退", true)).execute();
        Activity settlement = settlement(home);
        Activity wages = wages(settlement);
        RecyclerView list = wages.findViewById(R.id.rl_list);

        Employer.tap(wages.findViewById(R.id.cl_bottom).findViewById(R.id.iv_select));
        // Select-all leaves out the row under review, so only the second worker's 100.00 is
        // counted.
        assertEquals("￥100.00", Employer.text(wages, R.id.tv_total_money));
        Employer.tap(row(list, 0).findViewById(R.id.iv_select_error));
        // The row under review cannot be selected; its error icon only explains why.
        assertEquals("您的申请正在审核中,请勿提交", Employer.toast());
        Employer.tap(wages, R.id.tv_submit);
        assertEquals("确认提示 确定要发放工资100.00元", Employer.confirmAuthDialog());
        // Issuing to the second worker leaves one row, the one under review.
        Host.waitFor(() -> count(list) == 1);
        assertEquals(100.0, wallet(b), 0.001);

        // Approving the deduction through the backend turns that row's 100.00 into 100.00 − 30.00
        // = 70.00.
        Host.backend().review(jobWantA, true);
        Employer.comeBack(wages);
        Host.waitFor(() -> Host.texts(wages).contains("扣减30.00 | ￥70.00"));
        Employer.tap(row(list, 0).findViewById(R.id.iv_select_error));
        assertEquals("￥70.00", Employer.text(wages, R.id.tv_total_money));
        Employer.tap(wages, R.id.tv_submit);
        assertEquals("确认提示 确定要发放工资70.00元", Employer.confirmAuthDialog());
        Host.waitFor(() -> count(list) == 0);
        // The first worker receives the reduced 70.00, so all 170.00 has now been paid out.
        assertEquals(70.0, wallet(a), 0.001);

        // paid in 220.00, paid out 170.00 and its fee: 33.00 goes back once the platform agrees
        Employer.comeBack(settlement);
        Employer.tap(settlement, R.id.tv_finished);
        Host.waitFor(() -> Host.texts(settlement).contains("实发工资 | ￥170.00 | 待退款"));
    }

    @Test
    public void corporateBillsListThePaymentAndTheRefundAndOpenTheirDetails() throws Exception {
        String a = seeker("13971000010", "郑一");
        PMainActivity home = Employer.home("13970000007", true, true);
        long job = settlementAsked("E23账单", a);
        long bill = paidIn(job);
        // Approving this 10.00 deduction leaves 90.00 to pay out of the 110.00 paid in, before the
        // wages are issued through the API.
        Accounts.api().editJobWant(new PAdjustWagesInfo(jobWant(job, "郑一"), "10", "迟到", false)).execute();
        Host.backend().review(jobWant(job, "郑一"), true);
        Accounts.api().paymentOfWages(new PaymentOfWagesInfo(bill)).execute();
        // The bill's own review is approved, after which its refund appears among the corporate
        // bills.
        Host.backend().review(bill, true);

        Employer.tap(home, R.id.tv_tab_my);
        Employer.tap(home, R.id.st_enterprise_bill);
        Activity bills = Host.next();
        assertTrue(bills instanceof PCorporateBillsActivity);
        RecyclerView list = bills.findViewById(R.id.rl_list);
        Host.waitFor(() -> count(list) == 2);
        // The list runs newest first: the refund of 11.00 comes before the payment of 110.00.
        assertTrue(Host.texts(bills), Host.texts(bills).matches(".*工资退还 \\| [^|]* \\| \\+11.00元 .*工资缴纳 \\| [^|]* \\| -110.00元.*"));

        Employer.tapRow(list, 1);
        Activity payment = Host.next();
        assertTrue(payment instanceof PBillDetailsActivity);
        Host.waitFor(() -> "工资缴纳".equals(right(payment, R.id.st_bill_type)));
        // The payment is 100.00 × 1 worker plus a fee of 100.00 × 1 × 10.0%, so 110.00.
        assertEquals("￥110.00 ￥100.00 x 1人 ￥100.00 x 1人 x 10.0%", right(payment, R.id.st_bill_money) + " "
                + right(payment, R.id.st_base_money) + " " + right(payment, R.id.st_service_money));
        Employer.tapRow(list, 0);
        Activity refund = Host.next();
        Host.waitFor(() -> "工资退还".equals(right(refund, R.id.st_bill_type)));
        // No worker was refunded in full (100.00 × 0), and the 10.00 deducted comes back with its
        // 10% fee: 10.00 + 1.00 = 11.00.
        assertEquals("￥11.00 ￥100.00 x 0人 ￥10.00", right(refund, R.id.st_bill_money) + " "
                + right(refund, R.id.st_retreat_money) + " " + right(refund, R.id.st_cut_money));
    }

    @Test
    public void invoiceIsRequestedForTheChosenBillsWithTheCompanyAsItsTitle() throws Exception {
        String a = seeker("13971000011", "王一");
        PMainActivity home = Employer.home("13970000008", true, true);
        paidIn(settlementAsked("E25开票", a));
        Activity manager = invoices(home, 1);
        Employer.tap(manager, R.id.tv_submit);
        // Submitting with no bill selected opens no screen.
        assertNull(Host.next());
        Employer.tap(manager.findViewById(R.id.cl_bottom).findViewById(R.id.iv_select));
        // The invoiceable amount of the one 110.00 bill is 10.00, the same as its service fee.
        assertEquals("已选1个账单 共10.00元", Employer.text(manager, R.id.tv_total_money));
        Employer.tap(manager, R.id.tv_submit);
        Activity apply = Host.next();
        assertTrue(apply instanceof PApplyForInvoiceActivity);
        assertEquals("10.00元", Employer.text(apply, R.id.tv_money));

        // Checking the company box switches the form to a company name and tax number in place of
        // a personal title.
        Employer.tap(apply, R.id.cb_company);
        Employer.type(apply, R.id.et_company_name, "测试企业0008");
        Employer.type(apply, R.id.et_company_num, "91330100MA2AAAAA1X");
        Employer.type(apply, R.id.et_email, "bill@qq.com");
        Employer.tap(apply, R.id.btn_submit);
        Host.waitFor(apply::isFinishing);
        assertEquals("提交成功", Employer.toast());
        long id = Accounts.api().getInvoiceHistoryList(10, 1).execute().body().getData().getRows().get(0).getId();
        PInvoiceDetailsBean.DataBean invoice = Accounts.api().getInvoiceDetails(id).execute().body().getData();
        // A company invoice is stored with head type 2; the history test shows a personal one
        // stored as 1.
        assertEquals("测试企业0008 91330100MA2AAAAA1X 2 10.0", invoice.getHead() + " " + invoice.getShuihao() + " "
                + invoice.getHeadType() + " " + invoice.getPrice());
        Employer.comeBack(manager);
        // An invoiced bill is no longer offered, so with no bills left the bottom bar is hidden.
        assertEquals(View.GONE, manager.findViewById(R.id.cl_bottom).getVisibility());
    }

    @Test
    public void invoiceFormAsksForThePersonsTitleOrTheCompanysNameAndTaxNumberThenTheEmail() throws Exception {
        String a = seeker("13971000012", "冯一");
        PMainActivity home = Employer.home("13970000009", true, true);
        paidIn(settlementAsked("E25检查", a));
        Activity manager = invoices(home, 1);
        Employer.tap(manager.findViewById(R.id.cl_bottom).findViewById(R.id.iv_select));
        Employer.tap(manager, R.id.tv_submit);
        Activity apply = Host.next();
        // The personal form asks for its title first and only then for the email.
        Employer.tap(apply, R.id.btn_submit);
        assertEquals("请输入发票抬头", Employer.toast());
        Employer.type(apply, R.id.et_invoice_title, "冯一");
        Employer.tap(apply, R.id.btn_submit);
        assertEquals("请输入邮箱", Employer.toast());
        Employer.tap(apply, R.id.cb_company);
        // In company mode the name comes first, then the tax number, then the email, each refused
        // on its own.
        Employer.tap(apply, R.id.btn_submit);
        assertEquals("请输入企业名称", Employer.toast());
        Employer.type(apply, R.id.et_company_name, "冯一商行");
        Employer.tap(apply, R.id.btn_submit);
        assertEquals("请输入纳税人识别号", Employer.toast());
        Employer.type(apply, R.id.et_company_num, "91330100MA2AAAAA1X");
        Employer.tap(apply, R.id.btn_submit);
        assertEquals("请输入邮箱", Employer.toast());
        Employer.type(apply, R.id.et_email, "bill");
        Employer.tap(apply, R.id.btn_submit);
        // The email's form is checked last, and the form stays open while it is wrong.
        Host.waitFor(() -> "请输入正确的邮箱".equals(Employer.toast()));
        assertFalse(apply.isFinishing());
    }

    @Test
    public void invoiceHistoryOpensAnInvoicesDetails() throws Exception {
        String a = seeker("13971000013", "陈一");
        PMainActivity home = Employer.home("13970000010", true, true);
        long bill = paidIn(settlementAsked("E26历史", a));
        // The invoice is filed through the API as a personal one, head type 1, for the bill's
        // 10.00.
        Accounts.api().addInvoice(new PApplyForInvoiceInfo("his@qq.com", "电子发票", 10, "服务费", "陈一", 1,
                String.valueOf(bill), "")).execute();
        Activity manager = invoices(home, 0);
        // With no bills left to invoice, confirming on the manager screen leads to the invoice
        // history.
        Employer.confirm(manager);
        Activity history = Host.next();
        assertTrue(history instanceof PInvoiceHistoryActivity);
        RecyclerView list = history.findViewById(R.id.rl_list);
        Host.waitFor(() -> count(list) == 1);
        // A new request is listed as not yet issued.
        assertTrue(Host.texts(history).contains("电子发票 | ￥10.00 | 未开票"));
        Employer.tapRow(list, 0);
        Activity details = Host.next();
        assertTrue(details instanceof PInvoiceDetailsActivity);
        Host.waitFor(() -> "个人".equals(center(details, R.id.st_head_type)));
        assertEquals("未开票 his@qq.com 陈一 服务费 10.00元", center(details, R.id.st_status) + " " + center(details, R.id.st_email)
                + " " + center(details, R.id.st_title) + " " + center(details, R.id.st_content) + " " + center(details, R.id.st_money));
    }

    // ---- set-up through the backend's own paths ----

    /** A job seeker with a passed ID check; returns its token. Made before the employer signs in. */
    private static String seeker(String phone, String name) throws IOException {
        // Signing in stores this seeker's token on the device, and the ID check filed next is
        // approved straight through the backend.
        long id = Accounts.signIn(phone, Accounts.JOB_SEEKER, true).getId();
        Accounts.api().submitAuthInfo(new OAuthInfo(name, "330106199001011234", "a.jpg", "b.jpg", "", "", "1990-01-01")).execute();
        Host.backend().review(id, true);
        // The token is read before any other account signs in and replaces it.
        return PreferenceUtils.getInstance().getToken();
    }

    /**
     * Publishes today's daily job paying 100.00 as the signed-in employer; each job seeker (a token) is
     * hired, clocks in and asks for settlement. Returns the job's id.
     */
    private static long settlementAsked(String title, String... seekers) throws IOException {
        // The first child type of the first job type returned is used; its content does not matter
        // to the tests.
        JobTypeBean.DataBean.ChildrenBean type = Accounts.api().getJobType(2).execute().body().getData().get(0).getChildren().get(0);
        String today = Employer.day(0);
        Accounts.api().addRecruit(new PPublishPartTimeInfo(title, "2", type, today, today, "00:00", "23:59", today, "100", "5",
                "浙江省", "杭州市", "西湖区", "黄龙路1号", "不限", "要求", "内容", false, "120.13", "30.26", "1")).execute();
        // The first row of a one-row first page is taken as the job just published, so the backend
        // must list the newest job first.
        long job = Accounts.api().getRecruitList("0", 1, 1).execute().body().getData().getRows().get(0).getId();
        Host.backend().review(job, true);
        for (String token : seekers) {
            // Each seeker's calls run under that seeker's token, while the job itself was made
            // under the employer's.
            as(token, Accounts.api().addJobWant(job, today, 0));
            long jobWant = 0;
            // Among today's clock-in rows the one with this job's title gives the job-want id; if
            // none matches, the id stays 0.
            for (OClockInBean.DataBean.RowsBean row : as(token, Accounts.api().getToDaySignIn(2)).getData().getRows()) {
                jobWant = title.equals(row.getTitle()) ? row.getId() : jobWant;
            }
            as(token, Accounts.api().addSingIn(new OClockInInfo(jobWant, "黄龙路1号", "120.13", "30.26", 1, "")));
            // The seeker asks for settlement, which is what sends the employer the settlement
            // message.
            as(token, Accounts.api().applyJS(jobWant));
        }
        return job;
    }

    /** Pays the job's bill in: the order from the server, and Alipay's notice that it was paid. Returns the bill's id. */
    private static long paidIn(long job) throws IOException {
        // The first bill in status 0, the bills to pay, is the job's only bill.
        long bill = Accounts.api().getWageSettlementList(job, 0, 10, 1).execute().body().getData().getRows().get(0).getId();
        // The order string from pay holds the out_trade_no that payNotify needs, and the assertion
        // fails the test if the backend refuses the notice.
        assertTrue(Host.backend().payNotify(orderNo((String) Accounts.api().pay(1, bill).execute().body().getData()), true));
        return bill;
    }

    private static String orderNo(String orderInfo) {
        // Everything from out_trade_no= to the end is replaced by the parameter's value, which
        // runs up to the next &. For example, out_trade_no=A1&x=y gives A1.
        return orderInfo.replaceAll("out_trade_no=([^&]*).*", "$1");
    }

    /** Runs a call with the given user's token in place of the device's. */
    private static <T> T as(String token, Call<T> call) throws IOException {
        // The device's own token is saved, then restored in the finally block even when the call
        // throws, so later calls run as the employer again.
        String own = PreferenceUtils.getInstance().getToken();
        PreferenceUtils.getInstance().setToken(token);
        try {
            return call.execute().body();
        } finally {
            PreferenceUtils.getInstance().setToken(own);
        }
    }

    private static int bills(long job, int status) throws IOException {
        // Counts only the first page of up to 10 rows for the status, which is enough for the
        // single bill each job has.
        return Accounts.api().getWageSettlementList(job, status, 10, 1).execute().body().getData().getRows().size();
    }

    private static long jobWant(long job, String name) throws IOException {
        // The worker's id on today's wage list is the one used for deductions and reviews.
        for (PaymentOfWagesBean.DataBean.RowBean row : Accounts.api().getPaymentOfWagesList(job, Employer.day(0), 1).execute()
                .body().getData().getRow()) {
            if (name.equals(row.getName())) {
                return row.getId();
            }
        }
        // The test fails with the missing name rather than carrying on with a wrong id.
        throw new AssertionError("no worker " + name);
    }

    private static double wallet(String token) throws IOException {
        // The wallet balance is read from the user's own info, so it must run under that user's
        // token.
        return as(token, Accounts.api().getUserInfo("/newmember/userInfo")).getData().getMoney();
    }

    // ---- the screens ----

    /** Messages tab → 系统消息 → the settlement request: the job's wage settlement. */
    private static Activity settlement(PMainActivity home) {
        Employer.tap(home, R.id.cl_community);
        Employer.tap(home, R.id.cl_system_message);
        Activity messages = Host.next();
        assertTrue(messages instanceof PMessageListActivity);
        RecyclerView list = messages.findViewById(R.id.rl_list);
        Host.waitFor(() -> count(list) > 0);
        // The rows are read from the adapter's data, so the position found matches the adapter
        // position that tapRow uses.
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int position = 0;
        // The first PAYWANT message is the settlement request; with none, the loop runs past the
        // end of the list and throws.
        while (!"PAYWANT".equals(((PMessageListBean.DataBean.RowsBean) rows.get(position)).getType())) {
            position++;
        }
        Employer.tapRow(list, position);
        // The tap starts the settlement screen only later, so the test waits for the started
        // activity before taking it.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity settlement = Host.next();
        assertTrue(settlement instanceof PWageSettlementActivity);
        return settlement;
    }

    /** 去缴纳 on the first bill to pay. */
    private static Activity payment(Activity settlement) {
        RecyclerView list = settlement.findViewById(R.id.rl_list);
        // Waiting for exactly one row makes sure the bill has loaded before its button is tapped.
        Host.waitFor(() -> count(list) == 1);
        Employer.tap(row(list, 0).findViewById(R.id.btn_submit));
        return Host.next();
    }

    /** 待发放 → 去发放 on the first bill, with its workers loaded. */
    private static Activity wages(Activity settlement) {
        RecyclerView bills = settlement.findViewById(R.id.rl_list);
        Employer.tap(settlement, R.id.tv_issued);
        // Right after the tab switch the list may still hold the old tab's bill; waiting for the
        // 去发放 label makes sure the row tapped is the one to issue.
        Host.waitFor(() -> count(bills) == 1 && "去发放".equals(((TextView) row(bills, 0).findViewById(R.id.btn_submit)).getText().toString()));
        Employer.tap(row(bills, 0).findViewById(R.id.btn_submit));
        Activity wages = Host.next();
        assertTrue(wages instanceof PaymentOfWagesActivity);
        RecyclerView list = wages.findViewById(R.id.rl_list);
        // The wages screen loads its workers asynchronously, and callers tap rows at once.
        Host.waitFor(() -> count(list) > 0);
        return wages;
    }

    /** My tab → 开具发票, with that many bills loaded. */
    private static Activity invoices(PMainActivity home, int bills) {
        Employer.tap(home, R.id.tv_tab_my);
        Employer.tap(home, R.id.st_invoicing);
        Activity manager = Host.next();
        assertTrue(manager instanceof PInvoiceMangerActivity);
        // The bottom bar is visible only when there are bills to invoice, so both conditions
        // together show the list has finished loading.
        Host.waitFor(() -> count(manager.findViewById(R.id.rl_list)) == bills && manager.findViewById(R.id.cl_bottom)
                .getVisibility() == (bills > 0 ? View.VISIBLE : View.GONE));
        return manager;
    }

    private static int count(RecyclerView list) {
        // Counts the adapter's data, not the laid-out child views, so it is right even before
        // layout.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static View row(RecyclerView list, int position) {
        // The pause lets the RecyclerView lay out its rows; a row not yet laid out has no view
        // holder and this line would throw.
        Host.idle(20);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String right(Activity activity, int id) {
        return ((SuperTextView) activity.findViewById(id)).getRightString();
    }

    private static String center(Activity activity, int id) {
        return ((SuperTextView) activity.findViewById(id)).getCenterString();
    }
}
