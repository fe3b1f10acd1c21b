/*
 * Holds one live activity's details as a mutable bean and lets Android pass it between components
 * as a Parcelable. Callers fill it through setters, or rebuild it from a Parcel through CREATOR.
 * writeToParcel and the protected Parcel constructor must walk the same fields in the same order
 * with matching write and read calls, because a Parcel stores no field names and one mismatch
 * shifts every later value. Nullable boxed numbers travel through writeValue/readValue so null
 * survives, while primitive flags travel as single bytes. getActivityId is the only accessor with
 * logic: it falls back to id and stores the result.
 */
package com.galmetra.android.defaults.live.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;

public class PelvaDorActivityInfo  implements Parcelable {
	private String roomId;
	private String activityId;
	private String activityName;
	/**
	 * Boxed so it can be null; writeToParcel sends it with writeValue, which keeps null, where
	 * writeLong could not.
	 */
	private Long startTime;
	private Long endTime;
	private String status;
	private String anchorName;
	private String introduction;
	private String viewType;
	private String password;
    private Long activityNum;
    private String liveType;
    private String fileUrl;
    private String vid;
    private String posterUrl;
    private String templateId;
    private Long onLine;
    private String anchorFaceUrl;
    private Long buffer;
    private String category;
    /**
     * Primitive flags like this default to false and cross the Parcel as a byte, 1 for true and 0
     * for false.
     */
    private boolean autoRecord;
    /**
     * isEnroll, reserveEnrollSwitch and classificationId are not written in writeToParcel, so a
     * copy rebuilt from a Parcel holds false, false and null for them.
     */
    private boolean isEnroll;
    private boolean reserveEnrollSwitch;
    private String classificationId;
    private boolean isAllowExtension;
    private boolean enableRecord;
    private boolean hasRecord;

    /**
     * getActivityId uses this as the fallback when activityId is null or empty.
     */
    private String id;
    private Integer validTime;
    private Integer tipAmount;
    private String createSource;
    private Boolean startAuth;
    private String activityType;
    private Double period;
    private Double score;
    private boolean enableGain;
    private String dataTreating;
    /**
     * Sent with writeLong, so unlike the boxed Long fields it can't be null and starts at 0.
     */
    private long amount;

    private long reserveTotal;//预约人数
    private boolean hasReserve;//是否预约

    //签到
    private boolean enableBeforeSign;
    private boolean enableRandomSign;
    /**
     * Both sign types start at 0 and are parcelled with writeInt right after vid.
     */
    private int beforeSignType;
    private int randomSignType;

    private String platform;

    //开始模式
    private String startWay;

    //开启弹幕
    private boolean enableBarrage;

    //需要学满时间
    private int leastLearnTime;


    /**
     * leastLearnTime is the last value in the Parcel layout; a field added later must be appended
     * after it in both writeToParcel and the Parcel constructor.
     */
    public int getLeastLearnTime() {
        return leastLearnTime;
    }

    public void setLeastLearnTime(int leastLearnTime) {
        this.leastLearnTime = leastLearnTime;
    }

    public boolean getEnableBarrage() {
        return enableBarrage;
    }

    /**
     * Takes a boxed Boolean but stores a primitive, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setEnableBarrage(Boolean enableBarrage) {
        this.enableBarrage = enableBarrage;
    }

    public String getStartWay() {
        return startWay;
    }

    public void setStartWay(String startWay) {
        this.startWay = startWay;
    }

    public int getBeforeSignType() {
        return beforeSignType;
    }

    public void setBeforeSignType(int beforeSignType) {
        this.beforeSignType = beforeSignType;
    }

    public int getRandomSignType() {
        return randomSignType;
    }

    public void setRandomSignType(int randomSignType) {
        this.randomSignType = randomSignType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public boolean getEnableBeforeSign() {
        return enableBeforeSign;
    }

    public void setEnableBeforeSign(boolean enableBeforeSign) {
        this.enableBeforeSign = enableBeforeSign;
    }

    public boolean getEnableRandomSign() {
        return enableRandomSign;
    }

    public void setEnableRandomSign(boolean enableRandomSign) {
        this.enableRandomSign = enableRandomSign;
    }

    public long getReserveTotal() {
        return reserveTotal;
    }

    public void setReserveTotal(long reserveTotal) {
        this.reserveTotal = reserveTotal;
    }

    public boolean isHasReserve() {
        return hasReserve;
    }

    public void setHasReserve(boolean hasReserve) {
        this.hasReserve = hasReserve;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public boolean getEnableGain() {
        return enableGain;
    }

    public void setEnableGain(boolean enableGain) {
        this.enableGain = enableGain;
    }

    public String getDataTreating() {
        return dataTreating;
    }

    public void setDataTreating(String dataTreating) {
        this.dataTreating = dataTreating;
    }

    public String getRoomId() {
		return roomId;
	}
	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
	/**
	 * Fills activityId from id on demand: with activityId "" and id "42", the first call stores
	 * and returns "42", and later calls keep returning "42" even if id changes. If id is null the
	 * stored value becomes null, so the next call falls back to id again.
	 */
	public String getActivityId() {
		// StringUtils.isEmpty treats null and "" alike; a whitespace-only value such as " " counts
		// as present and is returned unchanged.
		if (StringUtils.isEmpty(activityId)){ 
			activityId = id;
		}
		return activityId;
	}
	/**
	 * Replaces any value getActivityId copied from id earlier.
	 */
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	public String getActivityName() {
		return activityName;
	}
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}
	public Long getStartTime() {

		return startTime;
	}
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}
	public Long getEndTime() {
		return endTime;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getAnchorName() {
		return anchorName;
	}
	public void setAnchorName(String anchorName) {
		this.anchorName = anchorName;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public String getViewType() {
		return viewType;
	}
	public void setViewType(String viewType) {
		this.viewType = viewType;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public Long getActivityNum() {
		return activityNum;
	}
	public void setActivityNum(Long activityNum) {
		this.activityNum = activityNum;
	}
	public String getLiveType() {
        return liveType;
    }
    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }
    public String getFileUrl() {
        return fileUrl;
    }
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
	public String getPosterUrl() {
		return posterUrl;
	}
	public void setPosterUrl(String posterUrl) {
		this.posterUrl = posterUrl;
	}
	public String getTemplateId() {
		return templateId;
	}
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}
	public Long getOnLine() {
		return onLine;
	}
	public void setOnLine(Long onLine) {
		this.onLine = onLine;
	}
	public String getAnchorFaceUrl() {
		return anchorFaceUrl;
	}
	public void setAnchorFaceUrl(String anchorFaceUrl) {
		this.anchorFaceUrl = anchorFaceUrl;
	}
	public Long getBuffer() {
		return buffer;
	}
	public void setBuffer(Long buffer) {
		this.buffer = buffer;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public boolean isAutoRecord() {
		return autoRecord;
	}
	public void setAutoRecord(boolean autoRecord) {
		this.autoRecord = autoRecord;
	}
	public boolean isAllowExtension() {
		return isAllowExtension;
	}

	public void setAllowExtension(boolean allowExtension) {
		isAllowExtension = allowExtension;
	}

	public boolean getEnableRecord() {
        return enableRecord;
    }

    public void setEnableRecord(boolean enableRecord) {
        this.enableRecord = enableRecord;
    }

    public boolean getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(boolean hasRecord) {
        this.hasRecord = hasRecord;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(Integer tipAmount) {
        this.tipAmount = tipAmount;
    }

    public String getCreateSource() {
        return createSource;
    }

    public void setCreateSource(String createSource) {
        this.createSource = createSource;
    }

    /**
     * Boxed, so it can return null; a caller that unboxes it needs a null check first.
     */
    public Boolean getStartAuth() {
        return startAuth;
    }

    public void setStartAuth(Boolean startAuth) {
        this.startAuth = startAuth;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public Double getPeriod() {
        return period;
    }

    public void setPeriod(Double period) {
        this.period = period;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    /**
     * Returns 0, declaring that the flattened data holds no file descriptors, which is the bitmask
     * the Parcelable contract asks for.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens the fields in a fixed order that the Parcel constructor mirrors one for one;
     * writeString and writeValue accept null, while primitives go through writeByte, writeInt or
     * writeLong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw field, not getActivityId, so an empty value travels as is and the
        // receiver's getter then falls back to the id parcelled below.
        dest.writeString(this.roomId);
        dest.writeString(this.activityId);
        dest.writeString(this.activityName);
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
        dest.writeString(this.status);
        dest.writeString(this.anchorName);
        dest.writeString(this.introduction);
        dest.writeString(this.viewType);
        dest.writeString(this.password);
        dest.writeValue(this.activityNum);
        dest.writeString(this.liveType);
        dest.writeString(this.fileUrl);
        dest.writeString(this.posterUrl);
        dest.writeString(this.templateId);
        dest.writeValue(this.onLine);
        dest.writeString(this.anchorFaceUrl);
        dest.writeValue(this.buffer);
        dest.writeString(this.category);
        // true is written as 1 and false as 0; the reader turns any non-zero byte back into true.
        dest.writeByte(this.autoRecord ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAllowExtension ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableRecord ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasRecord ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeValue(this.tipAmount);
        dest.writeString(this.createSource);
        dest.writeValue(this.startAuth);
        dest.writeString(this.activityType);
        dest.writeValue(this.period);
        dest.writeValue(this.score);
        dest.writeByte(this.enableGain ? (byte) 1 : (byte) 0);
        dest.writeString(this.dataTreating);
        // From here the types alternate, so swapping two lines, such as reserveTotal and
        // hasReserve, would make the reader put the wrong values into every later field.
        dest.writeLong(this.reserveTotal);
        dest.writeByte(this.hasReserve ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableBeforeSign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableRandomSign ? (byte) 1 : (byte) 0);
        dest.writeString(this.platform);
        dest.writeString(this.vid);
        dest.writeInt(this.beforeSignType);
        dest.writeInt(this.randomSignType);
        dest.writeLong(this.amount);
        dest.writeString(this.startWay);
        dest.writeByte(this.enableBarrage ? (byte) 1 : (byte) 0);
        dest.writeInt(this.leastLearnTime);
    }

    /**
     * No-argument constructor for building through setters; boxed fields start null, booleans
     * false and numeric primitives 0.
     */
    public PelvaDorActivityInfo() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; other packages reach it through
     * CREATOR.createFromParcel.
     */
    protected PelvaDorActivityInfo(Parcel in) {
        this.roomId = in.readString();
        this.activityId = in.readString();
        this.activityName = in.readString();
        // readValue returns Object, so each boxed value is cast back; the class loader resolves
        // the stored type, and a written null comes back as null.
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.endTime = (Long) in.readValue(Long.class.getClassLoader());
        this.status = in.readString();
        this.anchorName = in.readString();
        this.introduction = in.readString();
        this.viewType = in.readString();
        this.password = in.readString();
        this.activityNum = (Long) in.readValue(Long.class.getClassLoader());
        this.liveType = in.readString();
        this.fileUrl = in.readString();
        this.posterUrl = in.readString();
        this.templateId = in.readString();
        this.onLine = (Long) in.readValue(Long.class.getClassLoader());
        this.anchorFaceUrl = in.readString();
        this.buffer = (Long) in.readValue(Long.class.getClassLoader());
        this.category = in.readString();
        // A non-zero byte means true, matching the 1 or 0 written in writeToParcel.
        this.autoRecord = in.readByte() != 0;
        this.isAllowExtension = in.readByte() != 0;
        this.enableRecord = in.readByte() != 0;
        this.hasRecord = in.readByte() != 0;
        this.id = in.readString();
        // Integer and Double values follow the same readValue-and-cast pattern with their own
        // class loaders, so they may also be null.
        this.tipAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createSource = in.readString();
        this.startAuth = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.activityType = in.readString();
        this.period = (Double) in.readValue(Double.class.getClassLoader());
        this.score = (Double) in.readValue(Double.class.getClassLoader());
        this.enableGain = in.readByte() != 0;
        this.dataTreating = in.readString();
        this.reserveTotal = in.readLong();
        this.hasReserve = in.readByte() != 0;
        this.enableBeforeSign = in.readByte() != 0;
        this.enableRandomSign = in.readByte() != 0;
        this.platform = in.readString();
        this.vid = in.readString();
        this.beforeSignType = in.readInt();
        this.randomSignType = in.readInt();
        this.amount = in.readLong();
        this.startWay = in.readString();
        // Same test as the other flags, written another way: 0 gives false and any other byte
        // gives true.
        this.enableBarrage = in.readByte() == 0 ? false : true;
        this.leastLearnTime = in.readInt();
    }

    /**
     * The Parcelable contract has Android find this public static field by the name CREATOR to
     * rebuild instances; createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<PelvaDorActivityInfo> CREATOR = new Creator<PelvaDorActivityInfo>() {
        @Override
        public PelvaDorActivityInfo createFromParcel(Parcel source) {
            return new PelvaDorActivityInfo(source);
        }

        @Override
        public PelvaDorActivityInfo[] newArray(int size) {
            return new PelvaDorActivityInfo[size];
        }
    };

    /**
     * validTime is not parcelled, so this returns null on an instance rebuilt from a Parcel.
     */
    public Integer getValidTime() {
        return validTime;
    }

    public void setValidTime(Integer validTime) {
        this.validTime = validTime;
    }

    public boolean isEnroll() {
        return isEnroll;
    }

    public boolean isReserveEnrollSwitch() {
        return reserveEnrollSwitch;
    }

    public void setEnroll(boolean enroll) {
        isEnroll = enroll;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    /**
     * Returns the classificationId String set through setClassificationId; null if it was never
     * set or after a Parcel round trip.
     */
    public String isClassificationId() {
        return classificationId;
    }
}
