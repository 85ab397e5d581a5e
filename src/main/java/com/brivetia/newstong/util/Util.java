package com.brivetia.newstong.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brivetia.newstong.dto.CardNews_Img;
import com.brivetia.newstong.locale.CountryCodeHeadNumber;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: URLs (encoding, shortening, fetching), card news, phone
 * numbers and country codes, passwords, YouTube ids, preferences. Kotlin code reaches the same
 * helpers through {@link Utils}.
 */
public class Util {

    private static final int TIMEOUT_MS = 10000;

    /** 6 to 15 characters with at least one letter, one digit and one other (special) character. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9])(?=.*[^A-Za-z0-9]).{6,15}$");

    private static final Pattern YOUTUBE_ID = Pattern.compile("(?:youtu\\.be/|[?&]v=|/embed/|/shorts/|/v/)([A-Za-z0-9_-]{11})");

    // ---------------------------------------------------------------- URLs

    /**
     * Percent-encodes (UTF-8) what may not stand in a URL as it is, such as a Korean file name or
     * a space ("%20"), and keeps the rest, so the URL's structure (":/?&=") is unchanged:
     * "https://a.example/img/사진 1.jpg" gives "https://a.example/img/%EC%82%AC%EC%A7%84%201.jpg".
     * null gives "".
     */
    public static String encUrl(String url) {
        if (url == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); ) {
            int cp = url.codePointAt(i);
            int len = Character.charCount(cp);
            if (cp > 0x20 && cp < 0x7f && cp != '"' && cp != '<' && cp != '>' && cp != '\\'
                    && cp != '^' && cp != '`' && cp != '{' && cp != '|' && cp != '}') {
                sb.append((char) cp);
            } else {
                for (byte b : url.substring(i, i + len).getBytes(StandardCharsets.UTF_8)) {
                    sb.append('%').append(String.format(Locale.ROOT, "%02X", b & 0xff));
                }
            }
            i += len;
        }
        return sb.toString();
    }

    /** Decodes a URL-encoded UTF-8 value; see {@link Encoding_Decoding#getURLDecode}. */
    public static String getURLDecode(String s) {
        return Encoding_Decoding.getURLDecode(s);
    }

    /**
     * The link to share for longUrl. No link-shortening service is named anywhere in the app, so
     * the link is shared as it is.
     */
    public static String shorten(String longUrl) {
        return longUrl;
    }

    /**
     * The body of a GET on url as UTF-8 text. Blocks on the network (call it off the main thread);
     * an unreachable URL or an HTTP error throws IOException.
     */
    public static String stringForUrl(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    // ---------------------------------------------------------------- card news

    /**
     * The image URLs of a card news reply (CardNewsView.aspx: a JSON array of {"imgurl": ...}), in
     * order.
     */
    public static String[] parseCardnews(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        String[] urls = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            urls[i] = array.getJSONObject(i).optString("imgurl");
        }
        return urls;
    }

    /**
     * The images of a card news reply (as for parseCardnews), each decoded down toward
     * width x height. Blocks on the network.
     */
    public static Bitmap[] parseCardnews_bitmap(String json, int width, int height) throws JSONException, IOException {
        String[] urls = parseCardnews(json);
        Bitmap[] bitmaps = new Bitmap[urls.length];
        for (int i = 0; i < urls.length; i++) {
            bitmaps[i] = loadBitmap(urls[i], width, height);
        }
        return bitmaps;
    }

    /** As parseCardnews_bitmap, for a card list already fetched. */
    public static Bitmap[] parseCardnews_bitmap_up(List<CardNews_Img> cards, int width, int height) throws IOException {
        Bitmap[] bitmaps = new Bitmap[cards.size()];
        for (int i = 0; i < cards.size(); i++) {
            bitmaps[i] = loadBitmap(cards.get(i).getImgurl(), width, height);
        }
        return bitmaps;
    }

    /**
     * Decodes the image at url with a sample size of min(w / width, h / height) + 1, as the
     * viewers do; width and height must not be 0.
     */
    private static Bitmap loadBitmap(String url, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = new URL(url).openStream()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = Math.min(options.outWidth / width, options.outHeight / height) + 1;
        options.inJustDecodeBounds = false;
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    // ---------------------------------------------------------------- phone and country

    /**
     * The device's own phone number as the SIM gives it ("+821012345678" or "01012345678"), or ""
     * when there is none or it may not be read.
     */
    public static String getMyPhoneNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return number == null ? "" : number;
        } catch (Exception e) { // SecurityException without the phone permissions
            return "";
        }
    }

    /**
     * The ISO 3166-1 alpha-2 code of the SIM's country, else of the network's, in upper case
     * ("KR"); "" when neither is known.
     */
    public static String getCountryIso(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }
            String iso = tm.getSimCountryIso();
            if (TextUtils.isEmpty(iso)) {
                iso = tm.getNetworkCountryIso();
            }
            return iso == null ? "" : iso.toUpperCase(Locale.ROOT);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The domestic form of a phone number, as the user id is kept: separators dropped and the
     * Korean "+82" prefix turned into "0" ("+82 10-1234-5678" gives "01012345678"). null gives "".
     */
    public static String changePhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        String number = phoneNumber.replaceAll("[^0-9+]", "");
        if (number.startsWith("+82")) {
            number = "0" + number.substring(3);
        }
        return number;
    }

    /**
     * The country as the One-ID server takes it, an upper-case ISO code ("KR"): an ISO code in any
     * case is kept, a dialling code ("+82" or "82") is looked up (the device's country first when
     * it shares the code), and an empty or unknown code gives "KR".
     */
    public static String changeCountryCode(String code) {
        if (code == null || code.trim().isEmpty()) {
            return "KR";
        }
        code = code.trim();
        CountryCodeHeadNumber countries = new CountryCodeHeadNumber();
        if (code.matches("\\+?[0-9]+")) {
            String dial = code.startsWith("+") ? code : "+" + code;
            String own = Locale.getDefault().getCountry();
            if (dial.equals(countries.getCountryCode(own))) {
                return own.toUpperCase(Locale.ROOT);
            }
            for (String iso : Locale.getISOCountries()) {
                if (dial.equals(countries.getCountryCode(iso))) {
                    return iso;
                }
            }
            return "KR";
        }
        code = code.toUpperCase(Locale.ROOT);
        return countries.getCountryCode(code).isEmpty() ? "KR" : code;
    }

    // ---------------------------------------------------------------- misc

    /**
     * Whether password keeps the sign-up rule: 6 to 15 characters including a letter, a digit and
     * a special character.
     */
    public static boolean passwordValidate(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * A 14-digit "yyyyMMddHHmmss" time as "yyyy-MM-dd HH:mm:ss". Separators in the input are
     * ignored, so a converted value converts to itself; a value that is no such time is returned
     * unchanged.
     */
    public static String changeDate(String date) {
        if (date == null) {
            return null;
        }
        String converted = DataTypeUtil.convertDateFormat(date.replaceAll("[^0-9]", ""), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        return converted.isEmpty() ? date : converted;
    }

    /** Whether a Wi-Fi or mobile connection is up; see {@link New_Utils#NetWork_Check}. */
    public static boolean checkNetworkState(Context context) {
        return New_Utils.NetWork_Check(context);
    }

    /** The id of a YouTube video URL (watch?v=, youtu.be/, embed/, shorts/) or a bare id; else "". */
    public static String getYouTubeId(String url) {
        if (url == null) {
            return "";
        }
        Matcher matcher = YOUTUBE_ID.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return url.matches("[A-Za-z0-9_-]{11}") ? url : "";
    }

    /**
     * The comma-separated video ids of a YouTube URL: its "playlist" parameter
     * (".../embed/a?playlist=a,b,c" gives "a,b,c"), else the one video id (getYouTubeId).
     */
    public static String getYouTubeIds(String url) {
        if (url == null) {
            return "";
        }
        Matcher matcher = Pattern.compile("[?&]playlist=([^&#]*)").matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return getYouTubeId(url);
    }

    /** The strings quoted and joined with commas: {"a", "b"} gives "'a','b'". */
    public static String StringArrayToString(String[] array) {
        StringBuilder sb = new StringBuilder();
        for (String s : array) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append('\'').append(s.trim()).append('\'');
        }
        return sb.toString();
    }

    /** dp in pixels for context's screen density; see {@link DataTypeUtil#convertDpToPixelInt}. */
    public static int convertDPtoPX(Context context, int dp) {
        return DataTypeUtil.convertDpToPixelInt(context.getResources(), dp);
    }

    /** The app's external files directory (internal files directory when there is none). */
    public static String getExDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    // ---------------------------------------------------------------- preferences and language

    public static void setAppPreferences(Context context, String key, String value) {
        SharedPreference_Object.setProperty_string(context, key, value);
    }

    /** An int kept with setAppPreferencesInt; 0 when none is. */
    public static int getAppPreferencesInt(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static void setAppPreferencesInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /** The app languages by the "language" preference: 0 the device's, 1 Korean, 2 English. */
    private static final String[] LANGUAGES = {null, "ko", "en"};

    /** A configuration of the system's with the locale of language index nLanguage. */
    public static Configuration getLocale(int nLanguage) {
        Configuration configuration = new Configuration(Resources.getSystem().getConfiguration());
        String language = nLanguage > 0 && nLanguage < LANGUAGES.length ? LANGUAGES[nLanguage] : null;
        configuration.setLocale(language == null ? Locale.getDefault() : new Locale(language));
        return configuration;
    }

    /** The ISO 639 code of language index nLanguage; for the device's, the language context shows. */
    public static String getLanguageCode(Context context, int nLanguage) {
        if (nLanguage > 0 && nLanguage < LANGUAGES.length) {
            return LANGUAGES[nLanguage];
        }
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
