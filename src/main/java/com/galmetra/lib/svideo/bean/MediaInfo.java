/*
 * One media-library video, carried between components as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, so adding or moving a field
 * means changing both together. MediaStorage fills id, filePath, title, mimeType, duration in
 * milliseconds and addTime.
 */
package com.galmetra.lib.svideo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册中的一个视频
 */
public class MediaInfo implements Parcelable {
    public String filePath;
    public String thumbnailPath;
    public String mimeType;
    public String title;
    public long startTime;
    public int duration;
    public int id;
    public long addTime;
    public boolean isSquare;
    public int type;

    public MediaInfo() {
    }

    protected MediaInfo(Parcel in) {
        filePath = in.readString();
        thumbnailPath = in.readString();
        mimeType = in.readString();
        title = in.readString();
        startTime = in.readLong();
        duration = in.readInt();
        id = in.readInt();
        addTime = in.readLong();
        // The boolean travels as one byte, 1 for true and 0 for false.
        isSquare = in.readByte() != 0;
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(thumbnailPath);
        dest.writeString(mimeType);
        dest.writeString(title);
        dest.writeLong(startTime);
        dest.writeInt(duration);
        dest.writeInt(id);
        dest.writeLong(addTime);
        dest.writeByte((byte) (isSquare ? 1 : 0));
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
