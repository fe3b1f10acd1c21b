/*
 * Loads the images of one album folder on a background thread and hands the presenter a page of at
 * most 180 of them, or an empty-page notice. The album is scanned with cursorAllAlbum only when
 * the folder map from UgcImageAlbumUtil is null or empty. Paging and the presenter callbacks run
 * in onPostExecute.
 */
package com.galmetra.android.defaults.ugc.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.ugc.domain.AlbumImage;
import com.galmetra.android.defaults.ugc.presenter.UgcPicSelectPresenter;
import com.galmetra.android.defaults.ugc.util.UgcImageAlbumUtil;

import java.util.List;
import java.util.Map;

/**
 * 相册图片选择
 *
 */
public class UgcPicSelectModel extends BaseMVPModel {

	private UgcPicSelectPresenter mUgcPicSelectPresenter;

	public UgcPicSelectModel(UgcPicSelectPresenter makePresenter) {
		this.mUgcPicSelectPresenter = makePresenter;
	}

	@Override
	protected void detachModel() {
		super.detachModel();
	}

	/** 加载本地相册图片 **/
	@SuppressLint("StaticFieldLeak")
	public void loadAlbumPictures(final String folderId, final int pageNum,
			final Activity activity) {
		new AsyncTask<Void, Void, List<AlbumImage>>() {
			@Override
			protected List<AlbumImage> doInBackground(Void... voids) {
				UgcImageAlbumUtil albumUtil = UgcImageAlbumUtil.getInstance(activity);
				Map<String, List<AlbumImage>> albumMap = albumUtil.getFolderImageMap();
				if (albumMap == null || albumMap.isEmpty()) {
					albumUtil.cursorAllAlbum();
				}
				// Returns null when folderId has no entry, and onPostExecute then reports nothing.
				return albumUtil.getFolderImageMap().get(folderId);
			}

			@Override
			protected void onPostExecute(List<AlbumImage> albumImages) {
				super.onPostExecute(albumImages);
				// A null list sends no callback at all. Otherwise the page is cut with a fixed
				// size of 180, and an empty page is reported through loadAlbumPicturesEmpty with
				// the same pageNum.
				if (albumImages != null) {
					List<AlbumImage> currentList = ListUtil.getPageList(albumImages, pageNum,
							180);
					boolean isHasItem = ListUtil.isNotEmptyList(currentList);
					if (isHasItem) {
						mUgcPicSelectPresenter.loadAlbumPicturesSuccess(pageNum, currentList);
					} else {
						mUgcPicSelectPresenter.loadAlbumPicturesEmpty(pageNum);
					}
				}
			}
		}.execute();
	}
	
}
