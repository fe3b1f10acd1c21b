/*
 * Holds the descriptive fields of one mobile application entry, with a getter and setter for each
 * field, and implements Parcelable so an instance can be passed between Android components. A
 * Parcel is read positionally, so writeToParcel and the protected Parcel constructor must handle
 * their fields in the same order. CREATOR calls that constructor when the framework unparcels an
 * instance.
 */
package com.galmetra.android.defaults.app.mapper;

import android.os.Parcel;
import android.os.Parcelable;

import com.galmetra.android.defaults.tam.domain.MaterialInfo;

/**
 * 移动应用对象
 * 应用信息
 *
 */

public class MobileApp  implements Parcelable {

	/**
	 * No-argument constructor for building an instance and filling it through the setters; the
	 * Parcel constructor is separate and is only reached through CREATOR.
	 */
	public MobileApp(){

	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppIcon() {
		return appIcon;
	}

	public void setAppIcon(String appIcon) {
		this.appIcon = appIcon;
	}

	public String getApkId() {
		return apkId;
	}

	public void setApkId(String apkId) {
		this.apkId = apkId;
	}

	public String getApkDownloadUrl() {
		return apkDownloadUrl;
	}

	public void setApkDownloadUrl(String apkDownloadUrl) {
		this.apkDownloadUrl = apkDownloadUrl;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getCorpCode() {
		return corpCode;
	}

	public void setCorpCode(String corpCode) {
		this.corpCode = corpCode;
	}

	public Boolean getSingleSignOn() {
		return singleSignOn;
	}

	public void setSingleSignOn(Boolean singleSignOn) {
		this.singleSignOn = singleSignOn;
	}

	public String getMaterialId() {
		return materialId;
	}

	public void setMaterialId(String materialId) {
		this.materialId = materialId;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public MaterialInfo getMaterialInfo() {
		return materialInfo;
	}

	public void setMaterialInfo(MaterialInfo materialInfo) {
		this.materialInfo = materialInfo;
	}

	public int getUrlType() {
		return urlType;
	}

	public void setUrlType(int urlType) {
		this.urlType = urlType;
	}

	private String appId;
	private String appCode;
	private String appName;
	private String appIcon;
	private String apkId;
	private String apkDownloadUrl;
	private String appType;
	private String corpCode;
	/**
	 * A boxed Boolean, so it can be null; writeValue and readValue carry that null through a
	 * parcel.
	 */
	private Boolean singleSignOn;
	private String materialId;
	private String sourceType;
	private MaterialInfo materialInfo;
  /**
   * A primitive int, so it starts as 0 until setUrlType is called.
   */
  private int urlType;

	/**
	 * The framework finds this object by reflection, so it must stay a public static field named
	 * CREATOR.
	 */
	public static final Creator<MobileApp> CREATOR = new Creator<MobileApp>() {
	  @Override
	  public MobileApp createFromParcel(Parcel source) {
		return new MobileApp(source);
	  }

	  @Override
	  public MobileApp[] newArray(int size) {
		// Returns an array of the requested size filled with nulls, which the framework then
		// fills.
		return new MobileApp[size];
	  }
	};

	@Override
	public int describeContents() {
	  // 0 means the parcel carries no file descriptors.
	  return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appId);
		dest.writeString(appCode);
		dest.writeString(appName);
		dest.writeString(appIcon);
		dest.writeString(apkId);
		dest.writeString(apkDownloadUrl);
		dest.writeString(appType);
		dest.writeString(corpCode);
		// writeValue records a type tag along with the value and accepts null, which is why the
		// nullable Boolean uses it instead of a primitive write.
		dest.writeValue(singleSignOn);
		dest.writeString(materialId);
		dest.writeString(sourceType);
	}

	/**
	 * The reads mirror the writes in writeToParcel one for one; swapping any two readString calls
	 * would silently swap those fields.
	 */
	protected MobileApp(Parcel in) {
		appId = in.readString();
		appCode = in.readString();
		appName = in.readString();
		appIcon = in.readString();
		apkId = in.readString();
		apkDownloadUrl = in.readString();
		appType = in.readString();
		corpCode = in.readString();
		// readValue needs a class loader to resolve the type tag written by writeValue; the result
		// is cast back to Boolean and may be null.
		singleSignOn = (Boolean) in.readValue(Boolean.class.getClassLoader());
		materialId = in.readString();
		sourceType = in.readString();
	}
}
