/*
 * Uploads the pictures and audio of a recorded course, saves it, and publishes or updates a
 * colleague-circle post for it, reporting each outcome to the presenter. The save chain uploads
 * the two maps from UgcUtil.getPictureAndAudioPathMap in turn, collects their stored-file ids into
 * a shared two-slot list and calls saveMicroCourse. The caller's text and topic values pass
 * through untouched and come back with the saved id on success. Both colleague-circle calls report
 * through the same pair of presenter callbacks.
 */
package com.galmetra.android.defaults.ugc.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.domain.FileUploadResult;
import com.galmetra.android.defaults.app.core.engine.util.DecodeUtils;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.FileUploadUtil;
import com.galmetra.android.defaults.dis.api.DiscoverService;
import com.galmetra.android.defaults.dis.domain.WorkmateCircleItem;
import com.galmetra.android.defaults.ugc.api.UgcService;
import com.galmetra.android.defaults.ugc.domain.AudioMicroRel;
import com.galmetra.android.defaults.ugc.domain.AudioMicroUpload;
import com.galmetra.android.defaults.ugc.domain.OpenColleagueMessage;
import com.galmetra.android.defaults.ugc.presenter.UgcAudioMicroPublishPresenter;
import com.galmetra.android.defaults.ugc.util.UgcUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 * UgcAudioMicroPublishModel
 *
 */
public class UgcAudioMicroPublishModel extends BaseMVPModel {

	/**
	 * Target of every callback in this class; set once in the constructor.
	 */
	private UgcAudioMicroPublishPresenter mPresenter;

	public UgcAudioMicroPublishModel(UgcAudioMicroPublishPresenter presenter) {
		this.mPresenter = presenter;
	}

	@Override
	protected void detachModel() {
		super.detachModel();
	}

	/** 上传图片音频保存音频课 **/
	public void uploadPicsAudioAndSaveHarvestMake(final List<AudioMicroRel> userMakeRelList,
			final String content, final String topicContent, final String topicId) {
		List<Map<Integer, String>> pictureAndAudioPathMap = UgcUtil
				.getPictureAndAudioPathMap(userMakeRelList);
		final Map<Integer, String> map = pictureAndAudioPathMap.get(0);
		final Map<Integer, String> audioPathMap = pictureAndAudioPathMap.get(1);
		// Filled across the two flatMap stages: the first upload's ids go to index 0, then the
		// second's to index 1. add(1, ...) depends on that order and would throw
		// IndexOutOfBoundsException if slot 0 were missing.
		final List<Map<Integer, String>> newPictureAndAudioPathMap = new ArrayList<>();
		FileUploadUtil.uploadNormalFileListAndGetResultsWithOrder(map)
				.flatMap(new Func1<List<FileUploadResult>, Observable<List<FileUploadResult>>>() { // 上传图片后上传音频
						@Override
						public Observable<List<FileUploadResult>> call(List<FileUploadResult> fileUploadResults) { // 拿到新的路径
						// 得到上传成功之后的文件路径
						Map<Integer, String> map = getStoredFileIdMap(fileUploadResults);
						newPictureAndAudioPathMap.add(0, map);
						return FileUploadUtil.upLoadNormalAudioFileResultListWithOrder(audioPathMap);
					}
				}).flatMap(new Func1<List<FileUploadResult>, Observable<String>>() { // 保存音频课
					@Override
					public Observable<String> call(List<FileUploadResult> fileUploadResultList) { // 拿到新的路径
						// 得到上传成功之后的文件路径
						Map<Integer, String> map = getStoredFileIdMap(fileUploadResultList);
						newPictureAndAudioPathMap.add(1, map);
						List<AudioMicroUpload> microUploadList = UgcUtil
								.getUploadMicroCourseList(userMakeRelList.size(),
										newPictureAndAudioPathMap);
						UgcService ugcService = ServiceManager.getService(UgcService.class);
						Map<String, List<AudioMicroUpload>> map2 = new HashMap<>();
						// The service receives the upload list under the single key
						// "courseResources".
						map2.put("courseResources", microUploadList);
						return ugcService.saveMicroCourse(map2).compose(RxJavaUtil.applySchedulersAndHandleError());
					}
				}).compose(RxJavaUtil.applySchedulers()).subscribe(new Observer<String>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
						mPresenter.saveAudioCourseFailed(appErrorInfo);
					}

					@Override
					public void onNext(String s) {
						// content, topicContent and topicId are the method's own arguments,
						// captured by the anonymous observer and passed back unchanged; s is the
						// string emitted by saveMicroCourse.
						mPresenter.saveAudioCourseSuccess(content, s, topicContent, topicId);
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
	
	/** 分享音频课到同事圈 **/
	public void shareToColleagueCircle(String content, final String saveId, 
			String topicContent, final String topicId) {
		DiscoverService discoverService = ServiceManager.getService(DiscoverService.class);

		// The post carries the content passed through DecodeUtils.encodeMessage, the fixed publish
		// type "AUDIO_COURSE" and the saved course id as its referId.
		WorkmateCircleItem colleagueMsg = new WorkmateCircleItem();
		colleagueMsg.setContent(DecodeUtils.encodeMessage(content));
		colleagueMsg.setPublishType("AUDIO_COURSE");
		colleagueMsg.setReferId(saveId);
		// Any emitted Boolean counts as success; its value is not checked.
		discoverService.publishColleagueMsgWithShare(colleagueMsg)
				.compose(RxJavaUtil.applySchedulersAndHandleError())
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {
					AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
					mPresenter.shareToColleagueCircleFailed(appErrorInfo);
				}

				@Override
				public void onNext(Boolean result) {
					mPresenter.shareToColleagueCircleSuccess();
				}
			});
	}
	
	/** 更新同事圈信息及状态 **/
	public void updateColleagueAndStatus(OpenColleagueMessage colleagueMsg) {
		WorkmateCircleItem circleItem = new WorkmateCircleItem();
		circleItem.setContent(DecodeUtils.encodeMessage(colleagueMsg.getContent()));
		circleItem.setPublishType("AUDIO_COURSE");
		circleItem.setReferId(colleagueMsg.getReferId());
		// The service receives the caller's OpenColleagueMessage under the single key
		// "openColleagueMessage".
		Map<String,OpenColleagueMessage> paramMap = new HashMap<String,OpenColleagueMessage>();
		paramMap.put("openColleagueMessage", colleagueMsg);
		UgcService ugcService = ServiceManager.getService(UgcService.class);
		ugcService.updateColleagueAndStatus(paramMap).compose(RxJavaUtil.applySchedulersAndHandleError())
				.subscribe(new Observer<Boolean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
				mPresenter.shareToColleagueCircleFailed(appErrorInfo);
			}

			@Override
			public void onNext(Boolean result) {
				mPresenter.shareToColleagueCircleSuccess();
			}
		});
	}
}
