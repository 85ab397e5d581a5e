// Stands in for the news API's live-video handler (newsLiveInfo.aspx on
// mnew.mediaportal.example:444, test server dev.mediaportal.example): the YouTube videos of a live
// program type (1 뉴스인사이다, 2 뉴스리듬 종합, 3 뉴스리듬), from the data file's "live_videos".
// Push registrations and the newsletter flag (pushuser.aspx) are SettingsRoutes' routes.
package com.brivetia.newstong.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The live-video route of the stand-in server beside BackendRoutes. */
public final class NewsletterRoutes {

    public static final String LIVE_INFO = "/NewsTongSecond/newsLiveInfo.aspx";

    private static final Set<String> NEWS_SERVERS =
            Set.of("mnew.mediaportal.example:444", "dev.mediaportal.example:80");

    /** The program types asked for, in order. */
    private static final List<String> asked = new ArrayList<>();

    private NewsletterRoutes() {
    }

    public static synchronized void reset() {
        asked.clear();
    }

    /** The program types newsLiveInfo.aspx was asked for since reset(), in order. */
    public static synchronized List<String> asked() {
        return new ArrayList<>(asked);
    }

    /** Null when the request is none of these routes. */
    static MockResponse handle(HttpUrl url, RecordedRequest request) {
        String server = url.host() + ":" + url.port();
        if (NEWS_SERVERS.contains(server) && url.encodedPath().equals(LIVE_INFO)
                && "GET".equals(request.getMethod())) {
            String type = url.queryParameter("type");
            synchronized (NewsletterRoutes.class) {
                asked.add(type);
            }
            return liveInfo(type);
        }
        return null;
    }

    /**
     * News_data[]: the videos of the program type, in the data file's order, each with its murl:
     * the YouTube embed address of its video, and when more follow, a playlist of it and the rest
     * (".../embed/a?playlist=a,b,c"). An unknown type is a 404 with a message (its callers find no
     * body).
     */
    private static MockResponse liveInfo(String type) {
        JsonElement videos = type == null ? null : BackendRoutes.data().getAsJsonObject("live_videos").get(type);
        if (videos == null) {
            JsonObject json = new JsonObject();
            json.addProperty("code", 404);
            json.addProperty("message", "no live program of type " + type);
            return StubBackend.json(404, json.toString());
        }
        JsonArray list = videos.getAsJsonArray();
        JsonArray served = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject video = list.get(i).getAsJsonObject().deepCopy();
            String id = video.remove("YoutubeId").getAsString();
            StringBuilder playlist = new StringBuilder();
            for (int j = i; j < list.size(); j++) {
                playlist.append(j == i ? "" : ",").append(list.get(j).getAsJsonObject().get("YoutubeId").getAsString());
            }
            video.addProperty("murl", "https://www.youtube.com/embed/" + id
                    + (i + 1 < list.size() ? "?playlist=" + playlist : ""));
            served.add(video);
        }
        return StubBackend.json(200, served.toString());
    }
}
