/*
 * Stand-in for the app's backend (HttpUrls.HOST), which is not to be had here: a small working
 * server on this machine's loopback. Every endpoint of HttpUrls takes a JSON body and answers
 * {code, msg, data}; the answers are computed from in-memory state seeded from
 * stubs/backend-data.json. The /operator/ endpoints do what the shippers and the back office do.
 * Start it by itself with `mvn -q compile exec:java` (see README).
 */
package com.example.jgs.driverlogistics.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {
    /** The key RegisterActivity signs the SMS request with. */
    static final String DES_KEY = "YOUR_DES_KEY";
    private static final long SMS_INTERVAL_MS = 60_000;
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();

    private final File dataFile;
    private final File filesDir;
    private HttpServer server;
    private JsonObject seed;
    private final Map<String, Map<String, String>> drivers = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> quotes = new LinkedHashMap<>();
    private final List<Map<String, String>> messages = new ArrayList<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, JsonArray> tracks = new HashMap<>();
    private int nextId = 1000;

    public BackendServer(File dataFile, File filesDir) {
        this.dataFile = dataFile;
        this.filesDir = filesDir;
        reset();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(new File(System.getProperty("backend.data", "stubs/backend-data.json")),
                new File(System.getProperty("backend.files", "target/backend-files")));
        backend.start(URI.create(System.getProperty("driverlogistics.host", "http://localhost:18086")).getPort());
        System.out.println("backend listening on port " + backend.server.getAddress().getPort());
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seeded state: drivers, shippers' orders and quotes, messages. */
    public synchronized void reset() {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend data " + dataFile, e);
        }
        drivers.clear();
        orders.clear();
        quotes.clear();
        messages.clear();
        smsCodes.clear();
        captchas.clear();
        tracks.clear();
        for (JsonElement d : seed.getAsJsonArray("drivers")) {
            Map<String, String> driver = blankDriver();
            driver.putAll(strings(d.getAsJsonObject()));
            drivers.put(driver.get("driverid"), driver);
        }
        for (JsonElement o : seed.getAsJsonArray("orders")) {
            addOrder(o.getAsJsonObject());
        }
        for (JsonElement m : seed.getAsJsonArray("messages")) {
            Map<String, String> message = strings(m.getAsJsonObject());
            message.put("pushdate", dateTime(days(m.getAsJsonObject().get("day").getAsInt())));
            message.put("read", "");
            messages.add(message);
        }
        filesDir.mkdirs();
        writeApk();
    }

    private void addOrder(JsonObject o) {
        Map<String, String> order = strings(o);
        Calendar use = days(o.get("day").getAsInt());
        String[] time = o.get("time").getAsString().split(":");
        use.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        use.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        order.put("usecartime", dateTime(use));
        order.put("usecartype", "0");
        double[] from = place(order.get("from")), to = place(order.get("to"));
        double shift = Integer.parseInt(order.get("orderid")) % 7 * 0.01;
        order.put("spx", String.valueOf(from[0] + shift));
        order.put("spy", String.valueOf(from[1] + shift));
        order.put("epx", String.valueOf(to[0] - shift));
        order.put("epy", String.valueOf(to[1] - shift));
        order.put("distance", String.valueOf(Math.round(km(from[0] + shift, from[1] + shift, to[0] - shift, to[1] - shift) * 10) / 10.0));
        order.put("startaddress", order.get("from") + order.get("staabbreviation"));
        order.put("endaddress", order.get("to") + order.get("endabbreviation"));
        order.put("sendaddress", order.get("startaddress") + "1号仓库");
        order.put("receiveaddress", order.get("endaddress") + "2号门店");
        order.put("ordercode", "WL" + order.get("orderid"));
        order.put("userid", "9");
        order.put("nickname", "陈先生");
        order.put("userphone", "13900000009");
        order.put("sendusername", "陈先生");
        order.put("sendphone", "13900000009");
        order.put("receiveusername", "刘女士");
        order.put("receivephone", "13900000010");
        order.put("textremark", "请准时到达");
        order.put("advise", suggest(order.get("distance"), order.get("cartype")));
        order.putIfAbsent("orderstatus", "-1");
        order.putIfAbsent("driverid", "");
        order.put("isview", "1");
        order.put("singlecodeimg1", "");
        order.put("singlecodeimg2", "");
        if (o.has("finished")) {
            order.put("finishtime", dateTime(days(o.get("finished").getAsInt())));
        }
        orders.put(order.get("orderid"), order);
        if (o.has("quote")) {
            Map<String, String> quote = strings(o.getAsJsonObject("quote"));
            quote.put("quoteid", "q" + order.get("orderid"));
            quote.put("orderid", order.get("orderid"));
            quote.put("quotestatus", order.get("driverid").isEmpty() ? "0" : "2");
            quotes.put(quote.get("quoteid"), quote);
        }
    }

    // ---- operator endpoints: what the back office and the shippers do ----

    /** The back office decides a certification: "2" approved, "3" rejected with a reason. */
    public synchronized boolean decideCertification(String phone, String result, String reason) {
        Map<String, String> driver = driverByPhone(phone);
        if (driver == null || !("2".equals(result) || "3".equals(result))) {
            return false;
        }
        driver.put("iscertification", result);
        driver.put("status", "2".equals(result) ? "2" : "1");
        driver.put("reason", "3".equals(result) ? reason : "");
        return true;
    }

    /** A shipper takes a quote: the order becomes that driver's, status "1". */
    public synchronized boolean acceptQuote(String quoteid) {
        Map<String, String> quote = quotes.get(quoteid);
        if (quote == null || !"0".equals(quote.get("quotestatus"))) {
            return false;
        }
        Map<String, String> order = orders.get(quote.get("orderid"));
        for (Map<String, String> other : quotes.values()) {
            if (other.get("orderid").equals(order.get("orderid")) && "0".equals(other.get("quotestatus"))) {
                other.put("quotestatus", "3");
            }
        }
        quote.put("quotestatus", "2");
        order.put("driverid", quote.get("driverid"));
        order.put("orderstatus", "1");
        order.put("isview", "1");
        addMessage(quote.get("driverid"), "1", "报价已被接受", order.get("staabbreviation") + "到" + order.get("endabbreviation")
                + "的订单已确认", order.get("orderid"), "", "4");
        return true;
    }

    /** A push message; an empty driverid reaches every driver. */
    public synchronized void addMessage(String driverid, String pushtype, String title, String content, String shareid,
                                        String pictureurl, String status) {
        Map<String, String> message = new LinkedHashMap<>();
        message.put("driverid", driverid);
        message.put("pushtype", pushtype);
        message.put("title", title);
        message.put("content", content);
        message.put("shareid", shareid);
        message.put("pictureurl", pictureurl);
        message.put("status", status);
        message.put("pushdate", dateTime(Calendar.getInstance()));
        message.put("read", "");
        messages.add(0, message);
    }

    /** The back office publishes a new app version with its notes; the package is put under /files/. */
    public synchronized void publishVersion(String version, String... notes) {
        seed.addProperty("version", version);
        seed.add("notes", GSON.toJsonTree(notes));
        writeApk();
    }

    /** The SMS code last sent to a phone, as the server's console shows it. */
    public synchronized String smsCode(String phone) {
        String[] sent = smsCodes.get(phone);
        return sent == null ? null : sent[0];
    }

    /** The text of the image code drawn for a check id. */
    public synchronized String captcha(String checkid) {
        return captchas.get(checkid);
    }

    public synchronized Map<String, String> driver(String phone) {
        return driverByPhone(phone);
    }

    public synchronized Map<String, String> order(String orderid) {
        return orders.get(orderid);
    }

    public synchronized Map<String, String> quoteOf(String phone, String orderid) {
        String driverid = driverByPhone(phone).get("driverid");
        for (Map<String, String> quote : quotes.values()) {
            if (quote.get("orderid").equals(orderid) && quote.get("driverid").equals(driverid) && !"1".equals(quote.get("quotestatus"))) {
                return quote;
            }
        }
        return null;
    }

    public synchronized JsonArray track(String phone) {
        return tracks.getOrDefault(driverByPhone(phone).get("driverid"), new JsonArray());
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                File file = new File(filesDir, path.substring("/files/".length()));
                if (file.isFile() && file.getParentFile().equals(filesDir)) {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/appweb")) {
                send(exchange, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>示例物流</title>"
                        + "</head><body><h1>示例物流</h1><p>司机服务页面</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/user/getvcodeimg")) {
                String query = exchange.getRequestURI().getQuery();
                send(exchange, 200, "image/png", captchaImage(query == null ? "" : query.replaceFirst("^checkid=", "")));
            } else {
                byte[] body = readAll(exchange.getRequestBody());
                JsonObject in = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject out = answer("http://" + exchange.getRequestHeaders().getFirst("Host"), path, in,
                        exchange.getRequestHeaders().getFirst("Tonken"));
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    synchronized JsonObject answer(String host, String path, JsonObject in, String token) {
        switch (path) {
            case "/user/sendsms":
                return sendSms(in);
            case "/driver/login":
                return login(in);
            case "/driver/getdriverbytoken":
                Map<String, String> byToken = driverByToken(s(in, "tokenid"));
                return byToken == null ? fail("99", "登录已过期，请重新登录") : ok(user(byToken));
            case "/user/checkversion":
                return checkVersion(host, in);
            case "/operator/certification":
                return decideCertification(s(in, "phone"), s(in, "result"), s(in, "reason")) ? ok(null) : fail("1", "没有该司机或结果不对");
            case "/operator/acceptquote":
                return acceptQuote(s(in, "quoteid")) ? ok(null) : fail("1", "没有待定的该报价");
            case "/operator/message":
                Map<String, String> to = driverByPhone(s(in, "phone"));
                addMessage(to == null ? "" : to.get("driverid"), s(in, "pushtype"), s(in, "title"), s(in, "content"),
                        s(in, "shareid"), s(in, "pictureurl"), s(in, "status"));
                return ok(null);
            case "/operator/version":
                publishVersion(s(in, "version"), s(in, "notes").split(","));
                return ok(null);
            case "/operator/smscode":
                return ok(smsCode(s(in, "phone")));
            default:
                break;
        }
        Map<String, String> me = driverByToken(token);
        if (me == null) {
            return fail("99", "登录已过期，请重新登录");
        }
        switch (path) {
            case "/driver/drivercertification":
                return certify(me, in);
            case "/driver/search_order":
                return ok(search(me, in));
            case "/driver/getorderbynew":
                return ok(newest(me));
            case "/driver/getorder":
                return ok(myOrders(me, in));
            case "/driver/getorderbyid":
            case "/driver/search_order/getorderbyid":
                Map<String, String> order = orders.get(s(in, "orderid"));
                return order == null ? fail("1", "订单不存在") : ok(details(me, order));
            case "/driver/updatevoice":
                me.put("isvoice", s(in, "isvoice"));
                return ok(null);
            case "/driver/updatedriverinfo":
                return updateInfo(me, in);
            case "/driver/getdriverbyid":
                return ok(pick(me, "headerimg", "drivername", "caruser", "cardno", "phone", "bankno", "bank",
                        "driverlicencedate", "drivinglicencedate", "licenseplate", "carinterval"));
            case "/driver/updatedriverstatus":
                return moveOn(me, s(in, "orderid"), s(in, "orderstatus"));
            case "/driver/updatequotestatus":
                return cancelQuote(me, s(in, "quoteid"));
            case "/driver/savesinglecodeimg":
                return waybill(me, in);
            case "/driver/savequote":
                return saveQuote(me, in);
            case "/driver/getquotebyid":
                Map<String, String> quote = quotes.get(s(in, "quoteid"));
                return quote == null ? fail("1", "报价不存在") : ok(pick(quote, "quoteid", "orderid", "quoteprice", "quoteextprice", "quotestatus"));
            case "/driver/getbill":
                return ok(bills(me));
            case "/driver/getorderrecord":
                return ok(records(me, in));
            case "/pushmessage/getmessagenum":
                return ok(String.valueOf(unread(me, null)));
            case "/pushmessage/getmessage":
                return ok(messagesOf(host, me, in));
            case "/driver/getaddress":
                double[] at = seed.getAsJsonObject("places").has(s(in, "address")) ? place(s(in, "address")) : null;
                if (at == null) {
                    return fail("1", "未找到该地址");
                }
                JsonObject address = new JsonObject();
                address.addProperty("latitude", String.valueOf(at[0]));
                address.addProperty("longitude", String.valueOf(at[1]));
                return ok(address);
            case "/realtimeaddress/saveUploadAddress":
                JsonArray points = JsonParser.parseString(s(in, "realTimeAddress")).getAsJsonArray();
                tracks.computeIfAbsent(me.get("driverid"), k -> new JsonArray()).addAll(points);
                return ok(String.valueOf(points.size()));
            case "/driver/search_order/suggest_price":
                return ok(suggest(s(in, "distance"), s(in, "cartype")));
            default:
                return fail("1", "没有该接口: " + path);
        }
    }

    /** The code goes to "telephone"; the signkey must sign that same number. */
    private JsonObject sendSms(JsonObject in) {
        String phone = s(in, "telephone");
        try {
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes())));
            String plain = new String(cipher.doFinal(hex(s(in, "signkey"))), StandardCharsets.UTF_8);
            if (!plain.split(",")[1].equals(phone)) {
                return fail("1", "签名错误");
            }
        } catch (Exception e) {
            return fail("1", "签名错误");
        }
        if (!phone.matches("1\\d{10}")) {
            return fail("1", "手机号不正确");
        }
        String[] last = smsCodes.get(phone);
        boolean tooSoon = last != null && System.currentTimeMillis() - Long.parseLong(last[1]) < SMS_INTERVAL_MS;
        if (tooSoon) {
            String expected = captchas.remove(s(in, "checkid"));
            if (expected == null || !expected.equalsIgnoreCase(s(in, "imgcode"))) {
                return fail("2", "请输入图形验证码");
            }
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[SMS] " + phone + " 验证码 " + code);
        return ok(null);
    }

    private JsonObject login(JsonObject in) {
        String phone = s(in, "phone");
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(s(in, "code"))) {
            return fail("1", "验证码错误");
        }
        smsCodes.remove(phone);
        Map<String, String> driver = driverByPhone(phone);
        if (driver == null) {
            driver = blankDriver();
            driver.put("driverid", String.valueOf(nextId++));
            driver.put("phone", phone);
            driver.put("referee", s(in, "refereephone"));
            drivers.put(driver.get("driverid"), driver);
        }
        driver.put("token", UUID.randomUUID().toString());
        return ok(user(driver));
    }

    private JsonObject checkVersion(String host, JsonObject in) {
        String current = seed.get("version").getAsString();
        JsonObject check = new JsonObject();
        check.addProperty("islastversion", compareVersions(s(in, "version"), current) >= 0 ? "1" : "0");
        check.addProperty("appurl", host + "/files/app-" + current + ".apk");
        List<String> notes = new ArrayList<>();
        seed.getAsJsonArray("notes").forEach(n -> notes.add(n.getAsString()));
        check.addProperty("content", String.join(",", notes));
        return ok(check);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private JsonObject certify(Map<String, String> me, JsonObject in) {
        for (String field : new String[]{"drivername", "cardno", "driverlicencedate", "drivinglicencedate", "licenseplate", "caruser", "load", "carlength"}) {
            if (s(in, field).isEmpty()) {
                return fail("1", "资料不完整: " + field);
            }
            me.put(field, s(in, field));
        }
        for (String photo : new String[]{"headerimg", "cardimg1", "cardimg2", "yunyingimg", "carimg1", "carimg2"}) {
            String file = storeImage(s(in, photo));
            if (file == null) {
                return fail("1", "图片不正确: " + photo);
            }
            me.put(photo, file);
        }
        me.put("headerurl", me.get("headerimg"));
        me.put("carinterval", s(in, "carlength") + "米");
        me.put("iscertification", "4");
        return ok(null);
    }

    private List<JsonObject> search(Map<String, String> me, JsonObject in) {
        double[] p1 = point(s(in, "SPX"), s(in, "SPY"));
        double[] p2 = point(s(in, "SPX2"), s(in, "SPY2"));
        List<JsonObject> found = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map<String, String> order : orders.values()) {
            if (!"-1".equals(order.get("orderstatus")) || !order.get("usecartime").startsWith(s(in, "searchdate"))) {
                continue;
            }
            double sx = Double.parseDouble(order.get("spx")), sy = Double.parseDouble(order.get("spy"));
            double ex = Double.parseDouble(order.get("epx")), ey = Double.parseDouble(order.get("epy"));
            double sd = p1 == null ? 100 : km(p1[0], p1[1], sx, sy);
            double ed = p2 == null ? sd : km(p2[0], p2[1], ex, ey);
            double st = Math.max(0, (parse(order.get("usecartime")).getTime() - now) / 3_600_000.0);
            double et = Double.parseDouble(order.get("distance")) / 60.0;
            double sds = Math.max(0, 100 - sd), eds = Math.max(0, 100 - ed), sts = Math.max(0, 100 - st * 2), ets = Math.max(0, 100 - et * 5);
            JsonObject row = rowOf(me, order);
            row.addProperty("score", String.valueOf(Math.round((sds * 0.5 + eds * 0.2 + sts * 0.2 + ets * 0.1) * 10) / 10.0));
            String[][] figures = {{"sd_s", "" + sds}, {"ed_s", "" + eds}, {"st_s", "" + sts}, {"et_s", "" + ets},
                    {"sd", "" + sd}, {"ed", "" + ed}, {"st", "" + st}, {"et", "" + et}};
            for (String[] figure : figures) {
                row.addProperty(figure[0], figure[1]);
            }
            for (String key : new String[]{"spx", "spy", "epx", "epy", "description", "goodsnum", "textremark"}) {
                row.addProperty(key, order.get(key));
            }
            found.add(row);
        }
        found.sort(Comparator.comparingDouble((JsonObject r) -> r.get("score").getAsDouble()).reversed());
        return found.isEmpty() ? null : found;
    }

    private List<JsonObject> newest(Map<String, String> me) {
        List<JsonObject> found = new ArrayList<>();
        for (Map<String, String> order : orders.values()) {
            if ("-1".equals(order.get("orderstatus"))) {
                JsonObject row = rowOf(me, order);
                row.addProperty("score", "");
                found.add(0, row);
            }
        }
        return found;
    }

    /** The search list's fields of an order, with this driver's quote on it. */
    private JsonObject rowOf(Map<String, String> me, Map<String, String> order) {
        Map<String, String> quote = quoteOf(me, order);
        JsonObject row = GSON.toJsonTree(pick(order, "orderid", "userid", "cartype", "distance", "usecartime", "usecartype",
                "staabbreviation", "endabbreviation", "startaddress", "endaddress")).getAsJsonObject();
        row.addProperty("quoteid", quote == null ? "" : quote.get("quoteid"));
        row.addProperty("quoteprice", quote == null ? "0" : quote.get("quoteprice"));
        row.addProperty("quoteextprice", quote == null ? "0" : quote.get("quoteextprice"));
        row.addProperty("isbaojia", quote != null);
        return row;
    }

    private Map<String, String> quoteOf(Map<String, String> me, Map<String, String> order) {
        for (Map<String, String> quote : quotes.values()) {
            if (quote.get("orderid").equals(order.get("orderid")) && quote.get("driverid").equals(me.get("driverid"))
                    && ("0".equals(quote.get("quotestatus")) || "2".equals(quote.get("quotestatus")))) {
                return quote;
            }
        }
        return null;
    }

    /**
     * The driver's orders: "" the carried ones (status 1 to 4), "0" the open quotes; isview "1" while
     * a carried one has not been opened since it became the driver's.
     */
    private JsonObject myOrders(Map<String, String> me, JsonObject in) {
        boolean quoting = "0".equals(s(in, "orderstatus"));
        List<Map<String, String>> mine = new ArrayList<>();
        for (Map<String, String> order : orders.values()) {
            Map<String, String> quote = quoteOf(me, order);
            boolean carried = me.get("driverid").equals(order.get("driverid")) && !"100".equals(order.get("orderstatus"));
            boolean quoted = quote != null && "-1".equals(order.get("orderstatus"));
            if (quoting ? quoted : carried) {
                mine.add(order);
            }
        }
        boolean unseen = false;
        for (Map<String, String> order : mine) {
            unseen |= !quoting && "1".equals(order.get("isview"));
        }
        JsonArray list = new JsonArray();
        for (Map<String, String> order : page(mine, in)) {
            JsonObject row = rowOf(me, order);
            row.addProperty("orderstatus", quoting ? "0" : order.get("orderstatus"));
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("isview", unseen ? "1" : "0");
        result.add("list", list);
        return result;
    }

    private Map<String, String> details(Map<String, String> me, Map<String, String> order) {
        Map<String, String> quote = quoteOf(me, order);
        Map<String, String> details = pick(order, "orderid", "ordercode", "userid", "nickname", "userphone", "sendusername",
                "sendphone", "receiveusername", "receivephone", "startaddress", "endaddress", "sendaddress", "receiveaddress",
                "staabbreviation", "endabbreviation", "distance", "usecartime", "usecartype", "cartype", "description", "goodsnum",
                "labelremark", "textremark", "advise", "singlecodeimg1", "singlecodeimg2");
        details.put("headerimg", "");
        details.put("postion", "");
        details.put("referenceprice", order.get("advise"));
        details.put("paymentstatus", order.getOrDefault("paymentstatus", "0"));
        details.put("ordertime", order.getOrDefault("finishtime", ""));
        boolean mine = me.get("driverid").equals(order.get("driverid"));
        if (mine) {
            order.put("isview", "0");
        }
        details.put("orderstatus", mine ? order.get("orderstatus") : quote != null ? "0" : "-1");
        details.put("quoteid", quote == null ? "" : quote.get("quoteid"));
        double price = quote == null ? 0 : Double.parseDouble(quote.get("quoteprice"));
        double extra = quote == null ? 0 : Double.parseDouble(quote.get("quoteextprice"));
        details.put("quoteprice", quote == null ? "" : quote.get("quoteprice"));
        details.put("quoteextprice", quote == null ? "" : quote.get("quoteextprice"));
        details.put("finalprice", money(price + extra));
        details.put("serviceprice", money((price + extra) * 0.1));
        details.put("driverendprice", money((price + extra) * 0.9));
        return details;
    }

    private JsonObject updateInfo(Map<String, String> me, JsonObject in) {
        for (String field : new String[]{"latitude", "longitude", "commonposition", "bankno", "bank", "accountuser"}) {
            if (!s(in, field).isEmpty()) {
                me.put(field, s(in, field));
            }
        }
        if (!s(in, "bankno").isEmpty()) {
            me.put("bindbankno", "1");
        }
        return ok(null);
    }

    /** The carrying steps: 1 arrived at pickup, 2 loaded, 3 delivered, 4 awaiting the shipper, 100 done. */
    private JsonObject moveOn(Map<String, String> me, String orderid, String status) {
        Map<String, String> order = orders.get(orderid);
        if (order == null || !me.get("driverid").equals(order.get("driverid"))) {
            return fail("1", "不是您的订单");
        }
        String[] steps = {"1", "2", "3", "4", "100"};
        int at = java.util.Arrays.asList(steps).indexOf(order.get("orderstatus"));
        if (at < 0 || at == steps.length - 1 || !steps[at + 1].equals(status)) {
            return fail("1", "订单状态不对");
        }
        order.put("orderstatus", status);
        if ("100".equals(status)) {
            order.put("finishtime", dateTime(Calendar.getInstance()));
            order.put("paymentstatus", "0");
        }
        return ok(null);
    }

    private JsonObject cancelQuote(Map<String, String> me, String quoteid) {
        Map<String, String> quote = quotes.get(quoteid);
        if (quote == null || !me.get("driverid").equals(quote.get("driverid")) || !"0".equals(quote.get("quotestatus"))) {
            return fail("1", "该报价不能取消");
        }
        quote.put("quotestatus", "1");
        return ok(null);
    }

    /** A waybill photo comes as Base64 text; a slot holding its current file name keeps it. */
    private JsonObject waybill(Map<String, String> me, JsonObject in) {
        Map<String, String> order = orders.get(s(in, "orderid"));
        if (order == null || !me.get("driverid").equals(order.get("driverid"))) {
            return fail("1", "不是您的订单");
        }
        for (String slot : new String[]{"1", "2"}) {
            String value = s(in, "img" + slot);
            if (value.isEmpty() || value.equals(order.get("singlecodeimg" + slot))) {
                continue;
            }
            String file = storeImage(value);
            if (file == null) {
                return fail("1", "图片不正确");
            }
            order.put("singlecodeimg" + slot, file);
        }
        return ok(null);
    }

    private JsonObject saveQuote(Map<String, String> me, JsonObject in) {
        Map<String, String> order = orders.get(s(in, "orderid"));
        if (order == null || !"-1".equals(order.get("orderstatus"))) {
            return fail("1", "订单已不能报价");
        }
        try {
            if (Double.parseDouble(s(in, "quoteprice")) <= 0 || Double.parseDouble(s(in, "quoteextprice")) < 0) {
                return fail("1", "报价不正确");
            }
        } catch (NumberFormatException e) {
            return fail("1", "报价不正确");
        }
        Map<String, String> quote = s(in, "quoteid").isEmpty() ? quoteOf(me, order) : quotes.get(s(in, "quoteid"));
        if (quote == null) {
            quote = new LinkedHashMap<>();
            quote.put("quoteid", "q" + nextId++);
            quote.put("orderid", order.get("orderid"));
            quote.put("driverid", me.get("driverid"));
            quote.put("quotestatus", "0");
            quotes.put(quote.get("quoteid"), quote);
        } else if (!me.get("driverid").equals(quote.get("driverid")) || !"0".equals(quote.get("quotestatus"))) {
            return fail("1", "该报价不能修改");
        }
        quote.put("quoteprice", s(in, "quoteprice"));
        quote.put("quoteextprice", s(in, "quoteextprice"));
        return ok(quote.get("quoteid"));
    }

    private List<Map<String, String>> finished(Map<String, String> me) {
        List<Map<String, String>> done = new ArrayList<>();
        for (Map<String, String> order : orders.values()) {
            if (me.get("driverid").equals(order.get("driverid")) && "100".equals(order.get("orderstatus"))) {
                done.add(order);
            }
        }
        done.sort(Comparator.comparing((Map<String, String> o) -> o.get("finishtime")).reversed());
        return done;
    }

    /** One bill a month with finished orders, newest first. */
    private List<Map<String, String>> bills(Map<String, String> me) {
        Map<String, Map<String, String>> byMonth = new LinkedHashMap<>();
        for (Map<String, String> order : finished(me)) {
            String month = order.get("finishtime").substring(0, 7);
            Map<String, String> bill = byMonth.computeIfAbsent(month, m -> {
                Map<String, String> b = new LinkedHashMap<>();
                b.put("billid", m);
                b.put("createtime", m + "-01");
                b.put("ordercount", "0");
                b.put("totalprice", "0.00");
                b.put("paystatus", "1");
                return b;
            });
            bill.put("ordercount", String.valueOf(Integer.parseInt(bill.get("ordercount")) + 1));
            bill.put("totalprice", money(Double.parseDouble(bill.get("totalprice")) + Double.parseDouble(details(me, order).get("driverendprice"))));
            if ("0".equals(order.get("paymentstatus"))) {
                bill.put("paystatus", "0");
            }
        }
        return new ArrayList<>(byMonth.values());
    }

    private List<Map<String, String>> records(Map<String, String> me, JsonObject in) {
        List<Map<String, String>> month = new ArrayList<>();
        for (Map<String, String> order : finished(me)) {
            if (order.get("finishtime").startsWith(s(in, "ordertime"))) {
                Map<String, String> record = pick(order, "orderid", "startaddress", "endaddress", "description", "goodsnum", "paymentstatus");
                record.put("ordertime", order.get("finishtime"));
                record.put("referenceprice", details(me, order).get("driverendprice"));
                month.add(record);
            }
        }
        return page(month, in);
    }

    private boolean reaches(Map<String, String> me, Map<String, String> message) {
        return message.get("driverid").isEmpty() || message.get("driverid").equals(me.get("driverid"));
    }

    private int unread(Map<String, String> me, String pushtype) {
        int count = 0;
        for (Map<String, String> message : messages) {
            if (reaches(me, message) && (pushtype == null || pushtype.equals(message.get("pushtype"))) && !readBy(me, message)) {
                count++;
            }
        }
        return count;
    }

    private boolean readBy(Map<String, String> me, Map<String, String> message) {
        return ("," + message.get("read") + ",").contains("," + me.get("driverid") + ",");
    }

    /** A page of one type's messages with that type's unread count; the page is then read. */
    private JsonObject messagesOf(String host, Map<String, String> me, JsonObject in) {
        List<Map<String, String>> ofType = new ArrayList<>();
        for (Map<String, String> message : messages) {
            if (reaches(me, message) && s(in, "pushtype").equals(message.get("pushtype"))) {
                ofType.add(message);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", String.valueOf(unread(me, s(in, "pushtype"))));
        JsonArray list = new JsonArray();
        for (Map<String, String> message : page(ofType, in)) {
            Map<String, String> row = pick(message, "pushdate", "title", "content", "shareid", "pictureurl", "status");
            if (row.get("pictureurl").startsWith("/")) {
                row.put("pictureurl", host + row.get("pictureurl"));
            }
            list.add(GSON.toJsonTree(row));
            if (!readBy(me, message)) {
                message.put("read", message.get("read") + "," + me.get("driverid"));
            }
        }
        result.add("list", list);
        return result;
    }

    /** Price from the car type's base and rate per kilometre. */
    private String suggest(String distance, String cartype) {
        JsonObject types = seed.getAsJsonObject("carTypes");
        JsonObject type = types.has(cartype) ? types.getAsJsonObject(cartype) : types.getAsJsonObject("3");
        double km = distance.isEmpty() ? 0 : Double.parseDouble(distance);
        return String.valueOf(Math.round(type.get("base").getAsDouble() + type.get("perKm").getAsDouble() * km));
    }

    // ---- helpers ----

    private static <T> List<T> page(List<T> all, JsonObject in) {
        int size = s(in, "pagesize").isEmpty() ? 10 : Integer.parseInt(s(in, "pagesize"));
        int from = (s(in, "pageindex").isEmpty() ? 0 : Integer.parseInt(s(in, "pageindex"))) * size;
        return from >= all.size() || from < 0 ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private Map<String, String> blankDriver() {
        Map<String, String> driver = new LinkedHashMap<>();
        for (String key : new String[]{"drivername", "cartype", "area", "headerurl", "bindtoken", "commonposition", "latitude",
                "longitude", "reason", "bankno", "bank", "accountuser", "headerimg", "caruser", "cardno", "licenseplate",
                "carinterval", "driverlicencedate", "drivinglicencedate"}) {
            driver.put(key, "");
        }
        driver.put("iscertification", "1");
        driver.put("status", "1");
        driver.put("isvoice", "1");
        driver.put("bindbankno", "0");
        return driver;
    }

    private static Map<String, String> user(Map<String, String> driver) {
        return pick(driver, "drivername", "cartype", "driverid", "phone", "token", "area", "headerurl", "iscertification",
                "bindtoken", "commonposition", "bindbankno", "isvoice", "reason", "status", "latitude", "longitude");
    }

    private Map<String, String> driverByPhone(String phone) {
        for (Map<String, String> driver : drivers.values()) {
            if (driver.get("phone").equals(phone)) {
                return driver;
            }
        }
        return null;
    }

    private Map<String, String> driverByToken(String token) {
        for (Map<String, String> driver : drivers.values()) {
            if (token != null && token.equals(driver.get("token"))) {
                return driver;
            }
        }
        return null;
    }

    /** Stores Base64 image text under /files/ and gives its file name, or null if it is not an image. */
    private String storeImage(String base64) {
        try {
            byte[] bytes = Base64.getDecoder().decode(base64);
            if (bytes.length == 0) {
                return null;
            }
            String name = UUID.randomUUID().toString().replace("-", "") + ".png";
            Files.write(new File(filesDir, name).toPath(), bytes);
            return name;
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
    }

    private byte[] captchaImage(String checkid) throws IOException {
        String text = "";
        for (int i = 0; i < 4; i++) {
            text += "ABCDEFGHJKMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(31));
        }
        captchas.put(checkid, text);
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(new Color(0, 0x7b, 0xea));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(text, 12, 30);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The current app for the update download: an installable package under /files/. */
    private void writeApk() {
        File apk = new File(filesDir, "app-" + seed.get("version").getAsString() + ".apk");
        if (apk.isFile()) {
            return;
        }
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(apk.toPath()))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.example.jgs.driverlogistics\" android:versionName=\""
                    + seed.get("version").getAsString() + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private double[] place(String name) {
        JsonArray at = seed.getAsJsonObject("places").getAsJsonArray(name);
        return new double[]{at.get(0).getAsDouble(), at.get(1).getAsDouble()};
    }

    private static double[] point(String x, String y) {
        try {
            return new double[]{Double.parseDouble(x), Double.parseDouble(y)};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Calendar days(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }

    private static String dateTime(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    private static Date parse(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(dateTime, e);
        }
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static String s(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
    }

    private static Map<String, String> strings(JsonObject object) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                map.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return map;
    }

    private static Map<String, String> pick(Map<String, String> from, String... keys) {
        Map<String, String> picked = new LinkedHashMap<>();
        for (String key : keys) {
            picked.put(key, from.getOrDefault(key, ""));
        }
        return picked;
    }

    private static JsonObject ok(Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", "0");
        out.addProperty("msg", "成功");
        out.add("data", GSON.toJsonTree(data));
        return out;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", null);
        return out;
    }

    private static String contentType(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
