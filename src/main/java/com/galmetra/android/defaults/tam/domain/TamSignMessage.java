/*
 * Defines a custom sign-in chat message with a sign-in id, a source type and an Integer
 * effectiveTime, the one field here that is numeric rather than text. encode produces UTF-8 JSON
 * and the byte[] constructor parses it, carrying effectiveTime as a JSON number. writeToParcel and
 * the Parcel constructor, used by CREATOR, copy the three fields in the same order. obtain builds
 * an outgoing instance.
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
 * @Description: 活动签到自定义消息器体
 */
@MessageTag(value = "tamSignMessageContent", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TamSignMessage extends MessageContent{
    
    /**
     * 签到id
     */
    private String signId;
    /**
     * 来源类型
     */
    private String sourceType;
    /**
     * 到期时间
     */
    private Integer effectiveTime;
    
    /**
     * 实例化TamSignMessage对象.
     */
    public TamSignMessage(){
        
    }
    
    /**
     * 实例化TamSignMessage对象.
     */
    public TamSignMessage(byte[] bytes){
        String jsonString = null;

        try {
            jsonString = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("JSONException", e.getMessage());
        }
        
        try {
            // Absent keys leave their field null. getInt accepts an int or a value that can be
            // coerced to one. Anything else throws and is logged here, which leaves effectiveTime
            // null while keeping signId and sourceType, read earlier.
            JSONObject jsonObj = new JSONObject(jsonString);
            if (jsonObj.has("signId")) {
                setSignId(jsonObj.getString("signId"));
            }
            if (jsonObj.has("sourceType")) {
                setSourceType(jsonObj.getString("sourceType"));
            }
            if (jsonObj.has("effectiveTime")) {
                setEffectiveTime(jsonObj.getInt("effectiveTime"));
            }
        } catch (JSONException e) {
            RLog.e("JSONException", e.getMessage());
        }
    }
    
    /**
     * 实例化TamSignMessage对象.
     * @param: [signId, sourceType, effectiveTime]
     */
    public static TamSignMessage obtain(String signId, String sourceType, Integer effectiveTime) {
        // Stores the arguments as given; a null effectiveTime is allowed and is left out by
        // encode.
        TamSignMessage model = new TamSignMessage();
        model.setSignId(signId);
        model.setSourceType(sourceType);
        model.setEffectiveTime(effectiveTime);
        return model;
    }
    
    
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            // signId is put unchecked; a null value removes the key on Android's JSONObject.
            jsonObj.put("signId", getSignId());

            if (!TextUtils.isEmpty(getSourceType()))
                jsonObj.put("sourceType", getSourceType());
            // effectiveTime is tested for null rather than emptiness because it is an Integer. A
            // value of 0 is still written, as "effectiveTime":0.
            if (getEffectiveTime() != null)
                jsonObj.put("effectiveTime", getEffectiveTime());
            
        } catch (JSONException e) {
            RLog.e("JSONException", e.getMessage());
        }

        try {
            // Same charset the byte[] constructor decodes with; the null return below follows only
            // a refused encoding.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    
    @Override
    public int describeContents() {
        return 0;
    }

    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest,this.signId);
        ParcelUtils.writeToParcel(dest,this.sourceType);
        // effectiveTime is written as an Integer object and read back by readIntFromParcel in the
        // constructor. The three writes must keep this order to match the reads.
        ParcelUtils.writeToParcel(dest,this.effectiveTime);
    }
    
    public TamSignMessage(Parcel in) {
        // Reads signId, sourceType and then effectiveTime, in the order writeToParcel wrote them.
        setSignId(ParcelUtils.readFromParcel(in));
        setSourceType(ParcelUtils.readFromParcel(in));
        setEffectiveTime(ParcelUtils.readIntFromParcel(in));
    }
    
    
    /**
     * Parcelable factory that delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<TamSignMessage> CREATOR = new Parcelable.Creator<TamSignMessage>(){

        @Override
        public TamSignMessage createFromParcel(Parcel source) {
            return new TamSignMessage(source);
        }

        @Override
        public TamSignMessage[] newArray(int size) {
            return new TamSignMessage[size];
        }
    };

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Integer effectiveTime) {
        this.effectiveTime = effectiveTime;
    }
}
