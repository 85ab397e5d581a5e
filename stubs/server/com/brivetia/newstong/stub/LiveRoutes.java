// Stands in for the news API's live and VOD handlers: the thumbnail and VOD uploads
// (WritingStaff.aspx?Action=LImage / Action=vod, multipart "file": the file is kept and its address
// answered), the reservations of a live broadcast or a VOD (sendLiveReservation.aspx,
// sendVodReservation.aspx: stored as schedules), a schedule's live room (getLiveRoomInfo.aspx),
// deleting one's own schedule (deleteLiveRoom.aspx) and whether the live broadcast has ended
// (LiveCafeTime.aspx). Kept in memory until reset().
package com.brivetia.newstong.stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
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

/** The live and VOD routes of the stand-in server. */
public final class LiveRoutes {

    public static final String UPLOAD = "/NewsTongSecond/WritingStaff.aspx";
    public static final String LIVE_RESERVATION = "/NewsTongSecond/sendLiveReservation.aspx";
    public static final String VOD_RESERVATION = "/NewsTongSecond/sendVodReservation.aspx";
    public static final String ROOM_INFO = "/NewsTongSecond/getLiveRoomInfo.aspx";
    public static final String DELETE_ROOM = "/NewsTongSecond/deleteLiveRoom.aspx";
    public static final String LIVE_ENDED = "/NewsTongSecond/LiveCafeTime.aspx";

    private static final Set<String> NEWS_SERVERS =
            Set.of("mnew.mediaportal.example:444", "dev.mediaportal.example:80");
    private static final Pattern FILE_PART = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The schedules reserved here (live and VOD), in the order they came. */
    private static final List<JsonObject> schedules = new CopyOnWriteArrayList<>();
    /** address -> the uploaded file's size in bytes. */
    private static final Map<String, Integer> uploads = new ConcurrentHashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger();

    private LiveRoutes() {
    }

    /** No schedules, no uploads. */
    public static void reset() {
        schedules.clear();
        uploads.clear();
        nextId.set(0);
    }

    /** The schedules stored (userid, type "live"/"vod", imageurl, vodurl, title, ... as sent). */
    public static List<JsonObject> schedules() {
        return List.copyOf(schedules);
    }

    /** The answer to one of these routes, or null when the request is none of them. */
    static MockResponse handle(HttpUrl url, RecordedRequest request) {
        String server = url.host() + ":" + url.port();
        String path = url.encodedPath();
        if (!NEWS_SERVERS.contains(server)) {
            return null;
        }
        boolean get = "GET".equals(request.getMethod());
        boolean post = "POST".equals(request.getMethod());
        String action = url.queryParameter("Action");
        if (post && path.equals(UPLOAD) && ("LImage".equals(action) || "vod".equals(action))) {
            return upload(url, action, request.getBody().clone().readByteArray());
        }
        if (get && path.equals(LIVE_RESERVATION)) {
            return reserve(url, "live");
        }
        if (get && path.equals(VOD_RESERVATION)) {
            return reserve(url, "vod");
        }
        if (get && path.equals(ROOM_INFO)) {
            return roomInfo(url.queryParameter("scheduleid"));
        }
        if (get && path.equals(DELETE_ROOM) && "D".equals(action)) {
            return delete(url.queryParameter("userid"), url.queryParameter("scheduleid"));
        }
        if (post && path.equals(LIVE_ENDED)) {
            JsonObject answer = new JsonObject();
            answer.addProperty("message", onAir().isEmpty() ? "TRUE" : "FALSE");
            return StubBackend.json(200, answer.toString());
        }
        return null;
    }

    /**
     * LiveImageUp_Return_data (data.filename) or LiveVodUp_Return_data (data.vodurl): the file
     * part of a known user is kept; the callers read any non-2xx status as a failure.
     */
    private static MockResponse upload(HttpUrl url, String action, byte[] body) {
        String userId = url.queryParameter("userid");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Matcher m = FILE_PART.matcher(text);
        if (userId == null || userId.isEmpty() || !m.find() || m.group(1).isEmpty()) {
            return StubBackend.json(400, message(400, "userid and a file are needed"));
        }
        int start = text.indexOf("\r\n\r\n", m.end()) + 4;
        int end = text.indexOf("\r\n--", start);
        String folder = "vod".equals(action) ? "vod" : "live";
        String address = url.scheme() + "://" + url.host() + "/upload/" + folder + "/" + userId + "/"
                + nextId.incrementAndGet() + "_" + m.group(1);
        uploads.put(address, Math.max(0, end - start));
        JsonObject data = new JsonObject();
        data.addProperty("vod".equals(action) ? "vodurl" : "filename", address);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return StubBackend.json(200, answer.toString());
    }

    /**
     * LiveReservation_data: the schedule is stored with code 200. A user, a title and, for a VOD,
     * a video uploaded here are needed; an error comes as HTTP 400 with code 400 (one caller reads
     * the status, the other the code).
     */
    private static MockResponse reserve(HttpUrl url, String type) {
        String userId = url.queryParameter("userid");
        String title = url.queryParameter("title");
        String vodUrl = url.queryParameter("vodurl");
        if (userId == null || userId.isEmpty() || title == null || title.isEmpty()) {
            return StubBackend.json(400, message(400, "userid and title are needed"));
        }
        if ("vod".equals(type) && (vodUrl == null || !uploads.containsKey(vodUrl))) {
            return StubBackend.json(400, message(400, "no such VOD uploaded: " + vodUrl));
        }
        JsonObject schedule = new JsonObject();
        schedule.addProperty("scheduleid", String.valueOf(nextId.incrementAndGet()));
        schedule.addProperty("type", type);
        for (String name : url.queryParameterNames()) {
            schedule.addProperty(name, url.queryParameter(name));
        }
        if (!"true".equals(url.queryParameter("is_reservation"))) {
            // not reserved: it starts now
            schedule.addProperty("reservation_time", now().format(TIME));
        }
        schedules.add(schedule);
        return StubBackend.json(200, message(200, ""));
    }

    /**
     * LiveSchedule_Room_data: a live schedule whose time has come has its live and chat rooms;
     * an earlier one (or a VOD) has none yet. An unknown schedule is a 404.
     */
    private static MockResponse roomInfo(String scheduleId) {
        JsonObject schedule = find(scheduleId);
        if (schedule == null) {
            return StubBackend.json(404, message(404, "no schedule " + scheduleId));
        }
        boolean live = onAir().contains(schedule);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "");
        answer.addProperty("scheduleid", scheduleId);
        answer.addProperty("liveRoomid", live ? "live_" + scheduleId : "");
        answer.addProperty("chatRoomid", live ? "chat_" + scheduleId : "");
        return StubBackend.json(200, answer.toString());
    }

    /** Empty_data: only the schedule's creator may delete it (403 else; 404 when unknown). */
    private static MockResponse delete(String userId, String scheduleId) {
        JsonObject schedule = find(scheduleId);
        if (schedule == null) {
            return StubBackend.json(404, message(404, "no schedule " + scheduleId));
        }
        if (userId == null || !userId.equals(schedule.get("userid").getAsString())) {
            return StubBackend.json(403, message(403, "not the creator's schedule"));
        }
        schedules.remove(schedule);
        return StubBackend.json(200, message(200, ""));
    }

    private static JsonObject find(String scheduleId) {
        for (JsonObject schedule : schedules) {
            if (schedule.get("scheduleid").getAsString().equals(scheduleId)) {
                return schedule;
            }
        }
        return null;
    }

    /** The live schedules whose time has come (those not deleted). */
    private static List<JsonObject> onAir() {
        List<JsonObject> live = new CopyOnWriteArrayList<>();
        for (JsonObject schedule : schedules) {
            if ("live".equals(schedule.get("type").getAsString()) && started(schedule)) {
                live.add(schedule);
            }
        }
        return live;
    }

    private static boolean started(JsonObject schedule) {
        try {
            return !LocalDateTime.parse(schedule.get("reservation_time").getAsString(), TIME).isAfter(now());
        } catch (DateTimeParseException | NullPointerException e) {
            return false;
        }
    }

    private static LocalDateTime now() {
        return LocalDateTime.now(ZoneId.of("Asia/Seoul"));
    }

    private static String message(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return json.toString();
    }
}
