/*
 * Runs one decryption by passing a fixed Base64 ciphertext and passphrase to AES256.AES_Decode and
 * printing the plaintext; a failure leaves main as an InternalException.
 */
package com.evmetix.alarmtong.AESTemplate;

import com.evmetix.alarmtong.AESException.InternalException;

public class Test {
	
	public static void main(String[] args) throws InternalException {
		
		String target = "nISYowRr9xAA6TWKyBVnNEFpIMWsYY9pQACWNKejGm2TeKTkdeESjrYuy9Q7CW1kBnj2XoNZHBeH7JGWPLs14Q==";
		// This must be the passphrase used at encryption, since both the key and the IV derive
		// from it.
		String key = "1413187428";
		
		String result = AES256.AES_Decode(target, key);
		
		System.out.println("AES256_Decode : " + result);
	}
}
