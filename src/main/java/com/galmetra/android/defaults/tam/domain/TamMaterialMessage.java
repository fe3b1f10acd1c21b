/*
 * Defines a custom chat message that carries a material's id, activity-material id, source type,
 * title, detail and cover URL, and converts it to and from the two forms the messaging library
 * works with. For sending, encode turns the fields into a UTF-8 JSON object, and the byte[]
 * constructor parses such bytes back into fields. For passing between Android components,
 * writeToParcel and the Parcel constructor, reached through CREATOR, copy the six fields in one
 * fixed order. obtain builds an outgoing instance, and the @MessageTag string names this type
 * while its flags mark it persisted and counted.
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
 * @Description: 素材自定义消息器体
 */
@MessageTag(value = "tamMaterialMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TamMaterialMessage extends MessageContent{
    
    /**
     * 素材id
     */
    private String materialId;
    /**
     * 活动素材id
     */
    private String actMatId;
    /**
     * 来源类型
     */
    private String sourceType; 
    /**
     * 素材标题
     */
    private String materialTitle; 
    /**
     * 素材明细
     */
    private String materialDetail; 
    /**
     * 素材封面
     */
    private String coverUrl; 
    
    /**
     * 实例化TamMaterialMessage对象.
     */
    public TamMaterialMessage(){
        
    }
    
    /**
     * 实例化TamMaterialMessage对象.
     */
    public TamMaterialMessage(byte[] bytes){
        // Starts as null; Java guarantees UTF-8 support, so the catch below is not expected to run
        // in practice.
        String jsonString = null;

        try {
            jsonString = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("JSONException", e.getMessage());
        }
        
        try {
            // Each key is optional, and a missing key leaves its field null. If parsing or a
            // getString fails, the exception is logged. Fields set before the failure keep their
            // values and later ones stay null, so the object may be only partly filled.
            JSONObject jsonObj = new JSONObject(jsonString);
            if (jsonObj.has("materialId")) {
                setMaterialId(jsonObj.getString("materialId"));
            }
            if (jsonObj.has("actMatId")) {
                setActMatId(jsonObj.getString("actMatId"));
            }
            if (jsonObj.has("sourceType")) {
                setSourceType(jsonObj.getString("sourceType"));
            }
            if (jsonObj.has("materialTitle")) {
                setMaterialTitle(jsonObj.getString("materialTitle"));
            }
            if (jsonObj.has("materialDetail")) {
                setMaterialDetail(jsonObj.getString("materialDetail"));
            }
            if (jsonObj.has("coverUrl")) {
                setCoverUrl(jsonObj.getString("coverUrl"));
            }
        } catch (JSONException e) {
            RLog.e("JSONException", e.getMessage());
        }
    }
    
    /**
     * 实例化TamMaterialMessage对象.
     * @param: [materialId, actMatId, sourceType, materialTitle, materialDetail, coverUrl]
     */
    public static TamMaterialMessage obtain(String materialId, String actMatId, String sourceType, String materialTitle, String materialDetail, String coverUrl) {
        // No checks are made; any argument may be null or empty and is stored as given.
        TamMaterialMessage model = new TamMaterialMessage();
        model.setMaterialId(materialId);
        model.setActMatId(actMatId);
        model.setSourceType(sourceType);
        model.setMaterialTitle(materialTitle);
        model.setMaterialDetail(materialDetail);
        model.setCoverUrl(coverUrl);
        return model;
    }
    
    
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            // materialId is written without a check. On Android's JSONObject a null value removes
            // the key, so a null id is simply left out of the JSON.
            jsonObj.put("materialId", getMaterialId());

            // The other fields are written only when non-null and non-empty. An empty title such
            // as "" is therefore omitted and reads back as null through the byte[] constructor,
            // not as "".
            if (!TextUtils.isEmpty(getActMatId()))
                jsonObj.put("actMatId", getActMatId());
            if (!TextUtils.isEmpty(getSourceType()))
                jsonObj.put("sourceType", getSourceType());
            if (!TextUtils.isEmpty(getMaterialTitle()))
                jsonObj.put("materialTitle", getMaterialTitle());
            if (!TextUtils.isEmpty(getMaterialDetail()))
                jsonObj.put("materialDetail", getMaterialDetail());
            if (!TextUtils.isEmpty(getCoverUrl()))
                jsonObj.put("coverUrl", getCoverUrl());
            
        } catch (JSONException e) {
            RLog.e("JSONException", e.getMessage());
        }

        try {
            // Uses the same charset the byte[] constructor decodes with; the null return below is
            // only reached if that encoding is refused.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    
    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the six fields in a fixed order that the Parcel constructor reads back one for
        // one. Adding, removing or reordering a field here must be mirrored there, or values land
        // in the wrong fields.
        ParcelUtils.writeToParcel(dest,this.materialId);
        ParcelUtils.writeToParcel(dest,this.actMatId);
        ParcelUtils.writeToParcel(dest,this.sourceType);
        ParcelUtils.writeToParcel(dest,this.materialTitle);
        ParcelUtils.writeToParcel(dest,this.materialDetail);
        ParcelUtils.writeToParcel(dest,this.coverUrl);
    }

    
    /**
     * Reads with ParcelUtils in exactly the order writeToParcel wrote, materialId first and
     * coverUrl last.
     */
    public TamMaterialMessage(Parcel in) {
        setMaterialId(ParcelUtils.readFromParcel(in));
        setActMatId(ParcelUtils.readFromParcel(in));
        setSourceType(ParcelUtils.readFromParcel(in));
        setMaterialTitle(ParcelUtils.readFromParcel(in));
        setMaterialDetail(ParcelUtils.readFromParcel(in));
        setCoverUrl(ParcelUtils.readFromParcel(in));
    }
    
    
    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<TamMaterialMessage> CREATOR = new Parcelable.Creator<TamMaterialMessage>(){

        @Override
        public TamMaterialMessage createFromParcel(Parcel source) {
            return new TamMaterialMessage(source);
        }

        @Override
        public TamMaterialMessage[] newArray(int size) {
            return new TamMaterialMessage[size];
        }
    };

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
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

    public String getMaterialTitle() {
        return materialTitle;
    }

    public void setMaterialTitle(String materialTitle) {
        this.materialTitle = materialTitle;
    }

    public String getMaterialDetail() {
        return materialDetail;
    }

    public void setMaterialDetail(String materialDetail) {
        this.materialDetail = materialDetail;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
    
}
