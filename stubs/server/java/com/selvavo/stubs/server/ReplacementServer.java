package com.selvavo.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the servers of the app's maker, which cannot be had here: one small HTTP server on
 * this machine that does their work in memory. Each service registers its endpoints by name (the
 * path that the app's Retrofit interfaces give); the app reaches it when the setting `pika.server`
 * (or `PIKA_SERVER`) points it here, see {@code com.selvavo.pikapika.utils.ServerSetting}.
 *
 * A request's path is looked up whole (without its leading slash), then without its first segment
 * (the servers' `release/` and `release-r1/` prefixes).
 *
 * Run it alone with {@code main}: the port is the first argument (default 8085). Settings (system
 * properties): `pika.latestVersion`, the newest app version code the update check knows of
 * (default 0: no newer version); `pika.geo`, the place the geo-IP look-up answers
 * ("country,region,city"; default: by the caller's address).
 */
public class ReplacementServer {

    /** One endpoint: returns the object to send as JSON, a {@link Reply} or {@link Raw} bytes. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** What an endpoint is given. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final JsonElement body;
        /** This server's own address, `http://host:port`, for URLs it hands out. */
        public final String server;
        /** The caller's IP address. */
        public final String remote;

        Request(String method, String path, Map<String, String> query, JsonElement body, String server, String remote) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.server = server;
            this.remote = remote;
        }

        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** A string field of the JSON body, or null. */
        public String string(String name) {
            return str(json(), name);
        }
    }

    /** A string field of a JSON object, or null. */
    static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A boolean field of a JSON object; false when it is missing. */
    static boolean flag(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /** A JSON answer with an HTTP status other than 200. */
    public static final class Reply {
        public final int status;
        public final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Bytes sent as they are (files). */
    public static final class Raw {
        public final byte[] bytes;
        public final String contentType;

        public Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public static final Gson GSON = new GsonBuilder().create();

    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final HttpServer http;

    public ReplacementServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public ReplacementServer register(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
        return this;
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** `http://127.0.0.1:port`, the value for the setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private Endpoint find(String path) {
        String name = path.startsWith("/") ? path.substring(1) : path;
        Endpoint endpoint = endpoints.get(name);
        int slash = name.indexOf('/');
        if (endpoint == null && slash >= 0) {
            endpoint = endpoints.get(name.substring(slash + 1));
        }
        return endpoint;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Endpoint endpoint = find(path);
            if (endpoint == null) {
                status = 404;
                out = ("{\"message\":\"no endpoint " + path + "\"}").getBytes(StandardCharsets.UTF_8);
            } else {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement body = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
                Object result = endpoint.handle(new Request(exchange.getRequestMethod(), path,
                        query(exchange.getRequestURI().getRawQuery()), body, url(),
                        exchange.getRemoteAddress().getAddress().getHostAddress()));
                if (result instanceof Raw) {
                    out = ((Raw) result).bytes;
                    type = ((Raw) result).contentType;
                } else {
                    if (result instanceof Reply) {
                        status = ((Reply) result).status;
                        result = ((Reply) result).body;
                    }
                    out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(Map.of("message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** The server with every service of the app and its sub-apps. */
    public static ReplacementServer withAllServices(int port) throws IOException {
        ReplacementServer server = new ReplacementServer(port);
        // each service registers its endpoints here
        new BooksService().register(server);
        BrowserService.register(server);
        GamesService.register(server);
        PikaTvService.register(server);
        new PikaPikaService(Integer.getInteger("pika.latestVersion", 0)).register(server);
        BillingService.register(server);
        GeoIpService.register(server);
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        ReplacementServer server = withAllServices(port);
        server.start();
        System.out.println("replacement server on " + server.url());
    }
}
