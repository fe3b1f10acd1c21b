// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): notice of a discussion change (type 3 = renamed, extension = new name).
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscussionNotificationMessage extends MessageContent {
    /**
     * Nothing sets type or extension here, so they stay 0 and null; IMLib decodes them from the
     * received bytes.
     */
    private int type;
    private String extension;

    public int getType() {
        return type;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("type", type).put("extension", extension).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, (Integer) type);
        ParcelUtils.writeToParcel(dest, extension);
    }
}
