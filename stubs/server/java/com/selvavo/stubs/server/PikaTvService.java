package com.selvavo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the TV app's server (com.selvavo.pikatv, `pikatv-data` and `pikatv-analytics`)
 * and for the YouTube channel search its channel browser makes (`youtube/v3/search`). It holds a
 * catalogue of playlists and videos by category, age group and language, answers the data
 * requests by their type from it, and keeps the analytics it is sent.
 */
public class PikaTvService {

    static final List<String> AGE_GROUPS = Arrays.asList("Pre Kindergarten", "Kindergarten",
            "Grade 1", "Grade 2", "Grade 3", "Grade 4", "Grade 5", "Grade 6");

    /** Playlist id, category, language, first and last age group (indexes), title, video titles. */
    private static final Object[][] CATALOGUE = {
            {1, "Fun Classroom", "English", 0, 3, "Counting Songs", "Counting to Ten", "Numbers in the Park", "Big and Small"},
            {2, "Fun Classroom", "English", 2, 7, "Science at Home", "Floating and Sinking", "Why the Sky Is Blue", "Magnets"},
            {3, "Art & Creativity", "English", 0, 7, "Drawing Animals", "Draw a Cat", "Draw an Elephant", "Draw a Fish"},
            {4, "Art & Creativity", "English", 2, 7, "Paper Crafts", "Folding a Paper Boat", "Paper Flowers"},
            {5, "General Knowledge", "English", 0, 7, "Planets and Stars", "The Solar System", "Why the Moon Changes"},
            {6, "General Knowledge", "English", 3, 7, "How Things Work", "How a Bridge Stands", "How Bees Make Honey"},
            {7, "Social & Emotional", "English", 0, 7, "Feelings", "When I Feel Angry", "Making Friends", "Saying Sorry"},
            {10000, "Fun Classroom", "Spanish", 0, 7, "Aprender Jugando", "Los Números", "Los Colores"},
            {10001, "Art & Creativity", "Spanish", 0, 7, "Manualidades", "Dibujar un Gato", "Flores de Papel"},
            {10002, "Social & Emotional", "Spanish", 0, 7, "Emociones", "Cuando Estoy Triste", "Hacer Amigos"},
            {10003, "General Knowledge", "Spanish", 0, 7, "El Mundo", "Los Planetas", "Los Animales"},
    };

    /** Channel id, title, description, for the channel search. */
    private static final String[][] CHANNELS = {
            {"ch-ethiopian-songs", "Ethiopian Kids Songs", "Songs and rhymes in Amharic for kids"},
            {"ch-amharic-letters", "Fidel for Kids", "The Ethiopian alphabet, letter by letter, for young kids"},
            {"ch-ethiopian-tales", "Ethiopian Folk Tales", "Old stories from Ethiopia told for kids"},
            {"ch-english-songs", "Nursery Rhymes for Kids", "Classic English songs for little ones"},
    };

    private static final List<JsonObject> ANALYTICS = Collections.synchronizedList(new ArrayList<>());

    /** Every analytics upload received in this run, oldest first. */
    public static List<JsonObject> analytics() {
        synchronized (ANALYTICS) {
            return new ArrayList<>(ANALYTICS);
        }
    }

    public static void register(ReplacementServer server) {
        server.register("pikatv-data", PikaTvService::data);
        server.register("pikatv-analytics", PikaTvService::pushAnalytics);
        server.register("youtube/v3/search", PikaTvService::searchChannels);
    }

    /** Answers a DataRequest: each NEW_CONTENT type (100 to 103) is its plain type (10 to 13) plus 90. */
    static Object data(ReplacementServer.Request request) {
        JsonObject body = request.json();
        int type = body.has("requestType") ? body.get("requestType").getAsInt() : 10;
        if (type >= 100) {
            type -= 90;
        }
        String category = request.string("contentType");
        String ageGroup = request.string("ageGroup");
        String language = request.string("language");
        int playlistId = body.has("playlistId") ? body.get("playlistId").getAsInt() : -1;
        String keywords = request.string("keywords");

        List<Object> playlists = new ArrayList<>();
        List<Object> videos = new ArrayList<>();
        List<String> languages = new ArrayList<>();
        for (Object[] entry : CATALOGUE) {
            boolean forViewer = entry[2].equals(language) && ageGroupFits(entry, ageGroup);
            String title = (String) entry[5];
            if (type == 10 && forViewer && entry[1].equals(category)) {
                playlists.add(playlist(entry, request.server));
            } else if (type == 11 && entry[0].equals(playlistId)) {
                videos.addAll(videos(entry, request.server, null));
            } else if (type == 12 && forViewer && matches(title, keywords)) {
                playlists.add(playlist(entry, request.server));
            } else if (type == 13 && forViewer) {
                videos.addAll(videos(entry, request.server, keywords));
            } else if (type == 14 && !languages.contains((String) entry[2])) {
                languages.add((String) entry[2]);
            }
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("playlists", playlists);
        response.put("videos", videos);
        response.put("languages", languages);
        return response;
    }

    /** Keeps an Analytics upload (version, playbackRecords, searchRecords); true once kept. */
    static Object pushAnalytics(ReplacementServer.Request request) {
        JsonObject body = request.json();
        if (!body.has("playbackRecords") || !body.has("searchRecords")) {
            return new ReplacementServer.Reply(400, false);
        }
        ANALYTICS.add(body);
        return true;
    }

    /** The YouTube search for channels: every channel whose title or description holds all of q's words. */
    static Object searchChannels(ReplacementServer.Request request) {
        JsonArray items = new JsonArray();
        for (String[] channel : CHANNELS) {
            if (matches(channel[1] + " " + channel[2], request.query.get("q"))) {
                JsonObject thumbnail = new JsonObject();
                thumbnail.addProperty("url", request.server + "/youtube/thumbnails/" + channel[0] + ".jpg");
                JsonObject thumbnails = new JsonObject();
                thumbnails.add("default", thumbnail);
                JsonObject snippet = new JsonObject();
                snippet.addProperty("channelId", channel[0]);
                snippet.addProperty("title", channel[1]);
                snippet.addProperty("description", channel[2]);
                snippet.add("thumbnails", thumbnails);
                JsonObject item = new JsonObject();
                item.add("snippet", snippet);
                items.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        return result;
    }

    private static boolean ageGroupFits(Object[] entry, String ageGroup) {
        int index = AGE_GROUPS.indexOf(ageGroup);
        return index >= (int) entry[3] && index <= (int) entry[4];
    }

    /** True when text holds every word of keywords, in any case; no words match nothing. */
    private static boolean matches(String text, String keywords) {
        if (keywords == null || keywords.isBlank()) {
            return false;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : keywords.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!lower.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A video's key is a link on this server, so that the app takes it as a full link (its thumbnail
     * too) and fetches nothing from the internet.
     */
    private static String key(Object[] entry, int index, String server) {
        return server + "/pikatv/videos/" + entry[0] + "-" + (index + 1);
    }

    private static Map<String, Object> playlist(Object[] entry, String server) {
        Map<String, Object> playlist = new LinkedHashMap<>();
        playlist.put("id", entry[0]);
        playlist.put("title", entry[5]);
        playlist.put("firstVideoId", key(entry, 0, server));
        return playlist;
    }

    /** The playlist's videos; with keywords, only those whose title holds them all. */
    private static List<Object> videos(Object[] entry, String server, String keywords) {
        List<Object> videos = new ArrayList<>();
        for (int i = 6; i < entry.length; i++) {
            if (keywords == null || matches((String) entry[i], keywords)) {
                Map<String, Object> video = new LinkedHashMap<>();
                video.put("title", entry[i]);
                video.put("key", key(entry, i - 6, server));
                videos.add(video);
            }
        }
        return videos;
    }
}
