// Stand-in for org.wlf:FileDownloader (not served by a registry): no-op status listener to extend.
package org.wlf.filedownloader.listener.simple;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;

public class OnSimpleFileDownloadStatusListener implements OnFileDownloadStatusListener {
    @Override public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) { }

    @Override public void onFileDownloadStatusPreparing(DownloadFileInfo downloadFileInfo) { }

    @Override public void onFileDownloadStatusPrepared(DownloadFileInfo downloadFileInfo) { }

    @Override public void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed, long remainingTime) { }

    @Override public void onFileDownloadStatusRetrying(DownloadFileInfo downloadFileInfo, int retryTimes) { }

    @Override public void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo) { }

    @Override public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) { }

    @Override public void onFileDownloadStatusFailed(String url, DownloadFileInfo downloadFileInfo, FileDownloadStatusFailReason failReason) { }
}
