/*
 * Sends blocking HTTP GET and POST requests through URLConnection and returns the response body.
 * sendGet builds the query string, prints every response header to standard output and returns the
 * body as one string. sendPost writes param as the request body and wraps the outcome in an
 * OpenResult, which holds an error flag and either the body or a message. handleError is used only
 * by sendPost, to turn some exception messages into user-facing text. Both methods block the
 * calling thread until the response is read or fails.
 */
package com.galmetra.android.defaults.app.utils;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.domain.OpenResult;
import com.galmetra.android.mc.character.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class HttpUtils {

    /**
     * 向指定URL发送GET方法的请求
     */
    public static String sendGet(String url, String param) {
        // Starts as "" so a failed request returns an empty string rather than null; text read
        // before a mid-stream exception is still returned.
        String result = "";
        BufferedReader in = null;
        try {
            // The query is appended only when StringUtils.isEmpty rejects param, e.g. url "a/b"
            // with param "x=1" gives "a/b?x=1", while an empty param leaves url unchanged.
            String urlNameString = url + (StringUtils.isEmpty(param) ? "" : ("?" + param));
            URL realUrl = new URL(urlNameString);
            // 打开和URL之间的连接
            URLConnection connection = realUrl.openConnection();
            // 设置通用的请求属性
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            // 建立实际的连接
            connection.connect();
            // 获取所有响应头字段
            Map<String, List<String>> map = connection.getHeaderFields();
            // 遍历所有的响应头字段
            for (String key : map.keySet()) {
                // Each header name is printed with its list of values; the status line appears
                // under a null key.
                System.out.println(key + "--->" + map.get(key));
            }

            // 定义 BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            // readLine strips line terminators, so the lines are joined with no separator: a body
            // "a\nb" becomes "ab".
            while ((line = in.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            System.out.println("发送GET请求出现异常！" + e);
            e.printStackTrace();
        }
        // 使用finally块来关闭输入流
        finally {
            try {
                // in stays null if the failure happened before the stream was opened, so it is
                // closed only when it exists.
                if (in != null) {
                    in.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 向指定 URL 发送POST方法的请求
     */
    public static OpenResult sendPost(String url, String param) {
        // Created before the try so that a non-null OpenResult is returned on both the success and
        // the failure path.
        OpenResult result = new OpenResult();
        PrintWriter out = null;
        BufferedReader in = null;
        try {
            URL realUrl = new URL(url);
            URLConnection conn = realUrl.openConnection();
            // 设置通用的请求属性
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("user-agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            // 发送POST请求必须设置如下两行
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // 获取URLConnection对象对应的输出流
            out = new PrintWriter(conn.getOutputStream());
            // 发送请求参数
            out.print(param);
            // flush输出流的缓冲
            out.flush();
            // 定义BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            String entity = "";
            while ((line = in.readLine()) != null) {
                entity += line;
            }
            // Reached only after the whole body has been read without an exception.
            result.setError(false);
            result.setValue(entity);

        } catch (Exception e) {
            System.out.println("发送 POST 请求出现异常！" + e);
            e.printStackTrace();
            result.setError(true);
            // The message goes through handleError, so a null message becomes "" and not null.
            result.setErrorMsg(handleError(e.getMessage()));
        }
        // 使用finally块来关闭输出流、输入流
        finally {
            try {
                // The writer is closed first; if closing it throws, the reader is not closed.
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 转化错误信息
     */
    private static String handleError(String error) {
        // Some exceptions carry no message, and the caller then gets an empty string.
        if (error == null) {
            return "";
        }

        // Any message containing "No address" is replaced by the localized connect_net_tip string;
        // all other messages pass through unchanged.
        if (error.contains("No address")) {
            return ResourcesUtils.getString(R.string.connect_net_tip);
        }
        return error;
    }

}
