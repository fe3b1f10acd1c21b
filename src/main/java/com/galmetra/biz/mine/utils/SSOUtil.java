package com.galmetra.biz.mine.utils;

import com.blankj.utilcode.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SSOUtil {
  private static final String SSO_ACTION = "sso";

  public static String getSSOUri(String key, String corpCode, String loginName) {
    // The time is read once, so the timestamp that is signed and the one put in the query are the
    // same value.
    String timestamp = String.valueOf(System.currentTimeMillis());
    return "cloudstudy://" + AppUtils.getAppPackageName() + "?action=" + SSO_ACTION + "&corpCode="
        + corpCode + "&loginName=" + loginName + "&sign=" + calculateSign(key, corpCode, loginName, timestamp) + "&timestamp=" + timestamp;
  }

  private static String calculateSign(String key, String corpCode, String loginName, String timestamp) {
    return md5(key + "|" + SSO_ACTION + "|" + corpCode + "|" + loginName + "|" + timestamp + "|" + key);
  }

  private static String md5(String text) {
    MessageDigest digest = null;
    try {
      digest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    try {
      digest.update(text.getBytes("UTF-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    byte[] byteDigest = digest.digest();
    return toHexString(byteDigest);
  }

  private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

  private static String toHexString(byte[] b) {
    char[] hexChars = new char[b.length * 2];
    for (int i = 0; i < b.length; i++) {
      // The mask drops the sign bits that >> shifts in for negative bytes. For example, byte -1
      // gives 15 and 15, which produce "ff".
      hexChars[i * 2] = HEX_DIGITS[(b[i] >> 4) & 0xf];
      hexChars[i * 2 + 1] = HEX_DIGITS[b[i] & 0xf];
    }
    return new String(hexChars);
  }
}
