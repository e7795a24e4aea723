/*
 * Computes the SHA-1 digest of a byte array and writes it as lowercase hex, two digits per byte,
 * so the 20 digest bytes give 40 characters.
 */
package com.pelvavex.live.im.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 摘要（IM 接口的 checksum）。
 */
public class ZGLSHA1 {

    /**
     * The SHA-1 digest of the bytes as 40 lowercase hex digits.
     */
    public String getDigestOfString(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The high nibble goes first, and masking with 0xf after the shift drops the sign
                // bits a negative byte carries, so the byte 0xA5 yields "a5" rather than a
                // negative digit.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception becomes an unchecked one, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
