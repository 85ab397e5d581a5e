/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, deriving both the key and
 * the IV from one passphrase. The public AES_Encode and AES_Decode first call makeIv (MD5 of the
 * passphrase, 16 bytes) and makeKey (SHA-256 of the passphrase, 32 bytes, so AES-256). Those two
 * store their results in the shared static fields, and the cipher is then built from the fields.
 * The public pair exchanges ciphertext as Base64 and wraps any failure, after logging it, in an
 * InternalException carrying an encrypt or decrypt code. Because the fields are shared between
 * calls, the public methods are synchronized so that one call cannot replace another's key and IV
 * mid-operation.
 */
package com.evmetix.alarmtong.AESTemplate;

import com.evmetix.alarmtong.AESException.AESException;
import com.evmetix.alarmtong.AESException.InternalException;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.iharder.Base64;

import utils.tlog.TLogger;

public class AES256 {
	
	/**
	 * Key last derived by makeKey; every cipher built in this class reads it, so it has to be set
	 * before any encode or decode.
	 */
	private static byte[] keyBytes;
	/**
	 * IV last derived by makeIv, shared the same way as keyBytes.
	 */
	private static byte[] ivBytes;
	
	/**
	 * Unlike the public overload, this reads the key and IV already in the static fields rather
	 * than deriving them, returns the ciphertext through ByteUtils.toHexString instead of Base64,
	 * and throws the checked crypto exceptions instead of wrapping them.
	 */
	private static String AES_Encode(String cryptStr) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		byte[] textBytes = cryptStr.getBytes("UTF-8");
		AlgorithmParameterSpec ivSpec = new IvParameterSpec(ivBytes);
		SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");
		Cipher cipher = null;
		cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, newKey, ivSpec);
		return ByteUtils.toHexString(cipher.doFinal(textBytes));
	}
	
	private static String AES_Decode(String decodeStr) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
	    // The input goes through ByteUtils.toBytes with 16, pairing with the hex text the private
	    // encoder returns.
	    byte[] textBytes = ByteUtils.toBytes(decodeStr, 16);
		AlgorithmParameterSpec ivSpec = new IvParameterSpec(ivBytes);
	    SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");
	    Cipher cipher = null;
	    cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
	    cipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec);
		return new String(cipher.doFinal(textBytes), "UTF-8");
	}
	
	public static synchronized String AES_Encode(String target_data, String tmp) throws InternalException {
		
		// The IV and key are derived again on every call, so a given passphrase always yields the
		// same IV, and the same plaintext encrypts to the same Base64 string.
		makeIv(tmp);
		makeKey(tmp);
			
		try {
			final byte[] textBytes = target_data.getBytes("UTF-8");
			final AlgorithmParameterSpec ivSpec = new IvParameterSpec(ivBytes);
			final SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");
			
			final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, newKey, ivSpec);
			
			return Base64.encodeBytes(cipher.doFinal(textBytes));
		}	
		catch (Exception e) {
			TLogger.info2("message : " + e.getMessage() + " cause : " + e.getCause() + "\n" + TLogger.toStringStackTrace(e.getStackTrace()));
			throw new InternalException(AESException.ENCRYPT_FAIL);
		}
	}
	
	public static synchronized String AES_Decode(String target_data, String tmp) throws InternalException {
		
		makeIv(tmp);
		makeKey(tmp);
		
		try {
			// Input must be Base64 of the kind the public AES_Encode returns; a wrong passphrase
			// usually surfaces as a BadPaddingException from doFinal, which lands in the catch
			// below.
			final byte[] textBytes = Base64.decode(target_data);
			final AlgorithmParameterSpec ivSpec = new IvParameterSpec(ivBytes);
			final SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");
			
			final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec);
			
			return new String(cipher.doFinal(textBytes), "UTF-8");
		}	
		catch (Exception e) {
			TLogger.info2("message : " + e.getMessage() + " cause : " + e.getCause() + "\n" + TLogger.toStringStackTrace(e.getStackTrace()));
			// Unlike the encoder, a decode failure is also printed to standard error before it is
			// wrapped.
			e.printStackTrace();
			throw new InternalException(AESException.DECRYPT_FAIL);
		}
	}
	
	private static void makeIv(String tmp) throws InternalException {
		
		MessageDigest digester = null;
		
		try {
			digester = MessageDigest.getInstance("MD5");
		} 
		catch (NoSuchAlgorithmException e) {
			TLogger.info2("message : " + e.getMessage() + " cause : " + e.getCause() + "\n" + TLogger.toStringStackTrace(e.getStackTrace()));
			throw new InternalException(AESException.MAKEIV_FAIL);
		}
		
		// MD5 output is 16 bytes, exactly the AES block size that CBC needs for its IV. getBytes
		// uses the platform default charset, so a non-ASCII passphrase can derive different bytes
		// on differently configured machines.
		ivBytes = digester.digest(tmp.getBytes());
	}
	
	private static void makeKey(String tmp) throws InternalException {
		
		MessageDigest digester = null;
		
		try {
			digester = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e) {
			TLogger.info2("message : " + e.getMessage() + " cause : " + e.getCause() + "\n" + TLogger.toStringStackTrace(e.getStackTrace()));
			throw new InternalException(AESException.MAKEKEY_FAIL);
		}
		
		// SHA-256 gives 32 bytes, and that key length selects AES-256.
		keyBytes = digester.digest(tmp.getBytes());
	}
	
	/**
	 * Fits a string's default-charset bytes into exactly 16 bytes: shorter input is filled out
	 * with zeros and longer input is cut. For example "abc" gives a, b, c followed by 13 zero
	 * bytes, and a 20-byte string keeps only its first 16.
	 */
	private static byte[] paddingZero(String target) {
		final byte[] fillArray = target.getBytes();
		final int textSize = fillArray.length;
		final byte[] tmpKey = new byte[16];
		if(textSize < 16) {
			System.arraycopy(fillArray, 0, tmpKey, 0, textSize);
			final int diff = 16 - textSize;
			for(int i = 0; i < diff; i++) 
				tmpKey[textSize + i] = 0;
		} else {
			System.arraycopy(fillArray, 0, tmpKey, 0, 16);
		}
		return tmpKey;
	}
	
	public static void main(String[] args) throws InternalException {
	}
}
