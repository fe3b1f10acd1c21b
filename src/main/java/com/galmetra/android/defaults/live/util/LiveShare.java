/*
 * Builds share payloads from a title, description, poster or image and link, and sends them either
 * through the Umeng ShareAction to the WEIXIN or WEIXIN_CIRCLE targets, or to in-app send screens
 * started by Intent. Every Umeng share is built from the Activity given to the constructor and
 * gets a CustomShareListener, which shows a toast for the outcome and, for type "KM", completes a
 * novice task on success. The in-app paths either store an image list in shared preferences before
 * starting DisColleagueSendActivity, or wrap the fields in a Serializable ColleagueShare for
 * DisColleagueSendShareActivity, but only when the COMMUNITY function is released. The type string
 * decides whether that screen is started for a result, and with which request code.
 */
package com.galmetra.android.defaults.live.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meltaria.override.callback.OverrideCallbackKt;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.domain.ColleagueShare;
import com.galmetra.android.defaults.dis.ui.DisColleagueSendActivity;
import com.galmetra.android.defaults.dis.ui.DisColleagueSendShareActivity;
import com.galmetra.android.defaults.me.util.LanguageUtil;
import com.galmetra.android.defaults.me.util.NoviceTaskUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.constant.CommonConstant;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.ImageCompressUtils;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LiveShare {

	/**
	 * Activity from which every ShareAction, UMImage and Intent here is built; it is held strongly
	 * for the life of this object, while the listener holds it only weakly.
	 */
	private Activity mActivity;

	/**
	 * 初始化第三方分享
	 * 
	 * @param activity
	 */
	public LiveShare(Activity activity) {
		mActivity = activity;
	}


	/**
	 * 微信好友分享
	 *
	 * @param title 标题
	 * @param desc 描述
	 * @param livePosterUrl 直播海报
	 * @param targetUrl 链接
	 */
	public void wxFriendShare(final String title, final String desc, String livePosterUrl, final String targetUrl) {
		// Passes a null type, so the listener never matches "KM" and no novice task is completed
		// for this overload.
		wxFriendShare(title, desc, livePosterUrl, targetUrl, null);
	}
	public void wxFriendShare(final String title, final String desc, String livePosterUrl, final String targetUrl, String type) {

		UMImage umImage = null;
		// A null or blank poster URL falls back to the bundled default course image, so the web
		// card always has a thumbnail.
		if (StringUtils.isNotBlank(livePosterUrl)) {
			umImage = new UMImage(mActivity, livePosterUrl);
		} else {
			umImage = new UMImage(mActivity, R.drawable.dis_message_default_course_img);
		}

		UMWeb web = new UMWeb(targetUrl);
		web.setTitle(title);// 标题
		web.setThumb(umImage);// 缩略图
		web.setDescription(desc);// 描述

		// The listener carries type, so only a "KM" share completes the novice task when it
		// succeeds.
		new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
				.withMedia(web)
				.setCallback(new CustomShareListener(mActivity, type)).share();
	}

	/**
	 * 微信好友分享图片
	 * 
	 * @param imageUrl
	 */
	public void wxFriendShareImage(String imageUrl) {
		UMImage umImage = null;
		if (StringUtils.isNotBlank(imageUrl)) {
			// Any non-blank value not starting with "http" is treated as base64 image data,
			// decoded to bytes and then to a Bitmap; a value starting with "https" also passes
			// this prefix check and stays a URL.
			if (imageUrl.startsWith("http")) umImage = new UMImage(mActivity, imageUrl);
			else {
				Bitmap mBitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(imageUrl));
				umImage = new UMImage(mActivity, mBitmap);
			}
			umImage.setThumb(umImage);
		} else {
			// With no image the app logo is shared instead, so the share still goes ahead.
			umImage = new UMImage(mActivity, R.drawable.app_logo);
		}
		// Uses the one-argument listener, so type stays null and no novice task is recorded.
		new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
				.withMedia(umImage)
				.setCallback(new CustomShareListener(mActivity)).share();
	}


	/**
	 * 微信小程序分享
	 *
	 * @param title 标题
	 * @param desc 描述
	 * @param livePosterUrl 直播海报
	 * @param targetUrl 链接
	 */
	public void wxMiniProgramShare(final String title, final String desc, String livePosterUrl, final String targetUrl,
								   String type, String miniProgramPath, String miniProgramUserName) {

		UMImage umImage = null;
		if (StringUtils.isNotBlank(livePosterUrl)) {
			umImage = new UMImage(mActivity, livePosterUrl);
		} else {
			umImage = new UMImage(mActivity, R.drawable.dis_message_default_course_img);
		}

		// targetUrl goes to the UMMin constructor, while the path and user name set below pick the
		// mini program page to open.
		UMMin umin = new UMMin(targetUrl);
		umin.setThumb(umImage);  //小程序消息封面图片
		umin.setTitle(desc);   //小程序消息title
		umin.setDescription(desc);//小程序消息描述
		umin.setPath(miniProgramPath);  //小程序页面路径
		umin.setUserName(miniProgramUserName);  // 小程序原始id


		// Mini program cards are sent only to the WEIXIN friend target; type reaches the listener
		// as in wxFriendShare.
		new ShareAction(mActivity).withMedia(umin)
				.setPlatform(SHARE_MEDIA.WEIXIN)
				.setCallback(new CustomShareListener(mActivity, type))
				.share();

	}


	/**
	 * 分享到微信朋友圈
	 * 
	 * @param title
	 * @param desc
	 * @param livePosterUrl
	 * @param targetUrl
	 */
	public void wxCircleShare(final String title, final String desc, String livePosterUrl, final String targetUrl) {
		// Passes a null type, so no novice task is completed for this overload.
		wxCircleShare(title, desc, livePosterUrl, targetUrl, null);
	}
	public void wxCircleShare(final String title, final String desc, String livePosterUrl, final String targetUrl, String type) {

		UMImage umImage = null;

		if (StringUtils.isNotBlank(livePosterUrl)) {
			umImage = new UMImage(mActivity, livePosterUrl);
		} else {
			umImage = new UMImage(mActivity, R.drawable.dis_message_default_course_img);
		}

		UMWeb web = new UMWeb(targetUrl);
		web.setTitle(title);// 标题
		web.setThumb(umImage);// 缩略图
		web.setDescription(desc);// 描述

		// Builds the same web card as wxFriendShare but targets WEIXIN_CIRCLE; onResult handles
		// both targets the same way.
		new ShareAction(mActivity)
				.withMedia(web)
				.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
				.setCallback(new CustomShareListener(mActivity, type)).share();
	}
	
	/**
	 * 微信朋友圈分享图片
	 * @param imageUrl
	 */
	public void wxCircleShareImage(String imageUrl) {
		UMImage umImage = null;
		if (StringUtils.isNotBlank(imageUrl)) {
			// Same rule as wxFriendShareImage: a non-"http" value is decoded as base64 into a
			// Bitmap.
			if (imageUrl.startsWith("http")) {

				umImage = new UMImage(mActivity, imageUrl);

			} else {

				Bitmap mBitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(imageUrl));

				umImage = new UMImage(mActivity, mBitmap);
			}

			umImage.setThumb(umImage);

		} else {

			umImage = new UMImage(mActivity, R.drawable.app_logo);
		}

		new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
				.withMedia(umImage)
				.setCallback(new CustomShareListener(mActivity)).share();
	}


	/**
	 * Returns silently on a blank imageUrl. A URL or an existing file path is used unchanged;
	 * anything else is decoded as base64, compressed, and saved under the app image directory as
	 * "<millis>.jpg". The path is then stored as a one-element JSON list before
	 * DisColleagueSendActivity is started with from_share set.
	 */
	public void tsCircleShareImage(String imageUrl) {

		if (!StringUtils.isNotBlank(imageUrl)) return;

		String imgPath = imageUrl;

		// 既不是网络图片也不是本地文件时，按base64解码保存到本地
		if (!imageUrl.startsWith("http") && !FileUtils.isFile(imageUrl)) {

			try {

				String path = CommonConstant.INSTANCE.getTBC_IMG_DIR();
				// A millisecond timestamp as the name keeps successive saves from overwriting each
				// other, unless two fall in the same millisecond.
				String imgName = System.currentTimeMillis() + ".jpg";
				byte[] bytes = EncodeUtils.base64Decode(imageUrl);

				ImageCompressUtils.INSTANCE.saveAndCompressImage(mActivity, bytes, path, imgName, false);

				// Plain concatenation, so the directory string must end with a separator for this
				// to name the saved file.
				imgPath = path + imgName;

			} catch (Exception e) {
				e.printStackTrace();
				// On any decode or save failure, nothing is stored and no screen is opened.
				return;
			}
		}

		List<String> tempImageList = new ArrayList<>();
		tempImageList.add(imgPath);

		// Replaces whatever list was stored under this key with just this one path; it is written
		// before the activity starts.
		TbcSPUtils.getSP().put("community_release_img_json", GsonUtils.toJson(tempImageList));

		Intent intent = new Intent(mActivity, DisColleagueSendActivity.class);
		intent.putExtra("from_share", true);
		mActivity.startActivity(intent);
	}


	/**
	 * 分享到同辈圈(ShareContentWeb )
	 * 
	 * @param roomId
	 * @param posterUrl
	 * @param title
	 * @param url
	 * @param desc
	 */
	public void tsCircleShare(String roomId, String posterUrl, String title, String url,
							  String desc, String type) {
		
		// When COMMUNITY is not released, only a toast is shown and no screen opens.
		if (FunctionReleaseUtils.isReleaseFunction(FunctionName.COMMUNITY)) {
			ColleagueShare shareKmDetail = new ColleagueShare();

			shareKmDetail.setResourceType(type);// 同辈圈资源类型
			shareKmDetail.setResourceId(roomId);// 资源id
			shareKmDetail.setImageUrl(posterUrl);// 海报
			shareKmDetail.setShareTitle(title);// 分享标题
			shareKmDetail.setShareUrl(url);// 分享链接
			shareKmDetail.setShareDescription(desc);// 分享描述

			Intent intent = new Intent(mActivity, DisColleagueSendShareActivity.class);
			Bundle bundle = new Bundle();
			// The ColleagueShare is sent as a Serializable extra under "shareKmDetail".
			bundle.putSerializable("shareKmDetail", shareKmDetail);
			intent.putExtras(bundle);
			//同辈圈分享完成回调
			if("KM".equals(type)){
				// A FragmentActivity gets a callback launch, where result code -1
				// (Activity.RESULT_OK) completes the TASK_KM_SHARE novice task. Any other Activity
				// falls back to request code 108, so the result is left to that Activity's
				// onActivityResult.
				if (mActivity instanceof FragmentActivity){
					OverrideCallbackKt.start4Callback((FragmentActivity) mActivity, intent, (code, data) -> {
						if (code == -1){
							NoviceTaskUtil.noviceTaskCompleted(mActivity, "TASK_KM_SHARE", "km_user");
						}
						return null;
					});
				}else {
					mActivity.startActivityForResult(intent, 108);
				}
			}else if ("SVM_VIDEO_COURSE".equals(type) || "MICRO_VIDEO".equals(type)) {
				mActivity.startActivityForResult(intent, 10002);
			} else {
				mActivity.startActivity(intent);
			}
		}else {
			ToastUtils.showShort(R.string.colleague_circle_unopened);
		}
	}

	/**
	 * 同辈圈分享活动趋势
	 */
	public void tsCircleShareMessageContent(String roomId, String posterUrl, String title, String url,
											String desc, String type, String messageId, String messageContent, String publishType) {
		if (FunctionReleaseUtils.isReleaseFunction(FunctionName.COMMUNITY)) {
			ColleagueShare shareKmDetail = new ColleagueShare();

			shareKmDetail.setResourceType(type);// 同辈圈资源类型
			shareKmDetail.setResourceId(roomId);// 资源id
			shareKmDetail.setImageUrl(posterUrl);// 海报
			shareKmDetail.setShareTitle(title);// 分享标题
			shareKmDetail.setShareUrl(url);// 分享链接
			shareKmDetail.setShareDescription(desc);// 分享描述

			Intent intent = new Intent(mActivity, DisColleagueSendShareActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("shareKmDetail", shareKmDetail);
			intent.putExtras(bundle);

			// Adds the message id, content, publish type and an ENTER_FROM marker as plain extras
			// beside the bundle.
			intent.putExtra("ENTER_FROM","verifyActivity");
			intent.putExtra("messageId",messageId);
			intent.putExtra("messageContent",messageContent);
			intent.putExtra("publishType",publishType);

			// Unlike tsCircleShare, "KM" always uses startActivityForResult with 108 here, so this
			// method never completes the novice task itself.
			if("KM".equals(type)){
				mActivity.startActivityForResult(intent, 108);
			}else if ("SVM_VIDEO_COURSE".equals(type) || "MICRO_VIDEO".equals(type)) {
				mActivity.startActivityForResult(intent, 10002);
			} else {
				mActivity.startActivity(intent);
			}
		}else {
			ToastUtils.showShort(R.string.colleague_circle_unopened);
		}
	}

	/**
	 * 分享监听器
	 */
	private class CustomShareListener implements UMShareListener {

		/**
		 * Weak reference, so a pending share callback does not keep the Activity alive after it
		 * closes.
		 */
		private WeakReference<Activity>			mActivity;
		/**
		 * Null when the one-argument constructor is used; only "KM" changes behaviour in onResult.
		 */
		private String type;


		private CustomShareListener(Activity mActivity) {
			this.mActivity = new WeakReference<Activity>(mActivity);
		}

		private CustomShareListener(Activity mActivity, String type) {
			this.mActivity = new WeakReference<Activity>(mActivity);
			this.type = type;
		}

		@Override
		public void onResult(SHARE_MEDIA share_media) {

			// The success toast shows only for the two WEIXIN targets, and setConfiguration is
			// re-applied before the toast string is loaded.
			if ((share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE)) {
				LanguageUtil.getInstance().setConfiguration();
				ToastUtils.showShort(R.string.live_share_success);
				//微信好友或微信朋友圈 分享资源时完成新手任务
				if("KM".equals(type)){
					NoviceTaskUtil.noviceTaskCompleted(mActivity.get(), "TASK_KM_SHARE", "km_user");
				}
			}

		}

		@Override
		public void onError(SHARE_MEDIA share_media, Throwable arg1) {
			LanguageUtil.getInstance().setConfiguration();
			//微信好友或微信朋友圈 分享失败时提示
			if ((share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE)) {
				ToastUtils.showShort(R.string.live_share_failed);
			}


		}

		@Override
		public void onCancel(SHARE_MEDIA arg0) {
			// Cancel shows a toast for every platform, whereas onResult and onError only react to
			// the WEIXIN targets.
			LanguageUtil.getInstance().setConfiguration();
			ToastUtils.showShort(R.string.live_cancel_share);
		}

		/**
		 * Nothing is done when the share starts.
		 */
		@Override
		public void onStart(SHARE_MEDIA share_media) {


		}
	}
}
