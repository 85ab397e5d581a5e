// Stands in for the handlers of the app's servers that the start, the main screen and its feed
// call: the news API's version check and desk (category) list (mnew.mediaportal.example:444, test
// server dev.mediaportal.example), its notices, live-broadcast hours, bottom news, users' wallet
// addresses, news lists, briefings and banners, the images the data names, and the menu API's
// bottom menu (api.chainservice.example:28443). Data from stubs/server/data/backend.json; tests may
// change the served version or make a path fail.
package com.brivetia.newstong.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** The routes of the stand-in server, and its data (the data file, changed by the setters). */
public final class BackendRoutes {

    /** Relative to the project's root, the working directory of the tests. */
    static final Path DATA_FILE = Path.of("stubs", "server", "data", "backend.json");

    public static final String VERSION = "/NewsTongSecond/getVersion.aspx";
    public static final String DESK_LIST = "/NewsTongSecond/DeskList2.aspx";
    public static final String MENU_LIST = "/v1/api/etc/app/menu_list";
    public static final String NOTICE = "/NewsTongSecond/notice.aspx";
    public static final String LIVE_TIME = "/NewsTongSecond/newsLiveTime.aspx";
    public static final String BOTTOM_NEWS = "/NewsTongSecond/MainBottomNewsList.aspx";
    public static final String USER_ADDRESS = "/NewsTongSecond/getUserinfoAddress.aspx";
    public static final String NEWS_LIST = "/NewsTongSecond/NewsList.aspx";
    public static final String BRIEFING = "/NewsTongSecond/NewstongBriefingNew.aspx";
    public static final String BANNER = "/NewsTongSecond/newsTongAd.aspx";

    /** The news API: the real server and the test server (Urls.getDomain()). */
    private static final Set<String> NEWS_SERVERS =
            Set.of("mnew.mediaportal.example:444", "dev.mediaportal.example:80");
    private static final String MENU_SERVER = "api.chainservice.example:28443";

    private static final Gson GSON = new Gson();
    private static final JsonObject DATA = load();

    private static volatile String version;
    private static volatile String forceUpdate;
    /** The server's time of day for the live schedule; null: the clock's (Seoul). */
    private static volatile LocalTime now;
    /** user id -> wallet address, as getUserinfoAddress stored them. */
    private static final Map<String, String> walletAddresses = new ConcurrentHashMap<>();
    /** banner seq -> clicks reported (action "1"). */
    private static final Map<Integer, Integer> bannerClicks = new ConcurrentHashMap<>();
    private static final AtomicInteger bannersServed = new AtomicInteger();
    /** path -> {code, message}: the path answers that error until reset(). */
    private static final Map<String, Object[]> errors = new ConcurrentHashMap<>();
    private static final Object[] UNREACHABLE = {};

    static {
        reset();
    }

    private BackendRoutes() {
    }

    /** The version getVersion.aspx serves, and its force_update flag ("Y" or "N"). */
    public static synchronized void setVersion(String version, String forceUpdate) {
        BackendRoutes.version = version;
        BackendRoutes.forceUpdate = forceUpdate;
    }

    /** Makes the route of path (e.g. MENU_LIST) answer a server error, as its callers check it. */
    public static void setError(String path, int code, String message) {
        errors.put(path, new Object[] {code, message});
    }

    /** The time of day the live schedule is checked against (null: the real time in Seoul). */
    public static void setNow(LocalTime time) {
        now = time;
    }

    /** Makes the route of path unreachable: the connection drops before any answer. */
    public static void setUnreachable(String path) {
        errors.put(path, UNREACHABLE);
    }

    /** Back to the data file's version and no errors. */
    public static synchronized void reset() {
        JsonObject android = DATA.getAsJsonObject("version").getAsJsonObject("android");
        setVersion(android.get("version").getAsString(), android.get("force_update").getAsString());
        errors.clear();
        now = null;
        walletAddresses.clear();
        bannerClicks.clear();
        bannersServed.set(0);
        BriefingRoutes.reset();
        SettingsRoutes.reset();
        SearchRoutes.reset();
        ArticleRoutes.reset();
        AccountRoutes.reset();
        NewsletterRoutes.reset();
        EditorRoutes.reset();
        NewsCafeRoutes.reset();
        ResearchRoutes.reset();
        DeskingRoutes.reset();
        LiveRoutes.reset();
    }

    /** The wallet address getUserinfoAddress stored for the user (null when none). */
    static String walletAddress(String userId) {
        return userId == null ? null : walletAddresses.get(userId);
    }

    /** The data file's content, for the other route classes (read only). */
    static JsonObject data() {
        return DATA;
    }

    private static JsonObject load() {
        try {
            return JsonParser.parseString(Files.readString(DATA_FILE)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in data: " + DATA_FILE.toAbsolutePath(), e);
        }
    }

    /** The dispatcher's route: by host:port and path. */
    public static MockResponse handle(HttpUrl url, RecordedRequest request) {
        String server = url.host() + ":" + url.port();
        String path = url.encodedPath();
        Object[] error = errors.get(path);
        if (error == UNREACHABLE) {
            return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        }
        if (NEWS_SERVERS.contains(server) && path.equals(VERSION) && isGet(request)) {
            return version(error);
        }
        if (NEWS_SERVERS.contains(server) && path.equals(DESK_LIST) && isGet(request)) {
            return deskList(url, error);
        }
        if (NEWS_SERVERS.contains(server) && path.equals(NOTICE) && isGet(request)) {
            return error != null ? StubBackend.json((int) error[0], message((int) error[0], (String) error[1]))
                    : StubBackend.json(200, GSON.toJson(DATA.getAsJsonArray("notices")));
        }
        if (NEWS_SERVERS.contains(server) && path.equals(LIVE_TIME) && isGet(request)) {
            return liveTime(url.queryParameter("type"));
        }
        if (NEWS_SERVERS.contains(server) && path.equals(BOTTOM_NEWS) && isGet(request)) {
            return bottomNews();
        }
        if (NEWS_SERVERS.contains(server) && path.equals(USER_ADDRESS) && isGet(request)) {
            return userAddress(url.queryParameter("oid"), url.queryParameter("ttaddr"));
        }
        if (NEWS_SERVERS.contains(server) && path.equals(NEWS_LIST) && isGet(request)) {
            return error != null ? StubBackend.json((int) error[0], message((int) error[0], (String) error[1]))
                    : newsList(url);
        }
        if (NEWS_SERVERS.contains(server) && path.equals(BRIEFING) && isGet(request)) {
            return briefing(url.queryParameter("Seq"));
        }
        if (NEWS_SERVERS.contains(server) && path.equals(BANNER) && isGet(request)) {
            return banner(url.queryParameter("action"), url.queryParameter("seq"));
        }
        MockResponse briefings = BriefingRoutes.handle(url, request); if (briefings != null) return briefings;
        MockResponse settings = SettingsRoutes.handle(url, request); if (settings != null) return settings;
        MockResponse search = SearchRoutes.handle(url, request); if (search != null) return search;
        MockResponse articles = ArticleRoutes.handle(url, request); if (articles != null) return articles;
        MockResponse account = AccountRoutes.handle(url, request); if (account != null) return account;
        MockResponse live = NewsletterRoutes.handle(url, request); if (live != null) return live;
        MockResponse editor = EditorRoutes.handle(url, request); if (editor != null) return editor;
        MockResponse newsCafe = NewsCafeRoutes.handle(url, request); if (newsCafe != null) return newsCafe;
        MockResponse research = ResearchRoutes.handle(url, request); if (research != null) return research;
        MockResponse desking = DeskingRoutes.handle(url, request); if (desking != null) return desking;
        MockResponse liveVod = LiveRoutes.handle(url, request); if (liveVod != null) return liveVod;
        if (isGet(request) && isImage(url)) {
            return StubBackend.png(url.toString());
        }
        if (server.equals(MENU_SERVER) && path.equals(MENU_LIST) && "POST".equals(request.getMethod())) {
            return menuList(StubBackend.formFields(request.getBody().readUtf8()), error);
        }
        System.err.println("[stand-in] no route: " + request.getMethod() + " " + url);
        return StubBackend.json(404, message(404, "no such API: " + request.getMethod() + " " + url));
    }

    private static boolean isGet(RecordedRequest request) {
        return "GET".equals(request.getMethod());
    }

    private static String message(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return GSON.toJson(json);
    }

    /** Version_Return_data. Its caller reads the code in the body: errors come with HTTP 200. */
    private static MockResponse version(Object[] error) {
        JsonObject json = new JsonObject();
        if (error != null) {
            json.addProperty("code", (int) error[0]);
            json.addProperty("message", (String) error[1]);
            return StubBackend.json(200, GSON.toJson(json));
        }
        JsonObject android = new JsonObject();
        synchronized (BackendRoutes.class) {
            android.addProperty("version", version);
            android.addProperty("force_update", forceUpdate);
        }
        JsonObject data = new JsonObject();
        data.add("android", android);
        json.addProperty("code", 200);
        json.addProperty("message", "");
        json.add("data", data);
        return StubBackend.json(200, GSON.toJson(json));
    }

    /**
     * MenuList: the menu entries of the asked nation_code. Its caller checks the HTTP status:
     * errors come as that status with result "fail", the code and a message.
     */
    private static MockResponse menuList(Map<String, String> form, Object[] error) {
        if (error == null) {
            for (String field : new String[] {"app_type", "nation_code", "device"}) {
                if (form.getOrDefault(field, "").isEmpty()) {
                    error = new Object[] {400, field + " is missing"};
                }
            }
        }
        JsonObject json = new JsonObject();
        JsonArray menu = new JsonArray();
        if (error == null) {
            for (JsonElement element : DATA.getAsJsonArray("menu_list")) {
                JsonObject entry = element.getAsJsonObject().deepCopy();
                if (entry.remove("nation_code").getAsString().equals(form.get("nation_code"))) {
                    menu.add(entry);
                }
            }
        }
        json.addProperty("result", error == null ? "success" : "fail");
        json.addProperty("code", String.valueOf(error == null ? 200 : error[0]));
        if (error != null) {
            json.addProperty("message", (String) error[1]);
        }
        json.add("menuList", menu);
        return StubBackend.json(error == null ? 200 : (int) error[0], GSON.toJson(json));
    }

    /**
     * The desk list (News_Category[]): the data file's desks; the main desk ("0") has the feed
     * (IsMyFeed "true") only for a signed-in user. Errors come as an HTTP status with a message.
     */
    private static MockResponse deskList(HttpUrl url, Object[] error) {
        if (error != null) {
            return StubBackend.json((int) error[0], message((int) error[0], (String) error[1]));
        }
        String userid = url.queryParameter("userid");
        boolean signedIn = userid != null && !userid.isEmpty();
        JsonArray desks = DATA.getAsJsonArray("desks").deepCopy();
        for (JsonElement desk : desks) {
            if ("0".equals(desk.getAsJsonObject().get("DeskId").getAsString())) {
                desk.getAsJsonObject().addProperty("IsMyFeed", signedIn ? "true" : "false");
            }
        }
        return StubBackend.json(200, GSON.toJson(desks));
    }

    /**
     * NewsLiveTimeData: code "200" while the program of the asked type is on air (its start
     * included, its end not), otherwise code "300" with the program's name and its hours.
     */
    private static MockResponse liveTime(String type) {
        JsonObject json = new JsonObject();
        JsonElement program = type == null ? null : DATA.getAsJsonObject("live_schedule").get(type);
        if (program == null) {
            return StubBackend.json(200, message(404, "no live program of type " + type));
        }
        JsonObject p = program.getAsJsonObject();
        LocalTime start = LocalTime.parse(p.get("start").getAsString());
        LocalTime end = LocalTime.parse(p.get("end").getAsString());
        LocalTime time = now != null ? now : LocalTime.now(ZoneId.of("Asia/Seoul"));
        boolean onAir = !time.isBefore(start) && time.isBefore(end);
        json.addProperty("code", onAir ? "200" : "300");
        json.addProperty("message", onAir ? "" : p.get("name").getAsString() + " 방송 시간이 아닙니다.");
        json.addProperty("timeMessage", onAir ? "" : "방송 시간: " + start + " ~ " + end);
        return StubBackend.json(200, GSON.toJson(json));
    }

    /**
     * NewsBottomMenu: the data file's lists of the four bottom-news groups and its Searchtong
     * banner, the research it names (id, title) with the banner's thumbnail and link.
     */
    private static MockResponse bottomNews() {
        JsonObject json = new JsonObject();
        JsonObject groups = DATA.getAsJsonObject("bottom_news");
        for (String group : new String[] {"P", "J", "N", "I"}) {
            json.add("mainBottomNews_" + group, groups.get(group).deepCopy());
        }
        JsonObject banner = groups.getAsJsonObject("Searchtong");
        for (JsonElement e : DATA.getAsJsonArray("research")) {
            JsonObject research = e.getAsJsonObject();
            if (research.get("seq").equals(banner.get("research"))) {
                JsonObject item = new JsonObject();
                item.add("ResearchId", research.get("seq"));
                item.add("ResearchTitle", research.get("title"));
                item.add("ThumbnailUrl", banner.get("thumbnail"));
                item.add("ResearchUrl", banner.get("link"));
                json.add("Searchtong", item);
            }
        }
        return StubBackend.json(200, GSON.toJson(json));
    }

    /** Empty_data: keeps the user's wallet address; both are needed. */
    private static MockResponse userAddress(String userId, String address) {
        if (userId == null || userId.isEmpty() || address == null || address.isEmpty()) {
            return StubBackend.json(200, message(400, "oid and ttaddr are needed"));
        }
        walletAddresses.put(userId, address);
        return StubBackend.json(200, message(200, ""));
    }

    /**
     * News_data[]: the data file's articles of the category c_id, in the file's order, the page
     * asked for (from 1) of perPageCount articles; past the end, an empty list.
     */
    private static MockResponse newsList(HttpUrl url) {
        String category = url.queryParameter("c_id");
        int page = Integer.parseInt(url.queryParameter("page"));
        int perPage = Integer.parseInt(url.queryParameter("perPageCount"));
        JsonArray found = new JsonArray();
        for (JsonElement article : DATA.getAsJsonArray("articles")) {
            if (article.getAsJsonObject().get("CategorySeq").getAsString().equals(category)) {
                found.add(article);
            }
        }
        JsonArray served = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(found.size(), page * perPage); i++) {
            served.add(found.get(i));
        }
        return StubBackend.json(200, GSON.toJson(served));
    }

    /**
     * Briefing_List_data[]: the briefing of the asked Seq (the newest, first in the file, when
     * none is asked), its articles resolved from their seqs; an unknown seq is a 404 with a message
     * (its caller checks the status).
     */
    private static MockResponse briefing(String seq) {
        JsonArray served = new JsonArray();
        for (JsonElement element : DATA.getAsJsonArray("briefings")) {
            JsonObject briefing = element.getAsJsonObject().deepCopy();
            if (seq == null || seq.isEmpty() || briefing.get("seq").getAsString().equals(seq)) {
                briefing.add("newslist", articles(briefing.getAsJsonArray("newslist")));
                served.add(briefing);
                break;
            }
        }
        if (served.isEmpty()) return StubBackend.json(404, message(404, "no briefing " + seq));
        return StubBackend.json(200, GSON.toJson(served));
    }

    /** The data file's articles of the given seqs, in that order. */
    private static JsonArray articles(JsonArray seqs) {
        JsonArray found = new JsonArray();
        for (JsonElement seq : seqs) {
            for (JsonElement article : DATA.getAsJsonArray("articles")) {
                if (article.getAsJsonObject().get("Seq").getAsInt() == seq.getAsInt()) {
                    found.add(article);
                }
            }
        }
        return found;
    }

    /**
     * Banner_data: action "0" serves a banner, the data file's in turn; action "1" reports a
     * click on the banner seq and answers it with its click count (Mcnt).
     */
    private static MockResponse banner(String action, String seq) {
        JsonArray banners = DATA.getAsJsonArray("banners");
        JsonObject banner = null;
        if ("1".equals(action)) {
            for (JsonElement element : banners) {
                if (element.getAsJsonObject().get("seq").getAsString().equals(seq)) {
                    banner = element.getAsJsonObject().deepCopy();
                    bannerClicks.merge(banner.get("seq").getAsInt(), 1, Integer::sum);
                }
            }
        } else if ("0".equals(action)) {
            int served = bannersServed.getAndIncrement();
            banner = banners.get(served % banners.size()).getAsJsonObject().deepCopy();
        }
        if (banner == null) {
            return StubBackend.json(200, "{}");
        }
        banner.addProperty("Mcnt", bannerClicks.getOrDefault(banner.get("seq").getAsInt(), 0));
        return StubBackend.json(200, GSON.toJson(banner));
    }

    /** The clicks reported on the banner seq. */
    public static int bannerClicks(int seq) {
        return bannerClicks.getOrDefault(seq, 0);
    }

    /**
     * An image the data file names (menu icons, desk icons, article images); a menu icon also on
     * the icon host MainFragment names for the apps that open it (api.menu-icons.example).
     */
    private static boolean isImage(HttpUrl url) {
        String path = url.encodedPath();
        String named = url.host().equals("api.menu-icons.example")
                ? url.newBuilder().host("api.menu-service.example").build().toString() : url.toString();
        return (path.endsWith(".png") || path.endsWith(".jpg")) && DATA.toString().contains(named);
    }
}
