// Stands in for the article editor's servers (rteditor/config/Urls): image upload
// (m.portal-a.example or dev.portal-a.example, WritingStaff.aspx?Action=Image_editor, multipart
// "fileUpload": the file is kept and its server path answered) and article registration
// (www.portal-b.example or mtest.portal-b.example, newsbookRegist.aspx, a form: a new article for
// the writer, or an edit of their own when "seq" is given; NewsCafeRoutes lists them in the
// writer's newsbook). Kept in memory until reset().
package com.brivetia.newstong.stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The article editor's routes of the stand-in server. */
public final class EditorRoutes {

    public static final String UPLOAD = "/PortalSecond/WritingStaff.aspx";
    public static final String REGISTER = "/portalSecond/newsbookRegist.aspx";

    private static final Set<String> UPLOAD_SERVERS = Set.of("m.portal-a.example:80", "dev.portal-a.example:80");
    private static final Set<String> REGISTER_SERVERS = Set.of("www.portal-b.example:80", "mtest.portal-b.example:80");
    private static final Pattern FILE_PART = Pattern.compile("name=\"fileUpload\"; filename=\"([^\"]*)\"");

    /** The articles registered here, in the order they came (each with "userid"). */
    private static final List<JsonObject> registered = new CopyOnWriteArrayList<>();
    /** server path -> the uploaded file's size in bytes. */
    private static final Map<String, Integer> uploads = new ConcurrentHashMap<>();
    private static final AtomicInteger nextSeq = new AtomicInteger();

    private EditorRoutes() {
    }

    /** No registered articles, no uploads. */
    public static void reset() {
        registered.clear();
        uploads.clear();
        nextSeq.set(100000);
    }

    /** The articles registered by the writer (Seq, Title, Content, ... as sent), oldest first. */
    public static List<JsonObject> articlesOf(String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject article : registered) {
            if (article.get("userid").getAsString().equals(userId)) {
                mine.add(article);
            }
        }
        return mine;
    }

    /** The answer to one of these routes, or null when the request is none of them. */
    static MockResponse handle(HttpUrl url, RecordedRequest request) {
        String server = url.host() + ":" + url.port();
        String path = url.encodedPath();
        boolean post = "POST".equals(request.getMethod());
        if (post && UPLOAD_SERVERS.contains(server) && path.equals(UPLOAD)
                && "Image_editor".equals(url.queryParameter("Action"))) {
            return upload(url, request.getBody().readByteArray());
        }
        if (post && REGISTER_SERVERS.contains(server) && path.equals(REGISTER)) {
            return register(StubBackend.formFields(request.getBody().readUtf8()));
        }
        return null;
    }

    /** The file part's name and size are kept; MultipartUtility reads a non-200 as a failure. */
    private static MockResponse upload(HttpUrl url, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Matcher m = FILE_PART.matcher(text);
        if (!m.find() || m.group(1).isEmpty()) {
            return StubBackend.json(400, "{\"message\":\"no file\"}");
        }
        int start = text.indexOf("\r\n\r\n", m.end()) + 4;
        int end = text.indexOf("\r\n--", start);
        String name = uploads.size() + "_" + m.group(1);
        String base = url.scheme() + "://" + url.host() + "/upload/";
        uploads.put(base + name, Math.max(0, end - start));
        JsonObject data = new JsonObject();
        data.addProperty("filename", base + name);
        data.addProperty("filename_thumb", base + "thumb_" + name);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        // One line: RegisterArticle reads the answer's lines as a JSON array.
        return StubBackend.json(200, answer.toString());
    }

    /** {"message":"SUCCESS"} when stored; RegisterArticle treats any other message as a failure. */
    private static MockResponse register(Map<String, String> form) {
        String userId = form.getOrDefault("userid", "");
        String title = form.getOrDefault("title", "");
        String content = form.getOrDefault("content", "");
        if (userId.isEmpty() || title.isEmpty() || content.isEmpty()) {
            return StubBackend.json(200, "{\"message\":\"FAIL\",\"reason\":\"userid, title and content are required\"}");
        }
        JsonObject article;
        String seq = form.getOrDefault("seq", "");
        if (seq.isEmpty()) {
            article = new JsonObject();
            article.addProperty("Seq", nextSeq.incrementAndGet());
            article.addProperty("userid", userId);
        } else {
            article = null;
            for (JsonObject own : articlesOf(userId)) {
                if (own.get("Seq").getAsString().equals(seq)) {
                    article = own;
                }
            }
            if (article == null) {
                return StubBackend.json(200, "{\"message\":\"FAIL\",\"reason\":\"not the writer's article\"}");
            }
        }
        article.addProperty("Title", title);
        article.addProperty("SubTitle", form.getOrDefault("subtitle", ""));
        article.addProperty("Content", content);
        article.addProperty("Description", content.replaceAll("<[^>]*>", ""));
        article.addProperty("Author", form.getOrDefault("usernick", ""));
        article.addProperty("CategorySeq", parseInt(form.get("newstongcate")));
        article.addProperty("Category", form.getOrDefault("category", ""));
        article.addProperty("Private", "self".equals(form.get("action")) ? "T" : "F");
        article.addProperty("Tags", form.getOrDefault("tags", ""));
        article.addProperty("ImageUrl", form.getOrDefault("thumbnail_url", ""));
        article.addProperty("PubDateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        if (seq.isEmpty()) {
            registered.add(article);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "SUCCESS");
        answer.add("seq", article.get("Seq"));
        return StubBackend.json(200, answer.toString());
    }

    /** MyPage_List_data[]: one row, the writer's newsbook, its newslist newest first and paged. */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
