/*
 * Encrypts and decrypts UTF-8 strings with DES in ECB mode with PKCS5 padding, and carries the
 * ciphertext as unwrapped Base64. The 8-byte key is derived from a passphrase of any length. Any
 * failure, such as a wrong key or malformed Base64, returns an empty string instead of throwing.
 */
package com.galmetra.android.mc.character;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加解密，密文为Base64
 */
public class DesEncrypt {

    private static Cipher cipher(int mode, String key) throws Exception {
        // The 16-byte MD5 digest is cut to its first 8 bytes, the length a DESKeySpec needs.
        // Encrypt and decrypt call this same method, so the same passphrase always gives the same
        // key.
        byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)));
        return cipher;
    }

    public static String encrypt(String data, String key) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String data, String key) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
