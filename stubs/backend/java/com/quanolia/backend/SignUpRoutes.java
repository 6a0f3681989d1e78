// Stand-in backend for the app's remote server (not part of the app): sign-ups, hiring, evaluations.
package com.quanolia.backend;

import com.quanolia.backend.Store.Attendance;
import com.quanolia.backend.Store.Bill;
import com.quanolia.backend.Store.Employer;
import com.quanolia.backend.Store.Evaluation;
import com.quanolia.backend.Store.JobWant;
import com.quanolia.backend.Store.Member;
import com.quanolia.backend.Store.Profile;
import com.quanolia.backend.Store.Recruit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.quanolia.backend.Store.check;
import static com.quanolia.backend.Store.fmt;
import static com.quanolia.backend.Store.map;
import static com.quanolia.backend.Store.page;
import static com.quanolia.backend.Store.today;

/**
 * Sign-ups ("jobWant"): a daily job (jobCycle 1) gets one per chosen day, other jobs one for the whole
 * job. Status -2 cancelled, -1 not hired, 0 awaiting the employer, 1 hired, 2 on duty, 3 settlement
 * requested, 4 paid, 5 evaluated. Also the evaluations both sides give after payment.
 */
class SignUpRoutes {

    private final Store st;

    SignUpRoutes(BackendServer s) {
        st = s.store;
        s.on("/newmember/checkAddJobWant", r -> {
            Member m = st.member(r);
            Recruit rc = st.find(r.l("recruitId"), Recruit.class, "兼职");
            r.msg = closed(m, rc);
            if (r.msg == null && rc.jobCycle != 1 && mine(m, rc).size() > 0)
                r.msg = "您已报名该兼职";
            if (r.msg == null && rc.jobCycle != 1 && hired(rc, workDate(rc)) >= rc.num)
                r.msg = "报名人数已满";
            return r.msg == null ? 1 : 2;
        });
        s.on("/newmember/jobWantTJ", r -> {
            Member m = st.member(r);
            Recruit rc = st.find(r.l("id"), Recruit.class, "兼职");
            List<String> mytimes = new ArrayList<>();
            for (JobWant jw : mine(m, rc))
                mytimes.add(jw.workDate);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (String day : dates(rc))
                counts.put(day, 0);
            for (JobWant jw : st.list(JobWant.class))
                if (jw.recruit == rc && jw.status >= 0 && counts.containsKey(jw.workDate))
                    counts.put(jw.workDate, counts.get(jw.workDate) + 1);
            List<Object> tjtimes = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet())
                tjtimes.add(Arrays.asList(e.getKey(), String.valueOf(e.getValue())));
            return map("mytimes", mytimes, "tjtimes", tjtimes);
        });
        s.on("/newmember/addJobWant", r -> {
            Member m = st.member(r);
            Recruit rc = st.find(r.l("recruitId"), Recruit.class, "兼职");
            String why = whyNot(m, rc);
            check(why == null, why);
            List<String> days = new ArrayList<>();
            if (rc.jobCycle == 1) {
                check(!r.s("times").isEmpty(), "请选择报名日期");
                List<String> mine = new ArrayList<>();
                for (JobWant jw : mine(m, rc))
                    mine.add(jw.workDate);
                for (String day : r.s("times").split(",")) {
                    day = day.trim();
                    check(dates(rc).contains(day), day + "不在兼职日期内");
                    check(day.compareTo(today()) >= 0, day + "已经过去，不能报名");
                    check(!mine.contains(day) && !days.contains(day), "您已报名" + day + "的兼职");
                    check(hired(rc, day) < rc.num, day + "的报名人数已满");
                    days.add(day);
                }
            } else {
                check(mine(m, rc).isEmpty(), "您已报名该兼职");
                check(hired(rc, workDate(rc)) < rc.num, "报名人数已满");
                days.add(workDate(rc));
            }
            for (String day : days) {
                JobWant jw = st.add(new JobWant());
                jw.recruit = rc;
                jw.member = m;
                jw.workDate = day;
                jw.type = r.i("type") > 0 ? r.i("type") : rc.jobCycle + 1;
                jw.signUpTime = System.currentTimeMillis();
                jw.status = rc.isLyApply ? 0 : 1;
                jw.employmentTime = rc.isLyApply ? 0 : jw.signUpTime;
            }
            st.message(rc.employer, "BAOMING", "新的报名", m.name + "报名了「" + rc.title + "」" + (rc.jobCycle == 1 ? String.join("、", days) : ""), rc.id);
            return null;
        });
        s.on("/newmember/joblist", r -> {
            Member m = st.member(r);
            int tab = r.i("type");
            List<Object> rows = new ArrayList<>();
            for (JobWant jw : st.list(JobWant.class)) {
                int x = jw.status;
                if (jw.member != m || tab == 1 && x != 0 || tab == 2 && x != 1 || tab == 3 && x != 2 && x != 3 || tab == 4 && x < 4)
                    continue;
                Recruit rc = jw.recruit;
                Attendance last = null;
                for (Attendance a : st.list(Attendance.class))
                    last = a.jobWant == jw ? a : last;
                rows.add(0, map("id", jw.id, "recruitId", rc.id, "status", jw.status, "jobStatus", rc.jobStatus, "jobCycle", rc.jobCycle,
                        "city", rc.city, "area", rc.area, "company", rc.employer.unitName, "headImg", rc.employer.headpic,
                        "price", rc.price, "title", rc.title, "workDate", jw.workDate, "beginTime", rc.beginTime, "endTime", rc.endTime,
                        "signUpTime", jw.signUpTime, "employmentTime", jw.employmentTime,
                        "signinTime", last == null ? 0 : last.signIn, "signoutTime", last == null ? 0 : last.signOut,
                        "payTime", fmt("yyyy-MM-dd HH:mm", jw.payTime), "finshTime", fmt("yyyy-MM-dd HH:mm", jw.finishTime)));
            }
            return page(rows, r.i("pageNumber"), r.i("pageSize"));
        });
        s.on("/newmember/cancelJobWant", r -> {
            JobWant jw = mineById(r);
            check(jw.status == 0, "当前状态不能取消报名");
            jw.status = -2;
            st.message(jw.recruit.employer, "QUXIAO", "取消报名", jw.member.name + "取消了「" + jw.recruit.title + "」的报名", jw.recruit.id);
            return null;
        });
        s.on("/newmember/deleteJobWant", r -> {
            JobWant jw = mineById(r);
            check(jw.status < 0, "只能删除已取消或未录用的报名");
            st.all.remove(jw.id);
            return null;
        });
        s.on("/newmember/applyJS", r -> {
            JobWant jw = mineById(r);
            check(jw.status == 2, "到岗后才能申请结算");
            jw.status = 3;
            jw.finishTime = System.currentTimeMillis();
            Bill bill = null;
            for (Bill b : st.list(Bill.class))
                bill = b.recruit == jw.recruit && b.time.equals(jw.workDate) && b.status < 2 ? b : bill;
            if (bill == null) {
                bill = st.add(new Bill());
                bill.recruit = jw.recruit;
                bill.time = jw.workDate;
            }
            st.message(jw.recruit.employer, "PAYWANT", "结算申请", jw.member.name + "申请结算「" + jw.recruit.title + "」" + jw.workDate + "的工资", jw.recruit.id);
            return null;
        });
        s.on("/newemployer/baominglist", r -> {
            Recruit rc = own(r, r.l("id"));
            int type = r.i("type");
            List<Object> rows = new ArrayList<>();
            for (JobWant jw : st.list(JobWant.class)) {
                if (jw.recruit != rc || !r.s("time").isEmpty() && rc.jobCycle == 1 && !jw.workDate.equals(r.s("time"))
                        || type == 0 && jw.status != 0 || type == 1 && jw.status < 1 || type == 2 && jw.status != -1)
                    continue;
                Map<String, Object> row = ProfileRoutes.person(jw.member);
                row.putAll(map("id", jw.id, "jobTimes", jobTimes(jw.member), "score", jw.member.score));
                rows.add(row);
            }
            return map("beginEnd", rc.jobCycle == 1 ? dates(rc) : new ArrayList<>(), "rows", rows);
        });
        s.on("/newemployer/NotEmployed", r -> {
            Recruit rc = own(r, r.l("recruitId"));
            List<Object> rows = new ArrayList<>();
            for (JobWant jw : st.list(JobWant.class)) {
                if (jw.recruit == rc && jw.status == 0) {
                    Map<String, Object> row = ProfileRoutes.person(jw.member);
                    row.putAll(map("id", jw.id, "time", rc.jobCycle == 1 ? jw.workDate : fmt("yyyy-MM-dd HH:mm", jw.signUpTime)));
                    rows.add(row);
                }
            }
            return page(rows, r.i("pageNumber"), r.i("pageSize"));
        });
        s.on("/newemployer/shenhe", r -> {
            Employer e = st.employer(r);
            JobWant jw = st.get(r.l("id"), JobWant.class);
            check(jw != null && jw.recruit.employer == e, "报名不存在");
            check(jw.status == 0, "该报名已处理");
            check(r.i("status") == 1 || r.i("status") == -1, "请选择录用或不录用");
            if (r.i("status") == 1) {
                check(hired(jw.recruit, jw.workDate) < jw.recruit.num, "录用人数已满");
                jw.status = 1;
                jw.employmentTime = System.currentTimeMillis();
                st.message(jw.member, "LUYONG", "录用通知", "恭喜您被「" + jw.recruit.title + "」录用" + (jw.recruit.jobCycle == 1 ? "，工作日期" + jw.workDate : ""), jw.recruit.id);
            } else {
                jw.status = -1;
                st.message(jw.member, "WEILUYONG", "录用结果", "很遗憾，您未被「" + jw.recruit.title + "」录用", jw.recruit.id);
            }
            return null;
        });
        s.on("/newemployer/pjlist", r -> {
            Recruit rc = own(r, r.l("id"));
            List<Object> rows = new ArrayList<>();
            for (JobWant jw : st.list(JobWant.class)) {
                if (jw.recruit == rc && jw.status >= 4) {
                    Map<String, Object> row = ProfileRoutes.person(jw.member);
                    row.putAll(map("ispj", jw.ispj, "jobid", jw.id, "workDate", jw.workDate));
                    rows.add(row);
                }
            }
            return map("rows", rows);
        });
        s.onBoth("addEvaluate", r -> {
            Profile p = r.exchange.getRequestURI().getPath().contains("/newemployer/") ? st.employer(r) : st.member(r);
            JobWant jw = st.get(r.l("jobwantId"), JobWant.class);
            boolean byEmployer = p instanceof Employer;
            check(jw != null && (byEmployer ? jw.recruit.employer == p : jw.member == p), "兼职不存在");
            check(r.d("score") > 0 && r.d("score") <= 5, "请选择评分");
            if (byEmployer) {
                check(jw.status >= 4, "发放工资后才能评价");
                check(!jw.ispj, "您已评价过");
                jw.ispj = true;
            } else {
                check(jw.status == 4, jw.status == 5 ? "您已评价过" : "结算后才能评价");
                jw.status = 5;
            }
            Evaluation ev = st.add(new Evaluation());
            ev.jobWant = jw;
            ev.byEmployer = byEmployer;
            ev.content = r.s("content");
            ev.imgs = r.s("imgs");
            ev.score = r.d("score");
            ev.time = System.currentTimeMillis();
            Profile to = byEmployer ? jw.member : jw.recruit.employer;
            to.score = Math.round((to.score * to.pjnum + ev.score) / (to.pjnum + 1) * 10) / 10.0;
            to.pjnum++;
            return null;
        });
    }

    /** Why this member cannot sign up for this recruit now, or null. */
    private static String whyNot(Member m, Recruit rc) {
        return m.status != 1 ? "请先完成实名认证" : closed(m, rc);
    }

    /** Why the recruit takes no sign-up from this member, the ID check aside (the app gates that itself), or null. */
    private static String closed(Member m, Recruit rc) {
        if (!JobRoutes.listed(rc))
            return "该兼职已停止招聘";
        if (!rc.jzDate.isEmpty() && today().compareTo(rc.jzDate) > 0 || !rc.endDate.isEmpty() && today().compareTo(rc.endDate) > 0)
            return "报名已截止";
        if (("男".equals(rc.sexType) || "女".equals(rc.sexType)) && !rc.sexType.equals(m.sex))
            return "该兼职仅限" + rc.sexType + "性报名";
        return null;
    }

    /** The member's sign-ups for this recruit that are not cancelled. */
    private List<JobWant> mine(Member m, Recruit rc) {
        List<JobWant> out = new ArrayList<>();
        for (JobWant jw : st.list(JobWant.class))
            if (jw.member == m && jw.recruit == rc && jw.status != -2)
                out.add(jw);
        return out;
    }

    private JobWant mineById(Req r) {
        JobWant jw = st.get(r.l("id"), JobWant.class);
        check(jw != null && jw.member == st.member(r), "报名不存在");
        return jw;
    }

    private Recruit own(Req r, long id) {
        Recruit rc = st.get(id, Recruit.class);
        check(rc != null && rc.employer == st.employer(r), "兼职不存在");
        return rc;
    }

    private int hired(Recruit rc, String day) {
        int n = 0;
        for (JobWant jw : st.list(JobWant.class))
            n += jw.recruit == rc && jw.workDate.equals(day) && jw.status >= 1 ? 1 : 0;
        return n;
    }

    private int jobTimes(Member m) {
        int n = 0;
        for (JobWant jw : st.list(JobWant.class))
            n += jw.member == m && jw.status >= 4 ? 1 : 0;
        return n;
    }

    /** The period label of a sign-up that is not per day. */
    static String workDate(Recruit rc) {
        return rc.beginDate.isEmpty() ? "长期" : rc.beginDate + "至" + rc.endDate;
    }

    /** Every day from beginDate to endDate ("yyyy-MM-dd"). */
    static List<String> dates(Recruit rc) {
        List<String> out = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(rc.beginDate));
            for (String day = rc.beginDate; day.compareTo(rc.endDate) <= 0 && out.size() < 366; day = f.format(c.getTime())) {
                out.add(day);
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            return Collections.emptyList();
        }
        return out;
    }
}
