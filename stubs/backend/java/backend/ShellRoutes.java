package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths of the main screen: start-up settings, front-end config, pictures, help articles, server
 * time, user info and site messages; and the placeholder pictures under img/.
 */
public class ShellRoutes {

    private final BackendServer server;

    public ShellRoutes(BackendServer server) {
        this.server = server;
    }

    private JsonObject seed() {
        return server.store.seed("shell");
    }

    public void register() {
        server.route("api/date", call -> BackendServer.raw(String.valueOf(System.currentTimeMillis()), "text/plain"));
        server.route("api/guest/init", call -> {
            JsonObject init = seed().getAsJsonObject("init").deepCopy();
            init.addProperty("staticDomain", call.base);
            init.addProperty("staticUrl", call.base);
            return BackendServer.ok(init);
        });
        server.route("api/guest/articleType", call -> BackendServer.ok(seed().getAsJsonArray("articles")));
        server.route("api/guest/frontConfig/getFrontConfig/list", call -> BackendServer.ok(withBase(seed().getAsJsonArray("config"), call.base)));
        server.route("api/guest/fetchImg", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement image : seed().getAsJsonArray("images")) {
                if (image.getAsJsonObject().get("imgCode").getAsString().equals(call.get("imgCode"))) {
                    found.add(image);
                }
            }
            return BackendServer.ok(withBase(found, call.base));
        });
        server.route("api/loged/firstUserInfo", call -> BackendServer.ok(userInfo(call.user)));
        server.route("api/loged/logedUserInfo", call -> BackendServer.ok(userInfo(call.user)));
        server.route("api/loged/getMsgSiteList", call -> {
            boolean read = "1".equals(call.get("read"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> message : call.user.messages) {
                if (Boolean.TRUE.equals(message.get("isRead")) == read) {
                    rows.add(message);
                }
            }
            return BackendServer.ok(BackendServer.page(rows, call.getInt("pageNo", 1), call.getInt("pageSize", 20)));
        });
        // Moves the money held on game platforms back to the main balance.
        server.route("api/loged/withdrawGames", call -> {
            for (Map.Entry<String, Double> game : call.user.gameBalances.entrySet()) {
                if (game.getValue() > 0) {
                    server.store.addBalance(call.user, game.getValue(), Store.FROM_GAME, game.getKey());
                    game.setValue(0.0);
                }
            }
            return BackendServer.ok(null);
        });
        server.routePrefix("img/", call -> BackendServer.bytes(
                Art.placeholder(call.getInt("w", 600), call.getInt("h", 300), 0x2A3A5C + (call.path.hashCode() & 0x3F3F3F)),
                "image/png"));
    }

    /** A copy of the rows with "{base}" in their texts replaced by the server's address. */
    static JsonArray withBase(JsonArray rows, String base) {
        return BackendServer.GSON.fromJson(BackendServer.GSON.toJson(rows).replace("{base}", base), JsonArray.class);
    }

    /** The user as the app's user-info answer. */
    public static Map<String, Object> userInfo(User user) {
        Map<String, Object> assets = new LinkedHashMap<>();
        assets.put("accountBalance", Store.round(user.balance + user.gamesTotal()));
        assets.put("mainBalance", user.balance);
        assets.put("availBalance", user.balance);
        List<Map<String, Object>> games = new ArrayList<>();
        for (Map.Entry<String, Double> game : user.gameBalances.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("code", game.getKey());
            row.put("name", game.getKey());
            row.put("money", game.getValue());
            games.add(row);
        }
        assets.put("gameAccountList", games);

        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user.id);
        info.put("userAccount", user.account);
        info.put("name", user.name.isEmpty() ? null : user.name); // no real name yet: null
        info.put("nameValid", !user.name.isEmpty());
        info.put("email", user.email);
        info.put("emailValid", user.emailValid);
        info.put("mobilePhone", user.phone);
        info.put("mobileValid", user.phoneValid);
        info.put("createTime", user.createTime);
        info.put("status", "1");

        Map<String, Object> serverInfo = new LinkedHashMap<>();
        serverInfo.put("withdrawMethod", user.withdrawMethod);

        int unread = 0;
        for (Map<String, Object> message : user.messages) {
            if (!Boolean.TRUE.equals(message.get("isRead"))) {
                unread++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("assetsInfoMap", assets);
        data.put("userInfo", info);
        data.put("serverInfo", serverInfo);
        data.put("msgNumber", unread);
        return data;
    }
}
