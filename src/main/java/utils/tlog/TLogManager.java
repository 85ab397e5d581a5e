/*
 * Static shared state and string builders behind TLogger. initTLogger loads a log4j properties
 * file when given a path, then records the layer code, host address and host name in static
 * fields. These fields are process-wide, and a later initTLogger call overwrites them. Each log
 * line has the form address|name|<layer><code>|category|message|obj;obj;. THREAD_TIME holds start
 * times for debugTimecheck, keyed by thread name plus a label.
 */
package utils.tlog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class TLogManager
{
	protected static final String LOGNAME = TLogManager.class.getSimpleName();

	/**
	 * The three non-final delimiters can be changed at run time through setMsgDelimiter. A change
	 * affects every later log line and stack trace in the process.
	 */
	protected static String DELIMITER_MSG = ";";
	protected static String DELIMITER_NEWLINE = "\n";
	protected static String DELIMITER_THREADNAME = "-";
	protected static final String DELIMITER = "|";
	
	protected static final String TIME_CHECK_LABEL = "time check: ";
	protected static final String TIME_CHECK_SEPARATOR = "; ";
	protected static final String TIME_CHECK_UNIT = "ms";
	
	/**
	 * These placeholders stay in place until a host lookup in initTLogger succeeds.
	 */
	protected static String HOST_ADDRESS = "UnkownHostAddress";
	protected static String HOST_NAME = "UnkownHostName";
	protected static String LAYER = "UnkownLayer";
	/**
	 * The map is synchronized because the timing calls record and remove entries from many
	 * threads.
	 */
	protected static Map<String,Long> THREAD_TIME = Collections.synchronizedMap(new HashMap<>());
	
	/**
	 * Default : ";"
	 */
	public static void setMsgDelimiter(String delimiter)
	{
		DELIMITER_MSG = delimiter;
	}

	
	public static String getHostAddress()
	{
		return HOST_ADDRESS;
	}
	
	public static String getHostName()
	{
		return HOST_NAME;
	}
	
	public static void initTLogger(String configPath, TLayerEnum layer)
	{
		initTLogger(configPath, layer.getLayerType());
	}
	
	/**
	 * If the host lookup fails, this only logs a warning and returns. The three-argument overload
	 * is then never called, so the config file, LAYER and host fields all stay unset.
	 */
	public static void initTLogger(String configPath, String layer)
	{
		try {
			String hostName = InetAddress.getLocalHost().getHostName();
			initTLogger(configPath, layer, hostName);
		}
		catch (UnknownHostException e)
		{
			Logger.getLogger(LOGNAME).warn(LOGNAME + ": UnkownHost!!!\n" + TLogger.toStringStackTrace(e.getStackTrace()));
		}
	}
	
	public static void initTLogger(String configPath, String layer, String hostName)
	{
		// A null path skips configuration and leaves whatever log4j setup already exists.
		if (configPath != null)
			PropertyConfigurator.configure(configPath);
		
		// LAYER is set before the lookup, so it is kept even if the lookup throws.
		LAYER = layer;
		try {
			HOST_ADDRESS = InetAddress.getLocalHost().getHostAddress();
			// A null hostName keeps the previous HOST_NAME. If the lookup throws, HOST_NAME is not
			// updated either.
			if (hostName != null)
			{
				HOST_NAME = hostName;
			}
		}
		catch (UnknownHostException e)
		{
			Logger.getLogger(LOGNAME).warn(LOGNAME + ": UnkownHost!!!\n" + TLogger.toStringStackTrace(e.getStackTrace()));
		}
	}
	
	/**
	 * This appends one "|" and then each object followed by DELIMITER_MSG, keeping the trailing
	 * delimiter. For example, ("a", null) gives "|a;null;" and no objects gives just "|". It
	 * mutates sb and returns its full contents.
	 */
	protected static String getAppdendString(StringBuffer sb, Object ...objs)
	{
		sb.append(DELIMITER);
		for(Object o : objs)
		{
			sb.append(String.valueOf(o));
			sb.append(DELIMITER_MSG);
		}
		
		return sb.toString();
	}
	
	protected static String getDefaultLogString(String layer, int errorCode, String category, String errorMessage)
	{
		StringBuffer sb = new StringBuffer(HOST_ADDRESS);
		sb.append(DELIMITER);
		sb.append(HOST_NAME);
		sb.append(DELIMITER);
		sb.append(layer);
		// The layer and the error code are joined with no separator: layer "UI" with code 12 gives
		// "UI12".
		sb.append(errorCode);
		sb.append(DELIMITER);
		// A null category or message leaves that field empty but keeps its delimiter, so every
		// line has the same number of fields.
		if (category != null)
			sb.append(category);
		sb.append(DELIMITER);
		if (errorMessage != null)
			sb.append(errorMessage);
		
		return sb.toString();
	}
	
	/**
	 * Returns objs[0] followed by "{" + remaining objs + "}"
	 * @return "objs[0]{objs...}"
	 */
	protected static String getAppendedString(String ...objs)
	{
		// At least one argument is required. objs[0] is blanked after it becomes the prefix so the
		// loop does not repeat it; this writes into the caller's array. For example, ("x", "a",
		// "b") gives "x{ab}".
		StringBuffer sb = new StringBuffer(objs[0]);
		objs[0] = "";
		sb.append("{");
		for(String s : objs)
		{
			sb.append(s);
		}
		sb.append("}");
		return sb.toString();
	}
}
