package com.brivetia.newstong.photoview.log;

/**
 * Holds the default logger. Change the {@link Logger} as needed.
 */
public final class LogManager {
	private static Logger logger = new LoggerDefault();

	/**
	 * Changes the current {@link Logger}.
	 *
	 * @param logger the new logger to use.
	 */
	public static void setLogger(Logger logger) {
		LogManager.logger = logger;
	}

	/**
	 * Retrieves the current {@link Logger}.
	 *
	 * @return The current Logger
	 */
	public static Logger getLogger() {
		return logger;
	}
}
