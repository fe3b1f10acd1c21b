/*
 * Image operations the host provides to a module through CampoClient.setECircleCallBack. Every
 * call takes a request object and returns nothing, so any result goes back through that object.
 */
package com.teldalin.campo;

import com.teldalin.campo.jsobject.CacheImgInfo;
import com.teldalin.campo.jsobject.CompanyIconData;
import com.teldalin.campo.jsobject.CompanyThumbnailData;
import com.teldalin.campo.jsobject.ImageArr;
import com.teldalin.campo.jsobject.ImageInfo;
import com.teldalin.campo.jsobject.UploadCacheImage;

/** The host's image services for the enterprise-circle pages. */
public interface ECircleCallBack {
    /**
     * Also receives an ImageArr, such as the one a CampoClient holds.
     */
    void callChoicePhoto(ImageInfo imageInfo, ImageArr arr);

    void clearCacheImg(CacheImgInfo info);

    void getThumbnail(CacheImgInfo info);

    void getThumbnailByCompany(CompanyThumbnailData data);

    void showCacheImage(ImageInfo imageInfo);

    void getCompanyIcon(CompanyIconData data);

    void uploadCacheImage(UploadCacheImage data);
}
