package com.galmetra.android.mc.file;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 文件下载类
 */
public class FileDownload {
	/**
	 * 下载文件
	 *
	 * @param url
	 *            文件的路径
	 * @param savePath
	 *            文件本地保存路径，包括文件名
	 * @return 文件下载是否成功
	 */
	public static boolean download(final String url, final String savePath) {
		boolean result = true;
		InputStream is = null;
		FileOutputStream fo = null;
		// This is created before the connection opens, so a failed download deletes it through the
		// catch block.
		File file = FileUtil.getFile(savePath);
		try {
			is = new URL(url).openStream();
			fo = new FileOutputStream(file);
			byte[] buf = new byte[4096];
			int length = 0;
			// Stops on a read of 0 as well as end of stream (-1).
			while ((length = is.read(buf)) > 0) {
				fo.write(buf, 0, length);
			}
		} catch (Exception e) {
			Log.e(FileDownload.class.getName(), "从(" + url + ")下载文件并保存到(" + savePath + ")时出错", e);
			result = false;
			FileUtil.delete(file);
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (fo != null) {
					fo.flush();
					fo.close();
				}
			} catch (Exception e) {
				// If closing or flushing fails, the file is deleted, yet the method still returns
				// true.
				FileUtil.delete(file);
			}
		}
		return result;
	}

	/**
	 * 从指定文件URL下载指定文件的指定长度的数据
	 *
	 * @param url
	 *            文件URL
	 * @param length
	 *            要下载的字节数
	 * @return 对应的数据数组，连接或读取出错时为null
	 */
	public static byte[] downLoad(final String url, final int length) {
		// Without an error the array has the full length; bytes that were not read stay 0. It can fill only
		// partly if the stream ends before length bytes arrive. A failed connection or read gives null.
		byte[] buf = new byte[length];

		InputStream is = null;
		try {
			URL fileUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
			is = conn.getInputStream();
			int off = 0;
			int n;
			while (off < length && (n = is.read(buf, off, length - off)) > 0) {
				off += n;
			}
		} catch (MalformedURLException e) {
			Log.e(FileDownload.class.getName(), "从(" + url + ")下载文件的前" + length + "个字节时出错", e);
			buf = null;
		} catch (IOException e) {
			Log.e(FileDownload.class.getName(), "从(" + url + ")下载文件的前" + length + "个字节时出错", e);
			buf = null;
		} finally {
			try {
				// If the connection fails before is is assigned, this throws NullPointerException,
				// which the empty catch swallows.
				is.close();
			} catch (Exception e) {

			}
		}
		return buf;
	}

	/**
	 * 获得指定URL远程文件的大小（目前未实现，始终返回0）
	 *
	 * @param urlStr
	 *            文件的URL地址
	 * @return 远程文件的大小
	 */
	public static long getUrlFileLength(final String urlStr) {
		return 0;
	}
}
