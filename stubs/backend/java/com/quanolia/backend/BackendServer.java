// Stand-in backend for the app's remote server (not part of the app): the HTTP server and router.
package com.quanolia.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small working replacement for the app's remote server, on 127.0.0.1, keeping all data in memory.
 * Replies are {code, msg, message, data} with code 1 on success; errors are HTTP 200 with code 0 and a
 * Chinese msg, or -101 when a call that needs a user has no valid {@code token} header.
 * <p>
 * <b>Review rule.</b> What the platform reviews outside the app — member ID checks, the employer's
 * person-in-charge and enterprise checks, recruits, wage deductions, withdrawals, invoices and bill
 * refunds — waits "under review" and is decided by the first request the server handles at least
 * {@link #setReviewSeconds review seconds} (default 5) after the submission: it is <b>rejected when
 * its name or text contains "驳回"</b> (member name, person-in-charge name, company name, recruit
 * title, deduction note, bank account holder, invoice title, recruit title of the bill), and approved
 * otherwise. Tests decide at once with {@link #review(long, boolean)}.
 * <p>
 * Test hooks: {@link #lastSmsCode}, {@link #review}, {@link #payNotify}, {@link #setReviewSeconds}, {@link #setVersion},
 * {@link #credit}.
 */
public class BackendServer {

    /** A handler: returns the reply's data, or a {@link Raw} body. */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON reply (served files, web pages). */
    static class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.store.baseUrl = "http://127.0.0.1:" + s.port();
        new AccountRoutes(s);
        new ProfileRoutes(s);
        new ResumeRoutes(s);
        new JobRoutes(s);
        new SignUpRoutes(s);
        new ClockRoutes(s);
        new WageRoutes(s);
        new WalletRoutes(s);
        new MessageRoutes(s);
        s.http.start();
        System.out.println("BackendServer listening on " + s.store.baseUrl);
        return s;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code made for {@code phone} (any type), or null. */
    public synchronized String lastSmsCode(String phone) {
        return store.lastSms.get(phone);
    }

    /**
     * Decides now what is under review for the entity with this id: a member (ID check), an employer
     * (person-in-charge and enterprise checks), a recruit, a sign-up (wage deduction), a withdrawal,
     * an invoice or a bill (refund). Returns false when nothing was pending.
     */
    public synchronized boolean review(long id, boolean approve) {
        Store.Entity e = store.all.get(id);
        return e != null && store.decide(e, Long.MAX_VALUE, approve);
    }

    /**
     * Alipay tells the server the result of a payment order (the {@code out_trade_no} of the order
     * string that enroll returned): paid puts the bill's money in, unpaid closes the order. Returns
     * false when no open order has that number.
     */
    public synchronized boolean payNotify(String orderNo, boolean paid) {
        return store.payNotify(orderNo, paid);
    }

    /** How long a submission waits before the review rule decides it. */
    public synchronized void setReviewSeconds(int seconds) {
        store.reviewSeconds = seconds;
    }

    /** The version getVersion reports; its download is served at /files/app-&lt;version&gt;.apk. */
    public synchronized void setVersion(int versionId, String version) {
        store.versionId = versionId;
        store.version = version;
    }

    /**
     * Pays money into the wallet of that mobile's role (1 employer, 2 job seeker) as a wage payment
     * (job seeker) or a bill refund (employer) does, with its ledger row.
     */
    public synchronized void credit(String mobile, int userType, double amount) {
        Store.Account a = store.accounts.get(mobile);
        Store.Profile p = userType == 1 ? a.employer : a.member;
        p.money = Store.money(p.money + amount);
        store.ledger(p, userType == 1 ? 0 : 1, amount, 0);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    /** Registers {@code /newmember/name} and {@code /newemployer/name}. */
    void onBoth(String name, Route route) {
        on("/newmember/" + name, route);
        on("/newemployer/" + name, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Route route = routes.get(path);
        if (route == null) {
            // a base URL with a path part (newemployer/fagongzi has no leading slash): match the last two segments
            String[] seg = path.split("/");
            path = seg.length < 2 ? path : "files".equals(seg[seg.length - 2]) ? "/files/" : "/" + seg[seg.length - 2] + "/" + seg[seg.length - 1];
            route = routes.get(path);
        }
        int code = 1;
        String msg = "成功";
        Object data = null;
        try {
            Req req = new Req(ex, path);
            synchronized (this) {
                store.sweep();
                if (route == null)
                    throw new Store.ApiError(404, "接口不存在");
                data = route.handle(req);
            }
            msg = req.msg != null ? req.msg : msg;
        } catch (Store.ApiError e) {
            code = e.code;
            msg = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = 0;
            msg = "服务器错误：" + e;
        }
        if (data instanceof Raw) {
            Raw raw = (Raw) data;
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + raw.status);
            reply(ex, raw.status, raw.type, raw.body);
            return;
        }
        Object out = Store.map("code", code, "msg", msg, "message", msg, "data", data);
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code + (code == 1 ? "" : " " + msg));
        reply(ex, route == null ? 404 : 200, "application/json;charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
