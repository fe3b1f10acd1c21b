/*
 * Defines a custom chat notice message holding a notice id, activity-material id, source type and
 * notice text, with the same two conversions as the other message types here. encode writes the
 * fields as a UTF-8 JSON object, and the byte[] constructor reads that JSON back. writeToParcel
 * and the Parcel constructor, reached through CREATOR, copy the four strings in one shared order.
 * obtain fills a new instance for sending.
 */
package com.galmetra.android.defaults.tam.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 通知自定义消息器题对象
 */
@MessageTag(value = "tamNoticeMessageTypeIdentifier", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TamNoticeMessage extends MessageContent{
    
    /**
     * 通知id
     */
    private String noticeId;
    /**
     * 活动素材id
     */
    private String actMatId;
    /**
     * 来源类型
     */
    private String sourceType;
    /**
     * 通知内容
     */
    private String noticeContent;
    
    /**
     * 实例化TamNoticeMessage对象.
     */
    public TamNoticeMessage(){
        
    }
    
    /**
     * 实例化TamNoticeMessage对象.
     */
    public TamNoticeMessage(byte[] bytes){
        // Holds the decoded text; Java guarantees UTF-8, so the fallback that leaves this null is
        // not expected.
        String jsonString = null;

        try {
            jsonString = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("JSONException", e.getMessage());
        }
        
        try {
            // Keys are looked up one by one, and absent ones leave their field null. A
            // JSONException is logged and stops the remaining keys, leaving a partly filled
            // message.
            JSONObject jsonObj = new JSONObject(jsonString);
            if (jsonObj.has("noticeId")) {
                setNoticeId(jsonObj.getString("noticeId"));
            }
            if (jsonObj.has("actMatId")) {
                setActMatId(jsonObj.getString("actMatId"));
            }
            if (jsonObj.has("sourceType")) {
                setSourceType(jsonObj.getString("sourceType"));
            }
            if (jsonObj.has("noticeContent")) {
                setNoticeContent(jsonObj.getString("noticeContent"));
            }
        } catch (JSONException e) {
            RLog.e("JSONException", e.getMessage());
        }
    }
    
    /**
     * 实例化TamNoticeMessage对象.
     * @param: [noticeId, actMatId, sourceType, noticeContent]
     */
    public static TamNoticeMessage obtain(String noticeId, String actMatId, String sourceType, String noticeContent) {
        // Arguments are stored unchecked, so null or empty values pass straight through to encode.
        TamNoticeMessage model = new TamNoticeMessage();
        model.setNoticeId(noticeId);
        model.setActMatId(actMatId);
        model.setSourceType(sourceType);
        model.setNoticeContent(noticeContent);
        return model;
    }
    
    
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            // noticeId is put without a check; Android's JSONObject.put drops the key when the
            // value is null.
            jsonObj.put("noticeId", getNoticeId());

            // Null or empty values are skipped. For example, a noticeContent of "" is sent as no
            // key and decodes to null, not to an empty string.
            if (!TextUtils.isEmpty(getActMatId()))
                jsonObj.put("actMatId", getActMatId());
            if (!TextUtils.isEmpty(getSourceType()))
                jsonObj.put("sourceType", getSourceType());
            if (!TextUtils.isEmpty(getNoticeContent()))
                jsonObj.put("noticeContent", getNoticeContent());
            
        } catch (JSONException e) {
            RLog.e("JSONException", e.getMessage());
        }

        try {
            // Encodes with the same charset the byte[] constructor expects; the final return of
            // null only follows a refused encoding.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    
    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here, noticeId, actMatId, sourceType, noticeContent, is the contract
        // with the Parcel constructor, so both sides must change together.
        ParcelUtils.writeToParcel(dest,this.noticeId);
        ParcelUtils.writeToParcel(dest,this.actMatId);
        ParcelUtils.writeToParcel(dest,this.sourceType);
        ParcelUtils.writeToParcel(dest,this.noticeContent);
    }
    
    public TamNoticeMessage(Parcel in) {
        // Must read in the same order writeToParcel wrote, since the parcel holds values without
        // names.
        setNoticeId(ParcelUtils.readFromParcel(in));
        setActMatId(ParcelUtils.readFromParcel(in));
        setSourceType(ParcelUtils.readFromParcel(in));
        setNoticeContent(ParcelUtils.readFromParcel(in));
    }
    
    
    /**
     * Parcelable factory: createFromParcel calls the Parcel constructor, and newArray allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<TamNoticeMessage> CREATOR = new Parcelable.Creator<TamNoticeMessage>(){

        @Override
        public TamNoticeMessage createFromParcel(Parcel source) {
            return new TamNoticeMessage(source);
        }

        @Override
        public TamNoticeMessage[] newArray(int size) {
            return new TamNoticeMessage[size];
        }
    };

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getActMatId() {
        return actMatId;
    }

    public void setActMatId(String actMatId) {
        this.actMatId = actMatId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    
    
}
