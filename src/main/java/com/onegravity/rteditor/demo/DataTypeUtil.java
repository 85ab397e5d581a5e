package com.onegravity.rteditor.demo;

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

public class DataTypeUtil {
	/**
	 * 숫자타입의 문자열로 주어진 숫자를 통화형식의 문자열로 형변환 시켜서 반환한다.(3자리가 끊기마다 comma 삽입)
	 * @param str 숫자가 문자열 형식
	 * @return 문자열로 반환
	 */
	public static String getCurrencyString(String str){
		// Integer.parseInt throws NumberFormatException on null, non-digit text or values outside
		// int range, and nothing here catches it. Example: "1234567" becomes "1,234,567", using
		// the default locale's grouping separator.
		int num = Integer.parseInt(str);

		DecimalFormat df = new DecimalFormat("#,###");
		return df.format(num); 
	}

	/**
	 * 주어진 문자열(str)이 NULL 값이거나 DB의 경우 "NULL" 인지 유효성을 체크한다.
	 * @param str 문자열 확인 대상
	 * @return 빈문자열이거나 NULL값인 경우 true를 반환. 그 외의 경우 false 반환.
	 */
	public static boolean isEmptyString(String str){
		// Whitespace-only text and the lowercase literal "null" count as empty. The comparison is
		// case-sensitive.
		if(str == null || str.trim().equals("null") || str.trim().length()<=0) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * 단말 종류가 TABLET인지 확인하여 반환.
	 * @param context
	 * @return TABLET일 경우 true. 그 외의 경우 false.
	 */
	public static boolean isTablet(Context context) {
		// Only the size bits of screenLayout are compared, so both large and xlarge screens count
		// as tablets.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static String urlDecode(String str) {
		if (str == null)
			return null;

		String Decode = null;
		try {
			// URLDecoder turns '+' into a space and %XX sequences into UTF-8 bytes. A malformed %
			// sequence throws IllegalArgumentException to the caller.
			Decode = URLDecoder.decode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
		return Decode;
	}

	public static String toString(Object o) {
		if (o == null)
			return "";
		return o.toString().trim();
	}

	public static String isNull (String str) {
		if (str == null)
			return "";
		return str.trim();
	}

	public static boolean parseBoolean(String str, boolean def) {
		try {
			// "true" or "false", in any letter case, is parsed. Null and any other text yield def.
			if ("true".equalsIgnoreCase(str))
				return true;
			if ("false".equalsIgnoreCase(str))
				return false;
		} catch (Exception ex) {
		}
		return def;
	}

	public static int parseInteger(String str) {
		try {
			return Integer.parseInt(str);
		} catch (NumberFormatException nfe){
			return 0;
		}
	}

	public static int parseHexInteger(String str) {
		try {
			// Integer.decode accepts a sign and a "0x", "0X" or "#" hex prefix, and reads a
			// leading "0" as octal. Example: "0x1F" gives 31 and "010" gives 8. Null or bad text
			// gives 0.
			return Integer.decode(str);
		} catch (Exception nfe){
			return 0;
		}
	}


	public static int parseInteger(double d) {
		try {
			// Truncates toward zero, so 2.9 gives 2. NaN gives 0, and out-of-range values clamp to
			// Integer.MAX_VALUE or MIN_VALUE.
			return new Double(d).intValue();
		} catch (NumberFormatException nfe){
			return 0;
		}
	}

	public static String getCurrency(String value) {

		DecimalFormat df;
		df = new DecimalFormat("#,##0");
		// The grouping separator is forced to a comma whatever the locale. "#,##0" keeps no
		// fraction and rounds half-even, so "1234.5" gives "1,234" and "1235.5" gives "1,236".
		DecimalFormatSymbols sym = new DecimalFormatSymbols();
		sym.setGroupingSeparator(',');
		df.setGroupingSize(3);
		df.setDecimalFormatSymbols(sym);

		try {
			// Text that is not a number is returned unchanged.
			value = df.format(Double.parseDouble(value)).toString();
		} catch (NumberFormatException nfe){

		}
		return value;
	}


	public static String getCurrency(double value) {

		DecimalFormat df;
		df = new DecimalFormat("#,##0");
		DecimalFormatSymbols sym = new DecimalFormatSymbols();
		sym.setGroupingSeparator(',');
		df.setGroupingSize(3);
		df.setDecimalFormatSymbols(sym);

		try {
			return df.format(value).toString();
		} catch (NumberFormatException nfe){
			return String.valueOf(value);
		}
	}


	public static double parseDouble(String str) {
		try {
			return Double.parseDouble(str);
		} catch (Exception ex) {
		}
		return 0.0;
	}

	public static float parseFloat(String str) {
		try {
			return Float.parseFloat(str);
		} catch (Exception ex) {
		}
		return 0f;
	}
	public static float parseFloat(Double d) {
		try {
			// Goes through the decimal string. A null Double becomes "null", fails to parse and
			// gives 0.
			return Float.parseFloat(String.valueOf(d));
		} catch (Exception ex) {
		}
		return 0f;
	}

	public static String base64Decoding(String encodedStr) {
		if (encodedStr == null)
			return "";
		String decodedStr = null;
		byte[] decodedBytes;

		try {
			// Base64 decoding, then a default-charset String, then URL decoding. Any failure gives
			// null, while null input gives "".
			decodedBytes = Base64.decode(encodedStr, Base64.DEFAULT);

			decodedStr = new String(decodedBytes);

			decodedStr = URLDecoder.decode(decodedStr, "UTF-8");

		} catch (Exception e) {
			return null;
		}

		return decodedStr;
	}

	public static String base64Encoding(String toEncodeStr) {
		if (toEncodeStr == null)
			return "";
		String encodedStr = null;
		byte[] toBencode;

		try {

			// Bytes use the platform default charset. Base64.DEFAULT wraps lines at 76 characters
			// and appends a newline.
			toBencode = toEncodeStr.getBytes();

			encodedStr = new String(Base64.encode(toBencode, Base64.DEFAULT),
					"UTF-8");

		} catch (Exception e) {
			return null;
		}

		return encodedStr;
	}

	public static String getNow(String pattern) {
		// Null, empty, or "default" in any case selects the pattern below.
		if (pattern == null || pattern.length() == 0 || pattern.toUpperCase().equals("DEFAULT")) {
			pattern = "yyyy-MM-dd HH:mm:ss";
		}
		Calendar cal = Calendar.getInstance();
		// Formats in the default locale and time zone.
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		return formatter.format(cal.getTime());
	}


	public static int getNowDayOfWeek() {
		Calendar cal = Calendar.getInstance();
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		return dayOfWeek;
	}

	public static boolean isWorkDay() {
		int dayOfWeek = DataTypeUtil.getNowDayOfWeek();
		if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
			return false;
		} 
		return true;
	}

	public static String getDateTime(long milliSecond, String pattern) {
		// Zero (the epoch) is treated as "no value" and gives "".
		if (milliSecond == 0)
			return "";

		String strDate = "";
		if (pattern == null || pattern.length() == 0)
			pattern = "yyyyMMddHHmmss";

		Date date = new Date(milliSecond);
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);

		strDate = sdf.format(date);

		return strDate;
	}

	public static Date getStringToDateTime(String str, String pattern) {
		// Null str throws. Empty text or a parse failure gives null.
		if (str.isEmpty() == true) {
			return null;
		}

		SimpleDateFormat sdf = new SimpleDateFormat(pattern);  
		Date date = null;

		try {
			date = sdf.parse(str);
		} catch (ParseException e) {

		}

		return date;
	}

	public static String convertDateFormat(String dateStrValue, String srcPattern, String dstPattern) {
		Date date = null;;
		String strValue = "";
		try {
			if (dateStrValue == null || dateStrValue.length() == 0)
				return strValue;

			if (srcPattern == null || srcPattern.length() == 0)
				srcPattern = "yyyy-MM-dd HH:mm:ss";

			if (dstPattern == null || dstPattern.length() == 0)
				dstPattern = "yyyy-MM-dd HH:mm:ss";

			SimpleDateFormat sdf = new SimpleDateFormat(srcPattern);

			// Any failure, including a bad pattern or unparseable text, leaves "" as the result.
			date = sdf.parse(dateStrValue);

			sdf = new SimpleDateFormat(dstPattern);

			strValue = sdf.format(date);

		} catch (Exception e) {

		}

		return strValue;
	}

	public static String convertPhoneNoFormat(String phoneNo) {
		if (phoneNo == null)
			return "";

		// "00" loses one zero ("0082..." becomes "082..."). "+82" becomes "0" ("+8210..." becomes
		// "010...").
		if (phoneNo.startsWith("00") == true) {
			phoneNo = phoneNo.substring(1);
		} else if (phoneNo.startsWith("+82") == true) {
			phoneNo = "0" + phoneNo.substring(3);
		}

		return phoneNo;
	}

	/**
	 * This method converts dp unit to equivalent pixels, depending on device density.
	 * 
	 * @param resources Resources to get device specific display metrics
	 * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
	 * @return A float value to represent px equivalent to dp depending on device density
	 */
	public static float convertDpToPixel(Resources resources,float dp){
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// 160 dpi is the baseline density. At densityDpi 480 the factor is 3, so 10dp gives 30px.
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}


	public static int convertDpToPixelInt(Resources resources,float dp){
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float px = dp * (metrics.densityDpi / 160f);
		// The result is truncated, so 10.9px gives 10.
		return parseInteger(px);
	}

	/**
	 * This method converts device specific pixels to density independent pixels.
	 * 
	 * @param resources Resources to get device specific display metrics
	 * @param px A value in px (pixels) unit. Which we need to convert into dp
	 * @return A float value to represent dp equivalent to px value
	 */
	public static float convertPixelsToDp(Resources resources,float px){
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float dp = px / (metrics.densityDpi / 160f);
		return dp;
	}
	
	public static int getStatusBarHeight(Resources resources) { 
		  int result = 0;
		  // Looks the dimension up by name in the "android" package. If it is not found, 0 is
		  // returned.
		  int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
		  if (resourceId > 0) {
		    result = resources.getDimensionPixelSize(resourceId);
		  } 
		  return result;
	}	


}
