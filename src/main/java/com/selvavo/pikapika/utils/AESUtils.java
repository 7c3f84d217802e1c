/*
 * Converts a string into uppercase hex AES ciphertext and back, using the seed string's bytes
 * directly as the key. encrypt runs from seed to key bytes to cipher to hex. decrypt reverses
 * this, from hex to bytes to cipher to string.
 */
package com.selvavo.pikapika.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    private static final String HEX = "0123456789ABCDEF";

    public static String encrypt(String cleartext, String seed) throws Exception {
        // The seed's byte length must be 16, 24 or 32, or cipher.init throws an
        // InvalidKeyException.
        byte[] rawKey = getRawKey(seed);
        byte[] result = encrypt(rawKey, cleartext.getBytes());
        return toHex(result);
    }

    public static String decrypt(String encrypted, String seed) throws Exception {
        byte[] enc = toByte(encrypted);
        byte[] result = decrypt(enc, seed);
        return new String(result);
    }

    private static byte[] getRawKey(String seed) {
        SecretKeySpec sKey = new SecretKeySpec(seed.getBytes(), "AES");
        byte[] raw = sKey.getEncoded();
        return raw;
    }

    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // The bare "AES" name leaves mode and padding to the provider's defaults. decrypt requests
        // the same name, so a round trip needs both calls to resolve alike.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    private static byte[] decrypt(byte[] encrypted, String seed) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(seed.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    private static byte[] toByte(String hexString) {
        // Two hex characters make one byte, so an odd-length string drops its last character. For
        // example, "FF" parses to 255 and byteValue() turns that into -1.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    private static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // Shifting a negative byte sign-extends it, so the 0x0f mask is needed. For -1, both
        // halves give 15, which produces "FF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}
