/*
 * Turns incoming room messages into the app's native callbacks. onMessage parses each message's
 * context and data JSON, then offers the message to setChatInfo. setChatInfo builds a
 * ChatServer.ChatInfo for chat, custom broadcast, join/leave and Q&A types. Only when that path
 * does not claim the message does it reach setMessageInfo, which builds a MessageServer.MsgInfo
 * for room control events, and the isChat field carries that decision between the two steps.
 * Changes to chat bans and Q&A status are written into the shared WebinarInfo and reported through
 * WebinarInfoChangeCallBack, while two helpers convert role strings between numeric codes and word
 * names.
 */
package com.pelvador.business;

import android.text.TextUtils;

import com.pelvador.business.data.WebinarInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pelvador.com.vss2.data.MessageData;
import pelvador.com.vss2.data.ResponseImMessageInfo;
import pelvador.com.vss2.data.VssMessageAnnouncementData;
import pelvador.com.vss2.data.VssMessageChatData;
import pelvador.com.vss2.data.VssMessageLotteryData;
import pelvador.com.vss2.data.VssMessageQuestionData;
import pelvador.com.vss2.data.VssMessageSignData;
import pelvador.com.vss2.module.room.callback.IVssMessageListener;

/**
 * 将h5消息转换为原生消息回调
 */
public class H5MessageChange implements IVssMessageListener {
    // 消息回调
    private MessageServer.Callback messageCallback;
    /**
     * When null, onMessage skips the chat path for every message and sends it straight to
     * setMessageInfo.
     */
    private ChatServer.Callback chatCallback;
    /**
     * Shared with the caller: this class writes chatforbid and question_status into it and reads
     * user_id, join_id and webinar_id to decide whether a message targets the local user.
     */
    private WebinarInfo webinarInfo;
    /**
     * Set by onMessage and overwritten by setChatInfo; true means the message was consumed or
     * deliberately held back as chat, so setMessageInfo is skipped.
     */
    private boolean isChat = true;
    /**
     * Optional; each write to webinarInfo is followed by dataChange only when this is non-null.
     */
    private WebinarInfoChangeCallBack webinarInfoChangeCallBack;
    /**
     * Either callback may be null, but webinarInfo is dereferenced without checks in several
     * branches, so it must be set.
     */
    public H5MessageChange(MessageServer.Callback messageCallback, ChatServer.Callback chatCallback, WebinarInfo webinarInfo, WebinarInfoChangeCallBack webinarInfoChangeCallBack) {
        this.messageCallback = messageCallback;
        this.chatCallback = chatCallback;
        this.webinarInfo = webinarInfo;
        this.webinarInfoChangeCallBack = webinarInfoChangeCallBack;
    }
    @Override
    public void onMessage(MessageData message) {
        // Messages without IM info are dropped and no callback fires.
        if(message !=null && message.getImMessageInfo() != null) {
            JSONObject context = null;
            JSONObject data = null;
            // A malformed context string leaves context null, so setChatInfo keeps its default
            // user fields and Join/Leave fall back to the user role.
            try {
                context = new JSONObject(message.getImMessageInfo().getContext());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Data parse errors are swallowed; with data null, setMessageInfo keeps targetId empty
            // and room_role "2", so no self-targeted case matches.
            try {
                data = new JSONObject(message.getImMessageInfo().getData());
            }catch (Exception e) {
            }
            // Reset per message because the private-answer branch of setChatInfo never touches the
            // flag; this reset is what keeps such answers out of setMessageInfo.
            isChat = true;
            if(chatCallback != null) {
                setChatInfo(message,context);
            } else {
                isChat = false;
            }
            // 未作为聊天消息处理时，再按房间消息处理
            if(messageCallback != null && !isChat) {
                setMessageInfo(message,data,context);
            }

        }
    }

    /**
     * Builds a ChatInfo from the sender context and the message type, calls chatCallback at most
     * once, and records in isChat whether the message counts as chat. Types not listed in the
     * switch leave event empty, which sets isChat false and hands the message to setMessageInfo.
     */
    private void setChatInfo(MessageData message,JSONObject context) {

        VssMessageChatData chatData;
        VssMessageQuestionData questionData;
        ChatServer.ChatInfo chatInfo;
        ResponseImMessageInfo info = message.getImMessageInfo();
        chatInfo = new ChatServer.ChatInfo();
        if(context != null) {
            chatInfo.account_id = context.optString("account_id");
            chatInfo.avatar = context.optString("avatar");
            // role gets the word form and roleName the numeric form of the same field; for example
            // role_name "assistant" or "3" gives role "assistant" and roleName "3".
            chatInfo.role = changeRoleNameToRole(context.optString("role_name"));
            chatInfo.roleName = changeRoleToRoleName(context.optString("role_name"));
            // nickname is preferred and nick_name is the fallback; optString yields an empty
            // string when both are absent.
            if (!TextUtils.isEmpty(context.optString("nickname"))) {
                chatInfo.user_name = context.optString("nickname");
            } else {
                chatInfo.user_name = context.optString("nick_name");
            }

        }
        // Channel and time come from the message info, so they are set even when context failed to
        // parse.
        chatInfo.room =  info.getChannel();
        chatInfo.time =  info.getDate_time();
        switch (message.getType()) {
            case "text":
            case "image":
                chatInfo.event = "msg";
                chatData = (VssMessageChatData)(message.getT());
                ChatServer.ChatInfo.ChatData chatDataChat = new ChatServer.ChatInfo.ChatData();
                String replayMsg = "";
                // A quoted reply is prefixed as the quoted nickname, a colon, the quoted text, a
                // newline and a fixed label, then the message's own text; for example Ann quoting
                // "hi" with text "ok" gives "Ann: hi", a newline, the label, then "ok".
                VssMessageChatData.ReplyMsgBean replyMsgBean = chatData.getReplyMsg();
                if (replyMsgBean != null) {
                    replayMsg = replyMsgBean.getNickName() + ": " + replyMsgBean.getContent().getText_content() + "\n回复：";
                }

                if(chatData.getText_content() != null) {
                    replayMsg += chatData.getText_content();
                }
                chatDataChat.type = message.getType();
                chatDataChat.text = replayMsg;
                // image_url is taken first and then replaced by the first image_urls entry when
                // that list is non-empty, so the list wins when both are present.
                if(chatData.getImage_url() != null) {
                    chatDataChat.resourceUrl = chatData.getImage_url();
                }
                if(chatData.getImage_urls()  != null && chatData.getImage_urls().size() > 0) {

                    chatDataChat.resourceUrl = chatData.getImage_urls().get(0);
                }
                chatInfo.msgData = chatDataChat;
                break;
            case "service_custom":
                chatInfo.event = "custom_broadcast";
                ChatServer.ChatInfo.ChatData chatDataCustom = new ChatServer.ChatInfo.ChatData();
                // Custom broadcasts pass the raw data string through without parsing it.
                chatDataCustom.text = info.getData();
                chatInfo.msgData = chatDataCustom;
                break;
            // Join and Leave build the same OnlineData and differ only in the event name.
            case "Join":
                chatInfo.event = "online";
                ChatServer.ChatInfo.OnlineData onlineData = new ChatServer.ChatInfo.OnlineData();
                if(context != null) {
                    onlineData.role = changeRoleNameToRole(context.optString("role_name"));
                    // Unlike ChatInfo.roleName, this keeps role_name as received, without numeric
                    // normalisation.
                    onlineData.roleName = context.optString("role_name");
                    onlineData.is_gag = context.optInt("is_banned");
                }
                // A missing role_name, or no context at all, defaults to roleName "2" with role
                // "user".
                if(TextUtils.isEmpty(onlineData.roleName)) {
                    onlineData.roleName = "2";
                    onlineData.role = "user";
                }
                // uv feeds concurrent_user, while pv feeds both attend_count and tracksNum.
                onlineData.concurrent_user = info.getUv();
                onlineData.attend_count = info.getPv();
                onlineData.tracksNum = info.getPv();
                chatInfo.onlineData = onlineData;
                break;
            case "Leave":
                chatInfo.event = "offline";
                ChatServer.ChatInfo.OnlineData offlineData = new ChatServer.ChatInfo.OnlineData();
                if(context != null) {
                    offlineData.role = changeRoleNameToRole(context.optString("role_name"));
                    offlineData.roleName = context.optString("role_name");
                    offlineData.is_gag = context.optInt("is_banned");
                }
                if(TextUtils.isEmpty(offlineData.roleName)) {
                    offlineData.roleName = "2";
                    offlineData.role = "user";
                }
                offlineData.concurrent_user = info.getUv();
                offlineData.attend_count = info.getPv();
                offlineData.tracksNum = info.getPv();
                chatInfo.onlineData = offlineData;
                break;
            case "question_answer_create":
            case "question_answer_commit":
                chatInfo.event = "question";
                questionData = (VssMessageQuestionData) message.getT();
                // A null payload leaves questionData null, so the message is delivered through the
                // else branch below with only the event set.
                if(questionData != null) {
                    ChatServer.ChatInfo.QuestionData data = new ChatServer.ChatInfo.QuestionData();
                    data.avatar = questionData.getAvatar();
                    data.content = questionData.getContent();
                    data.created_at = questionData.getCreated_at();
                    // Ids become strings here; join_id is later compared as a string with
                    // webinarInfo.join_id to route private answers.
                    data.id = String.valueOf(questionData.getId());
                    data.join_id = String.valueOf(questionData.getJoin_id());
                    data.nick_name = questionData.getNick_name();
                    data.type = questionData.getType();
                    VssMessageQuestionData.AnswerBean answeBean = questionData.getAnswer();
                    if(answeBean != null) {
                        ChatServer.ChatInfo.QuestionData answer = new ChatServer.ChatInfo.QuestionData();
                        answer.avatar = answeBean.getAvatar();
                        answer.content = answeBean.getContent();
                        answer.created_at = answeBean.getCreated_at();
                        answer.id = String.valueOf(answeBean.getId());
                        answer.join_id = String.valueOf(answeBean.getJoin_id());
                        answer.nick_name = answeBean.getNick_name();
                        // is_open arrives as a string; only the parsed value 1 counts as public
                        // below.
                        answer.is_open = Integer.parseInt(answeBean.getIs_open());
                        data.answer = answer;

                    }
                    chatInfo.questionData = data;
                }
                break;
        }
        // 非公开的回答只回调给提问者本人
        if(chatInfo.questionData != null && chatInfo.questionData.answer != null) {
            // Questions without an answer take the outer else branch and are delivered because
            // their event is set.
            if(chatInfo.questionData.answer.is_open == 1){
                chatCallback.onChatMessageReceived(chatInfo);
                isChat = true;
            }else{
                // A private answer goes only to the user whose join_id matches the question's; for
                // anyone else nothing is delivered and isChat stays true from onMessage, so the
                // message also stays out of setMessageInfo.
                if(chatInfo.questionData.join_id.equals(webinarInfo.join_id)){
                    chatCallback.onChatMessageReceived(chatInfo);
                    isChat = true;
                }else{
                }
            }
        } else {
            // An empty event means the type was not handled above; isChat false lets onMessage
            // route it to setMessageInfo.
            if(!TextUtils.isEmpty(chatInfo.event)) {
                chatCallback.onChatMessageReceived(chatInfo);
                isChat = true;
            } else {
                isChat = false;
            }
        }
    }
    /**
     * Maps room control messages to numeric MsgInfo events and reports them through
     * messageCallback. Most per-user cases fire only when target_id equals the local user_id,
     * while ban-all, Q&A open/close, live start/over, connect open/close, mute-all and kick-out
     * cancel fire for every receiver.
     */
    private void setMessageInfo(MessageData message, JSONObject data,JSONObject context) {
        VssMessageLotteryData lottery;
        VssMessageSignData signData;
        String targetId = "";
        String nick_name = "";
        String room_role = "2"; //"1" 主持人 "2" 观众 "3" 助理 "4" 嘉宾
        message.getImMessageInfo();
        MessageServer.MsgInfo msgInfo = new MessageServer.MsgInfo();
        // target_id, room_role and nick_name come from the parsed data JSON; an empty room_role
        // falls back to "2".
        if (data != null) {
            targetId = data.optString("target_id");
            data.optString("room_join_id");
            room_role = data.optString("room_role");
            if (TextUtils.isEmpty(room_role)) {
                room_role = "2";
            }
            nick_name = data.optString("nick_name");
        }
                switch (message.getType()) {
                    case "room_kickout"://踢出房间
                        // The isEmpty check stops an empty target_id from matching.
                        if (!TextUtils.isEmpty(targetId) && webinarInfo.user_id.equals(targetId)) { //被封禁用户:用于判断是否是自己
                            msgInfo.event = 1;
                        }
                        break;
                    case "disable"://禁言
                        if (!TextUtils.isEmpty(targetId) && webinarInfo.user_id.equals(targetId)) { //被封禁用户:用于判断是否是自己
                            msgInfo.event = 3;
                            // A personal ban flips the same shared chatforbid flag that
                            // disable_all sets, then passes the mutated object to the listener.
                            webinarInfo.chatforbid = true;
                            if(webinarInfoChangeCallBack != null) {
                                webinarInfoChangeCallBack.dataChange(webinarInfo);
                            }
                        }
                        break;
                    case "permit": //取消禁言 被封禁用户:用于判断是否是自己
                        if (!TextUtils.isEmpty(targetId) && webinarInfo.user_id.equals(targetId)) {
                            msgInfo.event = 4;
                            webinarInfo.chatforbid = false;
                            if(webinarInfoChangeCallBack != null) {
                                webinarInfoChangeCallBack.dataChange(webinarInfo);
                            }
                        }
                        break;
                    case "disable_all":
                        // Ban-all and its cancel share event 34 and differ only by status 1 or 0.
                        msgInfo.event = 34;
                        msgInfo.status = 1;
                        webinarInfo.chatforbid = true;
                        if(webinarInfoChangeCallBack != null) {
                            webinarInfoChangeCallBack.dataChange(webinarInfo);
                        }
                        break;
                    case "permit_all"://取消全体禁言
                        msgInfo.event = 34;
                        msgInfo.status = 0;
                        webinarInfo.chatforbid = false;
                        if(webinarInfoChangeCallBack != null) {
                            webinarInfoChangeCallBack.dataChange(webinarInfo);
                        }
                        break;
                    case "room_kickout_cancel":
                        // Kick-out cancel has no target check, so every receiver reports it.
                        msgInfo.event = 2;//解除踢出
                        break;
                    case "room_announcement"://公告
                        VssMessageAnnouncementData announcementData = ((VssMessageAnnouncementData) (message.getT()));
                        msgInfo.event = 9;
                        msgInfo.content = announcementData.getRoom_announcement_text();
                        break;
                    case "question_answer_open":    //开始问答
                        msgInfo.event = 17;
                        msgInfo.status = 1;
                        // The status is also stored in webinarInfo.question_status so the shared
                        // info reflects whether Q&A is open.
                        webinarInfo.question_status = msgInfo.status;
                        if(webinarInfoChangeCallBack != null) {
                            webinarInfoChangeCallBack.dataChange(webinarInfo);
                        }
                        break;
                    case "question_answer_close":   //结束问答
                        msgInfo.event = 17;
                        msgInfo.status = 0;
                        webinarInfo.question_status = msgInfo.status;
                        if(webinarInfoChangeCallBack != null) {
                            webinarInfoChangeCallBack.dataChange(webinarInfo);
                        }
                        break;
                    case "questionnaire_push":
                        msgInfo.event = 18;
                        // The questionnaire id comes from the data JSON, and user_id carries the
                        // local join_id.
                        msgInfo.id = data.optString("questionnaire_id");
                        msgInfo.webinar_id = webinarInfo.webinar_id;
                        msgInfo.user_id = webinarInfo.join_id;
                        break;
                    case "sign_in_push":
                        msgInfo.event = 16;
                        signData = (VssMessageSignData) message.getT();
                        msgInfo.webinar_id = webinarInfo.webinar_id;
                        // For sign-in, user_id carries the sign creator id, not the local user.
                        msgInfo.id = signData.getSign_id();
                        msgInfo.user_id = signData.getSign_creator_id();
                        msgInfo.sign_show_time = signData.getSign_show_time();
                        break;
                    case "lottery_push":
                        lottery = (VssMessageLotteryData)(message.getT());
                        msgInfo.event = 7;
                        msgInfo.user_id = targetId;
                        msgInfo.id = lottery.getLottery_id();
                        break;
                    case "lottery_result_notice":
                        lottery = (VssMessageLotteryData)(message.getT());
                        msgInfo.event = 8;
                        msgInfo.user_id = targetId;
                        // Winners are appended to the list msgInfo already holds, so they reach
                        // the callback through msgInfo itself.
                        List<MessageServer.Lottery> lotteries = msgInfo.lotteries;
                        // 抽中的用户信息
                        List<VssMessageLotteryData.LotteryWinnersBean> lotteryWinnersBeans = lottery.getLottery_winners();
                        if(lotteryWinnersBeans != null && lotteryWinnersBeans.size()>0){
                            for (VssMessageLotteryData.LotteryWinnersBean winner : lotteryWinnersBeans) {
                                MessageServer.Lottery l = new MessageServer.Lottery();
                                l.id = winner.getLottery_user_id();
                                l.lottery_id = winner.getLottery_id();
                                l.nick_name = winner.getLottery_user_nickname();
                                // isSelf marks the winner whose lottery user id equals the local
                                // user_id; TextUtils.equals tolerates null on either side.
                                l.isSelf = TextUtils.equals(winner.getLottery_user_id(),webinarInfo.user_id);
                                lotteries.add(l);
                            }
                        }
                        break;
                    case "live_start":
                        msgInfo.event = 33;
                        break;
                    case "live_over":
                        msgInfo.event = 0;
                        msgInfo.webinar_id = webinarInfo.webinar_id;
                        break;
                    case "vrtc_connect_apply"://连麦申请
                        // user_id is set to targetId even when the target is someone else, but
                        // without a match no event is set for this message.
                        msgInfo.user_id = targetId;
                        if(targetId.equals(webinarInfo.user_id)){
                            msgInfo.event = 49;
                            msgInfo.status = 1;
                            msgInfo.role = room_role;
                            msgInfo.nick_name = nick_name;
                        }
                        break;
                    case "vrtc_connect_apply_cancel"://取消连麦申请
                        msgInfo.user_id = targetId;
                        if(targetId.equals(webinarInfo.user_id)){
                            msgInfo.event = 49;
                            msgInfo.status = 0;
                            msgInfo.role = room_role;
                            msgInfo.nick_name = nick_name;
                        }
                        break;
                    case "vrtc_connect_agree"://同意连麦申请
                        msgInfo.user_id = targetId;
                        if(targetId.equals(webinarInfo.user_id)){
                            msgInfo.event = 50;
                            msgInfo.role = room_role;
                            msgInfo.nick_name = nick_name;
                        }
                        break;
                    case "vrtc_disconnect_success"://结束连麦
                        msgInfo.user_id = targetId;
                        if(targetId.equals(webinarInfo.user_id)){
                            msgInfo.event = 51;
                            msgInfo.role = room_role;
                            msgInfo.nick_name = nick_name;
                            // On a self disconnect the reported user_id is replaced by the local
                            // join_id.
                            msgInfo.user_id = webinarInfo.join_id;
                        }
                        break;
                    case "vrtc_mute"://上麦端静音
                        msgInfo.user_id = targetId;
                        if(targetId.equals(webinarInfo.user_id)){
                            msgInfo.event = 52;
                            msgInfo.status = 0;
                            // Event 52 covers both mute and camera: device 1 for the mute cases
                            // and 2 for the frames cases, with status 0 for mute/forbid and 1 for
                            // cancel/display.
                            msgInfo.device = 1;
                        }
                        break;
                    case "vrtc_mute_cancel"://上麦端关闭静音
                        msgInfo.user_id = targetId;
                        if(targetId.equals(webinarInfo.user_id)){
                            msgInfo.event = 52;
                            msgInfo.status = 1;
                            msgInfo.device = 1;
                        }
                        break;
                    // Mute-all has no target check, so every receiver reports it.
                    case "vrtc_mute_all"://上麦端全部静音
                        msgInfo.user_id = targetId;
                        msgInfo.event = 52;
                        msgInfo.status = 0;
                        msgInfo.device = 1;
                        break;
                    case "vrtc_mute_all_cancel"://上麦端全部取消静音
                        msgInfo.user_id = targetId;
                        msgInfo.event = 52;
                        msgInfo.status = 1;
                        msgInfo.device = 1;
                        break;
                    case "vrtc_frames_forbid"://上麦端关闭摄像头
                        msgInfo.user_id = targetId;
                        if(targetId.equals(webinarInfo.user_id)){
                            msgInfo.event = 52;
                            msgInfo.status = 0;
                            msgInfo.device = 2;
                        }
                        break;
                    case "vrtc_frames_display": //上麦端打开摄像头
                        msgInfo.user_id = targetId;
                        if(targetId.equals(webinarInfo.user_id)){
                            msgInfo.event = 52;
                            msgInfo.status = 1;
                            msgInfo.device = 2;
                        }
                        break;
                    case "vrtc_connect_invite"://上麦邀请
                        msgInfo.user_id = targetId;
                        if(targetId.equals(webinarInfo.user_id)){
                            msgInfo.event = 53;
                            msgInfo.role = room_role;
                            msgInfo.nick_name = nick_name;
                        }
                        break;
                    case "vrtc_connect_open"://开启上麦
                        msgInfo.event = 48;
                        msgInfo.status = 1;
                        break;
                    case "vrtc_connect_close"://关闭上麦
                        msgInfo.event = 48;
                        msgInfo.status = 0;
                        break;
                }
        // Only non-negative events are reported; live_over uses 0 and passes, while types that set
        // no event keep MsgInfo's initial value and go through only if that value is non-negative.
        if (msgInfo.event >= 0) {
            messageCallback.onEvent(msgInfo);
        }
    }

    @Override
    public void onError(int code, String msg) {

    }
    /**
     * Converts role names or codes to numeric codes: host or "1" gives "1", assistant or "3" gives
     * "3", guest or "4" gives "4"; anything else, including user, "2" or empty, gives "2".
     */
    String changeRoleToRoleName(String roleName) { //"host" 主持人 "user"观众 "assistant" 助理 "guest" 嘉宾
        String role = "2";
        if(TextUtils.isEmpty(roleName)) {
            return role;
        }
        switch (roleName) {
            case "host":
            case "1":
                role = "1";
                break;
            case "assistant":
            case "3":
                role = "3";
                break;
            case "guest":
            case "4":
                role = "4";
                break;
        }
        return role;
    }
    /**
     * Inverse of changeRoleToRoleName, returning word names with "user" as the default; for
     * example "4" or "guest" gives "guest", and "2" gives "user".
     */
    public static String changeRoleNameToRole(String roleName) { //"1" 主持人 "2"观众 "3" 助理 "4" 嘉宾
        String role = "user";
        if(TextUtils.isEmpty(roleName)) {
            return role;
        }
        switch (roleName) {
            case "1":
            case "host":
                role = "host";
                break;
            case "3":
            case "assistant":
                role = "assistant";
                break;
            case "4":
            case "guest":
                role = "guest";
                break;
        }
        return role;
    }
    /**
     * Receives the same WebinarInfo instance this class holds, after chatforbid or question_status
     * has been changed in it.
     */
    public interface WebinarInfoChangeCallBack {
        void dataChange(WebinarInfo webinarInfo);
    }

}
