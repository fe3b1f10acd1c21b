package com.easefun.polyvsdk.rtmp.core.userinterface.request;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
    /**
     * Used to build output as Hex
     */
    private static final char[] DIGITS_LOWER =
            {};

    /**
     * Used to build output as Hex
     */
    private static final char[] DIGITS_UPPER =
            {};

    /**
     * Hashes the given text and returns the digest as a hex string. If the algorithm is not
     * available, the text's hash code is returned instead.
     *
     * @param text The data to be changed to a hexadecimal check value
     * @return String The string representation of hexadecimal values
     */
    public static String hashHex(String text) {

        String digest = null;
        try {
            MessageDigest algorithm = MessageDigest.getInstance("");
            algorithm.update(text.getBytes());
            byte messageDigest[] = algorithm.digest();
            digest = toHex(messageDigest);
        } catch (NoSuchAlgorithmException nsae) {
            digest = String.valueOf(text.hashCode());
        }
        return digest;
    }

    /**
     * Encode the given data into a String.
     *
     * @param raw The byte[] to be encoded into hex
     * @return String The resulting hex
     */
    private static String toHex(byte[] raw) {
        StringBuilder sb = new StringBuilder();
        String hexValue;

        for (int x = 0; x < raw.length; x++) {
            hexValue = Integer.toHexString(raw[x] & 0XFF);
            if (hexValue.length() == 1) {
                sb.append('0');
            }
            sb.append(hexValue);
        }

        return sb.toString();
    }

    public static String digestHex(String data) {
        StringBuilder sb = new StringBuilder();

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] digest = messageDigest.digest(data.getBytes());

            for (int i = 0; i < digest.length; ++i) {
                // setting bit 8 keeps a leading zero, which substring then cuts to two hex digits
                sb.append(Integer.toHexString(digest[i] & 255 | 256).substring(1, 3));
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Computes the digest of the given stream with the default algorithm.
     *
     * @param data
     *            the stream of data for which we want to compute a digest
     * @throws IOException something fails reading from the input stream
     * @return the byte array which contains the computed digest value
     */
    public static byte[] digestStream(InputStream data) throws IOException {
        return digestStreamBytes(newDigest(), data);
    }

    public static MessageDigest newDigest() {
        return getDigest("");
    }

    public static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Updates the message digest instance with the given stream of data and computes the digest as a
     * byte array, which is returned.
     *
     * @param digest
     *            the message digest instance
     * @param data
     *            the stream of input data
     *
     * @throws IOException something fails reading from the input stream
     * @return the computed digest value
     */
    private static byte[] digestStreamBytes(MessageDigest digest, InputStream data) throws IOException {
        return updateFromStream(digest, data).digest();
    }

    /**
     * Updates the given digest with bytes from the stream
     *
     * @param digest
     *            the message digest instance to update
     * @param data
     *            the data stream that will be read to generate the digest
     *
     * @throws IOException something fails reading from the input stream
     * @return the constructed digest object
     */
    public static MessageDigest updateFromStream(MessageDigest digest, InputStream data) throws IOException {
        byte[] buffer = new byte[1024];

        int read;
        while ((read = data.read(buffer, 0, buffer.length)) > -1) {
            digest.update(buffer, 0, read);
        }

        return digest;
    }

    /**
     * Encodes an array of bytes into an array of lower-case hex characters.
     *
     * @see #encodeHex(byte[], char[])
     *
     * @param data
     *            a byte[] to convert to Hex characters
     * @return A char[] containing the appropriate characters from the alphabet
     */
    public static char[] toHexChars(byte[] data) {
        return toHexChars(data, true);
    }

    /**
     * Encodes an array of bytes into an array of characters in the given case (lower or upper).
     *
     * @see #encodeHex(byte[], char[])
     * @param data
     *            a byte[] to convert to Hex characters
     * @param lower
     *            whether to produce lower- (true) or upper-case (false) output
     * @return A char[] containing the appropriate characters from the alphabet
     */
    public static char[] toHexChars(final byte[] data, final boolean lower) {
        return encodeHex(data, lower ? DIGITS_LOWER : DIGITS_UPPER);
    }

    /**
     * Converts an array of bytes into an array of characters using the selected digit characters.
     *
     * @param data
     *            a byte[] to convert to Hex characters
     * @param toDigits
     *            the output alphabet
     * @return A char[] containing hexadecimal characters in the selected case
     *
     */
    protected static char[] encodeHex(final byte[] data, final char[] toDigits) {
        final int l = data.length;
        final char[] out = new char[l << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }
        return out;
    }

    public static byte[] digestUtf8(String value) {
        return digestBytes(utf8Bytes(value));
    }
    public static byte[] utf8Bytes(String string) {
        return getBytes(string, Charset.forName("UTF-8"));
    }

    private static byte[] getBytes(String string, Charset charset) {
        if (string == null) {
            return null;
        } else {
            return string.getBytes(charset);
        }
    }

    public static byte[] digestBytes(byte[] data) {
        return newDigest().digest(data);
    }
}
