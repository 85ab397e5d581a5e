package com.brivetia.newstong.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Static conversion helpers. Most parsers swallow errors and return a default instead of throwing.
 */
public class DataTypeUtil {

    public static String getCurrencyString(String strData) {
        // parseInt throws on null, decimal or comma-grouped text. "1234567" formats to
        // "1,234,567", with the separator taken from the default locale.
        final int mon = Integer.parseInt(strData);
        DecimalFormat myFormatter = new DecimalFormat("#,###");
        String dollor = myFormatter.format(mon);
        return dollor;
    }

    /**
     * 문자열이 null 혹은 "null" 이거나 trim했을 때 사이즈가 0인 경우 true 반환
     *
     * @param str
     * @return
     */
    public static boolean isEmptyString(String str) {
        if (str == null) {
            return true;
        }
        // Literal "null" text counts as empty too, so " null " returns true.
        if (str.trim().equals("null")) {
            return true;
        }
        if (str.trim().length() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 단말이 폰인지 태블릿인지 판단함.
     *
     * @param context
     * @return 태블릿인 경우 true, 폰인 경우 false
     */
    public static boolean isTablet(Context context) {
        // LARGE and XLARGE screen size classes count as tablet. NORMAL and SMALL do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * String type url 디코딩. utf8 포맷으로 디코딩
     *
     * @param url
     * @return
     */
    public static String urlDecode(String url) {
        if (url == null) {
            return null;
        }
        String result = null;
        try {
            // "+" decodes to a space. Malformed percent escapes throw IllegalArgumentException,
            // which is not caught here.
            result = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }

    /**
     * object data type 을 String 으로 변환 및 trim 처리
     *
     * @param obj
     * @return String 으로 trim 처리된 데이터. null 인 경우 "" 반환
     */
    public static String toString(Object obj) {
        if (obj == null) {
            return "";
        }
        return obj.toString().trim();
    }

    /**
     * String 데이터 null 체크 및 trim 처리
     *
     * @return String 으로 trim 처리된 데이터. null 인 경우 "" 반환
     */
    public static String isNull(String str) {
        if (str == null) {
            return "";
        }
        return str.trim();
    }

    /**
     * String type 데이터에 대해 Boolean 형태로 변환
     *
     * @param str        변환할 String 데이터
     * @param defaultVal Exception 발생 시 반환할 default value
     * @return true / false 로 변환 및 { defaultVal 값 }
     */
    public static boolean parseBoolean(String str, boolean defaultVal) {
        try {
            // Case-insensitive "true" or "false" is parsed. Null or any other text gives
            // defaultVal.
            if ("true".equalsIgnoreCase(str)) {
                return true;
            }
            if ("false".equalsIgnoreCase(str)) {
                return false;
            }
            return defaultVal;
        } catch (Exception e) {
            return defaultVal;
        }
    }

    /**
     * String type 데이터에 대해 int 형태로 변환
     *
     * @param str 변환할 String 데이터
     * @return int 타입으로 변환된 데이터 { 0 }
     */
    public static int parseInteger(String str) {
        int result = 0;
        try {
            // Null, blank, decimal text and values outside the int range all yield 0.
            result = Integer.parseInt(str);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    /**
     * String "0xff00ff" 와 같은 Hex. 값을 decimal integer 로 변환
     *
     * @param str
     * @return 변환된 decimal 값. { 0 } default.
     */
    public static int parseHexInteger(String str) {
        int result = 0;
        try {
            // Integer.decode accepts "0x", "0X" or "#" hex, leading-zero octal and plain decimal.
            // "0xff" gives 255 and "010" gives 8. Any failure gives 0.
            result = Integer.decode(str);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * double type 데이터에 대해 int 형태로 변환
     *
     * @return int 타입으로 변환된 데이터
     */
    public static int parseInteger(double val) {
        int result = 0;
        try {
            Double d = new Double(val);
            // Truncates toward zero, so -2.7 gives -2. NaN gives 0 and out-of-range values clamp
            // to the int limits.
            result = d.intValue();
        } catch (NumberFormatException e) {
        }
        return result;
    }

    /**
     * String type 데이터에 대해 Currency format (#,###,##0) 으로 변환
     *
     * @return 변환된 Currency format String { 예. 6,000 (콤마 포함) / value 원본 }
     */
    public static String getCurrency(String value) {
        String result = "";
        // The comma separator is forced regardless of locale. Fractions round to whole numbers
        // half-even, so "1234.7" gives "1,235" and "6000.5" gives "6,000".
        DecimalFormat df = new DecimalFormat("#,##0");
        DecimalFormatSymbols symbol = new DecimalFormatSymbols();
        symbol.setGroupingSeparator(',');
        df.setGroupingSize(3);
        df.setDecimalFormatSymbols(symbol);
        try {
            result = df.format(Double.parseDouble(value)).toString();
        } catch (NumberFormatException e) {
            // Unparseable text is returned unchanged. Null input throws NullPointerException from
            // parseDouble, which this catch does not cover.
            result = value;
        }
        return result;
    }

    /**
     * double type 데이터에 대해 Currency format (#,###,##0) 으로 변환
     *
     * @return 변환된 Currency format String { 예. 6,000 (콤마 포함) / value 원본 }
     */
    public static String getCurrency(double value) {
        String result = "";
        DecimalFormat df = new DecimalFormat("#,##0");
        DecimalFormatSymbols symbol = new DecimalFormatSymbols();
        symbol.setGroupingSeparator(',');
        df.setGroupingSize(3);
        df.setDecimalFormatSymbols(symbol);
        try {
            result = df.format(value).toString();
        } catch (NumberFormatException e) {
            result = String.valueOf(value);
        }
        return result;
    }

    /**
     * string type 데이터에 대해 double 형태로 변환
     *
     * @param str 변환할 string 데이터
     * @return double 타입으로 변환된 데이터
     */
    public static double parseDouble(String str) {
        double result = 0;
        try {
            // Any failure, including null, yields 0.0, which cannot be told apart from a real
            // zero.
            result = Double.parseDouble(str);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * string type 데이터에 대해 float 형태로 변환
     *
     * @param str 변환할 string 데이터
     * @return float 타입으로 변환된 데이터
     */
    public static float parseFloat(String str) {
        float result = 0;
        try {
            result = Float.parseFloat(str);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * double type 데이터에 대해 float 형태로 변환
     *
     * @param value 변환할 double 데이터
     * @return float 타입으로 변환된 데이터
     */
    public static float parseFloat(Double value) {
        float result = 0;
        try {
            // Goes through text: a null Double becomes "null", fails to parse and yields 0.
            result = Float.parseFloat(String.valueOf(value));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * String 데이터에 대해 Base64 Decoding 실시
     *
     * @return String 타입
     */
    public static String base64Decoding(String base64str) {
        if (base64str == null) {
            return "";
        }
        String result = null;
        try {
            // Two steps: Base64 bytes become text in the platform charset, then that text is
            // URL-decoded as UTF-8. Null input gives "", any failure gives null.
            String decodeUrl = new String(Base64.decode(base64str, Base64.DEFAULT));
            result = URLDecoder.decode(decodeUrl, "UTF-8");
        } catch (Exception ex) {
            result = null;
        }
        return result;
    }

    /**
     * String 데이터에 대해 Base64 Encoding 실시
     *
     * @return String 타입
     */
    public static String base64Encoding(String decodeStr) {
        if (decodeStr == null) {
            return "";
        }
        String result = null;
        try {
            // getBytes uses the platform default charset. Base64.DEFAULT wraps lines and ends the
            // output with a newline.
            byte[] encodeBytes = Base64.encode(decodeStr.getBytes(), Base64.DEFAULT);
            result = new String(encodeBytes, "UTF-8");
        } catch (Exception ex) {
            result = null;
        }
        return result;
    }

    /**
     * 현재 날짜에 대해 입력 받은 포멧으로 String 타입으로 변환 후 날짜를 반환함.
     *
     * @param dateFormat 날짜 포맷. null, "" 또는 "DEFAULT" 인 경우 yyyy-MM-dd HH:mm:ss
     * @return String 타입
     */
    public static String getNow(String dateFormat) {
        String s = null;
        // "default" in any letter case also selects yyyy-MM-dd HH:mm:ss.
        if (dateFormat == null || dateFormat.length() == 0) {
            dateFormat = "yyyy-MM-dd HH:mm:ss";
        } else if (dateFormat.toUpperCase().equals("DEFAULT")) {
            dateFormat = "yyyy-MM-dd HH:mm:ss";
        }
        // A new formatter is built on every call, using the device's default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        Calendar cal = Calendar.getInstance();
        s = format.format(cal.getTime());
        return s;
    }

    /**
     * 오늘 날짜에 대해 요일을 반환함.
     *
     * @return 일요일: 1 ~ 토요일: 7
     */
    public static int getNowDayOfWeek() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 오늘이 주말인지 평일인지 판단함.
     *
     * @return 주말인 경우 false, 평일인 경우 true 를 반환.
     */
    public static boolean isWorkDay() {
        boolean result = true;
        int day = getNowDayOfWeek();
        // Calendar numbers Sunday as 1 and Saturday as 7. Public holidays still count as work
        // days.
        if ((day == 1) || (day == 7)) {
            result = false;
        }
        return result;
    }

    /**
     * long 타입 형태의 시간 값(ms) 을 String 타입으로 변환 후 날짜를 반환함.
     *
     * @param ms
     * @param dateFormat
     * @return
     */
    public static String getDateTime(long ms, String dateFormat) {
        // 0 ms is treated as no value and gives "", not the epoch date.
        if (ms == 0) {
            return "";
        }
        if (dateFormat == null || dateFormat.length() == 0) {
            dateFormat = "yyyyMMddHHmmss";
        }
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);

        Date epoch = new Date(ms);
        String result = format.format(epoch);
        return result;
    }


    /**
     * String 타입의 시간값을 Date 타입으로 변환한다.
     *
     * @param ms
     * @param dateFormat
     * @return
     */
    public static Date getStringToDateTime(String ms, String dateFormat) {
        // A null ms throws here, and a null or invalid dateFormat throws from the SimpleDateFormat
        // constructor. An unparseable date string returns null.
        if (ms.isEmpty()) {
            return null;
        }

        SimpleDateFormat format = new SimpleDateFormat(dateFormat);

        Date date = null;
        try {
            date = format.parse(ms);
        } catch (ParseException e) {
        }

        return date;
    }

    /**
     * date type 데이터에 대한 format 변환
     *
     * @param date          변환할 날짜 문자열
     * @param originFormat  원본 포맷. 없으면 yyyy-MM-dd HH:mm:ss
     * @param convertFormat 변환할 포맷. 없으면 yyyy-MM-dd HH:mm:ss
     * @return 포맷 변환 처리된 스트링 데이터.
     */
    public static String convertDateFormat(String date, String originFormat, String convertFormat) {
        String result = "";
        try {
            if (date == null || date.length() == 0) {
                return "";
            }
            if (originFormat == null || originFormat.length() == 0) {
                originFormat = "yyyy-MM-dd HH:mm:ss";
            }
            if (convertFormat == null || convertFormat.length() == 0) {
                convertFormat = "yyyy-MM-dd HH:mm:ss";
            }
            // from
            SimpleDateFormat inDate = new SimpleDateFormat(originFormat);
            // Trailing text after a matching prefix is ignored. Any parse or pattern failure
            // leaves the result as "".
            Date formatDate = inDate.parse(date);

            // to
            SimpleDateFormat outDate = new SimpleDateFormat(convertFormat);
            result = outDate.format(formatDate);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 00 으로 시작하면 앞의 0 하나를 제거하고, +82 로 시작하면 0 으로 바꿈.
     */
    public static String convertPhoneNoFormat(String telNo) {
        if (telNo == null) {
            return "";
        }
        // "0082101234" becomes "082101234". "+821012345678" becomes "01012345678". Other input is
        // returned as is.
        if (telNo.startsWith("00")) {
            return telNo.substring(1);
        } else if (telNo.startsWith("+82")) {
            return "0" + telNo.substring(3);
        }
        return telNo;
    }

    /**
     * 입력 받은 dp 값을 단말의 화면 밀도에 따라 계산하여 픽셀 값으로 반환함.
     */
    public static float convertDpToPixel(Resources resources, float dp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline, so 10 dp is 30 px at 480 dpi.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * 입력 받은 dp 값을 단말의 화면 밀도에 따라 계산하여 픽셀 값으로 반환함.
     */
    public static int convertDpToPixelInt(Resources resources, float dp) {
        float px = convertDpToPixel(resources, dp);
        // Truncates rather than rounds. 10.5 dp at 240 dpi is 15.75 px, which becomes 15.
        return parseInteger(px);
    }

    /**
     * 입력 받은 px 값을 단말의 화면 밀도에 따라 계산하여 dp 값으로 반환함.
     */
    public static float convertPixelsToDp(Resources resources, float px) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Inverse of convertDpToPixel: 30 px at 480 dpi is 10 dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * status bar의 높이를 반환함.
     */
    public static int getStatusBarHeight(Resources resources) {
        int result = 0;
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        // getIdentifier returns 0 when the resource is absent, and then 0 is returned as the
        // height.
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
