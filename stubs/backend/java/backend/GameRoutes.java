package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Game platforms and games from seed/games.json, the game launch ("forward") and plain pages.
 * A game itself is not rebuilt: its launch answers a plain page naming what was asked for.
 */
public class GameRoutes {

    private final BackendServer server;

    public GameRoutes(BackendServer server) {
        this.server = server;
    }

    private JsonArray platforms() {
        return server.store.seed("games").getAsJsonArray("platforms");
    }

    private JsonArray games() {
        return server.store.seed("games").getAsJsonArray("games");
    }

    public void register() {
        server.route("api/game/guest/gamePlatform", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement platform : platforms()) {
                if (platform.getAsJsonObject().get("gameType").getAsInt() == call.getInt("gameType", -1)) {
                    rows.add(platform);
                }
            }
            return BackendServer.ok(BackendServer.page(rows, 1, rows.size()));
        });
        // The answer's data is the map, written as a JSON text, keyed by game type.
        server.route("api/game/guest/gamePlatformGroup", call -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonElement platform : platforms()) {
                String type = platform.getAsJsonObject().get("gameType").getAsString();
                groups.computeIfAbsent(type, t -> new JsonArray()).add(platform);
                // A platform may also be listed in other groups ("alsoIn"), e.g. a slot maker's card games.
                if (platform.getAsJsonObject().has("alsoIn")) {
                    for (JsonElement other : platform.getAsJsonObject().getAsJsonArray("alsoIn")) {
                        groups.computeIfAbsent(other.getAsString(), t -> new JsonArray()).add(platform);
                    }
                }
            }
            return BackendServer.ok(BackendServer.GSON.toJson(groups));
        });
        server.route("api/game/guest/queryAllGameList", call -> {
            String keyword = call.get("keyword").toLowerCase(Locale.ROOT);
            String platformCode = call.get("platformCode");
            String gameType = call.get("gameType");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement element : games()) {
                JsonObject game = element.getAsJsonObject();
                if ((platformCode.isEmpty() || platformCode.equals(game.get("platformCode").getAsString()))
                        && (gameType.isEmpty() || gameType.equals(game.get("gameType").getAsString()))
                        && (keyword.isEmpty() || game.get("gameName").getAsString().toLowerCase(Locale.ROOT).contains(keyword))) {
                    rows.add(game);
                }
            }
            return BackendServer.ok(BackendServer.page(rows, call.getInt("pageNo", 1), call.getInt("pageSize", 20)));
        });
        server.route("api/game/forward", call -> BackendServer.plainPage("Game launch (stand-in)", call.form));
        server.routePrefix("page/", call -> BackendServer.plainPage("Page " + call.path + " (stand-in)", call.form));
    }
}
