// Stand-in backend for the app's remote server (not part of the app): profiles, certifications, invitations.
package com.quanolia.backend;

import com.quanolia.backend.Store.Employer;
import com.quanolia.backend.Store.Member;
import com.quanolia.backend.Store.Profile;

import java.util.Calendar;
import java.util.Map;

import static com.quanolia.backend.Store.check;
import static com.quanolia.backend.Store.map;

/** Both roles' profiles (LoginBean), their editing and certification, and invitations. */
class ProfileRoutes {

    private final Store st;

    ProfileRoutes(BackendServer s) {
        st = s.store;
        s.on("/newmember/userInfo", r -> data(st, st.member(r)));
        s.on("/newemployer/employInfo", r -> data(st, st.employer(r)));
        s.on("/newmember/editUser", r -> {
            Member m = st.member(r);
            check(!r.s("email").isEmpty() || !m.email.isEmpty(), "请输入邮箱");
            check(!r.s("name").isEmpty() || !m.name.isEmpty(), "请输入姓名");
            if (!r.s("email").isEmpty())
                m.email = r.s("email");
            if (!r.s("name").isEmpty())
                m.name = r.s("name");
            if (!r.s("sex").isEmpty())
                m.sex = r.s("sex");
            if (!r.s("headpic").isEmpty())
                m.headpic = r.s("headpic");
            return data(st, m);
        });
        s.on("/newemployer/editUser", r -> {
            Employer e = st.employer(r);
            check(!r.s("email").isEmpty() || !e.email.isEmpty(), "请输入邮箱");
            check(!r.s("unitName").isEmpty() || !e.unitName.isEmpty(), "请输入公司名称");
            if (!r.s("email").isEmpty())
                e.email = r.s("email");
            if (!r.s("unitName").isEmpty())
                e.unitName = r.s("unitName");
            if (r.opt("information") != null)
                e.information = r.s("information");
            if (!r.s("linkMan").isEmpty())
                e.linkMan = r.s("linkMan");
            if (!r.s("linkMobile").isEmpty())
                e.linkMobile = r.s("linkMobile");
            if (!r.s("headpic").isEmpty())
                e.headpic = r.s("headpic");
            return data(st, e);
        });
        s.on("/newmember/editIdent", r -> {
            Member m = st.member(r);
            check(m.status != 0, "实名认证审核中，请耐心等待");
            check(m.status != 1, "您已通过实名认证");
            check(!r.s("name").isEmpty(), "请输入姓名");
            check(r.s("idCard").matches("\\d{15}|\\d{17}[\\dXx]"), "请输入正确的身份证号");
            check(!r.s("cardHeadsPic").isEmpty() && !r.s("cardTailPic").isEmpty(), "请上传身份证正反面照片");
            m.name = r.s("name");
            m.idCard = r.s("idCard");
            m.cardHeadsPic = r.s("cardHeadsPic");
            m.cardTailPic = r.s("cardTailPic");
            m.xsHeadsPic = r.s("xsHeadsPic");
            m.xsTailPic = r.s("xsTailPic");
            if (!r.s("birthday").isEmpty())
                m.birthday = r.s("birthday");
            if (!r.s("sex").isEmpty())
                m.sex = r.s("sex");
            m.status = 0;
            m.statusAt = System.currentTimeMillis();
            return null;
        });
        s.on("/newemployer/editIdent", r -> {
            Employer e = st.employer(r);
            if (r.opt("legalPerson") != null) {
                check(e.statusFzr != 0, "负责人认证审核中，请耐心等待");
                check(e.statusFzr != 1, "您已通过负责人认证");
                check(!r.s("legalPerson").isEmpty(), "请输入负责人姓名");
                check(r.s("legalIdCard").matches("\\d{17}[\\dXx]"), "请输入正确的身份证号");
                check(!r.s("zmPic").isEmpty() && !r.s("fmPic").isEmpty(), "请上传身份证正反面照片");
                e.legalPerson = r.s("legalPerson");
                e.legalIdCard = r.s("legalIdCard");
                e.zmPic = r.s("zmPic");
                e.fmPic = r.s("fmPic");
                e.statusFzr = 0;
                e.statusFzrAt = System.currentTimeMillis();
            } else {
                check(e.statusFzr == 1, "请先完成负责人认证");
                check(e.status != 0, "企业认证审核中，请耐心等待");
                check(e.status != 1, "您已通过企业认证");
                check(!r.s("unitName").isEmpty() && !r.s("creditCode").isEmpty(), "请填写企业名称和统一社会信用代码");
                check(!r.s("businessLicense").isEmpty(), "请上传营业执照");
                e.unitName = r.s("unitName");
                e.unitfr = r.s("unitfr");
                e.creditCode = r.s("creditCode");
                e.address = r.s("address");
                e.businessLicense = r.s("businessLicense");
                e.qymtpic = r.s("qymtpic");
                e.province = r.s("province");
                e.city = r.s("city");
                e.area = r.s("area");
                e.status = 0;
                e.statusAt = System.currentTimeMillis();
            }
            return null;
        });
        s.onBoth("inviteFriend", r -> {
            Profile p = st.owner(r);
            check(p.status == 1 && (!(p instanceof Employer) || ((Employer) p).statusFzr == 1), "请先完成认证");
            return map("inviteUrl", st.baseUrl + "/invite?code=" + p.inviteCode, "inviteNum", p.inviteNum, "inviteMoney", p.inviteMoney);
        });
    }

    /** LoginBean.data: the whole profile of one role, with its token. */
    static Map<String, Object> data(Store st, Profile p) {
        Map<String, Object> m = map("id", p.id, "token", p.token, "userType", p.userType(), "mobile", p.account.mobile,
                "email", p.email, "headpic", p.headpic, "ryToken", "ry_" + p.chatId, "chatId", p.chatId,
                "chatPassword", p.chatPassword, "status", p.status, "money", p.money,
                "payPassword", p.payPassword.isEmpty() ? "" : "******", "dj", st.hasPendingWithdrawal(p));
        if (p instanceof Member) {
            Member u = (Member) p;
            m.putAll(map("name", u.name, "sex", u.sex, "birthday", u.birthday, "idCard", u.idCard, "cardHeadsPic", u.cardHeadsPic,
                    "cardTailPic", u.cardTailPic, "xsHeadsPic", u.xsHeadsPic, "xsTailPic", u.xsTailPic));
        } else {
            Employer e = (Employer) p;
            m.putAll(map("unitName", e.unitName, "information", e.information, "linkMan", e.linkMan, "linkMobile", e.linkMobile,
                    "legalPerson", e.legalPerson, "legalIdCard", e.legalIdCard, "zmPic", e.zmPic, "fmPic", e.fmPic,
                    "statusFzr", e.statusFzr, "unitfr", e.unitfr, "creditCode", e.creditCode, "address", e.address,
                    "businessLicense", e.businessLicense, "qymtpic", e.qymtpic, "province", e.province, "city", e.city, "area", e.area));
        }
        return m;
    }

    /** Age in years from the birthday ("yyyy-MM-dd") or else the ID card number; 0 when unknown. */
    static int age(Member m) {
        String birth = m.birthday.matches("\\d{4}-\\d{2}-\\d{2}.*") ? m.birthday.replace("-", "").substring(0, 8)
                : m.idCard.length() == 18 ? m.idCard.substring(6, 14) : "";
        if (birth.isEmpty())
            return 0;
        Calendar now = Calendar.getInstance();
        int md = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        return now.get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4)) - (md < Integer.parseInt(birth.substring(4)) ? 1 : 0);
    }

    /** The member fields employer-side lists show. */
    static Map<String, Object> person(Member m) {
        return map("mid", m.id, "name", m.name, "sex", m.sex, "age", age(m), "headpic", m.headpic);
    }
}
