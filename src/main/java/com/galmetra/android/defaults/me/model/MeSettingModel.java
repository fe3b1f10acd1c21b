/*
 * Serves the settings screen in three ways: a latest-version check whose result goes to
 * MeSettingPresenter, a cache wipe, and pass-through calls for downloading an APK and fetching an
 * adapted link. The version check is the only request this class subscribes to itself. It keeps a
 * single Subscription that close cancels. getAdaptedLink returns an unsubscribed Observable, so
 * the caller owns that request.
 */
package com.galmetra.android.defaults.me.model;

import android.app.Activity;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.domain.AppVersion;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.AppPathUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.me.presenter.MeSettingPresenter;
import com.galmetra.android.defaults.me.util.VersionUtil;
import com.galmetra.android.defaults.uc.api.UcService;
import com.galmetra.lib.base.dao.AppLocalDatabase;

import java.io.File;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class MeSettingModel {

    private  MeSettingPresenter mMeSettingPresenter;
    /**
     * Each getLatestVersionInfo call overwrites this field, so close cancels only the most recent
     * check.
     */
    private Subscription mSubscription;

    public MeSettingModel (MeSettingPresenter meSettingPresenter) {
        mMeSettingPresenter = meSettingPresenter;
    }

    public void  getLatestVersionInfo (final String currentVersionName) {
        mSubscription = ServiceManager.getService(UcService.class).getLatestAppVersion(
                "hrbj", "Android", currentVersionName).compose(RxJavaUtil.applySchedulersAndHandleError())
                        .subscribe( new Observer <AppVersion>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                                mMeSettingPresenter.getLatestVersionInfoFailed(errorInfo);
                            }

                            @Override
                            public void onNext(AppVersion version) {
                                if (version != null) {
                                    // VersionUtil compares the version name passed in with the
                                    // server's version, and the presenter receives both the
                                    // boolean result and the full AppVersion.
                                    boolean isVersionUp = VersionUtil.checkHasUpdate(currentVersionName, version.getVersion());
                                    mMeSettingPresenter.getLatestVersionInfoSuccess(isVersionUp, version);
                                } else {
                                    // A null version is turned into an error with a string
                                    // resource, so the presenter handles it on the same failure
                                    // path as a network error.
                                    AppErrorInfo errorInfo = new AppErrorInfo();
                                    errorInfo.setCause(ResourcesUtils.getString(R.string.app_get_latest_version_info_empty));
                                    mMeSettingPresenter.getLatestVersionInfoFailed(errorInfo);
                                }
                            }
                        });
    }

    public void clearCache() {
        // The database wipe and the file deletion run on a new plain thread, and clearCacheSuccess
        // is called from that same thread once both have returned.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //清空本地数据库并删除图片缓存
                AppLocalDatabase.Companion.getInstance().clearAllTables();
                // The whole image cache directory is passed in, so the directory itself is removed
                // along with its contents.
                File imageFile = AppPathUtil.getImageDiskCacheDir(MainApplication.getInstance());
                deleteFile(imageFile);

                mMeSettingPresenter.clearCacheSuccess();
            }
        }).start();
    }

    //同步方法 删除指定文件夹下所有文件
    private void deleteFile(File file) {
        // The delete return values are ignored, so files that cannot be deleted are skipped
        // silently and success is still reported.
        if (file == null) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }

        if(file.isDirectory()){
            File[] childFiles = file.listFiles();
            // listFiles returns null when the directory cannot be read, and that case is treated
            // like an empty directory.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            // Deletion is depth-first. For a directory holding a.jpg and sub/b.jpg, the order is
            // a.jpg, then b.jpg, then sub, and finally the directory itself, because a directory
            // can only be removed once it is empty.
            for (File childFile : childFiles) {
                deleteFile(childFile);
            }
            file.delete();
        }
    }

    public void updateApplication(Activity activity, String apkUrl) {
        ActivityUtils.downloadFile(activity, apkUrl);
    }

    public Observable <ResponseModel<String>> getAdaptedLink(){
        return ServiceManager.getService(UcService.class).getAdaptedLink();
    }

    public void close(){
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
