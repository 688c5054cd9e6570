package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page paths: the notices (seed/home.json) and the site's hash-routed pages ("/#/..."), whose
 * route never reaches the server, so the root answers a plain page that names it on screen.
 */
public class HomeRoutes {

    private final BackendServer server;

    public HomeRoutes(BackendServer server) {
        this.server = server;
    }

    public void register() {
        server.route("api/guest/pushInfoList", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement notice : server.store.seed("home").getAsJsonArray("notices")) {
                if (notice.getAsJsonObject().get("frontType").getAsString().equals(call.get("frontType"))) {
                    rows.add(notice);
                }
            }
            return BackendServer.ok(BackendServer.page(rows, call.getInt("pageNo", 1), call.getInt("pageSize", 20)));
        });
        server.route("", call -> BackendServer.raw("<html><body><h1>Site page (stand-in)</h1><p id=\"route\"></p>"
                + "<script>document.getElementById('route').textContent = location.hash;</script></body></html>",
                "text/html; charset=utf-8"));
    }
}
