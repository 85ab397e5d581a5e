// Stands in for the news server's SOAP (ASMX) services of the desking tools and the reading log:
// /service/AppDeskData.asmx (NewsConfigs: an article's desking flags and whether the user is a
// desking admin, from the data file's "desk_admins"; PrimayNewsChange, NewsViewChange and
// HeadlineChange toggle a flag; GroupNews groups a copied article with a target; GroupNewslist
// lists a group's titles) and /service/FavoriteService.asmx (CateChangeLog keeps a user's category
// reads; dayAccess counts a user's first access of a day). SOAP 1.1 as .NET writes it: the method
// element in http://tempuri.org/, its result as text in <Method>Result, faults with HTTP 500.
// Flags and logs are kept in memory until reset().
package com.brivetia.newstong.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The desking and favorite SOAP routes of the stand-in server. */
public final class DeskingRoutes {

    public static final String DESKING = "/service/AppDeskData.asmx";
    public static final String FAVORITE = "/service/FavoriteService.asmx";

    private static final Set<String> NEWS_SERVERS =
            Set.of("mnew.mediaportal.example:444", "dev.mediaportal.example:80");
    private static final String TEMPURI = "http://tempuri.org/";
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** article seq -> its desking flags (PrimaryNews, newsView, Headline: "T"/"F"; overlap: group). */
    private static final Map<Integer, JsonObject> flags = new ConcurrentHashMap<>();
    /** The category reads CateChangeLog received: {userid, cateseq, Allianceseq}. */
    private static final List<String[]> cateLog = new CopyOnWriteArrayList<>();
    /** "userid|day" of each day a user accessed. */
    private static final Set<String> accessDays = ConcurrentHashMap.newKeySet();

    private DeskingRoutes() {
    }

    /** No changed flags, no logs. */
    public static void reset() {
        flags.clear();
        cateLog.clear();
        accessDays.clear();
    }

    /** An article's desking flag as the server holds it ("PrimaryNews", "newsView", "Headline", "overlap"). */
    public static String flag(int seq, String name) {
        return state(seq).get(name).getAsString();
    }

    /** The route, or null when the request is not one of these services. */
    static MockResponse handle(HttpUrl url, RecordedRequest request) {
        String server = url.host() + ":" + url.port();
        String path = url.encodedPath();
        if (!NEWS_SERVERS.contains(server) || !(path.equals(DESKING) || path.equals(FAVORITE))) {
            return null;
        }
        if (!"POST".equals(request.getMethod())) {
            return fault("soap:Client", "SOAP calls are POSTed");
        }
        Element call;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document doc = factory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(request.getBody().clone().readByteArray()));
            Element body = child(doc.getDocumentElement(), "Body");
            call = body == null ? null : firstChild(body);
        } catch (Exception e) {
            return fault("soap:Client", "not a SOAP envelope: " + e.getMessage());
        }
        if (call == null || !TEMPURI.equals(call.getNamespaceURI())) {
            return fault("soap:Client", "no method of " + TEMPURI + " in the body");
        }
        String method = call.getLocalName();
        String action = String.valueOf(request.getHeader("SOAPAction")).replace("\"", "");
        if (!action.equals(TEMPURI + method)) {
            return fault("soap:Client", "SOAPAction " + action + " does not name " + method);
        }
        Map<String, String> args = new LinkedHashMap<>();
        for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                args.put(n.getLocalName(), n.getTextContent());
            }
        }
        try {
            String result = path.equals(DESKING) ? desking(method, args) : favorite(method, args);
            return result == null ? fault("soap:Client", "no method " + method + " in " + path) : result(method, result);
        } catch (NumberFormatException e) {
            return fault("soap:Client", "not a number: " + e.getMessage());
        }
    }

    private static String desking(String method, Map<String, String> args) {
        switch (method) {
            case "NewsConfigs": {
                JsonObject row = known(args.get("Seq"));
                if (row == null) return "[]";
                row.addProperty("AdminInfo", isAdmin(args.get("userid")) ? "Y" : "N");
                return array(row);
            }
            case "PrimayNewsChange": {
                // the only change that names its user: only a desking admin may make it
                if (!isAdmin(args.get("userid"))) return "[]";
                JsonObject row = toggle(args.get("Seq"), "PrimaryNews");
                if (row != null) row.remove("Headline");
                return array(row);
            }
            case "NewsViewChange": {
                JsonObject row = toggle(args.get("Seq"), "newsView");
                if (row != null) row.remove("Headline");
                return array(row);
            }
            case "HeadlineChange":
                return array(toggle(args.get("Seq"), "Headline"));
            case "GroupNews":
                return groupNews(args.get("seq"), args.get("oseq"));
            case "GroupNewslist": {
                int group = Integer.parseInt(args.get("oseq").trim());
                JsonArray titles = new JsonArray();
                for (JsonElement article : BackendRoutes.data().getAsJsonArray("articles")) {
                    int seq = article.getAsJsonObject().get("Seq").getAsInt();
                    if (group > 0 && state(seq).get("overlap").getAsInt() == group) {
                        JsonObject title = new JsonObject();
                        title.addProperty("title", article.getAsJsonObject().get("Title").getAsString());
                        titles.add(title);
                    }
                }
                return titles.toString();
            }
            default:
                return null;
        }
    }

    /**
     * Groups the copied article (oseq) with the target (seq): both take the target's group, or a new
     * group numbered by the target's seq. overlapSeq is empty when the two are one article.
     */
    private static String groupNews(String seqText, String oseqText) {
        int seq = Integer.parseInt(seqText.trim());
        int oseq = Integer.parseInt(oseqText.trim());
        JsonObject copied = article(oseq);
        if (article(seq) == null || copied == null) return "[]";
        JsonObject row = new JsonObject();
        String group = "";
        if (seq != oseq) {
            synchronized (flags) {
                int overlap = state(seq).get("overlap").getAsInt();
                group = String.valueOf(overlap > 0 ? overlap : seq);
                state(seq).addProperty("overlap", Integer.parseInt(group));
                state(oseq).addProperty("overlap", Integer.parseInt(group));
            }
        }
        row.addProperty("overlapSeq", group);
        row.addProperty("newstitle", copied.get("Title").getAsString());
        return array(row);
    }

    private static String favorite(String method, Map<String, String> args) {
        String user = args.getOrDefault("userid", "");
        switch (method) {
            case "CateChangeLog": {
                String cate = String.valueOf(Integer.parseInt(args.get("cateseq").trim()));
                String alliance = String.valueOf(Integer.parseInt(args.get("Allianceseq").trim()));
                cateLog.add(new String[] {user, cate, alliance});
                long reads = cateLog.stream().filter(e -> e[0].equals(user)).count();
                return String.valueOf(reads);
            }
            case "dayAccess": {
                LocalDate today = LocalDate.now(ZoneId.of("Asia/Seoul"));
                boolean first = accessDays.add(user + "|" + today);
                return first ? "Y" : "N";
            }
            default:
                return null;
        }
    }

    private static boolean isAdmin(String user) {
        for (JsonElement admin : BackendRoutes.data().getAsJsonArray("desk_admins")) {
            if (admin.getAsString().equals(user)) return true;
        }
        return false;
    }

    private static JsonObject article(int seq) {
        for (JsonElement article : BackendRoutes.data().getAsJsonArray("articles")) {
            if (article.getAsJsonObject().get("Seq").getAsInt() == seq) return article.getAsJsonObject();
        }
        return null;
    }

    /** The flags of an article (a copy), or null for an article the data file does not hold. */
    private static JsonObject known(String seqText) {
        int seq = Integer.parseInt(seqText.trim());
        return article(seq) == null ? null : state(seq).deepCopy();
    }

    private static JsonObject toggle(String seqText, String name) {
        int seq = Integer.parseInt(seqText.trim());
        if (article(seq) == null) return null;
        synchronized (flags) {
            JsonObject state = state(seq);
            state.addProperty(name, "T".equals(state.get(name).getAsString()) ? "F" : "T");
            return state.deepCopy();
        }
    }

    private static JsonObject state(int seq) {
        return flags.computeIfAbsent(seq, s -> {
            JsonObject state = new JsonObject();
            state.addProperty("PrimaryNews", "F");
            state.addProperty("newsView", "F");
            state.addProperty("Headline", "F");
            state.addProperty("overlap", 0);
            return state;
        });
    }

    private static String array(JsonObject row) {
        JsonArray array = new JsonArray();
        if (row != null) array.add(row);
        return array.toString();
    }

    private static MockResponse result(String method, String text) {
        return xml(200, "<" + method + "Response xmlns=\"" + TEMPURI + "\"><" + method + "Result>"
                + escape(text) + "</" + method + "Result></" + method + "Response>");
    }

    private static MockResponse fault(String code, String message) {
        return xml(500, "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(message)
                + "</faultstring></soap:Fault>");
    }

    private static MockResponse xml(int status, String body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "text/xml; charset=utf-8")
                .setBody("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV
                        + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) return (Element) n;
        }
        return null;
    }

    private static Element firstChild(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) return (Element) n;
        }
        return null;
    }
}
