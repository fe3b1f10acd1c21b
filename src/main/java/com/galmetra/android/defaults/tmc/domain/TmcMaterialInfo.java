/*
 * Holds one material record (titles, links, display and sharing flags, audit times and users, tag
 * and question ids, and a free-form extension map) and lets Android pass it between components as
 * a Parcelable. Every field is a plain get/set pair with no validation, and every field except the
 * extension map starts out null. writeToParcel flattens the fields in one fixed sequence, and the
 * Parcel constructor reads them back in that same sequence. CREATOR is what the framework calls to
 * run that constructor, so both sides must change together whenever a field is added, removed or
 * reordered.
 */
package com.galmetra.android.defaults.tmc.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flags, counters and times use boxed types (Boolean, Long, Integer) so that "not set" can be kept
 * as null and survive a round trip through a Parcel via writeValue/readValue.
 */
public class TmcMaterialInfo implements Parcelable {
  /**
   * 素材ID
   */
  private String materialId;
  /**
   * 关键词替换
   */
  private String keyword;
  /**
   * 素材标题
   */
  private String materialTitle;
  /**
   * 作者
   */
  private String author;
  /**
   * 封面图ID
   */
  private String coverStorefileid;
  /**
   * 是否显示封面
   */
  private Boolean enableShowcover;
  /**
   * 摘要
   */
  private String summary;
  /**
   * 图文素材链接
   */
  private String articleLink;
  /**
   * 视频素材链接
   */
  private String materialLink;
  /**
   * 是否允许浏览
   */
  private Boolean enableUserview;
  /**
   * 是否允许菜单分享
   */
  private Boolean enableShare;
  /**
   * 素材原文类型
   */
  private String sourceType;
  /**
   * 归属类型
   */
  private String authorityType;
  /**
   * 输出模板
   */
  private String templateType;
  /**
   * 是否单次可见
   */
  private Boolean enableShowresult;
  /**
   * 启用状态
   */
  private String status;
  /**
   * 浏览计数
   */
  private Long countBrowse;
  /**
   * 封面图文件名称
   */
  private String coverFilename;
  /**
   * 企业编码
   */
  private String corpCode;

  /**
   * 创建时间
   */
  private Long createTime;
  /**
   * 创建人员
   */
  private String createBy;
  /**
   * 编辑时间
   */
  private Long lastModifyTime;
  /**
   * 编辑人员
   */
  private String lastModifyBy;
  /**
   * 乐观锁版本
   */
  private Long optTime;

  /***  扩展属性 */
  public HashMap<String, Object> extMap;

  /**
   * 选择的标签IDs
   */
  private List<String> tagIds;

  /**
   * 标签的名称
   */
  private String tagName;

  /**
   * 选择的问题IDs
   */
  private List<String> questionIds;
  /**
   *使用次数
   */
 private Integer usageCount;
  /**
   * 素材文字介绍
   */
  private String text;
  /**
   * 封面图片地址
   */
  private String coverImageUrl;

  /**
   * Only the extension map is pre-created, so getExtMap on a freshly built object returns an empty
   * map rather than null; instances rebuilt from a Parcel instead hold whatever map was written.
   */
  public TmcMaterialInfo() {
    this.extMap = new HashMap<>();
  }

  public String getMaterialId() {
    return materialId;
  }

  public void setMaterialId(String materialId) {
    this.materialId = materialId;
  }

  public String getKeyword() {
    return keyword;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public String getMaterialTitle() {
    return materialTitle;
  }

  public void setMaterialTitle(String materialTitle) {
    this.materialTitle = materialTitle;
  }

  public String getAuthor() {
    return author;
  }

  public void setAuthor(String author) {
    this.author = author;
  }

  public String getCoverStorefileid() {
    return coverStorefileid;
  }

  public void setCoverStorefileid(String coverStorefileid) {
    this.coverStorefileid = coverStorefileid;
  }

  public Boolean getEnableShowcover() {
    return enableShowcover;
  }

  public void setEnableShowcover(Boolean enableShowcover) {
    this.enableShowcover = enableShowcover;
  }

  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public String getArticleLink() {
    return articleLink;
  }

  public void setArticleLink(String articleLink) {
    this.articleLink = articleLink;
  }

  public String getMaterialLink() {
    return materialLink;
  }

  public void setMaterialLink(String materialLink) {
    this.materialLink = materialLink;
  }

  public Boolean getEnableUserview() {
    return enableUserview;
  }

  public void setEnableUserview(Boolean enableUserview) {
    this.enableUserview = enableUserview;
  }

  public Boolean getEnableShare() {
    return enableShare;
  }

  public void setEnableShare(Boolean enableShare) {
    this.enableShare = enableShare;
  }

  public String getSourceType() {
    return sourceType;
  }

  public void setSourceType(String sourceType) {
    this.sourceType = sourceType;
  }

  public String getTemplateType() {
    return templateType;
  }

  public void setTemplateType(String templateType) {
    this.templateType = templateType;
  }

  public String getAuthorityType() {
    return authorityType;
  }

  public void setAuthorityType(String authorityType) {
    this.authorityType = authorityType;
  }

  public Boolean getEnableShowresult() {
    return enableShowresult;
  }

  public void setEnableShowresult(Boolean enableShowresult) {
    this.enableShowresult = enableShowresult;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public Long getCountBrowse() {
    return countBrowse;
  }

  public void setCountBrowse(Long countBrowse) {
    this.countBrowse = countBrowse;
  }

  public String getCoverFilename() {
    return coverFilename;
  }

  public void setCoverFilename(String coverFilename) {
    this.coverFilename = coverFilename;
  }

  public String getCorpCode() {
    return corpCode;
  }

  public void setCorpCode(String corpCode) {
    this.corpCode = corpCode;
  }

  public Long getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Long createTime) {
    this.createTime = createTime;
  }

  public String getCreateBy() {
    return createBy;
  }

  public void setCreateBy(String createBy) {
    this.createBy = createBy;
  }

  public Long getLastModifyTime() {
    return lastModifyTime;
  }

  public void setLastModifyTime(Long lastModifyTime) {
    this.lastModifyTime = lastModifyTime;
  }

  public String getLastModifyBy() {
    return lastModifyBy;
  }

  public void setLastModifyBy(String lastModifyBy) {
    this.lastModifyBy = lastModifyBy;
  }

  public Long getOptTime() {
    return optTime;
  }

  public void setOptTime(Long optTime) {
    this.optTime = optTime;
  }

  /**
   * Returns the held map itself, not a copy, so entries put through it change this object and are
   * included in the next writeToParcel.
   */
  public Map<String, Object> getExtMap() {
    return extMap;
  }

  public void setExtMap(Map<String, Object> extMap) {
    // The argument is cast to HashMap, so it must be a HashMap or null; passing another Map
    // implementation such as a TreeMap throws ClassCastException here. A HashMap is also what
    // writeToParcel hands to writeSerializable.
    this.extMap = (HashMap<String, Object>) extMap;
  }

  public List<String> getTagIds() {
    return tagIds;
  }

  /**
   * The list is stored by reference, so later changes by the caller show up in this object.
   */
  public void setTagIds(List<String> tagIds) {
    this.tagIds = tagIds;
  }

  public String getTagName() {
    return tagName;
  }

  public void setTagName(String tagName) {
    this.tagName = tagName;
  }

  public List<String> getQuestionIds() {
    return questionIds;
  }

  public void setQuestionIds(List<String> questionIds) {
    this.questionIds = questionIds;
  }

  public Integer getUsageCount() {
    return usageCount;
  }

  public void setUsageCount(Integer usageCount) {
    this.usageCount = usageCount;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public String getCoverImageUrl() {
    return coverImageUrl;
  }

  public void setCoverImageUrl(String coverImageUrl) {
    this.coverImageUrl = coverImageUrl;
  }

  @Override
  public int describeContents() {
    // Zero means no special contents such as file descriptors are flagged for this Parcelable.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This write sequence is the wire format: each line here must match the read at the same
    // position in the Parcel constructor, because a Parcel carries no field names. For example,
    // swapping keyword and materialTitle here alone would make a read-back object hold each value
    // in the other field.
    dest.writeString(this.materialId);
    dest.writeString(this.keyword);
    dest.writeString(this.materialTitle);
    dest.writeString(this.author);
    dest.writeString(this.coverStorefileid);
    // writeValue is used for the boxed fields because it writes a type tag first and handles null;
    // writeString is enough for String fields, which also accept null.
    dest.writeValue(this.enableShowcover);
    dest.writeString(this.summary);
    dest.writeString(this.articleLink);
    dest.writeString(this.materialLink);
    dest.writeValue(this.enableUserview);
    dest.writeValue(this.enableShare);
    dest.writeString(this.sourceType);
    dest.writeString(this.authorityType);
    dest.writeString(this.templateType);
    dest.writeValue(this.enableShowresult);
    dest.writeString(this.status);
    dest.writeValue(this.countBrowse);
    dest.writeString(this.coverFilename);
    dest.writeString(this.corpCode);
    dest.writeValue(this.createTime);
    dest.writeString(this.createBy);
    dest.writeValue(this.lastModifyTime);
    dest.writeString(this.lastModifyBy);
    dest.writeValue(this.optTime);
    // The map is Java-serialized as a whole, so every value put into extMap must itself be
    // Serializable or this call fails with a runtime exception.
    dest.writeSerializable(this.extMap);
    // writeStringList records a null list distinctly from an empty one, and createStringArrayList
    // in the constructor turns it back into null.
    dest.writeStringList(this.tagIds);
    dest.writeString(this.tagName);
    dest.writeStringList(this.questionIds);
    dest.writeValue(this.usageCount);
    dest.writeString(this.text);
    dest.writeString(this.coverImageUrl);
  }

  /**
   * Reads fields in exactly the order writeToParcel wrote them and is reached through CREATOR; see
   * writeToParcel for the pairing rule.
   */
  protected TmcMaterialInfo(Parcel in) {
    this.materialId = in.readString();
    this.keyword = in.readString();
    this.materialTitle = in.readString();
    this.author = in.readString();
    this.coverStorefileid = in.readString();
    // readValue restores the type tag written by writeValue, giving back a Boolean or null. The
    // cast fails if the slot holds a different type, which happens when the read order drifts from
    // the write order.
    this.enableShowcover = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.summary = in.readString();
    this.articleLink = in.readString();
    this.materialLink = in.readString();
    this.enableUserview = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.enableShare = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.sourceType = in.readString();
    this.authorityType = in.readString();
    this.templateType = in.readString();
    this.enableShowresult = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.status = in.readString();
    this.countBrowse = (Long) in.readValue(Long.class.getClassLoader());
    this.coverFilename = in.readString();
    this.corpCode = in.readString();
    this.createTime = (Long) in.readValue(Long.class.getClassLoader());
    this.createBy = in.readString();
    this.lastModifyTime = (Long) in.readValue(Long.class.getClassLoader());
    this.lastModifyBy = in.readString();
    this.optTime = (Long) in.readValue(Long.class.getClassLoader());
    // readSerializable deserializes the map written by writeSerializable; the cast holds because
    // only the HashMap field is written at this position.
    this.extMap = (HashMap<String, Object>) in.readSerializable();
    this.tagIds = in.createStringArrayList();
    this.tagName = in.readString();
    this.questionIds = in.createStringArrayList();
    this.usageCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.text = in.readString();
    this.coverImageUrl = in.readString();
  }

  /**
   * Parcelable requires a public static field with this exact name; the framework uses it to
   * rebuild single objects and arrays.
   */
  public static final Creator<TmcMaterialInfo> CREATOR = new Creator<TmcMaterialInfo>() {
    @Override
    public TmcMaterialInfo createFromParcel(Parcel source) {
      return new TmcMaterialInfo(source);
    }

    @Override
    public TmcMaterialInfo[] newArray(int size) {
      // Only allocates the array; every slot starts as null.
      return new TmcMaterialInfo[size];
    }
  };
}
