// Stand-in backend for the app's remote server (not part of the app): wage bills, payouts, invoices.
package com.quanolia.backend;

import com.quanolia.backend.Store.Attendance;
import com.quanolia.backend.Store.Bill;
import com.quanolia.backend.Store.Employer;
import com.quanolia.backend.Store.Invoice;
import com.quanolia.backend.Store.JobWant;
import com.quanolia.backend.Store.Ledger;
import com.quanolia.backend.Store.Recruit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.quanolia.backend.Store.check;
import static com.quanolia.backend.Store.fmt;
import static com.quanolia.backend.Store.map;
import static com.quanolia.backend.Store.money;
import static com.quanolia.backend.Store.page;

/**
 * Wages. A worker's settlement request opens a bill for the recruit and period (the day, for daily
 * jobs): salary = price × hired workers, plus a 10% service fee. The employer pays the bill in: enroll
 * makes the payment order, and Alipay's notification of its result ({@link Store#payNotify}) decides
 * whether the bill is paid in. Then the employer issues wages from it to the workers' wallets, less any
 * approved deduction; closing it with money left over opens a refund that waits for review.
 * Invoices are for the service fee of paid bills.
 */
class WageRoutes {

    private final Store st;

    WageRoutes(BackendServer s) {
        st = s.store;
        s.on("/newemployer/billList", r -> {
            Employer e = st.employer(r);
            int status = r.i("status");
            List<Object> rows = new ArrayList<>();
            for (Bill b : st.list(Bill.class))
                if (b.recruit.employer == e && (r.l("recruitId") == 0 || b.recruit.id == r.l("recruitId"))
                        && (b.status == status || status == 2 && b.status == 3))
                    rows.add(0, bill(b));
            return page(rows, r.i("pageNumber"), r.i("pageSize"));
        });
        s.on("/newemployer/enroll", r -> {
            Bill b = own(r, r.l("billid"));
            check(b.status == 0, "账单已支付");
            b.lynum = lynum(b);
            double total = total(b);
            check(total > 0, "账单金额为0，无需支付");
            b.payMoney = total;
            b.serialNO = "QY" + fmt("yyyyMMddHHmmss", System.currentTimeMillis()) + b.id + st.random(4);
            return "out_trade_no=" + b.serialNO + "&total_amount=" + total + "&subject=" + b.recruit.title + "工资结算&pay_type=" + r.i("payType");
        });
        s.on("/newemployer/signinlist2", r -> {
            Recruit rc = st.get(r.l("recruitId"), Recruit.class);
            check(rc != null && rc.employer == st.employer(r), "兼职不存在");
            List<Object> rows = new ArrayList<>();
            for (JobWant jw : st.list(JobWant.class))
                if (jw.recruit == rc && (r.s("time").isEmpty() || jw.workDate.equals(r.s("time")))
                        && (r.i("type") == 2 ? jw.status >= 4 : jw.status == 2 || jw.status == 3))
                    rows.add(map("id", jw.id, "name", jw.member.name, "salary", payable(jw), "payTime", jw.payTime,
                            "mstatus", jw.mstatus, "jianMoney", jw.jianMoney));
            return map("row", rows);
        });
        s.on("/newemployer/jobwant", r -> {
            JobWant jw = ownJobWant(r);
            Attendance last = null;
            for (Attendance a : st.list(Attendance.class))
                last = a.jobWant == jw ? a : last;
            return map("id", jw.id, "titie", jw.recruit.title, "workTime", jw.workDate,
                    "signInTime", last == null ? "" : fmt("yyyy-MM-dd HH:mm", last.signIn),
                    "signOutTime", last == null ? "" : fmt("yyyy-MM-dd HH:mm", last.signOut),
                    "realMoney", payable(jw), "price", jw.recruit.price, "jianMoney", jw.jianMoney, "mstatus", jw.mstatus);
        });
        s.on("/newemployer/editJobwant", r -> {
            JobWant jw = ownJobWant(r);
            check(jw.status == 2 || jw.status == 3, "只能对未发工资的到岗人员申请扣款");
            check(jw.mstatus != 1, "扣款申请审核中");
            check(r.d("jianMoney") > 0 && r.d("jianMoney") <= jw.recruit.price, "扣款金额不正确");
            check(!r.s("statusMsg").isEmpty(), "请填写扣款说明");
            jw.jianMoney = money(r.d("jianMoney"));
            jw.statusMsg = r.s("statusMsg");
            jw.hasdd = r.b("hasdd");
            jw.mstatus = 1;
            jw.mstatusAt = System.currentTimeMillis();
            return null;
        });
        s.on("/newemployer/fagongzi", r -> {
            Bill b = own(r, r.l("billid"));
            check(b.status == 1, b.status == 0 ? "请先支付账单" : "账单已结算");
            List<JobWant> pay = new ArrayList<>();
            if (r.opt("ids") != null) {
                check(!r.s("ids").isEmpty(), "请选择发放人员");
                for (String id : r.s("ids").split(",")) {
                    JobWant jw = st.get(Long.parseLong(id.trim()), JobWant.class);
                    check(jw != null && inBill(jw, b) && payableNow(jw), "所选人员不能发放工资");
                    pay.add(jw);
                }
            } else {
                for (JobWant jw : st.list(JobWant.class))
                    if (inBill(jw, b) && payableNow(jw))
                        pay.add(jw);
            }
            double sum = 0;
            for (JobWant jw : pay)
                sum += payable(jw);
            check(money(b.gzrealMoney + sum) <= money(b.recruit.price * b.lynum), "发放金额超过账单金额");
            for (JobWant jw : pay) {
                jw.realMoney = payable(jw);
                jw.status = 4;
                jw.payTime = System.currentTimeMillis();
                jw.member.money = money(jw.member.money + jw.realMoney);
                st.ledger(jw.member, 1, jw.realMoney, b.id);
                b.gzrealMoney = money(b.gzrealMoney + jw.realMoney);
                st.message(jw.member, "FAGONGZI", "工资到账", "「" + b.recruit.title + "」" + jw.workDate + "的工资" + jw.realMoney + "元已发放到您的钱包", jw.id);
            }
            int left = 0;
            for (JobWant jw : st.list(JobWant.class))
                left += inBill(jw, b) && jw.status >= 1 && jw.status <= 3 ? 1 : 0;
            if (r.opt("ids") == null || left == 0) {
                b.refund = money(b.payMoney - b.gzrealMoney * (1 + b.serviceRate));
                b.status = b.refund > 0 ? 2 : 3;
                b.statusAt = System.currentTimeMillis();
                st.message(b.recruit.employer, "PINGJIATX", "评价提醒", "「" + b.recruit.title + "」" + b.time + "的工资已发放，请评价工作人员", b.recruit.id);
            }
            return null;
        });
        s.on("/newemployer/billInfo", r -> {
            // a refund's ledger row stands for the refund of its bill (type 0); a bill id for its payment
            Ledger refund = st.get(r.l("billId"), Ledger.class);
            refund = refund != null && refund.type == 0 ? refund : null;
            Bill b = own(r, refund != null ? refund.billId : r.l("billId"));
            double jian = 0;
            int paidOut = 0;
            for (JobWant jw : st.list(JobWant.class)) {
                jian += inBill(jw, b) && jw.mstatus == 2 && jw.status >= 4 ? jw.jianMoney : 0;
                paidOut += inBill(jw, b) && jw.status >= 4 ? 1 : 0;
            }
            if (refund != null)
                return map("id", refund.id, "time", refund.time, "money", refund.money, "type", 0, "serialNO", b.serialNO,
                        "payMoney", refund.money, "price", b.recruit.price, "lynum", b.lynum - paidOut, "serviceRate", b.serviceRate,
                        "jianMoney", money(jian));
            return map("id", b.id, "time", b.payTime, "money", b.payMoney, "type", 1, "serialNO", b.serialNO, "payMoney", b.payMoney,
                    "price", b.recruit.price, "lynum", b.status == 0 ? lynum(b) : b.lynum, "serviceRate", b.serviceRate, "jianMoney", money(jian));
        });
        s.on("/newemployer/billFapiaos", r -> {
            Employer e = st.employer(r);
            List<Object> rows = new ArrayList<>();
            for (Bill b : st.list(Bill.class))
                if (b.recruit.employer == e && b.status >= 1 && b.invoice == null)
                    rows.add(map("id", b.id, "time", b.time, "title", b.recruit.title, "price", serviceFee(b)));
            return map("rows", rows);
        });
        s.on("/newemployer/addfapiao", r -> {
            Employer e = st.employer(r);
            check(r.s("email").matches("[^@\\s]+@[^@\\s]+"), "请输入正确的邮箱");
            check(r.i("headType") == 1 || r.i("headType") == 2, "请选择抬头类型");
            check(!r.s("billIds").isEmpty(), "请选择要开票的账单");
            Invoice inv = new Invoice();
            for (String id : r.s("billIds").split(",")) {
                Bill b = st.get(Long.parseLong(id.trim()), Bill.class);
                check(b != null && b.recruit.employer == e && b.status >= 1 && b.invoice == null && !inv.bills.contains(b), "账单不存在或已开票");
                inv.bills.add(b);
                inv.money = money(inv.money + serviceFee(b));
            }
            st.add(inv).employer = e;
            for (Bill b : inv.bills)
                b.invoice = inv;
            inv.email = r.s("email");
            inv.type = r.s("type").isEmpty() ? "电子发票" : r.s("type");
            inv.detail = r.s("detail").isEmpty() ? "服务费" : r.s("detail");
            inv.header = r.s("header");
            inv.headType = r.i("headType");
            inv.shuiHao = r.s("shuiHao");
            inv.time = System.currentTimeMillis();
            return null;
        });
        s.on("/newemployer/fapiaoList", r -> {
            Employer e = st.employer(r);
            List<Object> rows = new ArrayList<>();
            for (Invoice inv : st.list(Invoice.class))
                if (inv.employer == e)
                    rows.add(0, map("id", inv.id, "money", inv.money, "type", inv.type, "status", inv.status));
            return page(rows, r.i("pageNumber"), r.i("pageSize"));
        });
        s.on("/newemployer/fapiaoDetail", r -> {
            Invoice inv = st.get(r.l("id"), Invoice.class);
            check(inv != null && inv.employer == st.employer(r), "发票不存在");
            return map("id", inv.id, "status", inv.status, "type", inv.type, "time", inv.time, "email", inv.email, "head", inv.header,
                    "shuihao", inv.shuiHao, "detail", inv.detail, "price", inv.money, "headType", inv.headType);
        });
    }

    private Bill own(Req r, long id) {
        Bill b = st.get(id, Bill.class);
        check(b != null && b.recruit.employer == st.employer(r), "账单不存在");
        return b;
    }

    private JobWant ownJobWant(Req r) {
        JobWant jw = st.get(r.l("id"), JobWant.class);
        check(jw != null && jw.recruit.employer == st.employer(r), "人员不存在");
        return jw;
    }

    private static boolean inBill(JobWant jw, Bill b) {
        return jw.recruit == b.recruit && jw.workDate.equals(b.time);
    }

    /** On duty or asking for settlement, and no deduction under review. */
    private static boolean payableNow(JobWant jw) {
        return (jw.status == 2 || jw.status == 3) && jw.mstatus != 1;
    }

    /** What the worker gets: the price less an approved deduction (what was paid, once paid). */
    private static double payable(JobWant jw) {
        return jw.status >= 4 ? jw.realMoney : money(jw.recruit.price - (jw.mstatus == 2 ? jw.jianMoney : 0));
    }

    private int lynum(Bill b) {
        int n = 0;
        for (JobWant jw : st.list(JobWant.class))
            n += inBill(jw, b) && jw.status >= 1 ? 1 : 0;
        return n;
    }

    private double serviceFee(Bill b) {
        return money(b.recruit.price * (b.status == 0 ? lynum(b) : b.lynum) * b.serviceRate);
    }

    private double total(Bill b) {
        return money(b.recruit.price * (b.status == 0 ? lynum(b) : b.lynum) + serviceFee(b));
    }

    private Map<String, Object> bill(Bill b) {
        int signNum = 0, jsNum = 0, lynum = b.status == 0 ? lynum(b) : b.lynum;
        for (JobWant jw : st.list(JobWant.class)) {
            signNum += inBill(jw, b) && jw.status >= 2 ? 1 : 0;
            jsNum += inBill(jw, b) && jw.status >= 4 ? 1 : 0;
        }
        double salary = money(b.recruit.price * lynum);
        return map("id", b.id, "recruitId", b.recruit.id, "time", b.time, "lynum", lynum, "signNum", signNum, "jsNum", jsNum,
                "memberSalary", b.recruit.price, "salary", salary, "serviceRate", b.serviceRate, "servicePrice", serviceFee(b),
                "totalMoney", total(b), "payMoney", b.payMoney, "gzrealMoney", b.gzrealMoney, "jobCycle", b.recruit.jobCycle, "status", b.status);
    }
}
