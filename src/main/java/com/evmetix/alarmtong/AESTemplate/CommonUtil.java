/*
 * Declares an empty class with no fields or methods.
 */
package com.evmetix.alarmtong.AESTemplate;

public class CommonUtil {
}
