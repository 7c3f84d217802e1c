package com.selvavo.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the games server of the games sub-app (com.selvavo.pikaplay, GamesApi): it keeps a
 * catalogue of games and answers with the games of the age group asked for, serves each game's
 * page, and stores the play analytics it is sent.
 */
public class GamesService {

    /** One catalogue entry; the URLs are made from the server's own address. */
    private static final class Game {
        final int id;
        final String name;
        final String orientation;
        final int ageGroup;
        final String category;

        Game(int id, String name, String orientation, int ageGroup, String category) {
            this.id = id;
            this.name = name;
            this.orientation = orientation;
            this.ageGroup = ageGroup;
            this.category = category;
        }
    }

    private final Map<Integer, Game> catalogue = new LinkedHashMap<>();
    private static final List<JsonObject> analytics = new ArrayList<>();

    private GamesService() {
        add(new Game(1, "colour splash", "Horizontal", 35, "art"));
        add(new Game(2, "animal sounds", "Vertical", 35, "learning"));
        add(new Game(3, "maze runner", "Horizontal", 68, "puzzle"));
        add(new Game(4, "word builder", "Vertical", 68, "learning"));
        add(new Game(5, "space race", "Horizontal", 912, "action"));
        add(new Game(6, "sudoku", "Vertical", 912, "puzzle"));
    }

    private void add(Game game) {
        catalogue.put(game.id, game);
    }

    public static void register(ReplacementServer server) {
        GamesService service = new GamesService();
        server.register("pikagames-getallgames", service::games)
                .register("pikagames-analytics", service::storeAnalytics)
                .register("pikagames-page", service::page);
    }

    /** The analytics received so far, in the order they came. */
    public static synchronized List<JsonObject> analytics() {
        return new ArrayList<>(analytics);
    }

    /** Body {age, uid, goDevice}: the games whose age group is the age sent. */
    private Object games(ReplacementServer.Request request) {
        JsonElement age = request.json().get("age");
        List<Map<String, Object>> games = new ArrayList<>();
        for (Game game : catalogue.values()) {
            if (age != null && age.getAsInt() == game.ageGroup) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", game.id);
                entry.put("name", game.name);
                entry.put("orientation", game.orientation);
                entry.put("ageGroup", game.ageGroup);
                entry.put("category", game.category);
                entry.put("gameUrl", request.server + "/pikagames-page?id=" + game.id);
                games.add(entry);
            }
        }
        return games;
    }

    /** Body: an array of play records; true once they are stored. */
    private Object storeAnalytics(ReplacementServer.Request request) {
        if (request.body == null || !request.body.isJsonArray()) {
            return new ReplacementServer.Reply(400, false);
        }
        synchronized (GamesService.class) {
            for (JsonElement record : request.body.getAsJsonArray()) {
                analytics.add(record.getAsJsonObject());
            }
        }
        return true;
    }

    /** The page of game ?id=: its name and a button that counts taps. */
    private Object page(ReplacementServer.Request request) {
        Game game = catalogue.get(Integer.valueOf(request.query.getOrDefault("id", "0")));
        if (game == null) {
            return new ReplacementServer.Reply(404, "no such game");
        }
        String html = "<!DOCTYPE html><html><body style=\"text-align:center\"><h1>" + game.name + "</h1>"
                + "<button onclick=\"this.textContent=Number(this.textContent)+1\">0</button></body></html>";
        return new ReplacementServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
