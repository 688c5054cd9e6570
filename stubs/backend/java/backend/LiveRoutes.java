package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Live casino lobby: the platform pictures of a game type (from the platforms of seed/games.json)
 * and the live game list with its game types (seed/live.json).
 */
public class LiveRoutes {

    private final BackendServer server;

    public LiveRoutes(BackendServer server) {
        this.server = server;
    }

    public void register() {
        server.route("api/guest/platformPicInfo", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : server.store.seed("games").getAsJsonArray("platforms")) {
                JsonObject platform = element.getAsJsonObject();
                if (platform.get("gameType").getAsString().equals(call.get("gameType"))) {
                    JsonObject row = new JsonObject();
                    row.add("platformName", platform.get("platformName"));
                    row.add("platformCode", platform.get("platformCode"));
                    row.addProperty("logoImg", call.base + platform.get("appLogoImg").getAsString());
                    rows.add(row);
                }
            }
            return BackendServer.ok(rows);
        });
        // liveType narrows to one game type, platformCode to one platform; empty means all.
        server.route("api/guest/liveGameList", call -> {
            JsonObject seed = server.store.seed("live");
            JsonArray list = new JsonArray();
            for (JsonElement element : seed.getAsJsonArray("games")) {
                JsonObject game = element.getAsJsonObject();
                if ((call.get("platformCode").isEmpty() || call.get("platformCode").equals(game.get("platformCode").getAsString()))
                        && (call.get("liveType").isEmpty() || call.get("liveType").equals(game.get("platformKey").getAsString()))) {
                    list.add(game);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gameTypes", seed.getAsJsonArray("gameTypes"));
            data.put("list", list);
            return BackendServer.ok(data);
        });
    }
}
