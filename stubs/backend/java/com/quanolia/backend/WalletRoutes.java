// Stand-in backend for the app's remote server (not part of the app): wallet, accounts, withdrawals.
package com.quanolia.backend;

import com.quanolia.backend.Store.Bank;
import com.quanolia.backend.Store.Employer;
import com.quanolia.backend.Store.Ledger;
import com.quanolia.backend.Store.Member;
import com.quanolia.backend.Store.Profile;
import com.quanolia.backend.Store.Withdrawal;

import java.util.ArrayList;
import java.util.List;

import static com.quanolia.backend.Store.check;
import static com.quanolia.backend.Store.fmt;
import static com.quanolia.backend.Store.hash;
import static com.quanolia.backend.Store.map;
import static com.quanolia.backend.Store.money;
import static com.quanolia.backend.Store.page;

/**
 * Both roles' wallets: ledgers (member types 0 withdrawal, 1 wage, 2 invite reward; employer types
 * 0 refund, 1 wage payment, 2 invite reward, 3 withdrawal; a refund row's billId is its own id, which
 * billInfo reads as that refund), withdrawal accounts, the pay password
 * (set with a PAY SMS code) and withdrawals, which take the money at once and wait for review.
 */
class WalletRoutes {

    private final Store st;

    WalletRoutes(BackendServer s) {
        st = s.store;
        s.on("/newmember/jiaoyiList", r -> {
            Member m = st.member(r);
            String type = r.s("type");
            List<Object> rows = new ArrayList<>();
            for (Ledger l : st.list(Ledger.class))
                if (l.owner == m && (type.equals("1") ? l.type == 0 : !type.equals("2") || l.type != 0))
                    rows.add(0, map("id", l.id, "type", l.type, "time", fmt("yyyy-MM-dd HH:mm", l.time), "price", l.money));
            return page(rows, r.i("pageNumber"), r.i("pageSize"));
        });
        s.on("/newemployer/jiaoyiList", r -> {
            Employer e = st.employer(r);
            List<Object> rows = new ArrayList<>();
            for (Ledger l : st.list(Ledger.class))
                if (l.owner == e)
                    rows.add(0, map("id", l.id, "type", l.type, "money", l.money, "time", l.time, "billId", l.type == 0 ? l.id : l.billId));
            return page(rows, r.i("pageNumber"), r.i("pageSize"));
        });
        s.onBoth("bankList", r -> {
            Profile p = st.owner(r);
            List<Object> out = new ArrayList<>();
            for (Bank b : st.list(Bank.class))
                if (b.owner == p)
                    out.add(map("id", b.id, "bankType", b.bankType, "bankCode", b.bankCode, "userName", b.userName,
                            "bankName", b.bankName, "isdefault", b.isdefault));
            return out;
        });
        s.onBoth("addBank", r -> {
            Profile p = st.owner(r);
            check(!r.s("bankCode").isEmpty(), "请输入账号");
            check(!r.s("userName").isEmpty(), "请输入户名");
            Bank b = r.l("id") > 0 ? own(r, p) : st.add(new Bank());
            b.owner = p;
            b.bankType = r.s("bankType");
            b.bankCode = r.s("bankCode");
            b.userName = r.s("userName");
            b.bankName = r.s("bankName");
            b.isdefault = r.b("isdefault");
            for (Bank other : st.list(Bank.class))
                other.isdefault = other.isdefault && (other == b || other.owner != p || !b.isdefault);
            return null;
        });
        s.onBoth("delBank", r -> {
            st.all.remove(own(r, st.owner(r)).id);
            return null;
        });
        s.onBoth("checkPayPassword", r -> {
            Profile p = st.owner(r);
            check(!p.payPassword.isEmpty(), "请先设置支付密码");
            check(p.payPassword.equals(hash(r.s("password"))), "支付密码错误");
            return null;
        });
        s.onBoth("editPayPassword", r -> {
            Profile p = st.owner(r);
            check(r.s("password").matches("\\d{6}"), "支付密码为6位数字");
            check(r.s("password").equals(r.s("newPassword")), "两次输入的密码不一致");
            st.useSms(p.account.mobile, "PAY", r.s("code"));
            p.payPassword = hash(r.s("password"));
            return null;
        });
        s.onBoth("tixian", r -> {
            Profile p = st.owner(r);
            Bank b = st.get(r.l("bankId"), Bank.class);
            check(b != null && b.owner == p, "请选择提现账户");
            double amount = money(r.d("money"));
            check(amount > 0, "请输入提现金额");
            check(amount <= p.money, "余额不足");
            check(!st.hasPendingWithdrawal(p), "提现审核中，请等待处理");
            p.money = money(p.money - amount);
            Withdrawal w = st.add(new Withdrawal());
            w.owner = p;
            w.bank = b;
            w.money = amount;
            w.time = System.currentTimeMillis();
            w.ledger = st.ledger(p, p instanceof Employer ? 3 : 0, amount, 0);
            return null;
        });
    }

    private Bank own(Req r, Profile p) {
        Bank b = st.get(r.l("id"), Bank.class);
        check(b != null && b.owner == p, "账户不存在");
        return b;
    }
}
