/*
 * Checks that ExceptionHandle.INSTANCE maps each kind of failure to a user message and records a
 * matching error code, which is read back through getErrorCode. INSTANCE is shared, so each
 * getErrorCode assertion only holds right after the handleMessage call it follows.
 */
package com.galmetra.lib.base.net.exception;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ExceptionHandleTest {

    /**
     * Builds a Retrofit HttpException with the given status and an empty plain-text body.
     * Response.error accepts only codes of 400 and above.
     */
    private static HttpException http(int code) {
        return new HttpException(Response.error(code, ResponseBody.create("", MediaType.get("text/plain"))));
    }

    @Test
    public void errorsMapToMessagesAndCodes() {
        ExceptionHandle h = ExceptionHandle.INSTANCE;

        assertEquals("网络连接异常", h.handleMessage(new SocketTimeoutException()));
        assertEquals(StateCode.NETWORK_ERROR, h.getErrorCode());

        assertEquals("数据解析异常", h.handleMessage(new JsonParseException("bad")));
        assertEquals(StateCode.SERVER_ERROR, h.getErrorCode());

        // The concurrent TimeoutException gets a different message from SocketTimeoutException,
        // but both give NETWORK_ERROR.
        assertEquals("当前网络不稳定", h.handleMessage(new TimeoutException()));
        assertEquals(StateCode.NETWORK_ERROR, h.getErrorCode());

        assertEquals("密码错误", h.handleMessage(new ApiException("密码错误", 2003, null)));
        assertEquals(StateCode.API_ERROR, h.getErrorCode());

        // A 500 status falls to the general retry message with UNKNOWN_ERROR.
        assertEquals("请求出错，请稍后重试", h.handleMessage(http(500)));
        assertEquals(StateCode.UNKNOWN_ERROR, h.getErrorCode());
    }

    @Test
    public void forbiddenGivesNoMessage() {
        // A 403 status gives an empty message, not the general one.
        assertEquals("", ExceptionHandle.INSTANCE.handleMessage(http(403)));
    }
}
