// Stands in for the research (survey) handlers of the news API (mnew.mediaportal.example:444, test
// server dev.mediaportal.example) under /Research/: the survey list (getResearchList.aspx, by the
// user's chosen subjects), the subjects (getPreferenceList.aspx), whether a user's research profile
// is registered (getProfileCertification.aspx) and registering it (setProfile.aspx), a survey's
// questions (getSurveyList.aspx), sending answers (setSurvey.aspx: stored, one entry per user and
// survey) and a survey's result (getResearchResult.aspx: answer counts and shares, respondents by
// gender and age from their profiles). Data from stubs/server/data/backend.json ("research",
// "research_subjects", "research_profiles"); answers and profiles are kept in memory until reset().
package com.brivetia.newstong.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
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

    static {
        reset();
    }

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
    }

    /** The answer to one of these routes, or null when the request is none of them. */
    static synchronized MockResponse handle(HttpUrl url, RecordedRequest request) {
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
