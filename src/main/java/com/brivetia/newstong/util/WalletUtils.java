/*
 * Static helpers with no shared state: one builds an HS256-signed JWT carrying a millisecond nonce
 * and a query string, one hex-encodes an MD5 digest, one joins words with spaces, one draws 12
 * distinct random words from a list by removing each pick, and one detects runs of characters that
 * step by a constant of -1, 0 or +1.
 */
package com.brivetia.newstong.util;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WalletUtils {

    public static String getJwt(String queryString, String accessKey) {
        long createTime = System.currentTimeMillis();

        String jwtToken = Jwts.builder()
                .setHeaderParam("typ", "JWT")
                .claim("nonce", String.valueOf(createTime))
                .claim("query", queryString)
                .signWith(SignatureAlgorithm.HS256, accessKey.getBytes())
                .compact();

        return jwtToken;
    }

    public static String getMD5(String str) {
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());

            byte[] msgbyte = md.digest();

            for (byte tmp : msgbyte) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps two with any leading
                // zero: 0x0a becomes "10a", then "0a".
                sb.append(Integer.toString((tmp & 0xff) + 0x100, 16).substring(1));
            }
        } catch (NoSuchAlgorithmException e) {
        }

        return sb.toString();
    }

    public static String appendWord(List<String> words) {
        StringBuilder sb = new StringBuilder();
        // The list must hold at least one word, or get(0) throws.
        sb.append(words.get(0));
        for (int i = 1; i < words.size(); i++) {
            sb.append(" " + words.get(i));
        }
        return sb.toString();
    }

    public static List<String> getRandomWord(List<String> words) {
        if (words != null) {
            List<String> list = new ArrayList<>();

            Random random = new SecureRandom();
            for (int i = 0; i < 12; i++) {
                int index = random.nextInt(words.size());
                list.add(words.get(index));
                // Removing the pick keeps words distinct but shrinks the caller's list; fewer than
                // 12 words makes nextInt(0) throw.
                words.remove(index);
            }

            return list;
        } else {
            return null;
        }
    }

    public static boolean continueNumberCheck(String str) {
        int before = 0;
        // Starting at 0 means a repeated first pair already counts as a continued zero step, so
        // "111" returns true while "123" needs a fourth char: "1234" returns true.
        int beforeGap = 0;
        int currentGap = 0;
        int continueCount = 0;
        char currentChar;
        for (int i = 0; i < str.length(); i++) {
            currentChar = str.charAt(i);
            if (i > 0) {
                currentGap = before - currentChar;
                if (currentGap > -2 && currentGap < 2) {
                    if (currentGap == beforeGap) {
                        continueCount++;
                    } else {
                        continueCount = 0;
                    }
                    // Three equal consecutive gaps (four chars) trigger this, except for the
                    // zero-step case above.
                    if (continueCount > 1) {
                        return true;
                    }
                }
            }
            before = currentChar;
            beforeGap = currentGap;
        }

        return false;
    }
}
