// Stand-in for org.wlf:FileDownloader (not served by a registry): URL detection callbacks.
package org.wlf.filedownloader.listener;

public interface OnDetectBigUrlFileListener {
    void onDetectNewDownloadFile(String url, String fileName, String saveDir, long fileSize);

    void onDetectUrlFileExist(String url);

    void onDetectUrlFileFailed(String url, DetectBigUrlFileFailReason failReason);

    class DetectBigUrlFileFailReason extends org.wlf.filedownloader.base.FailReason {
        public DetectBigUrlFileFailReason(String url, Throwable cause) {
            super(url, cause);
        }
    }
}
