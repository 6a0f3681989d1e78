// Stand-in backend for the app's remote server (not part of the app): the in-memory data model.
package com.quanolia.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The server's data: every entity gets an id from one sequence and lives in {@link #all}, so an id
 * alone finds it (the review hook relies on that). Also holds sessions, SMS codes, uploaded files,
 * the small shared helpers and the review rule described on {@link BackendServer}.
 */
class Store {

    /** An error reply: HTTP 200 with this code and msg. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Anything with an id from the shared sequence. */
    static class Entity {
        long id;
    }

    /** One per mobile; userType is the current role (0 before one is chosen). */
    static class Account extends Entity {
        String mobile, password;
        int userType;
        long authAt;
        Member member;
        Employer employer;
    }

    /** What both roles have: session, wallet, score, invitations. */
    abstract static class Profile extends Entity {
        Account account;
        String token = "", email = "", headpic = "", chatId = "", chatPassword = "", payPassword = "", inviteCode = "";
        int status = -2, pjnum, inviteNum;
        long statusAt;
        double money, score, inviteMoney;

        abstract int userType();
    }

    /** Job seeker (userType 2), with the resume parts. */
    static class Member extends Profile {
        String name = "", sex = "", birthday = "", idCard = "", cardHeadsPic = "", cardTailPic = "", xsHeadsPic = "", xsTailPic = "";
        /** the resume (1:1) uses the member's id */
        String jzType = "", jzTime = "", information = "";
        final List<Education> educations = new ArrayList<>();
        final List<Work> works = new ArrayList<>();

        int userType() {
            return 2;
        }
    }

    /** Employer (userType 1), with the person-in-charge and enterprise checks. */
    static class Employer extends Profile {
        String unitName = "", information = "", linkMan = "", linkMobile = "";
        String legalPerson = "", legalIdCard = "", zmPic = "", fmPic = "";
        int statusFzr = -2;
        long statusFzrAt;
        String unitfr = "", creditCode = "", address = "", businessLicense = "", qymtpic = "", province = "", city = "", area = "";

        int userType() {
            return 1;
        }
    }

    /** A resume education entry. */
    static class Education extends Entity {
        String beginDate = "", endDate = "", detail = "", school = "", category = "", major = "";
    }

    /** A resume work history entry. */
    static class Work extends Entity {
        String beginDate = "", endDate = "", content = "", companyName = "", workInfo = "", workType = "";
    }

    /** A job: status 0 under review, -1 rejected, 1 published, -2 cancelled; end = taken down. */
    static class Recruit extends Entity {
        Employer employer;
        String title = "", beginDate = "", endDate = "", beginTime = "", endTime = "", jzDate = "";
        String province = "", city = "", area = "", address = "", sexType = "不限", detail = "", information = "";
        Object jobType;
        int jobStatus, jobCycle, num, status;
        double price, pointX, pointY;
        boolean isLyApply, hasBX, end;
        String statusMsg = "";
        long addTime, statusAt;
    }

    /** A favourite. */
    static class Collect extends Entity {
        Member member;
        Recruit recruit;
    }

    /** A sign-up: one per chosen day for daily jobs, one for the whole job otherwise. */
    static class JobWant extends Entity {
        Recruit recruit;
        Member member;
        String workDate = "", statusMsg = "";
        int type, status, mstatus;
        long signUpTime, employmentTime, payTime, finishTime, mstatusAt;
        double jianMoney, realMoney;
        boolean hasdd, ispj;
    }

    /** One day's clock-in of a sign-up. */
    static class Attendance extends Entity {
        JobWant jobWant;
        String date, zaddress = "", waddress = "", zpoint = "", wpoint = "";
        long signIn, signOut;
        int zstatus, wstatus;
        boolean signType;
    }

    /** Wage settlement of one recruit for one period ({@code time}); status 0 to pay in, 1 paid in, 2 refund pending, 3 done. */
    static class Bill extends Entity {
        Recruit recruit;
        String time, serialNO = "";
        int status, lynum;
        double serviceRate = 0.1, payMoney, gzrealMoney, refund;
        long payTime, statusAt;
        Invoice invoice;
    }

    /** A wallet ledger row. */
    static class Ledger extends Entity {
        Profile owner;
        int type;
        double money;
        long time;
        long billId;
    }

    /** A withdrawal account. */
    static class Bank extends Entity {
        Profile owner;
        String bankType = "", bankCode = "", userName = "", bankName = "";
        boolean isdefault;
    }

    /** A withdrawal: status 0 under review, 1 paid, -1 rejected (money returned). */
    static class Withdrawal extends Entity {
        Profile owner;
        Bank bank;
        Ledger ledger;
        double money;
        int status;
        long time;
    }

    /** An invoice over paid bills: status 0 requested, 1 issued, -1 rejected. */
    static class Invoice extends Entity {
        Employer employer;
        String email = "", type = "", detail = "", header = "", shuiHao = "";
        int headType, status;
        double money;
        long time;
        final List<Bill> bills = new ArrayList<>();
    }

    /** An evaluation of a sign-up, by the member or by the employer. */
    static class Evaluation extends Entity {
        JobWant jobWant;
        boolean byEmployer;
        String content = "", imgs = "";
        double score;
        long time;
    }

    /** A system message. */
    static class Message extends Entity {
        Profile owner;
        String type, title, content;
        long mid, addTime;
        boolean read;
    }

    /** User feedback. */
    static class Feedback extends Entity {
        Profile owner;
        String msgContent = "", messageImg = "";
        long time;
    }

    final Map<Long, Entity> all = new LinkedHashMap<>();
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, Profile> sessions = new HashMap<>();
    /** "mobile type" → {code, time} */
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    String baseUrl = "";
    int reviewSeconds = 5;
    int versionId = 1;
    String version = "1.0";
    private long seq;

    <T extends Entity> T add(T e) {
        e.id = ++seq;
        all.put(e.id, e);
        return e;
    }

    <T extends Entity> T get(long id, Class<T> type) {
        Entity e = all.get(id);
        return type.isInstance(e) ? type.cast(e) : null;
    }

    <T extends Entity> T find(long id, Class<T> type, String what) {
        T e = get(id, type);
        if (e == null)
            throw fail(what + "不存在");
        return e;
    }

    <T extends Entity> List<T> list(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Entity e : all.values())
            if (type.isInstance(e))
                out.add(type.cast(e));
        return out;
    }

    static ApiError fail(String msg) {
        return new ApiError(0, msg);
    }

    static void check(boolean ok, String msg) {
        if (!ok)
            throw fail(msg);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** {rows, totalPage} for 1-based page {@code pageNumber} of {@code pageSize} (10 when 0). */
    static Map<String, Object> page(List<?> rows, int pageNumber, int pageSize) {
        int size = pageSize > 0 ? pageSize : 10, from = Math.max(pageNumber, 1) * size - size;
        return map("rows", new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))),
                "totalPage", (rows.size() + size - 1) / size);
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(String pattern, long ms) {
        return ms <= 0 ? "" : new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static String today() {
        return fmt("yyyy-MM-dd", System.currentTimeMillis());
    }

    static String hash(String secret) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8)))
                s.append(String.format("%02x", b));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String random(int digits) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < digits; i++)
            s.append(random.nextInt(10));
        return s.toString();
    }

    // ---- sessions ----

    String issueToken(Profile p) {
        sessions.remove(p.token);
        p.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(p.token, p);
        return p.token;
    }

    Profile session(Req r) {
        Profile p = sessions.get(r.header("token"));
        if (p == null)
            throw new ApiError(-101, "登录已失效，请重新登录");
        return p;
    }

    Member member(Req r) {
        Member m = session(r).account.member;
        check(m != null, "请先选择求职者身份");
        return m;
    }

    Employer employer(Req r) {
        Employer e = session(r).account.employer;
        check(e != null, "请先选择招聘者身份");
        return e;
    }

    /** The caller's profile for a path served under both /newmember and /newemployer. */
    Profile owner(Req r) {
        return r.path.startsWith("/newemployer") ? employer(r) : member(r);
    }

    // ---- SMS ----

    String sendSms(String mobile, String type) {
        String code = random(6);
        sms.put(mobile + " " + type, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastSms.put(mobile, code);
        System.out.println("SMS " + mobile + " " + type + " " + code);
        return code;
    }

    /** Checks and uses up a code sent to {@code mobile} in the last 10 minutes; type null = any type. */
    void useSms(String mobile, String type, String code) {
        check(code != null && !code.isEmpty(), "请输入验证码");
        for (Map.Entry<String, String[]> e : sms.entrySet()) {
            String[] v = e.getValue();
            if (e.getKey().equals(mobile + " " + type) || type == null && e.getKey().startsWith(mobile + " ")) {
                if (v[0].equals(code) && System.currentTimeMillis() - Long.parseLong(v[1]) < 600_000) {
                    sms.remove(e.getKey());
                    return;
                }
            }
        }
        throw fail("验证码错误或已过期");
    }

    // ---- events shared by several route groups ----

    void message(Profile to, String type, String title, String content, long mid) {
        Message m = add(new Message());
        m.owner = to;
        m.type = type;
        m.title = title;
        m.content = content;
        m.mid = mid;
        m.addTime = System.currentTimeMillis();
    }

    Ledger ledger(Profile owner, int type, double amount, long billId) {
        Ledger l = add(new Ledger());
        l.owner = owner;
        l.type = type;
        l.money = money(amount);
        l.time = System.currentTimeMillis();
        l.billId = billId;
        return l;
    }

    boolean hasPendingWithdrawal(Profile p) {
        for (Withdrawal w : list(Withdrawal.class))
            if (w.owner == p && w.status == 0)
                return true;
        return false;
    }

    /**
     * Alipay's notification of the result of the payment order {@code orderNo} (made by enroll): paid
     * puts the bill's money in (status 1), unpaid closes the order. False when no open order has that number.
     */
    boolean payNotify(String orderNo, boolean paid) {
        for (Bill b : list(Bill.class)) {
            if (b.status == 0 && !b.serialNO.isEmpty() && b.serialNO.equals(orderNo)) {
                if (paid) {
                    b.status = 1;
                    b.payTime = System.currentTimeMillis();
                    ledger(b.recruit.employer, 1, b.payMoney, b.id);
                } else {
                    b.serialNO = "";
                }
                return true;
            }
        }
        return false;
    }

    // ---- the review rule (see BackendServer) ----

    /** Decides every submission that has waited {@link #reviewSeconds}. Runs before each request. */
    void sweep() {
        long due = System.currentTimeMillis() - reviewSeconds * 1000L;
        for (Entity e : new ArrayList<>(all.values()))
            decide(e, due, null);
    }

    /**
     * Decides the pending submissions of {@code e} made at or before {@code due}: with {@code approve}
     * null, rejected when its text contains "驳回", approved otherwise. Returns whether anything changed.
     */
    boolean decide(Entity e, long due, Boolean approve) {
        boolean done = false;
        if (e instanceof Member) {
            Member m = (Member) e;
            if (m.status == 0 && m.statusAt <= due) {
                m.status = ok(approve, m.name) ? 1 : -1;
                message(m, "PERSONALAUDIT", "实名认证", m.status == 1 ? "您的实名认证已通过" : "您的实名认证被驳回，请重新提交", m.id);
                done = true;
            }
        } else if (e instanceof Employer) {
            Employer p = (Employer) e;
            if (p.statusFzr == 0 && p.statusFzrAt <= due) {
                p.statusFzr = ok(approve, p.legalPerson) ? 1 : -1;
                message(p, "FUZERENRZ", "负责人认证", p.statusFzr == 1 ? "您的负责人认证已通过" : "您的负责人认证被驳回，请重新提交", p.id);
                done = true;
            }
            if (p.status == 0 && p.statusAt <= due) {
                p.status = ok(approve, p.unitName) ? 1 : -1;
                message(p, "QIYERZ", "企业认证", p.status == 1 ? "您的企业认证已通过" : "您的企业认证被驳回，请重新提交", p.id);
                done = true;
            }
        } else if (e instanceof Recruit) {
            Recruit rc = (Recruit) e;
            if (rc.status == 0 && rc.statusAt <= due) {
                rc.status = ok(approve, rc.title) ? 1 : -1;
                rc.statusMsg = rc.status == 1 ? "" : "内容不符合平台要求，请修改后重新提交";
                message(rc.employer, "RECRUIT", "兼职审核", "「" + rc.title + "」" + (rc.status == 1 ? "已审核通过并发布" : "审核未通过"), rc.id);
                done = true;
            }
        } else if (e instanceof JobWant) {
            JobWant jw = (JobWant) e;
            if (jw.mstatus == 1 && jw.mstatusAt <= due) {
                jw.mstatus = ok(approve, jw.statusMsg) ? 2 : -1;
                message(jw.recruit.employer, "KOUKUAN", "扣款申请", jw.member.name + "的扣款申请" + (jw.mstatus == 2 ? "已通过" : "被驳回"), jw.recruit.id);
                done = true;
            }
        } else if (e instanceof Withdrawal) {
            Withdrawal w = (Withdrawal) e;
            if (w.status == 0 && w.time <= due) {
                w.status = ok(approve, w.bank.userName) ? 1 : -1;
                if (w.status == -1) {
                    w.owner.money = money(w.owner.money + w.money);
                    all.remove(w.ledger.id);
                }
                message(w.owner, "TIXIAN", "提现", "您提现的" + w.money + "元" + (w.status == 1 ? "已到账" : "被驳回，已退回钱包"), w.id);
                done = true;
            }
        } else if (e instanceof Invoice) {
            Invoice inv = (Invoice) e;
            if (inv.status == 0 && inv.time <= due) {
                inv.status = ok(approve, inv.header) ? 1 : -1;
                if (inv.status == -1)
                    for (Bill b : inv.bills)
                        b.invoice = null;
                message(inv.employer, "FAPIAO", "发票", inv.status == 1 ? "您申请的发票已开具，请查收邮箱" : "您申请的发票被驳回", inv.id);
                done = true;
            }
        } else if (e instanceof Bill) {
            Bill b = (Bill) e;
            if (b.status == 2 && b.statusAt <= due) {
                b.status = 3;
                if (ok(approve, b.recruit.title)) {
                    b.recruit.employer.money = money(b.recruit.employer.money + b.refund);
                    ledger(b.recruit.employer, 0, b.refund, b.id);
                } else {
                    b.refund = 0;
                }
                message(b.recruit.employer, "TUIKUAN", "退款", "「" + b.recruit.title + "」" + b.time + (b.refund > 0 ? "的退款已退回钱包" : "的退款申请被驳回"), b.recruit.id);
                done = true;
            }
        }
        return done;
    }

    private static boolean ok(Boolean approve, String text) {
        return approve != null ? approve : text == null || !text.contains("驳回");
    }
}
