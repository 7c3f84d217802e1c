package com.selvavo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the kids' browser whitelist server (`pikabrowser-get-or-set`), written from its
 * callers in com.selvavo.pikabrowser: it keeps each user's list of domains in memory and answers
 * a request's mode (0 defaults only, 1 the user's only, 2 both, 3 set the user's list, then answer
 * with it) with `{success, listOfWebsites: [{url, removable}]}`.
 */
public class BrowserService {

    static final int DEFAULT_ONLY = 0;
    static final int BOTH = 2;
    static final int SET_WL = 3;

    /** Default domains for every user: the sites of the browser's default bookmark tiles. */
    static final List<String> DEFAULTS = List.of("nickjr.tv", "funbrain.com");

    private final Map<String, List<JsonObject>> userDomains = new ConcurrentHashMap<>();

    public static void register(ReplacementServer server) {
        BrowserService service = new BrowserService();
        server.register("pikabrowser-get-or-set", service::getOrSet);
    }

    Object getOrSet(ReplacementServer.Request request) {
        JsonObject body = request.json();
        String user = request.string("userId") == null ? "" : request.string("userId");
        int mode = body.has("requestMode") ? body.get("requestMode").getAsInt() : DEFAULT_ONLY;
        if (mode == SET_WL) {
            List<JsonObject> domains = new ArrayList<>();
            if (body.has("whitelist") && body.get("whitelist").isJsonArray()) {
                for (JsonElement item : body.getAsJsonArray("whitelist")) {
                    JsonObject domain = item.getAsJsonObject();
                    if (domain.has("url") && !domain.get("url").getAsString().isEmpty()) {
                        domains.add(website(domain.get("url").getAsString(), true));
                    }
                }
            }
            userDomains.put(user, domains);
        }
        JsonArray answer = new JsonArray();
        if (mode == DEFAULT_ONLY || mode == BOTH) {
            for (String url : DEFAULTS) {
                answer.add(website(url, false));
            }
        }
        if (mode != DEFAULT_ONLY) {
            userDomains.getOrDefault(user, List.of()).forEach(answer::add);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("listOfWebsites", answer);
        return reply;
    }

    private static JsonObject website(String url, boolean removable) {
        JsonObject website = new JsonObject();
        website.addProperty("url", url);
        website.addProperty("removable", removable);
        return website;
    }
}
