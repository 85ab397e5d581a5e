package com.brivetia.newstong.photoview.log;

/**
 * A basic logging interface.
 */
public interface Logger {
	/**
	 * Sends a verbose message.
	 *
	 * @param category the category this message belongs in
	 * @param message the message
	 */
	public int v(String category, String message);

	/**
	 * Sends a verbose message with an associated <code>Throwable</code>.
	 *
	 * @param category the category this message belongs in
	 * @param message the message
	 * @param t an exception to log
	 */
	public int v(String category, String message, Throwable t);

	/**
	 * Sends an informative message.
	 *
	 * @param category the category this message belongs in
	 * @param message the message
	 */
	public int i(String category, String message);
	
	/**
	 * Sends an informative message with an associated <code>Throwable</code>.
	 *
	 * @param category the category this message belongs in
	 * @param message the message
	 * @param t an exception to log
	 */
	public int i(String category, String message, Throwable t);
	
	/**
	 * Sends a debug message.
	 *
	 * @param category the category this message belongs in.
	 * @param message the message.
	 */
	public int d(String category, String message);

	/**
	 * Sends a debug message with an associated <code>Throwable</code>.
	 *
	 * @param category the category this message belongs in
	 * @param message the message.
	 * @param t an exception to log
	 */
	public int d(String category, String message, Throwable t);	

	/**
	 * Sends a warning message.
	 *
	 * @param category the category this message belongs in
	 * @param message the message.
	 */
	public int w(String category, String message);
	
	/**
	 * Sends a warning message with an associated <code>Throwable</code>.
	 *
	 * @param category the category this message belongs in
	 * @param message the message.
	 * @param tr an exception to log
	 */
	public int w(String category, String message, Throwable tr);
	
	/**
	 * Sends an error message.
	 *
	 * @param category the category this message belongs in
	 * @param message the message
	 */
	public int e(String category, String message);

	/**
	 * Sends an error message with an associated <code>Throwable</code>.
	 *
	 * @param category the category the message belongs in.
	 * @param message the message
	 * @param t an exception to log
	 */
	public int e(String category, String message, Throwable t);	
}
