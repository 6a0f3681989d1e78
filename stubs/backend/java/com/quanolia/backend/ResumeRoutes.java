// Stand-in backend for the app's remote server (not part of the app): the job seeker's resume.
package com.quanolia.backend;

import com.quanolia.backend.Store.Education;
import com.quanolia.backend.Store.Member;
import com.quanolia.backend.Store.Work;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.quanolia.backend.Store.check;
import static com.quanolia.backend.Store.map;

/** Resume (one per member, with the member's id), work histories and educations, and the completion %. */
class ResumeRoutes {

    private final Store st;

    ResumeRoutes(BackendServer s) {
        st = s.store;
        s.on("/newmember/myResume", r -> resume(st.member(r)));
        s.on("/newemployer/seeResume", r -> {
            st.employer(r);
            return resume(st.find(r.l("memberId"), Member.class, "简历"));
        });
        s.on("/newmember/editResume", r -> {
            Member m = st.member(r);
            check(r.l("id") == m.id, "简历不存在");
            if (r.opt("jzType") != null)
                m.jzType = r.s("jzType");
            if (r.opt("jzTime") != null)
                m.jzTime = r.s("jzTime");
            if (r.opt("information") != null) {
                check(r.s("information").length() <= 300, "自我评价不能超过300字");
                m.information = r.s("information");
            }
            return null;
        });
        s.on("/newmember/works", r -> works(st.member(r)));
        s.on("/newemployer/works", r -> {
            st.employer(r);
            return works(st.find(r.l("memberId"), Member.class, "用户"));
        });
        s.on("/newmember/addWorkHis", r -> {
            Member m = st.member(r);
            check(!r.s("companyName").isEmpty(), "请输入公司名称");
            checkDates(r);
            Work w = r.s("id").isEmpty() ? null : st.get(r.l("id"), Work.class);
            check(r.s("id").isEmpty() || m.works.contains(w), "工作经历不存在");
            if (w == null)
                m.works.add(w = st.add(new Work()));
            w.beginDate = r.s("beginDate");
            w.endDate = r.s("endDate");
            w.content = r.s("content");
            w.companyName = r.s("companyName");
            w.workInfo = r.s("workInfo");
            w.workType = r.s("workType");
            return null;
        });
        s.on("/newmember/delWorkHis", r -> {
            Member m = st.member(r);
            Work w = st.get(r.l("id"), Work.class);
            check(m.works.remove(w), "工作经历不存在");
            st.all.remove(w.id);
            return null;
        });
        s.on("/newmember/addEducation", r -> {
            Member m = st.member(r);
            check(r.l("rid") == 0 || r.l("rid") == m.id, "简历不存在");
            check(!r.s("school").isEmpty(), "请输入学校名称");
            checkDates(r);
            Education e = r.s("id").isEmpty() ? null : st.get(r.l("id"), Education.class);
            check(r.s("id").isEmpty() || m.educations.contains(e), "教育经历不存在");
            if (e == null)
                m.educations.add(e = st.add(new Education()));
            e.beginDate = r.s("beginDate");
            e.endDate = r.s("endDate");
            e.detail = r.s("detail");
            e.school = r.s("school");
            e.category = r.s("category");
            e.major = r.s("major");
            return null;
        });
        s.on("/newmember/delEducation", r -> {
            Member m = st.member(r);
            Education e = st.get(r.l("id"), Education.class);
            check(m.educations.remove(e), "教育经历不存在");
            st.all.remove(e.id);
            return null;
        });
        s.on("/newmember/jsResume", r -> completion(st.member(r)));
    }

    private static void checkDates(Req r) {
        check(r.s("beginDate").isEmpty() || r.s("endDate").isEmpty() || r.s("beginDate").compareTo(r.s("endDate")) <= 0, "开始时间不能晚于结束时间");
    }

    /** Ten parts of the resume, 10% each. */
    static int completion(Member m) {
        String[] texts = {m.name, m.sex, m.headpic, m.jzType, m.jzTime, m.information};
        int n = 0;
        for (String t : texts)
            n += t.isEmpty() ? 0 : 1;
        n += (ProfileRoutes.age(m) > 0 ? 1 : 0) + (m.status == 1 ? 1 : 0) + (m.educations.isEmpty() ? 0 : 1) + (m.works.isEmpty() ? 0 : 1);
        return n * 10;
    }

    private static Map<String, Object> resume(Member m) {
        List<Object> edu = new ArrayList<>();
        for (Education e : m.educations)
            edu.add(map("id", e.id, "rid", m.id, "beginDate", e.beginDate, "endDate", e.endDate, "detail", e.detail,
                    "school", e.school, "category", e.category, "major", e.major));
        String category = m.educations.isEmpty() ? "" : m.educations.get(m.educations.size() - 1).category;
        return map("id", m.id, "jzType", m.jzType, "jzTime", m.jzTime, "information", m.information, "educations", edu,
                "member", map("headpic", m.headpic, "age", ProfileRoutes.age(m), "sex", m.sex, "category", category,
                        "mobile", m.account.mobile, "name", m.name, "pjnum", m.pjnum, "score", m.score));
    }

    private static List<Object> works(Member m) {
        List<Object> out = new ArrayList<>();
        for (Work w : m.works)
            out.add(map("id", w.id, "companyName", w.companyName, "workType", w.workType, "workInfo", w.workInfo,
                    "beginDate", w.beginDate, "endDate", w.endDate, "content", w.content));
        return out;
    }
}
