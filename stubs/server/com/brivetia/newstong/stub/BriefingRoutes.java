// Stands in for the news API's past-briefings handler (NewstongBriefingMoreNew.aspx on
// mnew.mediaportal.example:444, test server dev.mediaportal.example): the briefings of
// stubs/server/data/backend.json, newest first. One briefing by seq is BackendRoutes' route.
package com.brivetia.newstong.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The briefing routes of the stand-in server beside BackendRoutes. */
public final class BriefingRoutes {

    public static final String BRIEFING_MORE = "/NewsTongSecond/NewstongBriefingMoreNew.aspx";

    private static final Set<String> NEWS_SERVERS =
            Set.of("mnew.mediaportal.example:444", "dev.mediaportal.example:80");

    /** How many times the past briefings were asked for. */
    private static final AtomicInteger moreServed = new AtomicInteger();

    private BriefingRoutes() {
    }

    /** Null when the request is none of these routes. */
    static MockResponse handle(HttpUrl url, RecordedRequest request) {
        String server = url.host() + ":" + url.port();
        if (NEWS_SERVERS.contains(server) && url.encodedPath().equals(BRIEFING_MORE)
                && "GET".equals(request.getMethod())) {
            moreServed.incrementAndGet();
            return StubBackend.json(200, more().toString());
        }
        return null;
    }

    /**
     * Briefing_More_data[]: one row per briefing of the data file (its seq, subject, day, weekday
     * and time), the newest day and time first.
     */
    private static JsonArray more() {
        List<JsonObject> briefings = new ArrayList<>();
        for (JsonElement element : BackendRoutes.data().getAsJsonArray("briefings")) {
            briefings.add(element.getAsJsonObject());
        }
        briefings.sort(Comparator.comparing((JsonObject b) ->
                b.get("BriefingDay").getAsString() + " " + b.get("BriefingTime").getAsString()).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject briefing : briefings) {
            JsonObject row = new JsonObject();
            row.addProperty("Seq", briefing.get("seq").getAsString());
            row.addProperty("Title", briefing.get("Subject").getAsString());
            row.addProperty("PubDateTime", briefing.get("BriefingDay").getAsString());
            row.addProperty("weekdays", briefing.get("weekdays").getAsString());
            row.addProperty("BriefingTime", briefing.get("BriefingTime").getAsString());
            rows.add(row);
        }
        return rows;
    }

    /** How many times the past briefings were served since reset(). */
    public static int moreServed() {
        return moreServed.get();
    }

    static void reset() {
        moreServed.set(0);
    }
}
