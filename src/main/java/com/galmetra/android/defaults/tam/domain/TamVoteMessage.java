/*
 * Defines a custom vote chat message carrying a vote id, activity-material id, source type and
 * vote type, all as strings. Outgoing messages are built by obtain and serialised by encode into
 * UTF-8 JSON, which the byte[] constructor parses back on the receiving side. writeToParcel and
 * the Parcel constructor, reached through CREATOR, move the same four fields between components in
 * a fixed order.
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
 * @Description: 投票自定义消息器体
 */
@MessageTag(value = "tamVoteMessageTypeIdentifier", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TamVoteMessage extends MessageContent{

    /**
     * 投票Id
     */
    private String voteId;
    /**
     * 活动素材id
     */
    private String actMatId;
    /**
     * 来源类型
     */
    private String sourceType;
    /**
     * 投票类型
     */
    private String voteType;
    
    /**
     * 实例化TamVoteMessage对象.
     */
    public TamVoteMessage(){
        
    }
    
    /**
     * 实例化TamVoteMessage对象.
     */
    public TamVoteMessage(byte[] bytes){
        // Java always supports UTF-8, so the catch that would leave this null is not expected to
        // run.
        String jsonString = null;

        try {
            jsonString = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("JSONException", e.getMessage());
        }
        
        try {
            // Each of the four keys is optional, and a missing one leaves its field null. A parse
            // or read failure is logged, and fields already set before it are kept.
            JSONObject jsonObj = new JSONObject(jsonString);
            if (jsonObj.has("voteId")) {
                setVoteId(jsonObj.getString("voteId"));
            }
            if (jsonObj.has("actMatId")) {
                setActMatId(jsonObj.getString("actMatId"));
            }
            if (jsonObj.has("sourceType")) {
                setSourceType(jsonObj.getString("sourceType"));
            }
            if (jsonObj.has("voteType")) {
                setVoteType(jsonObj.getString("voteType"));
            }
        } catch (JSONException e) {
            RLog.e("JSONException", e.getMessage());
        }
    }
    
    /**
     * 实例化TamVoteMessage对象.
     * @param: [voteId, actMatId, sourceType, voteType]
     */
    public static TamVoteMessage obtain(String voteId, String actMatId, String sourceType, String voteType) {
        // No validation: values are stored as passed.
        TamVoteMessage model = new TamVoteMessage();
        model.setVoteId(voteId);
        model.setActMatId(actMatId);
        model.setSourceType(sourceType);
        model.setVoteType(voteType);
        return model;
    }
    
    
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            // voteId goes in unconditionally. With a null id, Android's JSONObject.put removes the
            // key instead of writing JSON null.
            jsonObj.put("voteId", getVoteId());

            // Only non-empty strings are added, so a voteType of "" travels as a missing key and
            // comes back null after decoding.
            if (!TextUtils.isEmpty(getActMatId()))
                jsonObj.put("actMatId", getActMatId());
            if (!TextUtils.isEmpty(getSourceType()))
                jsonObj.put("sourceType", getSourceType());
            if (!TextUtils.isEmpty(getVoteType()))
                jsonObj.put("voteType", getVoteType());
            
        } catch (JSONException e) {
            RLog.e("JSONException", e.getMessage());
        }

        try {
            // The null return after this block is only reached if the UTF-8 encoding is refused.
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
        // The sequence voteId, actMatId, sourceType, voteType must match the reads in the Parcel
        // constructor.
        ParcelUtils.writeToParcel(dest,this.voteId);
        ParcelUtils.writeToParcel(dest,this.actMatId);
        ParcelUtils.writeToParcel(dest,this.sourceType);
        ParcelUtils.writeToParcel(dest,this.voteType);
    }
    
    
    public TamVoteMessage(Parcel in) {
        // Reads the four strings back in the order they were written.
        setVoteId(ParcelUtils.readFromParcel(in));
        setActMatId(ParcelUtils.readFromParcel(in));
        setSourceType(ParcelUtils.readFromParcel(in));
        setVoteType(ParcelUtils.readFromParcel(in));
    }
    
    
    /**
     * Creator used by Android to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<TamVoteMessage> CREATOR = new Parcelable.Creator<TamVoteMessage>(){

        @Override
        public TamVoteMessage createFromParcel(Parcel source) {
            return new TamVoteMessage(source);
        }

        @Override
        public TamVoteMessage[] newArray(int size) {
            return new TamVoteMessage[size];
        }
    };

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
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

    public String getVoteType() {
        return voteType;
    }

    public void setVoteType(String voteType) {
        this.voteType = voteType;
    }

    
}
