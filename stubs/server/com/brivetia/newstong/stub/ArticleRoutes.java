// Stands in for the handlers of the news API (mnew.mediaportal.example:444, test server
// dev.mediaportal.example) that the article screens call themselves: a writer deleting their own
// article (WritingStaff.aspx?Action=delete_article), subscribing to or leaving a newsbook
// (AllianceSubscription.aspx) and an article's photo lists (getNewsPhotolist.aspx as News_data[],
// getNewsphotolist.aspx as NewsTongImageList[]), an article's card news images (CardNewsView.aspx)
// and, on the news web host (www.mediaportal.example), an article's web page
// (/news/<seq>: title and og: meta, which the editor's link preview reads). Data from
// stubs/server/data/backend.json ("article_writers", "photos", "card_news", "articles",
// "subscriptions"); deletions and subscriptions are kept in memory until reset().
package com.brivetia.newstong.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The article screens' routes of the stand-in server. */
public final class ArticleRoutes {

    public static final String WRITING_STAFF = "/NewsTongSecond/WritingStaff.aspx";
    public static final String SUBSCRIPTION = "/NewsTongSecond/AllianceSubscription.aspx";
    public static final String PHOTOS = "/NewsTongSecond/getNewsPhotolist.aspx";
    public static final String PHOTO_LIST = "/NewsTongSecond/getNewsphotolist.aspx";
    public static final String CARD_NEWS = "/NewsTongSecond/CardNewsView.aspx";

    private static final Set<String> NEWS_SERVERS =
            Set.of("mnew.mediaportal.example:444", "dev.mediaportal.example:80");
    private static final Gson GSON = new Gson();

    /** Seqs of the articles deleted by their writers. */
    private static final Set<Integer> deleted = ConcurrentHashMap.newKeySet();
    /** user id -> the desk seqs (Juserid) the user subscribes to. */
    private static final Map<String, Set<String>> subscriptions = new ConcurrentHashMap<>();

    private ArticleRoutes() {
    }

    /** No deletions; the data file's subscriptions. */
    public static void reset() {
        deleted.clear();
        subscriptions.clear();
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("subscriptions")) {
            JsonObject subscription = element.getAsJsonObject();
            subscriptions.computeIfAbsent(subscription.get("userid").getAsString(), k -> ConcurrentHashMap.newKeySet())
                    .add(subscription.get("seq").getAsString());
        }
    }

    /** Whether the writer deleted the article seq. */
    public static boolean isDeleted(int seq) {
        return deleted.contains(seq);
    }

    /** Whether the user subscribes to the desk seq. */
    public static boolean isSubscribed(String userId, String deskSeq) {
        return subscriptions.getOrDefault(userId, Set.of()).contains(deskSeq);
    }

    /** user id -> the desk seqs the user subscribes to (the newsbook routes read and change it). */
    static Map<String, Set<String>> subscriptions() {
        return subscriptions;
    }

    /** The answer to one of these routes, or null when the request is none of them. */
    static MockResponse handle(HttpUrl url, RecordedRequest request) {
        String path = url.encodedPath();
        boolean get = "GET".equals(request.getMethod());
        if (get && url.host().equals("www.mediaportal.example") && url.pathSize() == 2
                && url.pathSegments().get(0).equals("news")) {
            return page(url.pathSegments().get(1));
        }
        if (!NEWS_SERVERS.contains(url.host() + ":" + url.port())) {
            return null;
        }
        if (get && path.equals(WRITING_STAFF) && "delete_article".equals(url.queryParameter("Action"))) {
            return deleteArticle(url.queryParameter("userid"), url.queryParameter("seq"));
        }
        if ("POST".equals(request.getMethod()) && path.equals(SUBSCRIPTION)) {
            return subscription(StubBackend.formFields(request.getBody().readUtf8()));
        }
        if (get && (path.equals(PHOTOS) || path.equals(PHOTO_LIST))) {
            return photos(url.queryParameter("ntseq"), path.equals(PHOTOS));
        }
        if (get && path.equals(CARD_NEWS)) {
            return cardNews(String.valueOf(url.queryParameter("ntseq")));
        }
        return null;
    }

    private static JsonObject article(String seq) {
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("articles")) {
            if (element.getAsJsonObject().get("Seq").getAsString().equals(seq)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The article's web page: its title, and its description and first image as og: meta; else 404. */
    private static MockResponse page(String seq) {
        JsonObject article = article(seq);
        if (article == null) {
            return new MockResponse().setResponseCode(404).setBody("no article " + seq);
        }
        String title = html(article.get("Title").getAsString());
        String description = html(article.get("Description").getAsString());
        JsonArray images = article.getAsJsonArray("NewsTongImageList");
        String image = images.isEmpty() ? "" : html(images.get(0).getAsJsonObject().get("ImageUrl").getAsString());
        String body = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>"
                + "<meta property=\"og:title\" content=\"" + title + "\">"
                + "<meta property=\"og:description\" content=\"" + description + "\">"
                + "<meta property=\"og:image\" content=\"" + image + "\">"
                + "</head><body><h1>" + title + "</h1><p>" + description + "</p></body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(body);
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** CardNews_Img[]: the article's card images in the data file's order; 404 for an unknown article. */
    private static MockResponse cardNews(String ntseq) {
        if (article(ntseq) == null) {
            return StubBackend.json(404, result(404, "no article " + ntseq));
        }
        JsonArray served = new JsonArray();
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("card_news")) {
            if (element.getAsJsonObject().get("ntseq").getAsString().equals(ntseq)) {
                JsonObject card = new JsonObject();
                card.add("imgurl", element.getAsJsonObject().get("imgurl"));
                served.add(card);
            }
        }
        return StubBackend.json(200, GSON.toJson(served));
    }

    /**
     * WriterReturn_data: the writer's own article leaves; its callers check the HTTP status, so
     * an unknown article is 404 and another writer's article 403.
     */
    private static MockResponse deleteArticle(String userId, String seq) {
        int number;
        try {
            number = Integer.parseInt(seq);
        } catch (NumberFormatException e) {
            return StubBackend.json(400, result(400, "seq is needed"));
        }
        String writer = null;
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("article_writers")) {
            if (element.getAsJsonObject().get("Seq").getAsInt() == number) {
                writer = element.getAsJsonObject().get("userid").getAsString();
            }
        }
        if (writer == null || deleted.contains(number)) {
            return StubBackend.json(404, result(404, "no article " + seq));
        }
        if (!writer.equals(userId)) {
            return StubBackend.json(403, result(403, "not the writer of " + seq));
        }
        deleted.add(number);
        return StubBackend.json(200, result(200, ""));
    }

    /**
     * NewsCafe_Result_data: Action "T" subscribes the user to the desk (Juserid), "F" leaves it;
     * code "300" when nothing changes. A request without a user or desk is HTTP 400.
     */
    private static MockResponse subscription(Map<String, String> form) {
        String userId = form.getOrDefault("UserID", "");
        String desk = form.getOrDefault("Juserid", "");
        String action = form.getOrDefault("Action", "");
        if (userId.isEmpty() || desk.isEmpty() || !(action.equals("T") || action.equals("F"))) {
            return StubBackend.json(400, result(400, "UserID, Juserid and Action T or F are needed"));
        }
        Set<String> desks = subscriptions.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
        boolean changed = action.equals("T") ? desks.add(desk) : desks.remove(desk);
        JsonObject json = new JsonObject();
        json.addProperty("code", changed ? "200" : "300");
        json.addProperty("message", changed ? "" : (action.equals("T") ? "이미 구독 중입니다." : "구독하지 않은 뉴스북입니다."));
        json.addProperty("subscription", desks.contains(desk) ? "T" : "F");
        return StubBackend.json(200, GSON.toJson(json));
    }

    /** The photos of the article ntseq in the data file's order; an empty list for none. */
    private static MockResponse photos(String ntseq, boolean asNews) {
        JsonArray served = new JsonArray();
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("photos")) {
            JsonObject photo = element.getAsJsonObject();
            if (photo.get("ntseq").getAsString().equals(ntseq)) {
                JsonObject item = new JsonObject();
                if (asNews) {
                    item.add("Seq", photo.get("ntseq"));
                } else {
                    item.add("ImageSeq", photo.get("ImageSeq"));
                }
                item.add("Title", photo.get("Title"));
                item.add("ImgUrl", photo.get("ImgUrl"));
                served.add(item);
            }
        }
        return StubBackend.json(200, GSON.toJson(served));
    }

    private static String result(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return GSON.toJson(json);
    }
}
