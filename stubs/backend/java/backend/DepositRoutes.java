package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Deposit paths: the pay types and their channels (seed/deposit.json), the USDT rate, proof
 * pictures (kept and served under upload/), transfer orders (one pending order per user, checked
 * against the channel), the user's orders, cancelling, and the online pay gateway as a plain page
 * that opens an order. Approving an order is the operator's side: approve() stands in for it.
 */
public class DepositRoutes {

    private static final String PENDING = "You have a deposit in progress, finish or cancel it first";

    private final BackendServer server;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextOrderId = 1;

    public DepositRoutes(BackendServer server) {
        this.server = server;
    }

    private JsonObject seed() {
        return server.store.seed("deposit");
    }

    public void register() {
        server.route("api/loged/payType/v2", call -> BackendServer.ok(seed().getAsJsonArray("payTypes")));
        server.route("api/loged/payConfig/v2", call -> {
            if (pending(call.user) != null) {
                return BackendServer.fail(202, PENDING);
            }
            List<JsonObject> configs = new ArrayList<>();
            for (JsonElement config : seed().getAsJsonArray("configs")) {
                if (config.getAsJsonObject().get("payCode").getAsString().equals(call.get("payCode"))) {
                    configs.add(config.getAsJsonObject());
                }
            }
            return configs.isEmpty() ? BackendServer.fail(500, "This pay type is closed") : BackendServer.ok(configs);
        });
        server.route("api/loged/usdtRate", call -> BackendServer.ok(seed().get("usdtRate").getAsString()));
        server.route("api/uploadFile", this::upload);
        server.routePrefix("upload/", call -> uploads.containsKey(call.path)
                ? BackendServer.bytes(uploads.get(call.path), "image/" + (call.path.endsWith(".png") ? "png" : "jpeg"))
                : BackendServer.fail(404, "no such file"));
        server.route("api/bankpay/inPayOrder", this::inPayOrder);
        server.route("api/logged/depositOrder/list", call -> {
            List<Map<String, Object>> rows = new ArrayList<>(call.user.deposits);
            Collections.reverse(rows);
            return BackendServer.ok(BackendServer.page(rows, call.getInt("pageNo", 1), call.getInt("pageSize", 20)));
        });
        server.route("api/logged/cancelOrder", call -> {
            Map<String, Object> order = null;
            for (Map<String, Object> o : call.user.deposits) {
                if (o.get("id").equals(call.getInt("orderId", -1))) {
                    order = o;
                }
            }
            if (order == null) {
                return BackendServer.fail(500, "No such order");
            }
            if (!"0".equals(order.get("orderStatus")) && !"2".equals(order.get("orderStatus"))) {
                return BackendServer.fail(500, "This order can no longer be cancelled");
            }
            order.put("orderStatus", "3");
            return BackendServer.ok(null);
        });
        server.route("api/indexpay/apppay_gateway", this::gateway);
    }

    /** The operator approves a pending order: it succeeds and its amount is credited. */
    public static boolean approve(BackendServer server, String orderNo) {
        synchronized (server.store) {
            Map<String, Object> order = order(server.store, orderNo);
            if (order == null || !"0".equals(order.get("orderStatus"))) {
                return false;
            }
            order.put("orderStatus", "1");
            server.store.addBalance(server.store.users.get((String) order.get("userAccount")), (Double) order.get("orderAmount"),
                    Store.DEPOSIT, "Deposit " + orderNo);
            return true;
        }
    }

    /** The deposit order of that number (order numbers are unique), or null. */
    private static Map<String, Object> order(Store store, String orderNo) {
        for (User user : store.users.values()) {
            for (Map<String, Object> order : user.deposits) {
                if (order.get("orderNo").equals(orderNo)) {
                    return order;
                }
            }
        }
        return null;
    }

    private BackendServer.Reply upload(BackendServer.Call call) {
        if (call.user == null) {
            return BackendServer.fail(500, "Please sign in");
        }
        byte[] file = call.files.get("file");
        boolean png = file != null && file.length > 4 && (file[0] & 0xFF) == 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
        boolean jpeg = file != null && file.length > 2 && (file[0] & 0xFF) == 0xFF && (file[1] & 0xFF) == 0xD8;
        if (!png && !jpeg) {
            return BackendServer.fail(500, "Only pictures can be uploaded");
        }
        String path = "upload/" + call.user.id + "_" + (uploads.size() + 1) + (png ? ".png" : ".jpg");
        uploads.put(path, file);
        return BackendServer.ok("/" + path);
    }

    private BackendServer.Reply inPayOrder(BackendServer.Call call) {
        if (call.user == null) {
            return BackendServer.fail(500, "Please sign in");
        }
        if (pending(call.user) != null) {
            return BackendServer.fail(202, PENDING);
        }
        JsonObject config = config(call.getInt("payId", -1));
        String refused = check(config, call.get("payCode"), call.getDouble("amount", -1));
        if (refused != null) {
            return BackendServer.fail(500, refused);
        }
        if (!uploads.containsKey(call.get("imgUrl").replaceFirst("^/", ""))) {
            return BackendServer.fail(500, "Upload your deposit proof");
        }
        boolean usdt = "usdt".equals(channelType(config));
        if (usdt && (call.get("usdtAmount").isEmpty() || new BigDecimal(call.get("usdtAmount"))
                .multiply(new BigDecimal(seed().get("usdtRate").getAsString())).compareTo(new BigDecimal(call.get("amount"))) != 0)) {
            return BackendServer.fail(500, "The amount does not match the USDT rate");
        }
        Map<String, Object> order = newOrder(call.user, config, call.getDouble("amount", 0));
        order.put("usdtAmount", usdt ? Double.parseDouble(call.get("usdtAmount")) : 0);
        order.put("bankAccount", usdt ? config.get("payAddress").getAsString() : config.get("payGate").getAsString());
        order.put("imgUrl", call.get("imgUrl"));
        Map<String, Object> receipt = new LinkedHashMap<>();
        receipt.put("lang", "en");
        receipt.put("order", order);
        return BackendServer.ok(receipt);
    }

    /** The pay gateway: opens an online order and names it; with orderNo, shows that order. */
    private BackendServer.Reply gateway(BackendServer.Call call) {
        Map<String, String> page = new LinkedHashMap<>();
        if (!call.get("orderNo").isEmpty()) {
            Map<String, Object> order = order(server.store, call.get("orderNo"));
            if (order != null) {
                page.put("orderNo", call.get("orderNo"));
                page.put("amount", String.valueOf(order.get("orderAmount")));
                page.put("status", String.valueOf(order.get("orderStatus")));
            }
            return BackendServer.plainPage("Pay gateway", page);
        }
        User user = call.user;
        JsonObject config = config(call.getInt("payConfigId", -1));
        String refused = user == null ? "Please sign in" : pending(user) != null ? PENDING
                : config == null || !"online".equals(channelType(config)) ? "This pay channel is closed"
                : check(config, config.get("payCode").getAsString(), call.getDouble("amount", -1));
        if (refused != null) {
            page.put("error", refused);
            return BackendServer.plainPage("Pay gateway", page);
        }
        Map<String, Object> order = newOrder(user, config, call.getDouble("amount", 0));
        order.put("payUrl", call.base + "/api/indexpay/apppay_gateway?orderNo=" + order.get("orderNo"));
        page.put("orderNo", (String) order.get("orderNo"));
        page.put("channel", config.get("payName").getAsString());
        page.put("amount", call.get("amount"));
        return BackendServer.plainPage("Pay gateway", page);
    }

    private static Map<String, Object> pending(User user) {
        for (Map<String, Object> order : user.deposits) {
            if ("0".equals(order.get("orderStatus"))) {
                return order;
            }
        }
        return null;
    }

    private JsonObject config(int id) {
        return Store.find(seed().getAsJsonArray("configs"), "id", String.valueOf(id));
    }

    /** channelType of the pay type the channel belongs to: online, usdt or bank. */
    private String channelType(JsonObject config) {
        JsonObject type = Store.find(seed().getAsJsonArray("payTypes"), "payCode", config.get("payCode").getAsString());
        return type == null ? "" : type.get("channelType").getAsString();
    }

    /** Why the channel refuses the amount, or null. */
    private static String check(JsonObject config, String payCode, double amount) {
        if (config == null || !config.get("payCode").getAsString().equals(payCode)) {
            return "This pay channel is closed";
        }
        if (amount < config.get("depositMin").getAsDouble() || amount > config.get("depositMax").getAsDouble()) {
            return "The amount is outside the channel's limits";
        }
        return null;
    }

    private Map<String, Object> newOrder(User user, JsonObject config, double amount) {
        Map<String, Object> order = new LinkedHashMap<>();
        int id = nextOrderId++;
        order.put("id", id);
        order.put("orderNo", "D" + (System.currentTimeMillis() / 1000) + id);
        order.put("userId", user.id);
        order.put("userAccount", user.account);
        order.put("payId", config.get("id").getAsInt());
        order.put("payName", config.get("payName").getAsString());
        order.put("payType", config.get("payType").getAsString());
        order.put("payCode", config.get("payCode").getAsString());
        order.put("orderAmount", amount);
        order.put("orderStatus", "0");
        order.put("payUrl", null);
        order.put("createTime", System.currentTimeMillis());
        user.deposits.add(order);
        return order;
    }
}
