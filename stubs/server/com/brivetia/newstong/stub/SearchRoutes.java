// Stands in for the news API's search handlers: SearchNews.aspx (the data file's articles whose
// title or body holds the keyword, newest first, paged) and newstongnft.aspx (the NFT mall's items,
// or a user's own, by keyword, sorted, paged). Data: "articles" and "nft_items" of
// stubs/server/data/backend.json. Hooked into BackendRoutes.handle.
package com.brivetia.newstong.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The search routes of the stand-in server. */
public final class SearchRoutes {

    public static final String SEARCH_NEWS = "/NewsTongSecond/SearchNews.aspx";
    public static final String NFT = "/newstongsecond/newstongnft.aspx";

    private static final Set<String> NEWS_SERVERS =
            Set.of("mnew.mediaportal.example:444", "dev.mediaportal.example:80");
    private static final Gson GSON = new Gson();

    /** The searches asked, in order, as "keyword|page". */
    private static final List<String> searches = new CopyOnWriteArrayList<>();

    private SearchRoutes() {
    }

    /** Forgets the searches asked. */
    public static void reset() {
        searches.clear();
    }

    /** The searches asked since reset(), as "keyword|page". */
    public static List<String> searches() {
        return List.copyOf(searches);
    }

    /** The answer to a search route; null when the request is none of them. */
    static MockResponse handle(HttpUrl url, RecordedRequest request) {
        if (!NEWS_SERVERS.contains(url.host() + ":" + url.port()) || !"GET".equals(request.getMethod())) {
            return null;
        }
        String path = url.encodedPath();
        if (path.equalsIgnoreCase(SEARCH_NEWS)) {
            return searchNews(url);
        }
        if (path.equalsIgnoreCase(NFT)) {
            return nft(url);
        }
        return null;
    }

    /**
     * News_data[]: the articles holding the keyword in Title or Description, of the category c_id
     * ("0" or none: all), newest first for sort DATE; the page asked (from 1) of perPageCount. A
     * blank keyword finds nothing; a missing or bad page is an HTTP 400 (its caller checks the
     * status).
     */
    private static MockResponse searchNews(HttpUrl url) {
        String keyword = url.queryParameter("keyword");
        String category = url.queryParameter("c_id");
        Integer page = number(url.queryParameter("page"));
        Integer perPage = number(url.queryParameter("perPageCount"));
        if (page == null || perPage == null || page < 1 || perPage < 1) {
            return StubBackend.json(400, message(400, "page and perPageCount are needed"));
        }
        searches.add(keyword + "|" + page);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            boolean inCategory = category == null || category.isEmpty() || category.equals("0")
                    || article.get("CategorySeq").getAsString().equals(category);
            if (inCategory && contains(article, keyword, "Title", "Description")) {
                found.add(article);
            }
        }
        if ("DATE".equals(url.queryParameter("sort"))) {
            found.sort(Comparator.comparing((JsonObject a) -> a.get("PubDateTime").getAsString()).reversed());
        }
        return StubBackend.json(200, GSON.toJson(page(found, page, perPage)));
    }

    /**
     * NFTMallData[] of one element: Cnts (all the items found) and newslist (the page asked). Mode
     * NFTMall: every item; MYNFT: the items the userid owns (none without a userid). Items hold the
     * keyword in their Title; sort_key highViews: most viewed first, otherwise (newest or none)
     * the latest registered first. An unknown mode or a bad page is an HTTP 400.
     */
    private static MockResponse nft(HttpUrl url) {
        String mode = url.queryParameter("select_mode");
        String user = url.queryParameter("userid");
        Integer page = number(url.queryParameter("page"));
        Integer perPage = number(url.queryParameter("perPageCount"));
        if (!("NFTMall".equals(mode) || "MYNFT".equals(mode)) || page == null || perPage == null
                || page < 1 || perPage < 1) {
            return StubBackend.json(400, message(400, "select_mode, page and perPageCount are needed"));
        }
        String keyword = url.queryParameter("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("nft_items")) {
            JsonObject item = element.getAsJsonObject();
            boolean mine = user != null && !user.isEmpty() && item.get("Owner").getAsString().equals(user);
            if ((mode.equals("NFTMall") || mine)
                    && (keyword == null || keyword.isEmpty() || contains(item, keyword, "Title"))) {
                found.add(item);
            }
        }
        if ("highViews".equals(url.queryParameter("sort_key"))) {
            found.sort(Comparator.comparingInt((JsonObject a) -> a.get("Views").getAsInt()).reversed());
        } else {
            found.sort(Comparator.comparing((JsonObject a) -> a.get("NftRegistDay").getAsString()).reversed());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Cnts", String.valueOf(found.size()));
        answer.add("newslist", page(found, page, perPage));
        JsonArray served = new JsonArray();
        served.add(answer);
        return StubBackend.json(200, GSON.toJson(served));
    }

    private static boolean contains(JsonObject entry, String keyword, String... fields) {
        if (keyword == null || keyword.isBlank()) {
            return false;
        }
        String wanted = keyword.trim().toLowerCase(Locale.ROOT);
        for (String field : fields) {
            JsonElement value = entry.get(field);
            if (value != null && value.getAsString().toLowerCase(Locale.ROOT).contains(wanted)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray page(List<JsonObject> found, int page, int perPage) {
        JsonArray served = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            served.add(found.get(i));
        }
        return served;
    }

    private static Integer number(String text) {
        try {
            return text == null ? null : Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String message(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return GSON.toJson(json);
    }
}
