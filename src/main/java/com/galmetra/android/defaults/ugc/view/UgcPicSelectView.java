/*
 * Callbacks for the picture picker: refresh or update the image grid from a list of AlbumImage, or
 * hide the grid.
 */
package com.galmetra.android.defaults.ugc.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.ugc.domain.AlbumImage;

import java.util.List;

/**
 * 选择图片的界面
 */
public interface UgcPicSelectView extends BaseMVPView {

    void refreshGridview(List<AlbumImage> picturesPathList);

    void updataGridview(List<AlbumImage> picturesPathList);

    void hideGridview();
}
