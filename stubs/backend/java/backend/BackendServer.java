package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (the real server can't be had): a JDK HttpServer on 127.0.0.1
 * serving the paths the app calls, over in-memory state seeded from the files in seed/. Answers
 * use the server's envelope {code, msg, data}. A path under "loged" or "logged", or one routed with
 * routeSignedIn, called without a live session token is refused with HTTP 403.
 */
public class BackendServer {

    /** What a route sees of a request: the path, the form (or query) fields and uploaded files. */
    public static class Call {
        public final String path;
        public final Map<String, String> form;
        public final Map<String, byte[]> files;
        public final String base;
        public User user;

        Call(String path, Map<String, String> form, Map<String, byte[]> files, String base) {
            this.path = path;
            this.form = form;
            this.files = files;
            this.base = base;
        }

        public String get(String key) {
            String value = form.get(key);
            return value == null ? "" : value;
        }

        public int getInt(String key, int defValue) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return defValue;
            }
        }

        public long getLong(String key, long defValue) {
            try {
                return Long.parseLong(get(key));
            } catch (NumberFormatException e) {
                return defValue;
            }
        }

        public double getDouble(String key, double defValue) {
            try {
                return Double.parseDouble(get(key));
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
    }

    /** A route's answer: a JSON envelope, or raw bytes of a content type. */
    public static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public interface Route {
        Reply handle(Call call) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    /** Paths outside "loged"/"logged" that also need a live session token. */
    private final Set<String> signedIn = new HashSet<>();
    public final Store store = new Store();
    /** Every call received, oldest first, for tests to check what the app sent. */
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public BackendServer() {
        new ShellRoutes(this).register();
        new GameRoutes(this).register();
        new LotteryRoutes(this).register();
        new DepositRoutes(this).register();
        new ProfileRoutes(this).register();
        new TeamRoutes(this).register();
        new SignRoutes(this).register();
        new WithdrawRoutes(this).register();
        new HomeRoutes(this).register();
        new LiveRoutes(this).register();
    }

    public void route(String path, Route route) {
        routes.put(strip(path), route);
    }

    /** A route that, like the "loged"/"logged" paths, is refused without a live session token. */
    public void routeSignedIn(String path, Route route) {
        signedIn.add(strip(path));
        route(path, route);
    }

    /** A route for every path that starts with the prefix. */
    public void routePrefix(String prefix, Route route) {
        prefixRoutes.put(strip(prefix), route);
    }

    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The last call to the path, or null. */
    public Call lastCall(String path) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i).path.equals(strip(path))) {
                    return calls.get(i);
                }
            }
        }
        return null;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = strip(exchange.getRequestURI().getPath());
            Map<String, String> form = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), form);
            readBody(exchange, form, files);
            Call call = new Call(path, form, files, "http://" + exchange.getRequestHeaders().getFirst("Host"));
            call.user = store.userByToken(call.get("UUID"));
            calls.add(call);
            Route route = routes.get(path);
            for (Map.Entry<String, Route> prefix : prefixRoutes.entrySet()) {
                if (route == null && path.startsWith(prefix.getKey())) {
                    route = prefix.getValue();
                }
            }
            if (route == null) {
                reply = new Reply(404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            } else if ((path.contains("loged/") || path.contains("logged/") || signedIn.contains(path)) && call.user == null) {
                reply = refused();
            } else {
                synchronized (store) {
                    reply = route.handle(call);
                }
            }
        } catch (Exception e) {
            reply = fail(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // ---- answers

    public static Reply ok(Object data) {
        return envelope(200, "success", data);
    }

    /** HTTP 403: the call needs a live session token and has none. */
    public static Reply refused() {
        return new Reply(403, "text/plain", "token refused".getBytes(StandardCharsets.UTF_8));
    }

    public static Reply fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    public static Reply envelope(int code, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", GSON.toJsonTree(data));
        return raw(GSON.toJson(envelope), "application/json; charset=utf-8");
    }

    /** One page of rows in the app's page shape {list, total, hasNextPage}. */
    public static Map<String, Object> page(List<?> rows, int pageNo, int pageSize) {
        int size = Math.max(1, pageSize);
        int from = Math.min(rows.size(), Math.max(0, (pageNo - 1) * size));
        int to = Math.min(rows.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", rows.subList(from, to));
        page.put("total", rows.size());
        page.put("hasNextPage", to < rows.size());
        return page;
    }

    public static Reply raw(String text, String type) {
        return new Reply(200, type, text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(byte[] body, String type) {
        return new Reply(200, type, body);
    }

    /** A plain page naming what was asked for: the stand-in for pages the server can't give. */
    public static Reply plainPage(String title, Map<String, String> params) {
        StringBuilder html = new StringBuilder("<html><body><h1>").append(escape(title)).append("</h1><ul>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            html.append("<li>").append(escape(entry.getKey())).append(" = ").append(escape(entry.getValue())).append("</li>");
        }
        return raw(html.append("</ul></body></html>").toString(), "text/html; charset=utf-8");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- request parsing

    private static String strip(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void readBody(HttpExchange exchange, Map<String, String> form, Map<String, byte[]> files) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            body = buffer.toByteArray();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), form);
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            parseMultipart(body, boundary, form, files);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Starts the stand-in on its own: java backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + server.url());
    }
}
