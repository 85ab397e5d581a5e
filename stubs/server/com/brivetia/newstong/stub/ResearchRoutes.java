// Stands in for the research (survey) handlers of the news API (mnew.mediaportal.example:444, test
// server dev.mediaportal.example) under /Research/: the survey list (getResearchList.aspx, by the
// user's chosen subjects), the subjects (getPreferenceList.aspx), whether a user's research profile
// is registered (getProfileCertification.aspx) and registering it (setProfile.aspx), a survey's
// questions (getSurveyList.aspx), sending answers (setSurvey.aspx: stored, one entry per user and
// survey) and a survey's result (getResearchResult.aspx: answer counts and shares, respondents by
// gender and age from their profiles). Data from stubs/server/data/backend.json ("research",
// "research_subjects", "research_profiles"); answers and profiles are kept in memory until reset().
// Also the TongTong wallet API (wallet.walletservice.example, twallet.walletservice.example):
// /api/v1/secret_key issues a user's signing key, /api/v1/tt_wallet_call runs the call named by
// "method" in the JWT "token" signed with that key (wallet_get_address, wallet_account_balance,
// usable_coin_list (one coin's address and balance when a symbol is named), tx_list,
// recent_tx_list, wallet_transfer_to_address, which checks the wallet
// password and balance and moves coins between the data file's "wallets"); balances and
// transactions are kept in memory until reset(). The news API's getCoinTransInfo.aspx lists a
// user's transfers (the wallet address the user reported by getUserinfoAddress.aspx), by symbol,
// sent ("1") or received ("2") or both, and days, newest first.
package com.brivetia.newstong.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.UUID;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The research screens' routes of the stand-in server. */
public final class ResearchRoutes {

    private static final Set<String> NEWS_SERVERS =
            Set.of("mnew.mediaportal.example:444", "dev.mediaportal.example:80");

    /** survey seq -> user id -> the answer the user sent ("qseq|aseq:aseq,qseq|aseq"). */
    private static final Map<String, Map<String, String>> answers = new LinkedHashMap<>();
    /** user id -> profile fields sent by setProfile.aspx. */
    private static final Map<String, Map<String, String>> profiles = new HashMap<>();

    private static final Set<String> WALLET_SERVERS =
            Set.of("wallet.walletservice.example:443", "twallet.walletservice.example:443");
    /** user key -> wallet fields of the data file, its balance kept as "balance". */
    private static final Map<String, Map<String, String>> wallets = new LinkedHashMap<>();
    /** user key -> the signing key issued to it. */
    private static final Map<String, String> secretKeys = new HashMap<>();
    /** Transfers made, oldest first: from, to, amount, trx_id, time. */
    private static final List<Map<String, String>> transfers = new ArrayList<>();

    private ResearchRoutes() {
    }

    /** No answers and only the data file's profiles. */
    public static synchronized void reset() {
        answers.clear();
        profiles.clear();
        for (JsonElement e : BackendRoutes.data().getAsJsonArray("research_profiles")) {
            JsonObject p = e.getAsJsonObject();
            Map<String, String> fields = new HashMap<>();
            for (String key : p.keySet()) {
                fields.put(key, p.get(key).getAsString());
            }
            profiles.put(fields.get("userid"), fields);
        }
        wallets.clear();
        secretKeys.clear();
        transfers.clear();
        for (JsonElement e : BackendRoutes.data().getAsJsonArray("wallets")) {
            JsonObject w = e.getAsJsonObject();
            Map<String, String> fields = new HashMap<>();
            for (String key : w.keySet()) {
                fields.put(key, w.get(key).getAsString());
            }
            wallets.put(fields.get("userkey"), fields);
        }
    }

    /** The balance the stand-in keeps for a wallet address (null for an unknown address). */
    public static synchronized String balance(String address) {
        Map<String, String> w = byAddress(address);
        return w == null ? null : w.get("balance");
    }

    private static Map<String, String> byAddress(String address) {
        for (Map<String, String> w : wallets.values()) {
            if (w.get("address").equals(address)) {
                return w;
            }
        }
        return null;
    }

    private static MockResponse wallet(HttpUrl url) {
        String user = url.queryParameter("userid");
        Map<String, String> w = wallets.get(user);
        if (w == null) {
            return walletAnswer("404", "지갑이 없습니다", null);
        }
        if (url.encodedPath().equals("/api/v1/secret_key")) {
            JsonObject data = new JsonObject();
            data.addProperty("skey", secretKeys.computeIfAbsent(user, k -> UUID.randomUUID().toString()));
            return walletAnswer("200", "success", data);
        }
        Claims claims;
        try {
            claims = Jwts.parser().setSigningKey(secretKeys.getOrDefault(user, "").getBytes())
                    .parseClaimsJws(url.queryParameter("token")).getBody();
        } catch (RuntimeException e) {
            return walletAnswer("401", "인증에 실패했습니다", null);
        }
        HttpUrl query = HttpUrl.get("http://q/?" + claims.get("query", String.class));
        String method = String.valueOf(query.queryParameter("method"));
        switch (method) {
            case "wallet_get_address": {
                JsonObject data = new JsonObject();
                data.addProperty("address", w.get("address"));
                return walletAnswer("200", "success", data);
            }
            case "wallet_account_balance": {
                JsonObject data = new JsonObject();
                data.addProperty("balance", w.get("balance"));
                return walletAnswer("200", "success", data);
            }
            case "usable_coin_list":
                if (query.queryParameter("symbol") != null) {
                    // one coin asked by its symbol: its address and balance
                    if (!"TTCOIN".equals(query.queryParameter("symbol"))) {
                        return walletAnswer("404", "없는 코인입니다", null);
                    }
                    JsonObject data = new JsonObject();
                    data.addProperty("addr", w.get("address"));
                    data.addProperty("balance", w.get("balance"));
                    return walletAnswer("200", "success", data);
                }
                // fall through: without a symbol, the list of usable coins
            case "usable_ttcoin_list": {
                JsonObject coin = new JsonObject();
                coin.addProperty("symbol", "TTCOIN");
                coin.addProperty("balance", w.get("balance"));
                coin.addProperty("coin_price", w.get("coin_price"));
                coin.addProperty("is_service", "Y");
                JsonArray data = new JsonArray();
                data.add(coin);
                return walletAnswer("200", "success", data);
            }
            case "tx_list":
            case "recent_tx_list": {
                JsonArray list = new JsonArray();
                for (int i = transfers.size() - 1; i >= 0; i--) {
                    Map<String, String> t = transfers.get(i);
                    if (t.get("from").equals(w.get("address")) || t.get("to").equals(w.get("address"))) {
                        JsonObject tx = new JsonObject();
                        tx.addProperty("amount", t.get("amount"));
                        tx.addProperty("create_time_timestamp", Long.parseLong(t.get("time")));
                        tx.addProperty("to_addr", t.get("to"));
                        tx.addProperty("trx_id", t.get("trx_id"));
                        list.add(tx);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("tx_list", list);
                return walletAnswer("200", "success", data);
            }
            case "wallet_transfer_to_address":
                return transfer(w, query);
            default:
                return walletAnswer("404", "없는 호출입니다: " + method, null);
        }
    }

    /** Moves amount_to_transfer to to_address when the wallet's name and password match. */
    private static MockResponse transfer(Map<String, String> from, HttpUrl query) {
        if (!from.get("wallet_name").equals(query.queryParameter("wallet_name"))
                || !from.get("wallet_pw").equals(query.queryParameter("wallet_pw"))) {
            return walletAnswer("400", "지갑 비밀번호가 일치하지 않습니다", null);
        }
        Map<String, String> to = byAddress(String.valueOf(query.queryParameter("to_address")));
        java.math.BigDecimal amount;
        try {
            amount = new java.math.BigDecimal(String.valueOf(query.queryParameter("amount_to_transfer")));
        } catch (NumberFormatException e) {
            return walletAnswer("400", "금액이 올바르지 않습니다", null);
        }
        java.math.BigDecimal balance = new java.math.BigDecimal(from.get("balance"));
        if (to == null) {
            return walletAnswer("404", "받는 주소가 없습니다", null);
        }
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
            return walletAnswer("400", "잔액이 부족합니다", null);
        }
        from.put("balance", balance.subtract(amount).setScale(5).toPlainString());
        to.put("balance", new java.math.BigDecimal(to.get("balance")).add(amount).setScale(5).toPlainString());
        String trx = "0x" + UUID.randomUUID().toString().replace("-", "");
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        transfers.add(Map.of("from", from.get("address"), "to", to.get("address"),
                "amount", amount.setScale(5).toPlainString(), "trx_id", trx, "time", time,
                "symbol", String.valueOf(query.queryParameter("symbol")),
                "memo", String.valueOf(query.queryParameter("memo_message"))));
        JsonObject tx = new JsonObject();
        tx.addProperty("tx_id", trx);
        tx.addProperty("fee", "0.00000");
        tx.addProperty("send_timestamp", time);
        JsonArray data = new JsonArray();
        data.add(tx);
        return walletAnswer("200", "success", data);
    }

    private static MockResponse walletAnswer(String code, String message, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        if (data != null) {
            out.add("data", data);
        }
        return StubBackend.json(200, out.toString());
    }

    /** The answer to one of these routes, or null when the request is none of them. */
    static synchronized MockResponse handle(HttpUrl url, RecordedRequest request) {
        if (WALLET_SERVERS.contains(url.host() + ":" + url.port()) && url.encodedPath().startsWith("/api/v1/")) {
            return wallet(url);
        }
        if (NEWS_SERVERS.contains(url.host() + ":" + url.port())
                && url.encodedPath().equals("/NewsTongSecond/getCoinTransInfo.aspx")) {
            return trades(url);
        }
        if (!NEWS_SERVERS.contains(url.host() + ":" + url.port())
                || !url.encodedPath().startsWith("/Research/")) {
            return null;
        }
        String path = url.encodedPath().substring("/Research/".length());
        if ("POST".equals(request.getMethod())) {
            Map<String, String> form = StubBackend.formFields(request.getBody().clone().readUtf8());
            switch (path) {
                case "setSurvey.aspx":
                    return answer(form);
                case "setProfile.aspx":
                    profiles.put(form.get("userid"), form);
                    return message("SUCCESS");
                default:
                    return null;
            }
        }
        String user = url.queryParameter("userid");
        switch (path) {
            case "getResearchList.aspx":
                return list(user, url.queryParameter("scate"));
            case "getPreferenceList.aspx":
                return StubBackend.json(200, BackendRoutes.data().getAsJsonArray("research_subjects").toString());
            case "getProfileCertification.aspx": {
                JsonObject row = new JsonObject();
                row.addProperty("result", profiles.containsKey(user) ? "T" : "F");
                row.addProperty("message", profiles.containsKey(user) ? "SUCCESS" : "거주지 등록이 필요합니다");
                return rows(row);
            }
            case "getSurveyList.aspx":
                return questions(url.queryParameter("seq"));
            case "getResearchResult.aspx":
                return result(url.queryParameter("seq"));
            default:
                return null;
        }
    }

    /**
     * Trade_data[]: the transfers from or to the user's reported wallet address, of the symbol
     * (all when none is asked), trangubun "1" sent or "2" received (else both), dated (the stand-in's
     * own time zone) from sdate to edate inclusive, newest first; 400 for a date that is no
     * year-month-day.
     */
    private static MockResponse trades(HttpUrl url) {
        String address = BackendRoutes.walletAddress(url.queryParameter("userid"));
        String symbol = url.queryParameter("symbol");
        String kind = String.valueOf(url.queryParameter("trangubun"));
        LocalDate from;
        LocalDate to;
        try {
            from = day(url.queryParameter("sdate"), LocalDate.MIN);
            to = day(url.queryParameter("edate"), LocalDate.MAX);
        } catch (RuntimeException e) {
            return StubBackend.json(400, "[]");
        }
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        JsonArray out = new JsonArray();
        for (int i = transfers.size() - 1; i >= 0 && address != null; i--) {
            Map<String, String> t = transfers.get(i);
            boolean sent = t.get("from").equals(address);
            if (!sent && !t.get("to").equals(address)
                    || symbol != null && !symbol.equalsIgnoreCase(t.get("symbol"))
                    || kind.equals("1") && !sent || kind.equals("2") && sent) {
                continue;
            }
            java.time.LocalDateTime time = java.time.LocalDateTime.ofInstant(
                    java.time.Instant.ofEpochSecond(Long.parseLong(t.get("time"))), java.time.ZoneId.systemDefault());
            if (time.toLocalDate().isBefore(from) || time.toLocalDate().isAfter(to)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("tx_id", t.get("trx_id"));
            row.addProperty("amount", t.get("amount"));
            row.addProperty("regidate", time.format(format));
            row.addProperty("nt_title", t.get("memo"));
            row.addProperty("sendgubun", sent ? "FROM" : "TO");
            out.add(row);
        }
        return StubBackend.json(200, out.toString());
    }

    /** A yyyy-MM-dd day; a month or day past its end runs on into the next (month 00: December before). */
    private static LocalDate day(String text, LocalDate none) {
        if (text == null || text.isEmpty()) {
            return none;
        }
        String[] ymd = text.split("-");
        return LocalDate.of(Integer.parseInt(ymd[0]), 1, 1)
                .plusMonths(Integer.parseInt(ymd[1]) - 1).plusDays(Integer.parseInt(ymd[2]) - 1);
    }

    /** How many users answered the survey seq. */
    public static synchronized int respondents(String seq) {
        return answers.getOrDefault(seq, Map.of()).size();
    }

    private static JsonObject survey(String seq) {
        for (JsonElement e : BackendRoutes.data().getAsJsonArray("research")) {
            if (e.getAsJsonObject().get("seq").getAsString().equals(seq)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The survey's own fields (no questions), as the list and the result carry them. */
    private static JsonObject head(JsonObject survey) {
        JsonObject row = new JsonObject();
        for (String key : List.of("seq", "title", "subtitle", "category", "startdate", "enddate", "coins",
                "time", "gubun", "qtype", "subjectSeq")) {
            row.add(key, survey.get(key));
        }
        return row;
    }

    /** The surveys of the chosen subjects (all when none is chosen), each marked for the user. */
    private static MockResponse list(String user, String scate) {
        List<String> subjects = scate == null || scate.isEmpty() ? null : Arrays.asList(scate.split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : BackendRoutes.data().getAsJsonArray("research")) {
            JsonObject survey = e.getAsJsonObject();
            if (subjects != null && !subjects.contains(survey.get("subjectSeq").getAsString())) {
                continue;
            }
            String seq = survey.get("seq").getAsString();
            JsonObject row = head(survey);
            row.addProperty("humans", String.valueOf(respondents(seq)));
            row.addProperty("completed", answers.getOrDefault(seq, Map.of()).containsKey(user) ? "T" : "F");
            boolean ended = LocalDate.parse(survey.get("enddate").getAsString().substring(0, 10))
                    .isBefore(LocalDate.now());
            row.addProperty("survayStatus", ended ? "F" : "T");
            out.add(row);
        }
        return StubBackend.json(200, out.toString());
    }

    /** One row per question with its answers; 404 for an unknown survey. */
    private static MockResponse questions(String seq) {
        JsonObject survey = survey(seq);
        if (survey == null) {
            return StubBackend.json(404, "[]");
        }
        JsonArray out = new JsonArray();
        for (JsonElement q : survey.getAsJsonArray("questions")) {
            JsonObject row = head(survey);
            JsonObject question = q.getAsJsonObject();
            row.add("qseq", question.get("qseq"));
            row.add("question", question.get("question"));
            row.add("multianswer", question.get("multianswer"));
            row.add("answerList", question.get("answerList"));
            out.add(row);
        }
        return StubBackend.json(200, out.toString());
    }

    /**
     * Stores a user's answer to a survey: "qseq|aseq[:aseq]" per question, joined by ",". The
     * screens read the first row's message: SUCCESS, or the reason shown to the user.
     */
    private static MockResponse answer(Map<String, String> form) {
        JsonObject survey = survey(form.get("seq"));
        String user = form.getOrDefault("userid", "");
        if (survey == null) {
            return message("없는 설문입니다");
        }
        if (user.isEmpty()) {
            return message("로그인후 이용이 가능합니다.");
        }
        Map<String, String> sent = answers.computeIfAbsent(form.get("seq"), k -> new LinkedHashMap<>());
        if (sent.containsKey(user)) {
            return message("이미 참여한 설문입니다");
        }
        String answer = form.getOrDefault("answer", "");
        for (String part : answer.split(",")) {
            String[] qa = part.split("\\|", 2);
            JsonObject question = question(survey, qa[0]);
            if (qa.length < 2 || question == null) {
                return message("응답이 올바르지 않습니다");
            }
            for (String aseq : qa[1].split(":")) {
                if (option(question, aseq) == null) {
                    return message("응답이 올바르지 않습니다");
                }
            }
        }
        sent.put(user, answer);
        return message("SUCCESS");
    }

    private static JsonObject question(JsonObject survey, String qseq) {
        for (JsonElement q : survey.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("qseq").getAsString().equals(qseq)) {
                return q.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject option(JsonObject question, String aseq) {
        for (JsonElement a : question.getAsJsonArray("answerList")) {
            if (a.getAsJsonObject().get("aseq").getAsString().equals(aseq)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * One row per question: how many users chose each answer and its share in whole percent, and
     * the respondents' shares by gender and age group (from their profiles).
     */
    private static MockResponse result(String seq) {
        JsonObject survey = survey(seq);
        if (survey == null) {
            return StubBackend.json(404, "[]");
        }
        Map<String, String> sent = answers.getOrDefault(seq, Map.of());
        int[] groups = new int[8]; // male, female, 10s .. 60s
        int profiled = 0;
        for (String user : sent.keySet()) {
            Map<String, String> p = profiles.get(user);
            if (p == null) {
                continue;
            }
            profiled++;
            groups["M".equals(p.get("gender")) ? 0 : 1]++;
            int age = LocalDate.now().getYear() - Integer.parseInt(p.get("birthyear"));
            groups[2 + Math.max(0, Math.min(5, age / 10 - 1))]++;
        }
        JsonArray out = new JsonArray();
        for (JsonElement q : survey.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            String qseq = question.get("qseq").getAsString();
            Map<String, Integer> counts = new HashMap<>();
            int total = 0;
            for (String answer : sent.values()) {
                for (String part : answer.split(",")) {
                    String[] qa = part.split("\\|", 2);
                    if (qa[0].equals(qseq)) {
                        for (String aseq : qa[1].split(":")) {
                            counts.merge(aseq, 1, Integer::sum);
                            total++;
                        }
                    }
                }
            }
            JsonObject row = head(survey);
            row.addProperty("qseq", qseq);
            row.add("question", question.get("question"));
            JsonArray list = new JsonArray();
            for (JsonElement a : question.getAsJsonArray("answerList")) {
                JsonObject option = a.getAsJsonObject();
                int count = counts.getOrDefault(option.get("aseq").getAsString(), 0);
                JsonObject r = new JsonObject();
                r.add("aseq", option.get("aseq"));
                r.add("answer", option.get("answer"));
                r.addProperty("answercnt", String.valueOf(count));
                r.addProperty("per", String.valueOf(total == 0 ? 0 : 100 * count / total));
                list.add(r);
            }
            row.add("answerList", list);
            String[] names = {"male", "female", "_10s", "_20s", "_30s", "_40s", "_50s", "_60s"};
            for (int i = 0; i < names.length; i++) {
                row.addProperty(names[i], String.valueOf(profiled == 0 ? 0 : 100 * groups[i] / profiled));
            }
            out.add(row);
        }
        return StubBackend.json(200, out.toString());
    }

    private static MockResponse message(String message) {
        JsonObject row = new JsonObject();
        row.addProperty("message", message);
        row.addProperty("result", "SUCCESS".equals(message) ? "T" : "F");
        return rows(row);
    }

    private static MockResponse rows(JsonObject row) {
        JsonArray out = new JsonArray();
        out.add(row);
        return StubBackend.json(200, out.toString());
    }
}
