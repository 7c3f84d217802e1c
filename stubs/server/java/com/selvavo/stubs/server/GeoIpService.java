package com.selvavo.stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the geo-IP look-up the launcher makes on its start (AppUtils
 * .fetchParentCountryIfNeededAndGetUserType: `check?access_key=...&fields=country_name,region_name,city`).
 * It answers the place of the caller's address from a small table; the setting `pika.geo`
 * ("country,region,city") gives the place for every caller instead. An address not in the table
 * gets no place (nulls), as the look-up answers for an address it cannot place.
 */
public class GeoIpService {

    /** Address to country, region, city. */
    static final Map<String, String[]> PLACES = Map.of(
            "127.0.0.1", new String[]{"India", "Karnataka", "Bengaluru"},
            "0:0:0:0:0:0:0:1", new String[]{"India", "Karnataka", "Bengaluru"});

    public static void register(ReplacementServer server) {
        server.register("check", GeoIpService::check);
    }

    static Object check(ReplacementServer.Request request) {
        String setting = System.getProperty("pika.geo");
        String[] place = setting != null ? setting.split(",", 3) : PLACES.get(request.remote);
        String[] names = {"country_name", "region_name", "city"};
        String fields = request.query.getOrDefault("fields", String.join(",", names));
        JsonObject answer = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            if (fields.contains(names[i])) {
                answer.addProperty(names[i], place == null || place.length <= i ? null : place[i].trim());
            }
        }
        return answer;
    }
}
