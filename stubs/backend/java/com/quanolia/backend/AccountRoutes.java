// Stand-in backend for the app's remote server (not part of the app): accounts, SMS, uploads, version.
package com.quanolia.backend;

import com.quanolia.backend.Store.Account;
import com.quanolia.backend.Store.Employer;
import com.quanolia.backend.Store.Member;
import com.quanolia.backend.Store.Profile;

import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.quanolia.backend.Store.check;
import static com.quanolia.backend.Store.hash;
import static com.quanolia.backend.Store.map;

/** /newcommons: SMS codes, register, login, role choice, password change, version, uploads; and /files. */
class AccountRoutes {

    private final Store st;

    AccountRoutes(BackendServer s) {
        st = s.store;
        s.on("/newcommons/newSendSms", r -> {
            check(r.s("mobile").matches("1\\d{10}"), "请输入正确的手机号");
            check(r.s("type").matches("REG|LOGIN|PWD|PAY"), "验证码类型错误");
            st.sendSms(r.s("mobile"), r.s("type"));
            return null;
        });
        s.on("/newcommons/newregister", r -> {
            String mobile = r.s("mobile");
            check(mobile.matches("1\\d{10}"), "请输入正确的手机号");
            check(!st.accounts.containsKey(mobile), "该手机号已注册");
            check(r.s("password").length() >= 6, "密码不能少于6位");
            st.useSms(mobile, "REG", r.s("code"));
            Account a = st.add(new Account());
            a.mobile = mobile;
            a.password = hash(r.s("password"));
            a.authAt = System.currentTimeMillis();
            st.accounts.put(mobile, a);
            return null;
        });
        s.on("/newcommons/newlogin", r -> {
            Account a = st.accounts.get(r.s("mobile"));
            check(a != null, "该手机号未注册");
            if (!r.s("password").isEmpty())
                check(a.password.equals(hash(r.s("password"))), "手机号或密码错误");
            else
                st.useSms(a.mobile, "LOGIN", r.s("code"));
            a.authAt = System.currentTimeMillis();
            Profile p = a.userType == 1 ? a.employer : a.userType == 2 ? a.member : null;
            if (p != null)
                st.issueToken(p);
            return loginData(a);
        });
        s.on("/newcommons/changeversion", r -> {
            int type = r.i("userType");
            check(type == 1 || type == 2, "请选择身份");
            Account a = st.accounts.get(r.s("mobile"));
            check(a != null, "该手机号未注册");
            Profile caller = st.sessions.get(r.header("token"));
            check(caller != null && caller.account == a || System.currentTimeMillis() - a.authAt < 30 * 60_000, "请先登录");
            a.userType = type;
            if (type == 1 && a.employer == null)
                a.employer = newProfile(new Employer(), a, "qy");
            if (type == 2 && a.member == null)
                a.member = newProfile(new Member(), a, "yh");
            st.issueToken(type == 1 ? a.employer : a.member);
            return loginData(a);
        });
        s.on("/newcommons/editPassword", r -> {
            Account a = st.accounts.get(r.s("mobile"));
            check(a != null, "该手机号未注册");
            check(r.s("newPassword").length() >= 6, "密码不能少于6位");
            st.useSms(a.mobile, "PWD", r.s("code"));
            a.password = hash(r.s("newPassword"));
            return null;
        });
        s.on("/newcommons/getVersion", r -> map("version_id", st.versionId, "version", st.version,
                "url", st.baseUrl + "/files/app-" + st.version + ".apk", "remark", "版本" + st.version + "更新", "type", 0));
        s.on("/newcommons/upload", r -> String.join(",", save(r)));
        s.on("/newcommons/manyupload", r -> String.join(",", save(r)));
        s.on("/invite", r -> new BackendServer.Raw(200, "text/html;charset=utf-8",
                ("<html><body><h3>邀请您注册</h3><p>邀请码：" + r.s("code") + "</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        s.on("/files/", r -> {
            String path = r.exchange.getRequestURI().getPath();
            String name = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), "UTF-8");
            byte[] body = st.files.get(name);
            if (body == null && name.equals("app-" + st.version + ".apk"))
                body = String.join("", Collections.nCopies(100, "stand-in apk, version " + st.version + " (" + st.versionId + ")\n"))
                        .getBytes(StandardCharsets.UTF_8);
            if (body == null)
                return new BackendServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            String type = URLConnection.guessContentTypeFromName(name);
            return new BackendServer.Raw(200, type == null ? "application/octet-stream" : type, body);
        });
    }

    private <T extends Profile> T newProfile(T p, Account a, String prefix) {
        st.add(p);
        p.account = a;
        p.chatId = prefix + p.id;
        p.chatPassword = st.random(8);
        p.inviteCode = st.random(6);
        return p;
    }

    private List<String> save(Req r) {
        check(!r.files.isEmpty(), "请选择要上传的图片");
        List<String> urls = new ArrayList<>();
        for (Req.Part p : r.files) {
            check(p.bytes.length > 0, "上传的文件是空的");
            String ext = p.filename.matches(".*\\.[A-Za-z0-9]{1,5}") ? p.filename.substring(p.filename.lastIndexOf('.')) : "";
            String name = st.random(12) + ext;
            st.files.put(name, p.bytes);
            urls.add(st.baseUrl + "/files/" + name);
        }
        return urls;
    }

    /** LoginBean.data for the account's current role; only id and mobile before a role is chosen. */
    private Object loginData(Account a) {
        Profile p = a.userType == 1 ? a.employer : a.userType == 2 ? a.member : null;
        return p != null ? ProfileRoutes.data(st, p) : map("id", a.id, "mobile", a.mobile, "email", "", "userType", 0);
    }
}
