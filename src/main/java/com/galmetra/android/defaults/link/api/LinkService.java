/*
 * Retrofit declarations for the video meeting feature. They cover terminal lookup and calling,
 * creating, inviting to, joining, leaving and ending a meeting, binding a user to a number, and
 * ending a recording. Every method is a POST whose arguments travel in the query string, not a
 * body, and each returns an Observable of ResponseModel, so nothing is sent until subscription.
 */
package com.galmetra.android.defaults.link.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.link.domain.OpenLinkMeeting;
import com.galmetra.android.defaults.link.domain.OpenLinkTerminal;
import com.galmetra.android.defaults.link.domain.TerminalInfo;
import com.galmetra.android.defaults.link.domain.TerminalMeeting;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 视频会议接口
 */
public interface LinkService {

    @POST("link/listTerminal.do")
    Observable<ResponseModel<List<OpenLinkTerminal>>> listTerminal(@Query("openLinkTerminal") OpenLinkTerminal openLinkTerminal);

    @POST("link/listTerminalInfo.do")
    Observable<ResponseModel<List<OpenLinkTerminal>>> listTerminalInfo();

    @POST("link/getLinkBingFaShu.do")
    Observable<ResponseModel<Integer>> getLinkBingFaShu();

    /**
     * Here the number is a String, while getTerminalMeetingByNumber takes a long under the same
     * query name, so callers must convert between the two.
     */
    @POST("link/getTerminalByNumber.do")
    Observable<ResponseModel<TerminalInfo>> getTerminalByNumber(@Query("number") String number);

    @POST("link/getTerminalMeetingByNumber.do")
    Observable<ResponseModel<TerminalMeeting>> getTerminalMeetingByNumber(@Query("number") long number);

    /**
     * Takes the same parameters as callTerminal, but returns a meeting object instead of a String.
     */
    @POST("link/appCallTerminal.do")
    Observable<ResponseModel<OpenLinkMeeting>> appCallTerminal(@Query("userId") String userId, @Query("terminalId") String terminalId);

    @POST("link/appCallTerminalByMeeting.do")
    Observable<ResponseModel<OpenLinkMeeting>> appCallTerminalByMeeting(@Query("expertId") String expertId);

    @POST("link/callTerminal.do")
    Observable<ResponseModel<String>> callTerminal(@Query("userId") String userId, @Query("terminalId") String terminalId);

    @POST("link/countExpertConnectionTimes.do")
    Observable<ResponseModel<Boolean>> countExpertConnectionTimes(@Query("expertId") String expertId);

    @POST("link/createMeeting.do")
    Observable<ResponseModel<OpenLinkMeeting>> createMeeting(@Query("openLinkMeeting") OpenLinkMeeting openLinkMeeting);

    @POST("link/inviteAttend.do")
    Observable<ResponseModel<OpenLinkMeeting>> inviteAttend(@Query("meetingNumber") String meetingNumber,
            @QueryMap Map<String, List<UserInfo>> invitees);

    @POST("link/getById.do")
    Observable<ResponseModel<UserInfo>> getById(@Query("userId") String userId);

    /**
     * Takes the same three parameters as logoutMeeting. A Void payload means that only the
     * ResponseModel wrapper itself carries the outcome.
     */
    @POST("link/attendMeeting.do")
    Observable<ResponseModel<Void>> attendMeeting(@Query("referId") String referId, @Query("referType") String referType,
            @Query("meetingId") String meetingId);

    @POST("link/logoutMeeting.do")
    Observable<ResponseModel<Void>> logoutMeeting(@Query("referId") String referId, @Query("referType") String referType,
            @Query("meetingId") String meetingId);

    /**
     * Sends the user id together with two numbers, myNumber and number, in one call.
     */
    @POST("link/bindUserLink.do")
    Observable<ResponseModel<String>> bindUserLink(@Query("userId") String userId, @Query("myNumber") String myNumber,
            @Query("number") String number);

    @POST("link/getAttendUserId.do")
    Observable<ResponseModel<List<String>>> getAttendUserId(@Query("number") String number);

    /**
     * endMeetingRoom and endRecordVideo both take a meetingId and return a Boolean.
     */
    @POST("link/endMeetingRoom.do")
    Observable<ResponseModel<Boolean>> endMeetingRoom(@Query("meetingId") String meetingId);

    @POST("link/endRecordVideo.do")
    Observable<ResponseModel<Boolean>> endRecordVideo(@Query("meetingId") String meetingId);
}
