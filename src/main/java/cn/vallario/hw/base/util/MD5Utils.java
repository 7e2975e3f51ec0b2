/*
 * Hashes the string's bytes, in the platform default charset, with MD5 and returns the digest as
 * 32 lowercase hex characters.
 */
package cn.vallario.hw.base.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Description: MD5工具类
 */
public class MD5Utils {
    public static String md5(String src) {
        byte[] bs;
        try {
            MessageDigest md5 = MessageDigest.getInstance("md5");
            bs = md5.digest(src.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("no md5 algorightm");
        }
        String s = new BigInteger(1, bs).toString(16);
        int hexLength = s.length();
        // BigInteger drops leading zeros, so a 30-character result gets two zeros prepended to
        // restore the full 32.
        for (int i = 0; i < (32 - hexLength); i++) {
            s = "0" + s;
        }
        return s;
    }
}
