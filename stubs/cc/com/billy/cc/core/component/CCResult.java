// Stand-in for the CC component router library (not served by any registry): the result of a
// component call: success flag, error message, keyed data and one item without a key.
package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

public class CCResult {
    private boolean success;
    private String errorMessage = ""; // a success has no error: callers read it as a non-null String
    private final Map<String, Object> dataMap = new HashMap<>();
    private Object dataWithNoKey;

    public static CCResult success() {
        CCResult result = new CCResult();
        result.success = true;
        return result;
    }

    public static CCResult success(Map<String, Object> data) {
        CCResult result = success();
        if (data != null) result.dataMap.putAll(data);
        return result;
    }

    public static CCResult success(String key, Object value) {
        CCResult result = success();
        result.dataMap.put(key, value);
        return result;
    }

    public static CCResult successWithNoKey(Object value) {
        CCResult result = success();
        result.dataWithNoKey = value;
        return result;
    }

    /**
     * An error carries only a message here, unlike the library's CCResult, which also has a
     * numeric code that tells a missing component, a timeout and a cancel apart.
     */
    public static CCResult error(String message) {
        CCResult result = new CCResult();
        result.errorMessage = message;
        return result;
    }

    public static CCResult errorUnsupportedActionName() {
        return error("不支持的action");
    }

    public CCResult addData(String key, Object value) {
        dataMap.put(key, value);
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Map<String, Object> getDataMap() {
        return dataMap;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        return (T) dataMap.get(key);
    }

    public <T> T getDataItem(String key, T defaultValue) {
        T value = getDataItem(key);
        return value == null ? defaultValue : value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItemWithNoKey() {
        return (T) dataWithNoKey;
    }

    public <T> T getDataItemWithNoKey(T defaultValue) {
        T value = getDataItemWithNoKey();
        return value == null ? defaultValue : value;
    }
}
