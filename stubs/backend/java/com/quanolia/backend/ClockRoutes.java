// Stand-in backend for the app's remote server (not part of the app): clock-in / attendance.
package com.quanolia.backend;

import com.quanolia.backend.Store.Attendance;
import com.quanolia.backend.Store.Employer;
import com.quanolia.backend.Store.JobWant;
import com.quanolia.backend.Store.Member;
import com.quanolia.backend.Store.Recruit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.quanolia.backend.Store.check;
import static com.quanolia.backend.Store.fmt;
import static com.quanolia.backend.Store.map;
import static com.quanolia.backend.Store.page;
import static com.quanolia.backend.Store.today;

/**
 * Attendance: one record per sign-up per day, with sign-in and sign-out time and place. Sign-in after
 * the recruit's beginTime is late (zstatus 2), sign-out before its endTime early (wstatus 2).
 */
class ClockRoutes {

    private final Store st;

    ClockRoutes(BackendServer s) {
        st = s.store;
        s.on("/newmember/todaySignin", r -> {
            Member m = st.member(r);
            List<Object> rows = new ArrayList<>();
            for (JobWant jw : st.list(JobWant.class)) {
                Recruit rc = jw.recruit;
                if (jw.member != m || (jw.status != 1 && jw.status != 2) || rc.jobCycle != r.i("type") - 1 || !workingToday(jw))
                    continue;
                Attendance a = record(jw, today());
                rows.add(map("id", jw.id, "title", rc.title, "company", rc.employer.unitName, "price", rc.price, "times", jw.workDate,
                        "address", rc.address, "beginTime", rc.beginTime, "endTime", rc.endTime,
                        "signInTime", a == null ? "" : fmt("HH:mm", a.signIn), "signOutTime", a == null ? "" : fmt("HH:mm", a.signOut),
                        "beginAddress", a == null ? "" : a.zaddress, "endAddress", a == null ? "" : a.waddress, "jobCycle", rc.jobCycle));
            }
            return map("rows", rows);
        });
        s.on("/newmember/addSignin", r -> {
            Member m = st.member(r);
            JobWant jw = st.get(r.l("id"), JobWant.class);
            check(jw != null && jw.member == m, "兼职不存在");
            check(jw.status == 1 || jw.status == 2, "录用后才能打卡");
            check(workingToday(jw), "今天没有该兼职的工作");
            Recruit rc = jw.recruit;
            Attendance a = record(jw, today());
            long now = System.currentTimeMillis();
            String point = r.s("pointX") + "," + r.s("pointY");
            if (r.i("type") == 1) {
                check(a == null, "今天已签到");
                a = st.add(new Attendance());
                a.jobWant = jw;
                a.date = today();
                a.signIn = now;
                a.zaddress = r.s("address");
                a.zpoint = point;
                a.zstatus = rc.beginTime.isEmpty() || fmt("HH:mm", now).compareTo(rc.beginTime) <= 0 ? 1 : 2;
                jw.status = 2;
            } else {
                check(r.i("type") == 2, "打卡类型错误");
                check(a != null, "请先签到");
                check(a.signOut == 0, "今天已签退");
                a.signOut = now;
                a.waddress = r.s("address");
                a.wpoint = point;
                a.wstatus = rc.endTime.isEmpty() || fmt("HH:mm", now).compareTo(rc.endTime) >= 0 ? 1 : 2;
            }
            return null;
        });
        s.on("/newmember/signinlist", r -> {
            Member m = st.member(r);
            List<Object> rows = new ArrayList<>();
            for (Attendance a : st.list(Attendance.class)) {
                Recruit rc = a.jobWant.recruit;
                if (a.jobWant.member == m && rc.jobCycle == r.i("type"))
                    rows.add(0, map("title", rc.title, "signinTime", fmt("yyyy-MM-dd HH:mm", a.signIn), "signoutTime", fmt("yyyy-MM-dd HH:mm", a.signOut),
                            "zstatus", a.zstatus, "wstatus", a.wstatus, "zaddress", a.zaddress, "waddress", a.waddress, "jobCycle", rc.jobCycle));
            }
            return page(rows, r.i("pageNumber"), r.i("pageSize"));
        });
        s.on("/newemployer/dkSigninlist", r -> {
            Recruit rc = st.get(r.l("recruitId"), Recruit.class);
            check(rc != null && rc.employer == st.employer(r), "兼职不存在");
            String day = r.s("time").isEmpty() ? null : r.s("time");
            int type = r.i("type");
            List<Object> rows = new ArrayList<>();
            for (JobWant jw : st.list(JobWant.class)) {
                if (jw.recruit != rc || jw.status < 1 || day != null && rc.jobCycle == 1 && !jw.workDate.equals(day))
                    continue;
                boolean signed = false;
                for (Attendance a : st.list(Attendance.class)) {
                    if (a.jobWant != jw || day != null && !a.date.equals(day))
                        continue;
                    signed = true;
                    boolean normal = a.zstatus == 1 && a.signOut > 0 && a.wstatus == 1;
                    if (type == 1 || type == 2 && normal || type == 3 && a.zstatus == 2 || type == 4 && a.wstatus == 2
                            || type == 6 && a.signType || type == 7 && !a.signType)
                        rows.add(row(a.id, jw, a.zaddress, a.waddress, a.signIn, a.signOut, a.signType));
                }
                if (!signed && (type == 1 || type == 5))
                    rows.add(row(0, jw, "", "", 0, 0, false));
            }
            return map("beginEnd", SignUpRoutes.dates(rc), "rows", rows);
        });
        s.on("/newemployer/addSignin", r -> {
            Employer e = st.employer(r);
            Attendance a = st.get(r.l("id"), Attendance.class);
            check(a != null && a.jobWant.recruit.employer == e && (r.l("jobWantId") == 0 || r.l("jobWantId") == a.jobWant.id), "打卡记录不存在");
            check(!a.signType, "已确认过该打卡");
            a.signType = true;
            st.message(a.jobWant.member, "SINGIN", "打卡确认", "「" + a.jobWant.recruit.title + "」已确认您" + a.date + "的打卡", a.jobWant.id);
            return null;
        });
    }

    private static Map<String, Object> row(long id, JobWant jw, String zaddress, String waddress, long signIn, long signOut, boolean signType) {
        return map("id", id, "jobWantId", jw.id, "name", jw.member.name, "zaddress", zaddress, "waddress", waddress,
                "signInTime", signIn, "signOutTime", signOut, "signType", signType);
    }

    /** A daily sign-up works on its day, others on every day from beginDate to endDate (online: any day). */
    private static boolean workingToday(JobWant jw) {
        Recruit rc = jw.recruit;
        String t = today();
        return rc.jobCycle == 1 ? jw.workDate.equals(t) : rc.beginDate.isEmpty() || rc.beginDate.compareTo(t) <= 0 && t.compareTo(rc.endDate) <= 0;
    }

    private Attendance record(JobWant jw, String day) {
        for (Attendance a : st.list(Attendance.class))
            if (a.jobWant == jw && a.date.equals(day))
                return a;
        return null;
    }
}
