/*
 * Stands in for the app's remote server, the web cloud API under /xly/webcloud/ that
 * CommonApiService calls, which cannot be had. It does the work of every endpoint the app calls,
 * with JSON in and out in the shapes of the app's DTOs and VOs: configs, users with tokens,
 * wallpapers by category and by search with paging, favourite and download counts, products and
 * orders. Wallpapers, categories, products and configs come from stubs/server-data/wallpapers.json;
 * the images there are served under /static/ (the url_prefix config). Users, orders and counts
 * live in memory. Billing stays unpaid: no endpoint can mark an order paid, only a Java call to
 * markOrderPaid (as a test makes), which grants the product's features to the buyer.
 *
 * Alone, from the project folder (port and data folder optional):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.13.1/gson-2.13.1.jar \
 *        stubs/com/welvirio/wallpaper/server/WallpaperServer.java [8765] [stubs/server-data]
 * In-process: WallpaperServer server = WallpaperServer.start(0); ... server.getBaseUrl(); server.stop();
 */
package com.welvirio.wallpaper.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class WallpaperServer {

    public static final int DEFAULT_PORT = 8765;

    public static final String DEFAULT_DATA_DIR = "stubs/server-data";

    private static final String API = "/xly/webcloud/";
    private static final String STATIC = "/static/";

    private static final int CODE_OK = 0;
    private static final int CODE_FAIL = 1;
    private static final int CODE_NEED_LOGIN = 900;

    private final Gson gson = new Gson();
    private final File imageDir;
    private final Data data;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1);
    private HttpServer httpServer;
    private ExecutorService executor;

    public WallpaperServer(File dataDir) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(new File(dataDir, "wallpapers.json").toPath()), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        }
        imageDir = new File(dataDir, "images");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataDir = new File(args.length > 1 ? args[1] : DEFAULT_DATA_DIR);
        WallpaperServer server = new WallpaperServer(dataDir);
        server.listen(port);
        System.out.println("Wallpaper server listening on " + server.getBaseUrl());
    }

    /**
     * Starts a server on port (0 takes a free one) with the data in stubs/server-data, read from
     * the working folder.
     */
    public static WallpaperServer start(int port) throws IOException {
        WallpaperServer server = new WallpaperServer(new File(DEFAULT_DATA_DIR));
        server.listen(port);
        return server;
    }

    public void listen(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        httpServer.setExecutor(executor);
        httpServer.createContext("/", this::handle);
        httpServer.start();
    }

    public void stop() {
        httpServer.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    /**
     * The address clients use, ending in "/".
     */
    public String getBaseUrl() {
        String host = httpServer.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + getPort() + "/";
    }

    /**
     * Marks a pending order paid and grants its product's features to the buyer. Returns false
     * when there is no such pending order. No endpoint calls this: payment is never confirmed by a
     * client.
     */
    public synchronized boolean markOrderPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || !"PENDING".equals(order.payStatus)) {
            return false;
        }
        order.payStatus = "PAID";
        User user = users.get(order.userName);
        Product product = findProduct(order.productId);
        if (user != null && product != null) {
            for (ProductFeature productFeature : product.productFeatures) {
                grant(user, product, productFeature);
            }
        }
        return true;
    }

    private void grant(User user, Product product, ProductFeature productFeature) {
        UserFeature feature = null;
        for (UserFeature userFeature : user.features) {
            if (userFeature.feature.equals(productFeature.feature)) {
                feature = userFeature;
            }
        }
        long now = System.currentTimeMillis();
        if (feature == null) {
            feature = new UserFeature();
            feature.id = ids.getAndIncrement();
            feature.userName = user.userName;
            feature.feature = productFeature.feature;
            feature.application = product.application;
            feature.limitAmount = productFeature.limitAmount;
            feature.limitExpireTime = productFeature.limitExpireTime;
            feature.createTime = now;
            user.features.add(feature);
        } else {
            // A limit stays only if the new purchase has it too.
            feature.limitAmount = feature.limitAmount && productFeature.limitAmount;
            feature.limitExpireTime = feature.limitExpireTime && productFeature.limitExpireTime;
        }
        if (productFeature.limitAmount) {
            feature.amount += productFeature.amount;
        }
        if (feature.limitExpireTime) {
            // A running time span is extended from its end.
            long from = feature.expireTime != null && feature.expireTime > now ? feature.expireTime : now;
            ZonedDateTime start = Instant.ofEpochMilli(from).atZone(ZoneId.systemDefault());
            ZonedDateTime end;
            switch (productFeature.expireUnit) {
                case "DAY":
                    end = start.plusDays(productFeature.expireLength);
                    break;
                case "MONTH":
                    end = start.plusMonths(productFeature.expireLength);
                    break;
                default:
                    end = start.plusYears(productFeature.expireLength);
                    break;
            }
            feature.expireTime = end.toInstant().toEpochMilli();
        } else {
            feature.expireTime = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith(STATIC)) {
                serveImage(exchange, path.substring(STATIC.length()));
            } else if (path.startsWith(API) && "POST".equals(exchange.getRequestMethod())) {
                JsonObject body;
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    JsonElement element = JsonParser.parseReader(reader);
                    body = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
                }
                JsonObject reply = api(path.substring(API.length()), body, exchange);
                if (reply == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        File file = new File(imageDir, name);
        if (!name.matches("[A-Za-z0-9_.-]+") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    private void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Answers one API call, or null for an unknown path.
     */
    private synchronized JsonObject api(String endpoint, JsonObject body, HttpExchange exchange) {
        User user = users.get(tokens.get(exchange.getRequestHeaders().getFirst("token")));
        switch (endpoint) {
            case "config/configs":
                return ok(gson.toJsonTree(configs(exchange)));
            case "user/register":
                return register(string(body, "userName"), string(body, "password"));
            case "user/login":
                return login(string(body, "userName"), string(body, "password"), exchange);
            case "user/change_password":
                return changePassword(body);
            case "user/user_features":
                return user == null ? needLogin() : ok(gson.toJsonTree(user.features));
            case "user/delete_user_by_self":
                return user == null ? needLogin() : deleteUser(user, string(body, "password"));
            case "wallpaper/categories":
                return ok(gson.toJsonTree(data.categories));
            case "wallpaper/list_by_category":
                return listByCategory(body);
            case "wallpaper/search":
                return search(body);
            case "wallpaper/increase_favorite_count":
                return count(string(body, "id"), "favorite", 1);
            case "wallpaper/decrease_favorite_count":
                return count(string(body, "id"), "favorite", -1);
            case "wallpaper/increase_download_count":
                return count(string(body, "id"), "download", 1);
            case "product/list":
                return ok(gson.toJsonTree(data.products));
            case "order/confirm_order":
                return user == null ? needLogin() : confirmOrder(user, body);
            case "order/order_status":
                return user == null ? needLogin() : orderStatus(user, string(body, "orderNo"));
            default:
                return null;
        }
    }

    private Map<String, String> configs(HttpExchange exchange) {
        Map<String, String> configs = new LinkedHashMap<>(data.configs);
        String host = exchange.getRequestHeaders().getFirst("Host");
        configs.put("url_prefix", (host != null ? "http://" + host + "/" : getBaseUrl()) + STATIC.substring(1));
        return configs;
    }

    private JsonObject register(String userName, String password) {
        if (isBlank(userName) || isBlank(password)) {
            return fail(CODE_FAIL, "用户名和密码不能为空");
        }
        if (users.containsKey(userName)) {
            return fail(CODE_FAIL, "用户名已被注册");
        }
        User user = new User();
        user.userName = userName;
        user.password = password;
        users.put(userName, user);
        return ok(null);
    }

    private JsonObject login(String userName, String password, HttpExchange exchange) {
        User user = userName == null ? null : users.get(userName);
        if (user == null || !user.password.equals(password)) {
            return fail(CODE_FAIL, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, userName);
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.add("configs", gson.toJsonTree(configs(exchange)));
        login.add("userFeatures", gson.toJsonTree(user.features));
        return ok(login);
    }

    private JsonObject changePassword(JsonObject body) {
        User user = users.get(string(body, "nameOrEmail"));
        String newPassword = string(body, "newPassword");
        if (user == null || !user.password.equals(string(body, "oldPassword"))) {
            return fail(CODE_FAIL, "用户名或原密码错误");
        }
        if (isBlank(newPassword) || !newPassword.equals(string(body, "confirmNewPassword"))) {
            return fail(CODE_FAIL, "两次输入的新密码不一致");
        }
        user.password = newPassword;
        return ok(null);
    }

    private JsonObject deleteUser(User user, String password) {
        if (!user.password.equals(password)) {
            return fail(CODE_FAIL, "密码错误");
        }
        users.remove(user.userName);
        tokens.values().removeIf(user.userName::equals);
        return ok(null);
    }

    private JsonObject listByCategory(JsonObject body) {
        String category = string(body, "category");
        List<Wallpaper> found = new ArrayList<>();
        for (Wallpaper wallpaper : data.wallpapers) {
            if (wallpaper.categories.contains(category)) {
                found.add(wallpaper);
            }
        }
        return ok(page(found, body));
    }

    /**
     * A blank keyword finds every wallpaper; otherwise the keyword must be part of the name, a
     * keyword or a category, ignoring case.
     */
    private JsonObject search(JsonObject body) {
        String keyword = string(body, "keyword");
        keyword = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<Wallpaper> found = new ArrayList<>();
        for (Wallpaper wallpaper : data.wallpapers) {
            List<String> words = new ArrayList<>(wallpaper.keywords);
            words.addAll(wallpaper.categories);
            words.add(wallpaper.name);
            for (String word : words) {
                if (word.toLowerCase(Locale.ROOT).contains(keyword)) {
                    found.add(wallpaper);
                    break;
                }
            }
        }
        return ok(page(found, body));
    }

    private JsonObject page(List<Wallpaper> found, JsonObject body) {
        int pageIndex = Math.max(0, integer(body, "pageIndex", 0));
        int pageSize = integer(body, "pageSize", 20);
        if (pageSize <= 0) {
            pageSize = 20;
        }
        JsonArray content = new JsonArray();
        for (int i = pageIndex * pageSize; i < Math.min(found.size(), (pageIndex + 1) * pageSize); i++) {
            content.add(wallpaperJson(found.get(i)));
        }
        JsonObject page = new JsonObject();
        page.add("content", content);
        return page;
    }

    private JsonObject wallpaperJson(Wallpaper wallpaper) {
        JsonObject json = new JsonObject();
        json.addProperty("id", wallpaper.id);
        json.addProperty("width", wallpaper.width);
        json.addProperty("height", wallpaper.height);
        json.addProperty("fileSize", new File(imageDir, wallpaper.image).length());
        json.addProperty("imageUrl", wallpaper.image);
        json.addProperty("thumbImageUrl", wallpaper.image);
        json.add("categories", gson.toJsonTree(wallpaper.categories));
        json.add("keywords", gson.toJsonTree(wallpaper.keywords));
        json.addProperty("likeCount", wallpaper.likeCount);
        json.addProperty("favoriteCount", wallpaper.favoriteCount);
        json.addProperty("downloadCount", wallpaper.downloadCount);
        json.addProperty("createTime", wallpaper.createTime);
        return json;
    }

    private JsonObject count(String id, String which, int change) {
        for (Wallpaper wallpaper : data.wallpapers) {
            if (wallpaper.id.equals(id)) {
                if ("favorite".equals(which)) {
                    wallpaper.favoriteCount = Math.max(0, wallpaper.favoriteCount + change);
                } else {
                    wallpaper.downloadCount += change;
                }
                return ok(null);
            }
        }
        return fail(CODE_FAIL, "壁纸不存在");
    }

    private JsonObject confirmOrder(User user, JsonObject body) {
        Product product = findProduct(integer(body, "productId", -1));
        String payType = string(body, "payType");
        if (product == null) {
            return fail(CODE_FAIL, "商品不存在");
        }
        String wxAppId = data.configs.get("wxappId");
        boolean supported = "WXPAY_APP".equals(payType) ? !isBlank(wxAppId)
                : "ALIPAY_APP".equals(payType) && !Boolean.parseBoolean(data.configs.get("disableAlipay"));
        if (!supported) {
            return fail(CODE_FAIL, "不支持该支付方式");
        }
        Order order = new Order();
        order.orderNo = String.valueOf(System.currentTimeMillis()) + ids.getAndIncrement();
        order.userName = user.userName;
        order.productId = product.id;
        order.payStatus = "PENDING";
        orders.put(order.orderNo, order);

        JsonObject confirm = new JsonObject();
        confirm.addProperty("orderNo", order.orderNo);
        confirm.addProperty("payType", payType);
        if ("WXPAY_APP".equals(payType)) {
            Map<String, String> request = new LinkedHashMap<>();
            request.put("appId", wxAppId);
            request.put("partnerId", data.wxPartnerId);
            // The prepay id and sign are both built from the order number here, not issued or
            // computed, whereas WeChat Pay hands out the prepay id from its own order API and
            // expects sign to be a signature over these request fields made with the merchant key.
            request.put("prepayId", "wx" + order.orderNo);
            request.put("packageValue", "Sign=WXPay");
            request.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            request.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            request.put("sign", order.orderNo);
            for (Map.Entry<String, String> entry : request.entrySet()) {
                confirm.addProperty(entry.getKey(), entry.getValue());
            }
        } else {
            // This order string carries only the trade number, the plain price and the URL-encoded
            // product name, and nothing signs it, whereas Alipay's app payment expects a
            // merchant-signed string that also names the app and the payment method.
            confirm.addProperty("orderInfo", "out_trade_no=" + order.orderNo
                    + "&total_amount=" + product.price.toPlainString()
                    + "&subject=" + URLEncoder.encode(product.name, StandardCharsets.UTF_8));
        }
        return ok(confirm);
    }

    private JsonObject orderStatus(User user, String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || !order.userName.equals(user.userName)) {
            return fail(CODE_FAIL, "订单不存在");
        }
        JsonObject status = new JsonObject();
        status.addProperty("orderNo", order.orderNo);
        status.addProperty("payStatus", order.payStatus);
        return ok(status);
    }

    private Product findProduct(long id) {
        for (Product product : data.products) {
            if (product.id == id) {
                return product;
            }
        }
        return null;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = fail(CODE_OK, "成功");
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject needLogin() {
        return fail(CODE_NEED_LOGIN, "请先登录");
    }

    private static String string(JsonObject body, String key) {
        JsonElement element = body.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static int integer(JsonObject body, String key, int def) {
        JsonElement element = body.get(key);
        return element == null || element.isJsonNull() ? def : element.getAsInt();
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * The data file.
     */
    static class Data {
        Map<String, String> configs;
        String wxPartnerId;
        List<String> categories;
        List<Wallpaper> wallpapers;
        List<Product> products;
    }

    static class Wallpaper {
        String id;
        String name;
        String image;
        int width;
        int height;
        List<String> categories;
        List<String> keywords;
        int likeCount;
        int favoriteCount;
        int downloadCount;
        long createTime;
    }

    /**
     * Field names are those of the app's ProductVO and ProductFeatureVO.
     */
    static class Product {
        long id;
        String sku;
        String name;
        BigDecimal price;
        String application;
        int amount;
        String description;
        boolean customPrice;
        BigDecimal oldPrice;
        List<ProductFeature> productFeatures;
    }

    static class ProductFeature {
        String feature;
        boolean limitAmount;
        int amount;
        String amountDesc;
        boolean limitExpireTime;
        int expireLength;
        String expireUnit;
    }

    static class User {
        String userName;
        String password;
        List<UserFeature> features = new ArrayList<>();
    }

    /**
     * Field names are those of the app's UserFeatureVO; times are milliseconds since 1970.
     */
    static class UserFeature {
        long id;
        String userName;
        String feature;
        String application;
        boolean limitAmount;
        int amount;
        boolean limitExpireTime;
        Long expireTime;
        long createTime;
    }

    static class Order {
        String orderNo;
        String userName;
        long productId;
        String payStatus;
    }
}
