/*
 * Presenter for paging through album pictures: loadAlbumPictures shows progress and asks the model
 * for one page of a folder. The result comes back through one of the three callbacks, and each of
 * them hides progress first.
 */
package com.galmetra.android.defaults.ugc.presenter;

import android.app.Activity;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.ugc.domain.AlbumImage;
import com.galmetra.android.defaults.ugc.model.UgcPicSelectModel;
import com.galmetra.android.defaults.ugc.view.UgcPicSelectView;

import java.util.List;

/**
 * 图片制作选择presenter
 */
public class UgcPicSelectPresenter extends BaseMVPPresenter<UgcPicSelectView,UgcPicSelectModel> {

    public UgcPicSelectPresenter(UgcPicSelectView view){
        attachView(view);
    }

    @Override
    protected UgcPicSelectModel initModel() {
        return new UgcPicSelectModel(this);
    }


    public void loadAlbumPictures(String folderPath,int pageNo, Activity activity) {
        mView.showProgress();
        mModel.loadAlbumPictures(folderPath,pageNo,activity);
    }

    public void loadAlbumPicturesSuccess(int pageNo,List<AlbumImage> picPathList){
        mView.hideProgress();
        // Page 0 goes to refreshGridview and any other page number goes to updataGridview, so the
        // first page and later pages are handled apart.
        if (pageNo == 0) {
            ((UgcPicSelectView)mView).refreshGridview(picPathList);
        } else {
            ((UgcPicSelectView)mView).updataGridview(picPathList);
        }
    }

    public void loadAlbumPicturesFailed(AppErrorInfo failedResult){
        mView.hideProgress();
        mView.showErrorMessage(failedResult);
    }


    public void loadAlbumPicturesEmpty(int pageNo) {
        mView.hideProgress();
        // An empty first page hides the grid; an empty later page leaves the grid as it was and
        // only clears progress.
        if (pageNo == 0) {
            ((UgcPicSelectView)mView).hideGridview();
        }
    }
}
