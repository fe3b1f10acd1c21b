/*
 * Maps two fixed marker strings in message text back to '&' and '=', and turns blank input into an
 * empty string. A private encode makes the opposite replacement, while the public encodeMessage
 * returns its argument as it is.
 */
package com.galmetra.android.defaults.app.core.engine.util;

import com.galmetra.android.mc.character.StringUtils;

public class DecodeUtils {
	/**
	 * 加密的&符号
	 */
	private static final String DECODE_AND_WORD = "qwdsadzxxvfrgcxs";
	
	/**
	 * 加密的等号
	 */
	private static final String DECODE_EQUAL_WORD = "sdfincxljiorhjd";

	/**
	 *
	 * 加密消息
	 *
	 * @param msg 需要加密的消息
	 */
	private static String encode(String msg){
		return msg.replaceAll("&",DECODE_AND_WORD).replaceAll("=",DECODE_EQUAL_WORD);
	}

	/**
	 *
	 * 解密消息
	 *
	 * @param msg 需要解密的消息
	 */
	private static String decode(String msg){
		// replaceAll reads each marker as a regex, but the markers are plain letters, so they
		// match literally. The '&' marker is replaced first. For example, "a" + DECODE_AND_WORD +
		// "b" becomes "a&b".
		return msg.replaceAll(DECODE_AND_WORD, "&").replaceAll(DECODE_EQUAL_WORD,"=");
	}

	/**
	 *
	 * 解密消息，空白消息返回空串
	 *
	 * @param msg 需要解密的消息
	 */
	public static String decodeMessages(String msg){
		String encodeMsg = "";
		// Input that StringUtils.isBlank rejects returns "" here, so decode is never called on it.
		if(StringUtils.isBlank(msg)){
			return encodeMsg;
		}
		encodeMsg = decode(msg);
		return encodeMsg;
	}

	/**
	 *
	 * 加密消息（当前原样返回）
	 *
	 * @param msg 需要加密的消息
	 */
	public static String encodeMessage(String msg){
		String encodeMsg = msg;
		return encodeMsg;
	}
}
