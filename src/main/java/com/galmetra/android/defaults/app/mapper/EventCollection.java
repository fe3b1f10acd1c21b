/*
 * Carries one collected event. It holds an id, the event id, context on channel, user, session,
 * corp, app, terminal, versions and device, a creation time, and five generic parameter slots of
 * String, Long and Float type. Instances are built either field by field through the setters or
 * all at once through the seventeen-argument constructor. Every field is nullable, and the class
 * fills no value on its own.
 */
package com.galmetra.android.defaults.app.mapper;

/**
 * 埋点事件
 */
public class EventCollection {

    private String id;
    private String eventId;
    private String channel;
    private String userId;
    private String sessionId;
    private String corpCode;
    private String appId;
    private String terminal;
    private String version;
    private String osVersion;
    private String deviceInfo;
    /**
     * A Long timestamp set only by the caller; no member fills it automatically.
     */
    private Long createTime;
    /**
     * The class attaches no meaning to param1 to param3, paramInt or paramFloat, so whoever writes
     * and reads an event must agree on what each slot holds.
     */
    private String param1;
    private String param2;
    private String param3;
    /**
     * Long, so whole numbers up to 2^63−1 fit without overflow, and an int argument widens
     * automatically.
     */
    private Long paramInt;
    /**
     * Float keeps about seven significant decimal digits, so a value such as 16777217 cannot be
     * represented and is stored as 16777216.
     */
    private Float paramFloat;

    public EventCollection() {
    }

    /**
     * Parameters are positional and follow field order. Eleven consecutive Strings come before
     * createTime, so a swapped pair such as version and osVersion compiles and silently stores
     * values in the wrong fields.
     */
    public EventCollection(String id, String eventId, String channel, String userId, String sessionId, String corpCode, String appId, String terminal, String version, String osVersion, String deviceInfo, Long createTime, String param1, String param2, String param3, Long paramInt, Float paramFloat) {
        this.id = id;
        this.eventId = eventId;
        this.channel = channel;
        this.userId = userId;
        this.sessionId = sessionId;
        this.corpCode = corpCode;
        this.appId = appId;
        this.terminal = terminal;
        this.version = version;
        this.osVersion = osVersion;
        this.deviceInfo = deviceInfo;
        this.createTime = createTime;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.paramInt = paramInt;
        this.paramFloat = paramFloat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public Long getParamInt() {
        return paramInt;
    }

    public void setParamInt(Long paramInt) {
        this.paramInt = paramInt;
    }

    public Float getParamFloat() {
        return paramFloat;
    }

    public void setParamFloat(Float paramFloat) {
        this.paramFloat = paramFloat;
    }
}
