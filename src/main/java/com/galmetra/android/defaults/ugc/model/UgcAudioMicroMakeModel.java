/*
 * Builds and sends the requests that save or edit a recorded micro course, and loads an existing
 * one by id, reporting each outcome to the presenter given at construction. Saving and editing
 * share a three-step chain. The first map from UgcUtil.getPictureAndAudioPathMap is uploaded, then
 * the second, then the collected stored-file ids go to the service. Both upload stages write into
 * one local list that the final stage reads, so the stages must run in that order. Loading
 * rewrites each returned item's sound file name before the presenter sees it.
 */
package com.galmetra.android.defaults.ugc.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.domain.FileUploadResult;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.FileUploadUtil;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.ugc.api.UgcService;
import com.galmetra.android.defaults.ugc.domain.AudioMicroRel;
import com.galmetra.android.defaults.ugc.domain.AudioMicroUpload;
import com.galmetra.android.defaults.ugc.domain.UserMake;
import com.galmetra.android.defaults.ugc.presenter.UgcAudioMicroMakePresenter;
import com.galmetra.android.defaults.ugc.util.UgcUtil;
import com.galmetra.android.mc.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 * 录音制作课/修改
 *
 */
public class UgcAudioMicroMakeModel extends BaseMVPModel {

	/**
	 * Receives every success and failure callback below; it is set once in the constructor.
	 */
	private UgcAudioMicroMakePresenter mUgcAudioMicroMakePresenter;

	public UgcAudioMicroMakeModel(UgcAudioMicroMakePresenter makePresenter) {
		this.mUgcAudioMicroMakePresenter = makePresenter;
	}

	@Override
	protected void detachModel() {
		super.detachModel();
	}

	/** 上传图片音频并保存制作 **/
	public void uploadPicsAudioAndSaveHarvestMake(final List<AudioMicroRel> userMakeRelList) {
		// Index 0 of the result is uploaded first by uploadNormalFileListAndGetResultsWithOrder,
		// and index 1 afterwards by upLoadNormalAudioFileResultListWithOrder; both maps are keyed
		// by Integer order.
		List<Map<Integer, String>> pictureAndAudioPathMap = UgcUtil.getPictureAndAudioPathMap(userMakeRelList);
		final Map<Integer, String> map = pictureAndAudioPathMap.get(0);
		final Map<Integer, String> audioPathMap = pictureAndAudioPathMap.get(1);
		// Shared by both flatMap stages: the first stage's id map lands at index 0 and the
		// second's at index 1, which is the layout UgcUtil.getUploadMicroCourseList receives.
		final List<Map<Integer, String>> newPictureAndAudioPathMap = new ArrayList<>();
		FileUploadUtil.uploadNormalFileListAndGetResultsWithOrder(map)
				.flatMap(new Func1<List<FileUploadResult>, Observable<List<FileUploadResult>>>() { // 上传图片后上传音频
					@Override
					public Observable<List<FileUploadResult>> call(List<FileUploadResult> fileUploadResults) { // 拿到新的路径
						// 得到上传成功之后的文件路径
						Map<Integer, String> map = getStoredFileIdMap(fileUploadResults);
						// This runs before the second upload starts, so the list already has size
						// 1 when the next stage calls add(1, ...); that call would throw
						// IndexOutOfBoundsException on an empty list.
						newPictureAndAudioPathMap.add(0, map);
						return FileUploadUtil.upLoadNormalAudioFileResultListWithOrder(audioPathMap);
					}
				}).flatMap(new Func1<List<FileUploadResult>, Observable<String>>() { // 保存制作
			@Override
			public Observable<String> call(List<FileUploadResult> fileUploadResultList) { // 拿到新的路径
				// 得到上传成功之后的文件路径
				Map<Integer, String> map = getStoredFileIdMap(fileUploadResultList);
				newPictureAndAudioPathMap.add(1, map);
				// Only the size of the original list is passed here, not its items; the ids come
				// from the two maps collected by the stages.
				List<AudioMicroUpload> microUploadList = UgcUtil.getUploadMicroCourseList(userMakeRelList.size(), newPictureAndAudioPathMap);
				UgcService ugcService = ServiceManager.getService(UgcService.class);
				Map<String, List<AudioMicroUpload>> map2 = new HashMap<>();
				map2.put("userMakeRels", microUploadList);
				return ugcService.saveMicroCourse(map2).compose(RxJavaUtil.applySchedulersAndHandleError());
			}
		}).compose(RxJavaUtil.applySchedulers()).subscribe(new Observer<String>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
				mUgcAudioMicroMakePresenter.saveHarvestMakeFailed(appErrorInfo);
			}

			@Override
			public void onNext(String shareId) {
				mUgcAudioMicroMakePresenter.saveHarvestMakeSuccess(shareId);
			}
		});
	}

	/**
	 * 按上传顺序取得已存储的文件ID
	 */
	private Map<Integer, String> getStoredFileIdMap(List<FileUploadResult> fileUploadResultList) {
		Map<Integer, String> map = new HashMap<>();
		if (fileUploadResultList != null) {
			for (int i = 0; i < fileUploadResultList.size(); i++) {
				FileUploadResult fileUploadResult = fileUploadResultList.get(i);
				if (fileUploadResult != null) {
					map.put(fileUploadResult.getOrder(), fileUploadResult.getStoredFileId());
				}
			}
		}
		return map;
	}


	/** 上传图片音频并修改制作 **/
	public void uploadPicsAndEditHarvestMake(final List<AudioMicroRel> userMakeRelList,
											 final String makeId,
											 final String status) {
		List<Map<Integer, String>> pictureAndAudioPathMap = UgcUtil.getPictureAndAudioPathMap(userMakeRelList);
		final Map<Integer, String> map = pictureAndAudioPathMap.get(0);
		final Map<Integer, String> audioPathMap = pictureAndAudioPathMap.get(1);
		// Same two-slot layout as in the save path, filled in stage order: first upload's ids at
		// index 0, second's at index 1.
		final List<Map<Integer, String>> newPictureAndAudioPathMap = new ArrayList<>();

		FileUploadUtil.uploadNormalFileListAndGetResultsWithOrder(map)
				.flatMap(new Func1<List<FileUploadResult>, Observable<List<FileUploadResult>>>() { // 上传图片后上传音频
					@Override
					public Observable<List<FileUploadResult>> call(List<FileUploadResult> fileUploadResults) {// 拿到分享文件的新的路径
						// 得到上传成功之后的文件路径
						Map<Integer, String> map = getStoredFileIdMap(fileUploadResults);
						newPictureAndAudioPathMap.add(0, map);
						return FileUploadUtil.upLoadNormalAudioFileResultListWithOrder(audioPathMap);
					}
				}).flatMap(new Func1<List<FileUploadResult>, Observable<String>>() {//修改制作
			@Override
			public Observable<String> call(List<FileUploadResult> fileUploadResultList) {
				 // 拿到分享文件的新的路径
				Map<Integer, String> map = getStoredFileIdMap(fileUploadResultList);
				newPictureAndAudioPathMap.add(1, map);
				//修改制作,包括上传图片音频后获得的图片音频路径
				List<AudioMicroRel> userMakeRelListNew = UgcUtil.getUserMakeRelList(userMakeRelList, newPictureAndAudioPathMap);
				UgcService ugcService = ServiceManager.getService(UgcService.class);

				Map<String, List<AudioMicroRel>> map2 = new HashMap<>();
				map2.put("userMakeRels", userMakeRelListNew);
				return ugcService.updateUserMake(makeId, "", status, map2).compose(RxJavaUtil.applySchedulersAndHandleError());
			}
		}).compose(RxJavaUtil.applySchedulers()).subscribe(new Observer<String>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
				mUgcAudioMicroMakePresenter.editHarvestMakeFailed(appErrorInfo);
			}

			@Override
			public void onNext(String shareId) {
				mUgcAudioMicroMakePresenter.editHarvestMakeSuccess(shareId);
			}
		});
	}

	/** 根据ID获取制作具体的信息*/
	public void getUserMakeInfo(String makeId) {
		UgcService service = ServiceManager.getService(UgcService.class);
		// Only this request in the class is stored in the inherited mSubscription field; the
		// upload chains keep no reference to theirs.
		mSubscription = service.getUserMakeById(makeId)
				.compose(RxJavaUtil.applySchedulersAndHandleError())
				.subscribe(new Observer<UserMake>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable throwable) {
				AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
				mUgcAudioMicroMakePresenter.getUserMakeInfoFailed(appErrorInfo);
			}

			@Override
			public void onNext(UserMake ugcMake) {
				// Names are rewritten before the presenter receives the course, so it sees
				// generated sound file names rather than the server's whenever the list is
				// non-empty.
				ugcMake.setCourseResources(getVoiceUserMakeRelList(ugcMake.getCourseResources()));
				mUgcAudioMicroMakePresenter.getUserMakeInfoSuccess(ugcMake);
			}
		});
	}

	/**
	 * Mutates the given items in place and returns the same list; a list ListUtil reports as empty
	 * comes back untouched. Each name is built from DateUtil.getTimestamp(), read again on every
	 * pass of the loop, together with the item's index i.
	 */
	private List<AudioMicroRel> getVoiceUserMakeRelList(List<AudioMicroRel> userMakeRelList) {
		// 设置音频文件名称.
		if (ListUtil.isNotEmptyList(userMakeRelList)) {
			int userMakeRelListSize = userMakeRelList.size();
			for (int i = 0; i < userMakeRelListSize; i++) {
				AudioMicroRel audioMicroRel = userMakeRelList.get(i);
				audioMicroRel.setSoundFileName(DateUtil.getTimestamp() + i);
			}
		}
		return userMakeRelList;
	}
}
