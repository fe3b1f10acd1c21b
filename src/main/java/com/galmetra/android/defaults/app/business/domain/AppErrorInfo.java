/*
 * Carries four string fields of an error reply (cause, error code, verify code and data) and can
 * move between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. CREATOR rebuilds instances through that constructor.
 */
package com.galmetra.android.defaults.app.business.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class AppErrorInfo implements Parcelable {
    private String cause;
    private String errorCode;
    private String verifyCode;
    private String data;

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * All fields stay null until the setters run.
     */
    public AppErrorInfo(){}

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor. Swapping a line on
        // only one side would put values into the wrong fields.
        dest.writeString(this.cause);
        dest.writeString(this.errorCode);
        dest.writeString(this.verifyCode);
        dest.writeString(this.data);
    }

    protected AppErrorInfo(Parcel in) {
        this.cause = in.readString();
        this.errorCode = in.readString();
        this.verifyCode = in.readString();
        this.data = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unparceling, so it must stay public
     * static final under that name.
     */
    public static final Parcelable.Creator<AppErrorInfo> CREATOR = new Parcelable.Creator<AppErrorInfo>() {
        @Override
        public AppErrorInfo createFromParcel(Parcel source) {
            return new AppErrorInfo(source);
        }

        @Override
        public AppErrorInfo[] newArray(int size) {
            return new AppErrorInfo[size];
        }
    };
}
