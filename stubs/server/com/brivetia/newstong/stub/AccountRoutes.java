// Stands in for the account servers of the One-ID flow: the One-ID API (/v1/api/external/... on
// the app's One-ID hosts, port 28443: members, SMS codes, join, login, passwords, profiles), and
// the news API's member calls (mnew.mediaportal.example:444: checkMember, getAuthKey, setAuthKey,
// setUserPassEdit, leaveMember, setMyProfile/getMyProfile, the phone and password login
// getUserInfo, the use of a member's supporter (invite) code AllianceSubscriptionSupporter) with its
// research API's One-ID check and login (oneIdCheck, loginOneId); the One-ID API also answers a
// member's supporter code (supporter-code) and coins (coin-info); an uploaded profile image is
// served back at the URL its upload answered (/file/profile/...). Fields the app encrypts with
// AES256 (keyed by the request's timestamp) are read back with the app's own AES256. SMS codes go
// to an outbox tests read.
package com.brivetia.newstong.stub;

import com.evmetix.alarmtong.AESTemplate.AES256;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The account routes of the stand-in server and the members they keep. */
public final class AccountRoutes {

    private static final Gson GSON = new Gson();
    private static final String ONE_ID = "/v1/api/external/";
    private static final String NEWS_SERVER = "mnew.mediaportal.example:444";

    /** A One-ID member. */
    static final class Member {
        String phone, nation, passwd, name, image = "", userkey, supporterCode;
        JsonObject coins = new JsonObject();
    }

    /** A join under way: the number, its code, and whether the code was confirmed. */
    private static final class Pending {
        String phone, nation, code, registerId;
        boolean confirmed;
    }

    /** One-ID members by phone number. */
    private static final Map<String, Member> members = new ConcurrentHashMap<>();
    /** Joins under way by their user key. */
    private static final Map<String, Pending> pending = new ConcurrentHashMap<>();
    /** Password-reset codes by phone number. */
    private static final Map<String, String> resetCodes = new ConcurrentHashMap<>();
    /** The news API's members: phone (user id) -> {userkey, nickname, passwd}. */
    private static final Map<String, String[]> newsMembers = new ConcurrentHashMap<>();
    /** The news API's writer profiles: user id -> {nickname, introduce, imgname}. */
    private static final Map<String, String[]> profiles = new ConcurrentHashMap<>();
    /** supporter code -> the user ids who used it (AllianceSubscriptionSupporter), in order. */
    private static final Map<String, java.util.List<String>> supporterUses = new ConcurrentHashMap<>();
    /** The SMS outbox: phone -> the last code sent to it. */
    private static final Map<String, String> outbox = new ConcurrentHashMap<>();
    /** Uploaded profile images: the URL each upload answered -> {content type, bytes}. */
    private static final Map<String, Object[]> images = new ConcurrentHashMap<>();
    private static final AtomicInteger seq = new AtomicInteger();
    private static final Random random = new Random();

    static {
        reset();
    }

    private AccountRoutes() {
    }

    /** Back to the data file's members; no codes sent. */
    public static synchronized void reset() {
        members.clear();
        pending.clear();
        resetCodes.clear();
        newsMembers.clear();
        profiles.clear();
        outbox.clear();
        supporterUses.clear();
        images.clear();
        seq.set(0);
        for (JsonElement e : BackendRoutes.data().getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            Member m = new Member();
            m.phone = o.get("phone").getAsString();
            m.nation = o.get("nation").getAsString();
            m.passwd = o.get("passwd").getAsString();
            m.name = o.get("name").getAsString();
            m.image = o.get("profileimg").getAsString();
            m.userkey = o.get("userkey").getAsString();
            m.supporterCode = o.get("supporter_code").getAsString();
            m.coins = o.getAsJsonObject("coin_info").deepCopy();
            members.put(m.phone, m);
            if (o.get("newstong").getAsBoolean()) {
                newsMembers.put(m.phone, new String[] {m.userkey, m.name, m.passwd});
            }
        }
    }

    /** The last SMS code sent to phone, or null. */
    public static String sms(String phone) {
        return outbox.get(phone);
    }

    /** Whether phone is a One-ID member; whether it is a member of the news API. */
    public static boolean isMember(String phone) {
        return members.containsKey(phone);
    }

    public static boolean isNewsMember(String phone) {
        return newsMembers.containsKey(phone);
    }

    /** The route, or null when the request is none of these. */
    static MockResponse handle(HttpUrl url, RecordedRequest request) {
        String server = url.host() + ":" + url.port();
        String path = url.encodedPath();
        String method = request.getMethod();
        if (url.port() == 28443 && path.startsWith("/file/profile/") && "GET".equals(method)) {
            Object[] image = images.get(url.toString());
            return image == null ? null : new MockResponse().setHeader("Content-Type", image[0])
                    .setBody(new Buffer().write((byte[]) image[1]));
        }
        if (url.port() == 28443 && path.startsWith(ONE_ID)) {
            if (path.endsWith("/profile/img/upload/" + url.pathSegments().get(url.pathSize() - 1))
                    && "POST".equals(method)) {
                return json(upload(url.pathSegments().get(url.pathSize() - 1), request));
            }
            Map<String, String> form = "GET".equals(method) ? Map.of()
                    : StubBackend.formFields(request.getBody().readUtf8());
            return oneId(url, method, form);
        }
        if (!server.equals(NEWS_SERVER) && !server.equals("dev.mediaportal.example:80")) {
            return null;
        }
        Map<String, String> form = "POST".equals(method) ? StubBackend.formFields(request) : Map.of();
        switch (path) {
            case "/NewsTongSecond/checkMember.aspx": {
                JsonObject o = result("true", "");
                o.addProperty("newstong_member", isNewsMember(q(url, "userid")) ? "Y" : "N");
                return list(o);
            }
            case "/NewsTongSecond/getAuthKey.aspx": {
                String[] m = newsMembers.get(q(url, "userid"));
                JsonObject o = new JsonObject();
                if (m == null) {
                    o.addProperty("message", "no key");
                } else {
                    o.addProperty("result", "true");
                    o.addProperty("userkey", m[0]);
                }
                return list(o);
            }
            case "/NewsTongSecond/setAuthKey.aspx": {
                String id = form.getOrDefault("fuserid", "");
                String key = form.getOrDefault("fuserkey", "");
                if (id.isEmpty() || key.isEmpty()) {
                    return list(result("false", "fuserid and fuserkey are needed"));
                }
                newsMembers.put(id, new String[] {key, form.get("fnickname"), form.get("fpasswd")});
                return list(result("true", ""));
            }
            case "/NewsTongSecond/setUserPassEdit.aspx": {
                String[] m = newsMembers.get(form.getOrDefault("fuserid", ""));
                if (m == null) {
                    return json(result("404", "not a member"));
                }
                m[2] = form.get("fpasswd");
                return json(result("200", ""));
            }
            case "/NewsTongSecond/leaveMember.aspx": {
                String[] m = newsMembers.get(q(url, "userid"));
                if (m == null || !m[0].equals(q(url, "userkey"))) {
                    return list(result("false", "회원 정보가 없습니다."));
                }
                newsMembers.remove(q(url, "userid"));
                profiles.remove(q(url, "userid"));
                return list(result("true", "탈퇴 처리되었습니다."));
            }
            case "/NewsTongSecond/setMyProfile.aspx": {
                JsonObject o = new JsonObject();
                String id = form.getOrDefault("userid", "");
                if (!"my_profile".equals(q(url, "Action")) || !newsMembers.containsKey(id)) {
                    o.addProperty("code", 404);
                    o.addProperty("message", "user info is empty");
                    return json(o);
                }
                profiles.put(id, new String[] {form.get("nickname"), form.get("introduce"), form.get("imgname")});
                newsMembers.get(id)[1] = form.get("nickname");
                o.addProperty("code", 200);
                o.addProperty("message", "");
                return json(o);
            }
            case "/NewsTongSecond/getMyProfile.aspx": {
                String[] p = profiles.get(q(url, "userid"));
                JsonObject o = new JsonObject();
                o.addProperty("code", p == null ? 404 : 200);
                o.addProperty("message", p == null ? "user info is empty" : "");
                if (p != null) {
                    JsonObject data = new JsonObject();
                    data.addProperty("nickname", p[0]);
                    data.addProperty("introduce", p[1]);
                    data.addProperty("img_ur", p[2]);
                    o.add("data", data);
                }
                return json(o);
            }
            case "/NewsTongSecond/getUserInfo.aspx": {
                // Login_data: the member's phone and password; LoginActivity reads the code of a
                // successful response only, so a refusal is an HTTP error.
                Member m = members.get(q(url, "UserID"));
                boolean ok = m != null && m.passwd.equals(q(url, "Upassword"));
                JsonObject o = new JsonObject();
                o.addProperty("code", ok ? 200 : 401);
                o.addProperty("message", ok ? "" : "아이디 또는 비밀번호가 일치하지 않습니다.");
                return StubBackend.json(ok ? 200 : 401, GSON.toJson(o));
            }
            case "/NewsTongSecond/AllianceSubscriptionSupporter.aspx": {
                // Records a user's use of a member's supporter code, once per user.
                String user = q(url, "userid");
                String code = q(url, "rcode");
                if (user.isEmpty() || byCode(code) == null) {
                    return json(result("404", "no supporter code " + code));
                }
                java.util.List<String> users = supporterUses.computeIfAbsent(code,
                        k -> new java.util.concurrent.CopyOnWriteArrayList<>());
                if (users.contains(user)) {
                    return json(result("300", "already used"));
                }
                users.add(user);
                return json(result("200", ""));
            }
            case "/NewsTongSecond/oneIdCheck.aspx": {
                Member m = members.get(q(url, "userid"));
                JsonObject o = result(m == null ? "0" : "1", "");
                o.addProperty("code", "200");
                if (m != null) {
                    o.addProperty("name", m.name);
                    o.addProperty("profileimgthumb", m.image);
                    o.addProperty("userkey", m.userkey);
                }
                return json(o);
            }
            case "/NewsTongSecond/loginOneId.aspx": {
                Member m = members.get(form.getOrDefault("fuserid", ""));
                boolean ok = m != null && m.passwd.equals(form.get("fpasswd"));
                JsonObject o = result(ok ? "1" : "0", ok ? "" : "비밀번호가 일치하지 않습니다.");
                o.addProperty("code", "200");
                return json(o);
            }
            default:
                return null;
        }
    }

    /** The One-ID API. */
    private static MockResponse oneId(HttpUrl url, String method, Map<String, String> form) {
        String path = url.encodedPath().substring(ONE_ID.length());
        String ts = form.get("timestamp");
        switch (path) {
            case "newstong/join/certi": {
                String phone = dec(form.get("phonenum"), ts);
                if (!isPhone(phone)) {
                    return json(fail("1021", "잘못된 핸드폰 번호입니다."));
                }
                if (members.containsKey(phone)) {
                    return json(fail("1034", "이미 등록된 핸드폰 번호입니다."));
                }
                if (!"true".equals(form.get("agree"))) {
                    return json(fail("1001", "가입된 회원이 아닙니다."));
                }
                Pending p = new Pending();
                p.phone = phone;
                p.nation = form.get("nation");
                p.registerId = "R" + seq.incrementAndGet();
                String key = String.format("NT%08d", 1000 + seq.incrementAndGet());
                p.code = send(phone);
                pending.put(key, p);
                JsonObject o = result("true", "");
                JsonObject value = new JsonObject();
                value.addProperty("userKey", key);
                value.addProperty("registerID", p.registerId);
                o.add("value", value);
                return json(o);
            }
            case "newstong/join/recerti": {
                Pending p = pending.get(String.valueOf(dec(form.get("userkey"), ts)));
                if (p == null) {
                    return json(value("false", "인증 요청이 없습니다."));
                }
                p.code = send(p.phone);
                p.confirmed = false;
                return json(value("true", ""));
            }
            case "newstong/join/certicheck": {
                Pending p = pending.get(String.valueOf(dec(form.get("userkey"), ts)));
                if (p == null || !p.code.equals(form.get("code"))) {
                    return json(value("false", "인증번호가 일치하지 않습니다."));
                }
                p.confirmed = true;
                return json(value("true", ""));
            }
            case "newstong/join": {
                String key = dec(form.get("userkey"), ts);
                Pending p = key == null ? null : pending.get(key);
                if (p == null || !p.confirmed) {
                    return json(fail("1040", "인증되지 않은 가입 요청입니다."));
                }
                if (members.containsKey(p.phone)) {
                    return json(fail("1034", "이미 등록된 핸드폰 번호입니다."));
                }
                pending.remove(key);
                Member m = join(p.phone, p.nation, dec(form.get("passwd"), ts), form.get("name"), key);
                return json(member("true", m));
            }
            case "newstong/onetime-join": {
                String phone = dec(form.get("phonenum"), ts);
                if (!isPhone(phone)) {
                    return json(fail("1021", "잘못된 핸드폰 번호입니다."));
                }
                if (members.containsKey(phone)) {
                    return json(fail("1034", "이미 등록된 핸드폰 번호입니다."));
                }
                Member m = join(phone, form.get("nation"), dec(form.get("passwd"), ts), form.get("name"),
                        String.format("NT%08d", 1000 + seq.incrementAndGet()));
                return json(member("true", m));
            }
            case "newstong/login": {
                Member m = members.get(String.valueOf(dec(form.get("phonenum"), ts)));
                if (m == null) {
                    return json(fail("1001", "가입된 회원이 아닙니다."));
                }
                if (!m.passwd.equals(dec(form.get("passwd"), ts))) {
                    return json(fail("1015", "비밀번호가 일치하지 않습니다."));
                }
                return json(member("true", m));
            }
            case "newstong/supporter-code": {
                // OneLogin_DTO: the member's supporter (invite) code.
                Member m = members.get(q(url, "phone"));
                if (m == null || !m.nation.equals(q(url, "nation"))) {
                    return json(fail("1001", "가입된 회원이 아닙니다."));
                }
                JsonObject o = result("true", "");
                o.addProperty("code", 0);
                JsonObject v = new JsonObject();
                v.addProperty("supporter_code", m.supporterCode);
                v.addProperty("phone", m.phone);
                v.addProperty("name", m.name);
                v.addProperty("userKey", m.userkey);
                o.add("value", v);
                return json(o);
            }
            case "newstong/coin-info": {
                Member m = byKey(q(url, "userkey"));
                if (m == null) {
                    return json(fail("1001", "가입된 회원이 아닙니다."));
                }
                JsonObject o = member("true", m);
                o.getAsJsonObject("value").add("coin_info", m.coins.deepCopy());
                return json(o);
            }
            case "newstong/changepasswd": {
                Member m = byKey(dec(form.get("userkey"), ts));
                if (m == null) {
                    return json(fail("1001", "가입된 회원이 아닙니다."));
                }
                if (!m.passwd.equals(dec(form.get("oldpasswd"), ts))) {
                    return json(fail("1015", "비밀번호가 일치하지 않습니다."));
                }
                m.passwd = dec(form.get("newpasswd"), ts);
                return json(member("true", m));
            }
            case "newstong/changepasswd/certi": {
                String phone = dec(form.get("phonenum"), ts);
                if (phone == null || !members.containsKey(phone)) {
                    return json(value("false", "가입된 회원이 아닙니다."));
                }
                resetCodes.put(phone, send(phone));
                return json(value("true", ""));
            }
            case "newstong/changepasswd/certicheck":
            case "newstong/changepasswd/reset": {
                String phone = dec(form.get("phonenum"), ts);
                String code = phone == null ? null : resetCodes.get(phone);
                if (code == null || !code.equals(form.get("code"))) {
                    return json(value("false", "인증번호가 일치하지 않습니다."));
                }
                if (path.endsWith("reset")) {
                    members.get(phone).passwd = dec(form.get("newpasswd"), ts);
                    resetCodes.remove(phone);
                }
                return json(value("true", ""));
            }
            default:
                break;
        }
        String[] seg = url.pathSegments().toArray(new String[0]);
        if (seg.length == 5 && seg[4].equals("profile") && ("PUT".equals(method) || "DELETE".equals(method))) {
            Member m = byKey(dec(form.get("userkey"), ts));
            if (m == null) {
                return json(value("false", "가입된 회원이 아닙니다."));
            }
            if ("PUT".equals(method)) {
                String name = form.getOrDefault("name", "");
                if (name.isEmpty()) {
                    return json(value("false", "이름을 입력해 주세요."));
                }
                m.name = name;
            } else {
                members.remove(m.phone);
            }
            return json(value("true", ""));
        }
        if (seg.length == 6 && "GET".equals(method)) { // {apptype}/{nation}/{phonenum}
            String phone = seg[5];
            if (!isPhone(phone)) {
                return json(fail("1021", "잘못된 핸드폰 번호입니다."));
            }
            Member m = members.get(phone);
            return json(m == null ? fail("1001", "가입된 회원이 아닙니다.") : member("true", m));
        }
        return null;
    }

    private static JsonObject upload(String userkey, RecordedRequest request) {
        Member m = byKey(userkey);
        Object[] image = uploadedFile(request, "uploadfile");
        if (m == null || image == null || ((byte[]) image[1]).length == 0) {
            return fail("1001", m == null ? "가입된 회원이 아닙니다." : "파일이 없습니다.");
        }
        m.image = "https://api.service.example:28443/file/profile/" + userkey + "-" + seq.incrementAndGet() + ".png";
        images.put(m.image, image);
        JsonObject o = result("true", "");
        JsonArray list = new JsonArray();
        JsonObject file = new JsonObject();
        file.addProperty("thumbnailPath", m.image);
        list.add(file);
        o.add("value", list);
        return o;
    }

    /** The multipart body's part named field as {content type, bytes}, or null. */
    private static Object[] uploadedFile(RecordedRequest request, String field) {
        MediaType type = MediaType.parse(String.valueOf(request.getHeader("Content-Type")));
        if (type == null || type.parameter("boundary") == null) {
            return null;
        }
        try (MultipartReader reader = new MultipartReader(request.getBody(), type.parameter("boundary"))) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                if (String.valueOf(part.headers().get("Content-Disposition")).contains("name=\"" + field + "\"")) {
                    return new Object[] {String.valueOf(part.headers().get("Content-Type")), part.body().readByteArray()};
                }
            }
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Member join(String phone, String nation, String passwd, String name, String key) {
        Member m = new Member();
        m.phone = phone;
        m.nation = nation;
        m.passwd = passwd;
        m.name = name;
        m.userkey = key;
        m.supporterCode = "S" + key;
        members.put(phone, m);
        return m;
    }

    private static Member byKey(String userkey) {
        for (Member m : members.values()) {
            if (m.userkey.equals(userkey)) {
                return m;
            }
        }
        return null;
    }

    private static Member byCode(String supporterCode) {
        for (Member m : members.values()) {
            if (m.supporterCode.equals(supporterCode)) {
                return m;
            }
        }
        return null;
    }

    /** A new six-digit code, into the outbox. */
    private static String send(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        outbox.put(phone, code);
        return code;
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("\\+?[0-9]{9,15}");
    }

    /** A field the app encrypted with the timestamp; null when it does not decrypt. */
    private static String dec(String field, String timestamp) {
        if (field == null || timestamp == null) {
            return null;
        }
        try {
            synchronized (AES256.class) {
                return AES256.AES_Decode(field, timestamp);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static String q(HttpUrl url, String name) {
        String v = url.queryParameter(name);
        return v == null ? "" : v;
    }

    private static JsonObject result(String result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject fail(String code, String message) {
        JsonObject o = result("false", message);
        o.addProperty("code", code);
        return o;
    }

    private static JsonObject value(String value, String message) {
        JsonObject o = result(value, message);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject member(String result, Member m) {
        JsonObject o = result(result, "");
        o.addProperty("code", "0000");
        o.addProperty("nation", m.nation);
        JsonObject v = new JsonObject();
        v.addProperty("userKey", m.userkey);
        v.addProperty("userkey", m.userkey);
        v.addProperty("name", m.name);
        v.addProperty("profileimg", m.image);
        v.addProperty("profileImg", m.image);
        v.addProperty("profileImgThume", m.image);
        v.addProperty("profileimgthumb", m.image);
        o.add("value", v);
        return o;
    }

    private static MockResponse list(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return StubBackend.json(200, GSON.toJson(a));
    }

    private static MockResponse json(JsonObject o) {
        return StubBackend.json(200, GSON.toJson(o));
    }
}
