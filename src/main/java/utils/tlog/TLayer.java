/*
 * Two-letter layer codes written into each log line. Each code has two names: a descriptive one
 * and a short alias with an S or A prefix. TLogManager.getDefaultLogString places the chosen code
 * directly before the error code. The codes can be passed as strings to initTLogger(String, ...)
 * or to the layer argument of TLogger's *1 methods.
 */
package utils.tlog;

public class TLayer
{
	public TLayer() {}
	
	/**
	 * The first eighteen constants hold the same values as TLayerEnum. WA, NO and SP exist only
	 * here, so those three layers must be passed as strings.
	 */
	public static final String hardware = "HW";
	public static final String network = "NW";
	public static final String webServerApache = "HT";
	public static final String webServerTomcat = "TO";
	public static final String userInterface = "UI";
	public static final String cassandra = "CA";
	public static final String hadoop = "HD";
	public static final String stockDatabase = "SD";
	public static final String securityMachine = "SE";
	public static final String snsPlatform = "PL";
	public static final String linkPlatform = "LP";
	public static final String chartPlatform = "CH";
	public static final String batchPlatform = "BA";
	public static final String imageResizingPlatform = "IR";
	public static final String videoEncodingPlatform = "MO";
	public static final String mobilePlatform = "MP";
	public static final String openAPIClient = "WP";
	public static final String openAPI = "OA";
	public static final String webApplicationServer = "WA";
	public static final String stockAlarm = "NO";
	public static final String stockPlatform = "SP";

	/**
	 * These aliases repeat the values above in the same order. The S prefix is used for HW, NW,
	 * HT, TO, CA, HD, SD and SE; the A prefix for the rest, starting with UI. Changing a code in
	 * one set without the other makes the two names log differently.
	 */
	public static final String SHW = "HW";
	public static final String SNW = "NW";
	public static final String SHT = "HT";
	public static final String STO = "TO";
	public static final String SCA = "CA";
	public static final String SHD = "HD";
	public static final String SSD = "SD";
	public static final String SSE = "SE";
	public static final String AUI = "UI";
	public static final String APL = "PL";
	public static final String ALP = "LP";
	public static final String ACH = "CH";
	public static final String ABA = "BA";
	public static final String AIR = "IR";
	public static final String AMO = "MO";
	public static final String AMP = "MP";
	public static final String AWP = "WP";
	public static final String AOA = "OA";
	public static final String AWA = "WA";
	public static final String ANO = "NO";
	public static final String ASP = "SP";

}
