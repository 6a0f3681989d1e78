// Stand-in backend for the app's remote server (not part of the app): job types, recruits, favourites.
package com.quanolia.backend;

import com.google.gson.JsonElement;
import com.quanolia.backend.Store.Collect;
import com.quanolia.backend.Store.Employer;
import com.quanolia.backend.Store.JobWant;
import com.quanolia.backend.Store.Member;
import com.quanolia.backend.Store.Profile;
import com.quanolia.backend.Store.Recruit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.quanolia.backend.Store.check;
import static com.quanolia.backend.Store.fmt;
import static com.quanolia.backend.Store.map;
import static com.quanolia.backend.Store.page;

/** The job type tree, recruits (publish → review → listed to job seekers), the company page and favourites. */
class JobRoutes {

    /** {kind (1 online, 2 offline), "id name" of the parent, "id name" of each child} */
    private static final String[][] TYPES = {
            {"1", "101 线上推广", "1011 问卷调查", "1012 APP试玩", "1013 网络推广"},
            {"1", "102 内容创作", "1021 文案写作", "1022 图片设计", "1023 视频剪辑"},
            {"1", "103 在线服务", "1031 在线客服", "1032 数据录入"},
            {"2", "201 餐饮服务", "2011 服务员", "2012 传菜员", "2013 收银员"},
            {"2", "202 促销导购", "2021 促销员", "2022 导购员", "2023 派单员"},
            {"2", "203 教育培训", "2031 家教", "2032 助教"},
            {"2", "204 物流仓储", "2041 分拣员", "2042 快递员", "2043 搬运工"},
            {"2", "205 活动会展", "2051 礼仪", "2052 展会协助"},
    };

    private final Store st;

    JobRoutes(BackendServer s) {
        st = s.store;
        s.on("/newcommons/jobtypes", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] t : TYPES) {
                if (!t[0].equals(r.s("type")))
                    continue;
                List<Object> children = new ArrayList<>();
                for (int i = 2; i < t.length; i++)
                    children.add(idName(t[i]));
                Map<String, Object> parent = idName(t[1]);
                parent.put("children", children);
                out.add(parent);
            }
            return out;
        });
        s.on("/newmember/recruitList", r -> {
            List<Recruit> out = new ArrayList<>();
            for (Recruit rc : st.list(Recruit.class))
                if (listed(rc) && matches(rc, r))
                    out.add(rc);
            String[] order = r.s("myorder").split(":", 2);
            Comparator<Recruit> by = Comparator.comparingLong(rc -> rc.id);
            if (order.length == 2 && order[1].startsWith("latlngdistance(")) {
                String[] xy = order[1].replaceAll("latlngdistance\\(([^,]*),([^,]*),.*", "$1,$2").split(",");
                double x = Double.parseDouble(xy[0]), y = Double.parseDouble(xy[1]);
                by = Comparator.comparingDouble(rc -> Math.hypot(rc.pointX - x, rc.pointY - y));
            } else if (order.length == 2 && order[1].equals("add_time")) {
                by = Comparator.comparingLong(rc -> rc.addTime);
            }
            out.sort(order.length == 2 && order[0].equals("asc") ? by : by.reversed());
            List<Object> rows = new ArrayList<>();
            for (Recruit rc : out)
                rows.add(row(rc));
            return page(rows, r.i("pageNumber"), r.i("pageSize"));
        });
        s.on("/newcommons/recruit", r -> {
            Recruit rc = st.find(r.l("id"), Recruit.class, "兼职");
            check(rc.status == 1 || rc.status == -2, "兼职不存在");
            Profile p = st.sessions.get(r.header("token"));
            return detail(rc, p == null ? null : p.account.member);
        });
        s.on("/newemployer/recruit", r -> detail(own(r), null));
        s.on("/newemployer/addRecruit", r -> {
            Employer e = st.employer(r);
            check(e.status == 1 && e.statusFzr == 1, "请先完成企业认证和负责人认证");
            Recruit rc = new Recruit();
            fill(rc, r);
            st.add(rc).employer = e;
            rc.addTime = System.currentTimeMillis();
            return null;
        });
        s.on("/newemployer/editRecruit", r -> {
            Recruit rc = own(r);
            check(rc.status != -2, "已取消的兼职不能编辑");
            fill(rc, r);
            return null;
        });
        s.on("/newemployer/recruitList", r -> {
            Employer e = st.employer(r);
            List<Object> rows = new ArrayList<>();
            for (Recruit rc : st.list(Recruit.class)) {
                if (rc.employer == e && (rc.status == r.i("status") || r.i("status") == 0 && rc.status == -1))
                    rows.add(map("id", rc.id, "title", rc.title, "jobStatus", rc.jobStatus, "city", rc.city, "area", rc.area,
                            "beginDate", rc.beginDate, "endDate", rc.endDate, "num", rc.num, "price", rc.price, "jobCycle", rc.jobCycle,
                            "status", rc.status, "statusMsg", rc.statusMsg, "bmAmount", signUps(rc), "end", rc.end));
            }
            Collections.reverse(rows);
            return page(rows, r.i("pageNumber"), r.i("pageSize"));
        });
        s.on("/newemployer/deleteRecruit", r -> {
            Recruit rc = own(r);
            check(rc.status != 1, "发布中的兼职请先取消");
            st.all.remove(rc.id);
            return null;
        });
        s.on("/newemployer/recruitEnd", r -> {
            Recruit rc = own(r);
            check(rc.status == 1 && !rc.end, "只有发布中的兼职可以下架");
            rc.end = true;
            return null;
        });
        s.on("/newemployer/recruitSJ", r -> {
            Recruit rc = own(r);
            check(rc.status == 1 && rc.end, "只有已下架的兼职可以上架");
            rc.end = false;
            return null;
        });
        s.on("/newemployer/recruitCancel", r -> {
            Recruit rc = own(r);
            check(rc.status != -2, "兼职已取消");
            rc.status = -2;
            for (JobWant jw : st.list(JobWant.class)) {
                if (jw.recruit == rc && (jw.status == 0 || jw.status == 1)) {
                    jw.status = -2;
                    st.message(jw.member, "QUXIAO", "兼职取消", "您报名的「" + rc.title + "」已被企业取消", rc.id);
                }
            }
            return null;
        });
        s.on("/newcommons/getEmployerInformation", r -> {
            Employer e = st.find(r.l("id"), Employer.class, "企业");
            List<Object> rows = new ArrayList<>();
            for (Recruit rc : st.list(Recruit.class))
                if (rc.employer == e && listed(rc))
                    rows.add(0, row(rc));
            return map("picture", e.headpic, "employerName", e.unitName, "information", e.information,
                    "evaluateNum", e.pjnum, "score", e.score, "rows", rows);
        });
        s.on("/newmember/addCollect", r -> {
            Member m = st.member(r);
            Recruit rc = st.find(r.l("recruitId"), Recruit.class, "兼职");
            check(collect(m, rc) == null, "已收藏");
            Collect c = st.add(new Collect());
            c.member = m;
            c.recruit = rc;
            return null;
        });
        s.on("/newmember/delCollect", r -> {
            Collect c = collect(st.member(r), st.get(r.l("recruitId"), Recruit.class));
            check(c != null, "未收藏该兼职");
            st.all.remove(c.id);
            return null;
        });
        s.on("/newmember/collectList", r -> {
            Member m = st.member(r);
            List<Object> rows = new ArrayList<>();
            for (Collect c : st.list(Collect.class))
                if (c.member == m && st.all.containsKey(c.recruit.id))
                    rows.add(0, row(c.recruit));
            return map("rows", rows, "totalPage", 1);
        });
    }

    private static Map<String, Object> idName(String s) {
        String[] p = s.split(" ", 2);
        return map("id", Long.parseLong(p[0]), "name", p[1]);
    }

    private Recruit own(Req r) {
        Recruit rc = st.get(r.l("id"), Recruit.class);
        check(rc != null && rc.employer == st.employer(r), "兼职不存在");
        return rc;
    }

    /** Published and not taken down: what job seekers see. */
    static boolean listed(Recruit rc) {
        return rc.status == 1 && !rc.end;
    }

    private int signUps(Recruit rc) {
        int n = 0;
        for (JobWant jw : st.list(JobWant.class))
            n += jw.recruit == rc && jw.status != -2 ? 1 : 0;
        return n;
    }

    private Collect collect(Member m, Recruit rc) {
        for (Collect c : st.list(Collect.class))
            if (c.member == m && c.recruit == rc)
                return c;
        return null;
    }

    /** GX (high pay) from 200 yuan, JZ (urgent) when the sign-up deadline or start is within 3 days. */
    static String tag(Recruit rc) {
        String deadline = rc.jzDate.isEmpty() ? rc.beginDate : rc.jzDate;
        boolean urgent = !deadline.isEmpty() && deadline.compareTo(fmt("yyyy-MM-dd", System.currentTimeMillis() + 3 * 86_400_000L)) <= 0;
        return (rc.price >= 200 ? "GX," : "") + (urgent ? "JZ" : "");
    }

    /** The list filters: moneyType 1–3 a band of 100 yuan from 100, 4 from 400 up; cycle 1 long (weekly, monthly), 2 short. */
    private static boolean matches(Recruit rc, Req r) {
        int money = r.i("moneyType"), cycle = r.i("cycle");
        String type = rc.jobType instanceof JsonElement && ((JsonElement) rc.jobType).getAsJsonObject().has("id")
                ? ((JsonElement) rc.jobType).getAsJsonObject().get("id").getAsString() : "";
        return (r.s("jobStatus").isEmpty() || rc.jobStatus == r.i("jobStatus"))
                && (r.s("city").isEmpty() || rc.city.equals(r.s("city")))
                && (r.s("area").isEmpty() || rc.area.equals(r.s("area")))
                && rc.title.contains(r.s("title"))
                && tag(rc).contains(r.s("search_LIKE_tag").replace("%", ""))
                && (r.s("jobType").isEmpty() || Arrays.asList(r.s("jobType").split(",")).contains(type))
                && (money == 0 || rc.price >= money * 100 && (money == 4 || rc.price < money * 100 + 100))
                && (cycle == 0 || cycle == 1 && rc.jobCycle >= 2 || cycle == 2 && rc.jobCycle <= 1);
    }

    /** A row of the job seekers' lists (OJobTypeBean). */
    static Map<String, Object> row(Recruit rc) {
        return map("id", rc.id, "jobStatus", rc.jobStatus, "city", rc.city, "area", rc.area, "unitName", rc.employer.unitName,
                "price", rc.price, "title", rc.title, "beginDate", rc.beginDate, "jobCycle", rc.jobCycle);
    }

    private Map<String, Object> detail(Recruit rc, Member m) {
        Collect c = m == null ? null : collect(m, rc);
        Employer e = rc.employer;
        return map("id", rc.id, "title", rc.title, "jobType", rc.jobType, "beginDate", rc.beginDate, "endDate", rc.endDate,
                "beginTime", rc.beginTime, "endTime", rc.endTime, "jzDate", rc.jzDate, "price", rc.price, "jobCycle", rc.jobCycle,
                "num", rc.num, "province", rc.province, "city", rc.city, "area", rc.area, "address", rc.address,
                "pointX", rc.pointX, "pointY", rc.pointY, "sexType", rc.sexType, "detail", rc.detail, "information", rc.information,
                "isLyApply", rc.isLyApply, "hasBX", rc.hasBX, "jobStatus", rc.jobStatus, "bmAmount", rc.num,
                "status", rc.status, "statusMsg", rc.statusMsg, "end", rc.end,
                "beiyong", c == null ? 0 : 1, "collectId", c == null ? 0 : c.id,
                "employer", map("id", e.id, "headpic", e.headpic, "unitName", e.unitName, "pjnum", e.pjnum, "score", e.score, "chatId", e.chatId));
    }

    /** Publish or edit: checks the form and sends the recruit (back) to review. */
    private static void fill(Recruit rc, Req r) {
        check(!r.s("title").isEmpty(), "请输入兼职标题");
        check(r.json.has("jobType") && r.json.get("jobType").isJsonObject(), "请选择兼职类型");
        check(r.i("jobStatus") == 1 || r.i("jobStatus") == 2, "请选择线上或线下兼职");
        check(r.i("jobCycle") >= 0 && r.i("jobCycle") <= 3, "请选择结算方式");
        check(r.d("price") > 0, "请输入薪资");
        check(r.i("num") > 0, "请输入招聘人数");
        if (r.i("jobStatus") == 2) {
            check(!r.s("beginDate").isEmpty() && !r.s("endDate").isEmpty(), "请选择工作日期");
            check(r.s("beginDate").compareTo(r.s("endDate")) <= 0, "开始日期不能晚于结束日期");
            check(!r.s("address").isEmpty(), "请选择工作地点");
        }
        rc.title = r.s("title");
        rc.jobType = r.json.get("jobType");
        rc.jobStatus = r.i("jobStatus");
        rc.jobCycle = r.i("jobCycle");
        rc.price = Store.money(r.d("price"));
        rc.num = r.i("num");
        rc.beginDate = r.s("beginDate");
        rc.endDate = r.s("endDate");
        rc.beginTime = r.s("beginTime");
        rc.endTime = r.s("endTime");
        rc.jzDate = r.s("jzDate");
        rc.province = r.s("province");
        rc.city = r.s("city");
        rc.area = r.s("area");
        rc.address = r.s("address");
        rc.pointX = r.d("pointX");
        rc.pointY = r.d("pointY");
        rc.sexType = r.s("sexType").isEmpty() ? "不限" : r.s("sexType");
        rc.detail = r.s("detail");
        rc.information = r.s("information");
        rc.isLyApply = r.b("isLyApply");
        rc.hasBX = r.b("hasBX");
        rc.status = 0;
        rc.statusMsg = "";
        rc.end = false;
        rc.statusAt = System.currentTimeMillis();
    }
}
