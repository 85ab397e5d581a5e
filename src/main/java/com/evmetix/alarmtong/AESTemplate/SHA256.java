/*
 * Produces Base64 SHA-256 digests of identifiers joined into fixed text patterns. Each method gets
 * its own digester, builds its input string and hashes its default-charset bytes. A missing
 * algorithm is logged and rethrown as an InternalException with the encrypt-failure code.
 */
package com.evmetix.alarmtong.AESTemplate;

import com.evmetix.alarmtong.AESException.AESException;
import com.evmetix.alarmtong.AESException.InternalException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.iharder.Base64;

import utils.tlog.TLogger;

public class SHA256 {
	
	/**
	 * Constant placed in front of every apId before hashing in EtoEnhancedSHA256.
	 */
	private static final String EtoHashBase = "YOUR_HASH_SALT";
	
	public static String alarmTongEnhancedSHA256(String physics, String uniId) throws InternalException {
		
			MessageDigest digest = null;
		
			try {
				digest = MessageDigest.getInstance("SHA-256");
			} catch (NoSuchAlgorithmException e) {
				TLogger.info2("message : " + e.getMessage() + " cause : " + e.getCause());
				throw new InternalException(AESException.ENCRYPT_FAIL);
			}
			
			// The "*" separates the two parts, so physics "p" with uniId "u" hashes the text
			// "p*u".
			final String tmp = physics + "*" + uniId;
			
			return Base64.encodeBytes(digest.digest(tmp.getBytes()));
	}
	
	public static String EtoEnhancedSHA256(String apId) throws InternalException {
		
		MessageDigest digest = null;
		
		try {
			digest = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e) {
			TLogger.info2("message : " + e.getMessage() + " cause : " + e.getCause());
			throw new InternalException(AESException.ENCRYPT_FAIL);
		}
		
		// For apId "x" the hashed text is the constant followed by "+(x)".
		final String hashResource = EtoHashBase + "+(" + apId + ")";
		
		return Base64.encodeBytes(digest.digest(hashResource.getBytes()));
	}
}
