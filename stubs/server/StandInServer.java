/*
 * Stand-in for the app's server (zhuguanyaoshi 主管药师题库).
 *
 * The app talks to two hosts that cannot be had here: https://appconf.app.example/
 * (CommonNetworkRequestUtils: banners, about us, contact, VIP options, question-bank update)
 * and https://learn.app.example/ (NetworkRequestUtils: users, courses, orders, payment
 * info, feedback, learning-data upload). This one program answers both, on the paths that
 * network/api/APIService declares, and keeps its state in memory while it runs.
 *
 *   java stubs/server/StandInServer.java [port] [--bank FILE] [--bank-version VERSION]
 *
 * port defaults to 18080. The app is pointed at it with the JVM system property
 * zhuguanyaoshi.server=http://localhost:PORT/ (read by ANetworkRequest).
 * --bank is the question-bank script the app ships (default src/main/assets/zzgys_question.sql);
 * its `app.updateTime` is the server's bank version, so no update is offered until a newer
 * version is published (--bank-version, or POST /test/questionBank?updateTime=...).
 *
 * Nothing here can pay: Alipay / WeChat order info is a dummy the SDKs refuse, orders stay unpaid
 * and users non-VIP. Only the test-only calls under /test/ change that:
 *   POST /test/payOrder?orderNo=...          the order becomes paid (VIP extended / course bought)
 *   POST /test/questionBank?updateTime=...   publish a newer question bank
 *   GET  /test/state                         users, orders, purchases, feedback, uploads
 *   POST /test/reset                         forget everything received
 * Image URLs (/files/img/NAME) are answered with stubs/server/img/NAME: one solid colour each,
 * at the size its view takes. Only the JDK is used.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

public class StandInServer {

    static final String APP_CODE = "zzgys";

    // ---------- state ----------
    static class User {
        long id;
        String phone, password, userName;
        boolean visitor;
        long vipUntil; // ms, 0 = never VIP
    }

    static class Order {
        String no, kind, itemId, title, amount, icon, date;
        long userId;
        boolean paid, cancelled;
    }

    static final Map<Long, User> users = new LinkedHashMap<>();
    static final Map<String, Long> tokens = new LinkedHashMap<>();
    static final List<Order> orders = new ArrayList<>();
    static final Map<Long, List<Map<String, Object>>> purchases = new LinkedHashMap<>();
    static final List<Map<String, Object>> feedback = new ArrayList<>();
    static final Map<String, byte[]> uploads = new LinkedHashMap<>();
    static long nextUserId, nextOrder;
    static Path bankFile;
    static String bankScript, bankVersion;

    static void reset() throws IOException {
        users.clear();
        tokens.clear();
        orders.clear();
        purchases.clear();
        feedback.clear();
        uploads.clear();
        nextUserId = 10001;
        nextOrder = 1;
        bankScript = bankFile != null && Files.exists(bankFile) ? new String(Files.readAllBytes(bankFile), StandardCharsets.UTF_8) : null;
        bankVersion = bankScript == null ? null : scriptVersion(bankScript);
    }

    // ---------- catalogues ----------
    static final String[][] VIP_OPTIONS = { // id, title, month, price
        {"VIP1", "1个月会员", "1", "30.00"},
        {"VIP3", "3个月会员", "3", "68.00"},
        {"VIP12", "12个月会员", "12", "198.00"}};

    static final String[][] COURSES = { // classParentId, kemuChildCode, courseSku, name, short name, videos, hours, price, salePrice, saleNum, teacher
        {"V0101", "ZGYS01", "SKU0101", "主管药师基础知识精讲班", "基础精讲", "24", "36", "399.00", "199.00", "1280", "王老师"},
        {"V0102", "ZGYS01", "SKU0102", "主管药师基础知识真题串讲", "真题串讲", "12", "18", "199.00", "99.00", "860", "李老师"},
        {"V0201", "ZGYS02", "SKU0201", "主管药师专业知识精讲班", "专业精讲", "30", "45", "499.00", "259.00", "940", "张老师"}};

    static Map<String, Object> course(String[] c, String base) {
        Map<String, Object> teacher = obj("teacherName", c[10], "teacherImg", base + "files/img/teacher_" + c[0] + ".png",
            "teacherDesc", c[10] + "，从事药学教学多年。");
        return obj("classParentId", c[0], "kemuChildCode", c[1], "courseSku", c[2], "className", c[3], "classAsName", c[4],
            "classType", "0", "videoTotalNumber", Integer.parseInt(c[5]), "strVideoTotalLength", c[6], "price", c[7],
            "salePrice", c[8], "saleNum", Integer.parseInt(c[9]), "appHomePicUrl", base + "files/img/course_" + c[0] + ".png",
            "introduce", "<p>" + c[3] + "：按考试大纲讲解" + c[5] + "节课。</p>",
            "outline", "<p>第一部分 考点精讲</p><p>第二部分 习题讲解</p>",
            "videoTeacherDtoList", List.of(teacher));
    }

    // ---------- main ----------
    public static void main(String[] args) throws Exception {
        int port = 18080;
        String bank = "src/main/assets/zzgys_question.sql", publish = null;
        for (int i = 0; i < args.length; i++) {
            if ("--bank".equals(args[i])) bank = args[++i];
            else if ("--bank-version".equals(args[i])) publish = args[++i];
            else port = Integer.parseInt(args[i]);
        }
        bankFile = Paths.get(bank);
        reset();
        if (publish != null) bankVersion = publish;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        System.out.println("StandInServer listening on http://localhost:" + port + "/ (bank version " + bankVersion + ")");
    }

    // one request at a time (the default executor), so the state needs no locks
    static void handle(HttpExchange ex) throws IOException {
        try {
            Request r = new Request(ex);
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
            route(r);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", json(fail(500, "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void route(Request r) throws IOException {
        String base = "http://" + r.ex.getRequestHeaders().getFirst("Host") + "/";
        User me = r.user();
        switch (r.path) {
            // ----- appconf -----
            case "/api/banner": {
                List<Object> list = new ArrayList<>();
                String[][] shown = "zzgys_home_banner".equals(r.p("code")) ? new String[][]{COURSES[0], COURSES[2]} : COURSES;
                for (String[] c : shown)
                    list.add(obj("imageUrl", base + "files/img/banner_" + c[0] + ".png", "params", json(course(c, base))));
                ok(r, "ok", list);
                return;
            }
            case "/api/config/about":
                ok(r, "ok", obj("title", "关于我们", "content", "主管药师题库：章节练习、历年真题、模拟考试，助力主管药师考试。"));
                return;
            case "/api/config/contact":
                ok(r, "ok", obj("title", "联系客服", "content", "工作时间：周一至周五 9:00-18:00",
                    "phone", "400-000-0000", "weChat", "zzgys_service"));
                return;
            case "/api/config/vip-options": {
                List<Object> list = new ArrayList<>();
                for (String[] v : VIP_OPTIONS)
                    list.add(obj("id", v[0], "title", v[1], "month", Integer.parseInt(v[2]), "price", v[3]));
                ok(r, "ok", obj("vipList", list));
                return;
            }
            case "/api/question-bank/latest": {
                String local = r.p("updateTime");
                if (bankVersion != null && (local == null || bankVersion.compareTo(local) > 0)) {
                    ok(r, "有新题库", obj("updateTime", bankVersion, "content", "题库已更新至 " + bankVersion + "，是否立即更新？",
                        "downloadUrl", base + "files/question-bank/zzgys_question.sql", "fileName", "zzgys_question.sql"));
                } else {
                    ok(r, "已是最新题库", null);
                }
                return;
            }
            case "/files/question-bank/zzgys_question.sql":
                if (bankScript == null) { send(r.ex, 404, "text/plain", "no question bank".getBytes(StandardCharsets.UTF_8)); return; }
                send(r.ex, 200, "application/octet-stream", withVersion(bankScript, bankVersion).getBytes(StandardCharsets.UTF_8));
                return;
            // ----- learn: users -----
            case "/api/user/register": {
                String phone = r.p("phone"), password = r.p("password");
                if (empty(phone) || empty(password)) { bean(r, fail(400, "手机号和密码不能为空")); return; }
                if (byPhone(phone) != null) { bean(r, fail(400, "该手机号已注册")); return; }
                User u = newUser();
                u.phone = phone;
                u.password = password;
                u.userName = phone;
                ok(r, "注册成功", userJson(u, null));
                return;
            }
            case "/api/user/login": {
                String phone = r.p("phone"), password = r.p("password");
                if (empty(phone) || empty(password)) { bean(r, fail(400, "手机号和密码不能为空")); return; }
                User u = byPhone(phone);
                if (u == null) { bean(r, fail(400, "该手机号未注册")); return; }
                if (!u.password.equals(password)) { bean(r, fail(400, "密码错误")); return; }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u.id);
                ok(r, "登录成功", userJson(u, token));
                return;
            }
            case "/api/user/visitor": {
                User u = newUser();
                u.visitor = true;
                u.userName = "游客" + u.id;
                // 游客也有 token，应用下次启动时沿用这个身份
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u.id);
                ok(r, "ok", userJson(u, token));
                return;
            }
            case "/api/user/info":
                if (me == null) { bean(r, fail(401, "请先登录")); return; }
                ok(r, "ok", userJson(me, r.token()));
                return;
            case "/api/feedback": {
                if (empty(r.p("content"))) { bean(r, fail(400, "反馈内容不能为空")); return; }
                feedback.add(obj("userId", me == null ? null : String.valueOf(me.id), "chapterId", r.p("chapterId"),
                    "content", r.p("content"), "time", now("yyyy-MM-dd HH:mm:ss", 0)));
                ok(r, "反馈成功", null);
                return;
            }
            case "/api/user/db": {
                String userId = r.p("userId"), fileName = r.p("fileName");
                byte[] file = r.multipartFile();
                if (empty(userId) || "0".equals(userId) || file == null) { bean(r, fail(400, "上传失败：没有用户身份或文件")); return; }
                uploads.put(userId + "/" + r.p("appCode") + "/" + fileName, file);
                ok(r, "上传成功", obj("fileName", fileName, "size", file.length));
                return;
            }
            // ----- learn: courses -----
            case "/api/course/list":
            case "/api/course/list-temp": {
                List<Object> list = new ArrayList<>();
                for (String[] c : COURSES)
                    if (c[1].equals(r.p("kmCode")) && ("-1".equals(r.p("classType")) || "0".equals(r.p("classType"))))
                        list.add(course(c, base));
                ok(r, "ok", list);
                return;
            }
            case "/api/course/info": {
                List<Object> list = new ArrayList<>();
                for (String[] c : COURSES)
                    if (c[0].equals(r.p("kemuCode")) || c[2].equals(r.p("kemuCode"))) list.add(course(c, base));
                for (String[] c : COURSES)
                    if (list.isEmpty() && c[1].equals(r.p("kemuCode"))) list.add(course(c, base));
                ok(r, "ok", list);
                return;
            }
            case "/api/course/mine":
                if (me == null) { bean(r, fail(401, "请先登录")); return; }
                ok(r, "ok", purchases.getOrDefault(me.id, new ArrayList<>()));
                return;
            // ----- learn: orders and payment -----
            case "/api/order/create": {
                if (me == null || me.visitor) { bean(r, fail(401, "请先登录")); return; }
                Order o = new Order();
                o.kind = r.p("kind");
                o.itemId = r.p("itemId");
                for (String[] v : VIP_OPTIONS)
                    if ("vip".equals(o.kind) && v[0].equals(o.itemId)) { o.title = "主管药师题库" + v[1]; o.amount = v[3]; o.icon = ""; }
                for (String[] c : COURSES)
                    if ("course".equals(o.kind) && c[2].equals(o.itemId)) { o.title = c[3]; o.amount = c[8]; o.icon = base + "files/img/course_" + c[0] + ".png"; }
                if (o.title == null) { bean(r, fail(400, "商品不存在")); return; }
                o.userId = me.id;
                o.no = "ZG" + now("yyyyMMddHHmmss", 0) + String.format("%04d", nextOrder++);
                o.date = now("yyyy-MM-dd HH:mm:ss", 0);
                orders.add(o);
                ok(r, "下单成功", orderJson(o));
                return;
            }
            case "/api/order/list": {
                if (me == null) { send(r.ex, 401, "application/json", json(fail(401, "请先登录")).getBytes(StandardCharsets.UTF_8)); return; }
                List<Object> list = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--)
                    if (orders.get(i).userId == me.id && !orders.get(i).cancelled) list.add(orderJson(orders.get(i)));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
                    gz.write(json(list).getBytes(StandardCharsets.UTF_8));
                }
                send(r.ex, 200, "text/plain", Base64.getEncoder().encode(out.toByteArray()));
                return;
            }
            case "/api/order/cancel": {
                Order o = r.myOrder(me, r.p("orderNumber"));
                if (o == null) return;
                o.cancelled = true;
                send(r.ex, 200, "application/json", json(ok("订单已取消", null)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            case "/api/pay/alipay": {
                Order o = r.myOrder(me, r.p("orderNo"));
                if (o == null) return;
                // 替身服务器没有商户私钥，签名是假的，支付宝 SDK 不会付款
                String info = "app_id=STAND-IN&method=alipay.trade.app.pay&out_trade_no=" + o.no + "&total_amount=" + o.amount + "&sign=STAND-IN";
                send(r.ex, 200, "application/json", json(obj("orderInfo", info)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            case "/api/pay/wechat": {
                Order o = r.myOrder(me, r.p("orderNo"));
                if (o == null) return;
                send(r.ex, 200, "application/json", json(obj("appId", "YOUR_WECHAT_APP_ID", "partnerid", "STAND-IN",
                    "prepayid", "wx" + o.no, "nonceStr", UUID.randomUUID().toString().replace("-", ""), "packageValue", "Sign=WXPay",
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", "STAND-IN")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // ----- test only -----
            case "/test/payOrder": {
                Order o = null;
                for (Order x : orders) if (x.no.equals(r.p("orderNo"))) o = x;
                if (o == null || o.paid || o.cancelled) { bean(r, fail(400, "订单不可支付")); return; }
                o.paid = true;
                User u = users.get(o.userId);
                if ("vip".equals(o.kind)) {
                    int months = 0;
                    for (String[] v : VIP_OPTIONS) if (v[0].equals(o.itemId)) months = Integer.parseInt(v[2]);
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(Math.max(System.currentTimeMillis(), u.vipUntil));
                    cal.add(Calendar.MONTH, months);
                    u.vipUntil = cal.getTimeInMillis();
                } else {
                    for (String[] c : COURSES)
                        if (c[2].equals(o.itemId))
                            purchases.computeIfAbsent(u.id, k -> new ArrayList<>()).add(obj("className", c[3],
                                "effDate", now("yyyy-MM-dd", 365), "appHomePicUrl", base + "files/img/course_" + c[0] + ".png", "kemuCode", c[0]));
                }
                ok(r, "已支付", orderJson(o));
                return;
            }
            case "/test/questionBank":
                if (empty(r.p("updateTime"))) { bean(r, fail(400, "缺少 updateTime")); return; }
                bankVersion = r.p("updateTime");
                ok(r, "ok", obj("updateTime", bankVersion));
                return;
            case "/test/reset":
                reset();
                ok(r, "ok", null);
                return;
            case "/test/state": {
                List<Object> us = new ArrayList<>(), os = new ArrayList<>(), up = new ArrayList<>();
                for (User u : users.values()) us.add(userJson(u, null));
                for (Order o : orders) {
                    Map<String, Object> m = orderJson(o);
                    m.put("userId", String.valueOf(o.userId));
                    m.put("cancelled", o.cancelled);
                    os.add(m);
                }
                for (Map.Entry<String, byte[]> e : uploads.entrySet()) up.add(obj("key", e.getKey(), "size", e.getValue().length));
                ok(r, "ok", obj("users", us, "orders", os, "purchases", purchases, "feedback", feedback, "uploads", up,
                    "bankVersion", bankVersion));
                return;
            }
            default:
                Path img = Paths.get("stubs/server/img", r.path.substring(r.path.lastIndexOf('/') + 1));
                if (r.path.startsWith("/files/img/") && Files.exists(img)) {
                    send(r.ex, 200, "image/png", Files.readAllBytes(img));
                    return;
                }
                send(r.ex, 404, "application/json", json(fail(404, "接口不存在")).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------- helpers ----------
    static User newUser() {
        User u = new User();
        u.id = nextUserId++;
        users.put(u.id, u);
        return u;
    }

    static User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    static Map<String, Object> userJson(User u, String token) {
        boolean vip = u.vipUntil > System.currentTimeMillis();
        return obj("userId", String.valueOf(u.id), "phone", u.phone, "userName", u.userName, "token", token,
            "userState", 0, "vip", vip, "vipDueDate", vip ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipUntil)) : "");
    }

    static Map<String, Object> orderJson(Order o) {
        String price = "￥" + o.amount;
        return obj("no", o.no, "orderNo", o.no, "orderNumber", o.no, "orderId", o.no, "orderTitle", o.title,
            "describe", o.title, "orderIcon", o.icon, "orderDate", o.date, "amount", o.amount,
            "totalPriceString", price, "paidPriceString", price, "paidType", 0, "type", "vip".equals(o.kind) ? 1 : 3,
            "orderType", "vip".equals(o.kind) ? "1" : "3", "state", o.paid ? "1" : "0", "status", o.paid ? 1 : 0,
            "categoryId", APP_CODE);
    }

    static String scriptVersion(String script) {
        Matcher m = Pattern.compile("INSERT INTO app \\(appCode, updateTime\\) VALUES \\('[^']*', '([^']*)'\\)").matcher(script);
        return m.find() ? m.group(1) : null;
    }

    static String withVersion(String script, String version) {
        Matcher m = Pattern.compile("(INSERT INTO app \\(appCode, updateTime\\) VALUES \\('[^']*', ')([^']*)('\\))").matcher(script);
        return m.replaceFirst("$1" + Matcher.quoteReplacement(version) + "$3");
    }

    static String now(String pattern, int plusDays) {
        return new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String message, Object data) {
        return obj("success", true, "code", 200, "message", message, "data", data);
    }

    static Map<String, Object> fail(int code, String message) {
        return obj("success", false, "code", code, "message", message, "data", null);
    }

    static void ok(Request r, String message, Object data) throws IOException {
        bean(r, ok(message, data));
    }

    // BaseBean answers are HTTP 200; success / code / message tell the app the outcome
    static void bean(Request r, Map<String, Object> body) throws IOException {
        send(r.ex, 200, "application/json", json(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + ("image/png".equals(type) ? "" : "; charset=utf-8"));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------- request ----------
    static class Request {
        final HttpExchange ex;
        final String path;
        final byte[] body;
        final Map<String, String> params = new LinkedHashMap<>();

        Request(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.path = ex.getRequestURI().getPath();
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            parseForm(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("application/json")) {
                Object o = new Json(new String(body, StandardCharsets.UTF_8)).value();
                if (o instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
                    params.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }

        void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                params.put(k, v);
            }
        }

        String p(String name) {
            return params.get(name);
        }

        String token() {
            return ex.getRequestHeaders().getFirst("token");
        }

        User user() {
            Long id = token() == null ? null : tokens.get(token());
            return id == null ? null : users.get(id);
        }

        // the caller's own unpaid order, else answers 4xx and returns null
        Order myOrder(User me, String no) throws IOException {
            if (me == null) {
                send(ex, 401, "application/json", json(fail(401, "请先登录")).getBytes(StandardCharsets.UTF_8));
                return null;
            }
            for (Order o : orders)
                if (o.no.equals(no) && o.userId == me.id && !o.paid && !o.cancelled) return o;
            send(ex, 400, "application/json", json(fail(400, "订单不存在或不可操作")).getBytes(StandardCharsets.UTF_8));
            return null;
        }

        // the first part of a multipart body (parts may come without Content-Disposition)
        byte[] multipartFile() {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            int b = type.indexOf("boundary=");
            if (b < 0) return null;
            byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, boundary, 0);
            int headersEnd = start < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = headersEnd < 0 ? -1 : indexOf(body, ("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
            if (end < 0) return null;
            byte[] file = new byte[end - headersEnd - 4];
            System.arraycopy(body, headersEnd + 4, file, 0, file.length);
            return file;
        }
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------- JSON ----------
    static String json(Object v) {
        StringBuilder sb = new StringBuilder();
        write(sb, v);
        return sb.toString();
    }

    static void write(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof String) {
            sb.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof List) {
            sb.append('[');
            for (int i = 0; i < ((List<?>) v).size(); i++) {
                if (i > 0) sb.append(',');
                write(sb, ((List<?>) v).get(i));
            }
            sb.append(']');
        } else {
            sb.append(v); // Number, Boolean
        }
    }

    // a small reader for JSON request bodies
    static class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    skip();
                    String k = (String) value();
                    skip();
                    i++; // ':'
                    m.put(k, value());
                    skip();
                } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return l; }
                do {
                    l.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') { ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16); i += 4; }
                        else if (ch == 'n') ch = '\n';
                        else if (ch == 't') ch = '\t';
                        else if (ch == 'r') ch = '\r';
                        else if (ch == 'b') ch = '\b';
                        else if (ch == 'f') ch = '\f';
                    }
                    sb.append(ch);
                }
                i++;
                return sb.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String t = s.substring(start, i);
            if (t.equals("null")) return null;
            if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
            return t.contains(".") ? (Object) Double.valueOf(t) : (Object) Long.valueOf(t);
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
