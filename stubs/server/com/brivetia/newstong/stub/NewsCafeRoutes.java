// Stands in for the newsbook (news cafe) handlers of the news API (mnew.mediaportal.example:444,
// test server dev.mediaportal.example): the newsbook lists of the subscription screens
// (AllianceList.aspx), approving a subscription request (AllowSubscription.aspx), blocking a user
// (AllianceBlock.aspx), one newsbook's or desk's home with its articles (CafeInfo.aspx: a desk of the
// data file's "desks" lists the articles it is the AllianceSeq of), one's own newsbook
// (AllianceInfo.aspx, with the articles one scrapped), scraps (newsTongScrap.aspx adds one,
// WritingStaff.aspx?Action=delete_scrap removes it) and the record of a paid subscription
// (setInAppPurchase.aspx). Newsbooks are
// the data file's "newsbooks", their articles the "articles" their owners wrote ("article_writers");
// subscriptions are ArticleRoutes' (AllianceSubscription.aspx, the data file's "subscriptions" at
// first); approvals (those the data file marks approved at first), blocks, purchases and scraps are
// kept in memory until reset().
package com.brivetia.newstong.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The newsbook routes of the stand-in server. */
public final class NewsCafeRoutes {

    private static final String BASE = "/NewsTongSecond/";
    private static final Set<String> NEWS_SERVERS =
            Set.of("mnew.mediaportal.example:444", "dev.mediaportal.example:80");
    private static final int PAGE_SIZE = 10;
    private static final Gson GSON = new Gson();

    /** "subscriber|desk seq": requests the desk's owner approved. */
    private static final Set<String> approved = ConcurrentHashMap.newKeySet();
    /** "blocker|blocked user": blocks. */
    private static final Set<String> blocks = ConcurrentHashMap.newKeySet();
    /** user id -> the article seqs the user scrapped, in order. */
    private static final Map<String, Set<Integer>> scraps = new ConcurrentHashMap<>();
    /** The form of each setInAppPurchase call, in order. */
    private static final List<Map<String, String>> purchases = new CopyOnWriteArrayList<>();

    private NewsCafeRoutes() {
    }

    /** The data file's approvals; no blocks or purchases. */
    public static void reset() {
        approved.clear();
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("subscriptions")) {
            JsonObject subscription = element.getAsJsonObject();
            if (subscription.get("approved").getAsBoolean()) {
                approved.add(subscription.get("userid").getAsString() + "|" + subscription.get("seq").getAsString());
            }
        }
        blocks.clear();
        purchases.clear();
        scraps.clear();
    }

    /** What setInAppPurchase was sent, in order. */
    public static List<Map<String, String>> purchases() {
        return purchases;
    }

    /** The answer to one of these routes, or null when the request is none of them. */
    static MockResponse handle(HttpUrl url, RecordedRequest request) {
        if (!NEWS_SERVERS.contains(url.host() + ":" + url.port())) {
            return null;
        }
        String path = url.encodedPath();
        boolean get = "GET".equals(request.getMethod());
        if (get && path.equalsIgnoreCase(BASE + "AllianceList.aspx")) {
            return list(nz(url.queryParameter("userid")), nz(url.queryParameter("menucate")),
                    nz(url.queryParameter("sort_key")).trim());
        }
        if (get && path.equalsIgnoreCase(BASE + "CafeInfo.aspx")) {
            return home(newsbook(nz(url.queryParameter("deskid"))), nz(url.queryParameter("userid")),
                    url.queryParameter("page"), nz(url.queryParameter("sort_key")), false);
        }
        if (get && path.equalsIgnoreCase(BASE + "AllianceInfo.aspx")) {
            String uid = nz(url.queryParameter("uid"));
            return home(newsbookOf(uid), uid, url.queryParameter("page"), nz(url.queryParameter("sort_key")), true);
        }
        if (get && path.equalsIgnoreCase(BASE + "newsTongScrap.aspx")) {
            return scrap(nz(url.queryParameter("userid")), nz(url.queryParameter("seq")), true);
        }
        if (get && path.equalsIgnoreCase(BASE + "WritingStaff.aspx") && "delete_scrap".equals(url.queryParameter("Action"))) {
            return scrap(nz(url.queryParameter("userid")), nz(url.queryParameter("seq")), false);
        }
        if (!"POST".equals(request.getMethod())) {
            return null;
        }
        if (path.equalsIgnoreCase(BASE + "AllowSubscription.aspx")) {
            return allow(form(request));
        }
        if (path.equalsIgnoreCase(BASE + "AllianceBlock.aspx")) {
            return block(form(request));
        }
        if (path.equalsIgnoreCase(BASE + "setInAppPurchase.aspx")) {
            return purchase(form(request));
        }
        return null;
    }

    /**
     * MediaList_data[] for the user: menucate 1 the other newsbooks, 3 those the user subscribes
     * to, and of the user's own newsbook 2 its approved subscribers, 4 the requests, 5 the blocked
     * users; sorted by name ("name"), by articles ("count") or as stored.
     */
    private static MockResponse list(String userId, String menucate, String sort) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject own = newsbookOf(userId);
        String ownSeq = own == null ? "" : seq(own);
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("newsbooks")) {
            JsonObject book = element.getAsJsonObject();
            String owner = book.get("userid").getAsString();
            boolean include;
            switch (menucate) {
                case "1":
                    include = !owner.equals(userId) && !blocked(owner, userId);
                    break;
                case "3":
                    include = subscribes(userId, seq(book));
                    break;
                case "2":
                case "4":
                    include = !ownSeq.isEmpty() && subscribes(owner, ownSeq) && !blocked(userId, owner)
                            && approved.contains(owner + "|" + ownSeq) == menucate.equals("2");
                    break;
                case "5":
                    include = blocked(userId, owner);
                    break;
                default:
                    return StubBackend.json(400, result("400", "menucate 1 to 5 is needed"));
            }
            if (include) {
                rows.add(row(book, userId));
            }
        }
        if (sort.equals("name")) {
            rows.sort(Comparator.comparing(r -> r.get("allince").getAsString()));
        } else if (sort.equals("count")) {
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("newscnt").getAsInt()).reversed());
        }
        JsonArray served = new JsonArray();
        rows.forEach(served::add);
        return StubBackend.json(200, GSON.toJson(served));
    }

    /** A newsbook as the viewer sees it in the lists. */
    private static JsonObject row(JsonObject book, String viewer) {
        JsonObject row = new JsonObject();
        row.addProperty("seq", book.get("seq").getAsInt());
        row.addProperty("allince", book.get("name").getAsString());
        row.addProperty("intro", book.get("intro").getAsString());
        row.addProperty("userid", book.get("userid").getAsString());
        row.addProperty("Imgs", book.get("image").getAsString());
        row.addProperty("Subscription", subscription(viewer, book));
        row.addProperty("fllowerBlock", blocked(viewer, book.get("userid").getAsString()) ? "T" : "F");
        row.addProperty("newscnt", articles(book.get("userid").getAsString()).size());
        row.addProperty("AlliType", "4");
        return row;
    }

    /**
     * MyPage_List_data[] of one entry: the newsbook as the viewer sees it, with a page of its
     * articles (newest first; "oldest" reverses), on one's own page ("withScraps") followed by
     * those one scrapped; none when its owner blocked the viewer. An unknown newsbook is 404.
     */
    private static MockResponse home(JsonObject book, String viewer, String page, String sort, boolean withScraps) {
        if (book == null) {
            return StubBackend.json(404, result("404", "no newsbook"));
        }
        String owner = book.get("userid").getAsString();
        List<JsonObject> articles = owner.isEmpty() ? deskArticles(seq(book)) : articles(owner);
        int written = articles.size();
        articles.sort(Comparator.comparing((JsonObject a) -> a.get("PubDateTime").getAsString())
                .thenComparing(a -> a.get("Seq").getAsInt()));
        if (!sort.equals("oldest")) {
            java.util.Collections.reverse(articles);
        }
        articles.replaceAll(article -> {
            JsonObject copy = article.deepCopy();
            if (withScraps) {
                copy.addProperty("myWriting", "Y");
            }
            return copy;
        });
        for (JsonElement element : withScraps ? BackendRoutes.data().getAsJsonArray("articles") : new JsonArray()) {
            if (scraps.getOrDefault(owner, Set.of()).contains(element.getAsJsonObject().get("Seq").getAsInt())) {
                JsonObject scrapped = element.getAsJsonObject().deepCopy();
                scrapped.addProperty("myWriting", "N");
                articles.add(scrapped);
            }
        }
        int number;
        try {
            number = Math.max(1, Integer.parseInt(nz(page)));
        } catch (NumberFormatException e) {
            number = 1;
        }
        JsonArray newslist = new JsonArray();
        boolean userBlock = blocked(owner, viewer);
        for (int i = (number - 1) * PAGE_SIZE; !userBlock && i < Math.min(articles.size(), number * PAGE_SIZE); i++) {
            JsonObject article = articles.get(i);
            article.addProperty("NewsTotalCount", articles.size());
            newslist.add(article);
        }
        int subscribers = 0;
        int following = 0;
        for (Map.Entry<String, Set<String>> entry : ArticleRoutes.subscriptions().entrySet()) {
            if (entry.getValue().contains(seq(book)) && approved.contains(entry.getKey() + "|" + seq(book))) {
                subscribers++;
            }
        }
        following = ArticleRoutes.subscriptions().getOrDefault(owner, Set.of()).size();
        boolean paid = false;
        for (Map<String, String> purchase : purchases) {
            paid |= viewer.equals(purchase.get("userid")) && seq(book).equals(purchase.get("deskid"))
                    && "insert".equals(purchase.get("action"));
        }
        JsonObject info = new JsonObject();
        info.addProperty("CafeID", owner);
        info.addProperty("CafeName", book.get("name").getAsString());
        info.addProperty("CafeSeq", seq(book));
        info.addProperty("CafeNewsCnt", String.valueOf(written));
        info.addProperty("imagepath", book.get("image").getAsString());
        info.addProperty("introduction", book.get("intro").getAsString());
        info.add("newslist", newslist);
        info.add("Categories", new JsonArray());
        info.addProperty("PayGubun", book.get("PayGubun").getAsString());
        info.addProperty("inAppId", book.get("inAppId").getAsString());
        info.addProperty("inAppPrice", book.get("inAppPrice").getAsString());
        info.addProperty("inAppPayed", paid ? "T" : "F");
        info.addProperty("SubScription", subscription(viewer, book));
        info.addProperty("Selfcheck", !owner.isEmpty() && owner.equals(viewer) ? "T" : "F");
        info.addProperty("userBlock", userBlock ? "T" : "F");
        info.addProperty("BlockedUser", blocked(viewer, owner) ? "T" : "F");
        info.addProperty("subscribeT", String.valueOf(subscribers));
        info.addProperty("subscribeF", String.valueOf(following));
        info.addProperty("PrivateWriter", "F");
        info.addProperty("WriterGubun", book.get("WriterGubun").getAsString());
        info.addProperty("TTCoinCnt", "0");
        info.addProperty("tongtong_userkey", "");
        JsonArray served = new JsonArray();
        served.add(info);
        return StubBackend.json(200, GSON.toJson(served));
    }

    /**
     * NewsCafe_Result_data[]: the owner (UserID) approves ("T") or declines ("F", the request
     * leaves) the request of SubScriptionID to the owner's newsbook; 404 when there is none.
     */
    private static MockResponse allow(Map<String, String> form) {
        JsonObject own = newsbookOf(form.getOrDefault("UserID", ""));
        String subscriber = form.getOrDefault("SubScriptionID", "");
        String action = form.getOrDefault("Action", "");
        if (own == null || !(action.equals("T") || action.equals("F"))) {
            return StubBackend.json(400, "[" + result("400", "an owner and Action T or F are needed") + "]");
        }
        if (!subscribes(subscriber, seq(own))) {
            return StubBackend.json(404, "[" + result("404", "no request of " + subscriber) + "]");
        }
        if (action.equals("T")) {
            approved.add(subscriber + "|" + seq(own));
        } else {
            approved.remove(subscriber + "|" + seq(own));
            ArticleRoutes.subscriptions().get(subscriber).remove(seq(own));
        }
        return StubBackend.json(200, "[" + result("200", "") + "]");
    }

    /** MediaList_data[]: userid blocks ("T") or unblocks ("F") SubScriptionID; the row it changed. */
    private static MockResponse block(Map<String, String> form) {
        String blocker = form.getOrDefault("userid", "");
        String user = form.getOrDefault("SubScriptionID", "");
        String action = form.getOrDefault("Action", "");
        JsonObject book = newsbookOf(user);
        if (blocker.isEmpty() || book == null || !(action.equals("T") || action.equals("F"))) {
            return StubBackend.json(400, "[]");
        }
        if (action.equals("T")) {
            blocks.add(blocker + "|" + user);
        } else {
            blocks.remove(blocker + "|" + user);
        }
        JsonArray served = new JsonArray();
        served.add(row(book, blocker));
        return StubBackend.json(200, GSON.toJson(served));
    }

    /** NewsCafe_Result_data: the purchase is recorded as sent; a user, desk and product are needed. */
    private static MockResponse purchase(Map<String, String> form) {
        for (String field : new String[] {"action", "deskid", "inAppId", "userid"}) {
            if (form.getOrDefault(field, "").isEmpty()) {
                return StubBackend.json(200, result("400", field + " is needed"));
            }
        }
        purchases.add(form);
        return StubBackend.json(200, result("200", ""));
    }

    /**
     * Myinfo_data / WriterReturn_data: scraps the article (message empty; "already" when it was)
     * or removes the scrap (404 when there is none). No user or no such article is 404.
     */
    private static MockResponse scrap(String userId, String seq, boolean add) {
        int number;
        try {
            number = Integer.parseInt(seq);
        } catch (NumberFormatException e) {
            return StubBackend.json(400, result("400", "seq is needed"));
        }
        boolean known = false;
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("articles")) {
            known |= element.getAsJsonObject().get("Seq").getAsInt() == number;
        }
        if (userId.isEmpty() || !known) {
            return StubBackend.json(404, result("404", "no article " + seq));
        }
        Set<Integer> mine = scraps.computeIfAbsent(userId, k -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>()));
        if (add) {
            return StubBackend.json(200, result("200", mine.add(number) ? "" : "이미 스크랩한 기사입니다."));
        }
        return mine.remove(number) ? StubBackend.json(200, result("200", ""))
                : StubBackend.json(404, result("404", "no scrap of " + seq));
    }

    /** "T" subscribed and approved, "R" requested, "F" not subscribed. */
    private static String subscription(String viewer, JsonObject book) {
        if (!subscribes(viewer, seq(book))) {
            return "F";
        }
        return approved.contains(viewer + "|" + seq(book)) ? "T" : "R";
    }

    private static boolean subscribes(String userId, String deskSeq) {
        return ArticleRoutes.isSubscribed(userId, deskSeq);
    }

    private static boolean blocked(String blocker, String user) {
        return blocks.contains(blocker + "|" + user);
    }

    /** The articles the user wrote and did not delete. */
    private static List<JsonObject> articles(String userId) {
        Set<Integer> seqs = new java.util.HashSet<>();
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("article_writers")) {
            JsonObject writer = element.getAsJsonObject();
            if (writer.get("userid").getAsString().equals(userId) && !ArticleRoutes.isDeleted(writer.get("Seq").getAsInt())) {
                seqs.add(writer.get("Seq").getAsInt());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("articles")) {
            if (seqs.contains(element.getAsJsonObject().get("Seq").getAsInt())) {
                found.add(element.getAsJsonObject());
            }
        }
        found.addAll(EditorRoutes.articlesOf(userId));
        return found;
    }

    /** The articles the desk is the AllianceSeq of. */
    private static List<JsonObject> deskArticles(String deskId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("articles")) {
            if (element.getAsJsonObject().get("AllianceSeq").getAsString().equals(deskId)) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    /** The newsbook seq, or a desk of the data file as a newsbook without an owner. */
    private static JsonObject newsbook(String seq) {
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("newsbooks")) {
            if (seq(element.getAsJsonObject()).equals(seq)) {
                return element.getAsJsonObject();
            }
        }
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("desks")) {
            JsonObject desk = element.getAsJsonObject();
            if (desk.get("DeskId").getAsString().equals(seq)) {
                JsonObject book = new JsonObject();
                book.addProperty("seq", seq);
                book.addProperty("userid", "");
                book.addProperty("name", desk.get("DeskName").getAsString());
                book.addProperty("intro", "");
                book.addProperty("image", desk.get("DeskIcon").getAsString());
                book.addProperty("PayGubun", "F");
                book.addProperty("inAppId", "");
                book.addProperty("inAppPrice", "");
                book.addProperty("WriterGubun", "");
                return book;
            }
        }
        return null;
    }

    private static JsonObject newsbookOf(String userId) {
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("newsbooks")) {
            if (element.getAsJsonObject().get("userid").getAsString().equals(userId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String seq(JsonObject book) {
        return book.get("seq").getAsString();
    }

    private static Map<String, String> form(RecordedRequest request) {
        return StubBackend.formFields(request.getBody().clone().readUtf8());
    }

    private static String nz(String value) {
        return value == null ? "" : value;
    }

    private static String result(String code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return GSON.toJson(json);
    }
}
