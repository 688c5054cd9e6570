package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Paths of the profile tab: the transaction records (every balance change in Store.records,
 * filtered by type and time, paged, each page grouped by day), logout, and the promotions with
 * their applications (each user may apply once per promotion; the bonus, or the deposit return, is
 * credited to the balance).
 */
public class ProfileRoutes {

    private final BackendServer server;
    /** "userId:promotion" of every accepted application. */
    private final Set<String> applied = new HashSet<>();

    public ProfileRoutes(BackendServer server) {
        this.server = server;
    }

    private JsonObject seed() {
        return server.store.seed("profile");
    }

    public void register() {
        // Earlier balance changes of the seed accounts, so the records have some history.
        long now = System.currentTimeMillis();
        for (JsonElement element : seed().getAsJsonArray("history")) {
            JsonObject row = element.getAsJsonObject();
            server.store.addRecord(server.store.users.get(row.get("account").getAsString()), row.get("payType").getAsInt(),
                    row.get("orderName").getAsString(), row.get("amount").getAsDouble(),
                    now - (long) (row.get("daysAgo").getAsDouble() * Store.DAY));
        }

        server.route("api/loged/myBalanceList", call -> {
            int type = call.getInt("payType", 0);
            long start = call.getLong("startTime", 0);
            long end = call.getLong("endTime", Long.MAX_VALUE);
            List<Store.Record> rows = new ArrayList<>();
            for (Store.Record record : server.store.records) {
                if (record.userId == call.user.id && (type == 0 || record.payType == type)
                        && record.time >= start && record.time <= end) {
                    rows.add(record);
                }
            }
            rows.sort((a, b) -> Long.compare(b.time, a.time));
            Map<String, Object> page = BackendServer.page(rows, call.getInt("pageNo", 1), call.getInt("pageSize", 20));
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
            Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
            for (Object item : (List<?>) page.get("list")) {
                Store.Record record = (Store.Record) item;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("orderName", record.orderName);
                row.put("payType", record.payType);
                row.put("orderTime", record.time);
                row.put("amount", record.amount);
                row.put("status", "success");
                days.computeIfAbsent(dayFormat.format(new Date(record.time)), d -> new ArrayList<>()).add(row);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("month", day.getKey());
                group.put("count", day.getValue());
                list.add(group);
            }
            page.put("list", list);
            return BackendServer.ok(page);
        });
        server.route("api/loged/logout", call -> {
            server.store.logout(call.get("UUID"));
            return BackendServer.ok(null);
        });

        server.route("api/guest/queryBonusArticleInfoList", call -> {
            int typeId = call.getInt("typeId", -1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement element : articles(call.base)) {
                JsonObject article = element.getAsJsonObject();
                if (typeId == -1 || article.get("typeId").getAsInt() == typeId) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", article.get("id").getAsInt());
                    row.put("articleName", article.get("articleName").getAsString());
                    row.put("picUrl", article.get("picUrl").getAsString());
                    rows.add(row);
                }
            }
            return BackendServer.ok(BackendServer.page(rows, call.getInt("pageNo", 1), call.getInt("pageSize", 20)));
        });
        server.route("api/guest/queryBonusArticleInfoDetail", call -> {
            JsonObject article = find("id", call.getInt("infoId", 0), call.base);
            return article == null ? BackendServer.fail(404, "No such promotion") : BackendServer.ok(article);
        });

        // Short form (configId) and long form (platformKey, applyAmount, betOrderNo).
        server.route("api/deposit/applyBonus", call -> {
            JsonObject config = find("configId", call.getInt("configId", 0), call.base);
            if (config == null) {
                return BackendServer.fail(404, "No such promotion");
            }
            double bonus = config.get("bonus").getAsDouble();
            if (call.form.containsKey("platformKey")) {
                if (!hasPlatform(config, call.get("platformKey"))) {
                    return BackendServer.fail(400, "Please choose a platform of this promotion");
                }
                if ("9".equals(config.get("bonusType").getAsString()) && call.get("betOrderNo").trim().isEmpty()) {
                    return BackendServer.fail(400, "Please enter the bet order number");
                }
                if (config.has("rate")) {
                    double amount = call.getDouble("applyAmount", 0);
                    if (amount <= 0) {
                        return BackendServer.fail(400, "Please enter a valid amount");
                    }
                    bonus = Math.min(config.get("max").getAsDouble(),
                            Math.round(amount * config.get("rate").getAsDouble()) / 100.0);
                }
            }
            return apply(call, "config" + config.get("configId").getAsInt(), bonus, Store.BONUS,
                    config.get("articleName").getAsString());
        });
        // The deposit return: the promotion's rate (percent) of the user's credited deposits.
        server.route("api/guest/getRealTimeAmount", call -> {
            JsonObject config = find("configId", call.getInt("configId", 0), call.base);
            if (config == null) {
                return BackendServer.fail(404, "No such promotion");
            }
            double deposits = 0;
            for (Store.Record record : server.store.records) {
                if (call.user != null && record.userId == call.user.id && record.payType == Store.DEPOSIT) {
                    deposits += record.amount;
                }
            }
            double bonus = Math.round(deposits * config.get("rate").getAsDouble()) / 100.0;
            if (call.user != null && bonus <= 0) {
                return BackendServer.fail(400, "You have no deposit to return");
            }
            return apply(call, "config" + config.get("configId").getAsInt(), bonus, Store.BONUS,
                    config.get("articleName").getAsString());
        });
        server.route("api/loged/userAgentBonus", call ->
                apply(call, "agent", seed().get("agentBonus").getAsDouble(), Store.BONUS, "Agent bonus"));
        server.route("api/applyBonus/applyPrivateCustomBonus", call -> {
            JsonObject config = find("configId", call.getInt("bonusId", 0), call.base);
            if (config == null) {
                return BackendServer.fail(404, "No such promotion");
            }
            return apply(call, "config" + config.get("configId").getAsInt(), config.get("bonus").getAsDouble(),
                    Store.PROMOTION, config.get("articleName").getAsString());
        });
    }

    /** Credits the bonus once per user and promotion; a repeat is refused. */
    private BackendServer.Reply apply(BackendServer.Call call, String promotion, double bonus, int type, String name) {
        if (call.user == null) {
            return BackendServer.fail(401, "Please log in first");
        }
        if (!applied.add(call.user.id + ":" + promotion)) {
            return BackendServer.fail(400, "You have already applied for this promotion");
        }
        server.store.addBalance(call.user, bonus, type, name);
        return BackendServer.ok(null);
    }

    private JsonArray articles(String base) {
        return ShellRoutes.withBase(seed().getAsJsonArray("articles"), base);
    }

    private JsonObject find(String key, int value, String base) {
        return Store.find(articles(base), key, String.valueOf(value));
    }

    private static boolean hasPlatform(JsonObject config, String key) {
        return Store.find(config.getAsJsonArray("platformList"), "platformKey", key) != null;
    }
}
