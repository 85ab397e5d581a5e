/*
 * Static logging entry points over TLogManager. Each call builds the header with
 * getDefaultLogString, appends the objects with getAppdendString, and logs the result through the
 * logger named LOGNAME at the method's level. The *1 variants take an explicit layer; the others
 * use the LAYER stored by initTLogger, so initTLogger should run first. The debug methods check
 * the level before building any string. debugTimecheck works in pairs: a start call records the
 * time and an end call logs the elapsed milliseconds.
 */
package utils.tlog;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class TLogger extends TLogManager
{
	public TLogger() {}

	public static void error1(String layer, int errorCode, String category, String errorMessage, Object ...objs)
	{
		StringBuffer sb = new StringBuffer(getDefaultLogString(layer, errorCode, category, errorMessage));
		Logger.getLogger(LOGNAME).error(getAppdendString(sb, objs));
	}
	
	public static void error(int errorCode, String category, String errorMessage, Object ...objs)
	{
		// objs is passed on as the same array, not wrapped in a new one, so the objects stay
		// separate fields.
		error1(LAYER, errorCode, category, errorMessage, objs);
	}
	
	public static void info1(String layer, int errorCode, String category, String errorMessage, Object ...objs)
	{
		StringBuffer sb = new StringBuffer(getDefaultLogString(layer, errorCode, category, errorMessage));
		Logger.getLogger(LOGNAME).info(getAppdendString(sb, objs));
	}
	
	public static void info(int errorCode, String category, String errorMessage, Object ...objs)
	{
		info1(LAYER, errorCode, category, errorMessage, objs);
	}

    public static void info2(Object ...objs)
    {
        info1(LAYER, 0, null, null, objs);
    }
	
	public static void debug1(String layer, int errorCode, String category, String errorMessage, Object ...objs)
	{
		// The check reads the root logger's level, not the LOGNAME logger's. If the root is not at
		// debug, nothing is built or logged.
		Logger logger = LogManager.getRootLogger();
		if (logger.isDebugEnabled())
		{
			StringBuffer sb = new StringBuffer(getDefaultLogString(layer, errorCode, category, errorMessage));
			Logger.getLogger(LOGNAME).debug(getAppdendString(sb, objs));
		}
	}
	
	public static void debug(int errorCode, String category, String errorMessage, Object ...objs)
	{
		debug1(LAYER, errorCode, category, errorMessage, objs);
	}

	public static void debug2(String category, String errorMessage, Object ...objs)
	{
		debug1(LAYER, 0, category, errorMessage, objs);
	}

    public static void debug3(Object ...objs)
    {
        debug1(LAYER, 0, null, null, objs);
    }

	public static void debugTimecheck1(boolean start, String category, String errorMessage, Object ...objs)
	{
		// The key is the thread name plus "-" plus objs[0], so the start and end calls must run on
		// the same thread with the same first object, and objs must be non-empty.
		String timeCheckKey = Thread.currentThread().getName() + DELIMITER_THREADNAME + objs[0];
		if (start)
		{
			THREAD_TIME.put(timeCheckKey, System.currentTimeMillis());
			// A start call logs nothing; it only rewrites the caller's last element.
			objs[objs.length-1] = getAppendedString(String.valueOf(objs[objs.length-1]), TIME_CHECK_LABEL, timeCheckKey);
		}
		else
		{
			// An end call needs an earlier start with the same key. Removing the key lets the pair
			// be reused.
			long time = System.currentTimeMillis() - THREAD_TIME.get(timeCheckKey);
			THREAD_TIME.remove(timeCheckKey);
			// For example, thread "main" with objs ("load", "done") ending 42 ms after its start
			// turns the last element into "done{time check: main-load; 42ms}".
			objs[objs.length-1] = getAppendedString(String.valueOf(objs[objs.length-1]), TIME_CHECK_LABEL, timeCheckKey, TIME_CHECK_SEPARATOR,
				String.valueOf(time), TIME_CHECK_UNIT);
			debug1(LAYER, 0, category, errorMessage, objs);
		}
	}
	
	public static void debugTimecheck(boolean start, Object ...objs)
	{
		debugTimecheck1(start, null, null, objs);
	}
	
	public static String toStringStackTrace(StackTraceElement[] ste)
	{
		StringBuffer sb = new StringBuffer();
		// Each frame is written as "index;frame;" plus a newline, using the current DELIMITER_MSG.
		for(int i=0, length=ste.length; i<length; i++)
		{
			sb.append(i);
			sb.append(DELIMITER_MSG);
			sb.append(ste[i]);
			sb.append(DELIMITER_MSG);
			sb.append(DELIMITER_NEWLINE);
		}
		return sb.toString();		
	}
}
