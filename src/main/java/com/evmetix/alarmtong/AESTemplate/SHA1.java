/*
 * Computes SHA-1 digests of concatenated values and uses them to check signed requests. hashCore
 * joins its arguments' string forms and hashes them, and GetHash and getHashNonBase64 render that
 * digest as Base64 or as hex. verifyHash recomputes a hash over the values plus a timestamp,
 * compares it with the one supplied, then requires the timestamp to be within five minutes of the
 * server clock through verifyRequestTime.
 */
package com.evmetix.alarmtong.AESTemplate;

import com.evmetix.alarmtong.AESException.InternalException;
import com.evmetix.alarmtong.AESException.SHA1Exception;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.iharder.Base64;

import utils.tlog.TLogger;

public class SHA1 {
	
	private static byte[] hashCore(Object... tmp) throws InternalException {
		
		MessageDigest digester = null;
		
		try {
			digester = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
			TLogger.info2("message : " + e.getMessage() + " cause : " + e.getCause());
			throw new InternalException(SHA1Exception.GETHASH_FAIL);
		}
		
		StringBuilder builder = new StringBuilder();
		
		// Values are joined with no separator and a null appends as "null", so ("ab","c") and
		// ("a","bc") hash the same.
		for(Object value : tmp) {
			builder.append(value);
		}
		
		return digester.digest(builder.toString().getBytes());
	}
	
	public static String GetHash(Object... tmp) throws InternalException {		
		return Base64.encodeBytes(hashCore(tmp));
	}
	
	public static String getHashNonBase64(Object... tmp) throws InternalException {		
		return ByteUtils.toHexString(hashCore(tmp));
	}
	
	/**
	 * clientTime is in seconds since the epoch, and the window is inclusive: with server time
	 * 1000, 700 and 1300 pass while 699 and 1301 fail.
	 */
	public static boolean verifyRequestTime(long clientTime) {
		
		long serverTime = System.currentTimeMillis()/1000;
        if (clientTime > serverTime + (5 * 60) ) { 
            return false;
        }

        if (clientTime < serverTime -  (5 * 60)) {
            return false;
        }

        return true;
	}
	
	public static boolean verifyHash(String clientHash, String timeline, Object... tmp) throws InternalException {
		
		final StringBuilder builder = new StringBuilder();
		
		for(Object value : tmp) {
			builder.append(value);
		}
		
		// timeline goes after the values, so values ("a", 1) with timeline "100" hash the text
		// "a1100"; the Base64 form is compared.
		String serverHash = GetHash((builder.append(timeline).toString()));
		
		// The hash is checked before the time, so a mismatched request reports INVALID_VALUE even
		// when it is also stale; Long.valueOf runs only after a match and throws
		// NumberFormatException for a non-numeric timeline.
		if(!clientHash.equals(serverHash)) {
			throw new InternalException(SHA1Exception.INVALID_VALUE);
		} else if(!verifyRequestTime(Long.valueOf(timeline))) {
			throw new InternalException(SHA1Exception.INVALID_TIME);
		}
		else
			return true;
	}
	
}
