// Stands in for the news API's settings handlers (mnew.mediaportal.example:444, test server
// dev.mediaportal.example): push settings per device (pushuserComfirm.aspx, pushuser.aspx), the
// consumers (ad) flag (advertisementComfirm.aspx, advertisement.aspx, which refuses a request without
// a user in its body) and the newsbook private flag
// (PrivateNewsBookStatus.aspx, privateNewsBook.aspx) per user, each user's menu genres (genre.aspx,
// from the data file's "genres") and keywords (KeyWordManager.aspx), and the personalized-news
// settings (getNewsSettings.aspx, sendNewsSettings.aspx). Kept in memory until reset().
package com.brivetia.newstong.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The settings routes and what they keep. */
public final class SettingsRoutes {

    private static final Set<String> NEWS_SERVERS =
            Set.of("mnew.mediaportal.example:444", "dev.mediaportal.example:80");
    private static final String BASE = "/NewsTongSecond/";
    private static final Gson GSON = new Gson();

    /** device id (gcmid) -> PushInfoData fields. */
    private static final Map<String, JsonObject> push = new ConcurrentHashMap<>();
    /** user id -> "true"/"false". */
    private static final Map<String, String> consumers = new ConcurrentHashMap<>();
    /** user id -> "T"/"F". */
    private static final Map<String, String> privateNewsbook = new ConcurrentHashMap<>();
    /** user id -> the genres (names from the data file) the user added, in order. */
    private static final Map<String, List<String>> genres = new ConcurrentHashMap<>();
    /** user id -> keywords, in order. */
    private static final Map<String, List<String>> keywords = new ConcurrentHashMap<>();
    /** user id -> {gender, birthyear, genre}. */
    private static final Map<String, JsonObject> newsSettings = new ConcurrentHashMap<>();

    private SettingsRoutes() {
    }

    public static void reset() {
        push.clear();
        consumers.clear();
        privateNewsbook.clear();
        genres.clear();
        keywords.clear();
        newsSettings.clear();
    }

    /** The push settings pushuser.aspx stored for the device (psokbo, pkeyword, pbook, pletter), or null. */
    public static JsonObject push(String deviceId) {
        JsonObject settings = push.get(deviceId);
        return settings == null ? null : settings.deepCopy();
    }

    /** The genres the user added (genre.aspx insert), in order. */
    public static List<String> genres(String userId) {
        return new ArrayList<>(genres.getOrDefault(userId, List.of()));
    }

    /** This class's answer, or null when the request is not one of its routes. */
    static MockResponse handle(HttpUrl url, RecordedRequest request) {
        String server = url.host() + ":" + url.port();
        String path = url.encodedPath();
        if (!NEWS_SERVERS.contains(server) || !path.startsWith(BASE)) {
            return null;
        }
        String name = path.substring(BASE.length());
        boolean get = "GET".equals(request.getMethod());
        boolean post = "POST".equals(request.getMethod());
        Map<String, String> form = post ? StubBackend.formFields(request) : Map.of();
        switch (name) {
            case "pushuserComfirm.aspx":
                return get ? getPush(url.queryParameter("deviceid")) : null;
            case "pushuser.aspx":
                return get ? setPush(url) : null;
            case "advertisementComfirm.aspx":
                return get ? getConsumers(url.queryParameter("userid")) : null;
            case "advertisement.aspx":
                return get ? setConsumers(url.queryParameter("userid"), url.queryParameter("action")) : null;
            case "PrivateNewsBookStatus.aspx":
                return get ? getPrivate(url.queryParameter("UserID")) : null;
            case "privateNewsBook.aspx":
                return post ? setPrivate(form.get("UserID"), form.get("Action")) : null;
            case "genre.aspx":
                return post ? genre(form.get("action"), form.get("userid"), form.get("grenename")) : null;
            case "KeyWordManager.aspx":
                return post ? keyword(form.get("action"), form.get("userid"), form.get("KeyWord")) : null;
            case "getNewsSettings.aspx":
                return get ? getNewsSettings(url.queryParameter("userId")) : null;
            case "sendNewsSettings.aspx":
                return get ? sendNewsSettings(url) : null;
            default:
                return null;
        }
    }

    /** The callers check the HTTP status (or a null body): errors come as 400 with a message. */
    private static MockResponse error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", 400);
        json.addProperty("message", message);
        return StubBackend.json(400, GSON.toJson(json));
    }

    private static MockResponse ok(JsonElement body) {
        return StubBackend.json(200, GSON.toJson(body));
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static boolean flag(String value) {
        return "true".equals(value) || "false".equals(value);
    }

    /** PushInfoData[]: the device's settings, or an empty list when it has none. */
    private static MockResponse getPush(String deviceId) {
        JsonArray list = new JsonArray();
        if (!empty(deviceId) && push.containsKey(deviceId)) {
            list.add(push.get(deviceId).deepCopy());
        }
        return ok(list);
    }

    /** Stores the device's four flags ("true"/"false"); the caller reads the status line. */
    private static MockResponse setPush(HttpUrl url) {
        String gcmid = url.queryParameter("gcmid");
        JsonObject settings = new JsonObject();
        String[][] fields = {{"psokbo", "psokbo"}, {"pkey", "pkeyword"}, {"pbook", "pbook"}, {"pletter", "pletter"}};
        for (String[] field : fields) {
            String value = url.queryParameter(field[0]);
            if (!flag(value)) {
                return error(field[0] + " must be true or false");
            }
            settings.addProperty(field[1], value);
        }
        if (empty(gcmid)) {
            return error("gcmid is needed");
        }
        push.put(gcmid, settings);
        JsonObject json = new JsonObject();
        json.addProperty("code", 200);
        json.addProperty("message", "");
        return ok(json);
    }

    /** ConsumersData: the user's flag; "true" until the user changed it. */
    private static MockResponse getConsumers(String userId) {
        if (empty(userId)) {
            return error("userid is needed");
        }
        return ok(consumersData(consumers.getOrDefault(userId, "true")));
    }

    /** ConsumersData: keeps the user's flag; without a user, refused in that shape (code "400"). */
    private static MockResponse setConsumers(String userId, String action) {
        if (empty(userId)) {
            JsonObject json = consumersData("");
            json.addProperty("code", "400");
            json.addProperty("message", "로그인 후 이용해주세요.");
            return ok(json);
        }
        if (!flag(action)) {
            return error("action (true/false) is needed");
        }
        consumers.put(userId, action);
        return ok(consumersData(action));
    }

    private static JsonObject consumersData(String action) {
        JsonObject json = new JsonObject();
        json.addProperty("action", action);
        json.addProperty("code", "200");
        json.addProperty("message", "");
        return json;
    }

    /** Private_Newsbook_Result_data: "T" (private) or "F", "F" until the user changed it. */
    private static MockResponse getPrivate(String userId) {
        if (empty(userId)) {
            return error("UserID is needed");
        }
        JsonObject json = new JsonObject();
        json.addProperty("code", "200");
        json.addProperty("message", "");
        json.addProperty("action", privateNewsbook.getOrDefault(userId, "F"));
        return ok(json);
    }

    private static MockResponse setPrivate(String userId, String action) {
        if (empty(userId) || !("T".equals(action) || "F".equals(action))) {
            return error("UserID and Action (T/F) are needed");
        }
        privateNewsbook.put(userId, action);
        JsonObject json = new JsonObject();
        json.addProperty("code", "200");
        json.addProperty("message", "");
        return ok(json);
    }

    /**
     * MyKeyword_data[]: every genre of the data file, those the user added marked gneregubun "M"
     * (in the order added), the others "N". action "insert"/"delete" changes the user's genres
     * first; an empty action only reads them.
     */
    private static MockResponse genre(String action, String userId, String name) {
        if (empty(userId)) {
            return error("userid is needed");
        }
        List<String> catalog = new ArrayList<>();
        for (JsonElement genre : BackendRoutes.data().getAsJsonArray("genres")) {
            catalog.add(genre.getAsString());
        }
        List<String> mine = genres.computeIfAbsent(userId, k -> new ArrayList<>());
        synchronized (mine) {
            if (!empty(action)) {
                if (!catalog.contains(name)) {
                    return error("no such genre: " + name);
                }
                if ("insert".equals(action) && !mine.contains(name)) {
                    mine.add(name);
                } else if ("delete".equals(action)) {
                    mine.remove(name);
                } else if (!"insert".equals(action)) {
                    return error("unknown action: " + action);
                }
            }
            JsonArray list = new JsonArray();
            List<String> order = new ArrayList<>(mine);
            for (String genre : catalog) {
                if (!order.contains(genre)) order.add(genre);
            }
            for (int i = 0; i < order.size(); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("gnereName", order.get(i));
                item.addProperty("gneregubun", mine.contains(order.get(i)) ? "M" : "N");
                item.addProperty("KeyWord", "");
                item.addProperty("gubun", "G");
                item.addProperty("id", catalog.indexOf(order.get(i)) + 1);
                list.add(item);
            }
            return ok(list);
        }
    }

    /** MyKeyword_data[]: the user's keywords after the action (insert, delete, or "" to read). */
    private static MockResponse keyword(String action, String userId, String word) {
        if (empty(userId)) {
            return error("userid is needed");
        }
        List<String> mine = keywords.computeIfAbsent(userId, k -> new ArrayList<>());
        synchronized (mine) {
            if (!empty(action)) {
                if (empty(word)) {
                    return error("KeyWord is needed");
                }
                if ("insert".equals(action)) {
                    if (!mine.contains(word)) mine.add(word);
                } else if ("delete".equals(action)) {
                    mine.remove(word);
                } else {
                    return error("unknown action: " + action);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = 0; i < mine.size(); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("gnereName", "");
                item.addProperty("gneregubun", "");
                item.addProperty("KeyWord", mine.get(i));
                item.addProperty("gubun", "K");
                item.addProperty("id", i + 1);
                list.add(item);
            }
            return ok(list);
        }
    }

    /** Feed_Return_data: the user's stored settings (empty strings when none). */
    private static MockResponse getNewsSettings(String userId) {
        if (empty(userId)) {
            return error("userId is needed");
        }
        JsonObject data = newsSettings.get(userId);
        if (data == null) {
            data = new JsonObject();
            data.addProperty("gender", "");
            data.addProperty("birthyear", "");
            data.addProperty("genre", "");
        }
        JsonObject json = new JsonObject();
        json.add("data", data.deepCopy());
        return ok(json);
    }

    /** Empty_data: stores gender (A, M or F), a four-digit birth year and one to five genres (A-K). */
    private static MockResponse sendNewsSettings(HttpUrl url) {
        String userId = url.queryParameter("userId");
        String gender = url.queryParameter("gender");
        String birthyear = url.queryParameter("birthyear");
        String genre = url.queryParameter("genre");
        if (empty(userId) || gender == null || !gender.matches("[AMF]")
                || birthyear == null || !birthyear.matches("\\d{4}")
                || genre == null || !genre.matches("[A-K](,[A-K]){0,4}")) {
            return error("userId, gender, birthyear and one to five genres are needed");
        }
        JsonObject data = new JsonObject();
        data.addProperty("gender", gender);
        data.addProperty("birthyear", birthyear);
        data.addProperty("genre", genre);
        newsSettings.put(userId, data);
        JsonObject json = new JsonObject();
        json.addProperty("code", 200);
        return ok(json);
    }
}
